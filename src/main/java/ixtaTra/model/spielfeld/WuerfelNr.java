/*
 * Holds one dice number together with its weight, the count of ways two six-sided dice can roll
 * it. Spielfeld reads the weight when shuffling and dealing numbers to tiles.
 */
package ixtaTra.model.spielfeld;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

public class WuerfelNr {

	private Logger LOGGER = Logger.getLogger( ApplicationController.class.getName() );

	private int wuerfelNr;
	/**
	 * Set from the number in the constructor; setValue leaves it unchanged, and only
	 * setWahrscheinlichkeitswert replaces it.
	 */
	private int wahrscheinlichkeitswert;

	public WuerfelNr(int wuerfelNr) {

		LOGGER.entering( getClass().getName(), "WuerfelNr", wuerfelNr );
		this.wuerfelNr = wuerfelNr;
		// 6 - |7 - n| gives 1 for 2 and 12, 5 for 6 and 8, and 6 for 7; numbers outside 1..13 give
		// zero or negative weights.
		this.wahrscheinlichkeitswert = 6 - Math.abs( 7 - wuerfelNr );
		LOGGER.exiting( getClass().getName(), "WuerfelNr" );

	}

	/**
	 * @return the value
	 */
	public int getValue() {
		LOGGER.entering( getClass().getName(), "getValue" );
		LOGGER.exiting( getClass().getName(), "getValue", this.wuerfelNr );
		return this.wuerfelNr;
	}

	/**
	 * @param wuerfelNr the value to set
	 */
	public void setValue(int wuerfelNr) {
		LOGGER.entering( getClass().getName(), "setValue", wuerfelNr );
		this.wuerfelNr = wuerfelNr;
		LOGGER.exiting( getClass().getName(), "setValue" );
	}

	/**
	 * @return the wahrscheinlichkeitswert
	 */
	public int getWahrscheinlichkeitswert() {
		LOGGER.entering( getClass().getName(), "getWahrscheinlichkeitswert" );
		LOGGER.exiting( getClass().getName(), "getWahrscheinlichkeitswert", this.wahrscheinlichkeitswert );
		return this.wahrscheinlichkeitswert;
	}

	/**
	 * @param wahrscheinlichkeitswert the wahrscheinlichkeitswert to set
	 */
	public void setWahrscheinlichkeitswert(int wahrscheinlichkeitswert) {
		LOGGER.entering( getClass().getName(), "setWahrscheinlichkeitswert", wahrscheinlichkeitswert );
		this.wahrscheinlichkeitswert = wahrscheinlichkeitswert;
		LOGGER.exiting( getClass().getName(), "setWahrscheinlichkeitswert" );
	}

}
