package ixtaTra.logic;

import java.util.ArrayList;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.controller.LogicController;
import ixtaTra.model.Spieler;
import ixtaTra.model.entwicklung.Entwicklung;
import ixtaTra.model.infrastruktur.Siedlung;
import ixtaTra.model.infrastruktur.Stadt;
import ixtaTra.model.infrastruktur.Strasse;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.landschaft.LandschaftHafen3zu1;
import ixtaTra.model.landschaft.LandschaftHafenErz;
import ixtaTra.model.landschaft.LandschaftHafenGetreide;
import ixtaTra.model.landschaft.LandschaftHafenHolz;
import ixtaTra.model.landschaft.LandschaftHafenLehm;
import ixtaTra.model.landschaft.LandschaftHafenWolle;
import ixtaTra.model.landschaft.LandschaftRohstoff;
import ixtaTra.model.spielfeld.Knoten;

/**
 * Logik einer regulären Spielrunde in Catan. Hier wird ein Spielzug
 * verwaltet und alle Aktionen, die im Spielverlauf eintreten können.
 *
 */
public class SpielrundeRegulaer implements Spielrunde {

	/**
	 * Referenz auf das Objekt Spielzug für eine Runde
	 */
	private Spielzug spielzug;

	/**
	 * Referenz auf LogicController, um zum Beispiel auf Instanzen von Spielerliste
	 * und Spielfeld zugreifen zu können
	 */
	private LogicController lc;

	/**
	 * Wahrheitswert, ob Handeln ausgeführt werden kann
	 */
	private boolean kannHandeln;

	/**
	 * Wahrheitswert, ob Strasse bauen ausgeführt werden kann
	 */
	private boolean kannStrasseBauen;

	/**
	 * Wahrheitswert, ob Siedlung bauen ausgeführt werden kann
	 */
	private boolean kannSiedlungBauen;

	/**
	 * Wahrheitswert, ob Stadt bauen ausgeführt werden kann
	 */
	private boolean kannStadtBauen;

	/**
	 * Wahrheitswert, ob Entwicklung bauen ausgeführt werden kann
	 */
	private boolean kannEntwicklungBauen;

	/**
	 * Wahrheitswert, ob eine Entwicklungskarte ausgespielt werden kann
	 */
	private boolean kannEntwicklungSpielen = true;

	/**
	 * Wahrheitswert, ob zum nächsten Spieler gewechselt werden kann
	 */
	private boolean kannNaechster;

	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Konstruktor
	 *
	 * @param logicController initialisiert Referenz auf den LogicController und
	 *                        alle Wahrheitsattribute auf false
	 */
	public SpielrundeRegulaer(LogicController logicController) {
		logger.entering(getClass().getName(), "SpielrundeRegulaer", logicController);

		//Initialisierung
		kannHandeln = false;
		kannStrasseBauen = false;
		kannSiedlungBauen = false;
		kannStadtBauen = false;
		kannEntwicklungBauen = false;
		kannNaechster = false;
		lc = logicController;

		logger.exiting(getClass().getName(), "SpielrundeRegulaer");
	}

	/**
	 * Die Startroutine initialisiert ein Objekt Spielzug für die Runde.
	 * Es wird eine Zufallszahl gewuerfelt und anhand dessen eine Aktion
	 * ausgeführt. Dann wird überprüft, welche Aktionen dem aktuellen
	 * Spieler möglich sind.
	 */
	@Override
	public void startroutine() {

		int aktWuerfel = lc.getWuerfel().wuerfeln();
		lc.setAktuellWuerfel(aktWuerfel);

		aktion(lc.getAktuellWuerfel());

		//initialisiert ein Objekt Spielzug für die Runde
		spielzug = new Spielzug(lc);

		kannBauen();

		lc.sendRundenStatus();

		lc.sendSpielerList();
	}

