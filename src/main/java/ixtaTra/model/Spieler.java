/*
 * Holds one player's game state: resource card counts, remaining building stock, development
 * cards, harbours, victory and special points, colour, name and two start houses. Most methods are
 * getters and setters that log entry and exit. The getters for arrays and lists hand out the live
 * objects, so callers that change them change the player. toString writes the state as one
 * space-separated line, and fromString reads that line back by walking it token by token and
 * counting label lengths, so the two must change together. Index, uid, harbours and start houses
 * are not in that line and keep a new player's defaults after fromString.
 */
package ixtaTra.model;

import java.awt.Color;
import java.rmi.server.UID;
import java.util.ArrayList;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.entwicklung.Entwicklung;
import ixtaTra.model.entwicklung.EntwicklungskarteBibliothek;
import ixtaTra.model.entwicklung.EntwicklungskarteErfindung;
import ixtaTra.model.entwicklung.EntwicklungskarteKathedrale;
import ixtaTra.model.entwicklung.EntwicklungskarteMarktplatz;
import ixtaTra.model.entwicklung.EntwicklungskarteMonopol;
import ixtaTra.model.entwicklung.EntwicklungskarteParlament;
import ixtaTra.model.entwicklung.EntwicklungskarteRitter;
import ixtaTra.model.entwicklung.EntwicklungskarteStrassenbau;
import ixtaTra.model.entwicklung.EntwicklungskarteUniversitaet;
import ixtaTra.model.landschaft.LandschaftHafen;
import ixtaTra.model.landschaft.LandschaftLand;
import ixtaTra.model.spielfeld.Knoten;

/**
 * 
 * Definiert einen Spieler.
 *
 */
public class Spieler
{
	/**
	 * Five resource counts, indexed 0 to 4. The add and remove loops index this array by the
	 * argument's positions, so an argument longer than five throws ArrayIndexOutOfBoundsException.
	 */
	private int[] rohstoffKarten = new int[5];
	private String name = "noName";
	private int index;
	private UID uid;
	
	/**
	 * Starts as white. toString writes the colour's RGB int, which for white is -1, the same token
	 * it writes for a null colour.
	 */
	private Color farbe = Color.white;

	/**
	 * Live list handed out by getEntwicklungskarten. fromString fills it through that getter.
	 */
	private ArrayList<Entwicklung> entwicklungskarten = new ArrayList<Entwicklung>();

	/**
	 * Filled by callers through getHaefen. besitztHafen searches it by runtime class.
	 */
	private ArrayList<LandschaftHafen> haefen = new ArrayList<LandschaftHafen>();

	/**
	 * Uses the logger named after ApplicationController rather than this class, so the entering
	 * and exiting records fall under that logger's level and handlers.
	 */
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	// Infrastruktur
	private int[] infrastruktur;
	/**
	 * Starting stock per building kind: index 0 roads, 1 settlements, 2 cities. The current stock
	 * in infrastruktur is a separate copy, so spending from it leaves these values intact.
	 */
	private int[] anfangsinfrastruktur = new int[3];

	private int siegpunkte = 0;
	/**
	 * Counts deductions as a non-positive number, because dekrementSiegpunkteAbgezogen lowers it
	 * together with siegpunkte.
	 */
	private int siegpunkteAbgezogen = 0;
	private int sichtbareSiegpunkte = 0;

	// Sonderpunkte
	private int ritterpunkte = 0;
	private int max_strassenlaenge = 0;
	/**
	 * Written by both setSonderkarteRittermacht and setHatGroessteRittermacht, which set the same
	 * field.
	 */
	private boolean hatGroessteRittermacht = false;
	/**
	 * Written by both setSonderkarteStrasse and setHatLaengsteStrasse, which set the same field.
	 */
	private boolean hatLaengsteStrasse = false;

	/**
	 * Filled in order by setStartHaus: the first non-null call goes to hausA, and every later one
	 * goes to hausB.
	 */
	private Knoten hausA = null;
	private Knoten hausB = null;

