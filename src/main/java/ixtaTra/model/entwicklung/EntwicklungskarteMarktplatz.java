package ixtaTra.model.entwicklung;

/**
 * Keeps the default point value from EntwicklungSiegpunkt.
 */
public class EntwicklungskarteMarktplatz extends EntwicklungSiegpunkt {


	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteMarktplatz");
		return "EntwicklungskarteMarktplatz";
	}

	/**
	 * Key string only; getName and getText use the same gui.entwicklung.marktplatz prefix.
	 */
	@Override
	public String getImage() {
		String bild = "gui.entwicklung.marktplatz.bild";
		return bild;
	}

	@Override
	public String getName() {
		String name = "gui.entwicklung.marktplatz.name";
		return name;
	}

	@Override
	public String getText() {
		String text = "gui.entwicklung.marktplatz.text";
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
