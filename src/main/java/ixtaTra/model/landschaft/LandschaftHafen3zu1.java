package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Repräsentiert einen Hafen-Spot bei dem für drei gleiche Rohstoffe einer anderer
 * Rohstoffe getauscht werden kann.
 *
 */

public class LandschaftHafen3zu1 extends LandschaftHafen 
{
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Erstellt eine Hafenlandschaft bei der jeder Rohstoff gegen drei anderer
	 * getauscht werden kann.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftHafen3zu1(int x, int y, int z) 
	{
		super(x, y, z);
		// Runs after super(), so the parent constructor's entering/exiting pair is logged first.
		// getClass() puts the runtime class name on every record, including records written by
		// parent constructors.
		logger.entering(getClass().getName(), "LandschaftHafen3zu1", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftHafen3zu1");
	}

	/**
	 * Erstellt eine Hafenlandschaft bei der jeder Rohstoff gegen drei anderer
	 * getauscht werden kann.
	 * 
	 */
	public LandschaftHafen3zu1() 
	{
		super();
		logger.entering(getClass().getName(), "LandschaftHafen3zu1");
		logger.exiting(getClass().getName(), "LandschaftHafen3zu1");
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		
		// Reads the first two entries of punkte, so both must be present when this is called. X, Y
		// and Z are inherited fields.
		String string = "LandschaftHafen3zu1 (" + X + "," + Y + "," + Z + ")" + " " + punkte.get(0).getKoordinatenString() + " " + punkte.get(1).getKoordinatenString();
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
		String string = "gui.spielfeld.hafen.3zu1";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
