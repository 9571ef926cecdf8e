package ixtaTra.model.infrastruktur;

import java.awt.Color;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;

/**
 * Basisklasse fuer alle Gebaeute und Strassen (Infrastruktur).
 */
public class Infrastruktur
{
	protected Spieler besitzer;

	/**
	 * Black is the fallback. The constructors keep it for a null colour or a player without
	 * colour, but setBesitzer and setFarbe assign without that check and can leave it null.
	 */
	protected Color farbe = Color.black;
	
	/**
	 * Klassenvariable - Baukosten, je Element die benoetigte Anzahl eines Rohstoffs.
	 */
	public static int[] baukosten = new int[5];
	/**
	 * All classes here log under the ApplicationController name, so one logger configuration
	 * controls them.
	 */
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Default-Konstruktor mit Farbe schwarz.
	 */
	public Infrastruktur()
	{
		logger.entering(getClass().getName(),"Infrastruktur");
		logger.exiting(getClass().getName(),"Infrastruktur");
	}

	/**
	 * Konstruktor um einen Spieler zu uebergeben.
	 * @param spieler
	 */
	public Infrastruktur( Spieler spieler)
	{
		logger.entering(getClass().getName(),"Infrastruktur",spieler);
		// spieler must not be null, because its colour is read right after.
		this.besitzer = spieler;
		if(spieler.getFarbe() != null) {
			this.farbe = spieler.getFarbe();
		}
		logger.exiting(getClass().getName(),"Infrastruktur");
	}
	
	/**
	 * Konstruktor um eine Farbe zu uebegeben.
	 * @param farbe
	 */
	public Infrastruktur(Color farbe) {
		logger.entering(getClass().getName(),"Infrastruktur",farbe);
		if(farbe != null) {
			this.farbe = farbe;
		}
		logger.exiting(getClass().getName(),"Infrastruktur");

	}
	
	/**
	 * Setzt den Besitzer der Inftrastruktur in das Attribut.
	 * @param spieler
	 */
	public void setBesitzer(Spieler spieler) {
		logger.entering(getClass().getName(),"setBesitzer",spieler);
		this.besitzer = spieler;
		this.farbe = spieler.getFarbe();
		logger.exiting(getClass().getName(),"setBesitzer");
	}

	/**
	 * Liefert den Besitzer der Infrastruktur.
	 * @return Spieler Besitzer
	 */
	public Spieler getBesitzer() {
		logger.entering(getClass().getName(),"getBesitzer");
		logger.exiting(getClass().getName(),"getBesitzer",besitzer);
		return besitzer;
	}

	/**
	 * Setzt die Werte in das Attribut Baukosten.
	 */
	public void setBaukosten(int[] neueKosten) {
		logger.entering(getClass().getName(),"setBaukosten",neueKosten);
		// Replaces the one array shared by all instances. Siedlung, Stadt and Strasse declare
		// their own baukosten, which this does not touch.
		this.baukosten = neueKosten;
		logger.exiting(getClass().getName(),"setBaukosten");
	}

	/**
	 * Liefert die vom Objekt benoetigten Ressouren zurueck.
	 * @return int[]
	 */
	static public int[] getBaukosten() {
		// Static, so it is hidden rather than overridden: the declared type of the call decides
		// whose costs come back.
		return baukosten;
	}

	public Color getFarbe() {
		logger.entering(getClass().getName(),"getFarbe");
		logger.exiting(getClass().getName(),"getFarbe",farbe);
		return farbe;
	}

	public void setFarbe(Color farbe) {
		logger.entering(getClass().getName(),"setFarbe",farbe);
		this.farbe = farbe;
		logger.exiting(getClass().getName(),"setFarbe");
	}

}
