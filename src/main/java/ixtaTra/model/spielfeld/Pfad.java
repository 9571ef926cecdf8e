package ixtaTra.model.spielfeld;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.infrastruktur.Strasse;

/**
 * Repraesentiert eine Verbindung zweier Knotenpunkte auf dem Spielbrett. Auf dieser Verbindung kann eine Strasse
 * errichtet werden.
 */
public class Pfad {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    private Strasse strasse;
    private Knoten[] knoten = new Knoten[2];

    /**
     * Either end may be null, because Knoten builds its paths before its neighbours are known.
     */
    public Pfad(Knoten knoten1, Knoten knoten2) {
        logger.entering(getClass().getName(), "Pfad", new Object[] {knoten1, knoten2});
        knoten = new Knoten[2];
        knoten[0] = knoten1;
        knoten[1] = knoten2;
        logger.exiting(getClass().getName(), "Pfad");
    }

    /**
     * Setzt die neue Strasse auf diesem Pfad. <code>null</code> kann angegeben werden um sie zu loeschen.
     * @param strasse Strasse
     */
    public void setStrasse(Strasse strasse) {
        logger.entering(getClass().getName(), "setStrasse", strasse);
        this.strasse = strasse;
        logger.exiting(getClass().getName(), "setStrasse");
    }

    /**
     * Gibt die Strasse auf dem Pfad zurueck. Das Ergebnis ist <code>null</code>, wenn hier keine Strasse steht.
     * @return Strasse
     */
    public Strasse getStrasse() {
        logger.entering(getClass().getName(), "getStrasse");
        logger.exiting(getClass().getName(), "getStrasse", strasse);
        return strasse;
    }

    /**
     * Veraendert alle Knoten, die mit diesem Pfad verbunden sind.
     * @param knotenNeu Knoten
     */
    public void setKnoten(Knoten[] knotenNeu){
        logger.entering(getClass().getName(), "setKnoten", knotenNeu);
        // The array is taken as is; nothing keeps it at two entries or in step with the nodes' own
        // path arrays.
        knoten = knotenNeu;
        logger.exiting(getClass().getName(), "setKnoten");
    }

    /**
     * Gibt alle Knoten zurueck, die mit diesem Pfad verbunden sind.
     * @return Knoten
     */
    public Knoten[] getKnoten() {
        logger.entering(getClass().getName(), "getKnoten");
        logger.exiting(getClass().getName(), "getKnoten", knoten);
        return knoten;
    }

    /**
     * Liefert eine textuelle
     * Repraesentation des Pfades mit Start- und Endknoten
     *
     * @return textuelle Repraesentation
     */
    @Override
    public String toString() {
        logger.entering(getClass().getName(), "toString");
        // An end that is still null prints as null.
        String s = (knoten[0] == null ? null : knoten[0].getKoordinatenString()) +" -> "+ (knoten[1] == null ? null : knoten[1].getKoordinatenString());
        logger.exiting(getClass().getName(), "toString", s);
        return s;
    }

}
