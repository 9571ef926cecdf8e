package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.rohstoffe.Rohstoff;
import ixtaTra.model.spielfeld.WuerfelNr;

/**
 * Dieser Spot beschreibt ein Spot auf dem ein Rohstoff erzeugt werden kann, wenn
 * ein Würfelwert seiner Würfelnummer gleicht.
 * 
 *
 */
public class LandschaftRohstoff extends LandschaftLand 
{

	/**	Der Logger der für das Ausgeben von Debug-Informationen dient.*/
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/** Der Rohstoff, den diese Landschaft bekommt, wenn die Würfelnummer mit
	 * dem Würfelwert übereinstimmt.*/
	private Rohstoff rohstoff;
	/** Die Würfelnummer um zu bestimmen mit welchem Würfel diese Landschaft
	 * einen Rohstoff erhält, wenn es dazukommt.*/
	private WuerfelNr wuerfelNr;
	
	/**
	 * Erstellt einen Landspot.
	 * 
	 * @param 	x  	x-Kooridante
	 * @param 	y 	y-Koordinate
	 * @param 	z 	z-Koordinate
	 */
	public LandschaftRohstoff(int x, int y, int z) 
	{
		// Neither constructor sets rohstoff or wuerfelNr. Both stay null until their setters are
		// called.
		super(x, y, z);
		logger.entering(getClass().getName(), "LandschaftRohstoff", new Object[]{x, y, z});
		logger.exiting(getClass().getName(), "LandschaftRohstoff");
	}
	
	/**
	 * Erstellt einen Landspot.
	 * 
	 */
	public LandschaftRohstoff()
	{
		super();
		logger.entering(getClass().getName(), "LandschaftRohstoff");
		logger.exiting(getClass().getName(), "LandschaftRohstoff");
	}
	
	/**
	 * Legt die Würfelnummer auf dieser Landschaft fest.
	 * @param	wuerfelNr	die Würfelwahrscheinlichkeit
	 * für diese Landschaft.
	 */
	public void setWuerfelNr(WuerfelNr wuerfelNr)
	{
		logger.entering(getClass().getName(), "setWuerfelNr", wuerfelNr);
		// Null is accepted here. getWahrscheinlichkeit then returns its fallback again, but
		// toString throws a NullPointerException.
		this.wuerfelNr = wuerfelNr;
		logger.exiting(getClass().getName(), "setWuerfelNr");
	}
	
	/**
	 * liefert die Würfelwahrscheinlichkeit der Landschaft.
	 * @return	die Würfelwahrscheinlichkeit dieser Landschaft
	 */
	public WuerfelNr getWuerfelNr()
	{
		logger.entering(getClass().getName(), "getWuerfelNr");
		logger.exiting(getClass().getName(), "getWuerfelNr", wuerfelNr);
		return wuerfelNr;
	}
	
	/**
	 * Diese Landschaft produziert bei einem bestimmten
	 * Würfelwurf einen festgelegtenRohstoff. Dieser Rohstoff
	 * wird durch diese Methode gesetzt
	 * @param	rohstoff	der neue Rohstoff für 
	 * die Produktion.
	 */
	public void setRohstoff(Rohstoff rohstoff)
	{
		logger.entering(getClass().getName(), "setRohstoff", rohstoff);
		// Subclasses that override getRohstoff with their own field do not return the value stored
		// here. LandschaftHolz, LandschaftLehm and LandschaftWolle are such subclasses.
		this.rohstoff = rohstoff;
		logger.exiting(getClass().getName(), "setRohstoff");
	}

	/**
	 * liefert den für diese Landschaft festgelegten Rohstoff.
	 * @return	Rohstoff
	 */
	public Rohstoff getRohstoff() 
	{
		logger.entering(getClass().getName(), "getRohstoff");
		logger.exiting(getClass().getName(), "getRohstoff", rohstoff);
		return rohstoff;
	}
	
	/**
	 * Liest die Würfelwahrscheinlichkeit des hinterlegten Würfels
	 * mithilfe des WüfelNr-Objekts aus. Ohne Würfelnummer wird 3 geliefert.
	 * 
	 * @return <i>int</i> Wahrscheinlichkeit (keine Prozentangabe)
	 */
	@Override
	public int getWahrscheinlichkeit() 
	{
		logger.entering(getClass().getName(), "getWahrscheinlichkeit");
		// A missing WuerfelNr is the only case with a fallback. getWahrscheinlichkeitswert is
		// called twice, once for the log record and once for the result.
		if (wuerfelNr != null)
		{
			logger.exiting(getClass().getName(), "getWahrscheinlichkeit", wuerfelNr.getWahrscheinlichkeitswert());
			return wuerfelNr.getWahrscheinlichkeitswert();
		}
		logger.exiting(getClass().getName(), "getWahrscheinlichkeit", 3);
		return 3;
	}
	
	/**
	 * Umwandlung des aktuellen Zustands der Landschaft in einen String.
	 * @return	Zustand der Landschaft in einer menschenlesbaren Form
	 */
	@Override
	public String toString() 
	{
		logger.entering(getClass().getName(), "toString");
		// Dereferences wuerfelNr without a check, so setWuerfelNr must have been called first.
		// Unlike the subclasses, this form leaves out isRaeuber.
		String string = "LandschaftRohstoff (" + X + "," + Y + "," + Z + ")" + " " + wuerfelNr.getValue();
		logger.exiting(getClass().getName(), "toString", string);
		return string;
	}
}
