/*
 * Victory-point card that answers name, text and image with constant strings under
 * gui.entwicklung.marktplatz.
 */
package ixtaTra.model.entwicklung;

public class EntwicklungskarteMarktplatz extends EntwicklungSiegpunkt {


	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteMarktplatz");
		return "EntwicklungskarteMarktplatz";
	}

	@Override
	public String getImage() {
		return "gui.entwicklung.marktplatz.bild";
	}

	@Override
	public String getName() {
		return "gui.entwicklung.marktplatz.name";
	}

	@Override
	public String getText() {
		return "gui.entwicklung.marktplatz.text";
	}

	/**
	 * Fixed at false, so this card is never treated as usable.
	 */
	@Override
	public boolean isNutzbar() {
		return false;
	}

}
