/*
 * Victory-point card whose name, text and image methods return constant strings under
 * gui.entwicklung.bibliothek.
 */
package ixtaTra.model.entwicklung;

public class EntwicklungskarteBibliothek extends EntwicklungSiegpunkt {

	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteBibliothek");
		return "EntwicklungskarteBibliothek";
	}

	@Override
	public String getImage() {
		return "gui.entwicklung.bibliothek.bild";
	}

	@Override
	public String getText() {
		return "gui.entwicklung.bibliothek.text";
	}

	@Override
	public String getName() {
		return "gui.entwicklung.bibliothek.name";
	}

	/**
	 * Always false, so this card is never reported as usable, unlike the progress cards.
	 */
	@Override
	public boolean isNutzbar() {
		return false;
	}

}
