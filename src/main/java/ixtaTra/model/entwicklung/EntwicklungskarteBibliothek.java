package ixtaTra.model.entwicklung;

/**
 * Fixed-key card with default points from EntwicklungSiegpunkt.
 */
public class EntwicklungskarteBibliothek extends EntwicklungSiegpunkt {

	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteBibliothek");
		return "EntwicklungskarteBibliothek";
	}

	/**
	 * Returns a fixed key string, not an image; name and text use the same prefix.
	 */
	@Override
	public String getImage() {
		String bild = "gui.entwicklung.bibliothek.bild";
		return bild;
	}

	@Override
	public String getText() {
		String text = "gui.entwicklung.bibliothek.text";
		return text;
	}

	@Override
	public String getName() {
		String name = "gui.entwicklung.bibliothek.name";
		return name;
	}

	/**
	 * Always false here, unlike the Fortschritt cards.
	 */
	@Override
	public boolean isNutzbar() {
		return false;
	}

}
