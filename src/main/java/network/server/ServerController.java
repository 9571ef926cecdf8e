package network.server;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.server.UID;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.controller.LogicController;
import ixtaTra.model.Spieler;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.spielfeld.Knoten;

/**
 * Server-Objekt, das die Clients ueber RMI aufrufen. Es reicht die Spielaktionen an den
 * LogicController weiter und sendet dessen Ergebnisse an die Clients. The calls arrive on RMI
 * threads, the Swing Timer and TimerRobber, so every method that reads the client list, the lobby
 * values or the LogicController is synchronized. A client never calls back into the server from a
 * recieve method, so holding this monitor across a remote call cannot deadlock.
 */
public class ServerController extends UnicastRemoteObject implements IServer {

	/**
	 * UnicastRemoteObject is Serializable, so a fixed serialVersionUID keeps the serialized form
	 * stable across rebuilds.
	 */
	private static final long serialVersionUID = 1327612423850733182L;
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	private ApplicationController controller;
	private ServerModel model;
	private LogicController logic;
	private InetAddress inetAddress;
	private volatile boolean running = false;
	private volatile boolean spielGestartet = false;

	/**
	 * Lobby values. The defaults equal the preselected dropdown entries of the LobbyState.
	 */
	private int fieldWidth = 7;
	private int fieldHeight = 7;
	private int siegpunkte = 10;
	private boolean cheat = false;
	private int turnTime = 90;
	private int startStreet = 15;
	private int startHouse = 6;
	private int startCity = 4;
	private int startCard = 25;

	/**
	 * Konstruktor des ServerControllers. Legt das ServerModel und den LogicController an.
	 * 
	 * @param c
	 * @throws RemoteException
	 */
	public ServerController(ApplicationController c) throws RemoteException {
		logger.entering(this.getClass().getName(), "ServerController", c);
		controller = c;
		model = new ServerModel();
		logic = new LogicController(controller, this);
		logger.exiting(this.getClass().getName(), "ServerController");
	}

	/**
	 * Initialisiert den Server: merkt sich die eigene IP-Adresse und nimmt ab jetzt Clients an
	 */
	public synchronized void init() {
		logger.entering(this.getClass().getName(), "init");
		try {
			inetAddress = InetAddress.getLocalHost();
		} catch (Exception e) {
			logger.warning(e.toString());
			inetAddress = InetAddress.getLoopbackAddress();
		}
		running = true;
		spielGestartet = false;
		logger.exiting(this.getClass().getName(), "init");
	}

	/**
	 * gibt die IP-Adresse des Servers zurueck
	 * 
	 * @return InetAddress
	 */
	public synchronized InetAddress getInetAddress() {
		logger.entering(this.getClass().getName(), "getInetAddress");
		logger.exiting(this.getClass().getName(), "getInetAddress", inetAddress);
		return inetAddress;
	}

	/**
	 * gibt zurueck, ob der Server laeuft
	 * 
	 * @return boolean
	 */
	public boolean isRunning() {
		logger.entering(this.getClass().getName(), "isRunning");
		logger.exiting(this.getClass().getName(), "isRunning", running);
		return running;
	}

	/**
	 * gibt zurueck, ob der Server neue Clients annimmt (laeuft und Spiel noch nicht gestartet)
	 * 
	 * @return boolean
	 */
	public boolean acceptClients() {
		logger.entering(this.getClass().getName(), "acceptClients");
		boolean accept = running && !spielGestartet;
		logger.exiting(this.getClass().getName(), "acceptClients", accept);
		return accept;
	}

	/**
	 * Sendet allen Clients das Signal, dass der Server beendet wird
	 */
	public synchronized void sendServerShutDown() {
		logger.entering(this.getClass().getName(), "sendServerShutDown");
		for (Client c : model.getClients()) {
			try {
				c.getEVH().recieveServerDisconnect();
			} catch (Exception e) {
				logger.warning(e.toString());
			}
		}
		logger.exiting(this.getClass().getName(), "sendServerShutDown");
	}

	/**
	 * Entfernt alle Clients und beendet den Server
	 */
	public synchronized void removeClients() {
		logger.entering(this.getClass().getName(), "removeClients");
		model.clear();
		running = false;
		logger.exiting(this.getClass().getName(), "removeClients");
	}

