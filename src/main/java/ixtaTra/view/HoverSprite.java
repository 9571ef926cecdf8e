package ixtaTra.view;

import java.awt.image.BufferedImage;

/**
 * Base class of the sprites that react to the mouse (Button, Circle, TextField, TextArea).<br>
 * <br>
 * Hover, tool tip, focus and the mouse over image are all handled by Sprite, so this class only
 * passes the constructors through. It declares no fields: a field hiding one of Sprite's (e.g.
 * isMouseOver) would no longer be updated by Sprite's methods.
 */
public class HoverSprite extends Sprite
{
	public HoverSprite()
	{
		super();
	}

	/**
	 * The sprite will be at (0,0) and has the image i.
	 *
	 * @param i The sprite image, must not be null.
	 */
	public HoverSprite(BufferedImage i)
	{
		super(i);
	}

	/**
	 * The sprite will be at (x,y) with an empty transparent image of width 'w' and height 'h'.
	 *
	 * @param x x-Position of sprite
	 * @param y y-Position of sprite
	 * @param w width
	 * @param h height
	 */
	public HoverSprite(int x, int y, int w, int h)
	{
		super(x, y, w, h);
	}
}
