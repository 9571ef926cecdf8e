package ixtaTra.model.entwicklung;

/**
 * Keeps the default point value from EntwicklungSiegpunkt.
 */
public class EntwicklungskarteParlament extends EntwicklungSiegpunkt {



	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteParlament");
		return "EntwicklungskarteParlament";
	}

	/**
	 * Returns a key string; name and text share the gui.entwicklung.parlament prefix.
	 */
	@Override
	public String getImage() {
		String bild = "gui.entwicklung.parlament.bild";
		return bild;
	}

	@Override
	public String getName() {
		String name = "gui.entwicklung.parlament.name";
		return name;
	}

	@Override
	public String getText() {
		String text = "gui.entwicklung.parlament.text";
		return text;
	}

	/**
	 * Always false, like every Siegpunkt card.
	 */
	@Override
	public boolean isNutzbar() {
		return false;
	}

}
