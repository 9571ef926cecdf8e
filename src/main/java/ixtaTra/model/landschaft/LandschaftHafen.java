package ixtaTra.model.landschaft;

import java.util.ArrayList;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.spielfeld.SiedlerKoordinate;

/**
 * Kalsse fuer Landschaften, die Punktwerte (Hafen) besitzen.
 * @see LandschaftWasser
 */

public class LandschaftHafen extends LandschaftWasser
{
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	/**
	 * Starts empty. toString reads two entries, so with fewer than two points it throws
	 * IndexOutOfBoundsException.
	 */
	protected ArrayList<SiedlerKoordinate> punkte = new ArrayList<SiedlerKoordinate>();

	/**
	 * Konstruktor uebergibt X, Y, Z-Achse an .
	 * @see Landschaft#Landschaft(int, int, int)
	 * @param x Achse
	 * @param y Achse
	 * @param z Achse
	 */
	public LandschaftHafen(int x, int y, int z) {
		super(x, y, z);
		logger.entering(getClass().getName(),"LandschaftHafen", new Object[]{x,y,z});
		logger.exiting(getClass().getName(),"LandschaftHafen");
	}

	/**
	 * Kontruktor.
	 */
	public LandschaftHafen() {
		logger.entering(getClass().getName(),"LandschaftHafen");
		logger.exiting(getClass().getName(),"LandschaftHafen");
	}

	/**
	 * Uebernimmt ArrayList von SiedlerKoordinate.
	 */
	public ArrayList<SiedlerKoordinate> getPunkte() {

		return punkte;
	}

	/**
	 * Setzt die Punkte.
	 * @param punkte Liste mit SiedlerKoordinate
	 */
	public void setPunkte(ArrayList<SiedlerKoordinate> punkte) {
		// Keeps the caller's list itself, and getPunkte hands out that same list, so changes made
		// on either side show up here.
		this.punkte = punkte;
	}

	/**
	 * Liefert eine StringRepraesenation der Klasse.
	 * @return String
	 */
	@Override
	public String toString(){
		logger.entering(getClass().getName(),"toString");
		// The two point tokens end up at split[1] and split[2] in Landschaft.fromString.
		String s =  "LandschaftWasserMitHafen ("+X+","+Y+","+Z+")"+" "+this.punkte.get(0).getKoordinatenString()+" "+this.punkte.get(1).getKoordinatenString();
		logger.exiting(getClass().getName(),"toString",s);
		return s;
	}

	@Override
	public String getImage() {
		logger.entering(getClass().getName(),"getImage");
		// The harbour is drawn with the plain water image key.
		String l = "gui.spielfeld.wasser";
		logger.exiting(getClass().getName(),"getImage",l);
		return l;
	}

}