	/**
	 * Diese Methode überprüft, welche Aktionen der Spieler in der Runde
	 * ausführen kann. Tritt ein Fall ein, wird je nachdem das
	 * entsprechende Wahrheitsattribut auf true gesetzt.
	 */
	@Override
	public void kannBauen() {
		logger.entering(getClass().getName(), "kannBauen");

		int[] rohstoffe = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getRohstoffKarten();
		int[] baukosten = null;

		//Handeln
		kannHandeln = false;
		baukosten = Strasse.getBaukosten();
		if(rohstoffe[0] > 0 || rohstoffe[1] > 0
		  || rohstoffe[2] > 0 || rohstoffe[3] > 0
		  || rohstoffe[4] > 0 || lc.isCheat()) {
			kannHandeln = true;
		}

		//Strasse bauen
		kannStrasseBauen = false;
		if(baukosten[2] <= rohstoffe[2] && baukosten[3] <= rohstoffe[3]) {
			if(lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getInfrastruktur()[0] > 0) {
				kannStrasseBauen = true;
			}
		}
		//Siedlung bauen
		kannSiedlungBauen = false;
		baukosten = Siedlung.getBaukosten();
		if(baukosten[0] <= rohstoffe[0] && baukosten[1] <= rohstoffe[1] && baukosten[2] <= rohstoffe[2] && baukosten[3] <= rohstoffe[3]) {
			if(lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getInfrastruktur()[1] > 0) {
				kannSiedlungBauen = true;
			}
		}
		//Stadt bauen
		kannStadtBauen = false;
		baukosten = Stadt.getBaukosten();
		if(baukosten[1] <= rohstoffe[1] && baukosten[4] <= rohstoffe[4]) {
			if(lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getInfrastruktur()[2] > 0) {
				kannStadtBauen = true;
			}
		}
		//Entwicklung bauen
		kannEntwicklungBauen = false;
		baukosten = Entwicklung.getBaukosten();
		if(baukosten[0] <= rohstoffe[0] && baukosten[1] <= rohstoffe[1] && baukosten[4] <= rohstoffe[4]) {
			if(lc.getEntwicklungskartenstapel().isKartenVorhanden()) {
				kannEntwicklungBauen = true;
			}
		}

		logger.exiting(getClass().getName(), "kannBauen");
	}

	/**
	 * Dieser Getter überpüft und liefert das Wahrheitsattribut kannHandeln
	 * zurück. Hiermit wird überprüft, ob Handeln möglich sind.
	 *
	 * @return kannHandeln
	 */
	@Override
	public boolean isKannHandeln() {
		logger.entering(getClass().getName(), "isKannHandeln");

		logger.exiting(getClass().getName(), "isKannHandeln", kannHandeln);

		return kannHandeln;
	}

	/**
	 * Dieser Getter überpüft und liefert das Wahrheitsattribut kannStrasseBauen
	 * zurück. Hiermit wird überprüft, ob Strasse bauen möglich ist.
	 *
	 * @return kannStrasseBauen
	 */
	@Override
	public boolean isKannStrasseBauen() {
		logger.entering(getClass().getName(), "isKannStrasseBauen");

		logger.exiting(getClass().getName(), "isKannStrasseBauen", kannStrasseBauen);

		return kannStrasseBauen;
	}

	public void setKannStrasseBauen(boolean kannStrasseBauen) {
		logger.entering(getClass().getName(), "setkannStrasseBauen", kannStrasseBauen);

		this.kannStrasseBauen = kannStrasseBauen;

		logger.exiting(getClass().getName(), "setKannStrasseBauen");
	}

	/**
	 * Dieser Getter überpüft und liefert das Wahrheitsattribut kannSiedlungBauen
	 * zurück. Hiermit wird überprüft, ob Siedlung bauen möglich ist.
	 *
	 * @return kannSiedlungBauen
	 */
	@Override
	public boolean isKannSiedlungBauen() {
		logger.entering(getClass().getName(), "isKannSiedlungBauen");

		logger.exiting(getClass().getName(), "isKannSiedlungBauen", kannSiedlungBauen);

		return kannSiedlungBauen;
	}

