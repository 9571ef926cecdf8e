package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.rohstoffe.Rohstoff;
import ixtaTra.model.rohstoffe.RohstoffLehm;

/**
 * Ein Spot auf dem Lehm gewachsen ist.
 *
 */
public class LandschaftLehm extends LandschaftRohstoff 
{
	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/** der erzeugte Rohstoff dieses Spots*/
	private Rohstoff rohstoff = new RohstoffLehm();

	/**
	 * Erstellt einen Spot des Typs Lehm.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftLehm(int x, int y, int z) 
	{
		super(x, y, z);
		// This class's rohstoff field is set only after super() returns. A getRohstoff call made
		// during a parent constructor would therefore see null.
		logger.entering(getClass().getName(), "LandschaftLehm", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftLehm");
	}

	/**
	 * Erstellt einen Spot des Typs Lehm.
	 * 
	 */
	public LandschaftLehm() 
	{
		super();
		logger.entering(getClass().getName(), "LandschaftLehm");
		logger.exiting(getClass().getName(), "LandschaftLehm");
	}

	/**
	 * Da jede Lehm-Landschaft den Rohstoff Lehm produziert, ändern
	 * wir an dieser Stelle nichts. Diese Methode existiert um von 
	 * außerhalb, den Rohstoff in jedem Rohstoff-Abgeleiteten Typ
	 * zu beziehen.
	 * 
	 * @return 	der erzeugte Rohstoff dieses Spots
	 * @see LandschaftRohstoff#setRohstoff(Rohstoff rohstoff)
	 */
	@Override
	public Rohstoff getRohstoff() 
	{
		// This reads the field declared in this class, which hides the parent's. Whatever
		// setRohstoff stores in LandschaftRohstoff is not what this returns.
		logger.entering(getClass().getName(), "getRohstoff");
		logger.exiting(getClass().getName(), "getRohstoff", rohstoff);
		return rohstoff;
	}

	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// Throws a NullPointerException if no WuerfelNr has been set. The robber flag comes from
		// LandschaftLand.
		String string = "LandschaftLehm (" + X + "," + Y + "," + Z + ") " + isRaeuber + " " + getWuerfelNr().getValue();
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
		String string = "gui.spielfeld.lehm";
		logger.exiting(getClass().getName(), "getImage", string);
		return string;
	}
}
