/*
 * Encodes one unit of Getreide as a five-slot count vector, replacing the base class's all-zero
 * array so the type shows in which slot holds the one.
 */
package ixtaTra.model.rohstoffe;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Repraesentiert einen Rohstoff vom Typen Getreide.
 */
public class RohstoffGetreide extends Rohstoff {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    public RohstoffGetreide() {
        logger.entering(getClass().getName(), "RohstoffGetreide");
        logger.exiting(getClass().getName(), "RohstoffGetreide");
    }

    @Override
    public int[] toArray() {
        logger.entering(getClass().getName(), "toArray");
        int[] werte = new int[5];
        // Index 1 is Getreide's slot in the order shared by the five subclasses, giving
        // {0,1,0,0,0}.
        werte[1] = 1;
        logger.exiting(getClass().getName(), "toArray", werte);
        return werte;
    }
}
