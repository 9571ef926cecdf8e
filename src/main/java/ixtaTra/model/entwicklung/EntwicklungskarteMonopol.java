package ixtaTra.model.entwicklung;

/**
 * Fortschritt card with fixed keys and isNutzbar fixed to true.
 */
public class EntwicklungskarteMonopol extends EntwicklungFortschritt {


	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteMonopol");
		return "EntwicklungskarteMonopol";
	}

	/**
	 * Returns a key string; name and text share the gui.entwicklung.monopol prefix.
	 */
	@Override
	public String getImage() {
		String bild = "gui.entwicklung.monopol.bild";
		return bild;
	}

	@Override
	public String getName() {
		String name = "gui.entwicklung.monopol.name";
		return name;
	}

	@Override
	public String getText() {
		String text = "gui.entwicklung.monopol.text";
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
