package network.server;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UID;

/**
 * Eventhandler - Schnittstelle zum Server
 */
public interface IServer extends Remote {

	/**
	 * Erhaelt eine Chat-Nachricht vom NetworkClient
	 * 
	 * @param message
	 * @param uid
	 * @throws RemoteException
	 */
	public void recieveMessage(String message, UID uid) throws RemoteException;

	/**
	 * Erhaelt Verbindungsanfragen vom NetworkClient
	 * 
	 * @param nick
	 * @param evh
	 * @throws RemoteException
	 */
	public void recieveConnection(String nick, IEVHClient evh) throws RemoteException;

	/**
	 * Wird aufgerufen, wenn der Client sich trennt/abgemeldet wird
	 * 
	 * @param uid
	 * @throws RemoteException
	 */
	public void recieveDisconnect(UID uid) throws RemoteException;

	/**
	 * Erhaelt eine Spielaktion vom NetworkClient
	 * 
	 * @param nochZuBauen
	 * @throws RemoteException
	 */
	public void recieveBaueSiedlung(String nochZuBauen, String position, UID uid) throws RemoteException;

	/**
	 * Erhaelt eine Spielaktion vom NetworkClient
	 * 
	 * @param kartenIndex
	 * @throws RemoteException
	 */
	public void recieveSpieleEntwicklungskarte(String kartenIndex, UID uid) throws RemoteException;

	/**
	 * Erhaelt eine Spielaktion vom NetworkClient
	 * 
	 * @param nochZuBauen
	 * @throws RemoteException
	 */
	public void recieveBaueStadt(String nochZuBauen, String position, UID uid) throws RemoteException;

	/**
	 * Erhaelt eine Spielaktion vom NetworkClient
	 * 
	 * @param farbe
	 * @throws RemoteException
	 */
	public void recieveAendereFarbe(String farbe, UID uid) throws RemoteException;

	/**
	 * Erhaelt eine Spielaktion vom NetworkClient
	 * 
	 * @param landschaft
	 * @throws RemoteException
	 */
	public void recieveVersetzeRaeuber(String landschaft, UID uid) throws RemoteException;

	/**
	 * Erhaelt eine Spielaktion vom NetworkClient
	 * 
	 * @throws RemoteException
	 */
	public void recieveBaueStrasse(String nochZuBauen, String knoten1, String knoten2, UID uid) throws RemoteException;

	/**
	 * Erhaelt eine Spielaktion vom NetworkClient
	 * 
	 * @param uid
	 * @throws RemoteException
	 */
	public void recieveNaechsterSpieler(UID uid) throws RemoteException;

	/**
	 * Erhaelt eine Spielaktion vom NetworkClient
	 * 
	 * @param uid
	 * @throws RemoteException
	 */
	public void recieveBaueEntwicklung(UID uid) throws RemoteException;

	/**
	 * Every action ends with the sender's UID. ServerModel identifies clients by the same value.
	 */
	public void recieveWaehleAbzugebenRohstoff(int[] rohstoffe, int anzahl, UID uid) throws RemoteException;

	public void recieveWaehleRohstoff(int[] rohstoffe, int anzahl, UID uid) throws RemoteException;

	/**
	 * This method shares a name with IEVHClient.recieveWaehleSpieler but takes different
	 * parameters. The two interfaces are separate contracts and change independently.
	 */
	public void recieveWaehleSpieler(int spielerIndex, int nochAuszuwaehlen, UID uid) throws RemoteException;

	public void recieveWaehleMonopol(int[] rohstoffe, int anzahl, UID uid) throws RemoteException;

	/**
	 * mit names the trade partner (0 for the players, -1 for the bank). The offering player is
	 * found by the UID.
	 */
	public void recieveHandelAngebot(int[] biete, int[] wollen, int mit, UID uid) throws RemoteException;

	public void recieveHandelAnnehmen(int decision, UID uid) throws RemoteException;

	public void recieveHandelAbschliessen(int partner, UID uid) throws RemoteException;

	/**
	 * Interface methods are implicitly public, so these lobby setters are remotely callable like
	 * the rest despite lacking the modifier.
	 */
	void recieveSetFieldSize(int width, int height, UID uid) throws RemoteException;

	/**
	 * Each lobby setting arrives in its own call. The client instead receives all of them together
	 * in recieveLobbyData.
	 */
	void recieveSetPoints(int siegpunkte, UID uid) throws RemoteException;

	void recieveSetCheats(boolean cheats, UID uid) throws RemoteException;

	void recieveSetTurnLength(int laenge, UID uid) throws RemoteException;

	void recieveSetStreets(int strassen, UID uid) throws RemoteException;

	void recieveSetHouses(int haeuser, UID uid) throws RemoteException;

	void recieveSetCities(int staedte, UID uid) throws RemoteException;

	void recieveSetCards(int entwicklungskarten, UID uid) throws RemoteException;

}
