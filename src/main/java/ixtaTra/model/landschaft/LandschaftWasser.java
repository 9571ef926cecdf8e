package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Beinhaltet alle Landschaften die Wasser sind.
 *
 */

public class LandschaftWasser extends Landschaft 
{	
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Erstellt einen Spot des Typs Wasser.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftWasser(int x, int y, int z) 
	{
		super(x, y, z);
		// Water derives directly from Landschaft. It therefore has no robber flag and no
		// WuerfelNr.
		logger.entering(getClass().getName(), "LandschaftWasser", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftWasser");
	}

	/**
	 * Erstellt einen Spot des Typs Wasser.
	 * 
	 */
	public LandschaftWasser()
	{
		super();
		logger.entering(getClass().getName(), "LandschaftWasser");
		logger.exiting(getClass().getName(), "LandschaftWasser");
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// Only the coordinates are printed because this class holds no further state.
		String string = "LandschaftWasser (" + X + "," + Y + "," + Z + ")";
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
		// LandschaftWasserOhneHafen returns the same key, so both types are drawn with the same
		// image.
		String string = "gui.spielfeld.wasser";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
