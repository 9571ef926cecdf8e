/*
 * Progress card whose name, text and image methods return constant strings under
 * gui.entwicklung.strassenbau.
 */
package ixtaTra.model.entwicklung;

public class EntwicklungskarteStrassenbau extends EntwicklungFortschritt {


	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteStrassenbau");
		return "EntwicklungskarteStrassenbau";
	}

	@Override
	public String getImage() {
		return "gui.entwicklung.strassenbau.bild";
	}

	@Override
	public String getName() {
		return "gui.entwicklung.strassenbau.name";
	}

	@Override
	public String getText() {
		return "gui.entwicklung.strassenbau.text";
	}

	/**
	 * Fixed at true, so this card is reported as usable, as every progress card here is.
	 */
	@Override
	public boolean isNutzbar() {
		return true;
	}

}
