package ixtaTra.model.entwicklung;

/**
 * Diese Klasse dient als abstrakte Vaterklasse für Entwicklungskarten des Typs "Fortschritt"
 * 
 *
 */
public abstract class EntwicklungFortschritt extends Entwicklung {

	/**
	 * Only calls the Entwicklung constructor; adds no state or behaviour of its own.
	 */
	public EntwicklungFortschritt() {
		super();
	}

}
