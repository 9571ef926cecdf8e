package ixtaTra.model.infrastruktur;

import java.awt.Color;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;
import ixtaTra.model.landschaft.Landschaft;

/**
 * Model-Klasse: Fuehrt die Daten eines Gebaeudes.
 */

public class Gebaeude extends Infrastruktur
{
	/**
	 * Holds the three neighbouring landscapes. Every constructor allocates it.
	 */
	private Landschaft[] umgebung;
	 // Array mit 3 Landschaften
	private int siegpunkte;
	
	/**
	 * Starts at 0, so a new building prints as "Gebaeude 0" until setcGebaeude is called. Siedlung
	 * and Stadt print the same counter under their own prefix.
	 */
	private int cGebaeude = 0; // z.B. cSiedlung (bei Siedlung), cStadt (bei
											// Stadt), cGebaeude (bei Gebaeude)
											// Zaehlt, die Anzahl Gebaeude vom
											// Spieler
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Konstruktor, welcher keine Uebweisungsparameter verlangt.
	 */
	public Gebaeude()
	{
		// getClass() gives the runtime class, so for a Siedlung or Stadt these entries carry the
		// subclass name.
		logger.entering(getClass().getName(),"Gebaeude");
		umgebung =  new Landschaft[3];
		logger.exiting(getClass().getName(),"Gebaeude");
	}

	/**
	 * Konstruktor, welcher nur die Besitzer uebergeben nimmt.
	 * @param spieler
	 */
	public Gebaeude( Spieler spieler)
	{
		super(spieler);
		logger.entering(getClass().getName(),"Gebaeude",spieler);
		umgebung =  new Landschaft[3];
		logger.exiting(getClass().getName(),"Gebaeude");
	}
	
	/**
	 * Konstruktor, um gezielt die Farbe zu uebergeben.
	 * @param farbe Spielerfarbe fuer das Gebaeude
	 */
	public Gebaeude(Color farbe) {
		super(farbe);
		logger.entering(getClass().getName(),"Gebaeude",farbe);

		umgebung =  new Landschaft[3];
		logger.exiting(getClass().getName(),"Gebaeude");

	}

	/**
	 * Liefert die StringRepraesenation der Klasse und deren gespeicherten Parameter zurueck.
	 * @return String
	 */
	@Override
	public String toString() {
		logger.entering(getClass().getName(),"toString");
		String s = "Gebaeude "+cGebaeude;
		logger.exiting(getClass().getName(),"toString",s);
		return s;
	}

	/**
	 * Stores the given array itself, without copying it or checking its length.
	 */
	public void setUmgebung(Landschaft[] neueUmgebung) {
		logger.entering(getClass().getName(),"setUmgebung",neueUmgebung);
		this.umgebung = neueUmgebung;
		logger.exiting(getClass().getName(),"setUmgebung");
	}

	public Landschaft[] getUmgebung() {
		logger.entering(getClass().getName(),"getUmgebung");
		logger.exiting(getClass().getName(),"getUmgebung",umgebung);
		return umgebung;
	}

	/**
	 * No constructor sets this, so it stays 0 until assigned here.
	 */
	public void setSiegpunkte(int neueSiegpunkte) {
		logger.entering(getClass().getName(),"setSiegpunkte",neueSiegpunkte);
		this.siegpunkte = neueSiegpunkte;
		logger.exiting(getClass().getName(),"setSiegpunkte");
	}

	public int getSiegpunkte() {
		logger.entering(getClass().getName(),"getSiegpunkte");
		logger.exiting(getClass().getName(),"getSiegpunkte",siegpunkte);
		return siegpunkte;
	}

	/**
	 * getter für cGebaeude;
	 * @return
	 */
	public int getcGebaeude() {
		logger.entering(getClass().getName(),"getcGebaeude");
		logger.exiting(getClass().getName(),"getcGebaeude",cGebaeude);
		return cGebaeude;
	}

	/**
	 * Setzt die Anzahl Gebaeude des Gebaeude.
	 * @param cGebaeude
	 */
	public void setcGebaeude(int cGebaeude) {
		logger.entering(getClass().getName(),"setcGebaeude",cGebaeude);
		this.cGebaeude = cGebaeude;
		logger.exiting(getClass().getName(),"setcGebaeude");
	}
}