	/**
	 * Startet das Spiel mit den aktuellen Lobby-Werten. Returns only after the Spielfeld has been
	 * sent, because the host enters the GameState right afterwards.
	 */
	public synchronized void startGame() {
		logger.entering(this.getClass().getName(), "startGame");
		spielGestartet = true;
		logic.startGame(fieldWidth, fieldHeight, siegpunkte, cheat, turnTime, startStreet, startHouse, startCity,
				startCard);
		logger.exiting(this.getClass().getName(), "startGame");
	}

	/**
	 * Wird von NetworkServer.run() regelmaessig aufgerufen. Nothing runs that loop, and nothing
	 * needs polling, so this does nothing.
	 */
	public void update() {
		logger.entering(this.getClass().getName(), "update");
		logger.exiting(this.getClass().getName(), "update");
	}

	/**
	 * Sendet die IP-Adresse des Servers an alle Clients
	 */
	public synchronized void sendIP() {
		logger.entering(this.getClass().getName(), "sendIP");
		for (Client c : model.getClients()) {
			try {
				c.getEVH().recieveIP(inetAddress);
			} catch (RemoteException e) {
				logger.warning(e.toString());
			}
		}
		logger.exiting(this.getClass().getName(), "sendIP");
	}

	/**
	 * Sendet das Spielfeld an alle Clients
	 * 
	 * @param s
	 */
	public synchronized void sendSpielfeld(String[] s) {
		logger.entering(this.getClass().getName(), "sendSpielfeld", s);
		for (Client c : model.getClients()) {
			try {
				c.getEVH().recieveSpielfeld(s);
			} catch (RemoteException e) {
				logger.warning(e.toString());
			}
		}
		logger.exiting(this.getClass().getName(), "sendSpielfeld");
	}

	/**
	 * Sendet die Spielerliste an alle Clients. s[0] wird fuer jeden Client auf seinen eigenen
	 * Spielerindex gesetzt. RMI serializes s at each call, so changing s[0] between the calls is
	 * safe.
	 * 
	 * @param s
	 */
	public synchronized void sendSpielerList(String[] s) {
		logger.entering(this.getClass().getName(), "sendSpielerList", s);
		for (Client c : model.getClients()) {
			s[0] = String.valueOf(logic.uidToIndex(c.getUID()));
			try {
				c.getEVH().recieveSpieler(s);
			} catch (RemoteException e) {
				logger.warning(e.toString());
			}
		}
		logger.exiting(this.getClass().getName(), "sendSpielerList");
	}

	/**
	 * Sendet den Rundenstatus an alle Clients
	 * 
	 * @param s
	 */
	public synchronized void sendRundenStatus(String[] s) {
		logger.entering(this.getClass().getName(), "sendRundenStatus", s);
		for (Client c : model.getClients()) {
			try {
				c.getEVH().recieveRundenStatus(s);
			} catch (RemoteException e) {
				logger.warning(e.toString());
			}
		}
		logger.exiting(this.getClass().getName(), "sendRundenStatus");
	}

	/**
	 * Sendet eine Nachricht an alle Clients
	 * 
	 * @param s
	 */
	public synchronized void sendMessage(String s) {
		logger.entering(this.getClass().getName(), "sendMessage", s);
		for (Client c : model.getClients()) {
			try {
				c.getEVH().recieveMessage(s);
			} catch (RemoteException e) {
				logger.warning(e.toString());
			}
		}
		logger.exiting(this.getClass().getName(), "sendMessage");
	}

	/**
	 * Sendet eine Nachricht an den Spieler mit dem Index i
	 * 
	 * @param s
	 * @param i
	 */
	public synchronized void sendMessage(String s, int i) {
		logger.entering(this.getClass().getName(), "sendMessage", new Object[] { s, i });
		for (Client c : model.getClients()) {
			if (logic.uidToIndex(c.getUID()) == i) {
				try {
					c.getEVH().recieveMessage(s);
				} catch (RemoteException e) {
					logger.warning(e.toString());
				}
			}
		}
		logger.exiting(this.getClass().getName(), "sendMessage");
	}

