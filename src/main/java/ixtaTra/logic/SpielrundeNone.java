/*
 * Implements every Spielrunde operation as a no-op. Each action method has an empty body, and
 * ueberpruefeKannNaechster and every isKann query return false. Callers that consult it are
 * therefore refused all moves, and no state changes.
 */
package ixtaTra.logic;

import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.spielfeld.Knoten;

/**
 * Holds no fields, so every instance behaves the same and one instance can be shared freely.
 */
public class SpielrundeNone implements Spielrunde {

    @Override
    public void startroutine() {

    }

    @Override
    public boolean ueberpruefeKannNaechster() {
        // Returning false means a caller checking whether the turn may advance is never allowed to
        // do so through this round.
        return false;
    }

    @Override
    public void baueEntwicklung() {

    }

    @Override
    public void baueSiedlung(Knoten knoten, int nochZuBauen) {

    }

    @Override
    public void baueStadt(Knoten knoten, int nochZuBauen) {

    }

    @Override
    public void baueStrasse(Knoten knoten, Knoten knoten2, int nochZuBauen) {

    }

    @Override
    public void naechsterSpieler() {

    }

    @Override
    public boolean isKannEntwicklungBauen() {
        return false;
    }

    @Override
    public boolean isKannHandeln() {
        return false;
    }

    @Override
    public boolean isKannSiedlungBauen() {
        return false;
    }

    @Override
    public boolean isKannStrasseBauen() {
        return false;
    }

    @Override
    public boolean isKannStadtBauen() {
        return false;
    }

    @Override
    public boolean isKannEntwicklungSpielen() {
        return false;
    }

    /**
     * The flag is ignored; isKannEntwicklungSpielen keeps returning false whatever value is
     * passed.
     */
    @Override
    public void setKannEntwicklungSpielen(boolean b) {

    }

    @Override
    public void spieleEntwicklungskarte(int i) {

    }

    @Override
    public void versetzeRaeuber(Landschaft l) {

    }

    @Override
    public void waehleSpieler(int spielerindex) {

    }

    @Override
    public void waehleAbzugebenRohstoff(int[] rohstoffe, int nochAuszuwaehlen, int spielerIndex) {

    }

    @Override
    public void waehleRohstoff(int[] rohstoffe, int nochAuszuwaehlen) {

    }

    @Override
    public void waehleMonopol(int[] rohstoffe, int nochAuszuwaehlen) {

    }

    @Override
    public void kannBauen() {

    }

    /**
     * The trade arguments are discarded without being read, so even null arrays have no effect.
     */
    @Override
    public void bankhandel(int[] geben, int[] wollen, int anbieter) {

    }
}
