/*
 * Models one board field as a coordinate triple inherited from SiedlerKoordinate, plus a slot
 * array of plot nodes and a probability value, and rebuilds concrete field subclasses from a
 * one-line text form. fromString reads the first space-separated token as the class name and the
 * second as an "(x,y,z)" coordinate. It then reads the next two tokens according to which of
 * LandschaftLand, LandschaftRohstoff or LandschaftHafen the new object is. Subclass toString
 * methods such as LandschaftErz's write tokens in the order fromString reads them back.
 */
package ixtaTra.model.landschaft;

import java.util.ArrayList;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.spielfeld.Knoten;
import ixtaTra.model.spielfeld.SiedlerKoordinate;
import ixtaTra.model.spielfeld.WuerfelNr;

/**
 * Mutterklasse für diverse Landschaftsklassen. Basisklasse fuer alle Felder des Spielbretts.
 * Merkt sich die Grundstuecke der Landschaft.
 */
public class Landschaft extends SiedlerKoordinate
{	
	/**
	 * Six slots that stay null until setGrundstuecke replaces the whole array with the caller's
	 * own array reference.
	 */
	private Knoten[] grundstuecke = new Knoten[6];
	/**
	 * Starts at 3, and no method shown here changes it.
	 */
	private int wahrscheinlichkeit = 3;
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Erzeugt eine Landschaft und uebergibt die reservierten Koordinaten.
	 * @see Landschaft#X
	 * @see Landschaft#Y
	 * @see Landschaft#Z
	 * @param x int Achse
	 * @param y int Achse
	 * @param z int Achse
	 */
	public Landschaft(int x, int y, int z) {
		super(x, y, z);
		logger.entering(getClass().getName(),"Landschaft", new Object[]{x,y,z});
		logger.exiting(getClass().getName(),"Landschaft");

	}

	/**
	 * Kontruktor
	 */
	public Landschaft() {

		logger.entering(getClass().getName(),"Landschaft");
		logger.exiting(getClass().getName(),"Landschaft");

	}

	/**
	 * Setzt fuer die Landschaft die Knotenpunkte fuer Grundstuecke.
	 * @param grundstuecke
	 */
	public void setGrundstuecke(Knoten[] grundstuecke) {
		logger.entering(getClass().getName(),"setGrundstuecke",grundstuecke);
		this.grundstuecke = grundstuecke;
		logger.exiting(getClass().getName(),"setGrundstuecke");

	}
	
	/**
	 * Gibt die Grundstuecke der Landschaft zurueck.
	 * @return Grundstuecke
	 */
	public Knoten[] getGrundstuecke(){
		logger.entering(getClass().getName(),"getGrundstuecke");
		logger.exiting(getClass().getName(),"getGrundstuecke",grundstuecke);
		return grundstuecke;		
	}

	/**
	 * Liefert die Wahrscheinlichkeit der Landschaft.
	 * @return int wahrscheinlichkeit
	 */
	public int getWahrscheinlichkeit() {
		logger.entering(getClass().getName(),"getWahrscheinlichkeit");
		logger.exiting(getClass().getName(),"getWahrscheinlichkeit",wahrscheinlichkeit);
		return this.wahrscheinlichkeit;
	};

	/**
	 * Gibt einen String mit der LandschaftsKoordinaten zurueck.
	 * @return String
	 */
	@Override
	public String toString() {
		logger.entering(getClass().getName(),"toString");
		String s = "Landschaft ("+X+","+Y+","+Z+")";
		logger.exiting(getClass().getName(),"toString",s);
		return s;

	}	

	/**
	 * Gibt immer einen leeren String zurueck.
	 * @return String
	 */
	public String getImage() {
		logger.entering(getClass().getName(),"getImage");
		String s = "";
		logger.exiting(getClass().getName(),"getImage",s);
		return s;

	};
	
