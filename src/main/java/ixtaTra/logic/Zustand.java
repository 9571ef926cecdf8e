package ixtaTra.logic;

import brileLin.Tuple;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.spielfeld.Knoten;

/**
 * Plain holder for the game state. Every getter returns the stored object itself, not a copy, so a
 * caller that changes a returned list or array changes this state.
 */
public class Zustand {

	private ArrayList<Spieler> spieler = new ArrayList<Spieler>();
	/**
	 * Starts at 0, which getSpielerIndex returns until a setter call.
	 */
	private int spielerIndex;
	private Logger logger = Logger
			.getLogger(ApplicationController.class.getName());
	private ArrayList<Landschaft> landschaften = new ArrayList<Landschaft>();
	private ArrayList<Knoten> knoten = new ArrayList<Knoten>();
	/**
	 * Fixed at 15 entries, all zero at start. There is no setter, so entries change only through
	 * the array returned by getRundenStatus.
	 */
	private int[] rundenStatus = new int[15];
	/**
	 * Starts false until setVersetzeRaeuber is called.
	 */
	private boolean versetzeRaeuber = false;
	/**
	 * These counters start at 0. Their setters overwrite the count, so a caller that grants more
	 * must add to the current value itself.
	 */
	private int baueStrasse = 0;
	private int baueSiedlung = 0;
	private int baueStadt = 0;
	private int waehleRohstoff = 0;
	private int waehleSpieler = 0;
	private int waehleHandelspartner = 0;
	private int waehleAbzugebenRohstoff = 0;
	private int waehleMonopol = 0;
	/**
	 * Null until setWaehleSpielerAuswahl is called, so callers must check before iterating.
	 */
	private ArrayList<Integer> waehleSpielerAuswahl = null;
	/**
	 * Null until setServerIP is called.
	 */
	private InetAddress inetAddress;
	/**
	 * Stays (0,0) until setFieldSize is called.
	 */
	private Tuple<Integer,Integer> fieldSize=new Tuple<Integer,Integer>(0,0);
	private boolean cheat=false;
	/**
	 * These all start at -1 until their setters run, and no setter checks the range.
	 */
	private int turnTime=-1;
	private int startStreet=-1;
	private int startHouse=-1;
	private int startCity=-1;
	private int startCard=-1;

	// Handelsangebot
	private boolean hasHandelAngebot = false;
	/**
	 * Five entries each at start. setHandelAngebot replaces the arrays with whatever the caller
	 * passes, so their length follows the caller.
	 */
	private int handelGeben[] = new int[5];
	private int handelAnnehmen[] = new int[5];
	private int handelPartner = 0;
	/**
	 * getSieger returns -1 until setSieger is called.
	 */
	private int sieger = -1;

	
	/**
	 * Gibt eine Arraylist mit den Spielern zurueck
	 * @return spieler
	 */
	public ArrayList<Spieler> getSpieler() {
		logger.entering(getClass().getName(), "getSpieler");
		logger.exiting(getClass().getName(), "getSpieler", this.spieler);
		return spieler;
	}

	/**
	 * Setzt die Arraylist mit den Spielern
	 * @param spieler
	 */
	public void setSpieler(ArrayList<Spieler> spieler) {
		logger.entering(getClass().getName(), "setSpieler", spieler);
		// Stores the list passed in, so later changes by the caller show through here. Null is
		// stored as is.
		this.spieler = spieler;
		logger.exiting(getClass().getName(), "setSpieler");
	}

	/**
	 * Gibt den Index des Spielers zurueck
	 * @return spielerIndex
	 */
	public int getSpielerIndex() {
		logger.entering(getClass().getName(), "getSpielerIndex");
		logger.exiting(getClass().getName(), "getSpielerIndex", this.spielerIndex);
		return spielerIndex;
	}

	/**
	 * Setzt den Index des aktuellen Spielers mit entsprechender Nummer
	 * @param spielerIndex
	 */
	public void setSpielerIndex(int spielerIndex) {
		logger.entering(getClass().getName(), "setSpielerIndex", spielerIndex);
		this.spielerIndex = spielerIndex;
		logger.exiting(getClass().getName(), "setSpielerIndex");
	}

	/**
	 * Gibt die Arraylist der Landschaften des Spielfelds zurueck
	 * @return landschaften
	 */
	public ArrayList<Landschaft> getLandschaften() {
		logger.entering(getClass().getName(), "getLandschaften");
		logger.exiting(getClass().getName(), "getLandschaften", landschaften);
		return landschaften;
	}

	/**
	 * Setzt die Landschaftsarrayliste
	 * @param landschaften
	 */
	public void setLandschaften(ArrayList<Landschaft> landschaften) {
		logger.entering(getClass().getName(), "setLandschaften(", landschaften);
		// Stores the list passed in without copying it.
		this.landschaften = landschaften;
		logger.exiting(getClass().getName(), "setLandschaften");
	}

