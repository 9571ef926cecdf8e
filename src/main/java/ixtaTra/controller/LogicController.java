package ixtaTra.controller;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.server.UID;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.Timer;

import network.server.ServerController;

import ixtaTra.logic.LogicBuffer;
import ixtaTra.logic.Spielrunde;
import ixtaTra.logic.SpielrundeNone;
import ixtaTra.logic.SpielrundeStart;
import ixtaTra.logic.TimerRobber;
import ixtaTra.logic.Wuerfel;
import ixtaTra.model.Spieler;
import ixtaTra.model.entwicklung.Entwicklungskartenstapel;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.sonderkarte.SonderkarteRittermacht;
import ixtaTra.model.sonderkarte.SonderkarteStrasse;
import ixtaTra.model.spielfeld.Knoten;
import ixtaTra.model.spielfeld.SiedlerKoordinate;
import ixtaTra.model.spielfeld.Spielfeld;

/**
 * Dieser Controller ist zum Verwalten und ausführen des Spiellogik zuständig.
 *
 */
@SuppressWarnings({"javadoc", "unqualified-field-access"})
public class LogicController {
	
	private ApplicationController controller;
	private ServerController server;
	
	private LogicBuffer lb;
	
	private ArrayList<Spieler> spielerliste;
	private Spielfeld spielfeld;
	
	private int aktuellWuerfel;
	private int indexAktuellerSpieler;
	private int cRunden;
	
	private Wuerfel wuerfel;
	private Entwicklungskartenstapel eks;
	private Spielrunde aktuelleSpielrunde;
	
	private int cGebaeude;
	private int sieg;
	
	private SonderkarteRittermacht rittermacht;
	private SonderkarteStrasse handelsstrasse;
	
	private boolean cheat;
	
	private Timer timer;
	private TimerRobber timerRobber;
	
	/**
	 * Logger des Logic Controllers. Wie die anderen Klassen schreibt er ueber den Logger des Application
	 * Controllers, denn nur dieser hat den Handler fuer log.txt.
	 */
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Erstellt einen neuen Logic Controller.
	 * @param c Application Controller dem dieser Controller untergeordnet ist.
	 * @param server Instanz des Servers, falls das Spiel als Server gespielt wird
	 */
	public LogicController(ApplicationController c, ServerController server){
		logger.entering(getClass().getName(), "LogicController", new Object[] {c, server});
		
		this.controller = c;
		this.server = server;
		
		this.lb = new LogicBuffer();
		lb.reset();
		
		this.spielerliste = new ArrayList<Spieler>();
		
		this.aktuellWuerfel = 0;
		this.indexAktuellerSpieler = 0;
		this.cRunden = 1;
		this.aktuelleSpielrunde = new SpielrundeNone();
		this.cGebaeude = 0;
		this.sieg = 0;
		this.cheat = false;
		
		logger.exiting(getClass().getName(), "LogicController");
	}
	
	/**
	 * Meldet einen Spieler an.
	 * @param spielerName Name des Spielers
	 * @param uid UID des Spielers
	 */
	public synchronized void spielerAnmelden(String spielerName, UID uid) {
		logger.entering(getClass().getName(), "spielerAnmelden", new Object[] {spielerName, uid});

		Spieler spieler = new Spieler();
		spieler.setName(spielerName);
		spieler.setIndex(spielerliste.size());
		spieler.setUid(uid);
		spielerliste.add(spieler);
		
		this.server.sendIP();
		this.sendSpielerList();
		
		logger.exiting(getClass().getName(), "spielerAnmelden");
	}
	
	/**
	 * Sendet das Spielfeld zum Client.
	 */
	public void sendSpielfeld(){
		logger.entering(getClass().getName(), "sendSpielfeld");
		
		ArrayList<SiedlerKoordinate> knotenList = spielfeld.getKoordinaten();
		String[] s = new String[knotenList.size()];
		for(int i=0;i<s.length;i++){
			s[i] = knotenList.get(i).toString();
		}
		server.sendSpielfeld(s);
		
		logger.exiting(getClass().getName(), "sendSpielfeld");
	}
	
	/**
	 * Sendet die Spielerliste zum Client.
	 */
	public void sendSpielerList(){
		logger.entering(getClass().getName(), "sendSpielerList");
		
		String[] s = new String[spielerliste.size()+1];
		for(int i=0;i<spielerliste.size();i++){
			s[i+1] = spielerliste.get(i).toString();
		}
		this.server.sendSpielerList(s);
		
		logger.exiting(getClass().getName(), "sendSpielerList");
	}
	