	public void setKannSiedlungBauen(boolean kannSiedlungBauen) {
		logger.entering(getClass().getName(), "setKannSiedlungBauen", kannSiedlungBauen);

		this.kannSiedlungBauen = kannSiedlungBauen;

		logger.exiting(getClass().getName(), "setKannSiedlungBauen");
	}

	/**
	 * Dieser Getter überpüft und liefert das Wahrheitsattribut kannStadtBauen
	 * zurück. Hiermit wird überprüft, ob Stadt bauen möglich ist.
	 *
	 * @return kannStadtBauen
	 */
	@Override
	public boolean isKannStadtBauen() {
		logger.entering(getClass().getName(), "isKannStadtBauen");

		logger.exiting(getClass().getName(), "isKannStadtBauen", kannStadtBauen);

		return kannStadtBauen;
	}

	public void setKannStadtBauen(boolean kannStadtBauen) {
		logger.entering(getClass().getName(), "setKannStadtBauen", kannStadtBauen);

		this.kannStadtBauen = kannStadtBauen;

		logger.exiting(getClass().getName(), "setKannStadtBauen");
	}

	/**
	 * Dieser Getter überpüft und liefert das Wahrheitsattribut kannEntwicklungBauen
	 * zurück. Hiermit wird überprüft, ob Entwicklung bauen möglich ist.
	 *
	 * @return kannEntwicklungBauen
	 */
	@Override
	public boolean isKannEntwicklungBauen() {
		logger.entering(getClass().getName(), "isKannEntwicklungBauen");

		logger.exiting(getClass().getName(), "isKannEntwicklungBauen", kannEntwicklungBauen);

		return kannEntwicklungBauen;
	}

	public void setKannEntwicklungBauen(boolean kannEntwicklungBauen) {
		logger.entering(getClass().getName(), "setKannEntwicklungBauen");

		this.kannEntwicklungBauen = kannEntwicklungBauen;

		logger.exiting(getClass().getName(), "setKannEntwicklungBauen");
	}

	/**
	 * Ruft baueEntwicklung() am Spielzug auf, führt nach der Ausfuehrung
	 * die Methode kannBauen() aus und aktualisiert die Anzeige.
	 */
	@Override
	public void baueEntwicklung() {
		logger.entering(getClass().getName(), "baueEntwicklung");

		if(spielzug != null && kannEntwicklungBauen) {
			spielzug.baueEntwicklung();
		}
		kannBauen();
		lc.sendRundenStatus();

		logger.exiting(getClass().getName(), "baueEntwicklung");
	}

	/**
	 * Ruft im Spielzug baueSiedlung() auf, führt nach der Ausfuehrung
	 * die Methode kannBauen() aus und aktualisiert die Anzeige.
	 */
	@Override
	public void baueSiedlung(Knoten knoten, int nochZuBauen) {
		logger.entering(getClass().getName(), "baueSiedlung", new Object[] {knoten, nochZuBauen});

		if(spielzug != null && kannSiedlungBauen) {
			spielzug.baueSiedlung(knoten, nochZuBauen);
		}
		kannBauen();
		lc.sendRundenStatus();

		logger.exiting(getClass().getName(), "baueSiedlung");
	}

	/**
	 * Ruft im Spielzug baueStadt() auf, führt nach der Ausfuehrung
	 * die Methode kannBauen() aus und aktualisiert die Anzeige.
	 */
	@Override
	public void baueStadt(Knoten knoten, int nochZuBauen) {
		logger.entering(getClass().getName(), "baueStadt", new Object[] {knoten, nochZuBauen});

		if(spielzug != null && kannStadtBauen) {
			spielzug.baueStadt(knoten, nochZuBauen);
		}
		kannBauen();
		lc.sendRundenStatus();

		logger.exiting(getClass().getName(), "baueStadt");
	}

	/**
	 * Ruft im Spielzug baueStrasse() auf, führt nach der Ausfuehrung
	 * die Methode kannBauen() aus und aktualisiert die Anzeige.
	 */
	@Override
	public void baueStrasse(Knoten knoten1, Knoten knoten2, int nochZuBauen) {
		logger.entering(getClass().getName(), "baueStrasse", new Object[] {knoten1, knoten2, nochZuBauen});

		if(spielzug != null && kannStrasseBauen) {
			spielzug.baueStrasse(knoten1, knoten2, nochZuBauen);
		}
		kannBauen();
		lc.sendRundenStatus();

		logger.exiting(getClass().getName(), "baueStrasse");
	}

