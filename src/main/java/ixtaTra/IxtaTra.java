/*
 * Entry point that wires up and launches the game, then ends the JVM on request.
 */
package ixtaTra;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.view.View;

public class IxtaTra {
	
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	private View view;
	private ApplicationController controller;
	
	public IxtaTra() {
		logger.entering(this.getClass().getName(), "IxtaTra");
		logger.info("Siedler von Catan - Spiel startet...");
		controller = new ApplicationController(this);
		view = new View(controller);
		// The view is built with the controller, so it is registered back afterwards; start must
		// follow, since it blocks in the main loop and ends in exit.
		controller.registerView(view);
		controller.start();
		logger.exiting(this.getClass().getName(), "IxtaTra");
	}
	
	public void exit() {
		logger.entering(this.getClass().getName(), "exit");
		logger.info("Siedler von Catan - Spiel beenden");
		System.exit(0);
		logger.exiting(this.getClass().getName(), "exit");
	}
	
	public static void main(String args[]) {
		new IxtaTra();
	}
	
 
}
