package ixtaTra.model.sonderkarte;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;

/**
 * Repraesentiert eine Sonderkarte.
 */
public class Sonderkarte {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    /**
     * Der Besitzer dieser Sonderkarte.
     */
    private Spieler besitzer = null;

    /**
     * The points are only logged here; the subclasses report them through their static
     * getSiegpunkte.
     */
    public Sonderkarte(int siegpunkte) {
        logger.entering(getClass().getName(), "Sonderkarte", siegpunkte);
        logger.exiting(getClass().getName(), "Sonderkarte");
    }

    /**
     * Gibt den Besitzer zurück.
     *
     * @return Besitzer
     */
    public Spieler getBesitzer() {
        // Null while no player holds the card.
        logger.entering(getClass().getName(), "getBesitzer");
        logger.exiting(getClass().getName(), "getbesitzer", besitzer);
        return besitzer;
    }

    /**
     * Setzt den Besitzer der Sonderkarte.
     *
     * @param besitzer Neuer Besitzer
     */
    public void setBesitzer(Spieler besitzer) {
        logger.entering(getClass().getName(), "setBesitzer", besitzer);
        // Null is accepted and leaves the card without an owner.
        this.besitzer = besitzer;
        logger.exiting(getClass().getName(), "setBesitzer");
    }
}