	/**
	 * Standardkonstruktor über Attribute
	 */
	public Spieler()
	{
		logger.entering(getClass().getName(), "Spieler");

		// anfangs infrastruktur
		anfangsinfrastruktur[0] = 15; // strassen
		anfangsinfrastruktur[1] = 6; // siedlungen
		anfangsinfrastruktur[2] = 4; // staedte

		// Every new player starts with this hand, including the one fromString creates before
		// parsing; fromString then overwrites all five counts in place.
		rohstoffKarten[0] = 2;
		rohstoffKarten[1] = 2;
		rohstoffKarten[2] = 4;
		rohstoffKarten[3] = 4;
		rohstoffKarten[4] = 0;

		// Copied, not shared, so building from infrastruktur never changes the starting values.
		// setAnfangsinfrastruktur makes the same copy.
		infrastruktur = anfangsinfrastruktur.clone();

		logger.exiting(getClass().getName(), "Spieler");
	}

	/**
	 * Returns the live list, so adding to it adds cards to this player; fromString relies on that.
	 */
	public ArrayList<Entwicklung> getEntwicklungskarten()
	{
		logger.entering(getClass().getName(), "getEntwicklungskarten");
		logger.exiting(getClass().getName(), "getEntwicklungskarten", entwicklungskarten);
		return entwicklungskarten;
	}

	/**
	 * Setzt die entwicklungskarten
	 * @param entwicklungskarten
	 */
	public void setEntwicklungskarten(ArrayList<Entwicklung> entwicklungskarten)
	{
		logger.entering(getClass().getName(), "setEntwicklungskarten", entwicklungskarten);

		// Stores the caller's list itself, so later changes the caller makes show up here.
		this.entwicklungskarten = entwicklungskarten;

		logger.exiting(getClass().getName(), "setEntwicklungskarten");
	}

	/**
	 * Setzt die sichtbaren Siegpunkte
	 * @param sichtbareSiegpunkte
	 */
	public void setSichtbareSiegpunkte(int sichtbareSiegpunkte)
	{
		logger.entering(getClass().getName(), "setSichtbareSiegpunkte", sichtbareSiegpunkte);

		this.sichtbareSiegpunkte = sichtbareSiegpunkte;

		logger.exiting(getClass().getName(), "setSichtbareSiegpunkte");
	}

	/**
	 * Spieler bekommt Rohstoffkarten dazu
	 * @param rst 
	 */
	public void gebeRohstoffKarten(int[] rst)
	{
		logger.entering(getClass().getName(), "gebeRohstoffKarten", rst);

		// Adds position by position over rst's length only. A shorter array changes just the
		// leading counts: {1,0,2} on a fresh hand of 2,2,4,4,0 gives 3,2,6,4,0.
		for (int i = 0; i < rst.length; i++)
		{
			rohstoffKarten[i] += rst[i];
		}

		logger.exiting(getClass().getName(), "gebeRohstoffKarten");
	}

	/**
	* Spieler gibt Rohstoffkarten ab
	* @param rst 
	*/
	public void nehmeRohstoffKarten(int[] rst)
	{
		logger.entering(getClass().getName(), "nehmeRohstoffKarten", rst);

		// Subtracts position by position and does not hold counts at zero, so the caller must
		// check first that the player holds enough. For example, {1,1} taken from 2,2,4,4,0 leaves
		// 1,1,4,4,0.
		for (int i = 0; i < rst.length; i++)
		{
			rohstoffKarten[i] -= rst[i];
		}

		logger.exiting(getClass().getName(), "nehmeRohstoffKarten");
	}

	/**
	 * Setzt die Farbe
	 * @param farbe
	 */
	public void setFarbe(Color farbe)
	{
		logger.entering(getClass().getName(), "setFarbe", farbe);

		this.farbe = farbe;

		logger.exiting(getClass().getName(), "setFarbe");
	}

	/**
	 * Gibt die Farbe zurück
	 * @return farbe
	 */
	public Color getFarbe()
	{
		logger.entering(getClass().getName(), "getFarbe");
		logger.exiting(getClass().getName(), "getFarbe", farbe);
		return farbe;
	}

	/**
	 * Gibt die Infrastruktur zurück
	 * @return infrastruktur
	 */
	public int[] getInfrastruktur()
	{
		// Returns the live current-stock array; fromString writes the parsed stock straight into
		// it.
		logger.entering(getClass().getName(), "getInfrastruktur");
		logger.exiting(getClass().getName(), "getInfrastruktur", infrastruktur);
		return infrastruktur;
	}

	/**
	 * Gibt die Anfangs Infrastruktur zurück
	 * @return anfangsinfrastruktur
	 */
	public int[] getAnfangsInfrastruktur()
	{
		// Returns the live starting array, not a copy.
		logger.entering(getClass().getName(), "getAnfangsInfrastruktur");
		logger.exiting(getClass().getName(), "getAnfangsInfrastruktur", anfangsinfrastruktur);
		return anfangsinfrastruktur;
	}

