package ixtaTra.model.entwicklung;

/**
 * Fortschritt card with fixed keys and isNutzbar fixed to true.
 */
public class EntwicklungskarteStrassenbau extends EntwicklungFortschritt {


	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteStrassenbau");
		return "EntwicklungskarteStrassenbau";
	}

	/**
	 * Returns a key string, not an image; name and text share the same prefix.
	 */
	@Override
	public String getImage() {
		String bild = "gui.entwicklung.strassenbau.bild";
		return bild;
	}

	@Override
	public String getName() {
		String name = "gui.entwicklung.strassenbau.name";
		return name;
	}

	@Override
	public String getText() {
		String text = "gui.entwicklung.strassenbau.text";
		return text;
	}

	/**
	 * Always true, as for every Fortschritt card shown.
	 */
	@Override
	public boolean isNutzbar() {
		return true;
	}

}
