/*
 * Encodes one unit of Wolle as a five-slot count vector, overriding the base class's array of
 * zeros.
 */
package ixtaTra.model.rohstoffe;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Repraesentiert einen Rohstoff vom Typen Wolle.
 */
public class RohstoffWolle extends Rohstoff {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    public RohstoffWolle() {
        logger.entering(getClass().getName(), "RohstoffWolle");
        logger.exiting(getClass().getName(), "RohstoffWolle");
    }

    @Override
    public int[] toArray() {
        logger.entering(getClass().getName(), "toArray");
        int[] werte = new int[5];
        // Wolle takes slot 0, the first of the five, so the result is {1,0,0,0,0}, distinct from
        // the slot each other subclass sets.
        werte[0] = 1;
        logger.exiting(getClass().getName(), "toArray", werte);
        return werte;
    }
}
