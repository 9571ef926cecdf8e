package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * A single sprite. The sprite is the basic ui element.<br>
 * <br>
 * Sprites can be moved to a location with a given speed and can fade to a given transparency.<br>
 * <br>
 * A sprite can show a tool tip when the mouse stays over it for a while.<br>
 *
 */
public class Sprite
{
	/**
	 * STATE_CHANGING means the position or alpha has not yet reached its target.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_CHANGING = 1;
	protected int state = STATE_IDLE;

	protected ApplicationController controller = null;
	protected int x = 0;
	protected int y = 0;
	protected int width = 0;
	protected int height = 0;
	protected float alpha = 1.0f;
	protected boolean hasDrawingUpdate = true;

	protected String actionCommand = null;
	protected String name = null;
	protected boolean isMouseOver = false;
	protected boolean isClickable = false;
	protected boolean isDragable = false;
	protected boolean isVisible = true;

	protected BufferedImage img;
	protected BufferedImage imgMouseOver = null;

	/**
	 * All sprites log to the logger named after ApplicationController, so that logger's level
	 * controls this trace output.
	 */
	protected Logger logger = Logger.getLogger(ApplicationController.class.getName());
	protected long timeSinceMouseOver;
	protected boolean hasFocus = false;
	protected Label label = null;

	// tool tip stuff
	protected String strToolTipText = null;
	protected int xToolTip = 0;
	protected int yToolTip = 0;
	protected int widthToolTip = 0;
	protected int heightToolTip = 0;
	protected Font fontToolTip = new Font("Verdana", Font.PLAIN, 10);
	protected Color colorToolTipText = Color.DARK_GRAY;
	protected Color colorToolTipBackground = Color.white;
	protected Stroke strokeToolTipBorder = new BasicStroke(1.0F);
	protected Color colorToolTipBorder = Color.DARK_GRAY;
	protected float alphaToolTip = 0.9f;
	protected long timeToElapseBeforeToolTip = 1000l;

	// for the fading and moveTo function of this sprite
	protected int xTo;
	protected int yTo;
	protected double speedX;
	protected double speedY;
	protected long lastFrame;
	protected long elapsedTime;
	protected float alphaTo;
	protected double movingX;
	protected double movingY;
	protected float speedAlpha;

	public Sprite()
	{
		x = 0;
		y = 0;
		xTo = 0;
		yTo = 0;
		alpha = 1.0f;
		alphaTo = 1.0f;
		width = 0;
		height = 0;
		img = null;
	}

	/**
	 * Creates a new sprite with coordinate (0,0) and image i.
	 *
	 * @param i The sprite image.
	 */
	public Sprite(Image i)
	{
		this(GraphicFactory.bufferImage(i, BufferedImage.TYPE_INT_ARGB));
	}

	/**
	 * The sprite will be at (0,0) and has the image i.
	 *
	 * @param i The sprite image.
	 */
	public Sprite(BufferedImage i)
	{
		this(0, 0, i);
	}

