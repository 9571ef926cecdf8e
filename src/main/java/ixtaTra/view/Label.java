package ixtaTra.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * A sprite showing a text.<br>
 * <br>
 * (x,y) is the top-left corner of the text box. width and height always match the current image:
 * by default one line of text, after setSize a fixed box in which the text is word-wrapped.
 */
public class Label extends Sprite
{
	protected String text;
	protected Font font;
	protected Color color;
	/**
	 * True after setSize: the text is wrapped into the fixed box width x height.
	 */
	protected boolean isFixedSize = false;

	/**
	 * Creates a label in SansSerif 14, black.
	 *
	 * @param text The text, null counts as "".
	 */
	public Label(String text)
	{
		this(text, new Font("SansSerif", Font.PLAIN, 14));
	}

	/**
	 * Creates a black label.
	 *
	 * @param text The text, null counts as "".
	 * @param font The font of the text.
	 */
	public Label(String text, Font font)
	{
		this(text, font, Color.black);
	}

	/**
	 * Creates a label.
	 *
	 * @param text The text, null counts as "".
	 * @param font The font of the text.
	 * @param color The color of the text.
	 */
	public Label(String text, Font font, Color color)
	{
		logger.entering(getClass().getName(), "Label", new Object[]
		{
				text, font, color
		});
		this.text = (text != null) ? text : "";
		this.font = font;
		this.color = color;
		updateImage();
		logger.exiting(getClass().getName(), "Label");
	}

	public String getText()
	{
		logger.entering(getClass().getName(), "getText");
		logger.exiting(getClass().getName(), "getText", text);
		return text;
	}

	/**
	 * Sets the text. Width and height are updated at once.
	 *
	 * @param text The new text, null counts as "".
	 */
	public void setText(String text)
	{
		logger.entering(getClass().getName(), "setText", text);
		this.text = (text != null) ? text : "";
		updateImage();
		logger.exiting(getClass().getName(), "setText");
	}

	/**
	 * Sets the font. Width and height are updated at once.
	 *
	 * @param font The new font.
	 */
	public void setFont(Font font)
	{
		logger.entering(getClass().getName(), "setFont", font);
		this.font = font;
		updateImage();
		logger.exiting(getClass().getName(), "setFont");
	}

	/**
	 * Gives the label a fixed size. The text is word-wrapped into this box instead of being scaled, and
	 * later changes of text or font keep the box.
	 *
	 * @param w The width of the box.
	 * @param h The height of the box.
	 * @return The size of the label.
	 */
	@Override
	public Dimension setSize(int w, int h)
	{
		logger.entering(getClass().getName(), "setSize", new Object[]
		{
				w, h
		});
		isFixedSize = true;
		width = w;
		height = h;
		updateImage();
		Dimension dim = new Dimension(width, height);
		logger.exiting(getClass().getName(), "setSize", dim);
		return dim;
	}

	/**
	 * Renders the text into img and takes width and height from it.
	 */
	protected void updateImage()
	{
		logger.entering(getClass().getName(), "updateImage");
		if (isFixedSize)
			img = GraphicFactory.createBufferedImageFromString(text, font, color, width, height);
		else
			img = GraphicFactory.createBufferedImageFromString(text, font, color);
		width = img.getWidth();
		height = img.getHeight();
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "updateImage");
	}
}
