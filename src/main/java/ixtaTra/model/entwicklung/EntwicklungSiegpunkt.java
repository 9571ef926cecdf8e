/*
 * Abstract base for victory-point cards, each carrying its own point value.
 */
package ixtaTra.model.entwicklung;

/**
 * Diese Klasse dient als abstrakte Vaterklasse für Entwicklungskarten des Typs "Siegpunkt"
 * 
 *
 */
public abstract class EntwicklungSiegpunkt extends Entwicklung {

	/**
	 * Starts at 1 for every card; the getter and setter below log entry and exit on the logger
	 * inherited from Entwicklung.
	 */
	private int siegpunkte = 1;

	public int getSiegpunkte() {
		logger.entering(this.getClass().getName(),"getSiegpunkte");

		logger.exiting(this.getClass().getName(),"getSiegpunkte", siegpunkte);
		return siegpunkte;
	}

	public void setSiegpunkte(int siegpunkte) {

		logger.entering(this.getClass().getName(),"setSiegpunkte", siegpunkte);
		this.siegpunkte = siegpunkte;
		logger.exiting(this.getClass().getName(),"setSiegpunkte");
	}

	public EntwicklungSiegpunkt() {
	}

}
