package network.server;

import java.net.InetAddress;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UID;
import java.util.ArrayList;

/**
 * Eventhandler - Schnittstelle zum Client
 */
public interface IEVHClient extends Remote {

	/**
	 * Erhaelt ein Signal, dass der Server beendet wurde
	 * 
	 * @throws RemoteException
	 */
	public void recieveServerDisconnect() throws RemoteException;

	/**
	 * The server calls every method here over RMI. Each must declare RemoteException, and each
	 * argument must be serializable or itself a remote object.
	 */
	public void recieveClientDisconnect(int i) throws RemoteException;

	/**
	 * Erhaelt eine Chat-Nachricht vom Server
	 * 
	 * @param message
	 * @throws RemoteException
	 */
	public void recieveMessage(String message) throws RemoteException;

	/**
	 * Erhaelt die Clientliste vom Server
	 * 
	 * @param clients
	 * @throws RemoteException
	 */
	public void recieveClientList(String[] clients) throws RemoteException;

	/**
	 * Erhaelt die UID vom Server
	 * 
	 * @param uid
	 * @throws RemoteException
	 */
	public void recieveUID(UID uid) throws RemoteException;

	/**
	 * Erhaelt eine ServerError-Nachricht vom Server
	 * 
	 * @param error
	 * @throws RemoteException
	 */
	public void recieveError(String error) throws RemoteException;

	/**
	 * Erhaelt Informationen ueber die Spieler vom Server
	 * 
	 * @param spieler
	 * @throws RemoteException
	 */
	public void recieveSpieler(String[] spieler) throws RemoteException;

	/**
	 * Erhaelt Informationen ueber die Runde vom Server
	 * 
	 * @param rundenStatus
	 * @throws RemoteException
	 */
	public void recieveRundenStatus(String[] rundenStatus) throws RemoteException;

	/**
	 * Erhaelt das Signal zum Raueberversetzen vom Server
	 * 
	 * @throws RemoteException
	 */
	public void recieveVersetzeRaueber() throws RemoteException;

	public void recieveSpielfeld(String[] spielfeld) throws RemoteException;

	public void recieveBaueStrasse(int anzahl) throws RemoteException;

	public void recieveBaueSiedlung(int anzahl) throws RemoteException;

	public void recieveBaueStadt(int anzahl) throws RemoteException;

	public void recieveWaehleRohstoff(int anzahl) throws RemoteException;

	public void recieveWaehleMonopol(int anzahl) throws RemoteException;

	/**
	 * The parameter is the concrete ArrayList, which is Serializable. A plain List type would not
	 * guarantee that for RMI.
	 */
	public void recieveWaehleSpieler(int anzahl, ArrayList<Integer> sl) throws RemoteException;

	public void recieveWaehleAbzugebenRohstoff(int anzahl) throws RemoteException;

	/**
	 * int arrays cross RMI by serialization, so the receiver works on its own arrays.
	 */
	public void recieveHandelAngebot(int[] geben, int[] annehmen, int anbieter) throws RemoteException;

	public void recieveHandelPartner(ArrayList<Integer> sl) throws RemoteException;

	public void recieveIP(InetAddress inetAddress) throws RemoteException;

	public void recieveSieger(int index) throws RemoteException;

	/**
	 * The parameter order here must stay the same as in EVHClient and the controller call it
	 * forwards to.
	 */
	public void recieveLobbyData(int fieldWidth, int fieldHeight, int siegpunkte, boolean cheat, int turnTime,
			int startStreet, int startHouse, int startCity, int startCard) throws RemoteException;
}