	/**
	 * Setzt die Knoten des Spielfeldes
	 * @param knoten
	 */
	public void setKnoten(ArrayList<Knoten> knoten) {
		logger.entering(getClass().getName(), "setKnoten", knoten);
		// Stores the list passed in without copying it.
		this.knoten = knoten;
		logger.exiting(getClass().getName(), "setKnoten");
	}

	/**
	 * Gibt die Knoten des Spielfeldes zurueck
	 * @return knoten
	 */
	public ArrayList<Knoten> getKnoten() {
		logger.entering(getClass().getName(), "getKnoten");
		logger.exiting(getClass().getName(), "getKnoten", knoten);
		return knoten;
	}

	/**
	 * Gibt die Rundenstatus-Variablen aus
	 * @return rundenStatus
	 */
	public int[] getRundenStatus() {
		logger.entering(getClass().getName(), "getRundenStatus");
		logger.exiting(getClass().getName(), "getRundenStatus", rundenStatus);
		// Returns the live array, so writes by the caller change the round status held here.
		return rundenStatus;
	}

	/**
	 * Setzt den Wahrheitswert, ob man den Raeuber versetzen darf, auf den uebergebenen Wahrheitswert
	 * @param b
	 */
	public void setVersetzeRaeuber(boolean b) {
		logger.entering(getClass().getName(), "VersetzeRaeuber", b);
		this.versetzeRaeuber = b;
		logger.exiting(getClass().getName(), "VersetzeRaeuber");
	}

	/**
	 * Gibt zurueck, ob der Raeuber versetzt werden darf oder nicht
	 * @return versetzeRaeuber
	 */
	public boolean isVersetzeRaeuber() {
		logger.entering(getClass().getName(), "isVersetzteRaueber");
		logger.exiting(getClass().getName(), "isVersetzteRaueber", versetzeRaeuber);
		return versetzeRaeuber;
	}

	/**
	 * Setzt die Anzahl der kostenlosen Strassenbauten
	 * @param anzahl
	 */
	public void setBaueStrasse(int anzahl) {
		logger.entering(getClass().getName(), "setBaueStrasse", anzahl);
		this.baueStrasse = anzahl;
		// Overwrites the count rather than adding to it.
		logger.exiting(getClass().getName(), "setbaueStrasse");
	}

	/**
	 * Setzt die Anzahl der kostenlosen Siedlungsbauten
	 * @param anzahl
	 */
	public void setBaueSiedlung(int anzahl) {
		logger.entering(getClass().getName(), "setBaueSiedlung", anzahl);
		this.baueSiedlung = anzahl;
		logger.exiting(getClass().getName(), "setbaueSiedlung");
	}

	/**
	 * Setzt die Anzahl der kostenlosen Stadtbauten
	 * @param anzahl
	 */
	public void setBaueStadt(int anzahl) {
		logger.entering(getClass().getName(), "setBaueStadt", anzahl);
		this.baueStadt = anzahl;
		logger.exiting(getClass().getName(), "setBaueStadt");
	}

	/**
	 * Setzt die Anzahl der zu waehlenden Rohstoffe
	 * @param anzahl
	 */
	public void setWaehleRohstoff(int anzahl) {
		logger.entering(getClass().getName(), "setWaehleRohstoff", anzahl);
		this.waehleRohstoff = anzahl;
		logger.exiting(getClass().getName(), "setWaehleRohstoff");

	}

	/**
	 * Gibt die kostenlosen Strassen zurueck
	 * @return baueStrasse
	 */
	public int getBaueStrasse() {
		logger.entering(getClass().getName(), "getBaueStrasse");
		logger.exiting(getClass().getName(), "getBaueStrasse", baueStrasse);
		return baueStrasse;
	}

	/**
	 * Gibt die kostenlosen Siedlungen zurueck
	 * @return baueSiedlung
	 */
	public int getBaueSiedlung() {
		logger.entering(getClass().getName(), "getBaueSiedlung");
		logger.exiting(getClass().getName(), "getbaueSiedlung", baueSiedlung);
		return baueSiedlung;
	}

	/**
	 * Gibt die kostenlosen Staedte zurueck
	 * @return baueStadt
	 */
	public int getBaueStadt() {
		logger.entering(getClass().getName(), "getBaueStadt");
		logger.exiting(getClass().getName(), "getbaueStadt", baueStadt);
		return baueStadt;
	}

	/**
	 * Gibt die gewaehlten Rohstoffe zurueck
	 * @return waehleRohstoff
	 */
	public int getWaehleRohstoff() {
		logger.entering(getClass().getName(), "getWaehleRohstoff");
		logger.exiting(getClass().getName(), "getWaehleRohstoff", waehleRohstoff);
		return waehleRohstoff;
	}

