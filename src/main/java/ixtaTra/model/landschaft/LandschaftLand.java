package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Diese Klasse beschreibt einen Spot auf dem Land (und keine
 * Schiffe) überqueren übersprungen werden können. Dabei
 * ist diese Klasse nicht notwendigerweise den Untergrund
 * beschreibend deswegen dient diese Klasse mehr als Abstraktion
 * von Sumpf, Wüste, Weiden, Berge, Wälder etc.
 * 
 *
 */

public class LandschaftLand extends Landschaft 
{
	/** Spot auf dem der Räuber gelegt wurde*/
	protected boolean isRaeuber = false;
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Erstellt einen Landspot.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftLand(int x, int y, int z) 
	{
		super(x, y, z);
		// The logger field is assigned only after super() returns. That is why each class in the
		// hierarchy keeps its own private logger instead of using a parent's.
		logger.entering(getClass().getName(), "LandschaftLand", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftLand");
	}
	
	/**
	 * Erstellt einen Landspot.
	 * 
	 */
	public LandschaftLand()
	{
		super();
		logger.entering(getClass().getName(), "LandschaftLand");
		logger.exiting(getClass().getName(), "LandschaftLand");
	}

	/**
	 * Gibt zurück ob auf dem momentanen Spot ein Räuber liegt.
	 * @return	der Wert ob sich ein Räuber auf diesem Spot befindet.
	 */
	public boolean isRaeuber() 
	{
		logger.entering(getClass().getName(), "isRaeuber");
		logger.exiting(getClass().getName(), "isRaeuber", isRaeuber);
		return isRaeuber;
	}

	/**
	 * Bestimmt, ob auf dem Spot ein Räuber liegt, oder nicht
	 * @param	isRaeuber	setzt sich durch den übergebenen
	 * Parameter, ob sich ein Räuber auf diesem Spot befindet
	 * oder nicht.
	 */
	public void setRaeuber(boolean isRaeuber) 
	{
		logger.entering(getClass().getName(), "setRaeuber", isRaeuber);
		// The flag starts as false. Only LandschaftLand and its subclasses carry it;
		// LandschaftWasser derives from Landschaft and has no robber flag.
		this.isRaeuber = isRaeuber;
		logger.exiting(getClass().getName(), "setRaeuber");
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// This form leaves out isRaeuber. LandschaftWueste and the resource landscapes add it in
		// their own toString.
		String string = "LandschaftLand (" + X + "," + Y + "," + Z + ")";
		logger.exiting(getClass().getName(), "toString", string);
		return string;
	}
}
