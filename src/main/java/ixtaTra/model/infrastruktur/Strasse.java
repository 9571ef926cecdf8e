package ixtaTra.model.infrastruktur;

import java.awt.Color;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;
import ixtaTra.model.spielfeld.SiedlerKoordinate;

/**
 * Objekt der Strasse des Spiels.
 */
public class Strasse extends Infrastruktur
{

	protected static int[] baukosten = {0,0,1,1,0}; // Baukosten fuer Strassen vordefiniert.

	/**
	 * Fallback end node. Both constructors and setToKnoten ignore null, so this class never sets
	 * toKnoten to null.
	 */
	protected SiedlerKoordinate toKnoten = new SiedlerKoordinate(0, 0, 0);
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Konstruktor, welcher einen Spieler übergeben nimmt und einen SiedlerKoordinate Auftrag.
	 *
	 * @param sk
	 * @param spieler
	 */
	public Strasse(SiedlerKoordinate sk, Spieler spieler) {
		// spieler must not be null, since the parent constructor reads its colour.
		super(spieler);
	logger.entering(getClass().getName(),"Strasse",new Object[]{sk,spieler});
		if(sk != null) {
			this.toKnoten = sk;
		}
		logger.exiting(getClass().getName(),"Strasse");
	}

	/**
	 * Konstruktor um eine Farbe zu uebegeben.
	 * @param farbe Farbe des Spielers.
	 */
	public Strasse(SiedlerKoordinate sk, Color farbe) {
		super(farbe);
		logger.entering(getClass().getName(),"Strasse",new Object[]{sk,farbe});

		if(sk != null) {
			this.toKnoten = sk;
		}
		logger.exiting(getClass().getName(),"Strasse");


	}

	public SiedlerKoordinate getToKnoten() {
		logger.entering(getClass().getName(),"getToKnoten");
		logger.exiting(getClass().getName(),"getToKnoten",toKnoten);
		return toKnoten;
	}

	public void setToKnoten(SiedlerKoordinate toKnoten) {
		logger.entering(getClass().getName(),"setToKnoten",toKnoten);
		if(toKnoten != null) {
			this.toKnoten = toKnoten;
		}
		logger.exiting(getClass().getName(),"setToKnoten");
	}

	/**
	 * Liefert die benötigten Baukosten zurueck.
	 * @return int[]
	 */
	static public int[] getBaukosten() {
		return baukosten;
	}

	/**
	 * Gibt eine String-Repräsenation der Strasse zurück.
	 * @return String Strasse
	 */
	@Override
	public String toString() {
		logger.entering(getClass().getName(),"toString");
		String ret = "Strasse ";
		if(this.toKnoten != null) {
			ret += this.toKnoten.getKoordinatenString();
		}
		else {
			ret += "null";
		}
		if(this.farbe != null) {
			// getRGB packs alpha into the high byte, so an opaque colour prints as a negative
			// number.
			ret += " "+ this.farbe.getRGB();
		}
		else {
			ret += " null";
		}
		logger.exiting(getClass().getName(),"toString",ret);

		return ret;
	}

	/**
	 * Erzeugt aus der String Repräsenation der Strasse ein Objekt.
	 * @param s String repräsenation der Strasse
	 * @see Strasse#toString()
	 * @return Strasse
	 */
	static public Strasse fromString(String s) {
		// Skips "Strasse " (eight characters) and expects the layout of toString. For "Strasse
		// (1,-2,1) -16777216" this yields node (1,-2,1) and the colour black.
		String sRest = s.substring(8);
		String[] split = sRest.split(" ");
		// Drops exactly one delimiter character at each end of the coordinate token.
		String coords = split[0].substring(1, split[0].length() - 1);
		String[] arrCoords = coords.split(",");
		SiedlerKoordinate k = new SiedlerKoordinate(Integer.valueOf(arrCoords[0]), Integer.valueOf(arrCoords[1]), Integer.valueOf(arrCoords[2]));
		// A colour written as "null" makes parseInt throw NumberFormatException.
		Color c = Color.getColor("", Integer.parseInt(split[1]));
		return new Strasse(k, c);
	}
}
