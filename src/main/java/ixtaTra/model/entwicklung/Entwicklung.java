/*
 * Abstract base for development cards: a per-card playable flag starting false, one cost array
 * shared by every card, and abstract name, text, image and usability accessors for subclasses to
 * fill.
 */
package ixtaTra.model.entwicklung;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

public abstract class Entwicklung {
	
	protected Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	protected boolean spielbar = false;
	
	public static int[] baukosten = new int[] {1,1,0,0,1};

	/**
	 * Returns the shared static array itself rather than a copy.
	 */
	public static int[] getBaukosten() {
		return baukosten;
	}

	public boolean isSpielbar() {
		return spielbar;
	}

	public void setSpielbar(boolean spielbar) {
		this.spielbar = spielbar;
	}

	public abstract String getName();
	
	public abstract String getText();
	
	public abstract boolean isNutzbar();
	
	public abstract String getImage();
	
	
}