	/**
	 * Gibt die Siegpunkte zurück
	 * @return siegpunkte
	 */
	public int getSiegpunkte()
	{
		logger.entering(getClass().getName(), "getSiegpunkte");
		logger.exiting(getClass().getName(), "getSiegpunkte", siegpunkte);
		return siegpunkte;
	}


	/** 
	 * Setzt Rittermacht
	 * @param newVar
	 */
	public void setRitterpunkte(int newVar)
	{
		logger.entering(getClass().getName(), "setRitterpunkte", newVar);

		ritterpunkte = newVar;

		logger.exiting(getClass().getName(), "setRitterpunkte");
	}

	/**
	 * Gibt Rittermacht zurück
	 * @return ritterpunkte
	 */
	public int getRitterpunkte()
	{
		logger.entering(getClass().getName(), "getRitterpunkte");
		logger.exiting(getClass().getName(), "getRitterpunkte", ritterpunkte);
		return ritterpunkte;
	}

	/**
	 * Setzt die maximale Strassenlänge
	 * @param newVar
	 */
	public void setMax_strassenlaenge(int newVar)
	{
		logger.entering(getClass().getName(), "setMax_strassenlaenge", newVar);

		max_strassenlaenge = newVar;

		logger.exiting(getClass().getName(), "setMax_strassenlaenge");
	}

	/**
	 * Gibt die maximale Strassenlänge zurück
	 * @return max_strassenlaenge;
	 */
	public int getMax_strassenlaenge()
	{
		logger.entering(getClass().getName(), "getMax_strassenlaenge");
		logger.exiting(getClass().getName(), "getMax_strassenlaenge", max_strassenlaenge);
		return max_strassenlaenge;
	}

	/**
	 * Gibt die Rohstoffkarten des Spielers zurück
	 * @return rohstoffkarten
	 */
	public int[] getRohstoffKarten()
	{
		// Returns the live array; fromString writes the parsed counts into it in place.
		logger.entering(getClass().getName(), "getRohstoffKarten");
		logger.exiting(getClass().getName(), "getRohstoffKarten", rohstoffKarten);
		return rohstoffKarten;
	}

	/**
	 * Gibt den Namen zurück
	 * @return name
	 */
	public String getName()
	{
		logger.entering(getClass().getName(), "getName");
		logger.exiting(getClass().getName(), "getName", name);
		return name;
	}

	/**
	 * Setzt den Namen
	 * @param name
	 */
	public void setName(String name)
	{
		logger.entering(getClass().getName(), "setName", name);

		this.name = name;

		logger.exiting(getClass().getName(), "setName");
	}

	/**
	 * Setzt Sonderkarte Strasse
	 * @param newVar
	 */
	public void setSonderkarteStrasse(boolean newVar)
	{
		logger.entering(getClass().getName(), "setSonderkarteStrasse", newVar);

		hatLaengsteStrasse = newVar;

		logger.exiting(getClass().getName(), "setSonderkarteStrasse");
	}

	/**
	 * Setzt Sonderkarte Rittermacht
	 * @param newVar
	 */
	public void setSonderkarteRittermacht(boolean newVar)
	{
		logger.entering(getClass().getName(), "setSonderkarteRittermacht", newVar);

		hatGroessteRittermacht = newVar;

		logger.exiting(getClass().getName(), "setSonderkarteRittermacht");
	}

	/**
	 * Versetzt den Raeuber
	 * @return null
	 */
	public LandschaftLand versetzeRaeuber()
	{
		logger.entering(getClass().getName(), "versetzeRaeuber");
		logger.exiting(getClass().getName(), "versetzeRaeuber", null);
		return null;
	}

	/**
	 * Gibt das erste Haus des Spielers zurück
	 * @return hausA
	 */
	public Knoten getHausA()
	{

		logger.entering(getClass().getName(), "getHausA");
		logger.exiting(getClass().getName(), "getHausA", hausA);
		return hausA;
	}

	/**
	 * Setzt die Siegpunkte
	 * @param siegpunkte
	 */
	public void setSiegpunkte(int siegpunkte)
	{
		logger.entering(getClass().getName(), "setSiegpunkte", siegpunkte);

		this.siegpunkte = siegpunkte;

		logger.exiting(getClass().getName(), "setSiegpunkte");
	}

