/*
 * Victory-point card returning constant strings under gui.entwicklung.kathedrale for its name,
 * text and image.
 */
package ixtaTra.model.entwicklung;

public class EntwicklungskarteKathedrale extends EntwicklungSiegpunkt {


	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteKathedrale");
		return "EntwicklungskarteKathedrale";
	}

	@Override
	public String getImage() {
		return "gui.entwicklung.kathedrale.bild";
	}

	@Override
	public String getName() {
		return "gui.entwicklung.kathedrale.name";
	}

	@Override
	public String getText() {
		return "gui.entwicklung.kathedrale.text";
	}

	/**
	 * Reports false, so, like the other victory-point cards, it counts as not usable.
	 */
	@Override
	public boolean isNutzbar() {
		return false;
	}

}