	/**
	 * Ruft im Spielzug spieleEntwicklungskarte() auf.
	 */
	@Override
	public void spieleEntwicklungskarte(int i) {
		logger.entering(getClass().getName(), "spieleEntwicklungskarte", i);

		if(spielzug != null && kannEntwicklungSpielen) {
			spielzug.spieleEntwicklungskarte(i);
			kannBauen();
		} else {
			return;
		}

		logger.exiting(getClass().getName(), "spieleEntwicklungskarte");
	}

	/**
	 * Ruft im Spielzug versetzeRaeuber() auf.
	 */
	@Override
	public void versetzeRaeuber(Landschaft landschaft) {
	    
	    logger.entering(getClass().getName(), "versetzeRaeuber");
		if(spielzug != null) {
			spielzug.versetzeRaeuber(landschaft);
		}

		logger.exiting(getClass().getName(), "versetzeRaeuber");
	}

	/**
	 * Diese Methode beendet die Spielrunde in regulärer Weise, sofern ein Wechsel
	 * zum nächsten Spieler erlaubt ist. Es wird auf einen Sieg geprüft, die
	 * Entwicklungskarten des aktuellen Spielers werden wieder spielbar gesetzt,
	 * der nächste Spieler gesetzt und eine neue Spielrunde gestartet.
	 */
	@Override
	public void naechsterSpieler() {

		logger.entering(getClass().getName(), "naechsterSpieler");

		if(kannNaechster) {
			if(spielzug != null) {
				SpielrundeLogic.ueberpruefeSieg(lc.getSpielerliste(), lc.getSieg());

				for(int i = 0; i < lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getEntwicklungskarten().size(); i++) {
					lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getEntwicklungskarten().get(i).setSpielbar(true);
				}
				spielzug.naechsterSpieler("+");

				lc.setAktuelleSpielrunde(new SpielrundeRegulaer(lc));
				logger.exiting(getClass().getName(), "naechsterSpieler");
			}
			lc.getAktuelleSpielrunde().startroutine();
		}
	}

	/**
	 * die Action-Methode wird in der Startroutine ausgeführt und führt
	 * die Spielaktionen aus, die bei verschiedenen Würfelzahlen erledigt
	 * werden müssen. Bei der Wuerfelnummer 7 müssen Spieler mit mehr als
	 * sieben Rohstoffen die Hälfte abgeben und der Räuber-Timer wird gestartet,
	 * sonst werden die Rohstoffe der gewürfelten Landschaften verteilt.
	 *
	 * @param augenzahl    Augenzahl des Wuerfels
	 */
	public void aktion(int augenzahl) {
	    
	    logger.entering(getClass().getName(), "aktion", augenzahl);
	    
		logger.info(lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName() + " hat " + augenzahl + " gewuerfelt.");

		String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.neueSpielrundeRegulaer");
		String wuerfelString = String.valueOf(augenzahl);
		String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
		s = s.replace("[wuerfelString]", wuerfelString);
		s = s.replace("[spielerString]", spielerString);
		lc.sendStatus(s);

		if(augenzahl == 7) {

			for(int i = 0; i < lc.getSpielerliste().size(); i++) {

				int abzugeben = 0;
				int rohstoffanzahl = 0;
				for(int j = 0; j < lc.getSpielerliste().get(i).getRohstoffKarten().length; j++) {
					rohstoffanzahl += lc.getSpielerliste().get(i).getRohstoffKarten()[j];
				}

				if(rohstoffanzahl > 7) {
					abzugeben = rohstoffanzahl / 2;
					lc.sendWaehleAbzugebenRohstoff(i, abzugeben);
				}
				lc.getLb().getRohstoffeAbzugebenList().add(abzugeben);
			}

			lc.sendRundenStatus();

			lc.setTimerRobber(new TimerRobber(lc, 20));
			lc.getTimerRobber().startTimer();
		} else {
			for(int j = 0; j < lc.getSpielfeld().getRohstofflandschaften().size(); j++) {

				LandschaftRohstoff lrsf = lc.getSpielfeld().getRohstofflandschaften().get(j);

				if(lrsf.getWuerfelNr().getValue() == augenzahl && !(lrsf.isRaeuber())) {
					for(int k = 0; k < lrsf.getGrundstuecke().length; k++) {
						if(lrsf.getGrundstuecke()[k].getGebaeude() instanceof Siedlung) {
							lrsf.getGrundstuecke()[k].getGebaeude().getBesitzer().gebeRohstoffKarten(lrsf.getRohstoff().toArray());
						}
						if(lrsf.getGrundstuecke()[k].getGebaeude() instanceof Stadt) {
							lrsf.getGrundstuecke()[k].getGebaeude().getBesitzer().gebeRohstoffKarten(lrsf.getRohstoff().toArray());
							lrsf.getGrundstuecke()[k].getGebaeude().getBesitzer().gebeRohstoffKarten(lrsf.getRohstoff().toArray());
						}
					}
				}
			}
		}

		kannBauen();
		lc.sendSpielfeld();
		lc.sendSpielerList();

		logger.exiting(getClass().getName(), "aktion");
	}

