/*
 * Victory-point card returning constant strings under gui.entwicklung.parlament for its name, text
 * and image.
 */
package ixtaTra.model.entwicklung;

public class EntwicklungskarteParlament extends EntwicklungSiegpunkt {



	@Override
	public String toString() {
		logger.entering(getClass().getName(), "toString");
		logger.exiting(getClass().getName(), "toString", "EntwicklungskarteParlament");
		return "EntwicklungskarteParlament";
	}

	@Override
	public String getImage() {
		return "gui.entwicklung.parlament.bild";
	}

	@Override
	public String getName() {
		return "gui.entwicklung.parlament.name";
	}

	@Override
	public String getText() {
		return "gui.entwicklung.parlament.text";
	}

	/**
	 * Always false, like every victory-point card here, so it is not reported as usable.
	 */
	@Override
	public boolean isNutzbar() {
		return false;
	}

}
