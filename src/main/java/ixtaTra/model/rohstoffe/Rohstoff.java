package ixtaTra.model.rohstoffe;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Repraesentiert einen Rohstoff.
 */
public class Rohstoff {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    public Rohstoff() {
        logger.entering(getClass().getName(), "Rohstoff");
        logger.exiting(getClass().getName(), "Rohstoff");
    }

    /**
     * Wandelt einen Rohstoff in sein Array Pendant um.
     *
     * @return Menge der Rohstoffe als Array
     */
    public int[] toArray() {
        logger.entering(getClass().getName(), "toArray");
        // The base resource yields five zero counts; each subclass sets exactly one of the five
        // slots to 1.
        int[] ret = new int[5];
        logger.exiting(getClass().getName(), "toArray", ret);
        return ret;
    }
}
