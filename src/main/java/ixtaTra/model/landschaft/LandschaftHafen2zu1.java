package ixtaTra.model.landschaft;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Hafen-Landschaft mit Tauschverhaeltnis 2 zu 1.
 * @see LandschaftHafen
 */
public class LandschaftHafen2zu1 extends LandschaftHafen
{

	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Konstruktor uebergibt X, Y, Z-Achse an .
	 * @see Landschaft#Landschaft(int, int, int)
	 * @param x Achse
	 * @param y Achse
	 * @param z Achse
	 */
	public LandschaftHafen2zu1(int x, int y, int z) {
		super(x, y, z);
		logger.entering(getClass().getName(),"LandschaftHafen2zu1", new Object[]{x,y,z});
		logger.exiting(getClass().getName(),"LandschaftHafen2zu1");
	}

	/**
	 * Kontruktor.
	 */
	public LandschaftHafen2zu1() {
		logger.entering(getClass().getName(),"LandschaftHafen2zu1");
		logger.exiting(getClass().getName(),"LandschaftHafen2zu1");
	}

	/**
	 * Liefert eine StringRepraesenation der Klasse.
	 * @return String
	 */
	@Override
	public String toString(){
		logger.entering(getClass().getName(),"toString");
		// Same layout as LandschaftHafen with its own prefix. It needs at least two entries in
		// punkte.
		String s = "LandschaftHafen2zu1 ("+X+","+Y+","+Z+")"+" "+this.punkte.get(0).getKoordinatenString()+" "+this.punkte.get(1).getKoordinatenString();
		logger.exiting(getClass().getName(),"toString",s);
		return s;
	}

	@Override
	public String getImage() {
		logger.entering(getClass().getName(),"getImage");
		// Uses the same water image key as LandschaftHafen.
		String l = "gui.spielfeld.wasser";
		logger.exiting(getClass().getName(),"getImage",l);
		return l;
	}

}
