/*
 * Receives callbacks from the game server over Java RMI and hands each one to the client's
 * ClientController. Every interface method follows the same three steps: log entry with its
 * arguments, call the controller method of matching purpose with the arguments unchanged, log
 * exit. The class holds no game state of its own; its only shared state is the controller
 * reference set at construction. Since the callbacks need a controller, instances that the server
 * calls back must come from the one-argument constructor.
 */
package network.server;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.server.UID;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.logging.Logger;

import network.client.ClientController;

import ixtaTra.controller.ApplicationController;

public class EVHClient extends UnicastRemoteObject implements IEVHClient {

	/**
	 * Needed because UnicastRemoteObject is Serializable.
	 */
	private static final long serialVersionUID = 6809420360976985029L;
	/**
	 * Uses ApplicationController's class name, so these trace records go to the application's
	 * shared logger rather than one named after this class.
	 */
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Target for every forwarded callback.
	 */
	private ClientController controller;

	/**
	 * The implicit UnicastRemoteObject super constructor exports this object for remote calls,
	 * which is why both constructors declare RemoteException.
	 */
	public EVHClient() throws RemoteException {
		logger.entering(this.getClass().getName(), "EVHClient");
		logger.exiting(this.getClass().getName(), "EVHClient");
	}

	/**
	 * Export happens before the controller is stored, so the object is reachable remotely for a
	 * brief moment while controller is still unset.
	 */
	public EVHClient(ClientController clientController) throws RemoteException {
		logger.entering(this.getClass().getName(), "EVHClient", clientController);
		controller = clientController;
		logger.exiting(this.getClass().getName(), "EVHClient");
	}