	public static Landschaft fromString(String s) {
	
		String sTemp = "";
		// Without a space the whole string is the type token, so indexOf's -1 never reaches
		// substring as an end index.
		if (s.indexOf(" ") == -1) {
			sTemp = s.substring(0, s.length());
		}
		else {
			sTemp = s.substring(0, s.indexOf(" "));
		}
		// An unrecognised type token leaves l null, so the setKoordinate call below throws a
		// NullPointerException.
		Landschaft l = null;
		if (sTemp.equals("LandschaftErz")) {
			l = new LandschaftErz();
		}
		if (sTemp.equals("LandschaftGetreide")) {
			l = new LandschaftGetreide();
		}
		if (sTemp.equals("LandschaftHafen2zu1")) {
			l = new LandschaftHafen2zu1();
		}
		if (sTemp.equals("LandschaftHafen3zu1")) {
			l = new LandschaftHafen3zu1();
		}
		if (sTemp.equals("LandschaftHafenErz")) {
			l = new LandschaftHafenErz();
		}
		if (sTemp.equals("LandschaftHafenGetreide")) {
			l = new LandschaftHafenGetreide();
		}
		if (sTemp.equals("LandschaftHafenHolz")) {
			l = new LandschaftHafenHolz();
		}
		if (sTemp.equals("LandschaftHafenLehm")) {
			l = new LandschaftHafenLehm();
		}
		if (sTemp.equals("LandschaftHafenWolle")) {
			l = new LandschaftHafenWolle();
		}
		if (sTemp.equals("LandschaftHolz")) {
			l = new LandschaftHolz();
		}
		if (sTemp.equals("LandschaftLehm")) {
			l = new LandschaftLehm();
		}
		if (sTemp.equals("LandschaftWasserOhneHafen")) {
			l = new LandschaftWasserOhneHafen();
		}
		if (sTemp.equals("LandschaftWolle")) {
			l = new LandschaftWolle();
		}
		if (sTemp.equals("LandschaftWueste")) {
			l = new LandschaftWueste();
		}
		
		// If s has no space, indexOf gives -1, the start index becomes 0, and sRest is the whole
		// of s.
		String sRest = s.substring(s.indexOf(" ") + 1, s.length());
		
		if (sRest.indexOf(" ") == -1) {
			sTemp = sRest.substring(0, sRest.length());
		}
		else {
			sTemp = sRest.substring(0, sRest.indexOf(" "));
		}
		// The inner indexOf(",", first comma + 0) finds the first comma again, so x is the text
		// between "(" and that comma; for "(1,-2,1)" that is "1".
		int x = Integer.valueOf(sTemp.substring(sTemp.indexOf("(") + 1, sTemp.indexOf(",", sTemp.indexOf(",") + 0    )));
		// y runs from just after the first comma to the second comma found by searching from first
		// comma + 1; for "(1,-2,1)" that is substring(3,5), "-2".
		int y = Integer.valueOf(sTemp.substring(sTemp.indexOf(",", sTemp.indexOf(",")     + 0) + 1, sTemp.indexOf(",", sTemp.indexOf(",") + 1)));
		// z runs from after the second comma to ")"; for "(1,-2,1)" that is "1".
		int z = Integer.valueOf(sTemp.substring(sTemp.indexOf(",", sTemp.indexOf(",") + 1) + 1, sTemp.indexOf(")")));
		l.setKoordinate(x, y, z);
		
		// split[0] is the coordinate token again; for "(1,-2,1) false 8", split[1] is "false" and
		// split[2] is "8".
		String[] split = sRest.split(" ");
		// The three instanceof checks are independent, so an object of more than one of these
		// types gets each matching step.
		if (l instanceof LandschaftLand) {
			if (split[1].equalsIgnoreCase("true")) {
				((LandschaftLand) l).setRaeuber(true);
			}
		}
		if (l instanceof LandschaftRohstoff) {
			WuerfelNr wnr = new WuerfelNr(Integer.valueOf(split[2]));
			((LandschaftRohstoff) l).setWuerfelNr(wnr);
		}
		// Harbour lines carry two coordinate tokens where other fields carry a flag and a number,
		// and they are kept in that order in the list.
		if (l instanceof LandschaftHafen) {
			SiedlerKoordinate skA = SiedlerKoordinate.fromString(split[1]);
			SiedlerKoordinate skB = SiedlerKoordinate.fromString(split[2]);
			ArrayList<SiedlerKoordinate> sk = new ArrayList<SiedlerKoordinate>();
			sk.add(skA);
			sk.add(skB);
			((LandschaftHafen) l).setPunkte(sk);
		}
		
		return l;
		
	}
	
}
