package ixtaTra.view;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import ixtaTra.controller.ApplicationController;

public class SpriteTest {

	/** Issue 8: das Bau-Menue gleitet auch dann ans Ziel, wenn schneller als alle 40 ms gezeichnet wird. */
	@Test
	public void containerSlidesToItsTargetWhenDrawnEvery10ms() throws InterruptedException {
		// wie GameState.createSprites und checkForPlayersTurn mit spriteContainerBauen
		Container container = new Container(new ApplicationController(null));
		container.setLocation(-30, 100);
		container.setSize(100, 340);
		Sprite button = new Sprite(0, 0, 50, 50);
		container.add(button);
		button.setRelativeLocation(20, 20, container);
		container.moveTo(70, container.getY(), 100);

		Graphics2D g = new BufferedImage(200, 500, BufferedImage.TYPE_INT_ARGB).createGraphics();
		long ende = System.currentTimeMillis() + 1500;
		while (button.getX() != 90 && System.currentTimeMillis() < ende) {
			button.draw(g);
			Thread.sleep(10);
		}
		assertEquals(90, button.getX());
		assertEquals(120, button.getY());
	}

	/** Issue 15: ein langsamer Sprite (unter einem Pixel je Schritt) kommt trotzdem ans Ziel. */
	@Test
	public void slowMoveBelowOnePixelPerStepReachesItsTarget() throws InterruptedException {
		Sprite sprite = new Sprite(0, 0, 10, 10);
		sprite.moveTo(5, 3, 10);

		Graphics2D g = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB).createGraphics();
		long ende = System.currentTimeMillis() + 2000;
		while ((sprite.getX() != 5 || sprite.getY() != 3) && System.currentTimeMillis() < ende) {
			sprite.draw(g);
			Thread.sleep(10);
		}
		assertEquals(5, sprite.getX());
		assertEquals(3, sprite.getY());
	}

	/** Issue 15: eine Gruppe, die als Kind einer anderen Gruppe verschoben wird, fuehrt ihre eigene Lage mit. */
	@Test
	public void groupMovedWithItsParentKeepsItsOwnLocation() {
		SpriteGroup aussen = new SpriteGroup();
		SpriteGroup innen = new SpriteGroup();
		innen.setLocation(10, 10);
		aussen.add(innen);
		aussen.moveTo(20, 5, 100);
		assertEquals(30, innen.getX());
		assertEquals(15, innen.getY());
	}
}