	/**
	 * Sendet dem Spieler mit dem Index i die Aufforderung, den Raeuber zu versetzen
	 * 
	 * @param i
	 */
	public synchronized void sendVersetzeRaeuber(int i) {
		logger.entering(this.getClass().getName(), "sendVersetzeRaeuber", i);
		for (Client c : model.getClients()) {
			if (logic.uidToIndex(c.getUID()) == i) {
				try {
					c.getEVH().recieveVersetzeRaueber();
				} catch (RemoteException e) {
					logger.warning(e.toString());
				}
			}
		}
		logger.exiting(this.getClass().getName(), "sendVersetzeRaeuber");
	}

	/**
	 * Sendet dem Spieler mit dem Index i die Anzahl der zu bauenden Siedlungen
	 * 
	 * @param i
	 * @param anzahl
	 */
	public synchronized void sendBaueSiedlung(int i, int anzahl) {
		logger.entering(this.getClass().getName(), "sendBaueSiedlung", new Object[] { i, anzahl });
		for (Client c : model.getClients()) {
			if (logic.uidToIndex(c.getUID()) == i) {
				try {
					c.getEVH().recieveBaueSiedlung(anzahl);
				} catch (RemoteException e) {
					logger.warning(e.toString());
				}
			}
		}
		logger.exiting(this.getClass().getName(), "sendBaueSiedlung");
	}

	/**
	 * Sendet dem Spieler mit dem Index i die Anzahl der zu bauenden Strassen
	 * 
	 * @param i
	 * @param anzahl
	 */
	public synchronized void sendBaueStrasse(int i, int anzahl) {
		logger.entering(this.getClass().getName(), "sendBaueStrasse", new Object[] { i, anzahl });
		for (Client c : model.getClients()) {
			if (logic.uidToIndex(c.getUID()) == i) {
				try {
					c.getEVH().recieveBaueStrasse(anzahl);
				} catch (RemoteException e) {
					logger.warning(e.toString());
				}
			}
		}
		logger.exiting(this.getClass().getName(), "sendBaueStrasse");
	}

	/**
	 * Sendet dem Spieler mit dem Index i die Anzahl der zu waehlenden Rohstoffe
	 * 
	 * @param i
	 * @param anzahl
	 */
	public synchronized void sendWaehleRohstoff(int i, int anzahl) {
		logger.entering(this.getClass().getName(), "sendWaehleRohstoff", new Object[] { i, anzahl });
		for (Client c : model.getClients()) {
			if (logic.uidToIndex(c.getUID()) == i) {
				try {
					c.getEVH().recieveWaehleRohstoff(anzahl);
				} catch (RemoteException e) {
					logger.warning(e.toString());
				}
			}
		}
		logger.exiting(this.getClass().getName(), "sendWaehleRohstoff");
	}

	/**
	 * Sendet dem Spieler mit dem Index i die Anzahl der fuer das Monopol zu waehlenden Rohstoffe
	 * 
	 * @param i
	 * @param anzahl
	 */
	public synchronized void sendWaehleMonopol(int i, int anzahl) {
		logger.entering(this.getClass().getName(), "sendWaehleMonopol", new Object[] { i, anzahl });
		for (Client c : model.getClients()) {
			if (logic.uidToIndex(c.getUID()) == i) {
				try {
					c.getEVH().recieveWaehleMonopol(anzahl);
				} catch (RemoteException e) {
					logger.warning(e.toString());
				}
			}
		}
		logger.exiting(this.getClass().getName(), "sendWaehleMonopol");
	}

	/**
	 * Sendet dem Spieler mit dem Index i die Liste der Spieler, von denen er einen waehlen soll
	 * 
	 * @param i
	 * @param sl
	 * @param anzahl
	 */
	public synchronized void sendWaehleSpieler(int i, ArrayList<Integer> sl, int anzahl) {
		logger.entering(this.getClass().getName(), "sendWaehleSpieler", new Object[] { i, sl, anzahl });
		for (Client c : model.getClients()) {
			if (logic.uidToIndex(c.getUID()) == i) {
				try {
					// The client interface takes the count first.
					c.getEVH().recieveWaehleSpieler(anzahl, sl);
				} catch (RemoteException e) {
					logger.warning(e.toString());
				}
			}
		}
		logger.exiting(this.getClass().getName(), "sendWaehleSpieler");
	}

