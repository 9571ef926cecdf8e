package ixtaTra.model.infrastruktur;

import java.awt.Color;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;

/**
 * @see Gebaeude
 */
public class Stadt extends Gebaeude
{
	/**
	 * Klassenvariable (zur Stadt) - Baukosten, je Element die benoetigte Anzahl eines Rohstoffs.
	 */
	private static int[] baukosten = {0,2,0,0,3};
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Standard-Konstruktor.
	 * @see Gebaeude#Gebaeude()
	 */
	public Stadt(){
		logger.entering(getClass().getName(),"Stadt");
		logger.exiting(getClass().getName(),"Stadt");
	}
	
	/**
	 * Konstruktor, welcher die Uebergabe des Spielers erlaubt.
	 * @param spieler
	 */
	public Stadt( Spieler spieler){		
		super(spieler);
		logger.entering(getClass().getName(),"Stadt",spieler);
		logger.exiting(getClass().getName(),"Stadt");
	}

	/**
	 * Konstruktor um eine Farbe zu uebergeben.
	 * @param farbe
	 */
	public Stadt(Color farbe) {
		super(farbe);
		logger.entering(getClass().getName(),"Stadt",farbe);
		logger.exiting(getClass().getName(),"Stadt");

	}

	/**
	 * Liest das Rohstoff Array und gibt die Baukosten zurzueck.
	 * @see Stadt#baukosten
	 * @return int[]
	 */
	static public int[] getBaukosten() {
		// Hides Infrastruktur.getBaukosten, so Infrastruktur.setBaukosten never alters it. 2 at
		// index 1 plus 3 at index 4 makes five units. The shared array is returned without a copy.
		return baukosten;
	}


	/**
	 * Liefert eine String Repraesentation der Klasse
	 * @return String Repraesentation der Klasse
	 */
	@Override
	public String toString() {
		logger.entering(getClass().getName(),"toString");
		// Uses the same counter as Gebaeude, so a new city prints "Stadt 0".
		String s = "Stadt "+this.getcGebaeude();
		logger.exiting(getClass().getName(),"toString",s);
		return s;
	}


}
