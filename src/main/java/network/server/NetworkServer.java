package network.server;

import java.net.InetAddress;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Runs init and then an update loop on whatever thread executes run(). Only shutDown ends the
 * loop.
 */
public class NetworkServer implements Runnable {

	protected Logger logger = Logger.getLogger(ApplicationController.class.getName());
	private ServerController csc;
	private volatile boolean isRunning;
	private final Registry serverRegistry;
	private final int serverPort;
	private final String serverName;
	private final ApplicationController controller;

	/**
	 * Konstruktor des NetworkServers. Hier werden Name, Port und Registry des
	 * Servers gespeichert
	 */
	public NetworkServer(ApplicationController con, String name, Registry reg) {
		logger.entering(this.getClass().getName(), "NetworkServer");
		controller = con;
		serverRegistry = reg;
		// 1099 is the default RMI registry port. It is only used when no registry is passed in.
		serverPort = 1099;
		serverName = name;
		csc = null;
		isRunning = false;
		logger.exiting(this.getClass().getName(), "NetworkServer");
	}

	/**
	 * Initialisiert den ServerController und meldet ihn unter dem Servernamen bei
	 * der Registry an (legt sie bei Bedarf neu an)
	 */
	public void init() {
		try {
			csc = new ServerController(controller);

			// Without a registry, a new one is created and stored in the controller so later
			// instances can reuse it. An existing registry gets rebind, which replaces any earlier
			// server bound under the same name.
			if (serverRegistry == null) {
				Registry r = LocateRegistry.createRegistry(serverPort);
				r.bind(serverName, csc);
				controller.storeRegistry(r);
			} else {
				Registry r = serverRegistry;
				r.rebind(serverName, csc);
			}

			csc.init();

			// Set only after every step succeeded. Any failure leaves it false, so run() returns
			// at once.
			isRunning = true;
		} catch (Exception e) {
			// A port already in use or a bind failure ends up here as well and is only logged; the
			// caller sees it in isReadyForClients.
			logger.warning("Can not init Chatserver: " + e.toString());
		}
	}

	/**
	 * gibt die IP-Adresse der Server-Instanz zurueck
	 */
	public InetAddress getIP() {
		logger.entering(this.getClass().getName(), "getIP");
		if (isReadyForClients()) {
			java.net.InetAddress ip = csc.getInetAddress();
			logger.exiting(this.getClass().getName(), "getIP", ip);
			return ip;
		}
		logger.exiting(this.getClass().getName(), "getIP", null);
		return null;
	}

	/**
	 * gibt zurueck, ob die Server-Instanz Clients annimmt
	 */
	public boolean isReadyForClients() {
		logger.entering(this.getClass().getName(), "isReadyForClients");
		boolean isReady = false;
		if (csc != null)
			isReady = csc.isRunning() && csc.acceptClients();
		logger.exiting(this.getClass().getName(), "isReadyForClients", isReady);
		return isReady;
	}

	/**
	 * Faehrt den Server herunter, benachrichtigt die verbundenen Clients und
	 * entfernt sie
	 */
	public void shutDown() {
		logger.entering(this.getClass().getName(), "shutDown");
		if (csc != null) {
			csc.sendServerShutDown();
			csc.removeClients();
		}
		// Clearing both makes run() leave its loop at the next check, within about 50 ms.
		csc = null;
		isRunning = false;
		logger.exiting(this.getClass().getName(), "shutDown");
	}

	/**
	 * Startet das Spiel
	 */
	public void startGame() {
		logger.entering(this.getClass().getName(), "startGame");
		if (csc != null)
			csc.startGame();
		logger.exiting(this.getClass().getName(), "startGame");
	}

	/**
	 * Initialisiert den Server und aktualisiert danach den ServerController
	 * regelmaessig, solange der Server laeuft
	 */
	@Override
	public void run() {
		init();
		while (isRunning) {
			try {
				// Updates run at most about 20 times per second.
				Thread.sleep(50);
				ServerController c = csc;
				if (c != null)
					c.update();
			} catch (InterruptedException e) {
				logger.warning(e.toString());
			}
		}
	}

}
