package ixtaTra.model.spielfeld;

import brileLin.Triple;

import java.util.Objects;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Repraesentiert eine Koordinate auf dem Spielbrett, welche einen Knotenpunkt eindeutig identifiziert. Es handelt sich
 * dabei um ein Tripel, welches aus einem x-, y- und z-Wert besteht.
 */
public class SiedlerKoordinate extends Triple<Integer, Integer, Integer>{
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    public SiedlerKoordinate(int x, int y, int z) {
        super(x, y, z);
        logger.entering(getClass().getName(), "SiedlerKoordinate", new Object[] {x, y, z});
        logger.exiting(getClass().getName(), "SiedlerKoordinate");
    }

    public SiedlerKoordinate() {
        logger.entering(getClass().getName(), "SiedlerKoordinate");
        logger.exiting(getClass().getName(), "SiedlerKoordinate");
    }

    /**
     * Setzt neue Inhalte fuer das Tripel.
     *
     * @param x x-Wert
     * @param y y-Wert
     * @param z z-Wert
     */
    public void setKoordinate(int x, int y, int z) {
        super.setTriple(x, y, z);
        logger.entering(getClass().getName(), "setKoordinate", new Object[] {x, y, z});
        logger.exiting(getClass().getName(), "setKoordinate");
    }

    /**
     * Vergleicht diese Instanz mit einem anderen Objekt. Ist das andere Objekt ebenfalls eine SiedlerKoordinate
     * und die Werte beider Objekte identisch, so wird <code>true</code> zurueckgegeben.
     *
     * @param object Objekt, welches mit diesem verglichen werden soll
     * @return <code>True</code> falls die Werte uebereinstimmen - <code>false</code> ansonsten
     */
    @Override
    public boolean equals(Object object) {
        logger.entering(getClass().getName(), "equals", object);
        try {
            // The same rules as in KartesischeKoordinate apply: other types and null yield false
            // through the catch below.
            SiedlerKoordinate k = (SiedlerKoordinate) object;
            if(Objects.equals(X, k.X) && Objects.equals(Y, k.Y) && Objects.equals(Z, k.Z)) {
                logger.exiting(getClass().getName(), "equals", true);
                return true;
            }
            logger.exiting(getClass().getName(), "equals", false);
            return false;
        } catch(Exception e) {
            logger.warning(e.toString());
            logger.exiting(getClass().getName(), "equals", false);
            return false;
        }
    }

    /**
     * Hash code aus X, Y und Z, passend zu equals.
     *
     * @return Hash code
     */
    @Override
    public int hashCode() {
        logger.entering(getClass().getName(), "hashCode");
        int hash = Objects.hash(X, Y, Z);
        logger.exiting(getClass().getName(), "hashCode", hash);
        return hash;
    }

    /**
     * Gibt die dreidimensionale Koordinate als String zurueck
     *
     * @return Koordinaten als String
     */
    public String getKoordinatenString(){
        logger.entering(getClass().getName(), "getKoordinatenString");
        logger.exiting(getClass().getName(), "getKoordinatenString", "(" + X + "," + Y + "," + Z + ")");
        return "(" + X + "," + Y + "," + Z + ")";
    }

    /**
     * Erzeugt eine <code>SiedlerKoordinate</code> Instanz aus einem String.
     * Bsp: (x,y,z), x,y,z
     * @param s String, der Koordinaten enthaelt
     * @return SiedlerKoordinate
     */
    public static SiedlerKoordinate fromString(String s){
        // Parentheses are optional, so "(1,2,3)" and "1,2,3" both give (1,2,3). A non-number
        // throws NumberFormatException, and fewer than three parts throw
        // ArrayIndexOutOfBoundsException.
        if (s.startsWith("(")) s = s.substring(1);
        if (s.endsWith(")")) s = s.substring(0, s.length()-1);
        String[] arrCoords = s.split(",");
        return new SiedlerKoordinate(Integer.valueOf(arrCoords[0]),Integer.valueOf(arrCoords[1]),Integer.valueOf(arrCoords[2]));

    }

    /**
     * Die Methode liefert aus der Siedlerkoordinate (Tripel) die Kartesische Koordinate (Tupel)
     *
     * @param scale Kantenlaenge der Seitenlaengen des 'Innensechseckes'
     * @return Kartesische Koordinate
     */
    public KartesischeKoordinate getKartesischeKoordinate(int scale) {
        logger.entering(getClass().getName(), "getKartesischeKoordinate", scale);

        // 30 Grad im Bogenmass
        final double angle = Math.PI / 6;
        // x is X times cos 30° times scale, truncated toward zero. For example, X=2 and scale=50
        // give 86.6, so x=86.
        int x = (int) (( X.intValue() * Math.cos( angle )) * scale);
        // y grows with Z and shrinks with Y, by half a scale step per unit. sin(π/6) is written as
        // 0.5: as a double Math.sin gives slightly less, so a whole product would truncate to one lower.
        int y = (int) ((( -Y.intValue() + Z.intValue() ) * 0.5) * scale);

        logger.exiting(getClass().getName(), "getKartesischeKoordinate", new KartesischeKoordinate(x, y));
        return new KartesischeKoordinate(x, y);
    }
}
