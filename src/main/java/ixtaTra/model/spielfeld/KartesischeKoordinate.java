package ixtaTra.model.spielfeld;

import brileLin.Tuple;

import java.util.Objects;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Repraesentiert eine kartesische Koordinate. Es handelt sich dabei um ein Tupel, welches aus einem x- und
 * y-Wert besteht.
 */
public class KartesischeKoordinate extends Tuple<Integer, Integer>{
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    public KartesischeKoordinate(int x, int y) {
        super(x, y);
        logger.entering(getClass().getName(), "KartesischeKoordinate", new Object[] {x, y});
        logger.exiting(getClass().getName(), "KartesischeKoordinate");
    }

    /**
     * Ueberschreibt die aktuellen Werte des Tupels mit den uebergebenen Parametern.
     *
     * @param x x-Wert
     * @param y y-Wert
     */
    public void setKoordinate(int x, int y) {
        // The values change before the entry log, so the logged call already follows the update.
        super.setTuple(x, y);
        logger.entering(getClass().getName(), "setKoordinate", new Object[] {x, y});
        logger.exiting(getClass().getName(), "setKoordinate");
    }

    /**
     * Vergleicht diese Instanz mit einem anderen Objekt. Ist das andere Objekt ebenfalls eine KartesischeKoordinate
     * und die Werte beider Objekte identisch, so wird <code>true</code> zurueckgegeben.
     *
     * @param object Objekt, welches mit diesem verglichen werden soll
     * @return <code>True</code> falls die Werte uebereinstimmen - <code>false</code> ansonsten
     */
    @Override
    public boolean equals(Object object) {
        logger.entering(getClass().getName(), "equals", object);
        try {
            // An argument of another type fails this cast and yields false through the catch. Null
            // passes the cast, then fails on the field access and yields false.
            KartesischeKoordinate k = (KartesischeKoordinate) object;
            // Objects.equals compares the Integer values, so coordinates above the Integer cache
            // still match. Two null fields count as equal.
            if(Objects.equals(X, k.X) && Objects.equals(Y, k.Y)) {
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
}
