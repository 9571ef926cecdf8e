package network.server;

import java.rmi.server.UID;
import java.util.ArrayList;
import java.util.Observable;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Observers receive strings of the form "CONNECT:<nick>" and "DISCONNECT:<nick>".
 */
public class ServerModel extends Observable {

	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	private ArrayList<Client> alClients;

	/**
	 * Konstruktor des ServerModels
	 */
	public ServerModel() {
		logger.entering(this.getClass().getName(), "ServerModel");
		alClients = new ArrayList<Client>();
		logger.exiting(this.getClass().getName(), "ServerModel");
	}

	/**
	 * Loescht alle Clients aus der gespeicherten ArrayList
	 */
	public void clear() {
		// Unlike add and remove, clearing does not notify observers.
		logger.entering(this.getClass().getName(), "clear");
		alClients.clear();
		logger.exiting(this.getClass().getName(), "clear");
	}

	/**
	 * Fuegt einen Client in die ArrayList ein
	 * 
	 * @param client
	 */
	public void addClient(Client client) {
		logger.entering(this.getClass().getName(), "addClient", client);
		alClients.add(client);

		setChanged();
		notifyObservers("CONNECT:" + client.getNickname());
		logger.exiting(this.getClass().getName(), "addClient");
	}

	/**
	 * gibt alle Clients aus der gespeicherten ArrayList zurueck
	 * 
	 * @return ArrayList<Client>
	 */
	public ArrayList<Client> getClients() {
		logger.entering(this.getClass().getName(), "getClients");
		logger.exiting(this.getClass().getName(), "getClients", alClients);
		// Returns the live list. Changes made by callers bypass the observer notifications.
		return alClients;
	}

	/**
	 * zaehlt die gespeicherten Clients in der ArrayList
	 * 
	 * @return int size
	 */
	public int getClientCount() {
		logger.entering(this.getClass().getName(), "getClientCount");
		logger.exiting(this.getClass().getName(), "getClientCount", alClients.size());
		return alClients.size();
	}

	/**
	 * entfernt den Client mit der gegebenen UID aus der ArrayList
	 * 
	 * @param uid
	 * @return int index des entfernten Clients, -1 wenn keiner gefunden wurde
	 */
	public int removeClient(UID uid) {
		logger.entering(this.getClass().getName(), "removeClient", uid);
		int c = alClients.size();
		// The loop returns right after removing, so the cached size c never runs past the
		// shortened list. uid must not be null. Only the first matching client is removed.
		for (int i = 0; i < c; i++) {
			if (uid.equals(alClients.get(i).getUID())) {
				String nick = alClients.get(i).getNickname();
				alClients.remove(i);
				setChanged();
				notifyObservers("DISCONNECT:" + nick);
				// The index is the removed client's former position. For clients A, B, C, removing
				// B returns 1, and C moves to index 1.
				return i;
			}
		}
		logger.exiting(this.getClass().getName(), "removeClient", -1);
		return -1;
	}
}