	/**
	 * Gibt das zweite Haus des Spielers zurück
	 * @return hausB
	 */
	public Knoten getHausB()
	{
		logger.entering(getClass().getName(), "getHausB");
		logger.exiting(getClass().getName(), "getHausB", hausB);
		return hausB;
	}

	/**
	 * Setzt ein Starthaus
	 * @param haus
	 */
	public void setStartHaus(Knoten haus)
	{
		logger.entering(getClass().getName(), "setStartHaus", haus);

		// A null hausA means no start house yet. Once hausA is set, each further call replaces
		// hausB, so a third call overwrites the second house.
		if (hausA == null)
		{
			hausA = haus;
		}
		else
		{
			hausB = haus;
		}

		logger.exiting(getClass().getName(), "setStartHaus");
	}

	/**
	 * Gibt die sichtbaren Siegpunkte zurück
	 * @return sichtbareSiegpunkte
	 */
	public int getSichtbareSiegpunkte()
	{
		logger.entering(getClass().getName(), "getSichtbareSiegpunkte");
		logger.exiting(getClass().getName(), "getSichtbareSiegpunkte", sichtbareSiegpunkte);
		return sichtbareSiegpunkte;
	}

	/**
	 * Setzt die Infrastruktur
	 * @param infrastruktur
	 */
	public void setInfrastruktur(int[] infrastruktur)
	{
		logger.entering(getClass().getName(), "setInfrastruktur", infrastruktur);

		// Replaces the current stock array itself; anfangsinfrastruktur is left unchanged.
		this.infrastruktur = infrastruktur;

		logger.exiting(getClass().getName(), "setInfrastruktur");
	}

	/**
	 * Setzt die Rohstoffkarten
	 * @param rohstoffKarten
	 */
	public void setRohstoffKarten(int[] rohstoffKarten)
	{
		logger.entering(getClass().getName(), "setRohstoffKarten", rohstoffKarten);

		// Stores the given array. The add and remove methods, toString and fromString index it
		// like the default five-entry array.
		this.rohstoffKarten = rohstoffKarten;

		logger.exiting(getClass().getName(), "setRohstoffKarten");
	}

	/**
	 * Gibt zurück ob der Spieler die größte Rittermacht besitzt
	 * @return hatGroessteRittermacht
	 */
	public boolean isHatGroessteRittermacht()
	{
		logger.entering(getClass().getName(), "isHatGroessteRittermacht");
		logger.exiting(getClass().getName(), "isHatGroessteRittermacht", hatGroessteRittermacht);
		return hatGroessteRittermacht;
	}

	/**
	 * Setzt ob der Spieler die größte Rittermacht besitzen soll
	 * @param hatGroessteRittermacht
	 */
	public void setHatGroessteRittermacht(boolean hatGroessteRittermacht)
	{
		logger.entering(getClass().getName(), "setHatGroessteRittermacht", hatGroessteRittermacht);

		this.hatGroessteRittermacht = hatGroessteRittermacht;

		logger.exiting(getClass().getName(), "setHatGroessteRittermacht");
	}

	/**
	 * Gibt zurück ob der Spieler die längste Strasse besitzt
	 * @return hatLaengsteStrasse
	 */
	public boolean isHatLaengsteStrasse()
	{
		logger.entering(getClass().getName(), "isHatLaengsteStrasse");
		logger.exiting(getClass().getName(), "isHatLaengsteStrasse", hatLaengsteStrasse);
		return hatLaengsteStrasse;
	}

	/**
	 * Setzt ob der Spieler die längste Strasse besitzen soll 
	 * @param hatLaengsteStrasse
	 */
	public void setHatLaengsteStrasse(boolean hatLaengsteStrasse)
	{
		logger.entering(getClass().getName(), "setHatLaengsteStrasse", hatLaengsteStrasse);

		this.hatLaengsteStrasse = hatLaengsteStrasse;

		logger.exiting(getClass().getName(), "setHatLaengsteStrasse");
	}

	/**
	 * Gibt den Index des Spielers zurück
	 * @return index;
	 */
	public int getIndex()
	{
		logger.entering(getClass().getName(), "getIndex");
		logger.exiting(getClass().getName(), "getIndex", index);
		return index;
	}

	/**
	 * Setzt den Index des Spielers
	 * @param index
	 */
	public void setIndex(int index)
	{
		logger.entering(getClass().getName(), "setIndex", index);

		this.index = index;

		logger.exiting(getClass().getName(), "setIndex");
	}


