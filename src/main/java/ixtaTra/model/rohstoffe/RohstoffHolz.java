/*
 * Encodes one unit of Holz as a five-slot count vector, overriding the all-zero array of the base
 * class.
 */
package ixtaTra.model.rohstoffe;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Repraesentiert einen Rohstoff vom Typen Holz.
 */
public class RohstoffHolz extends Rohstoff {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    public RohstoffHolz() {
        logger.entering(getClass().getName(), "RohstoffHolz");
        logger.exiting(getClass().getName(), "RohstoffHolz");
    }

    @Override
    public int[] toArray() {
        logger.entering(getClass().getName(), "toArray");
        int[] werte = new int[5];
        // Slot 2 belongs to Holz, so the array comes out as {0,0,1,0,0}; the other four slots keep
        // Java's default zero.
        werte[2] = 1;
        logger.exiting(getClass().getName(), "toArray", werte);
        return werte;
    }
}
