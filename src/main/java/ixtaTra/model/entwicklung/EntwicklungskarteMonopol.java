/*
 * Progress card that answers name, text and image with constant strings under
 * gui.entwicklung.monopol.
 */
package ixtaTra.model.entwicklung;

public class EntwicklungskarteMonopol extends EntwicklungFortschritt {


	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteMonopol");
		return "EntwicklungskarteMonopol";
	}

	@Override
	public String getImage() {
		return "gui.entwicklung.monopol.bild";
	}

	@Override
	public String getName() {
		return "gui.entwicklung.monopol.name";
	}

	@Override
	public String getText() {
		return "gui.entwicklung.monopol.text";
	}

	/**
	 * Fixed at true, matching the other progress cards, which all report themselves as usable.
	 */
	@Override
	public boolean isNutzbar() {
		return true;
	}

}