	/**
	 * Sendet den Rundenstatus zum Client.
	 */
	public void sendRundenStatus(){
		logger.entering(getClass().getName(), "RundenStatus");
		
		String[] s = new String[15];
		s[0] = String.valueOf(indexAktuellerSpieler);
		s[1] = String.valueOf(aktuellWuerfel);
		s[2] = String.valueOf(0);
		s[3] = String.valueOf(cRunden);
		s[10] = String.valueOf(eks.getEntwicklungskarten().size());
		s[11] = String.valueOf(sieg);
		s[12] = String.valueOf(0); 
		s[13] = String.valueOf(0);
		if(this.aktuelleSpielrunde.ueberpruefeKannNaechster()){
			s[14] = String.valueOf(1); 
		}else{
			s[14] = String.valueOf(0);
		}
		for(int i=4;i<10;i++){
			int b = 0;
			if(i == 4 && this.aktuelleSpielrunde.isKannEntwicklungSpielen()){
				b = 1;
			}else if(i == 5 && this.aktuelleSpielrunde.isKannHandeln()){
				b = 1;
			}else if(i == 6 && this.aktuelleSpielrunde.isKannStrasseBauen()){
				b = 1;
			}else if(i == 7 && this.aktuelleSpielrunde.isKannSiedlungBauen()){
				b = 1;
			}else if(i == 8 && this.aktuelleSpielrunde.isKannStadtBauen()){
				b = 1;
			}else if(i == 9 && this.aktuelleSpielrunde.isKannEntwicklungBauen()){
				b = 1;
			}else if(i == 14 && this.aktuelleSpielrunde.ueberpruefeKannNaechster()){
				b = 1;
			}
			s[i] = String.valueOf(b); 
		}
		server.sendRundenStatus(s);
		
		logger.exiting(getClass().getName(), "sendRundenStatus");
	}
	
	/**
	 * Startet ein neues Spiel.
	 * @param breite Breite des Spielfelds
	 * @param hoehe Hoehe des Spielfelds
	 * @param siegpunkte Anzahl der Siegespunkte
	 * @param cheat ob der Cheat aktiv ist
	 * @param turnTime Zeit pro Zug in Sekunden
	 * @param startStreet Anzahl der Startstrassen
	 * @param startHouse Anzahl der Startsiedlungen
	 * @param startCity Anzahl der Startstaedte
	 * @param startCard Wert fuer die Startkarten des Entwicklungskartenstapels
	 */
	public void startGame(int breite, int hoehe, int siegpunkte, boolean cheat, int turnTime, int startStreet, int startHouse, int startCity, int startCard){
		logger.entering(getClass().getName(), "startGame");
		if(startCard == 99){
			startCard = 100;
		}
		
		int cBibliothek = controller.getResourceController().getResourceInteger("anzahl.entwicklungskarten.bibliothek");
		int cKathedrale = controller.getResourceController().getResourceInteger("anzahl.entwicklungskarten.kathedrale");
		int cMarktplatz = controller.getResourceController().getResourceInteger("anzahl.entwicklungskarten.marktplatz");
		int cParlament = controller.getResourceController().getResourceInteger("anzahl.entwicklungskarten.parlament");
		int cUniversitaet = controller.getResourceController().getResourceInteger("anzahl.entwicklungskarten.universitaet");
		int cErfindung = controller.getResourceController().getResourceInteger("anzahl.entwicklungskarten.erfindung");
		int cMonopol = controller.getResourceController().getResourceInteger("anzahl.entwicklungskarten.monopol");
		int cStrassenbau = controller.getResourceController().getResourceInteger("anzahl.entwicklungskarten.strasse");
		int cRitter = controller.getResourceController().getResourceInteger("anzahl.entwicklungskarten.ritter");
		eks = new Entwicklungskartenstapel(startCard/25, 
				cBibliothek, cKathedrale, cMarktplatz, cParlament, cUniversitaet, 
				cErfindung, cMonopol, cStrassenbau, cRitter);
		if(startCard == 100){
			eks.nehmeKarte();
		}
		this.timerRobber = new TimerRobber(this, 20);
		this.sieg = siegpunkte;
		this.cheat = cheat;
		
		wuerfel = new Wuerfel();
		rittermacht = new SonderkarteRittermacht();
		handelsstrasse = new SonderkarteStrasse();
		int[] ai = {startStreet,startHouse,startCity};
		for(int i = 0; i < spielerliste.size(); i++){
			spielerliste.get(i).setAnfangsinfrastruktur(ai);
		}
		spielfeld = new Spielfeld(breite, hoehe);
		this.sendSpielfeld();
		indexAktuellerSpieler = (int) (spielerliste.size()* Math.random()+1)-1;
		this.sendSpielerList();
		aktuelleSpielrunde = new SpielrundeStart(this);

		
		ActionListener task = new ActionListener() {
		    @Override
		    public void actionPerformed(ActionEvent evt) {
		    	if (timer != null) {
		    	    timer.stop();
		    	    timer = null;
		    	}
		    	aktuelleSpielrunde.startroutine();
		    }
		};		
		timer = new Timer(4000, task);
        timer.start();
        
        logger.exiting(getClass().getName(), "startGame");
	}
	
