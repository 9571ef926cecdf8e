package ixtaTra.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.ImageIcon;

/**
 * Static helpers to create and convert images.
 */
public final class GraphicFactory
{
	private GraphicFactory()
	{
	}

	/**
	 * Returns the image in the format of the default screen, so it draws fast. Without a screen
	 * (headless) the image is returned unchanged.
	 *
	 * @param image The image to convert.
	 * @return A compatible copy, or the image itself if it already matches.
	 */
	public static BufferedImage toCompatibleImage(BufferedImage image)
	{
		if (GraphicsEnvironment.isHeadless())
			return image;
		GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
		if (image.getColorModel().equals(gc.getColorModel()))
			return image;
		BufferedImage compatible = gc.createCompatibleImage(image.getWidth(), image.getHeight(), image.getTransparency());
		Graphics2D g = compatible.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return compatible;
	}

	/**
	 * Copies an image into a new BufferedImage of the same size.
	 *
	 * @param image The image, toolkit images are loaded completely first.
	 * @param type The BufferedImage type, e.g. BufferedImage.TYPE_INT_ARGB.
	 * @return The new image.
	 */
	public static BufferedImage bufferImage(Image image, int type)
	{
		Image loaded = new ImageIcon(image).getImage();
		BufferedImage buffered = new BufferedImage(loaded.getWidth(null), loaded.getHeight(null), type);
		Graphics2D g = buffered.createGraphics();
		g.drawImage(loaded, 0, 0, null);
		g.dispose();
		return buffered;
	}

	/**
	 * Renders the text in one line into a transparent image exactly as large as the text (at least 1
	 * pixel wide).
	 *
	 * @param text The text.
	 * @param font The font.
	 * @param color The text color.
	 * @return The image, stringWidth(text) x font height.
	 */
	public static BufferedImage createBufferedImageFromString(String text, Font font, Color color)
	{
		FontMetrics fm = getFontMetrics(font);
		BufferedImage img = new BufferedImage(Math.max(1, fm.stringWidth(text)), fm.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = createTextGraphics(img, font, color);
		g.drawString(text, 0, fm.getAscent());
		g.dispose();
		return img;
	}

	/**
	 * Renders the text word-wrapped into a transparent image of the given width. Words are wrapped at
	 * spaces and '\n' starts a new line; a word wider than the image is clipped.
	 *
	 * @param text The text.
	 * @param font The font.
	 * @param color The text color.
	 * @param width The width of the image.
	 * @param height The height of the image; if it is 0 or less the image is as high as the lines
	 *            need. Lines that do not fit are clipped.
	 * @return The image.
	 */
	public static BufferedImage createBufferedImageFromString(String text, Font font, Color color, int width, int height)
	{
		FontMetrics fm = getFontMetrics(font);
		ArrayList<String> lines = new ArrayList<String>();
		for (String paragraph : text.split("\n", -1))
		{
			String line = "";
			for (String word : paragraph.split(" "))
			{
				String candidate = line.isEmpty() ? word : line + " " + word;
				if (line.isEmpty() || fm.stringWidth(candidate) <= width)
					line = candidate;
				else
				{
					lines.add(line);
					line = word;
				}
			}
			lines.add(line);
		}

		BufferedImage img = new BufferedImage(width, (height > 0) ? height : lines.size() * fm.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = createTextGraphics(img, font, color);
		for (int i = 0; i < lines.size(); i++)
			g.drawString(lines.get(i), 0, i * fm.getHeight() + fm.getAscent());
		g.dispose();
		return img;
	}

	private static FontMetrics getFontMetrics(Font font)
	{
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		FontMetrics fm = g.getFontMetrics(font);
		g.dispose();
		return fm;
	}

	private static Graphics2D createTextGraphics(BufferedImage img, Font font, Color color)
	{
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(font);
		g.setColor(color);
		return g;
	}
}
