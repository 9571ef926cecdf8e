package ixtaTra.model.infrastruktur;

import java.awt.Color;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;

/**
 * Prints with its own prefix but reuses the counter and fields of Gebaeude. Siedlung(Spieler)
 * leaves the surrounding landscapes null.
 */
public class Siedlung extends Gebaeude
{ /**
 * Klassenvariable (zur Siedlung) - Baukosten, je Element die benoetigte Anzahl eines Rohstoffs.
 */
private static int[] baukosten = {1,1,1,1,0}; // Baukosten fuer Siedlungen vordefiniert.
private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Standard-Konstruktor.
	 * @see Gebaeude#Gebaeude()
	 */
	public Siedlung(){
		logger.entering(getClass().getName(),"Siedlung");
		logger.exiting(getClass().getName(),"Siedlung");
	}
	
	/**
	 * Konstruktor, welcher die Uebergabe des Spielers erlaubt.
	 * @param spieler
	 */
	public Siedlung( Spieler spieler){
		super(spieler);
		logger.entering(getClass().getName(),"Siedlung",spieler);
		logger.exiting(getClass().getName(),"Siedlung");
	}

	/**
	 * Konstruktor um eine Farbe zu uebergeben.
	 * @param farbe
	 */
	public Siedlung(Color farbe) {
		super(farbe);
		logger.entering(getClass().getName(),"Siedlung",farbe);
		logger.exiting(getClass().getName(),"Siedlung");

	}

	/**
	 * Liefert die benoetigten Rohstoffenge zurueck.
	 * @return int[]
	 */
	static public int[] getBaukosten() {
		// Hides Infrastruktur.getBaukosten. One unit at each of indices 0 to 3 and none at index 4
		// makes four units in total. The shared array is returned without a copy.
		return baukosten;
	}

	/**
	 * Liefert die StringRepraesenation der Klasse und deren gespeicherten Parameter zurueck.
	 * @return String
	 */
	@Override
	public String toString() {
		logger.entering(getClass().getName(),"toString");
		String s = "Siedlung "+this.getcGebaeude();
		logger.exiting(getClass().getName(),"toString",s);
		return s;
	}
}