	/**
	 * Setzt die Farbe des Spielers.
	 * @param nickname Name des Spielers
	 * @param farbe Farbe des Spielers
	 */
	public void setSpielerFarbe(String nickname, String farbe){
		logger.entering(getClass().getName(), "setSpielerFarbe", new Object[] {nickname, farbe});
		
		for(int i = 0; i<spielerliste.size();i++){
			if(spielerliste.get(i).getName().equals(nickname)){
				Color c = Color.getColor("",Integer.valueOf(farbe).intValue());
				spielerliste.get(i).setFarbe(c);
			}
		}
		sendSpielerList();
		logger.exiting(getClass().getName(), "setSpielerFarbe");
	}
	
	/**
	 * Gibt den Wuerfel zurueck.
	 * @return Wuerfel
	 */
	public Wuerfel getWuerfel() {
		logger.entering(getClass().getName(), "getWuerfel");

		logger.exiting(getClass().getName(), "getWuerfel", wuerfel);
		return wuerfel;
	}

	/**
	 * Gibt die aktuell ausgewaehlte Spielrunde zurueck.
	 * @return aktuell ausgewaehlte Spielrunde.
	 */
	public Spielrunde getAktuelleSpielrunde() {
		logger.entering(getClass().getName(), "getAktuelleSpielrunde");
		
		logger.exiting(getClass().getName(), "getAktuelleSpielrunde", aktuelleSpielrunde);
		return aktuelleSpielrunde;
	}

	/**
	 * Gibt eine Array-Liste zurück, die alle Spieler des aktuellen Spiels enthält.
	 * @return Liste aller Spieler im aktuellen Spiel.
	 */
	public ArrayList<Spieler> getSpielerliste() {
		logger.entering(getClass().getName(), "getSpielerliste");
		
		logger.exiting(getClass().getName(), "getSpielerliste", spielerliste);
		return spielerliste;
	}
	
	/**
	 * Gibt das aktuelle Spielfeld zurueck.
	 * @return Spielfeld des aktuellen Spiels.
	 */
	public Spielfeld getSpielfeld() {
		logger.entering(getClass().getName(), "getSpielfeld");
		
		logger.exiting(getClass().getName(), "getSpielfeld", spielfeld);
		return spielfeld;
	}

	/**
	 * Gibt den aktuellen Entwicklungskartenstapel zurueck.
	 * @return aktueller Entwicklungskartenstapel
	 */
	public Entwicklungskartenstapel getEntwicklungskartenstapel() {
		logger.entering(getClass().getName(), "getEntwicklungskartenstapel");
		
		logger.exiting(getClass().getName(), "getEntwicklungskartenstapel", eks);
		return eks;
	}

	/**
	 * Gibt den aktuell ausgewuerfelten Wert zurueck.
	 * @return aktuell gewuerfelter Wert.
	 */
	public int getAktuellWuerfel() {
		logger.entering(getClass().getName(), "getAktuellWuerfel");
		
		logger.exiting(getClass().getName(), "getAktuellWuerfel", aktuellWuerfel);
		return aktuellWuerfel;
	}

	/**
	 * Setzt den aktuellen Wuerfel.
	 * @param aktuellWuerfel aktuell zu setzender Wuerfel.
	 */
	public void setAktuellWuerfel(int aktuellWuerfel) {
		logger.entering(getClass().getName(), "setAktuellWuerfel");
		
		this.aktuellWuerfel = aktuellWuerfel;
		
		logger.exiting(getClass().getName(), "setAktuellWuerfel");
	}
	
	/**
	 * Gibt den Index des aktuellen Spielers zurueck.
	 * @return Index des aktuellen Spielers.
	 */
	public int getIndexAktuellerSpieler(){
		logger.entering(getClass().getName(), "getIndexAktuellerSpieler");
		
		logger.exiting(getClass().getName(), "getIndexAktuellerSpieler", indexAktuellerSpieler);
		return this.indexAktuellerSpieler;
	}
	
	/**
	 * Setzt den Index des Spielers, der als naechstes an der Reihe ist.
	 * @param indexAktuellerSpieler Index des naechsten Spielers.
	 */
	public void setIndexAktuellerSpieler(int indexAktuellerSpieler){
		logger.entering(getClass().getName(), "setIndexAktuellerSpieler");
		
		this.indexAktuellerSpieler = indexAktuellerSpieler;
		
		logger.exiting(getClass().getName(), "setIndexAktuellerSpieler");
	}
	
