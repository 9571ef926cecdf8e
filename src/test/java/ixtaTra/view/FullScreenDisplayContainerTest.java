/*
 * Checks that render, called every 5 ms, still draws frames. It counts the draw calls of a sprite
 * added to a FullScreenDisplayContainer.
 */
package ixtaTra.view;

import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import ixtaTra.controller.ApplicationController;

public class FullScreenDisplayContainerTest {

	/** Issue 15: wird render oefter als alle 20 ms aufgerufen, werden trotzdem Frames gezeichnet. */
	@Test
	public void renderCalledEvery5msStillDrawsFrames() throws InterruptedException {
		ApplicationController c = new ApplicationController(null);
		c.registerView(new View(c));
		FullScreenDisplayContainer screen = new FullScreenDisplayContainer(c) {
		};
		// A one-element array lets the anonymous sprite change the counter, because a captured
		// local variable must stay effectively final.
		final int[] gezeichnet = { 0 };
		screen.addSprite(new Sprite(0, 0, 10, 10) {
			@Override
			public void draw(Graphics2D g) {
				gezeichnet[0]++;
			}
		});

		Graphics2D g = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB).createGraphics();
		// 400 ms with 5 ms sleeps gives at most about 80 render calls, yet the assertion asks for
		// only 5 draws.
		long ende = System.currentTimeMillis() + 400;
		while (System.currentTimeMillis() < ende) {
			screen.render(g);
			Thread.sleep(5);
		}
		// 400 ms bei einem Frame je 20 ms: rund 15 Frames
		assertTrue("Frames: " + gezeichnet[0], gezeichnet[0] >= 5);
	}
}