	/**
	 * Sendet dem Spieler mit dem Index i die Anzahl der abzugebenden Rohstoffe
	 * 
	 * @param i
	 * @param anzahl
	 */
	public synchronized void sendWaehleAbzugebenRohstoff(int i, int anzahl) {
		logger.entering(this.getClass().getName(), "sendWaehleAbzugebenRohstoff", new Object[] { i, anzahl });
		for (Client c : model.getClients()) {
			if (logic.uidToIndex(c.getUID()) == i) {
				try {
					c.getEVH().recieveWaehleAbzugebenRohstoff(anzahl);
				} catch (RemoteException e) {
					logger.warning(e.toString());
				}
			}
		}
		logger.exiting(this.getClass().getName(), "sendWaehleAbzugebenRohstoff");
	}

	/**
	 * Sendet allen Clients den Index des Siegers
	 * 
	 * @param index
	 */
	public synchronized void sendSieger(int index) {
		logger.entering(this.getClass().getName(), "sendSieger", index);
		for (Client c : model.getClients()) {
			try {
				c.getEVH().recieveSieger(index);
			} catch (RemoteException e) {
				logger.warning(e.toString());
			}
		}
		logger.exiting(this.getClass().getName(), "sendSieger");
	}

	/**
	 * Sendet ein Handelsangebot an alle Clients ausser dem Anbieter
	 * 
	 * @param geben
	 * @param wollen
	 * @param anbieter
	 */
	public synchronized void sendHandelAngebot(int[] geben, int[] wollen, int anbieter) {
		logger.entering(this.getClass().getName(), "sendHandelAngebot", new Object[] { geben, wollen, anbieter });
		for (Client c : model.getClients()) {
			if (logic.uidToIndex(c.getUID()) != anbieter) {
				try {
					c.getEVH().recieveHandelAngebot(geben, wollen, anbieter);
				} catch (RemoteException e) {
					logger.warning(e.toString());
				}
			}
		}
		logger.exiting(this.getClass().getName(), "sendHandelAngebot");
	}

	/**
	 * Sendet dem Anbieter die Liste der Spieler, die sein Handelsangebot angenommen haben
	 * 
	 * @param anbieter
	 * @param sl
	 */
	public synchronized void sendHandelPartner(int anbieter, ArrayList<Integer> sl) {
		logger.entering(this.getClass().getName(), "sendHandelPartner", new Object[] { anbieter, sl });
		for (Client c : model.getClients()) {
			if (logic.uidToIndex(c.getUID()) == anbieter) {
				try {
					c.getEVH().recieveHandelPartner(sl);
				} catch (RemoteException e) {
					logger.warning(e.toString());
				}
			}
		}
		logger.exiting(this.getClass().getName(), "sendHandelPartner");
	}

	/**
	 * Sendet die aktuellen Lobby-Werte an alle Clients
	 */
	private void sendLobbyData() {
		logger.entering(this.getClass().getName(), "sendLobbyData");
		for (Client c : model.getClients()) {
			try {
				c.getEVH().recieveLobbyData(fieldWidth, fieldHeight, siegpunkte, cheat, turnTime, startStreet,
						startHouse, startCity, startCard);
			} catch (RemoteException e) {
				logger.warning(e.toString());
			}
		}
		logger.exiting(this.getClass().getName(), "sendLobbyData");
	}

	@Override
	public synchronized void recieveMessage(String message, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveMessage", new Object[] { message, uid });
		sendMessage(message);
		logger.exiting(this.getClass().getName(), "recieveMessage");
	}

