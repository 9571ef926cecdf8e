package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.rohstoffe.Rohstoff;
import ixtaTra.model.rohstoffe.RohstoffWolle;

/**
 * A resource landscape for Wolle. Like LandschaftHolz and LandschaftLehm, it keeps its own
 * rohstoff field beside the parent's.
 */
public class LandschaftWolle extends LandschaftRohstoff
{
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/** der erzeugte Rohstoff dieses Spots*/
	private Rohstoff rohstoff = new RohstoffWolle();

	/**
	 * Erstellt einen Spot des Typs Weide.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftWolle(int x, int y, int z)
	{
		super(x, y, z);
		logger.entering(getClass().getName(), "LandschaftWolle", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftWolle");
	}
	
	/**
	 * Erstellt einen Spot des Typs Weide.
	 * 
	 */
	public LandschaftWolle()
	{
		super();
		logger.entering(getClass().getName(), "LandschaftWolle");
		logger.exiting(getClass().getName(), "LandschaftWolle");
	}
	
	/**
	 * Da jede Wolle-Landschaft den Rohstoff Wolle produziert, ändern
	 * wir an dieser Stelle nichts. Diese Methode existiert um von 
	 * außerhalb, den Rohstoff in jedem Rohstoff-Abgeleiteten Typ
	 * zu beziehen.
	 * 
	 * @return 	der erzeugte Rohstoff dieses Spots
	 * @see LandschaftRohstoff#setRohstoff(Rohstoff rohstoff)
	 */
	@Override
	public Rohstoff getRohstoff() 
	{
		// Returns this class's own field, not the one that setRohstoff writes in
		// LandschaftRohstoff. That field is set once and is never reassigned in this class.
		logger.entering(getClass().getName(), "getRohstoff");
		logger.exiting(getClass().getName(), "getRohstoff", rohstoff);
		return rohstoff;
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// getWuerfelNr() must return a non-null value here, or a NullPointerException is thrown.
		// No fallback like the one in getWahrscheinlichkeit applies.
		String string = "LandschaftWolle (" + X + "," + Y + "," + Z + ") " + isRaeuber + " " + getWuerfelNr().getValue();
		logger.exiting(getClass().getName(), "toString", string);
		return string;
	}
	
	/**
	 * Ermittelt welche Grafik die Landschaft hat.
	 * 
	 * @return 	Der typspezifische Pfad der Grafik der Landschaft
	 */
	@Override
	public String getImage()
	{
		logger.entering(getClass().getName(), "getImage");
		String string = "gui.spielfeld.wolle";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