	public int[] getAnfangsinfrastruktur()
	{

		logger.entering(getClass().getName(), "getAnfangsinfrastruktur");
		logger.exiting(getClass().getName(), "getAnfangsinfrastruktur", anfangsinfrastruktur);
		return anfangsinfrastruktur;
	}

	/**
	 * Setzt die Anfangsinfrastruktur
	 * @param anfangsinfrastruktur
	 */
	public void setAnfangsinfrastruktur(int[] anfangsinfrastruktur)
	{
		logger.entering(getClass().getName(), "setAnfangsinfrastruktur", anfangsinfrastruktur);

		// Keeps the given array as the starting stock and resets the current stock to a fresh copy
		// of it, so any buildings already spent are forgotten.
		this.anfangsinfrastruktur = anfangsinfrastruktur;
		this.infrastruktur = anfangsinfrastruktur.clone();

		logger.exiting(getClass().getName(), "setAnfangsinfrastruktur");
	}

	/**
	 * Gibt die besessenen Häfen zurück
	 * @return haefen
	 */
	public ArrayList<LandschaftHafen> getHaefen()
	{
		logger.entering(getClass().getName(), "getHaefen");
		logger.exiting(getClass().getName(), "getHaefen", haefen);
		return haefen;
	}

	/**
	 * Prüft, ob der Spieler einen Hafen derselben Art besitzt
	 * @param h
	 */
	public boolean besitztHafen(LandschaftHafen h)
	{
		logger.entering(getClass().getName(), "besitztHafen", h);

		// Harbours count as the same kind when their runtime classes are equal. With an empty list
		// the loop never runs and false comes back without reading h; otherwise a null h throws
		// NullPointerException.
		for (int i = 0; i < haefen.size(); i++)
		{
			if (haefen.get(i).getClass().equals(h.getClass()))
			{
				logger.exiting(getClass().getName(), "besitztHafen", true);
				return true;
			}
		}

		logger.exiting(getClass().getName(), "besitztHafen", false);
		return false;

	}

	/**
	 * Parst den Spieler nach String
	 * @return s
	 */
	@Override
	public String toString()
	{
		logger.entering(getClass().getName(), "toString");

		String si = "";
		String sr = "";
		String se = "";
		String sc = "-1";

		// Each value is prefixed by a space, so every label ends in ':' and its values follow. A
		// fresh player gives ' Infrastruktur: 15 6 4 Rohstoffe: 2 2 4 4 0 Entwicklungen:'.
		for (int i = 0; i < infrastruktur.length; i++)
		{
			si += " " + infrastruktur[i];
		}
		for (int i = 0; i < rohstoffKarten.length; i++)
		{
			sr += " " + rohstoffKarten[i];
		}
		for (int i = 0; i < entwicklungskarten.size(); i++)
		{
			// Each card becomes two tokens: the card's own string and its playable flag.
			// fromString reads them back as a pair.
			se += " " + entwicklungskarten.get(i) + " " + entwicklungskarten.get(i).isSpielbar();
		}
		if(farbe != null){
			// getRGB includes the alpha byte, so opaque white is -1 and every opaque colour comes
			// out negative.
			sc = String.valueOf((farbe.getRGB()));
		}

		// fromString counts characters against this field order and the fixed labels ' Ritter: '
		// and ' Strasse: '. A fresh player named Rot gives 'Spieler: Rot -1 0 0 Ritter: 0 false
		// Strasse: 0 false Infrastruktur: 15 6 4 Rohstoffe: 2 2 4 4 0 Entwicklungen:'.
		String s = "Spieler: " + name + " " + sc + " " + siegpunkte + " " + sichtbareSiegpunkte + " Ritter: "
				+ ritterpunkte + " " + hatGroessteRittermacht + " Strasse: " + max_strassenlaenge + " "
				+ hatLaengsteStrasse + " Infrastruktur:" + si + " Rohstoffe:" + sr + " Entwicklungen:" + se;
		logger.exiting(getClass().getName(), "toString", s);
		return s;
	}

