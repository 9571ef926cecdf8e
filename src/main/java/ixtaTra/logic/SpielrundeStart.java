/*
 * Drives the opening placement phase: startroutine creates a Spielzug, announces the current
 * player and asks for one settlement, and the settlement and road calls forward the chosen nodes
 * to that Spielzug's start-placement methods. naechsterSpieler divides the LogicController's round
 * counter by the player count to pick how Spielzug advances the player, and installs a fresh
 * SpielrundeStart each time. When the third pass begins, it instead gives every player starting
 * resources and installs a SpielrundeRegulaer. Trading, cities, development cards and the robber
 * do nothing here: those methods only log, and every isKann query returns false.
 */
package ixtaTra.logic;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.controller.LogicController;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.landschaft.LandschaftRohstoff;
import ixtaTra.model.spielfeld.Knoten;

public class SpielrundeStart implements Spielrunde {

    /**
     * Created only in startroutine and null until then, so baueSiedlung and baueStrasse must not
     * be called earlier, and naechsterSpieler does nothing before it.
     */
    private Spielzug spielzug;
    private LogicController lc;
    /**
     * Only ever set, to false, by ueberpruefeKannNaechster.
     */
    private boolean kannNaechster = false;
    /**
     * loggt alle Methodenaufrufe
     */
    private Logger logger = Logger.getLogger(ApplicationController.class.getName());

    public SpielrundeStart(LogicController lc) {
        logger.entering(this.getClass().getName(), "Spielrunde", lc);
        this.lc=lc;
        logger.exiting(this.getClass().getName(), "Spielrunde");
    }

    @Override
    public void startroutine() {
        // Each round instance builds its own Spielzug, so every new SpielrundeStart installed by
        // naechsterSpieler starts with a fresh one.
        spielzug = new Spielzug(lc);
        lc.sendRundenStatus();

        String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.neueSpielrundeStart");
        String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
        // The resource text holds the placeholder [spielerString], which is replaced with the name
        // of the player at the controller's current index in the player list.
        s = s.replace("[spielerString]", spielerString);
        lc.sendStatus(s);

        lc.sendBaueSiedlung(1);
    }

    @Override
    public void baueEntwicklung() {
        logger.entering(this.getClass().getName(), "baueEntwicklung");
        logger.exiting(this.getClass().getName(), "baueEntwicklung");
    }

    @Override
    public void baueSiedlung(Knoten knoten, int nochZuBauen) {
        logger.entering(this.getClass().getName(), "baueSiedlung", new Object[]{knoten, nochZuBauen});
        // Forwards to Spielzug's start-placement variant rather than to a regular build.
        spielzug.baueStartSiedlung(knoten, nochZuBauen);
        logger.exiting(this.getClass().getName(), "baueSiedlung");
    }

    @Override
    public void baueStadt(Knoten knoten, int nochZuBauen) {
        logger.entering(this.getClass().getName(), "baueStadt", new Object[]{knoten, nochZuBauen});
        // Cities cannot be built in this round; the call is only logged.
        logger.exiting(this.getClass().getName(), "baueStadt");
    }

    @Override
    public void baueStrasse(Knoten knoten, Knoten knoten2, int nochZuBauen) {
        logger.entering(this.getClass().getName(), "baueStrasse", new Object[]{knoten, knoten2, nochZuBauen});
        spielzug.baueStartStrasse(knoten, knoten2, nochZuBauen);
        logger.exiting(this.getClass().getName(), "baueStrasse");
    }

    @Override
    public void naechsterSpieler() {
        logger.entering(this.getClass().getName(), "naechsterSpieler");
        if (spielzug != null) {
            // With n players, countRunden / n is the pass number. For n = 4, counts 0 to 3 give
            // pass 0 and advance with "+"; count 4 gives pass 1 with remainder 0 and advances with
            // "="; counts 5 to 7 advance with "-"; count 8 reaches the hand-over branch below.
            if (lc.getCountRunden() / lc.getSpielerliste().size() == 0) {
                spielzug.naechsterSpieler("+");
                // The next start round replaces this one in the controller before its startroutine
                // is called below.
                lc.setAktuelleSpielrunde (new SpielrundeStart(lc));
            } else if (lc.getCountRunden() / lc.getSpielerliste().size() == 1) {
                if (lc.getCountRunden() % lc.getSpielerliste().size() == 0) {
                    spielzug.naechsterSpieler("=");
                    lc.setAktuelleSpielrunde (new SpielrundeStart(lc));
                } else {
                    spielzug.naechsterSpieler("-");
                    lc.setAktuelleSpielrunde (new SpielrundeStart(lc));
                }
            } else if (lc.getCountRunden() / lc.getSpielerliste().size() == 2 && lc.getCountRunden() % lc.getSpielerliste().size() == 0){
                for(int i=0;i<lc.getSpielerliste().size();i++){
                    // Cards are first reset to a new zero array of five, so only the resources
                    // granted below remain.
                    int[] rst = new int[5];
                    lc.getSpielerliste().get(i).setRohstoffKarten(rst);

                    // Each landscape around the node returned by getHausB that is a
                    // LandschaftRohstoff adds its resource array to the player's cards; other
                    // landscape types add nothing.
                    Knoten k = lc.getSpielerliste().get(i).getHausB();
                    for (int h = 0; h < k.getUmland().length; h++) {

                        if (k.getUmland()[h] instanceof LandschaftRohstoff) {
                            rst = ((LandschaftRohstoff) k.getUmland()[h]).getRohstoff().toArray();
                            lc.getSpielerliste().get(i).gebeRohstoffKarten(rst);
                        }
                    }
                }
                spielzug.naechsterSpieler("=");
                lc.setAktuelleSpielrunde(new SpielrundeRegulaer(lc));
            }

            // Reads the round back from the controller, so it starts whichever round was just
            // installed.
            lc.getAktuelleSpielrunde().startroutine();
            logger.exiting(this.getClass().getName(), "naechsterSpieler");
        }
    }

