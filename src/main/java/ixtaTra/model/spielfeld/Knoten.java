package ixtaTra.model.spielfeld;

import java.awt.Color;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.infrastruktur.Gebaeude;
import ixtaTra.model.infrastruktur.Siedlung;
import ixtaTra.model.infrastruktur.Stadt;
import ixtaTra.model.infrastruktur.Strasse;
import ixtaTra.model.landschaft.Landschaft;

/**
 * Repraesentiert einen Knotenpunkt im Spielfeld. Zusaetzlich werden die Koordinaten, das Haus und die Strassen auf
 * dem Knotenpunkt verwaltet.
 */
public class Knoten extends SiedlerKoordinate {
    // Logger
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    /**
     * Liste der Nachbarknoten zu diesem.
     */
    private Knoten[] nachbarKnoten = new Knoten[3];

    /**
     * Liste der Strassen beinhaltet alle Pfade von diesem Knoten zu den Nachbarn.
     */
    private Pfad[] pfade = new Pfad[3];
    /**
     * Bordering landscapes, in three slots like the neighbour and path arrays.
     */
    private Landschaft[] umland = new Landschaft[3];

    /**
     * Liefert die an diesen Knoten angrenzenden Landschaften.
     *
     * @return Felder, neben denen sich der Knoten befindet
     */
    public Landschaft[] getUmland() {
        logger.entering(getClass().getName(), "getUmland");
        logger.exiting(getClass().getName(), "getUmland", umland);
        return umland;
    }

    public void setUmland(Landschaft[] umland) {
        logger.entering(getClass().getName(), "setUmland", umland);
        this.umland = umland;
        logger.exiting(getClass().getName(), "setUmland");
    }

    /**
     * Wahrscheinlichkeit der (nebeliegenden) Landschaften.
     */
    private int wahrscheinlichkeit = 0;

    /**
     * Das Gebaeude auf diesem Knoten, <code>null</code> falls keines vorhanden ist.
     */
    private Gebaeude gebaeude = null;

    /**
     * Konstruktor der Klasse Knoten.
     * Initialisiert die Koordinaten und erstellt die Pfade zu den (noch nicht gesetzten) Nachbarknoten.
     *
     * @param x x-Koordinate des Knotens
     * @param y y-Koordinate des Knotens
     * @param z z-Koordinate des Knotens
     */
    public Knoten(int x, int y, int z) {
        super(x, y, z);
        logger.entering(getClass().getName(), "Knoten", new Object[] {x, y, z});
        // Field initialisers have run by now, so the three neighbour slots are null. Every path
        // therefore starts with this node and has a null second end.
        erstellePfade();
        logger.exiting(getClass().getName(), "Knoten");
    }

    /**
     * Erstellt alle Pfade von diesem Knoten.
     */
    public void erstellePfade() {
        logger.entering(getClass().getName(), "erstellePfade");
        // The loop follows the neighbour array. More than three neighbours overrun pfade, and
        // fewer leave the remaining old paths in place.
        for (int i = 0; i < nachbarKnoten.length; i++) {
            pfade[i] = new Pfad(this, nachbarKnoten[i]);
        }
        logger.exiting(getClass().getName(), "erstellePfade");
    }

    /**
     * Setzt einen Array an Nachbarknoten.
     *
     * @param nachbarn Nachbarknoten
     */
    public void setNachbarKnoten(Knoten[] nachbarn) {
        logger.entering(getClass().getName(), "setNachbarKnoten", nachbarn);
        nachbarKnoten = nachbarn;
        // The paths are replaced by new objects, so streets set on the old paths are lost.
        erstellePfade();
        logger.exiting(getClass().getName(), "setNachbarKnoten");
    }

    /**
     * Gibt alle Pfade von diesem Knoten zurück.
     *
     * @return Array der Pfade
     */
    public Pfad[] getPfade() {
        logger.entering(getClass().getName(), "getPfade");
        logger.exiting(getClass().getName(), "getPfade", pfade);
        return pfade;
    }

