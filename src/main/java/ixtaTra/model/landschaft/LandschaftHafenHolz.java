package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * A LandschaftHafen2zu1 for Holz. It keeps no Rohstoff field of its own, unlike LandschaftHolz.
 */
public class LandschaftHafenHolz extends LandschaftHafen2zu1 
{
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Erstellt einen Hafen mit dem Rohstoff Holz, womit für zwei Einheiten
	 * dieses Rohstoffes beliebige andere eingetauscht werden können.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftHafenHolz(int x, int y, int z) 
	{
		super(x, y, z);
		logger.entering(getClass().getName(), "LandschaftHafenHolz", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftHafenHolz");
	}

	/**
	 * Erstellt einen Hafen mit dem Rohstoff Holz, womit für zwei Einheiten
	 * dieses Rohstoffes beliebige andere eingetauscht werden können.
	 * 
	 */
	public LandschaftHafenHolz() 
	{
		super();
		logger.entering(getClass().getName(), "LandschaftHafenHolz");
		logger.exiting(getClass().getName(), "LandschaftHafenHolz");
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// Needs at least two entries in punkte. Only the coordinates of the first two points are
		// printed.
		String string = "LandschaftHafenHolz (" + X + "," + Y + "," + Z + ")" + " " + punkte.get(0).getKoordinatenString() + " " + punkte.get(1).getKoordinatenString();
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
		// This key sets this harbour apart from the other two-for-one harbours.
		String string = "gui.spielfeld.hafen.holz";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