	@Override
	public synchronized void recieveConnection(String nick, IEVHClient evh) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveConnection", new Object[] { nick, evh });
		if (!acceptClients()) {
			evh.recieveError("Das Spiel wurde bereits gestartet!");
			logger.exiting(this.getClass().getName(), "recieveConnection");
			return;
		}
		Client c = new Client(nick, evh);
		// The UID goes out first, so a client that cannot be called back is never added.
		evh.recieveUID(c.getUID());
		model.addClient(c);
		sendLobbyData();
		// Sends the IP and the player list to all clients.
		logic.spielerAnmelden(nick, c.getUID());
		logger.exiting(this.getClass().getName(), "recieveConnection");
	}

	@Override
	public synchronized void recieveDisconnect(UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveDisconnect", uid);
		int index = logic.uidToIndex(uid);
		model.removeClient(uid);
		for (Client c : model.getClients()) {
			try {
				c.getEVH().recieveClientDisconnect(index);
			} catch (RemoteException e) {
				logger.warning(e.toString());
			}
		}
		// In the lobby the player is dropped and the others move up one index. During a game the
		// list stays, so the index sent above still names the player who left.
		if (!spielGestartet) {
			ArrayList<Spieler> spielerliste = logic.getSpielerliste();
			spielerliste.remove(index);
			for (int i = 0; i < spielerliste.size(); i++) {
				spielerliste.get(i).setIndex(i);
			}
			logic.sendSpielerList();
		}
		logger.exiting(this.getClass().getName(), "recieveDisconnect");
	}

	@Override
	public synchronized void recieveBaueSiedlung(String nochZuBauen, String position, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveBaueSiedlung", new Object[] { nochZuBauen, position, uid });
		logic.recieveBaueSiedlung(Knoten.fromString(position), Integer.parseInt(nochZuBauen));
		logger.exiting(this.getClass().getName(), "recieveBaueSiedlung");
	}

	@Override
	public synchronized void recieveSpieleEntwicklungskarte(String kartenIndex, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSpieleEntwicklungskarte", new Object[] { kartenIndex, uid });
		logic.recieveSpieleEntwicklungskarte(Integer.parseInt(kartenIndex));
		logger.exiting(this.getClass().getName(), "recieveSpieleEntwicklungskarte");
	}

	@Override
	public synchronized void recieveBaueStadt(String nochZuBauen, String position, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveBaueStadt", new Object[] { nochZuBauen, position, uid });
		logic.recieveBaueStadt(Knoten.fromString(position), Integer.parseInt(nochZuBauen));
		logger.exiting(this.getClass().getName(), "recieveBaueStadt");
	}

	@Override
	public synchronized void recieveAendereFarbe(String farbe, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveAendereFarbe", new Object[] { farbe, uid });
		// farbe carries the RGB value of the colour.
		logic.setSpielerFarbe(logic.getSpielerliste().get(logic.uidToIndex(uid)).getName(), farbe);
		logger.exiting(this.getClass().getName(), "recieveAendereFarbe");
	}

	@Override
	public synchronized void recieveVersetzeRaeuber(String landschaft, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveVersetzeRaeuber", new Object[] { landschaft, uid });
		logic.recieveVersetzeRaeuber(Landschaft.fromString(landschaft));
		logger.exiting(this.getClass().getName(), "recieveVersetzeRaeuber");
	}

	@Override
	public synchronized void recieveBaueStrasse(String nochZuBauen, String knoten1, String knoten2, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveBaueStrasse", new Object[] { nochZuBauen, knoten1, knoten2, uid });
		logic.recieveBaueStrasse(Knoten.fromString(knoten1), Knoten.fromString(knoten2), Integer.parseInt(nochZuBauen));
		logger.exiting(this.getClass().getName(), "recieveBaueStrasse");
	}

	@Override
	public synchronized void recieveNaechsterSpieler(UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveNaechsterSpieler", uid);
		logic.recieveNaechsterSpieler();
		logger.exiting(this.getClass().getName(), "recieveNaechsterSpieler");
	}

	@Override
	public synchronized void recieveBaueEntwicklung(UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveBaueEntwicklung", uid);
		logic.recieveBaueEntwicklung();
		logger.exiting(this.getClass().getName(), "recieveBaueEntwicklung");
	}

	@Override
	public synchronized void recieveWaehleAbzugebenRohstoff(int[] rohstoffe, int anzahl, UID uid)
			throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveWaehleAbzugebenRohstoff", new Object[] { rohstoffe, anzahl, uid });
		logic.recieveWaehleAbzugebenRohstoff(rohstoffe, anzahl, uid);
		logger.exiting(this.getClass().getName(), "recieveWaehleAbzugebenRohstoff");
	}

	@Override
	public synchronized void recieveWaehleRohstoff(int[] rohstoffe, int anzahl, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveWaehleRohstoff", new Object[] { rohstoffe, anzahl, uid });
		logic.recieveWaehleRohstoff(rohstoffe, anzahl);
		logger.exiting(this.getClass().getName(), "recieveWaehleRohstoff");
	}

	@Override
	public synchronized void recieveWaehleSpieler(int spielerIndex, int nochAuszuwaehlen, UID uid)
			throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveWaehleSpieler", new Object[] { spielerIndex, nochAuszuwaehlen, uid });
		// nochAuszuwaehlen carries the request number the server sent.
		logic.recieveWaehleSpieler(spielerIndex, nochAuszuwaehlen);
		logger.exiting(this.getClass().getName(), "recieveWaehleSpieler");
	}

	@Override
	public synchronized void recieveWaehleMonopol(int[] rohstoffe, int anzahl, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveWaehleMonopol", new Object[] { rohstoffe, anzahl, uid });
		logic.recieveWaehleMonopol(rohstoffe, anzahl);
		logger.exiting(this.getClass().getName(), "recieveWaehleMonopol");
	}

	@Override
	public synchronized void recieveHandelAngebot(int[] biete, int[] wollen, int mit, UID uid)
			throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveHandelAngebot", new Object[] { biete, wollen, mit, uid });
		// mit carries the trade target (0 players, -1 bank). The offerer is found by uid.
		logic.recieveHandelAngebot(biete, wollen, mit, uid);
		logger.exiting(this.getClass().getName(), "recieveHandelAngebot");
	}

	@Override
	public synchronized void recieveHandelAnnehmen(int decision, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveHandelAnnehmen", new Object[] { decision, uid });
		// 1 accepts.
		logic.recieveHandelAnnehmen(decision, uid);
		logger.exiting(this.getClass().getName(), "recieveHandelAnnehmen");
	}

	@Override
	public synchronized void recieveHandelAbschliessen(int partner, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveHandelAbschliessen", new Object[] { partner, uid });
		// partner carries the position in the partner list, or -1.
		logic.recieveHandelAbschliessen(partner, uid);
		logger.exiting(this.getClass().getName(), "recieveHandelAbschliessen");
	}

	@Override
	public synchronized void recieveSetFieldSize(int width, int height, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSetFieldSize", new Object[] { width, height, uid });
		fieldWidth = width;
		fieldHeight = height;
		sendLobbyData();
		logger.exiting(this.getClass().getName(), "recieveSetFieldSize");
	}

	@Override
	public synchronized void recieveSetPoints(int siegpunkte, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSetPoints", new Object[] { siegpunkte, uid });
		this.siegpunkte = siegpunkte;
		sendLobbyData();
		logger.exiting(this.getClass().getName(), "recieveSetPoints");
	}

	@Override
	public synchronized void recieveSetCheats(boolean cheats, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSetCheats", new Object[] { cheats, uid });
		cheat = cheats;
		sendLobbyData();
		logger.exiting(this.getClass().getName(), "recieveSetCheats");
	}

	@Override
	public synchronized void recieveSetTurnLength(int laenge, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSetTurnLength", new Object[] { laenge, uid });
		turnTime = laenge;
		sendLobbyData();
		logger.exiting(this.getClass().getName(), "recieveSetTurnLength");
	}

	@Override
	public synchronized void recieveSetStreets(int strassen, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSetStreets", new Object[] { strassen, uid });
		startStreet = strassen;
		sendLobbyData();
		logger.exiting(this.getClass().getName(), "recieveSetStreets");
	}

	@Override
	public synchronized void recieveSetHouses(int haeuser, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSetHouses", new Object[] { haeuser, uid });
		startHouse = haeuser;
		sendLobbyData();
		logger.exiting(this.getClass().getName(), "recieveSetHouses");
	}

	@Override
	public synchronized void recieveSetCities(int staedte, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSetCities", new Object[] { staedte, uid });
		startCity = staedte;
		sendLobbyData();
		logger.exiting(this.getClass().getName(), "recieveSetCities");
	}

	@Override
	public synchronized void recieveSetCards(int entwicklungskarten, UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSetCards", new Object[] { entwicklungskarten, uid });
		startCard = entwicklungskarten;
		sendLobbyData();
		logger.exiting(this.getClass().getName(), "recieveSetCards");
	}
}
