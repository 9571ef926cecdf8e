package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * A LandschaftHafen2zu1 for Getreide. It differs from the other two-for-one harbours only in its
 * toString prefix and image key.
 */
public class LandschaftHafenGetreide extends LandschaftHafen2zu1 
{
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Erstellt einen Hafen mit dem Rohstoff Getreide, womit für zwei Einheiten
	 * dieses Rohstoffes beliebige andere eingetauscht werden können.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftHafenGetreide(int x, int y, int z) 
	{
		super(x, y, z);
		logger.entering(getClass().getName(), "LandschaftHafenGetreide", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftHafenGetreide");
	}

	/**
	 * Erstellt einen Hafen mit dem Rohstoff Getreide, womit für zwei Einheiten
	 * dieses Rohstoffes beliebige andere eingetauscht werden können.
	 * 
	 */
	public LandschaftHafenGetreide() 
	{
		super();
		logger.entering(getClass().getName(), "LandschaftHafenGetreide");
		logger.exiting(getClass().getName(), "LandschaftHafenGetreide");
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// Both punkte.get(0) and punkte.get(1) are read, so the harbour needs at least two points
		// before this is called.
		String string = "LandschaftHafenGetreide (" + X + "," + Y + "," + Z + ")" + " " + punkte.get(0).getKoordinatenString() + " " + punkte.get(1).getKoordinatenString();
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
		// Each harbour subclass returns its own key. Changing it here changes only how this type
		// is drawn.
		String string = "gui.spielfeld.hafen.getreide";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