	/**
	 * Gibt den Spieler zurueck, den man beklauen darf
	 * @return waehleSpieler
	 */
	public int getWaehleSpieler() {
		logger.entering(getClass().getName(), "getWaehleSpieler");
		logger.exiting(getClass().getName(), "getWaehleSpieler", waehleSpieler);
		return waehleSpieler;
	}

	/**
	 * Gibt den Handelspartner eines Handels zurueck
	 * @return waehleHandelspartner
	 */
	public int getWaehleHandelspartner() {
		logger.entering(getClass().getName(), "getWaehleHandelspartner");
		logger.exiting(getClass().getName(), "getWaehleHandelspartner", waehleHandelspartner);
		return waehleHandelspartner;
	}

	/**
	 * Setzt den Handelspartner
	 * @param waehleSpieler
	 */
	public void setWaehleHandelspartner(int waehleSpieler) {
		logger.entering(getClass().getName(), "setWaehleHandelspartner", waehleSpieler);
		this.waehleHandelspartner = waehleSpieler;
		logger.exiting(getClass().getName(), "setWaehleHandelspartner");
	}

	/**
	 * Setzt den Spieler, den man berauben darf
	 * @param waehleSpieler
	 */
	public void setWaehleSpieler(int waehleSpieler) {
		logger.entering(getClass().getName(), "setWaehleSpieler", waehleSpieler);
		this.waehleSpieler = waehleSpieler;
		logger.exiting(getClass().getName(), "setWaehleSpieler");

	}

	/**
	 * Gibt den Rohstoff zurueck, den man bei einem fremden Handel abgeben kann
	 * @return waehleAbzugebenRohstoff
	 */
	public int getWaehleAbzugebenRohstoff() {
		logger.entering(getClass().getName(), "getWaehleAbzugebenRohstoff");
		logger.exiting(getClass().getName(), "getWaehleAbzugebenRohstoff", waehleAbzugebenRohstoff);
		return waehleAbzugebenRohstoff;
	}

	/**
	 * Setzt den Rohstoff, den man bei einem fremden Handel abgeben will
	 * @param waehleAbzugebenRohstoff
	 */
	public void setWaehleAbzugebenRohstoff(int waehleAbzugebenRohstoff) {
		logger.entering(getClass().getName(), "setWaehleAbzugebenRohstoff", waehleAbzugebenRohstoff);
		this.waehleAbzugebenRohstoff = waehleAbzugebenRohstoff;
		logger.exiting(getClass().getName(), "getWaehleAbzugebenRohstoff");
	}

	/**
	 * Gibt den Rohstoff zurueck, den man monopolisieren will
	 * @return waehleMonopol
	 */
	public int getWaehleMonopol() {
		logger.entering(getClass().getName(), "getWaehleMonopol");
		logger.exiting(getClass().getName(), "getWaehleMonopol", waehleMonopol);
		return waehleMonopol;
	}

	/**
	 * Setzt den Rohstoff, den man monopolisieren will
	 * @param waehleMonopol
	 */
	public void setWaehleMonopol(int waehleMonopol) {
		logger.entering(getClass().getName(), "setWaehleMonopol", waehleMonopol);
		this.waehleMonopol = waehleMonopol;
		logger.exiting(getClass().getName(), "getWaehleMonopol");

	}

	/**
	 * Setzt die Liste der Spieler, unter denen man einen auswaehlen will
	 * @param sl
	 */
	public void setWaehleSpielerAuswahl(ArrayList<Integer> sl) {
		logger.entering(getClass().getName(), "setWaehleSpielerAuswahl", sl);
		// Stores the list passed in, and null is accepted.
		this.waehleSpielerAuswahl = sl;
		logger.exiting(getClass().getName(), "setWaehleSpielerAuswahl");
	}

	/**
	 * Gibt die Liste der Spieler zurueck, unter denen man einen auswaehlen will
	 * @return waehleSpielerAuswahl
	 */
	public ArrayList<Integer> getWaehleSpielerAuswahl() {
		logger.entering(getClass().getName(), "getWaehleSpielerAuswahl");
		logger.exiting(getClass().getName(), "getWaehleSpielerAuswahl", waehleSpielerAuswahl);
		// May return null if no selection list has been set.
		return waehleSpielerAuswahl;
	}

	// Serverip
	/**
	 * Setzt die Ip des Servers
	 * @param inetAddress
	 */
	public void setServerIP(InetAddress inetAddress) {
		logger.entering(getClass().getName(), "setServerIP", inetAddress);
		this.inetAddress = inetAddress;
		logger.exiting(getClass().getName(), "setServerIP");
	}