    /**
     * Setzt die Pfade fuer diesen Knoten neu.
     *
     * @param wege Neue Pfade
     */
    public void setPfade(Pfad[] wege) {
        logger.entering(getClass().getName(), "setPfade", wege);
        // The neighbours are left as they are, so afterwards the paths need not match
        // nachbarKnoten.
        pfade = wege;
        logger.exiting(getClass().getName(), "setPfade");
    }

    /**
     * Liefert die Nachbarknoten dieses Knotens zurueck
     *
     * @return Knoten
     */
    public Knoten[] getNachbarKnoten() {
        logger.entering(getClass().getName(), "getNachbarKnoten");
        logger.exiting(getClass().getName(), "getNachbarKnoten", nachbarKnoten);
        return nachbarKnoten;
    }

    public void setGebaeude(Gebaeude gebaeude) {
        logger.entering(getClass().getName(), "setGebaeude", gebaeude);
        this.gebaeude = gebaeude;
        logger.exiting(getClass().getName(), "setGebaeude");
    }

    /**
     * Liefert das Gebaeude auf diesem Knoten
     *
     * @return Gebäude auf dem Knotenpunkt
     */
    public Gebaeude getGebaeude() {
        logger.entering(getClass().getName(), "getGebaeude");
        logger.exiting(getClass().getName(), "getGebaeude", gebaeude);
        return gebaeude;
    }

    /**
     * Laesst die Wahrscheinlichkeit des Knotens als int Wert zurueckliefern
     *
     * @return Knotenwahrscheinlichkeit
     */
    public int getWahrscheinlichkeit() {
        logger.entering(getClass().getName(), "getWahrscheinlichkeit");
        logger.exiting(getClass().getName(), "getWahrscheinlichkeit", wahrscheinlichkeit);
        return wahrscheinlichkeit;
    }

    /**
     * Setzt die Wahrscheinlichkeit des Knotens
     *
     * @param wahrscheinlichkeit Wahrscheinlichkeit
     */
    public void setWahrscheinlichkeit(int wahrscheinlichkeit) {
        logger.entering(getClass().getName(), "setWahrscheinlichkeit", wahrscheinlichkeit);
        this.wahrscheinlichkeit = wahrscheinlichkeit;
        logger.exiting(getClass().getName(), "setWahrscheinlichkeit");
    }

    /**
     * Liefert die SiedlerKoordinate des Knotens
     *
     * @return SiedlerKoordinate
     */
    public SiedlerKoordinate getKoordinate() {
        logger.entering(getClass().getName(), "getKoordinate");
        logger.exiting(getClass().getName(), "getKoordinate", new SiedlerKoordinate(X, Y, Z));
        // Returns a new plain SiedlerKoordinate, so the caller gets only the position, not the
        // node itself.
        return new SiedlerKoordinate(X, Y, Z);
    }

