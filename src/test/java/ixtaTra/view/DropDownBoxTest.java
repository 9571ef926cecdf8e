package ixtaTra.view;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import ixtaTra.controller.ApplicationController;

public class DropDownBoxTest {

	/** Issue 15: eine anklickbare Liste ohne Eintraege laesst sich mit der Maus darueber zeichnen. */
	@Test
	public void emptyBoxDrawsWithMouseOver() {
		DropDownBox<Integer> box = new DropDownBox<Integer>(new ApplicationController(null));
		box.setClickable(true, "action.changePoints");
		box.setMouseIsOver(true);
		Graphics2D g = new BufferedImage(300, 100, BufferedImage.TYPE_INT_ARGB).createGraphics();
		box.draw(g);
	}
}
