package network.client;

import java.awt.Color;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UID;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import brileLin.Tuple;

import network.server.EVHClient;
import network.server.IServer;

import ixtaTra.controller.ApplicationController;
import ixtaTra.logic.Zustand;
import ixtaTra.model.Spieler;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.spielfeld.Knoten;

/**
 * Client-Seite des Netzwerks. Sendet die Aktionen des Spielers an den Server und legt die Daten,
 * die der Server ueber den EVHClient schickt, im Zustand ab. The recieve methods run on RMI
 * threads while the game loop reads the Zustand. No send method holds a monitor: on the host the
 * server calls back into this client on another thread before the send returns, so a monitor
 * shared by send and recieve would deadlock.
 */
public class ClientController {

	public final String CONNECTED = "CONNECTED";
	public final String ERROR_SERVERDISCONNECT = "ERROR_SERVERDISCONNECT";
	/**
	 * The error text is this prefix followed by the index of the player who left.
	 */
	public final String ERROR_CLIENTDISCONNECT = "ERROR_CLIENTDISCONNECT:";

	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	private String serverName;
	private IServer server;
	private EVHClient evh;
	private volatile UID uid;
	private volatile String status = "DISCONNECTED";
	private volatile String error;
	/**
	 * hasError and hasUpdate clear these flags when they read them.
	 */
	private AtomicBoolean newError = new AtomicBoolean(false);
	private AtomicBoolean update = new AtomicBoolean(false);
	private Zustand zustand;
	/**
	 * Unread messages, oldest first. Guarded by this object's monitor.
	 */
	private ArrayList<String> messages = new ArrayList<String>();

	/**
	 * Konstruktor des ClientControllers
	 * 
	 * @param serverName
	 *            Name, unter dem der Server in der Registry angemeldet ist
	 */
	public ClientController(String serverName) {
		logger.entering(this.getClass().getName(), "ClientController", serverName);
		this.serverName = serverName;
		zustand = new Zustand();
		logger.exiting(this.getClass().getName(), "ClientController");
	}

	/**
	 * Verbindet sich mit dem Server unter der gegebenen IP-Adresse und meldet den Spieler an. Bei
	 * Erfolg ist der Status danach CONNECTED, sonst ist ein Fehler gesetzt.
	 * 
	 * @param ip
	 * @param nickname
	 */
	public void connectToServer(String ip, String nickname) {
		logger.entering(this.getClass().getName(), "connectToServer", new Object[] { ip, nickname });
		error = null;
		try {
			Registry r = LocateRegistry.getRegistry(ip);
			server = (IServer) r.lookup(serverName);
			evh = new EVHClient(this);
			// The server sends UID, lobby data, IP and player list before this call returns, or
			// an error if the game has already started.
			server.recieveConnection(nickname, evh);
			if (error == null && uid != null)
				status = CONNECTED;
		} catch (Exception e) {
			logger.warning(e.toString());
			error = "Verbindung zum Server konnte nicht hergestellt werden!";
			newError.set(true);
		}
		logger.exiting(this.getClass().getName(), "connectToServer");
	}

