package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * A LandschaftHafen2zu1 for Lehm. It has the same structure as the other harbour types and adds no
 * fields.
 */
public class LandschaftHafenLehm extends LandschaftHafen2zu1
{
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Erstellt einen Hafen mit dem Rohstoff Lehm, womit für zwei Einheiten
	 * dieses Rohstoffes beliebige andere eingetauscht werden können.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftHafenLehm(int x, int y, int z) 
	{
		super(x, y, z);
		logger.entering(getClass().getName(), "LandschaftHafenLehm", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftHafenLehm");
	}

	/**
	 * Erstellt einen Hafen mit dem Rohstoff Lehm, womit für zwei Einheiten
	 * dieses Rohstoffes beliebige andere eingetauscht werden können.
	 * 
	 */
	public LandschaftHafenLehm() 
	{
		super();
		logger.entering(getClass().getName(), "LandschaftHafenLehm");
		logger.exiting(getClass().getName(), "LandschaftHafenLehm");
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// Reads the first two entries of punkte, so both must exist. Any further points are left
		// out of the text.
		String string = "LandschaftHafenLehm (" + X + "," + Y + "," + Z + ")" + " " + punkte.get(0).getKoordinatenString() + " " + punkte.get(1).getKoordinatenString();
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
		// The type-specific image key. It is the only value besides the toString prefix that
		// differs from the sibling harbours.
		String string = "gui.spielfeld.hafen.lehm";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