    @Override
    public void spieleEntwicklungskarte(int i) {
        logger.entering(this.getClass().getName(), "spieleEntwicklungskarte", i);
        logger.exiting(this.getClass().getName(), "spieleEntwicklungskarte");
    }

    @Override
    public void versetzeRaeuber(Landschaft l) {
        logger.entering(this.getClass().getName(), "versetzeRaeuber", l);
        logger.exiting(this.getClass().getName(), "versetzeRaeuber");
    }

    @Override
    public void waehleMonopol(int[] rst, int nochAuszuwaehlen) {
        logger.entering(this.getClass().getName(), "waehleMonopol", new Object[]{rst, nochAuszuwaehlen});
        logger.exiting(this.getClass().getName(), "waehleMonopol");
    }

    @Override
    public void waehleRohstoff(int[] rohstoffe, int nochAuszuwaehlen) {
        logger.entering(this.getClass().getName(), "waehleRohstoff", new Object[]{rohstoffe, nochAuszuwaehlen});
        logger.exiting(this.getClass().getName(), "waehleRohstoff");
    }

    @Override
    public void waehleSpieler(int spielerindex) {
        logger.entering(this.getClass().getName(), "waehleSpieler", spielerindex);
        logger.exiting(this.getClass().getName(), "waehleSpieler");
    }

    @Override
    public boolean isKannEntwicklungBauen() {
        logger.entering(this.getClass().getName(), "isKannEntwicklungBauen");
        logger.exiting(this.getClass().getName(),
                "isKannEntwicklungsBauen", false);
        // Every availability query in this round answers false, whatever the player holds.
        return false;
    }

    @Override
    public boolean isKannHandeln() {
        logger.entering(this.getClass().getName(), "isKannHandeln");
        logger.exiting(this.getClass().getName(), "isKannHandeln", false);
        return false;
    }



    @Override
    public boolean isKannSiedlungBauen() {
        logger.entering(this.getClass().getName(), "isKannSiedlungBauen");
        logger.exiting(this.getClass().getName(), "isKannSiedlungBauen", false);
        return false;
    }

    @Override
    public boolean isKannStadtBauen() {
        logger.entering(this.getClass().getName(), "isKannStadtBauen");
        logger.exiting(this.getClass().getName(), "isKannStadtBauen", false);
        return false;
    }

    @Override
    public boolean isKannStrasseBauen() {
        logger.entering(this.getClass().getName(), "isKannStrasseBauen");
        logger.exiting(this.getClass().getName(), "isKannStrasseBauen", false);
        return false;
    }

    @Override
    public boolean isKannEntwicklungSpielen() {
        logger.entering(this.getClass().getName(), "isKannEntwicklungSpielen");
        logger.exiting(this.getClass().getName(), "isKannEntwicklungsSpielen", false);
        return false;
    }

    @Override
    public void setKannEntwicklungSpielen(boolean b) {

    }

    @Override
    public void kannBauen() {
        logger.entering(this.getClass().getName(), "kannBauen");
        logger.exiting(this.getClass().getName(), "kannBauen");
    }

    @Override
    public void bankhandel(int[] geben, int[] wollen, int anbieter) {
        logger.entering(this.getClass().getName(), "bankhandel", new Object[]{geben, wollen, anbieter});
        logger.exiting(this.getClass().getName(), "bankhandel");
    }

    @Override
    public void waehleAbzugebenRohstoff(int[] rst, int nochAuszuwaehlen, int spielerIndex) {
        logger.entering(this.getClass().getName(), "waehleAbzugebenRohstoff", new Object[]{rst, nochAuszuwaehlen});
        logger.exiting(this.getClass().getName(), "waehleAbzugebenRohstoff");
    }

    @Override
    public boolean ueberpruefeKannNaechster(){
            // Always resets the flag and returns false, however far the turn has progressed.
            kannNaechster = false;
            return kannNaechster;
    }
}
