package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.rohstoffe.Rohstoff;
import ixtaTra.model.rohstoffe.RohstoffErz;

/**
 * Rohstoff-Landschaft des Erzes fuer das Spielfeld 
 */

public class LandschaftErz extends LandschaftRohstoff
{
	/**
	 * Each instance gets its own RohstoffErz object, which getRohstoff returns.
	 */
	private Rohstoff rohstoff = new RohstoffErz();
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Konstruktor uebergibt X, Y, Z-Achse an .
	 * @see Landschaft#Landschaft(int, int, int)
	 * @param x Achse
	 * @param y Achse
	 * @param z Achse
	 */
	public LandschaftErz(int x, int y, int z) {
		super(x, y, z);
		logger.entering(getClass().getName(),"LandschaftErz", new Object[]{x,y,z});
		logger.exiting(getClass().getName(),"LandschaftErz");

	}

	/**
	 * Kontruktor
	 */
	public LandschaftErz() {
		logger.entering(getClass().getName(),"LandschaftErz");
		logger.exiting(getClass().getName(),"LandschaftErz");
	}

	/**
	 * Uebernimmt das Rohstoff-Objekt vom Typ "Erz".
	 * @return Rohstoff
	 */
	@Override
	public Rohstoff getRohstoff() {
		logger.entering(getClass().getName(),"getRohstoff");
		logger.exiting(getClass().getName(),"getRohstoff",rohstoff);
		return rohstoff;
	}

	/**
	 * Liefert eine StringRepraesenation der Klasse.
	 * @return String
	 */
	@Override
	public String toString(){
		logger.entering(getClass().getName(),"toString");
		// Token order must match Landschaft.fromString: coordinates, robber flag, then dice
		// value, e.g. "LandschaftErz (1,-2,1) false 8".
		String s = "LandschaftErz ("+X+","+Y+","+Z+") "+this.isRaeuber+" "+this.getWuerfelNr().getValue();
		logger.exiting(getClass().getName(),"toString",s);
		return s;
	}

	@Override
	public String getImage() {
		logger.entering(getClass().getName(),"getImage");
		// Image key for ore fields. The base class returns an empty string.
		String l = "gui.spielfeld.erz";
		logger.exiting(getClass().getName(),"getImage",l);
		return l;

	}

}