	/**
	 * Diese Methode nimmt die Rohstoffe entgegen, die ein Spieler nach einer
	 * gewürfelten 7 abgeben muss. Besitzt der Spieler die gewählten Rohstoffe
	 * und stimmt ihre Anzahl, werden sie abgezogen; sonst wird er erneut
	 * zur Auswahl aufgefordert.
	 */
	@Override
	public void waehleAbzugebenRohstoff(int[] rst, int nochAuszuwaehlen, int spielerIndex) {

		logger.entering(getClass().getName(), "waehleAbzugebenRohstoff", new Object[] {rst, nochAuszuwaehlen, spielerIndex});

		if(!istGueltigerSpielerIndex(spielerIndex)
				|| spielerIndex >= lc.getLb().getRohstoffeAbzugebenList().size()) {
			logger.exiting(getClass().getName(), "waehleAbzugebenRohstoff");
			return;
		}

		int abzugeben = lc.getLb().getRohstoffeAbzugebenList().get(spielerIndex);

		boolean b = istGueltigeRohstoffauswahl(rst);
		for(int i = 0; b && i < rst.length; i++) {
			if(rst[i] > lc.getSpielerliste().get(spielerIndex).getRohstoffKarten()[i]) {
				b = false;
			}
		}

		//Überprüfung ob Anzahl an Rohstoffen korrekt ist.
		if(b) {
			int c = 0;
			for(int i = 0; i < rst.length; i++)
				c += rst[i];

			if(nochAuszuwaehlen == c && c == abzugeben) {

				lc.getSpielerliste().get(spielerIndex).nehmeRohstoffKarten(rst);
				//Listenplatz wird auf Null gesetzt, was bedeutet, dass der Spieler abgezogen hat
				lc.getLb().getRohstoffeAbzugebenList().set(spielerIndex, 0);
			} else {
				lc.sendWaehleAbzugebenRohstoff(spielerIndex, abzugeben);
			}
		} else {
			lc.sendWaehleAbzugebenRohstoff(spielerIndex, abzugeben);
		}

		kannBauen();
		lc.sendRundenStatus();
		lc.sendSpielerList();

		logger.exiting(getClass().getName(), "waehleAbzugebenRohstoff");
	}

