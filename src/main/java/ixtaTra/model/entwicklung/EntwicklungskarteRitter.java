/*
 * Card named Ritter that extends the progress base, not a victory-point one, and returns constant
 * strings under gui.entwicklung.ritter.
 */
package ixtaTra.model.entwicklung;

public class EntwicklungskarteRitter extends EntwicklungFortschritt {


	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteRitter");
		return "EntwicklungskarteRitter";
	}

	@Override
	public String getImage() {
		return "gui.entwicklung.ritter.bild";
	}


	@Override
	public String getName() {
		return "gui.entwicklung.ritter.name";
	}

	@Override
	public String getText() {
		return "gui.entwicklung.ritter.text";
	}

	/**
	 * True, so it is reported as usable like the other progress cards.
	 */
	@Override
	public boolean isNutzbar() {
		return true;
	}

}
