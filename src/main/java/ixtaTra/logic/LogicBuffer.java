/*
 * Holds the pending-action state of a game round: counters for roads, settlements and cities still
 * to build, for monopoly, resource and player choices still to make, and for robber moves, plus
 * the state of a running trade and lists of resources to give up and players to steal from.
 * Getters hand out the buffer's own arrays and lists, so callers change the buffer state through
 * them. resetHandel clears only the trade state, while reset clears everything; both assign new
 * objects instead of emptying the old ones.
 */
package ixtaTra.logic;

import java.util.ArrayList;

/**
 * Kommunikationspuffer zum SpielrundeController.
 * Zwar wäre es auch innerhalb des SpielrundeControllers möglich, diese zu verwalten.
 * Allerdings gehören sie, da sie Spieldaten beinhalten, eher zur Spiellogik.
 *
 */
public class LogicBuffer {
	/* Bau */
	private int strasseNochZuBauen = 0;
	private int siedlungNochZuBauen = 0;
	private int stadtNochZuBauen = 0;
	
	/* Entwicklungskarten */
	private int monopolNochZuWaehlen = 0;
	private int rohstoffNochZuWaehlen = 0;
	private int spielerNochZuWaehlen = 0;
	
	/* Handel */
	private int[] rstA = new int[5];
	private int[] rstB = new int[5];
	/**
	 * -1 is both the start value and the value resetHandel restores for indexA and indexB.
	 */
	private int indexA = -1;
	private int indexB = -1;
	/**
	 * Set back to 0 only by resetHandel or reset.
	 */
	private int counter = 0;
	private ArrayList<Integer> handelSpielerList = new ArrayList<Integer>();
	/**
	 * Not touched by resetHandel, so it survives a trade reset and is only replaced by reset.
	 */
	private ArrayList<Integer> rohstoffeAbzugebenList = new ArrayList<Integer>();
	
	/* Räuber */
	private int raeuberNochZuVersetzen = 0;
	/**
	 * Cleared only by reset, by assigning a new empty list.
	 */
	private ArrayList<Integer> spielerBeklaueList = new ArrayList<Integer>();

	/**
	 * Returns the live list, not a copy. After reset the buffer holds a new list, so a reference
	 * obtained earlier no longer affects the buffer.
	 */
	public ArrayList<Integer> getSpielerBeklaueList() {
		return spielerBeklaueList;
	}

	public void setSpielerBeklaueList(ArrayList<Integer> spielerBeklaueList) {
		this.spielerBeklaueList = spielerBeklaueList;
	}
	
	public int getStrasseNochZuBauen() {
		return strasseNochZuBauen;
	}

	public void setStrasseNochZuBauen(int strasseNochZuBauen) {
		this.strasseNochZuBauen = strasseNochZuBauen;
	}

	public int getSiedlungNochZuBauen() {
		return siedlungNochZuBauen;
	}

	public void setSiedlungNochZuBauen(int siedlungNochZuBauen) {
		this.siedlungNochZuBauen = siedlungNochZuBauen;
	}

	public int getStadtNochZuBauen() {
		return stadtNochZuBauen;
	}

	public void setStadtNochZuBauen(int stadtNochZuBauen) {
		this.stadtNochZuBauen = stadtNochZuBauen;
	}

	public int getMonopolNochZuWaehlen() {
		return monopolNochZuWaehlen;
	}

	public void setMonopolNochZuWaehlen(int monopolNochZuWaehlen) {
		this.monopolNochZuWaehlen = monopolNochZuWaehlen;
	}

	public int getRohstoffNochZuWaehlen() {
		return rohstoffNochZuWaehlen;
	}

	public void setRohstoffNochZuWaehlen(int rohstoffNochZuWaehlen) {
		this.rohstoffNochZuWaehlen = rohstoffNochZuWaehlen;
	}

	public int getSpielerNochZuWaehlen() {
		return spielerNochZuWaehlen;
	}

	public void setSpielerNochZuWaehlen(int spielerNochZuWaehlen) {
		this.spielerNochZuWaehlen = spielerNochZuWaehlen;
	}

	/**
	 * Returns the array itself; writing into it changes the buffer. After resetHandel the buffer
	 * uses a new array.
	 */
	public int[] getRstA() {
		return rstA;
	}

	public void setRstA(int[] rstA) {
		this.rstA = rstA;
	}

	public int[] getRstB() {
		return rstB;
	}

	public void setRstB(int[] rstB) {
		this.rstB = rstB;
	}

	public int getIndexA() {
		return indexA;
	}

	public void setIndexA(int indexA) {
		this.indexA = indexA;
	}

	public int getIndexB() {
		return indexB;
	}

	public void setIndexB(int indexB) {
		this.indexB = indexB;
	}

	public int getCounter() {
		return counter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public ArrayList<Integer> getHandelSpielerList() {
		return handelSpielerList;
	}

	public void setHandelSpielerList(ArrayList<Integer> handelSpielerList) {
		this.handelSpielerList = handelSpielerList;
	}

	public ArrayList<Integer> getRohstoffeAbzugebenList() {
		return rohstoffeAbzugebenList;
	}

	public void setRohstoffeAbzugebenList(ArrayList<Integer> rohstoffeAbzugebenList) {
		this.rohstoffeAbzugebenList = rohstoffeAbzugebenList;
	}

	public int getRaeuberNochZuVersetzen() {
		return raeuberNochZuVersetzen;
	}

	public void setRaeuberNochZuVersetzen(int raeuberNochZuVersetzen) {
		this.raeuberNochZuVersetzen = raeuberNochZuVersetzen;
	}
	
	/**
	 * Replaces the trade arrays and list with new instances instead of clearing them, so objects
	 * handed out earlier are detached rather than emptied.
	 */
	public void resetHandel(){
		/* Handel */
		this.rstA = new int[5];
		this.rstB = new int[5];
		this.indexA = -1;
		this.indexB = -1;
		this.counter = 0;
		this.handelSpielerList = new ArrayList<Integer>();
	}

	/**
	 * Calls resetHandel first, then zeroes the build, card and robber counters and replaces all
	 * three lists.
	 */
	public void reset() {
		/* Handel */
		this.resetHandel();
		
		/* Bau */
		this.strasseNochZuBauen = 0;
		this.siedlungNochZuBauen = 0;
		this.stadtNochZuBauen = 0;
		
		/* Entwicklungskarten */
		this.monopolNochZuWaehlen = 0;
		this.rohstoffNochZuWaehlen = 0;
		this.spielerNochZuWaehlen = 0;
		
		/* Räuber */
		this.raeuberNochZuVersetzen = 0;
		this.handelSpielerList = new ArrayList<Integer>();
		this.rohstoffeAbzugebenList = new ArrayList<Integer>();
		this.spielerBeklaueList = new ArrayList<Integer>();
	}
}