	/**
	 * Erzeugt einen Spieler aus der String-Darstellung von toString()
	 * @param s
	 * @return spieler
	 */
	public static Spieler fromString(String s)
	{
		Spieler spieler = new Spieler();
		// Skips the nine characters of 'Spieler: '.
		String sRest = s.substring(9, s.length());
		// The name may contain spaces. It ends before the colour and the two scores, the three
		// tokens ahead of " Ritter: ".
		String sKopf = sRest.substring(0, sRest.lastIndexOf(" Ritter: "));
		// Finds the third space from the end of the head, which is the one just after the name.
		// For 'Rot B -1 3 2' the last three spaces sit at 10, 8 and 5, so the name is 'Rot B'.
		int iNameEnde = sKopf.lastIndexOf(" ", sKopf.lastIndexOf(" ", sKopf.lastIndexOf(" ") - 1) - 1);
		String sTemp = sRest.substring(0, iNameEnde);

		spieler.setName(sTemp);
		sRest = sRest.substring(iNameEnde + 1, sRest.length()); // Spielername überspringen
		sTemp = sRest.substring(0, sRest.indexOf(" "));
		// Color.getColor falls back to an opaque colour from the parsed value's low 24 bits when
		// the named system property gives none, so the alpha byte is not restored.
		Color c = Color.getColor("", Integer.valueOf(sTemp)); // Farbe
		spieler.setFarbe(c);
		sRest = sRest.substring(sRest.indexOf(" ") + 1, sRest.length()); // Farbe überspringen
		sTemp = sRest.substring(0, sRest.indexOf(" "));
		spieler.setSiegpunkte(Integer.valueOf(sTemp)); // Siegpunkte
		sRest = sRest.substring(sRest.indexOf(" ") + 1, sRest.length()); // Siegpunkte überspringen
		sTemp = sRest.substring(0, sRest.indexOf(" "));
		spieler.setSichtbareSiegpunkte(Integer.valueOf(sTemp)); // sichtbareSiegpunkte
		// Adding 9 jumps over ' Ritter: ', which is nine characters, and lands on the knight
		// count.
		sRest = sRest.substring(sRest.indexOf(" ") + 9, sRest.length()); // sichtbareSiegpunkte überspringen
		sTemp = sRest.substring(0, sRest.indexOf(" "));
		spieler.setRitterpunkte(Integer.valueOf(sTemp)); // Ritter
		sRest = sRest.substring(sRest.indexOf(" ") + 1, sRest.length()); // Ritter überspringen
		sTemp = sRest.substring(0, sRest.indexOf(" "));
		// Any token other than 'false' is read as true.
		if (sTemp.equals("false"))
		{
			spieler.setHatGroessteRittermacht(false);
		}
		else
		{
			spieler.setHatGroessteRittermacht(true);
		}
		// Adding 10 jumps over ' Strasse: ', which is ten characters.
		sRest = sRest.substring(sRest.indexOf(" ") + 10, sRest.length()); // isHatGroessteRittermacht überspringen
		sTemp = sRest.substring(0, sRest.indexOf(" "));
		spieler.setMax_strassenlaenge(Integer.valueOf(sTemp));
		sRest = sRest.substring(sRest.indexOf(" ") + 1, sRest.length()); // Strasse überspringen
		sTemp = sRest.substring(0, sRest.indexOf(" "));
		if (sTemp.equals("false"))
		{
			spieler.setHatLaengsteStrasse(false);
		}
		else
		{
			spieler.setHatLaengsteStrasse(true);
		}
		// Adding 3 only needs to land inside the word 'Infrastruktur:'. From 'false Infrastruktur:
		// 15' it lands at 'frastruktur: 15', and the loop below skips to the next space before
		// reading 15.
		sRest = sRest.substring(sRest.indexOf(" ") + 3, sRest.length()); // isHatLaengsteStrasse überspringen, ":"

		// Each round drops everything up to and including the next space, then reads the token
		// before the following space into the live infrastruktur array.
		for (int a = 0; a < 3; a++)
		{
			sRest = sRest.substring(sRest.indexOf(" ") + 1, sRest.length());
			sTemp = sRest.substring(0, sRest.length());
			sTemp = sRest.substring(0, sRest.indexOf(" "));
			spieler.getInfrastruktur()[a] = Integer.valueOf(sTemp);
		}
		// Same step as above: from '4 Rohstoffe: ...' adding 3 lands inside 'Rohstoffe:', and the
		// next loop skips past it.
		sRest = sRest.substring(sRest.indexOf(" ") + 3, sRest.length()); // " Rohstoffe:"

		for (int a = 0; a < 5; a++)
		{
			sRest = sRest.substring(sRest.indexOf(" ") + 1, sRest.length());
			sTemp = sRest.substring(0, sRest.indexOf(" "));
			spieler.getRohstoffKarten()[a] = Integer.valueOf(sTemp);
		}
		// Leaves sRest starting at 'Entwicklungen:', while sTemp still holds the last resource
		// count.
		sRest = sRest.substring(sRest.indexOf(" ") + 1, sRest.length()); // "Entwicklungen:"

		// The loop stops once the last token is both sRest and sTemp. With no cards, sRest is just
		// 'Entwicklungen:', both lookups take the whole string, nothing is added, and one round
		// ends it. 'Entwicklungen: X true Y false' takes two rounds and ends with sRest and sTemp
		// both 'false'.
		while (!sRest.equals(sTemp))
		{
			// Moves to the card name. On the last token no space is left, so the whole remainder
			// is taken.
			sRest = sRest.substring(sRest.indexOf(" ") + 1, sRest.length());
			// entwicklungskarte
			if (sRest.indexOf(" ") == -1)
			{
				sTemp = sRest.substring(0, sRest.length());
			}
			else
			{
				sTemp = sRest.substring(0, sRest.indexOf(" "));
			}

			// The name token is compared with the simple class names of the nine card types below,
			// and at most one matches.
			Entwicklung e = null;

			if (sTemp.equals("EntwicklungskarteBibliothek"))
			{
				e = new EntwicklungskarteBibliothek();
			}
			if (sTemp.equals("EntwicklungskarteErfindung"))
			{
				e = new EntwicklungskarteErfindung();
			}
			if (sTemp.equals("EntwicklungskarteKathedrale"))
			{
				e = new EntwicklungskarteKathedrale();
			}
			if (sTemp.equals("EntwicklungskarteMarktplatz"))
			{
				e = new EntwicklungskarteMarktplatz();
			}
			if (sTemp.equals("EntwicklungskarteMonopol"))
			{
				e = new EntwicklungskarteMonopol();
			}
			if (sTemp.equals("EntwicklungskarteParlament"))
			{
				e = new EntwicklungskarteParlament();
			}
			if (sTemp.equals("EntwicklungskarteStrassenbau"))
			{
				e = new EntwicklungskarteStrassenbau();
			}
			if (sTemp.equals("EntwicklungskarteUniversitaet"))
			{
				e = new EntwicklungskarteUniversitaet();
			}
			if (sTemp.equals("EntwicklungskarteRitter"))
			{
				e = new EntwicklungskarteRitter();
			}
			// Moves to the second token of the pair, which is the playable flag.
			sRest = sRest.substring(sRest.indexOf(" ") + 1, sRest.length());
			if (sRest.indexOf(" ") == -1)
			{
				sTemp = sRest.substring(0, sRest.length());
			}
			else
			{
				sTemp = sRest.substring(0, sRest.indexOf(" "));
			}
			if (sTemp.equals("true"))
			{
				e.setSpielbar(true);
			}
			else if (sTemp.equals("false"))
			{
				e.setSpielbar(false);
			}
			if (e != null)
				spieler.getEntwicklungskarten().add(e);
		}

		return spieler;
	}

	/**
	 * Setzt die uid
	 * @param uid
	 */
	public void setUid(UID uid)
	{
		logger.entering(getClass().getName(), "setUid", uid);
		this.uid = uid;
		logger.exiting(getClass().getName(), "setUid");
	}

	/**
	 * Gibt die uid zurück
	 * @return uid
	 */
	public UID getUid()
	{
		logger.entering(getClass().getName(), "getUid");
		logger.exiting(getClass().getName(), "getUid", uid);
		return uid;
	}

	/**
	 * Gibt abgezogene Siegpunkte zurück
	 * @return siegpunkteAbgezogen
	 */
	public int getSiegpunkteAbgezogen()
	{
		return siegpunkteAbgezogen;
	}

	/**
	 * Dekrementiert abgezogene Siegpunkte um 1, wenn möglich, also solange der Spieler noch
	 * Siegpunkte hat; diese sinken mit.
	 */
	public void dekrementSiegpunkteAbgezogen()
	{
		// Acts only while siegpunkte is positive. From 3 points, two calls give siegpunkte 1 and
		// siegpunkteAbgezogen -2; at 0 nothing changes.
		if (siegpunkte > 0)
		{
			siegpunkte--;
			siegpunkteAbgezogen--;
		}
	}

}
