/*
 * Encodes one unit of Lehm as a five-slot count vector whose only nonzero entry marks the type.
 */
package ixtaTra.model.rohstoffe;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Repraesentiert einen Rohstoff vom Typen Lehm.
 */
public class RohstoffLehm extends Rohstoff {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    public RohstoffLehm() {
        logger.entering(getClass().getName(), "RohstoffLehm");
        logger.exiting(getClass().getName(), "RohstoffLehm");
    }

    @Override
    public int[] toArray() {
        logger.entering(getClass().getName(), "toArray");
        int[] werte = new int[5];
        // Slot 3 is Lehm's, yielding {0,0,0,1,0}; each call allocates a new array, so changing the
        // result leaves later calls untouched.
        werte[3] = 1;
        logger.exiting(getClass().getName(), "toArray", werte);
        return werte;
    }
}
