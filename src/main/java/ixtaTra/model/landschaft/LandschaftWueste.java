package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Strukturiert den Spot Wüste, allerdings
 * unterscheidet sich diese kaum von einen 
 * {@link LandschaftLand}.
 *
 */
public class LandschaftWueste extends LandschaftLand 
{
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Erstellt einen Spot des Typs Wüste.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftWueste(int x, int y, int z)
	{
		// Derives from LandschaftLand, not LandschaftRohstoff. It therefore has neither a
		// WuerfelNr nor a Rohstoff.
		super(x, y, z);
		logger.entering(getClass().getName(), "LandschaftWueste", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftWueste");
	}
	
	/**
	 * Erstellt einen Spot des Typs Wüste.
	 * 
	 */
	public LandschaftWueste()
	{
		super();
		logger.entering(getClass().getName(), "LandschaftWueste");
		logger.exiting(getClass().getName(), "LandschaftWueste");
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// No dice number is printed, so this works on every instance. Only the robber flag follows
		// the coordinates.
		String string = "LandschaftWueste (" + X + "," + Y + "," + Z + ") " + isRaeuber;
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
		String string = "gui.spielfeld.wueste";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
