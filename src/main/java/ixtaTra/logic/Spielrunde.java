package ixtaTra.logic;

import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.spielfeld.Knoten;

/**
 * Schnittstelle fuer den Ablauf einer Spielrunde.
 */
public interface Spielrunde {

	/**
	 * Kauft eine Entwicklungskarte und nimmt Rohstoffe weg
	 */
	public void baueEntwicklung();
	
	/**
	 * Baut eine Siedlung
	 * @param k
	 * Der Knoten auf dem die Siedlung gebaut werden soll
	 * @param nochZuBauen
	 * Anzahl an Siedlungen, die noch gebaut werden duerfen
	 */
	public void baueSiedlung(Knoten k, int nochZuBauen);
	
	/**
	 * Baut eine Stadt
	 * @param k
	 * Der Knoten auf dem die Stadt gebaut werden soll
	 * @param nochZuBauen
	 * Anzahl an Staedten, die noch gebaut werden duerfen
	 */
	public void baueStadt(Knoten k, int nochZuBauen);
	
	
	/**
	 * Baut eine Strasse
	 * @param p1
	 * Erster Knoten des Pfades, auf dem die Strasse gebaut werden soll
	 * @param p2
	 * Zweiter Knoten des Pfades, auf dem die Strasse gebaut werden soll
	 * @param nochZuBauen
	 * Anzahl an Strassen, die noch gebaut werden duerfen
	 */
	public void baueStrasse(Knoten p1, Knoten p2, int nochZuBauen);
	
	/**
	 * Startet den Bau-Modus.
	 */
	public void kannBauen();
	
	/**
	 * Spielt eine Entwicklungskarte
	 * @param entwicklungskarte
	 * Nummer der zu spielenden Entwicklungskarte
	 */
	public void spieleEntwicklungskarte(int entwicklungskarte);
	
	/**
	 * Each isKann method only reads a permission. setKannEntwicklungSpielen is the only setter for
	 * any of them in this interface; the others are changed by the implementation, for example by
	 * kannBauen.
	 */
	public boolean isKannHandeln();

	public boolean isKannStrasseBauen();

	public boolean isKannSiedlungBauen();

	public boolean isKannStadtBauen();

	public boolean isKannEntwicklungBauen();

	public boolean isKannEntwicklungSpielen();

	/**
	 * Bankhandel
	 * @param a
	 * I--&gt;Int laenge = 1 &times; I --&gt; int laenge = zu gebende Anzahl
	 * Schreibe dabei Rohstoffnumemrn ins Define 
	 * @param b
	 * I--&gt;Int laenge = 1 &times; I --&gt; int laenge = zu erhaltende Anzahl
	 * Schreibe dabei Rohstoffnumemrn ins Define 
	 * @param spielerNr
	 *  Die Spielenummer des derzeitigen Spielers
	 *  
	 */
	public void bankhandel(int[] a, int[] b, int spielerNr);
	
	public void naechsterSpieler();
	
	/**
	 * Rohstoff waehlen
	 * @param rohstoffe
	 * I--&gt;Int laenge = 1 &times; I --&gt; int laenge = Anzahl
	 * Schreibe dabei Rohstoffnumemrn ins Define 
	 * @param anzahl 
	 * Die anzahl der Rohstoffe, die gewaehlt werden sollen
	 */
	public void waehleRohstoff(int[] rohstoffe, int anzahl);
	
	/**
	 * Monopol waehlen
	 * @param rohstoffe
	 * I--&gt;Int laenge = 1 &times; I --&gt; int laenge = Anzahl
	 * Schreibe dabei Rohstoffnumemrn ins Define
	 * @param nochAuszuwaehlen
	 * Die Anzahl der Rohstoffe, die gewaehlt werden sollen
	 */
	public void waehleMonopol(int[] rohstoffe, int nochAuszuwaehlen);
	
	/**
	 * Spieler Auswahl des zu beklauenden Spielers
	 * @param spielerNr
	 * Die Spielernummer des gefragten Spielers
	 */
	public void waehleSpieler(int spielerNr);

	/**
	 * versetzt den Raeuber auf das uebergebene Landschafts-Element
	 * @param landschaft
	 */
	void versetzeRaeuber(Landschaft landschaft);

	/**
	 * The array form is not documented here; waehleRohstoff and waehleMonopol use one resource
	 * number per entry. Unlike waehleRohstoff, the player number is passed explicitly.
	 */
	void waehleAbzugebenRohstoff(int[] rohstoffe, int anzahl, int spielerNr);

	void setKannEntwicklungSpielen(boolean kannEntwicklunngspielen);

	void startroutine();

	/**
	 * Returns a boolean only; this interface does not tie the result to naechsterSpieler.
	 */
	boolean ueberpruefeKannNaechster();

}
