package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Repräsentiert einen Hafen-Spot bei dem für zwei Erz 
 * beliebige andere Rohstoffe ertauscht werden können.
 *
 */

public class LandschaftHafenErz extends LandschaftHafen2zu1 
{
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Erstellt einen Hafen mit dem Rohstoff Erz, womit für zwei Einheiten
	 * dieses Rohstoffes beliebige andere eingetauscht werden können.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftHafenErz(int x, int y, int z) 
	{
		// LandschaftHafenErz adds no state to LandschaftHafen2zu1. The resource it trades shows
		// only in this class, the toString prefix and the image key.
		super(x, y, z);
		logger.entering(getClass().getName(), "LandschaftHafenErz", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftHafenErz");
	}

	/**
	 * Erstellt einen Hafen mit dem Rohstoff Erz, womit für zwei Einheiten
	 * dieses Rohstoffes beliebige andere eingetauscht werden können.
	 * 
	 */
	public LandschaftHafenErz() 
	{
		super();
		logger.entering(getClass().getName(), "LandschaftHafenErz");
		logger.exiting(getClass().getName(), "LandschaftHafenErz");
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// Like the other harbour types, this needs at least two entries in punkte. The text
		// differs from its siblings only in the prefix.
		String string = "LandschaftHafenErz (" + X + "," + Y + "," + Z + ")" + " " + punkte.get(0).getKoordinatenString() + " " + punkte.get(1).getKoordinatenString();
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
		// This key is the only place the image differs from the other two-for-one harbours.
		String string = "gui.spielfeld.hafen.erz";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
