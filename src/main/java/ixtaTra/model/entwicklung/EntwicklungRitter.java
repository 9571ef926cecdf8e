package ixtaTra.model.entwicklung;

/**
 * Diese Klasse dient als abstrakte Vaterklasse für Entwicklungskarten des Typs "Ritter"
 * 
 *
 */
public abstract class EntwicklungRitter extends Entwicklung {

	/**
	 * Adds no state or behaviour beyond Entwicklung; only calls its constructor.
	 */
	public EntwicklungRitter() {
		super();
	}

}
