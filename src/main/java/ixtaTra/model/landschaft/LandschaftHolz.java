package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.rohstoffe.Rohstoff;
import ixtaTra.model.rohstoffe.RohstoffHolz;

/**
 * Ein Spot auf dem Holz gewachsen ist.
 *
 */
public class LandschaftHolz extends LandschaftRohstoff 
{

	/** Der erzeugte Rohstoff dieses Spots. */
	private Rohstoff rohstoff = new RohstoffHolz();
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Erstellt einen Spot des Typs Wald.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftHolz(int x, int y, int z) 
	{
		super(x, y, z);
		// For new LandschaftHolz(1, 2, 3), the pairs for LandschaftLand and LandschaftRohstoff are
		// logged before this one. All of them carry the class name LandschaftHolz.
		logger.entering(getClass().getName(), "LandschaftHolz", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftHolz");
	}
	
	/**
	 * Erstellt einen Spot des Typs Wald.
	 * 
	 */
	public LandschaftHolz()
	{
		super();
		logger.entering(getClass().getName(), "LandschaftHolz");
		logger.exiting(getClass().getName(), "LandschaftHolz");
	}
	
	/**
	 * Da jede Holz-Landschaft den Rohstoff Holz produziert, ändern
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
		// This returns this class's own rohstoff field, which hides the one in LandschaftRohstoff.
		// A value passed to setRohstoff is stored there and never returned here.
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
		// getWuerfelNr() must not be null here, or this throws a NullPointerException.
		// getWahrscheinlichkeit falls back when there is no number; this method does not.
		String string = "LandschaftHolz (" + X + "," + Y + "," + Z + ") " + isRaeuber + " " + getWuerfelNr().getValue();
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
		String string = "gui.spielfeld.holz";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