	/**
	 * Setzt die aktuelle Spielrunde.
	 * @param aktuelleSpielrunde zu setzende Spielrunde.
	 */
	public void setAktuelleSpielrunde(Spielrunde aktuelleSpielrunde){
		logger.entering(getClass().getName(), "setAktuelleSpielrunde");
		
		this.aktuelleSpielrunde = aktuelleSpielrunde;
		
		logger.exiting(getClass().getName(), "setAktuelleSpielrunde");
	}
	
	/**
	 * Sendet die Statuszeile zum Client.
	 * @param s zu sendender String.
	 */
	public void sendStatus(String s){
		logger.entering(getClass().getName(), "sendStatus", s);
		
		server.sendMessage(s);
		
		logger.exiting(getClass().getName(), "sendStatus");
	}
	
	/**
	 * Sendet die Statuszeile zum Client.
	 * @param s zu sendender String.
	 * @param i Index des Spielers.
	 */
	public void sendStatus(String s, int i){
		logger.entering(getClass().getName(), "sendStatus", new Object[] {s, i});
		
		server.sendMessage(s, i);
		
		logger.exiting(getClass().getName(), "sendStatus");
	}
	
	/**
	 * Sendet das Versetzen des Räubers zum Client.
	 */
	public void sendVersetzeRaeuber(){
		logger.entering(getClass().getName(), "sendversetzeRaeuber");
		
		String s = controller.getResourceController().getResourceString("gui.statusdialog.raeuberVersetzen");
		String spielerString = spielerliste.get(indexAktuellerSpieler).getName();
		s = s.replace("[spielerString]", spielerString);
		this.sendStatus(s);
		server.sendVersetzeRaeuber(indexAktuellerSpieler);
		
		logger.exiting(getClass().getName(), "sendVersetzeRaeuber");
	}
	
	/**
	 * Sendet das Bauen einer Siedlung zum Client.
	 * @param anzahl Anzahl der zu bauenden Siedlungen
	 */
	public void sendBaueSiedlung(int anzahl){
		logger.entering(getClass().getName(), "sendBaueSiedlung", anzahl);
		
		server.sendBaueSiedlung(indexAktuellerSpieler, anzahl);
		
		logger.exiting(getClass().getName(), "sendBaueSiedlung");
	}
	
	/**
	 * Sendet das Bauen einer Strasse zum Client.
	 * @param anzahl Anzahl der zu bauenden Strassen
	 */
	public void sendBaueStrasse(int anzahl){
		logger.entering(getClass().getName(), "sendBaueStrasse", anzahl);
		
		server.sendBaueStrasse(indexAktuellerSpieler, anzahl);
		
		logger.exiting(getClass().getName(), "sendBaueStrasse");
	}
	
	/**
	 * Sendet die Auswahl eines Rohstoffes zum Client.
	 * @param anzahl Anzahl der zu waehlenden Rohstoffe
	 */
	public void sendWaehleRohstoff(int anzahl){
		logger.entering(getClass().getName(), "sendWaehleRohstoff", anzahl);
		
		server.sendWaehleRohstoff(indexAktuellerSpieler, anzahl);
		
		logger.exiting(getClass().getName(), "sendWaehleRohstoff");
	}
	
	/**
	 * Sendet das Auswaehlen des Monopols zum Client.
	 * @param anzahl
	 */
	public void sendWaehleMonopol(int anzahl){
		logger.entering(getClass().getName(), "sendWaehleMonopol", anzahl);
		
		server.sendWaehleMonopol(indexAktuellerSpieler, anzahl);
		
		logger.exiting(getClass().getName(), "sendWaehleMonopol");
	}
	
	/**
	 * Sendet die Auswahl eines bestohlen Spielers zum Client.
	 * @param anzahl Anzahl der zu waehlenden Spieler
	 * @param sl Liste der moeglichen Spieler
	 */
	public void sendWaehleSpieler(int anzahl, ArrayList<Integer> sl){
		logger.entering(getClass().getName(), "sendWaehleSpieler", new Object[] {anzahl, sl});
		
		server.sendWaehleSpieler(indexAktuellerSpieler, sl, anzahl);
		
		logger.exiting(getClass().getName(), "sendWaehleSpieler");
	}
	
	/**
	 * Sendet das abgeben eines Rohstoffs an einen Spieler zum Client.
	 * @param index der Spieler der den Rohstoff abgibt
	 * @param i Anzahl der abzugebenden Rohstoffe
	 */
	public void sendWaehleAbzugebenRohstoff(int index, int i){
		logger.entering(getClass().getName(), "sendWaehleAbzugebenRohstoff", new Object[] {index, i});
		
		server.sendWaehleAbzugebenRohstoff(index, i);
		
		logger.exiting(getClass().getName(), "sendWaehleAbzugebenRohstoff");
	}
	
