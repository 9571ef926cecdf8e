package ixtaTra.state;

import java.util.function.BooleanSupplier;

import ixtaTra.controller.ApplicationController;
import ixtaTra.view.View;

/** Startet das Programm wie IxtaTra fuer die Tests der States und wartet auf seine Zustaende. */
class Programm {

	/** Controller und View wie beim Start; die Hauptschleife aus ApplicationController.start (ohne exit) zeichnet und aktualisiert die States. */
	static ApplicationController starte() {
		ApplicationController c = new ApplicationController(null);
		c.registerView(new View(c));
		c.init();
		Thread schleife = new Thread(c::run);
		schleife.setDaemon(true);
		schleife.start();
		return c;
	}

	static void warte(BooleanSupplier bedingung, String fehler) throws InterruptedException {
		long ende = System.currentTimeMillis() + 10000;
		while (!bedingung.getAsBoolean()) {
			if (System.currentTimeMillis() > ende)
				throw new AssertionError(fehler);
			Thread.sleep(50);
		}
	}
}