	@Override
	public void recieveMessage(String message) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveMessage", message);
		// RMI runs incoming calls on its own threads, so the controller is entered from those
		// threads, and several callbacks may run at the same time.
		controller.recieveMessage(message);
		logger.exiting(this.getClass().getName(), "recieveMessage");
	}

	@Override
	public void recieveClientList(String[] clients) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveClientList", clients);
		controller.recieveClientList(clients);
		logger.exiting(this.getClass().getName(), "recieveClientList");
	}

	@Override
	public void recieveUID(UID uid) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveUID", uid);
		controller.recieveUID(uid);
		logger.exiting(this.getClass().getName(), "recieveUID");
	}

	@Override
	public void recieveError(String error) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveError", error);
		controller.recieveError(error);
		logger.exiting(this.getClass().getName(), "recieveError");
	}

	@Override
	public void recieveSpielfeld(String[] spielfeld) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSpielfeld", spielfeld);
		controller.recieveSpielfeld(spielfeld);
		logger.exiting(this.getClass().getName(), "recieveSpielfeld");

	}

	@Override
	public void recieveSpieler(String[] spieler) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSpieler", spieler);
		controller.recieveSpieler(spieler);
		logger.exiting(this.getClass().getName(), "recieveSpieler");
	}

	@Override
	public void recieveRundenStatus(String[] rundenStatus) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveRundenStatus", rundenStatus);
		controller.recieveRundenStatus(rundenStatus);
		logger.exiting(this.getClass().getName(), "recieveRundenStatus");

	}

	@Override
	public void recieveVersetzeRaueber() throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveVersetzeRaeuber");
		// The controller's method for this signal carries a different spelling from the interface
		// method.
		controller.recieveVersetzteRaeber();
		logger.exiting(this.getClass().getName(), "recieveVersetzeRaeuber");

	}

	@Override
	public void recieveBaueStrasse(int anzahl) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveBaueStrasse", anzahl);
		controller.recieveBaueStrasse(anzahl);
		logger.exiting(this.getClass().getName(), "recieveBaueStrasse");

	}

	@Override
	public void recieveBaueSiedlung(int anzahl) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveBaueHaus", anzahl);
		controller.recieveBaueSiedlung(anzahl);
		logger.exiting(this.getClass().getName(), "recieveBaueHaus");

	}

	@Override
	public void recieveBaueStadt(int anzahl) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveBaueHaus", anzahl);
		controller.recieveBaueStadt(anzahl);
		logger.exiting(this.getClass().getName(), "recieveBaueHaus");

	}

	@Override
	public void recieveWaehleRohstoff(int anzahl) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveWaehleRohstoff", anzahl);
		controller.recieveWaehleRohstoff(anzahl);
		logger.exiting(this.getClass().getName(), "recieveWaehleRohstoff");

	}

	@Override
	public void recieveWaehleAbzugebenRohstoff(int anzahl) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveWaehleAbzugebenRohstoff", anzahl);
		controller.recieveWaehleAbzugebenRohstoff(anzahl);
		logger.exiting(this.getClass().getName(), "recieveWaehleAbzugebenRohstoff");

	}

	@Override
	public void recieveWaehleMonopol(int anzahl) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveWaehleMonopol", anzahl);
		// Forwards to the controller's monopoly-resource method; anzahl passes through as given.
		controller.recieveWaehleMonopolRohstoff(anzahl);
		logger.exiting(this.getClass().getName(), "recieveWaehleMonopol");

	}

	@Override
	public void recieveWaehleSpieler(int anzahl, ArrayList<Integer> sl) throws RemoteException {
		// Primitive arguments are boxed into an Object array because Logger.entering takes one
		// Object or an array for several parameters.
		logger.entering(this.getClass().getName(), "recieveWaehleSpieler", new Object[] { anzahl, sl });
		// Non-remote arguments such as this list arrive as deserialized copies, so changes the
		// controller makes to sl stay on the client side.
		controller.recieveWaehleSpieler(anzahl, sl);
		logger.exiting(this.getClass().getName(), "recieveWaehleSpieler");
	}

	@Override
	public void recieveHandelAngebot(int[] geben, int[] annehmen, int anbieter) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveHandelAngebot", new Object[] { geben, annehmen, anbieter });
		// The arrays and the anbieter index are passed on without any checks of length or range.
		controller.recieveHandelAngebot(geben, annehmen, anbieter);
		logger.exiting(this.getClass().getName(), "recievehandelAngebot");

	}

	@Override
	public void recieveHandelPartner(ArrayList<Integer> sl) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveHandelPartner", sl);
		controller.recieveHandelPartner(sl);
		logger.exiting(this.getClass().getName(), "recieveHandelPartner");

	}

	@Override
	public void recieveIP(InetAddress inetAddress) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveIP", inetAddress);
		controller.recieveIP(inetAddress);
		logger.exiting(this.getClass().getName(), "recieveIP");

	}

	@Override
	public void recieveSieger(int index) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveSieg", index);
		controller.recieveSieger(index);
		logger.exiting(this.getClass().getName(), "recieveSieg");

	}

	@Override
	public void recieveLobbyData(int fieldWidth, int fieldHeight, int siegpunkte, boolean cheat, int turnTime,
			int startStreet, int startHouse, int startCity, int startCard) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveLobbyData", new Object[] { fieldWidth, fieldHeight, siegpunkte, cheat, turnTime, startStreet, startHouse, startCity, startCard });
		// All nine lobby settings are forwarded in the same order they were received; swapping any
		// of the int parameters would compile but mix up the settings.
		controller.recieveLobbyData(fieldWidth, fieldHeight, siegpunkte, cheat, turnTime, startStreet, startHouse,
				startCity, startCard);
		logger.exiting(this.getClass().getName(), "recieveLobby");

	}

	@Override
	public void recieveClientDisconnect(int i) throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveClientDisconnect");
		// The index i is passed on but left out of the entry log.
		controller.recieveClientDisconnect(i);
		logger.exiting(this.getClass().getName(), "recieveClientDisconnect");

	}

	@Override
	public void recieveServerDisconnect() throws RemoteException {
		logger.entering(this.getClass().getName(), "recieveServerDisconnect");
		// Any exception thrown by the controller here is sent back to the remote caller rather
		// than handled on this side.
		controller.recieveServerDisconnect();
		logger.exiting(this.getClass().getName(), "recieveServerDisconnect");
	}
}
