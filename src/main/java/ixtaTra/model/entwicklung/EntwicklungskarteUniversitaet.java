/*
 * Victory-point card that answers name, text and image with constant strings under
 * gui.entwicklung.universitaet.
 */
package ixtaTra.model.entwicklung;

public class EntwicklungskarteUniversitaet extends EntwicklungSiegpunkt {



	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteUniversitaet");
		return "EntwicklungskarteUniversitaet";
	}

	@Override
	public String getImage() {
		return "gui.entwicklung.universitaet.bild";
	}

	@Override
	public String getName() {
		return "gui.entwicklung.universitaet.name";
	}

	@Override
	public String getText() {
		return "gui.entwicklung.universitaet.text";
	}

	/**
	 * Fixed at false, so this card never counts as usable, as with the other victory-point cards.
	 */
	@Override
	public boolean isNutzbar() {

		return false;
	}


}
