package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Adds no state to LandschaftWasser. It differs only in its toString prefix.
 */
public class LandschaftWasserOhneHafen extends LandschaftWasser 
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
	public LandschaftWasserOhneHafen(int x, int y, int z) 
	{
		super(x, y, z);
		logger.entering(getClass().getName(), "LandschaftWasserOhneHafen", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftWasserOhneHafen");
	}

	/**
	 * Erstellt einen Spot des Typs Wasser.
	 * 
	 */
	public LandschaftWasserOhneHafen()
	{
		super();
		logger.entering(getClass().getName(), "LandschaftWasserOhneHafen");
		logger.exiting(getClass().getName(), "LandschaftWasserOhneHafen");
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		String string = "LandschaftWasserOhneHafen (" + X + "," + Y + "," + Z + ")";
		logger.exiting(getClass().getName(), "toString", string);
		return string;
	}
	
	/**
	 * Returns the same key as LandschaftWasser. A separate image for this type would need a change
	 * here.
	 */
	@Override
	public String getImage()
	{
		logger.entering(getClass().getName(), "getImage");
		String string = "gui.spielfeld.wasser";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
