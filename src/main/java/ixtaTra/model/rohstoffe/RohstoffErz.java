/*
 * Encodes one unit of Erz as a five-slot count vector, overriding the all-zero base array; across
 * the subclasses Wolle takes slot 0, Getreide 1, Holz 2, Lehm 3 and Erz 4.
 */
package ixtaTra.model.rohstoffe;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Repraesentiert einen Rohstoff vom Typen Erz.
 */
public class RohstoffErz extends Rohstoff {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    public RohstoffErz() {
        logger.entering(getClass().getName(), "RohstoffErz");
        logger.exiting(getClass().getName(), "RohstoffErz");
    }

    @Override
    public int[] toArray() {
        logger.entering(getClass().getName(), "toArray");
        int[] werte = new int[5];
        // Slot 4 is Erz's place, so the result is {0,0,0,0,1}; each call builds a fresh array, so
        // one caller's changes never reach another's.
        werte[4] = 1;
        logger.exiting(getClass().getName(), "toArray", werte);
        return werte;
    }
}