	/**
	 * In dieser Methode wählt der aktuelle Spieler den Rohstoff für ein Monopol.
	 * Ist genau ein Rohstoff gewählt, erhält er diesen Rohstoff von allen Spielern;
	 * stimmt die Auswahl nicht, wird erneut zur Auswahl aufgefordert.
	 */
	@Override
	public void waehleMonopol(int[] rst, int nochAuszuwaehlen) {

		logger.entering(getClass().getName(), "waehleMonopol", new Object[] {rst, nochAuszuwaehlen});

		int c = 0;
		int type = -1;
		int cTemp = 0;
		int[] temp = new int[5];
		boolean gueltig = istGueltigeRohstoffauswahl(rst)
				&& nochAuszuwaehlen == lc.getLb().getMonopolNochZuWaehlen();

		//Überpruefen ob nur ein Rohstoff gewählt wurde.
		for(int i = 0; gueltig && i < rst.length; i++) {
			if(rst[i] != 0) {
				c++;
				type = i;
			}
		}

		if(gueltig && nochAuszuwaehlen == c) {

			//besagter Rohstoff wird von allen Spielern gesammelt und dem Aktuellen Spieler gegeben
			if(c == 1) {
				for(int i = 0; i < lc.getSpielerliste().size(); i++) {

					cTemp = lc.getSpielerliste().get(i).getRohstoffKarten()[type];
					temp[type] = cTemp;
					lc.getSpielerliste().get(i).nehmeRohstoffKarten(temp);
					lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).gebeRohstoffKarten(temp);
				}
			}

			lc.getLb().setMonopolNochZuWaehlen(0);
		} else if(lc.getLb().getMonopolNochZuWaehlen() > 0) {
			lc.sendWaehleMonopol(lc.getLb().getMonopolNochZuWaehlen());
		}

		kannBauen();
		lc.sendRundenStatus();
		lc.sendSpielerList();