	/**
	 * Sendet die Nachricht, dass ein Spieler gewonnen hat zum Client.
	 * @param index des Spielers
	 */
	public void sendSieger(int index){
		logger.entering(getClass().getName(), "sendSieg", index);
		
		server.sendSieger(index);
		
		logger.exiting(getClass().getName(), "sendSieg");
	}
	
	/** Empfaengt die Nachricht, dass der naechste Spieler an die Reihe kommen soll. */
	public void recieveNaechsterSpieler(){
		logger.entering(getClass().getName(), "recieveNaechsterSpieler()");
		
		if(aktuelleSpielrunde.ueberpruefeKannNaechster()){
			aktuelleSpielrunde.naechsterSpieler();
		}
		
		logger.exiting(getClass().getName(), "recieveNaechsterSpieler()");
	}
	
	/**
	 * Empfaengt die Nachricht welche Strasse gebaut werden soll.
	 * @param knoten1 Anfangsknoten der Strasse
	 * @param knoten2 Endknoten der Strasse
	 * @param nochZuBauen noch zu bauende Anzahl
	 */
	public void recieveBaueStrasse(Knoten knoten1, Knoten knoten2, int nochZuBauen){
		logger.entering(getClass().getName(), "recieveBaueStrasse", new Object[] {knoten1, knoten2, nochZuBauen});
		
		aktuelleSpielrunde.baueStrasse((Knoten) pointer(knoten1,spielfeld.getKoordinaten()), 
				(Knoten) pointer(knoten2,spielfeld.getKoordinaten()), nochZuBauen);
		
		logger.exiting(getClass().getName(), "recieveBaueStrasse");
	}
	
	/**
	 * Empfaengt die Nachricht welche Siedlung gebaut werden soll.
	 * @param knoten Knoten der Siedlung
	 * @param nochZuBauen noch zu bauende Anzahl
	 */
	public void recieveBaueSiedlung(Knoten knoten, int nochZuBauen){
		logger.entering(getClass().getName(), "recieveBaueSiedlung", new Object[] {knoten, nochZuBauen});
		
		aktuelleSpielrunde.baueSiedlung((Knoten) pointer(knoten,spielfeld.getKoordinaten()), nochZuBauen);
		
		logger.exiting(getClass().getName(), "recieveBaueSiedlung");
	}

	/**
	 * Empfaengt die Nachricht welche Stadt gebaut werden soll.
	 * @param knoten Knoten der Stadt
	 * @param nochZuBauen noch zu bauende Anzahl
	 */
	public void recieveBaueStadt(Knoten knoten, int nochZuBauen){
		logger.entering(getClass().getName(), "recieveBaueStadt", new Object[] {knoten, nochZuBauen});
		
		aktuelleSpielrunde.baueStadt((Knoten) pointer(knoten,spielfeld.getKoordinaten()), nochZuBauen);
		
		logger.exiting(getClass().getName(), "recieveBaueStadt");
	}
	
	/**
	 * Empfaengt die Nachricht welcher Spieler eine Entwicklungskarte ziehen moechte.
	 */
	public void recieveBaueEntwicklung(){
		logger.entering(getClass().getName(), "recieveBaueEntwicklung");
		
		aktuelleSpielrunde.baueEntwicklung();
		
		logger.exiting(getClass().getName(), "recieveBaueEntwicklung");
	}
	
	/**
	 * Empfaengt die Nachricht auf welche Landschaft der Raeuber versetzt werden soll.
	 * @param l Landschaft auf die der Raeuber versetzt werden soll
	 */
	public void recieveVersetzeRaeuber(Landschaft l){
		logger.entering(getClass().getName(), "recieveVersetzeRaeuber", l);
		
		aktuelleSpielrunde.versetzeRaeuber((Landschaft) pointer(l,spielfeld.getKoordinaten()));
		
		logger.exiting(getClass().getName(), "recieveVersetzeRaeuber");
	}
	
	/**
	 * Empfaengt die Nachricht welche Entwicklungskarte gespielt werden soll.
	 * @param i Index der Entwicklungskarte die gespielt werden soll
	 */
	public void recieveSpieleEntwicklungskarte(int i){
		logger.entering(getClass().getName(), "recieveSpieleEntwicklungskarte", i);
		
		aktuelleSpielrunde.spieleEntwicklungskarte(i);
		
		logger.exiting(getClass().getName(), "recieveSpieleEntwicklungskarte");
	}
	
