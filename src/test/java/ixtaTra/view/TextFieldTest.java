package ixtaTra.view;

import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TextFieldTest {

	/** Issue 15: ein gesperrtes Textfeld zeigt seinen Text im Feld, auch abseits des Ursprungs. */
	@Test
	public void disabledFieldDrawsItsTextInsideTheField() {
		// wie Dialog.showTextInputDialog
		TextField feld = new TextField("localhost");
		feld.setLocation(300, 200);
		feld.disable();
		BufferedImage bild = new BufferedImage(600, 400, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bild.createGraphics();
		feld.draw(g);
		g.dispose();

		// der weisse Grund ist im Feld hell; Textpixel sind dunkel
		int dunkel = 0;
		for (int x = 300; x < 300 + feld.getWidth(); x++)
			for (int y = 200; y < 200 + feld.getHeight(); y++)
				if ((bild.getRGB(x, y) & 0xff) < 128)
					dunkel++;
		assertTrue(dunkel > 20);
	}
}
