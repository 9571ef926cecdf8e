package ixtaTra.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import ixtaTra.state.MainMenuState;
import ixtaTra.view.Dialog;
import ixtaTra.view.FullScreenDisplayContainer;
import ixtaTra.view.Sprite;
import ixtaTra.view.View;

public class StartTest {

	/** Issue 2: das Programm startet bis ins Hauptmenue; Beenden fragt nach, "Nein" schliesst die Frage wieder. */
	@Test
	public void startsToMainMenuAndQuitAsksFirst() throws Exception {
		// wie ixtaTra.IxtaTra, aber ohne start(), das den Prozess beendet
		ApplicationController c = new ApplicationController(null);
		View v = new View(c);
		c.registerView(v);
		c.init();

		assertTrue(c.getCurrentState() instanceof MainMenuState);
		assertNotNull(v.getFullScreenWindow());
		assertTrue(v.getFullScreenWindow().isShowing());
		assertFalse(v.hasDialog());

		click(v, c.getCurrentState(), "action.quit");
		assertTrue(v.hasDialog());
		// View hat keinen Getter fuer den offenen Dialog, daher das private Feld
		Field f = View.class.getDeclaredField("dialog");
		f.setAccessible(true);
		Dialog frage = (Dialog) f.get(v);
		find(frage, "action.yes");
		click(v, frage, "action.no");
		assertFalse(v.hasDialog());
		assertTrue(c.getCurrentState() instanceof MainMenuState);
	}

	/** Klickt wie InputController.mousePressed in die Mitte des Sprites mit dem Kommando. */
	private static void click(View v, FullScreenDisplayContainer c, String action) {
		Sprite s = find(c, action);
		v.performHitTest(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	private static Sprite find(FullScreenDisplayContainer c, String action) {
		for (Sprite s : c.getSpriteList())
			if (action.equals(s.getActionCommand()))
				return s;
		throw new AssertionError("kein Sprite mit " + action);
	}
}