	/**
	 * Empfaengt die gewaehlten Rohstoffe des Spielers.
	 * @param rohstoffe Liste der ausgewaelten Rohstoffe
	 * @param nochAuszuwaehlen noch zu waehlende Rohstoffe
	 */
	public void recieveWaehleRohstoff(int[] rohstoffe, int nochAuszuwaehlen){
		logger.entering(getClass().getName(), "recieveWaehleRohstoff", new Object[] {rohstoffe, nochAuszuwaehlen});
		
		aktuelleSpielrunde.waehleRohstoff(rohstoffe, lb.getRohstoffNochZuWaehlen());
		
		logger.exiting(getClass().getName(), "recieveWaehleRohstoff");
	}
	
	/**
	 * Empfaengt die abzugebenden Rohstoffe eines Spielers.
	 * @param rst Liste der abzugebenen Rohstoffe
	 * @param nochAuszuwaehlen noch abzugebende Rohstoffe
	 * @param uid UID des Spielers, der Rohstoffe auswaehlt
	 */
	public void recieveWaehleAbzugebenRohstoff(int[] rst, int nochAuszuwaehlen, UID uid){
		logger.entering(getClass().getName(), "recieveWaehleAbzugebenRohstoff", new Object[] {rst, nochAuszuwaehlen, uid});
		
		aktuelleSpielrunde.waehleAbzugebenRohstoff(rst, nochAuszuwaehlen, this.uidToIndex(uid));
		
		logger.exiting(getClass().getName(), "recieveWaehleAbzugebenRohstoff");
	}
	
	/**
	 * Empfaengt die Ausgewaehlten Rohstoffe des Spielers fuer das Monopol.
	 * @param rst Liste der Monopol auszufuehrenden Rohstoffe
	 * @param nochAuszuwaehlen noch zu waehlende Rohstoffe
	 */
	public void recieveWaehleMonopol(int[] rst, int nochAuszuwaehlen){
		logger.entering(getClass().getName(), "recieveWaehleMonopol", new Object[] {rst, nochAuszuwaehlen});
		
		aktuelleSpielrunde.waehleMonopol(rst, lb.getMonopolNochZuWaehlen());
		
		logger.exiting(getClass().getName(), "recieveWaehleMonopol");
	}
	
	/**
	 * Empfängt die Nachricht welchen Spieler der Spieler beklauen moechte.
	 * @param spielerindex Index des ausgwaehlten Spielers in der Liste der beklaubaren Spieler
	 * @param nochAuszuwaehlen noch zu waehlende Anzahl an Spielern
	 */
	public void recieveWaehleSpieler(int spielerindex, int nochAuszuwaehlen){
		logger.entering(getClass().getName(), "recieveWaehleSpieler", new Object[] {spielerindex, nochAuszuwaehlen});
		
		if(spielerindex >= 0 && spielerindex < lb.getSpielerBeklaueList().size()){
			spielerindex = lb.getSpielerBeklaueList().get(spielerindex);
			aktuelleSpielrunde.waehleSpieler(spielerindex);
		}
		
		logger.exiting(getClass().getName(), "recieveWaehleSpieler");
	}

	/**
	 * Empfaengt ein Handelsangebot eines Spieler an eine Bank oder mehrere Spieler
	 * @param geben Liste der abzugebenen Rohstoffe
	 * @param wollen Liste der gewollten Rohstoffe
	 * @param mit Mit wem getauscht wird (0 fuer Spieler, -1 fuer Bank)
	 * @param uid UID des anbietenden Spielers
	 */
	public void recieveHandelAngebot(int[] geben, int[] wollen,int mit,UID uid) {
		logger.entering(getClass().getName(), "recieveHandelAngebot", new Object[] {geben, wollen, mit, uid});

		int anbieter = uidToIndex(uid);
		boolean b  = anbieter >= 0;
		for(int i = 0; b && i<spielerliste.get(anbieter).getRohstoffKarten().length; i++){
			if(geben[i] > spielerliste.get(anbieter).getRohstoffKarten()[i]) b = false;
		}
		if(b && mit == 0){
			lb.setRstA(geben);
			lb.setRstB(wollen);
			lb.setIndexA(anbieter);
			this.server.sendHandelAngebot(geben,wollen,anbieter);
		}
		if(b && mit == -1)aktuelleSpielrunde.bankhandel(geben, wollen,anbieter);
		aktuelleSpielrunde.kannBauen();
		this.sendRundenStatus();
		this.sendSpielerList();

		logger.exiting(getClass().getName(), "recieveHandelAngebot");
	}
	