    /**
     * Liefert eine textuelle
     * Repraesentation des Objektes
     *
     * @return textuelle Repraesentation
     */
    @Override
    public String toString() {
        logger.entering(getClass().getName(), "toString");
        // Nine fields joined by spaces. With no building and no streets, node (1,2,3) gives
        // "Knoten (1,2,3) null 0 0 Strassen: null null null null null null null null null".
        String[] ret = new String[] {"Knoten",// Modell
                "(" + X + "," + Y + "," + Z + ")",// Koordinaten (x,y,z)
                "null",// Gebäude
                "0",// leer bei vorhandenem Gebaeude
                "0",// Farbwert des Gebaeudes
                "Strassen:",//Marker fuer Strasse
                "null null null",//Strassendaten Str 1
                "null null null",//Strassendaten Str 2
                "null null null"//Strassendaten Str 3
        };

        if (gebaeude != null) {
            ret[2] = gebaeude.toString();
            // The join skips the emptied field. fromString reads the building type at token 1
            // and a number at token 2, so the building text has to fill both positions.
            ret[3] = "";
            if (gebaeude.getFarbe() != null) {
                // The colour is stored as a packed ARGB int; with a null colour the field stays
                // "0".
                ret[4] = String.valueOf(gebaeude.getFarbe().getRGB());
            }
        }

        // Each missing path or street keeps its three-token null placeholder, so the token
        // positions used by fromString stay fixed.
        if (getPfade() != null) {
            if (getPfade()[0] != null && getPfade()[0].getStrasse() != null) {
                ret[6] = getPfade()[0].getStrasse().toString();
            }
            if (getPfade()[1] != null && getPfade()[1].getStrasse() != null) {
                ret[7] = getPfade()[1].getStrasse().toString();
            }
            if (getPfade()[2] != null && getPfade()[2].getStrasse() != null) {
                ret[8] = getPfade()[2].getStrasse().toString();
            }
        }

        String s = "";
        for (int i = 0; i < ret.length; i++) {
            // Empty fields are left out together with their separator.
            if (!ret[i].isEmpty()) {
                s += ret[i];
                if (i + 1 < ret.length) {
                    s += " ";
                }
            }
        }
        logger.exiting(getClass().getName(), "toString", s);
        return s;
    }

    /**
     * This hides SiedlerKoordinate.fromString and parses the full node format.
     */
    public static Knoten fromString(String s) {
        // Drops the leading "Knoten " (seven characters), so token 0 is the coordinate group.
        String sRest = s.substring(7, s.length());
        String[] arrSplits = sRest.split(" ");

        // Strips the parentheses; for example, "(1,2,3)" becomes "1,2,3".
        String coords = arrSplits[0].substring(1, arrSplits[0].length() - 1);
        String[] arrCoords = coords.split(",");

        // The constructor already creates three paths, so the street slots set below exist even
        // though the neighbours are still null.
        Knoten k = new Knoten(Integer.valueOf(arrCoords[0]), Integer.valueOf(arrCoords[1]),
                Integer.valueOf(arrCoords[2]));

        // Any other name leaves the node without a building, and the two following tokens are then
        // ignored.
        if (!arrSplits[1].equalsIgnoreCase("null")) {
            if (arrSplits[1].equals("Siedlung")) {
                k.setGebaeude(new Siedlung());
            }
            if (arrSplits[1].equals("Stadt")) {
                k.setGebaeude(new Stadt());
            }
        }

        if (k.getGebaeude() != null) {
            k.getGebaeude().setcGebaeude(Integer.valueOf(arrSplits[2]));
        }
        if (k.getGebaeude() != null) {
            // Reads back the colour int that toString writes at token 3.
            Color c = Color.getColor("", Integer.valueOf(arrSplits[3]));
            k.getGebaeude().setFarbe(c);
        }

        // Each street takes three tokens from index 5 on: the second is read as the coordinate and
        // the third as the colour. Path 0 uses tokens 6 and 7, path 1 uses 9 and 10, and path 2
        // uses 12 and 13.
        if (!arrSplits[6].equalsIgnoreCase("null")) {
            SiedlerKoordinate sk = SiedlerKoordinate.fromString(arrSplits[6]);
            Color c = Color.getColor("", Integer.valueOf(arrSplits[7]));
            k.getPfade()[0].setStrasse(new Strasse(sk, c));
        }
        if (!arrSplits[9].equalsIgnoreCase("null")) {
            SiedlerKoordinate sk = SiedlerKoordinate.fromString(arrSplits[9]);
            Color c = Color.getColor("", Integer.valueOf(arrSplits[10]));
            k.getPfade()[1].setStrasse(new Strasse(sk, c));
        }
        if (!arrSplits[12].equalsIgnoreCase("null")) {
            SiedlerKoordinate sk = SiedlerKoordinate.fromString(arrSplits[12]);
            Color c = Color.getColor("", Integer.valueOf(arrSplits[13]));
            k.getPfade()[2].setStrasse(new Strasse(sk, c));
        }

        return k;
    }

}
