package ixtaTra.model.sonderkarte;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Die Sonderkarte fuer Strassen.
 */
public class SonderkarteStrasse extends Sonderkarte {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    /**
     * Siegpunkte für den Besitz dieser Sonderkarte.
     */
    private static int siegpunkte = 2;

    /**
     * Mindestlänge an Strasse, dass diese Sonderkarte beantragt werden kann.
     */
    private static int min = 4;

    public SonderkarteStrasse() {
        // Passing this value to super is allowed because static fields are initialised before any
        // constructor runs.
        super(siegpunkte);
        logger.entering(getClass().getName(), "SonderkarteStrasse");
        logger.exiting(getClass().getName(), "SonderkarteStrasse");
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
     * Gibt die Anzahl der Strassen zurück, die ein Spieler mindestens gebaut haben muss, damit diese
     * Sonderkarte beantragt werden kann.
     *
     * @return Anzahl der Strassen
     */
    public static int getMin() {
        // A static threshold of 4, shared by all instances and readable without creating a card.
        return min;
    }
}
