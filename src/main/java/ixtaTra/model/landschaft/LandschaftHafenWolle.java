package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * A LandschaftHafen2zu1 for Wolle. It has no state beyond what the parent classes hold.
 */
public class LandschaftHafenWolle extends LandschaftHafen2zu1
{
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Erstellt einen Hafen mit dem Rohstoff Wolle, womit für zwei Einheiten
	 * dieses Rohstoffes beliebige andere eingetauscht werden können.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftHafenWolle(int x, int y, int z) 
	{
		super(x, y, z);
		logger.entering(getClass().getName(), "LandschaftHafenWolle", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftHafenWolle");
	}

	/**
	 * Erstellt einen Hafen mit dem Rohstoff Wolle, womit für zwei Einheiten
	 * dieses Rohstoffes beliebige andere eingetauscht werden können.
	 * 
	 */
	public LandschaftHafenWolle() 
	{
		super();
		logger.entering(getClass().getName(), "LandschaftHafenWolle");
		logger.exiting(getClass().getName(), "LandschaftHafenWolle");
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// Requires punkte to hold at least two entries. Only the first two are printed.
		String string = "LandschaftHafenWolle (" + X + "," + Y + "," + Z + ")" + " " + punkte.get(0).getKoordinatenString() + " " + punkte.get(1).getKoordinatenString();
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
		// This image key sets this harbour apart from the other two-for-one types.
		String string = "gui.spielfeld.hafen.wolle";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