	/**
	 * Gibt die Ip des Servers zurueck
	 * @return inetAddress
	 */
	public InetAddress getServerIP() {
		logger.entering(getClass().getName(), "getServerIP");
		logger.exiting(getClass().getName(), "getServerIP", inetAddress);
		return inetAddress;
	}

	/**
	 * Setzt die Liste eines Handelsangebots, die Rohstoffe, die der Spieler geben will, die, die er annehmen will und den Partner
	 * @param geben
	 * @param annehmen
	 * @param partner
	 */
	public void setHandelAngebot(int[] geben, int[] annehmen, int partner) {
		logger.entering(getClass().getName(), "setHandelAngebot",
				new Object[] { geben, annehmen, partner });
		// The arrays are stored without copying, so a caller that reuses them changes the stored
		// offer.
		this.handelGeben = geben;
		this.handelAnnehmen = annehmen;
		this.handelPartner = partner;
		// An earlier offer is replaced, not merged.
		this.hasHandelAngebot = true;
		logger.exiting(getClass().getName(), "setHandelAngebot");

	}

	/**
	 * Loescht ein Handelsangebot
	 */
	public void clearHandelAngebot() {
		logger.entering(getClass().getName(), "clearHandelAngebot");
		// Only the flag is cleared. The arrays and partner keep the last offer until the next
		// setHandelAngebot.
		this.hasHandelAngebot = false;
		logger.exiting(getClass().getName(), "clearHandelAngebot");
	}

	/**
	 * Gibt zurueck ob ein Handelsangebot vorliegt
	 * @return hasHandelAngebot
	 */
	public boolean hasHandelAngebot() {
		logger.entering(getClass().getName(), "hasHandelAngebot");
		logger.exiting(getClass().getName(), "hasHandelAngebot", hasHandelAngebot);
		return this.hasHandelAngebot;
	}

	/**
	 * Gibt die Rohstoffe zurueck, die ein Spieler bei einem Handel geben will
	 * @return handelGeben
	 */
	public int[] getHandelAngebotGeben() {
		logger.entering(getClass().getName(), "getHandelAngebotGeben");
		logger.exiting(getClass().getName(), "getHandelAngebotGeben", handelGeben);
		// Returns the stored array, which still holds the last offer after clearHandelAngebot.
		return handelGeben;
	}

	/**
	 * Gibt die Rohstoffe zurueck, die ein Spieler bei einem Handel annehmen will
	 * @return handelAnnehmen
	 */
	public int[] getHandelAngebotAnnehmen() {
		logger.entering(getClass().getName(), "getHandelAngebotAnnehmen");
		logger.exiting(getClass().getName(), "getHandelAngebotAnnehemen", handelAnnehmen);
		// Returns the stored array, which still holds the last offer after clearHandelAngebot.
		return handelAnnehmen;
	}

	/**
	 * Gibt den Partner des Handelsangebots zurueck
	 * @return handelPartner
	 */
	public int getHandelAngebotPartner() {
		logger.entering(getClass().getName(), "getHandelAngebotPartner");
		logger.exiting(getClass().getName(), "getHandelAngebotPartner", handelPartner);
		return handelPartner;
	}
	
	/**
	 * Gibt den Index des Siegers im Spiel zurueck
	 * @return sieger
	 */
	public int getSieger() {
		return sieger;
	}

	/**
	 * Setzt den Index des Siegers
	 * @param sieger
	 */
	public void setSieger(int sieger) {
		this.sieger = sieger;
	}

	/**
	 * Gibt die Feldgroesse zurueck
	 * @return fieldSize
	 */
	public Tuple<Integer,Integer> getFieldSize() {
		return fieldSize;
	}

	public void setFieldSize(Tuple<Integer,Integer> fieldSize) {
		// Stored as passed, with no null check.
		this.fieldSize = fieldSize;
	}

	public boolean isCheat() {
		// Starts false until setCheat is called.
		return cheat;
	}

	public void setCheat(boolean cheat) {
		this.cheat = cheat;
	}

	public int getTurnTime() {
		// Returns -1 until setTurnTime is called.
		return turnTime;
	}

	public void setTurnTime(int turnTime) {
		this.turnTime = turnTime;
	}

	public int getStartStreet() {
		return startStreet;
	}

	public void setStartStreet(int startStreet) {
		this.startStreet = startStreet;
	}

	public int getStartHouse() {
		return startHouse;
	}

	public void setStartHouse(int startHouse) {
		this.startHouse = startHouse;
	}

	public int getStartCity() {
		return startCity;
	}

	public void setStartCity(int startCity) {
		this.startCity = startCity;
	}

	public int getStartCard() {
		return startCard;
	}

	public void setStartCard(int startCard) {
		this.startCard = startCard;
	}
	
	
}
