package ixtaTra.model.entwicklung;

/**
 * Keeps the default point value from EntwicklungSiegpunkt.
 */
public class EntwicklungskarteKathedrale extends EntwicklungSiegpunkt {


	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteKathedrale");
		return "EntwicklungskarteKathedrale";
	}

	/**
	 * Returns a fixed key string, not an image; name and text differ only in suffix.
	 */
	@Override
	public String getImage() {
		String bild = "gui.entwicklung.kathedrale.bild";
		return bild;
	}

	@Override
	public String getName() {
		String name = "gui.entwicklung.kathedrale.name";
		return name;
	}

	@Override
	public String getText() {
		String text = "gui.entwicklung.kathedrale.text";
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
