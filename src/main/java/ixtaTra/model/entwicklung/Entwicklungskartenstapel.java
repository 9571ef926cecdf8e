/*
 * Builds the development card deck as one list: the constructor adds each of the nine card kinds
 * in a fixed order, count times multiplier, then shuffles it. Cards are later drawn from the front
 * with nehmeKarte, with isKartenVorhanden as the emptiness check; the list can also be read or
 * replaced as a whole.
 */
package ixtaTra.model.entwicklung;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Diese Klasse representiert den Entwicklungskartenstapel 
 * 
 *
 */
public class Entwicklungskartenstapel {

	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Eine Liste aller Entwicklungskarten
	 */
	private ArrayList<Entwicklung> entwicklungskarten = new ArrayList<Entwicklung>(25);
	
	/**
	 * Each count is multiplied by stapelgroesse, so with stapelgroesse 2, bibliothekAnzahl 1 and
	 * ritterAnzahl 14 the deck holds 2 Bibliothek and 28 Ritter cards; a count of zero or below
	 * adds none. The initial capacity of 25 only sizes the list and does not limit it.
	 */
	public Entwicklungskartenstapel(int stapelgroesse, int bibliothekAnzahl, int kathedraleAnzahl, 
			int marktplatzAnzahl, int parlamentAnzahl, int universitaetAnzahl, int erfindungAnzahl, 
			int monopolAnzahl, int strassenbauAnzahl, int ritterAnzahl){
		
		logger.entering(getClass().getName(), "Entwicklungskartenstapel",new Object[] {bibliothekAnzahl,kathedraleAnzahl,marktplatzAnzahl,parlamentAnzahl,universitaetAnzahl,erfindungAnzahl,monopolAnzahl,strassenbauAnzahl,ritterAnzahl});
	
		for(int i = 0; i < bibliothekAnzahl*stapelgroesse; i++) {
			entwicklungskarten.add(new EntwicklungskarteBibliothek());
		}

		for(int i = 0; i < kathedraleAnzahl*stapelgroesse; i++) {
			entwicklungskarten.add(new EntwicklungskarteKathedrale());
		}
		
		for(int i = 0; i < marktplatzAnzahl*stapelgroesse; i++) {
			entwicklungskarten.add(new EntwicklungskarteMarktplatz());
		}

		for(int i = 0; i < parlamentAnzahl*stapelgroesse; i++) {
			entwicklungskarten.add(new EntwicklungskarteParlament());
		}

		for(int i = 0; i < universitaetAnzahl*stapelgroesse; i++) {
			entwicklungskarten.add(new EntwicklungskarteUniversitaet());
		}

		for(int i = 0; i < erfindungAnzahl*stapelgroesse; i++){
			entwicklungskarten.add(new EntwicklungskarteErfindung());
		}

		for(int i = 0; i < monopolAnzahl*stapelgroesse; i++) {
			entwicklungskarten.add(new EntwicklungskarteMonopol());
		}

		for(int i = 0; i < strassenbauAnzahl*stapelgroesse; i++) {
			entwicklungskarten.add(new EntwicklungskarteStrassenbau());
		}

		for(int i = 0; i < ritterAnzahl*stapelgroesse; i++) {
			entwicklungskarten.add(new EntwicklungskarteRitter());
		}
		
		// Shuffling after all loops is what mixes the kinds; without it, draws would come out
		// grouped in the insertion order above.
		Collections.shuffle(entwicklungskarten);
		logger.exiting(getClass().getName(), "Entwicklungskartenstapel");
	}
	
	public boolean isKartenVorhanden() {
		logger.entering(getClass().getName(), "isKartenVorhanden");
		logger.exiting(getClass().getName(), "isKartenVorhanden", !entwicklungskarten.isEmpty());
		return !entwicklungskarten.isEmpty();
	}
	
	/**
	 * Draws the top card at index 0 and removes it, shifting the rest forward; on an empty deck
	 * get(0) throws IndexOutOfBoundsException, so check isKartenVorhanden first.
	 */
	public Entwicklung nehmeKarte() {
		
		logger.entering(getClass().getName(), "nehmeKarte");
		Entwicklung gezogeneKarte = entwicklungskarten.get(0);
		entwicklungskarten.remove(0);
		
		logger.exiting(getClass().getName(), "nehmeKarte",gezogeneKarte);
		return gezogeneKarte;
	}

	/**
	 * Returns the live list, so changes made by the caller alter the deck.
	 */
	public ArrayList<Entwicklung> getEntwicklungskarten() {
		logger.entering(getClass().getName(), "getEntwicklungskarten");
		logger.exiting(getClass().getName(), "getEntwicklungskarten", entwicklungskarten);
		return entwicklungskarten;
	}

	/**
	 * Replaces the deck with the given list as is, without shuffling it.
	 */
	public void setEntwicklungskarten(ArrayList<Entwicklung> entwicklungskarten) {
		logger.entering(getClass().getName(), "setEntwicklungskarten", entwicklungskarten);
		this.entwicklungskarten = entwicklungskarten;
		logger.exiting(getClass().getName(), "setEntwicklungskarten");
	}
	
}
