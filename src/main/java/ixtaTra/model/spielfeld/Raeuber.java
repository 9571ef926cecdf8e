package ixtaTra.model.spielfeld;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.landschaft.LandschaftLand;

/**
 * Repraesentiert den Raeuber auf dem Spielbrett.
 */
public class Raeuber {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    /**
     * The field is public, so assigning it directly skips the setRaeuber call made by the
     * constructor and setPosition.
     */
    public LandschaftLand position;

    public Raeuber(LandschaftLand landschaft) {
        logger.entering(getClass().getName(), "Raeuber", landschaft);
        position = landschaft;
        // A null start field throws NullPointerException here.
        position.setRaeuber(true);
        logger.exiting(getClass().getName(), "Raeuber");
    }

    /**
     * Setzt die neue Position des Raeubers.
     * @param landschaft Neue Position
     */
    public void setPosition(LandschaftLand landschaft) {
        logger.entering(getClass().getName(), "setPosition", landschaft);
        position = landschaft;
        // Only the new field is flagged here; clearing the flag on the previous field is up to the
        // caller.
        position.setRaeuber(true);
        logger.exiting(getClass().getName(), "setPosition");
    }

    /**
     * Liefert die Referenz auf die Landschaft, auf der der Raeuber steht
     *
     * @return Aktuelle Position
     */
    public LandschaftLand getPosition() {
        logger.entering(getClass().getName(), "getPosition");
        logger.exiting(getClass().getName(), "getPosition", position);
        return position;
    }

    public String getImage(){
        logger.entering(getClass().getName(), "getImage");
        String bild = "gui.spielfeld.raeuber";
        logger.exiting(getClass().getName(), "getImage", bild);
        return bild;
    }
}
