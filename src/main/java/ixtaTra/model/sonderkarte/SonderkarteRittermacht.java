package ixtaTra.model.sonderkarte;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Die Sonderkarte "Rittermacht".
 */
public class SonderkarteRittermacht extends Sonderkarte {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    /**
     * Siegpunkte für den Besitz dieser Sonderkarte.
     */
    private static int siegpunkte = 2;

    /**
     * Mindestanzahl an Rittern, dass diese Sonderkarte beantragt werden kann.
     */
    private static int min = 2;

    public SonderkarteRittermacht() {
        // siegpunkte is static, so it can be passed to super before this instance's own fields
        // exist.
        super(siegpunkte);
        logger.entering(getClass().getName(), "SonderkarteRittermacht");
        logger.exiting(getClass().getName(), "SonderkarteRittermacht");
    }

    /**
     * Gibt die Anzahl der Siegpunkte zurück, die es einbringt, wenn ein Spieler diese Sonderkarte besitzt.
     *
     * @return Anzahl der Siegpunkte
     */
    public static int getSiegpunkte() {
        return siegpunkte;
    }

    /**
     * Gibt die Anzahl an Rittern zurück, die ein Spieler mindestens ausgespielt haben muss, damit diese
     * Sonderkarte beantragt werden kann.
     *
     * @return Anzahl der Ritter.
     */
    public static int getMin() {
        // The threshold is static, so it is the same for every card and can be read without an
        // instance.
        return min;
    }
}