	/**
	 * Empfaengt uebermittelte Antwort von Spielern auf ein Handelsangebot
	 * @param decision Spielerentscheidung zum Handelsangebot (1 wenn angenommen)
	 * @param uid uid der Spieler der die Entscheidung trifft
	 */
	public void recieveHandelAnnehmen(int decision,UID uid) {
		logger.entering(getClass().getName(), "recieveHandelAnnehmen", new Object[] {decision, uid});
		
		int partner = this.uidToIndex(uid);
		if (lb.getCounter() == spielerliste.size()-1)lb.setCounter(0);
		if(lb.getCounter() < spielerliste.size()-1){
			lb.setCounter(lb.getCounter()+1);
			if(decision == 1 && partner >= 0){
				boolean b  = true;
				for(int i = 0; i<spielerliste.get(partner).getRohstoffKarten().length; i++){
					if(spielerliste.get(partner).getRohstoffKarten()[i] < lb.getRstB()[i]) b = false;
				}
				if(b){
					lb.getHandelSpielerList().add(partner);
				}
			}
		}
		if(lb.getCounter() == spielerliste.size()-1){
			this.server.sendHandelPartner(lb.getIndexA(), lb.getHandelSpielerList());
		}
		
		logger.exiting(getClass().getName(), "recieveHandelAnnehmen");
	}

	/**
	 * Empfaengt uebermittelte Uebergabe von Rohstoffkarten zwischen den ausgewählten Handelspartnern
	 * @param partner index des ausgewählten Partners
	 * @param uid uid des Spielers der Handelspartner aussucht
	 */
	public void recieveHandelAbschliessen(int partner,UID uid) {
		logger.entering(getClass().getName(), "recieveHandelAbschliessen", new Object[] {partner, uid});
		
		if (partner >= 0 && partner < lb.getHandelSpielerList().size()){
			partner = lb.getHandelSpielerList().get(partner);
		}else{
			partner = -1;
		}
		int anbieter = this.uidToIndex(uid);
		if (partner == -1 || anbieter == -1){
			for(int i = 0; i<lb.getHandelSpielerList().size(); i++){
				this.sendStatus(controller.getResourceController().getResourceString("gui.statusdialog.handelnAbgebrochen"), lb.getHandelSpielerList().get(i));
			}
		}else{
			spielerliste.get(anbieter).gebeRohstoffKarten(lb.getRstB());
			spielerliste.get(anbieter).nehmeRohstoffKarten(lb.getRstA());

			spielerliste.get(partner).gebeRohstoffKarten(lb.getRstA());
			spielerliste.get(partner).nehmeRohstoffKarten(lb.getRstB());
			
			String s = controller.getResourceController().getResourceString("gui.statusdialog.handelAbschliessen");
			String anbieterString = spielerliste.get(anbieter).getName();
			String partnerString = spielerliste.get(partner).getName();
			s = s.replace("[anbieterString]", anbieterString);
			s = s.replace("[partnerString]", partnerString);
			this.sendStatus(s);
		}
		lb.resetHandel();
		aktuelleSpielrunde.kannBauen();
		this.sendSpielerList();
		this.sendRundenStatus();
		
		logger.exiting(getClass().getName(), "recieveHandelAbschliessen");
	}
	
	/**
	 * Gibt die Anzahl der gespielten Runden zurueck.
	 * @return cRunden Anzahl der gespielten Runden.
	 */
	public int getCountRunden(){
		logger.entering(getClass().getName(), "getCountRunden", cRunden);
		
		logger.exiting(getClass().getName(), "getCountRunden", cRunden);
		return cRunden;
	}
	
	/**
	 * Setzt die Anzahl an gespielten Runden.
	 * @param cRunden Anzahl der gespielten Runden.
	 */
	public void setCountRunden(int cRunden){
		logger.entering(getClass().getName(), "setCountRunden");
		
		this.cRunden = cRunden;
		
		logger.exiting(getClass().getName(), "setCountRunden");
	}
	
	/**
	 * Gibt die Anzahl aller gebauten Gebaeude zurueck.
	 * @return cGebauede Anzahl aller gebauten Gebaeude.
	 */
	public int getCGebaeude() {
		logger.entering(getClass().getName(), "getCGebaeude");
		
		logger.exiting(getClass().getName(), "getCGebauede", cGebaeude);
		return cGebaeude;
	}
	
	/**
	 * Setzt die Anzahl der aktuell gebauten Gebaeude.
	 * @param cGebauede Anzahl der aktuell gebauten Gebaeude.
	 */
	public void setCGebaeude(int cGebaeude) {
		logger.entering(getClass().getName(), "setCGebaeude");
		
		this.cGebaeude = cGebaeude;
		
		logger.exiting(getClass().getName(), "setCGebauede");
	}

	/**
	 * gibt die Anzahl der benötigten Siegpunkt zurueck.
	 * @return sieg Anzahl der benötigten Punkte.
	 */
	public int getSieg() {
		logger.entering(getClass().getName(), "getSieg");

		logger.exiting(getClass().getName(), "getSieg", sieg);
		return sieg;
	}

	/**
	 * Setzt die Anzahl der benötigten Siegpunkte.
	 * @param sieg zu setzende Anzahl der notwendigen Siegpunkte.
	 */
	public void setSieg(int sieg) {
		logger.entering(getClass().getName(), "setSieg", sieg);
		
		this.sieg = sieg;
		
		logger.exiting(getClass().getName(), "setSieg");
	}