	/**
	 * Meldet den Spieler beim Server ab und trennt die Verbindung
	 */
	public void disconnectFromServer() {
		logger.entering(this.getClass().getName(), "disconnectFromServer");
		try {
			UnicastRemoteObject.unexportObject(evh, true);
			server.recieveDisconnect(uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		status = "DISCONNECTED";
		logger.exiting(this.getClass().getName(), "disconnectFromServer");
	}

	/**
	 * gibt den Verbindungsstatus zurueck
	 * 
	 * @return String status
	 */
	public String getStatus() {
		logger.entering(this.getClass().getName(), "getStatus");
		logger.exiting(this.getClass().getName(), "getStatus", status);
		return status;
	}

	/**
	 * gibt den letzten Fehler zurueck, oder null
	 * 
	 * @return String error
	 */
	public String getError() {
		logger.entering(this.getClass().getName(), "getError");
		logger.exiting(this.getClass().getName(), "getError", error);
		return error;
	}

	/**
	 * gibt zurueck, ob seit dem letzten Aufruf ein neuer Fehler aufgetreten ist
	 * 
	 * @return boolean
	 */
	public boolean hasError() {
		logger.entering(this.getClass().getName(), "hasError");
		boolean b = newError.getAndSet(false);
		logger.exiting(this.getClass().getName(), "hasError", b);
		return b;
	}

	/**
	 * gibt zurueck, ob sich der Zustand seit dem letzten Aufruf geaendert hat
	 * 
	 * @return boolean
	 */
	public boolean hasUpdate() {
		logger.entering(this.getClass().getName(), "hasUpdate");
		boolean b = update.getAndSet(false);
		logger.exiting(this.getClass().getName(), "hasUpdate", b);
		return b;
	}

	/**
	 * gibt den Zustand des Spiels zurueck
	 * 
	 * @return Zustand
	 */
	public Zustand getZustand() {
		logger.entering(this.getClass().getName(), "getZustand");
		logger.exiting(this.getClass().getName(), "getZustand", zustand);
		return zustand;
	}

	/**
	 * gibt zurueck, ob ungelesene Nachrichten vorliegen
	 * 
	 * @return boolean
	 */
	public synchronized boolean hasMessage() {
		logger.entering(this.getClass().getName(), "hasMessage");
		boolean b = messages.size() > 0;
		logger.exiting(this.getClass().getName(), "hasMessage", b);
		return b;
	}

	/**
	 * gibt die Anzahl der ungelesenen Nachrichten zurueck
	 * 
	 * @return int
	 */
	public synchronized int countNewMessages() {
		logger.entering(this.getClass().getName(), "countNewMessages");
		logger.exiting(this.getClass().getName(), "countNewMessages", messages.size());
		return messages.size();
	}

	/**
	 * gibt alle ungelesenen Nachrichten zurueck, die aelteste zuerst, und markiert sie als gelesen
	 * 
	 * @return ArrayList<String>
	 */
	public synchronized ArrayList<String> getLatestMessages() {
		logger.entering(this.getClass().getName(), "getLatestMessages");
		ArrayList<String> list = messages;
		messages = new ArrayList<String>();
		logger.exiting(this.getClass().getName(), "getLatestMessages", list);
		return list;
	}

	/**
	 * gibt die aelteste ungelesene Nachricht zurueck und markiert sie als gelesen. GameState calls
	 * this when one message is unread. Taking only that one keeps a message that arrives in between
	 * for the next frame.
	 * 
	 * @return String
	 */
	public synchronized String getLatestMessage() {
		logger.entering(this.getClass().getName(), "getLatestMessage");
		String s = messages.remove(0);
		logger.exiting(this.getClass().getName(), "getLatestMessage", s);
		return s;
	}

	/**
	 * Erhaelt eine Nachricht vom Server
	 * 
	 * @param message
	 */
	public synchronized void recieveMessage(String message) {
		logger.entering(this.getClass().getName(), "recieveMessage", message);
		messages.add(message);
		logger.exiting(this.getClass().getName(), "recieveMessage");
	}

	/**
	 * Erhaelt die Clientliste vom Server. Nothing reads it.
	 * 
	 * @param clients
	 */
	public void recieveClientList(String[] clients) {
		logger.entering(this.getClass().getName(), "recieveClientList", clients);
		logger.exiting(this.getClass().getName(), "recieveClientList");
	}

	/**
	 * Erhaelt die UID vom Server, die mit jeder Aktion zurueckgeschickt wird
	 * 
	 * @param uid
	 */
	public void recieveUID(UID uid) {
		logger.entering(this.getClass().getName(), "recieveUID", uid);
		this.uid = uid;
		logger.exiting(this.getClass().getName(), "recieveUID");
	}

	/**
	 * Erhaelt eine Fehlermeldung vom Server
	 * 
	 * @param error
	 */
	public void recieveError(String error) {
		logger.entering(this.getClass().getName(), "recieveError", error);
		this.error = error;
		newError.set(true);
		logger.exiting(this.getClass().getName(), "recieveError");
	}

	/**
	 * Erhaelt das Spielfeld vom Server. Knoten und Landschaften bleiben in der Reihenfolge des
	 * Servers.
	 * 
	 * @param spielfeld
	 */
	public void recieveSpielfeld(String[] spielfeld) {
		logger.entering(this.getClass().getName(), "recieveSpielfeld", spielfeld);
		// New lists are filled and then set, so the game loop never sees a half-filled list.
		ArrayList<Knoten> knoten = new ArrayList<Knoten>();
		ArrayList<Landschaft> landschaften = new ArrayList<Landschaft>();
		for (int i = 0; i < spielfeld.length; i++) {
			if (spielfeld[i].startsWith("Knoten"))
				knoten.add(Knoten.fromString(spielfeld[i]));
			else
				landschaften.add(Landschaft.fromString(spielfeld[i]));
		}
		zustand.setLandschaften(landschaften);
		zustand.setKnoten(knoten);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveSpielfeld");
	}

	/**
	 * Erhaelt die Spielerliste vom Server. spieler[0] ist der eigene Spielerindex.
	 * 
	 * @param spieler
	 */
	public void recieveSpieler(String[] spieler) {
		logger.entering(this.getClass().getName(), "recieveSpieler", spieler);
		ArrayList<Spieler> list = new ArrayList<Spieler>();
		for (int i = 1; i < spieler.length; i++) {
			list.add(Spieler.fromString(spieler[i]));
		}
		// The index is set first: when a player leaves it only shrinks, so it stays valid for the
		// old, longer list until the new one is set.
		zustand.setSpielerIndex(Integer.parseInt(spieler[0]));
		zustand.setSpieler(list);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveSpieler");
	}

	/**
	 * Erhaelt den Rundenstatus vom Server
	 * 
	 * @param rundenStatus
	 */
	public void recieveRundenStatus(String[] rundenStatus) {
		logger.entering(this.getClass().getName(), "recieveRundenStatus", rundenStatus);
		for (int i = 0; i < rundenStatus.length; i++) {
			zustand.getRundenStatus()[i] = Integer.parseInt(rundenStatus[i]);
		}
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveRundenStatus");
	}

	/**
	 * Erhaelt das Signal zum Raeuberversetzen vom Server
	 */
	public void recieveVersetzteRaeber() {
		logger.entering(this.getClass().getName(), "recieveVersetzteRaeber");
		zustand.setVersetzeRaeuber(true);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveVersetzteRaeber");
	}

	/**
	 * Erhaelt die Anzahl der zu bauenden Strassen vom Server
	 * 
	 * @param anzahl
	 */
	public void recieveBaueStrasse(int anzahl) {
		logger.entering(this.getClass().getName(), "recieveBaueStrasse", anzahl);
		zustand.setBaueStrasse(anzahl);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveBaueStrasse");
	}

	/**
	 * Erhaelt die Anzahl der zu bauenden Siedlungen vom Server
	 * 
	 * @param anzahl
	 */
	public void recieveBaueSiedlung(int anzahl) {
		logger.entering(this.getClass().getName(), "recieveBaueSiedlung", anzahl);
		zustand.setBaueSiedlung(anzahl);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveBaueSiedlung");
	}

	/**
	 * Erhaelt die Anzahl der zu bauenden Staedte vom Server
	 * 
	 * @param anzahl
	 */
	public void recieveBaueStadt(int anzahl) {
		logger.entering(this.getClass().getName(), "recieveBaueStadt", anzahl);
		zustand.setBaueStadt(anzahl);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveBaueStadt");
	}

	/**
	 * Erhaelt die Anzahl der zu waehlenden Rohstoffe vom Server
	 * 
	 * @param anzahl
	 */
	public void recieveWaehleRohstoff(int anzahl) {
		logger.entering(this.getClass().getName(), "recieveWaehleRohstoff", anzahl);
		zustand.setWaehleRohstoff(anzahl);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveWaehleRohstoff");
	}

	/**
	 * Erhaelt die Anzahl der abzugebenden Rohstoffe vom Server
	 * 
	 * @param anzahl
	 */
	public void recieveWaehleAbzugebenRohstoff(int anzahl) {
		logger.entering(this.getClass().getName(), "recieveWaehleAbzugebenRohstoff", anzahl);
		zustand.setWaehleAbzugebenRohstoff(anzahl);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveWaehleAbzugebenRohstoff");
	}

	/**
	 * Erhaelt die Anzahl der fuer das Monopol zu waehlenden Rohstoffe vom Server
	 * 
	 * @param anzahl
	 */
	public void recieveWaehleMonopolRohstoff(int anzahl) {
		logger.entering(this.getClass().getName(), "recieveWaehleMonopolRohstoff", anzahl);
		zustand.setWaehleMonopol(anzahl);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveWaehleMonopolRohstoff");
	}

	/**
	 * Erhaelt die Spieler, von denen einer gewaehlt werden soll, als Indizes in die Spielerliste
	 * 
	 * @param anzahl
	 * @param sl
	 */
	public void recieveWaehleSpieler(int anzahl, ArrayList<Integer> sl) {
		logger.entering(this.getClass().getName(), "recieveWaehleSpieler", new Object[] { anzahl, sl });
		// The list is set before the count, because GameState reads the list once the count is
		// non-zero.
		zustand.setWaehleSpielerAuswahl(sl);
		zustand.setWaehleSpieler(anzahl);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveWaehleSpieler");
	}

	/**
	 * Erhaelt ein Handelsangebot eines anderen Spielers vom Server
	 * 
	 * @param geben
	 * @param annehmen
	 * @param anbieter
	 */
	public void recieveHandelAngebot(int[] geben, int[] annehmen, int anbieter) {
		logger.entering(this.getClass().getName(), "recieveHandelAngebot", new Object[] { geben, annehmen, anbieter });
		zustand.setHandelAngebot(geben, annehmen, anbieter);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveHandelAngebot");
	}

	/**
	 * Erhaelt die Spieler, die das eigene Handelsangebot angenommen haben
	 * 
	 * @param sl
	 */
	public void recieveHandelPartner(ArrayList<Integer> sl) {
		logger.entering(this.getClass().getName(), "recieveHandelPartner", sl);
		// Set also for an empty list, so GameState can report that nobody accepted.
		zustand.setWaehleSpielerAuswahl(sl);
		zustand.setWaehleHandelspartner(1);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveHandelPartner");
	}

	/**
	 * Erhaelt die IP-Adresse des Servers
	 * 
	 * @param inetAddress
	 */
	public void recieveIP(InetAddress inetAddress) {
		logger.entering(this.getClass().getName(), "recieveIP", inetAddress);
		zustand.setServerIP(inetAddress);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveIP");
	}

	/**
	 * Erhaelt den Index des Siegers vom Server
	 * 
	 * @param index
	 */
	public void recieveSieger(int index) {
		logger.entering(this.getClass().getName(), "recieveSieger", index);
		zustand.setSieger(index);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveSieger");
	}

	/**
	 * Erhaelt die Einstellungen der Lobby vom Server
	 */
	public void recieveLobbyData(int fieldWidth, int fieldHeight, int siegpunkte, boolean cheat, int turnTime,
			int startStreet, int startHouse, int startCity, int startCard) {
		logger.entering(this.getClass().getName(), "recieveLobbyData", new Object[] { fieldWidth, fieldHeight, siegpunkte, cheat, turnTime, startStreet, startHouse, startCity, startCard });
		zustand.setFieldSize(new Tuple<Integer, Integer>(fieldWidth, fieldHeight));
		// The Zustand has no field for the points to win. The lobby reads them from
		// rundenStatus[11], where the round status puts them in the game.
		zustand.getRundenStatus()[11] = siegpunkte;
		zustand.setCheat(cheat);
		zustand.setTurnTime(turnTime);
		zustand.setStartStreet(startStreet);
		zustand.setStartHouse(startHouse);
		zustand.setStartCity(startCity);
		zustand.setStartCard(startCard);
		update.set(true);
		logger.exiting(this.getClass().getName(), "recieveLobbyData");
	}

	/**
	 * Erhaelt vom Server den Index eines Spielers, der das Spiel verlassen hat
	 * 
	 * @param i
	 */
	public void recieveClientDisconnect(int i) {
		logger.entering(this.getClass().getName(), "recieveClientDisconnect", i);
		error = ERROR_CLIENTDISCONNECT + i;
		newError.set(true);
		logger.exiting(this.getClass().getName(), "recieveClientDisconnect");
	}

	/**
	 * Erhaelt das Signal, dass der Server beendet wurde
	 */
	public void recieveServerDisconnect() {
		logger.entering(this.getClass().getName(), "recieveServerDisconnect");
		error = ERROR_SERVERDISCONNECT;
		newError.set(true);
		status = "DISCONNECTED";
		logger.exiting(this.getClass().getName(), "recieveServerDisconnect");
	}

	/**
	 * Sendet den Bau einer Strasse zwischen zwei Knoten an den Server
	 * 
	 * @param a
	 * @param b
	 * @param nr
	 *            vom Server angeforderte Anzahl, 0 fuer einen selbst gewaehlten Bau
	 */
	public void sendBaueStrasse(Knoten a, Knoten b, int nr) {
		logger.entering(this.getClass().getName(), "sendBaueStrasse", new Object[] { a, b, nr });
		try {
			server.recieveBaueStrasse(String.valueOf(nr), a.toString(), b.toString(), uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendBaueStrasse");
	}

	/**
	 * Sendet den Bau einer Siedlung an den Server
	 * 
	 * @param k
	 * @param nr
	 */
	public void sendBaueSiedlung(Knoten k, int nr) {
		logger.entering(this.getClass().getName(), "sendBaueSiedlung", new Object[] { k, nr });
		try {
			server.recieveBaueSiedlung(String.valueOf(nr), k.toString(), uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendBaueSiedlung");
	}

	/**
	 * Sendet den Bau einer Stadt an den Server
	 * 
	 * @param k
	 * @param nr
	 */
	public void sendBaueStadt(Knoten k, int nr) {
		logger.entering(this.getClass().getName(), "sendBaueStadt", new Object[] { k, nr });
		try {
			server.recieveBaueStadt(String.valueOf(nr), k.toString(), uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendBaueStadt");
	}

	/**
	 * Sendet die Landschaft, auf die der Raeuber versetzt wird, an den Server
	 * 
	 * @param l
	 */
	public void sendVersetzeRaeuber(Landschaft l) {
		logger.entering(this.getClass().getName(), "sendVersetzeRaeuber", l);
		try {
			server.recieveVersetzeRaeuber(l.toString(), uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendVersetzeRaeuber");
	}

	/**
	 * Sendet an den Server, dass der naechste Spieler an der Reihe ist
	 */
	public void sendNeachsterSpieler() {
		logger.entering(this.getClass().getName(), "sendNeachsterSpieler");
		try {
			server.recieveNaechsterSpieler(uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendNeachsterSpieler");
	}

	/**
	 * Sendet den Index der gespielten Entwicklungskarte an den Server
	 * 
	 * @param i
	 */
	public void sendSpieleEntwicklungskarte(int i) {
		logger.entering(this.getClass().getName(), "sendSpieleEntwicklungskarte", i);
		try {
			server.recieveSpieleEntwicklungskarte(String.valueOf(i), uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendSpieleEntwicklungskarte");
	}

	/**
	 * Sendet den Kauf einer Entwicklungskarte an den Server
	 */
	public void sendBaueEntwicklung() {
		logger.entering(this.getClass().getName(), "sendBaueEntwicklung");
		try {
			server.recieveBaueEntwicklung(uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendBaueEntwicklung");
	}

	/**
	 * Sendet den gewaehlten Handelspartner an den Server
	 * 
	 * @param i
	 *            Position in der Liste der Handelspartner, -1 fuer Abbruch
	 */
	public void sendHandelAbschliessen(int i) {
		logger.entering(this.getClass().getName(), "sendHandelAbschliessen", i);
		try {
			server.recieveHandelAbschliessen(i, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendHandelAbschliessen");
	}

	/**
	 * Sendet ein Handelsangebot an den Server
	 * 
	 * @param geben
	 * @param wollen
	 * @param mit
	 *            0 fuer Handel mit Spielern, -1 fuer Handel mit der Bank
	 */
	public void sendHandelAngebot(int[] geben, int[] wollen, int mit) {
		logger.entering(this.getClass().getName(), "sendHandelAngebot", new Object[] { geben, wollen, mit });
		try {
			server.recieveHandelAngebot(geben, wollen, mit, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendHandelAngebot");
	}

	/**
	 * Sendet eine Chat-Nachricht an den Server
	 * 
	 * @param message
	 */
	public void sendMessage(String message) {
		logger.entering(this.getClass().getName(), "sendMessage", message);
		try {
			server.recieveMessage(message, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendMessage");
	}

	/**
	 * Sendet die Antwort auf ein Handelsangebot an den Server
	 * 
	 * @param i
	 *            1 fuer angenommen
	 */
	public void sendHandelAnnehmen(int i) {
		logger.entering(this.getClass().getName(), "sendHandelAnnehmen", i);
		try {
			server.recieveHandelAnnehmen(i, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendHandelAnnehmen");
	}

	/**
	 * Sendet die abzugebenden Rohstoffe an den Server
	 * 
	 * @param rohstoffe
	 * @param nr
	 */
	public void sendWaehleAbzugebenRohstoff(int[] rohstoffe, int nr) {
		logger.entering(this.getClass().getName(), "sendWaehleAbzugebenRohstoff", new Object[] { rohstoffe, nr });
		try {
			server.recieveWaehleAbzugebenRohstoff(rohstoffe, nr, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendWaehleAbzugebenRohstoff");
	}

	/**
	 * Sendet die gewaehlten Rohstoffe an den Server
	 * 
	 * @param rohstoffe
	 * @param nr
	 */
	public void sendWaehleRohstoff(int[] rohstoffe, int nr) {
		logger.entering(this.getClass().getName(), "sendWaehleRohstoff", new Object[] { rohstoffe, nr });
		try {
			server.recieveWaehleRohstoff(rohstoffe, nr, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendWaehleRohstoff");
	}

	/**
	 * Sendet den fuer das Monopol gewaehlten Rohstoff an den Server
	 * 
	 * @param rohstoffe
	 * @param nr
	 */
	public void sendWaehleMonopol(int[] rohstoffe, int nr) {
		logger.entering(this.getClass().getName(), "sendWaehleMonopol", new Object[] { rohstoffe, nr });
		try {
			server.recieveWaehleMonopol(rohstoffe, nr, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendWaehleMonopol");
	}

	/**
	 * Sendet den gewaehlten Spieler an den Server
	 * 
	 * @param index
	 *            Position in der vom Server geschickten Auswahl
	 * @param nr
	 */
	public void sendWaehleSpieler(int index, int nr) {
		logger.entering(this.getClass().getName(), "sendWaehleSpieler", new Object[] { index, nr });
		try {
			server.recieveWaehleSpieler(index, nr, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendWaehleSpieler");
	}

	/**
	 * Sendet die neue Farbe des Spielers an den Server
	 * 
	 * @param c
	 */
	public void sendAendereFarbe(Color c) {
		logger.entering(this.getClass().getName(), "sendAendereFarbe", c);
		try {
			server.recieveAendereFarbe(String.valueOf(c.getRGB()), uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendAendereFarbe");
	}

	/**
	 * Sendet die Groesse des Spielfelds an den Server
	 * 
	 * @param width
	 * @param height
	 */
	public void sendSetFieldSize(int width, int height) {
		logger.entering(this.getClass().getName(), "sendSetFieldSize", new Object[] { width, height });
		try {
			server.recieveSetFieldSize(width, height, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendSetFieldSize");
	}

	/**
	 * Sendet die zum Sieg noetigen Punkte an den Server
	 * 
	 * @param siegpunkte
	 */
	public void sendSetPoints(int siegpunkte) {
		logger.entering(this.getClass().getName(), "sendSetPoints", siegpunkte);
		try {
			server.recieveSetPoints(siegpunkte, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendSetPoints");
	}

	/**
	 * Sendet an den Server, ob Cheats erlaubt sind
	 * 
	 * @param cheats
	 */
	public void sendSetCheats(boolean cheats) {
		logger.entering(this.getClass().getName(), "sendSetCheats", cheats);
		try {
			server.recieveSetCheats(cheats, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendSetCheats");
	}

	/**
	 * Sendet die Zuglaenge in Sekunden an den Server
	 * 
	 * @param laenge
	 */
	public void sendSetTurnLength(int laenge) {
		logger.entering(this.getClass().getName(), "sendSetTurnLength", laenge);
		try {
			server.recieveSetTurnLength(laenge, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendSetTurnLength");
	}

	/**
	 * Sendet die Anzahl der Strassen pro Spieler an den Server
	 * 
	 * @param strassen
	 */
	public void sendSetStreets(int strassen) {
		logger.entering(this.getClass().getName(), "sendSetStreets", strassen);
		try {
			server.recieveSetStreets(strassen, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendSetStreets");
	}

	/**
	 * Sendet die Anzahl der Siedlungen pro Spieler an den Server
	 * 
	 * @param haeuser
	 */
	public void sendSetHouses(int haeuser) {
		logger.entering(this.getClass().getName(), "sendSetHouses", haeuser);
		try {
			server.recieveSetHouses(haeuser, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendSetHouses");
	}

	/**
	 * Sendet die Anzahl der Staedte pro Spieler an den Server
	 * 
	 * @param staedte
	 */
	public void sendSetCities(int staedte) {
		logger.entering(this.getClass().getName(), "sendSetCities", staedte);
		try {
			server.recieveSetCities(staedte, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendSetCities");
	}

	/**
	 * Sendet den Wert fuer den Entwicklungskartenstapel an den Server
	 * 
	 * @param entwicklungskarten
	 */
	public void sendSetCards(int entwicklungskarten) {
		logger.entering(this.getClass().getName(), "sendSetCards", entwicklungskarten);
		try {
			server.recieveSetCards(entwicklungskarten, uid);
		} catch (RemoteException e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "sendSetCards");
	}
}
