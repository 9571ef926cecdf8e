package network.server;

import java.rmi.server.UID;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Server-side record of one connected client. The UID is made here rather than taken from the
 * caller, so clients that share a nickname still differ by UID.
 */
public class Client {

	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	private UID uid;
	private String nickname;
	private IEVHClient evhClient;

	/**
	 * legt einen neuen Client mit Nickname, Eventhandler und neu erzeugter UID an
	 */
	public Client(String nick, IEVHClient clienthandler) {
		logger.entering(this.getClass().getName(), "Client", new Object[] { nick, clienthandler });
		// A fresh UID is made for every Client. ServerModel.removeClient finds clients by this
		// value, not by nickname.
		uid = new UID();
		nickname = nick;
		evhClient = clienthandler;
		logger.exiting(this.getClass().getName(), "Client");
	}

	/**
	 * gibt den Nickname des Clients zurueck
	 * 
	 * @return String nickname
	 */
	public String getNickname() {
		logger.entering(this.getClass().getName(), "getNickname");
		logger.exiting(this.getClass().getName(), "getNickname", nickname);
		return nickname;
	}

	/**
	 * gibt den Eventhandler des Clients zurueck
	 * 
	 * @return IEVHClient
	 */
	public IEVHClient getEVH() {
		logger.entering(this.getClass().getName(), "getEVH");
		logger.exiting(this.getClass().getName(), "getHVH", evhClient);
		return evhClient;
	}

	/**
	 * gibt die UID des Clients zurueck
	 * 
	 * @return UID
	 */
	public UID getUID() {
		logger.entering(this.getClass().getName(), "getUID");
		logger.exiting(this.getClass().getName(), "getUID", uid);
		return uid;
	}
}