	/**
	 * The sprite will be at (x,y) and has width 'w' and height 'h'. Its image is an empty transparent image of that size. You can call this
	 * constructor if the sprite has no image of its own, e.g. if it is a label.
	 *
	 * @param x x-Position of sprite
	 * @param y y-Position of sprite
	 * @param w width
	 * @param h height
	 */
	public Sprite(int x, int y, int w, int h)
	{
		this(x, y, new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB));
	}

	/**
	 * The sprite will be at (x,y) and has the image i.
	 *
	 * @param x x-Position of sprite
	 * @param y y-Position of sprite
	 * @param i Image of sprite
	 */
	public Sprite(int x, int y, BufferedImage i)
	{
		logger.entering(getClass().getName(), "Sprite", new Object[]
		{
				x, y, i
		});

		this.x = x;
		this.y = y;
		this.xTo = x;
		this.yTo = y;
		alpha = 1.0f;
		alphaTo = 1.0f;
		// i must not be null, since the width and height are read from it here.
		width = i.getWidth();
		height = i.getHeight();
		img = i;

		logger.exiting(getClass().getName(), "Sprite");
	}

	/**
	 * The sprite moves to the given location with the given speed.
	 *
	 * @param x x-Position of target
	 * @param y y-Position of target
	 * @param speed Speed of the move in pixels per second.
	 */
	public void moveTo(int x, int y, int speed)
	{
		logger.entering(getClass().getName(), "moveTo", new Object[]
		{
				x, y, speed
		});

		xTo = x;
		yTo = y;

		// moving the same distance in both directions
		double difx = Math.abs(xTo - this.x);
		double dify = Math.abs(yTo - this.y);

		// Speeds are in pixels per second. The axis with the larger distance gets the full speed,
		// and the other is scaled so both arrive together. Example: from (0,0) to (100,50) at 200
		// gives speedX 200 and speedY 100, both finishing after 0.5 s.
		if (difx == dify)
		{
			// With equal distances both axes get the full speed. A zero distance also lands here;
			// the speeds are then unused, because update only moves an axis that differs from its
			// target.
			speedX = (xTo > this.x) ? speed : -1 * speed;
			speedY = (yTo > this.y) ? speed : -1 * speed;
		}

		// moving the x direction bigger than the y direction
		else if (Math.abs(difx) > Math.abs(dify))
		{
			speedX = (xTo > this.x) ? speed : -1 * speed;

			if (yTo > this.y)
				speedY = (Math.abs(dify) * 1.0) / (Math.abs(difx) * 1.0) * Math.abs(speedX);
			else
				speedY = (Math.abs(dify) * 1.0) / (Math.abs(difx) * 1.0) * (-1.0 * Math.abs(speedX));

		}

		// moving the y direction bigger than the x direction
		else
		{
			speedY = (yTo > this.y) ? speed : -1 * speed;

			if (xTo > this.x)
				speedX = (Math.abs(difx) * 1.0) / (Math.abs(dify) * 1.0) * Math.abs(speedY);
			else
				speedX = (Math.abs(difx) * 1.0) / (Math.abs(dify) * 1.0) * (-1.0 * Math.abs(speedY));

		}

		logger.exiting(getClass().getName(), "moveTo");
	}

	/**
	 * The sprite moves by the given distance with the given speed.
	 *
	 * @param difx x-Distance sprite should move
	 * @param dify y-Distance sprite should move
	 * @param speed Speed of the move. The absolute value is used.
	 */
	public void moveRelative(int difx, int dify, int speed)
	{
		logger.entering(getClass().getName(), "moveTo", new Object[]
		{
				x, y, speed
		});

		xTo = x + difx;
		yTo = y + dify;
		// The sign of speed is discarded, so the direction comes only from difx and dify.
		speed = Math.abs(speed);

		// moving the same distance in both directions
		if (difx == dify)
		{
			speedX = (xTo > x) ? speed : -1 * speed;
			speedY = (yTo > y) ? speed : -1 * speed;
		}

		// moving the x direction bigger than the y direction
		else if (Math.abs(difx) > Math.abs(dify))
		{
			speedX = (xTo > x) ? speed : -1 * speed;

			if (yTo > y)
				speedY = (Math.abs(dify) * 1.0) / (Math.abs(difx) * 1.0) * Math.abs(speedX);
			else
				speedY = (Math.abs(dify) * 1.0) / (Math.abs(difx) * 1.0) * (-1.0 * Math.abs(speedX));

		}

		// moving the y direction bigger than the x direction
		else
		{
			speedY = (yTo > y) ? speed : -1 * speed;

			if (xTo > x)
				speedX = (Math.abs(difx) * 1.0) / (Math.abs(dify) * 1.0) * Math.abs(speedY);
			else
				speedX = (Math.abs(difx) * 1.0) / (Math.abs(dify) * 1.0) * (-1.0 * Math.abs(speedY));

		}

		logger.exiting(getClass().getName(), "moveTo");
	}

	/**
	 * Updates the next values for the moving and fading.
	 */
	protected void update()
	{
		logger.entering(getClass().getName(), "update");

		// time calculation
		if (lastFrame == 0l)
		{
			lastFrame = System.currentTimeMillis();
			elapsedTime = lastFrame;
		}
		elapsedTime = System.currentTimeMillis() - lastFrame;

		// set state
		state = (x == xTo && y == yTo && alpha == alphaTo) ? Sprite.STATE_IDLE : Sprite.STATE_CHANGING;

		// set current values only if something changes
		if (state == Sprite.STATE_CHANGING && elapsedTime > 40)
		{
			if (xTo != x)
			{
				movingX = ((movingX > -1 && movingX < 1) ? movingX : 0) + (((elapsedTime * 1.0) / 1000.0) * speedX);

				// A step smaller than one pixel is carried over to the next update, since x is an
				// int. Example: speedX 10 px/s over 50 ms gives movingX 0.5, so x stays put, and
				// after another 50 ms x moves one pixel. Speed 200 over 50 ms gives 10 pixels.
				if (movingX >= 1)
					x = (int) ((x + movingX >= xTo) ? xTo : x + movingX);
				else if (movingX <= -1)
					x = (int) ((x + movingX <= xTo) ? xTo : x + movingX);
			}
			if (yTo != y)
			{
				movingY = ((movingY > -1 && movingY < 1) ? movingY : 0) + (((elapsedTime * 1.0) / 1000.0) * speedY);
				if (movingY >= 1)
					y = (int) ((y + movingY >= yTo) ? yTo : y + movingY);
				else if (movingY <= -1)
					y = (int) ((y + movingY <= yTo) ? yTo : y + movingY);
			}

			if (alphaTo != alpha)
			{
				// speedAlpha is at most 1 (see fadeTo), so a full fade from 0 to 1 takes at least
				// one second. Speed 0.5 over 100 ms changes alpha by 0.05.
				float fade = elapsedTime / 1000.0f * speedAlpha;
				if (alphaTo > alpha)
					alpha = (alpha + fade >= alphaTo) ? alphaTo : alpha + fade;
				else
					alpha = (alpha - fade <= alphaTo) ? alphaTo : alpha - fade;
			}

		}

		// While a change waits for its 40 ms, lastFrame keeps its value so that the elapsed time adds up.
		if (state == Sprite.STATE_IDLE || elapsedTime > 40)
			lastFrame = System.currentTimeMillis();
		logger.exiting(getClass().getName(), "update");
	}

	/**
	 * Returns true if this sprite has something to update at the screen. The flag is reset by this call.
	 *
	 * @return True if the sprite has to be redrawn.
	 */
	public boolean hasDrawingUpdate()
	{
		// Reading the flag clears it, so only the first caller after a change sees true.
		if (hasDrawingUpdate)
		{
			hasDrawingUpdate = false;
			return true;
		}
		return false;
	}

	/**
	 * Sets the controller of this sprite.
	 *
	 * @param con The controller of the sprite.
	 */
	public void setController(ApplicationController con)
	{
		logger.entering(getClass().getName(), "setController", con);
		controller = con;
		logger.exiting(getClass().getName(), "setController");
	}

	/**
	 * Adds a label to the sprite.
	 *
	 * @param label The label of the sprite.
	 */
	public void addLabel(Label label)
	{
		logger.entering(getClass().getName(), "addLabel", label);
		this.label = label;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "addLabel");
	}

	public void setMouseOverImage(BufferedImage image)
	{
		logger.entering(getClass().getName(), "setMouseOverImage", image);
		imgMouseOver = image;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setMouseOverImage");
	}

	/**
	 * Removes the mouse over image of this sprite.
	 */
	public void removeMouseOverImage()
	{
		logger.entering(getClass().getName(), "removeMouseOverImage");
		imgMouseOver = null;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "removeMouseOverImage");
	}

	public String getName()
	{
		logger.entering(getClass().getName(), "getName");
		// This never returns null; a sprite without a name reports "unnamed".
		String ret = name != null ? name : "unnamed";
		logger.exiting(getClass().getName(), "getName", ret);
		return ret;
	}

	public void setName(String name)
	{
		logger.entering(getClass().getName(), "setName", name);
		this.name = name;
		logger.exiting(getClass().getName(), "setName");
	}

	public void setToolTip(String tooltip)
	{
		logger.entering(getClass().getName(), "setToolTip", tooltip);
		strToolTipText = tooltip;
		// The box size is computed again for the new text at the next drawToolTip.
		widthToolTip = 0;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setToolTip");
	}

	/**
	 * Returns the tool tip of this sprite.
	 *
	 * @return The tool tip String.
	 */
	public String getToolTip()
	{
		logger.entering(getClass().getName(), "getToolTip");
		logger.exiting(getClass().getName(), "getToolTip", (strToolTipText != null) ? strToolTipText : "");
		// An empty string is returned instead of null when no tool tip is set.
		return (strToolTipText != null) ? strToolTipText : "";
	}

	public BufferedImage getImage()
	{
		logger.entering(getClass().getName(), "getImage");
		logger.exiting(getClass().getName(), "getImage", img);
		return img;
	}

	public String getActionCommand()
	{
		logger.entering(getClass().getName(), "getActionCommand");
		logger.exiting(getClass().getName(), "getActionCommand", actionCommand);
		return actionCommand;
	}

	public void setActionCommand(String s)
	{
		logger.entering(getClass().getName(), "setActionCommand", s);
		actionCommand = s;
		logger.exiting(getClass().getName(), "setActionCommand");
	}

	public boolean isClickable()
	{
		logger.entering(getClass().getName(), "isClickable");
		logger.exiting(getClass().getName(), "isClickable", isClickable);
		return isClickable;
	}

	/**
	 * Sets the sprite clickable and sets a new action command.
	 *
	 * @param isClickable isClickable of sprite
	 * @param s New action command.
	 */
	public void setClickable(boolean isClickable, String s)
	{
		logger.entering(getClass().getName(), "setClickable", new Object[]
		{
				isClickable, s
		});
		setClickable(isClickable);
		setActionCommand(s);
		logger.exiting(getClass().getName(), "setClickable");
	}

	public boolean isVisible()
	{
		logger.entering(getClass().getName(), "isVisible");
		logger.exiting(getClass().getName(), "isVisible", isVisible);
		return isVisible;
	}

	public void setVisible(boolean isVisible)
	{
		logger.entering(getClass().getName(), "setVisible", isVisible);
		this.isVisible = isVisible;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setVisible");
	}

	public void setClickable(boolean isClickable)
	{
		logger.entering(getClass().getName(), "setClickable", isClickable);
		this.isClickable = isClickable;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setClickable");
	}

	public boolean isDragable()
	{
		logger.entering(getClass().getName(), "isDragable");
		logger.exiting(getClass().getName(), "isDragable", isDragable);
		return isDragable;
	}

	public void setDragable(boolean isDragable)
	{
		logger.entering(getClass().getName(), "setDragable", isDragable);
		this.isDragable = isDragable;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setDragable");
	}

	/**
	 * The state is only recomputed in update, so this reflects the last draw of a visible sprite.
	 */
	public int getState()
	{
		logger.entering(getClass().getName(), "getState");
		logger.exiting(getClass().getName(), "getState", state);
		return state;
	}

	public boolean isMouseOver()
	{
		logger.entering(getClass().getName(), "isMouseOver");
		logger.exiting(getClass().getName(), "isMouseOver", isMouseOver);
		return isMouseOver;
	}

	/**
	 * Returns true if the sprite is in the given state.
	 *
	 * @param state State of the sprite.
	 * @return True if the sprite is in the given state.
	 */
	public boolean isState(int state)
	{
		logger.entering(getClass().getName(), "isState", state);
		boolean isState = this.state == state;
		logger.exiting(getClass().getName(), "isState", isState);
		return isState;
	}

	public boolean hasFocus()
	{
		logger.entering(getClass().getName(), "hasFocus");
		logger.exiting(getClass().getName(), "hasFocus", hasFocus);
		return hasFocus;
	}

	public void removeFocus()
	{
		logger.entering(getClass().getName(), "removeFocus");
		setFocus(false);
		logger.exiting(getClass().getName(), "removeFocus");
	}

	public void setFocus()
	{
		logger.entering(getClass().getName(), "setFocus");
		setFocus(true);
		logger.exiting(getClass().getName(), "setFocus");
	}

	public void setFocus(boolean f)
	{
		logger.entering(getClass().getName(), "setFocus", f);
		this.hasFocus = f;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setFocus");
	}

	/**
	 * Returns the x coordinate of the sprite.
	 *
	 * @return The x coordinate.
	 */
	public int getX()
	{
		logger.entering(getClass().getName(), "getX");
		logger.exiting(getClass().getName(), "getX", x);
		return x;
	}

	/**
	 * Returns the y coordinate of the sprite.
	 *
	 * @return The y coordinate.
	 */
	public int getY()
	{
		logger.entering(getClass().getName(), "getY");
		logger.exiting(getClass().getName(), "getY", y);
		return y;
	}

	/**
	 * Returns the sprite that holds the focus. For a plain sprite this is the sprite itself.
	 *
	 * @return This sprite.
	 */
	public Sprite getFocusSprite()
	{
		logger.entering(getClass().getName(), "getFocusSprite");
		logger.exiting(getClass().getName(), "getFocusSprite", this);
		return this;
	}

	/**
	 * Returns the sprite the mouse is over. For a plain sprite this is the sprite itself.
	 *
	 * @return This sprite.
	 */
	public Sprite getMouseOverSprite()
	{
		logger.entering(getClass().getName(), "getMouseOverSprite");
		logger.exiting(getClass().getName(), "getMouseOverSprite", this);
		return this;
	}

	/**
	 * Returns the width of the sprite.
	 *
	 * @return The width.
	 */
	public int getWidth()
	{
		logger.entering(getClass().getName(), "getWidth");
		logger.exiting(getClass().getName(), "getWidth", width);
		return width;
	}

	/**
	 * Returns the height of the sprite.
	 *
	 * @return The height.
	 */
	public int getHeight()
	{
		logger.entering(getClass().getName(), "getHeight");
		logger.exiting(getClass().getName(), "getHeight", height);
		return height;
	}

	/**
	 * Sets the alpha value of the sprite immediately, limited to the range 0 to 1.
	 *
	 * @param f The new alpha value.
	 */
	public void setAlpha(float f)
	{
		logger.entering(getClass().getName(), "setAlpha", f);
		// Values at or below 0 become 0 and values at or above 1 become 1. NaN fails both tests
		// and becomes 1.
		if (f <= 0.0f)
			alpha = 0.0f;
		else if (f > 0.0f && f < 1.0f)
			alpha = f;
		else
			alpha = 1.0f;
		// Setting alphaTo to the new alpha cancels any fade in progress.
		alphaTo = alpha;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setAlpha");
	}

	/**
	 * Returns the alpha value of the sprite.
	 *
	 * @return The alpha value.
	 */
	public float getAlpha()
	{
		logger.entering(getClass().getName(), "getAlpha");
		logger.exiting(getClass().getName(), "getAlpha", alpha);
		return alpha;
	}

	/**
	 * Draws the sprite.
	 *
	 * @param g The graphic object of the frame component.
	 */
	public void draw(Graphics g)
	{
		logger.entering(getClass().getName(), "draw", g);
		// The cast needs a Graphics2D; any other Graphics throws a ClassCastException.
		draw((Graphics2D) g);
		logger.exiting(getClass().getName(), "draw");
	}

	/**
	 * Draws the sprite.
	 *
	 * @param g The graphic object.
	 */
	public void draw(Graphics2D g)
	{
		logger.entering(getClass().getName(), "draw", g);

		// update runs only while visible, so a hidden sprite does not move. lastFrame keeps its
		// old value, and the first visible call counts the hidden time as elapsed.
		if (isVisible)
		{
			update();
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
			if (isMouseOver && imgMouseOver != null)
				g.drawImage(imgMouseOver, null, x, y);
			else
				g.drawImage(img, null, x, y);
			// Full opacity is restored so later drawing on the same Graphics is not affected by
			// this sprite's alpha.
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		}

		logger.exiting(getClass().getName(), "draw");
	}

	/**
	 * Draws the tool tip
	 *
	 * @param g The graphic object.
	 */
	public void drawToolTip(Graphics2D g)
	{
		logger.entering(getClass().getName(), "drawToolTip", g);

		// The tool tip shows only once the mouse has stayed over the sprite for
		// timeToElapseBeforeToolTip milliseconds, counted from the moment it entered.
		if (isMouseOver && strToolTipText != null && (System.currentTimeMillis() - timeSinceMouseOver) >= timeToElapseBeforeToolTip)
		{
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alphaToolTip));
			g.setFont(fontToolTip);

			// calculate width and height
			if (xToolTip == 0 || yToolTip == 0 || widthToolTip == 0 || heightToolTip == 0)
			{
				FontMetrics fm = g.getFontMetrics();
				int fontWidth = fm.stringWidth(strToolTipText);
				int fontHeight = fm.getHeight();
				widthToolTip = fontWidth + 6;
				heightToolTip = fontHeight + 6;
			}

			// swap the tool tip from right to left if it goes to much right
			if (controller != null && xToolTip + widthToolTip > controller.getView().getScreenWidth())
			{
				xToolTip -= widthToolTip;
				xToolTip -= 10;
			}

			// paint background
			g.setColor(colorToolTipBackground);
			g.fillRect(xToolTip, yToolTip, widthToolTip, heightToolTip);

			// paint border
			g.setColor(colorToolTipBorder);
			g.setStroke(strokeToolTipBorder);
			g.drawRect(xToolTip, yToolTip, widthToolTip, heightToolTip);

			g.setColor(colorToolTipText);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			// The baseline sits 6 pixels above the box bottom, which is the font height below the
			// top. The text starts 3 pixels inside the left border.
			g.drawString(strToolTipText, xToolTip + 3, yToolTip + heightToolTip - 6);

			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		}

		logger.exiting(getClass().getName(), "drawToolTip");
	}

	/**
	 * Sets if the mouse is over this sprite. When the mouse is over this sprite the mouse over image is drawn, if one is set.
	 *
	 * @param b True if the mouse is over this sprite.
	 */
	public void setMouseIsOver(boolean b)
	{
		logger.entering(getClass().getName(), "setMouseIsOver", b);
		isMouseOver = b;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setMouseIsOver");
	}

	/**
	 * Testing if the mouse is still over this sprite. This method just looks at this sprite.
	 *
	 * @param x x-Position of mouse
	 * @param y y-Position of mouse
	 * @return Return true if the mouse is over this sprite.
	 */
	public boolean mouseOverTest(int x, int y)
	{
		logger.entering(getClass().getName(), "mouseOverTest", new Object[]
		{
				x, y
		});

		// While the mouse stays over the sprite, the tool tip follows it 10 pixels down and right,
		// and the delay timer is not restarted.
		if (isMouseOver)
		{
			xToolTip = x + 10;
			yToolTip = y + 10;
			// Both edges are inclusive, so the hit area is width + 1 by height + 1 pixels.
			setMouseIsOver((x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height) ? true : false);
		}
		else
		{
			if ((x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height))
			{
				setMouseIsOver(true);
				// The tool tip delay is counted from this entry.
				timeSinceMouseOver = System.currentTimeMillis();
				xToolTip = x + 10;
				yToolTip = y + 10;
			}
		}

		logger.exiting(getClass().getName(), "mouseOverTest", isMouseOver);
		return isMouseOver;
	}


	/**
	 * Hit test at the given mouse position. A plain sprite always returns null.
	 *
	 * @param x x-Position of mouse
	 * @param y y-Position of mouse
	 * @return Always null.
	 */
	public Sprite hitTest(int x, int y)
	{
		logger.entering(getClass().getName(), "hitTest", new Object[]
		{
				x, y
		});

		logger.exiting(getClass().getName(), "hitTest", null);
		return null;
	}

	/**
	 * Called when the sprite is hit. A plain sprite does nothing.
	 */
	public void performHit()
	{
		logger.entering(getClass().getName(), "performHit");
		logger.exiting(getClass().getName(), "performHit");
	}

	/**
	 * Called with a key event for this sprite. A plain sprite does nothing.
	 *
	 * @param e The KeyEvent object.
	 */
	public void performKeyEvent(KeyEvent e)
	{
		logger.entering(getClass().getName(), "performKeyEvent", e);
		logger.exiting(getClass().getName(), "performKeyEvent");
	}

	/**
	 * Sets the sprite to the given position and returns it. Use it if you want to change the position in a static way.
	 *
	 * @param x x-Position of sprite
	 * @param y y-Position of sprite
	 * @return The new location of the sprite
	 */
	public Point setLocation(int x, int y)
	{
		logger.entering(getClass().getName(), "setLocation", new Object[]
		{
				x, y
		});
		this.x = x;
		this.y = y;
		// Setting the target as well stops any move begun with moveTo or moveRelative.
		xTo = x;
		yTo = y;
		hasDrawingUpdate = true;
		Point p = new Point(this.x, this.y);
		logger.exiting(getClass().getName(), "setLocation", p);
		return p;
	}

	/**
	 * Sets the location of the sprite relative to the x and y position of the other given sprite and returns it.<br>
	 * If you give null for 'sprite' no relative position will be calculated and the sprite is placed at (x,y).
	 *
	 * @param x x-Offset of new position
	 * @param y y-Offset of new position
	 * @param sprite The sprite from which the new position will be calculated.
	 * @return The new location of the sprite.
	 */
	public Point setRelativeLocation(int x, int y, Sprite sprite)
	{
		logger.entering(getClass().getName(), "setRelativeLocation", new Object[]
		{
				x, y, sprite
		});

		if (sprite == null)
		{
			this.x = x;
			this.y = y;
			xTo = x;
			yTo = y;
		}
		else
		{
			this.x = x + sprite.getX();
			this.y = y + sprite.getY();
			// The target follows the new position so that a running move does not pull the sprite
			// away again.
			xTo = this.x;
			yTo = this.y;
		}
		hasDrawingUpdate = true;

		Point p = new Point(this.x, this.y);
		logger.exiting(getClass().getName(), "setRelativeLocation", p);
		return p;
	}

	/**
	 * Sets the size of the sprite by scaling its image.
	 *
	 * @param w The width of the new sprite size.
	 * @param h The height of the new sprite size.
	 * @return The size of the sprite.
	 */
	public Dimension setSize(int w, int h)
	{
		logger.entering(getClass().getName(), "setSize", new Object[]
		{
				w, h
		});

		try
		{
			// create temporarily image of desired size
			BufferedImage newImg = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics2D gTemp = newImg.createGraphics();
			gTemp.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			// This scales the current image, not the one first given, so repeated resizing
			// resamples an already scaled copy.
			gTemp.drawImage(img, 0, 0, w, h, null);
			gTemp.dispose();

			// swap images
			img = newImg;
			width = w;
			height = h;
			hasDrawingUpdate = true;
		} catch (Exception ex)
		{
			logger.warning(ex.toString());
		}

		Dimension dim = new Dimension(width, height);
		logger.exiting(getClass().getName(), "setSize", dim);
		return dim;
	}

	/**
	 * Fades the sprite from the old alpha value to this new value.
	 *
	 * @param alpha Transparency value with which the sprite should fade to.
	 * @param speed The speed with which the sprite should fade to the given alpha value.
	 */
	public void fadeTo(float alpha, float speed)
	{
		logger.entering(getClass().getName(), "fadeTo", new Object[]
		{
				alpha, speed
		});

		// This uses the same clamping as setAlpha: the target alpha is kept in 0 to 1, and NaN
		// becomes 1.
		if (alpha <= 0.0f)
			alphaTo = 0.0f;
		else if (alpha > 0.0f && alpha < 1.0f)
			alphaTo = alpha;
		else
			alphaTo = 1.0f;

		// A speed of 0 leaves alpha where it is, so the sprite stays in STATE_CHANGING until
		// setAlpha or another fadeTo.
		if (speed <= 0.0f)
			speedAlpha = 0.0f;
		else if (speed > 0.0f && speed < 1.0f)
			speedAlpha = speed;
		else
			speedAlpha = 1.0f;

		logger.exiting(getClass().getName(), "fadeTo");
	}
}