	/**
	 * Gibt die Sonderkarte Rittermacht zurueck.
	 * @return rittermacht Klasse Sonderkarte Rittermacht.
	 */
	public SonderkarteRittermacht getRittermacht() {
		logger.entering(getClass().getName(), "getRittermacht");
		
		logger.exiting(getClass().getName(), "getRittermacht", rittermacht);
		return rittermacht;
	}
	
	/**
	 * Setzt die Sonderkarte Rittermacht.
	 * @param rittermacht zu setzende Sonderkarte Rittermacht.
	 */
	public void setRittermacht(SonderkarteRittermacht rittermacht) {
		logger.entering(getClass().getName(), "setRittermacht", rittermacht);
		
		this.rittermacht = rittermacht;
		
		logger.exiting(getClass().getName(), "setRittermacht");
	}

	/**
	 * Gibt die Sonderkarte Strasse.
	 * @return handelsstrasse Klasse der Sonderkarte Strasse.
	 */
	public SonderkarteStrasse getHandelsstrasse() {
		logger.entering(getClass().getName(), "getHandelsstrasse");
		
		logger.exiting(getClass().getName(), "getHandelsstrasse", handelsstrasse);
		return handelsstrasse;
	}
	
	/**
	 * Setzt die Sonderkarte Strasse.
	 * @param handelsstrasse zu setzende Sonderkarte Strasse.
	 */
	public void setHandelsstrasse(SonderkarteStrasse handelsstrasse) {
		logger.entering(getClass().getName(), "setHandelsstrasse", handelsstrasse);
		
		this.handelsstrasse = handelsstrasse;
		
		logger.exiting(getClass().getName(), "setHandelsstrasse");
	}
	
	/**
	 * Setzt den timerRobber
	 * @param timerRobber ziel
	 */
	public void setTimerRobber(TimerRobber timerRobber){
		this.timerRobber = timerRobber;
	}
	
	/**
	 * Gibt den Timer zurueck.
	 * @return timer Timer.
	 */
	public TimerRobber getTimerRobber(){
		return timerRobber;
	}

	/**
	 * Gibt zurueck ob ein Cheat aktiv ist oder nicht.
	 * @return cheat boolean ob der Cheat aktiv ist oder nicht.
	 */
	public boolean isCheat() {
		return cheat;
	}

	/**
	 * Setzt ob der Cheat aktiv ist oder nicht
	 * @param cheat boolean ob der Cheat aktiv ist oder nicht.
	 */
	public void setCheat(boolean cheat) {
		this.cheat = cheat;
	}

	/**
	 * Gibt den ApplicationController zurück.
	 * @return controller ApplicationController
	 */
	public ApplicationController getController() {
		return controller;
	}

	/**
	 * Setzt den ApplicationController.
	 * @param controller zu setzender ApplicationController
	 */
	public void setController(ApplicationController controller) {
		this.controller = controller;
	}
	
	/**
	 * Gibt die LogicBuffer zurück.
	 * @return LogicBuffer des Spiels
	 */
	public LogicBuffer getLb() {
		return this.lb;
	}

	/**
	 * Setzt den LogicBuffer.
	 * @param lb zu setzender LogicBuffer
	 */
	public void setLb(LogicBuffer lb) {
		this.lb = lb;
	}
	
	/**
	 * sezt den aktuellen LogicController zurueck
	 */
	public void reset(){
		spielerliste = new ArrayList<Spieler>();
		aktuelleSpielrunde = new SpielrundeNone();
		lb.reset();
	}
	
	/**
	 * Wandelt eine UID in einen Spielerindex um.
	 * @param uid UID des Spielers
	 * @return Spielerindex des Spielers mit der gegebenen UID
	 */
	public int uidToIndex(UID uid){
		logger.entering(getClass().getName(), "uidToIndex", uid);
		
		for(int i = 0; i < spielerliste.size(); i++){
			if (spielerliste.get(i).getUid().equals(uid)){
				return i;
			}
		}
		
		logger.exiting(getClass().getName(), "uidToIndex", -1);
		return -1;
	}

	/**
	 * Sucht die Koordinate mit gleichem X, Y und Z in der Liste.
	 * @return das Listenobjekt oder sk selbst, falls keines passt
	 */
	private static SiedlerKoordinate pointer(SiedlerKoordinate sk, ArrayList<SiedlerKoordinate> list){
		for(int i=0; i<list.size();i++){
			if(sk.X == list.get(i).X && sk.Y == list.get(i).Y && sk.Z == list.get(i).Z){
				sk = list.get(i);
				i = list.size();
			}
		}
		return sk;
	}
}
