package ixtaTra.model.entwicklung;

/**
 * Keeps the default point value from EntwicklungSiegpunkt.
 */
public class EntwicklungskarteUniversitaet extends EntwicklungSiegpunkt {



	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteUniversitaet");
		return "EntwicklungskarteUniversitaet";
	}

	/**
	 * Returns a key string, not an image; name and text share the same prefix.
	 */
	@Override
	public String getImage() {
		String bild = "gui.entwicklung.universitaet.bild";
		return bild;
	}

	@Override
	public String getName() {
		String name = "gui.entwicklung.universitaet.name";
		return name;
	}

	@Override
	public String getText() {
		String text = "gui.entwicklung.universitaet.text";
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
