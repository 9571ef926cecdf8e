package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.rohstoffe.Rohstoff;
import ixtaTra.model.rohstoffe.RohstoffGetreide;

public class LandschaftGetreide extends LandschaftRohstoff
{
	/**
	 * Each instance gets its own RohstoffGetreide object, which getRohstoff returns.
	 */
	private Rohstoff rohstoff = new RohstoffGetreide();
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Konstruktor uebergibt X, Y, Z-Achse an .
	 * @see Landschaft#Landschaft(int, int, int)
	 * @param x Achse
	 * @param y Achse
	 * @param z Achse
	 */
	public LandschaftGetreide(int x, int y, int z) {
		super(x, y, z);

		logger.entering(getClass().getName(),"LandschaftGetreide", new Object[]{x,y,z});

		logger.exiting(getClass().getName(),"LandschaftGetreide");

	}


	/**
	 * Default Konstruktor.
	 */
	public LandschaftGetreide() {
		logger.entering(getClass().getName(),"LandschaftGetreide");
		logger.exiting(getClass().getName(),"LandschaftGetreide");
	}

	/**
	 * Uebernimmt das Rohstoff-Objekt vom Typ "Getreide".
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
		// value, e.g. "LandschaftGetreide (0,1,-1) false 6".
		String s = "LandschaftGetreide ("+X+","+Y+","+Z+") "+this.isRaeuber+" "+this.getWuerfelNr().getValue();
		logger.exiting(getClass().getName(),"toString",s);
		return s;
	}

	@Override
	public String getImage() {
		logger.entering(getClass().getName(),"getImage");
		// Image key for grain fields. The base class returns an empty string.
		String l = "gui.spielfeld.getreide";
		logger.exiting(getClass().getName(),"getImage",l);
		return l;

	}

}
