/*
 * Progress card whose name, text and image methods return constant strings under
 * gui.entwicklung.erfindung, and which reports itself as usable.
 */
package ixtaTra.model.entwicklung;

public class EntwicklungskarteErfindung extends EntwicklungFortschritt {



	/**
	 * Logs entry and exit around returning its fixed class label.
	 */
	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteErfinden");
		return "EntwicklungskarteErfindung";
	}

	@Override
	public String getImage() {
		return "gui.entwicklung.erfindung.bild";
	}

	@Override
	public String getName() {
		return "gui.entwicklung.erfindung.name";
	}
	
	@Override
	public String getText() {
		return "gui.entwicklung.erfindung.text";
	}

	@Override
	public boolean isNutzbar() {
		return true;
	}

}