		logger.exiting(getClass().getName(), "waehleMonopol");

	}

	/**
	 * In dieser Methode erhält der aktuelle Spieler die gewählten Rohstoffe,
	 * sofern ihre Anzahl der noch auszuwählenden entspricht; sonst wird
	 * erneut zur Auswahl aufgefordert.
	 */
	@Override
	public void waehleRohstoff(int[] rst, int nochAuszuwaehlen) {

		logger.entering(getClass().getName(), "waehleRohstoff", new Object[] {rst, nochAuszuwaehlen});

		boolean gueltig = istGueltigeRohstoffauswahl(rst)
				&& nochAuszuwaehlen == lc.getLb().getRohstoffNochZuWaehlen();
		int c = 0;
		for(int i = 0; gueltig && i < rst.length; i++) {
			c += rst[i];
		}

		if(gueltig && nochAuszuwaehlen == c) {

			lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).gebeRohstoffKarten(rst);
			lc.getLb().setRohstoffNochZuWaehlen(0);
		} else if(lc.getLb().getRohstoffNochZuWaehlen() > 0) {
			lc.sendWaehleRohstoff(lc.getLb().getRohstoffNochZuWaehlen());
		}

		kannBauen();
		lc.sendRundenStatus();
		lc.sendSpielerList();

		logger.exiting(getClass().getName(), "waehleRohstoff");

	}

	/**
	 * In dieser Methode kann ein Spieler speziell einen Spiler wählen, der geklaut
	 * werden soll. Dabei anfragender Spieler erkannt. Bei Auswahl des
	 * Spieler wird der Rohstoff per Math.random() bestimmt und bei dem
	 * angefragten Spieler abgezogen. Anschliessend wird eine Statusmeldung angezeigt.
	 */
	@Override
	public void waehleSpieler(int beklaue) {

		logger.entering(getClass().getName(), "waehleSpieler", beklaue);

		if(!istGueltigerSpielerIndex(beklaue)) {
			logger.exiting(getClass().getName(), "waehleSpieler");
			return;
		}

		//Rohstoff wird per Zufall gewaehlt (0-4)
		int rst = (int)(lc.getSpielerliste().get(beklaue).getRohstoffKarten().length * Math.random());
		int[] rstBeklaue = lc.getSpielerliste().get(beklaue).getRohstoffKarten();

		//Überprüfung, ob Rohstoffkarten vorhanden sind
		if(rstBeklaue[0] != 0 || rstBeklaue[1] != 0 || rstBeklaue[2] != 0 || rstBeklaue[3] != 0 || rstBeklaue[4] != 0) {
			//Wenn ein solcher Rohstoff vorhanden ist...
			if(rstBeklaue[rst] != 0) {
				//... wird ein Rohstoff abgezogen ...
				rstBeklaue[rst]--;
				//... bei anfragendem Spieler gegeben ...
				int[] rstA = new int[5];
				rstA[rst] = 1;
				lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).gebeRohstoffKarten(rstA);

				//... und eine entsprechende Meldung angezeigt.
				String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.beklaue");
				String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
				String beklaueString = lc.getSpielerliste().get(beklaue).getName();
				s = s.replace("[spielerString]", spielerString);
				s = s.replace("[beklaueString]", beklaueString);
				for(int i = 0; i < lc.getSpielerliste().size(); i++) {
					if(i != beklaue && i != lc.getIndexAktuellerSpieler()) {
						lc.sendStatus(s, i);
					}
				}

				String sRst = "";
				if(rst == 0) {
					sRst = "Wolle";
				}
				if(rst == 1) {
					sRst = "Getreide";
				}
				if(rst == 2) {
					sRst = "Holz";
				}
				if(rst == 3) {
					sRst = "Lehm";
				}
				if(rst == 4) {
					sRst = "Erz";
				}
				sRst = " (" + sRst + ")";
				lc.sendStatus(s + sRst, beklaue);
				lc.sendStatus(s + sRst, lc.getIndexAktuellerSpieler());
			} else {
				waehleSpieler(beklaue);
			}
		}
		lc.getLb().setSpielerBeklaueList(new ArrayList<Integer>());
		kannBauen();
		lc.sendRundenStatus();
		lc.sendSpielerList();

		logger.exiting(getClass().getName(), "waehleSpieler");
	}

	/**
	 * Dieser Getter liefert das Wahrheitsattribut kannEntwicklungSpielen.
	 *
	 * @return kannEntwicklungSpielen
	 */
	@Override
	public boolean isKannEntwicklungSpielen() {

		logger.entering(getClass().getName(), "isKannEntwicklungBauen");

		logger.exiting(getClass().getName(), "isKannEntwicklungBauen", kannEntwicklungSpielen);

		return kannEntwicklungSpielen;
	}

	@Override
	public void setKannEntwicklungSpielen(boolean kannEntwicklungSpielen) {

		logger.entering(getClass().getName(), "setKannEntwicklungBauen", kannEntwicklungSpielen);

		this.kannEntwicklungSpielen = kannEntwicklungSpielen;

		logger.exiting(getClass().getName(), "setKannEntwicklungBauen");
	}

	/**
	 * In dieser Methode können Bankhandel ausgeführt werden.
	 */
	@Override
	public void bankhandel(int[] geben, int[] wollen, int anbieter) {

		logger.entering(getClass().getName(), "bankhandel", new Object[] {geben, wollen, anbieter});

		if(lc.isCheat()) {	//Cheat aktiv
			int c = 0;

			for(int i = 0; i < geben.length; i++) {
				if(geben[i] != 0) {
					c -= geben[i];
				}
				if(wollen[i] != 0) {
					c += wollen[i];
				}
			}

			//Damit nicht mehr Rohstoffe abgezogen werden als vorhanden sind
			for(int i = 0; i < geben.length; i++) {
				if(geben[i] > lc.getSpielerliste().get(anbieter).getRohstoffKarten()[i]) {
					geben[i] = lc.getSpielerliste().get(anbieter).getRohstoffKarten()[i];
				}
			}

			String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.handelCheat");
			String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
			s = s.replace("[spielerString]", spielerString);
			s = s.replace("[rstString]", String.valueOf(c));

			lc.sendStatus(s);

			lc.getSpielerliste().get(anbieter).nehmeRohstoffKarten(geben);
			lc.getSpielerliste().get(anbieter).gebeRohstoffKarten(wollen);
		} else {	//kein Cheat
			//Anzahl von "geben" und "wollen" müssen 1 sein
			int cA = 0;
			int cB = 0;
			int cRstAtemp = 0;
			int cRstA = -1;
			int typeA = -1;
			int cRstB = -1;
			int typeB = -1;

			for(int i = 0; i < geben.length; i++) {
				if(geben[i] != 0) {
					cA++;
					cRstA = geben[i];
					typeA = i;
				}
				if(wollen[i] != 0) {
					cB++;
					cRstB = wollen[i];
					typeB = i;
				}
			}

			if(cA == 1 && cB == 1 && cRstB == 1) {
				//Überpruefung, ob Hafen besitzt dem angebotenen Rohstoff entspricht
				if((typeA == 0 && lc.getSpielerliste().get(anbieter).besitztHafen(new LandschaftHafenWolle())) ||
				   (typeA == 1 && lc.getSpielerliste().get(anbieter).besitztHafen(new LandschaftHafenGetreide())) ||
				   (typeA == 2 && lc.getSpielerliste().get(anbieter).besitztHafen(new LandschaftHafenHolz())) ||
				   (typeA == 3 && lc.getSpielerliste().get(anbieter).besitztHafen(new LandschaftHafenLehm())) ||
				   (typeA == 4 && lc.getSpielerliste().get(anbieter).besitztHafen(new LandschaftHafenErz()))) {
					cRstAtemp = 2;		//spezieller Hafen
				} else if(lc.getSpielerliste().get(anbieter).besitztHafen(new LandschaftHafen3zu1())) {
					cRstAtemp = 3;		//allgemeiner Hafen
				} else {
					cRstAtemp = 4;		//kein Hafen
				}

				//Überpruefung ob Anzahl an Rohstoffen zu geben nicht die tatsächlichen übersteigt
				if(cRstAtemp <= cRstA) {
					int[] rstA = new int[5];
					rstA[typeA] = cRstAtemp;
					lc.getSpielerliste().get(anbieter).nehmeRohstoffKarten(rstA);
					int[] rstB = new int[5];
					rstB[typeB] = cRstB;
					lc.getSpielerliste().get(anbieter).gebeRohstoffKarten(rstB);

					//Hier wird dann die Meldung angezeigt
					String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.handelBank");
					String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
					s = s.replace("[spielerString]", spielerString);
					lc.sendStatus(s);
				} else {
					String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.handelnNichtMoeglich");
					lc.sendStatus(s, lc.getIndexAktuellerSpieler());
				}
			} else {
				String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.handelnNichtMoeglich");
				lc.sendStatus(s, lc.getIndexAktuellerSpieler());
			}
		}

		logger.exiting(getClass().getName(), "bankhandel");
	}

	private boolean istGueltigerSpielerIndex(int index) {
		return index >= 0 && index < lc.getSpielerliste().size();
	}

	private boolean istGueltigeRohstoffauswahl(int[] rst) {
		if(rst == null || rst.length > lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getRohstoffKarten().length) {
			return false;
		}
		for(int i = 0; i < rst.length; i++) {
			if(rst[i] < 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean ueberpruefeKannNaechster() {

		kannNaechster = false;

		boolean b = true;
		// Eine Liste fuer die ganze Schleife: der TimerRobber ersetzt sie, sobald alle abgegeben haben.
		ArrayList<Integer> abzugebenList = lc.getLb().getRohstoffeAbzugebenList();
		for(int i = 0; i < abzugebenList.size(); i++) {

			if(abzugebenList.get(i) != 0) {
				b = false;
			}
		}

		if(lc.getLb().getMonopolNochZuWaehlen() <= 0
			&& lc.getLb().getStrasseNochZuBauen() <= 0
			&& lc.getLb().getSiedlungNochZuBauen() <= 0
			&& lc.getLb().getStadtNochZuBauen() <= 0
			&& lc.getLb().getRohstoffNochZuWaehlen() <= 0
			&& lc.getLb().getRaeuberNochZuVersetzen() <= 0
			&& lc.getLb().getSpielerBeklaueList().size() <= 0
			&& b) {

			kannNaechster = true;

		}

		return kannNaechster;
	}
}
