/*
 * Single-line editable text box drawn over a background image, with a blinking caret at
 * strokePosition. A click goes through hitTest, which sets focus; only while the field is focused
 * does performKeyEvent insert, delete or move the caret, and only then does draw show the caret.
 * Edits keep strokePosition between 0 and the text length, and every change raises
 * hasDrawingUpdate for the next redraw. While disabled, the field draws faded and hitTest reports
 * no hit.
 */
package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

public class TextField extends HoverSprite {
		protected boolean isEnabled = true;
		private String text = "";
		private int fontX = 0, fontY = 0;
		private Font font;
		private Color color;
		private BasicStroke stroke;
		
		/* text formating */
		private int strokePosition = 0;
		/**
		 * Caret blink state: strokeVisible flips whenever the clock passes strokeBlinkChange,
		 * which is then pushed strokeBlinkDelay milliseconds ahead.
		 */
		private boolean strokeVisible = false;
		private long strokeBlinkDelay = 600;
		private long strokeBlinkChange = 0;
		

	/**
	 * Builds a plain white 200 by 24 background. The text must not be null, since its length is
	 * read to put the caret at the end.
	 */
	public TextField(String text) {
		logger.entering(getClass().getName(), "TextField", text);
		BufferedImage bgimg = new BufferedImage(200, 24, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bgimg.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, bgimg.getWidth(), bgimg.getHeight());
		g.dispose();
		width = bgimg.getWidth();
		height = bgimg.getHeight();
		img = bgimg;
		this.text = text;
		color = Color.black;
		font = new Font("sans-serif", Font.PLAIN, 24);
		stroke = new BasicStroke(2);
		strokePosition = this.text.length();
		logger.exiting(getClass().getName(), "TextField");
		
	}
	
	public TextField (BufferedImage img, String t) {
		logger.entering(getClass().getName(), "TextField", new Object[] { img, t });
		this.width = img.getWidth();
		this.height = img.getHeight();
		this.img = img;
		text = t;
		color = Color.black;
		font = new Font("Arial,sans-serif", Font.PLAIN, 14);
		stroke = new BasicStroke(2);
		strokePosition = this.text.length();
		logger.exiting(getClass().getName(), "TextField");
	}
	
	public void setFont (Font f) {
		logger.entering(getClass().getName(), "setFont", f);
		font = f;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setFont");
	}
	
	public Font getFont() {
		logger.entering(getClass().getName(), "getFont");
		logger.exiting(getClass().getName(), "getFont", font);
		return font;
	}
	
	
	public void setColor (Color c) {
		logger.entering(getClass().getName(), "setColor", c);
		color = c;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setColor");
	}
	
	public Color getColor() {
		logger.entering(getClass().getName(), "getColor");
		logger.exiting(getClass().getName(), "getColor", color);
		return color;
	}

	public String getText()	 {
		logger.entering(getClass().getName(), "getText");
		logger.exiting(getClass().getName(), "getText", text);
		return text;
	}
	
	/**
	 * Moves the caret to the end of the new text so it stays within range.
	 */
	public void setText(String t) {
		logger.entering(getClass().getName(), "setText", t);
		text = t;
		strokePosition = text.length();
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setText");
	}
	
	public void appendText(String t) {
		logger.entering(getClass().getName(), "appendText", t);
		text += t;
		strokePosition = text.length();
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "appendText");
	}
	
	/**
	 * Inserts at the caret rather than at the end: "abc" with the caret at 1 and 'x' gives "axbc"
	 * with the caret at 2.
	 */
	public void appendChar(char c) {
		logger.entering(getClass().getName(), "appendChar", c);
		text = text.substring(0, strokePosition) + c + text.substring(strokePosition);
		strokePosition++;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "appendChar");
	}
	
	/**
	 * Deletes the character before the caret, as backspace does: "abc" with the caret at 3 becomes
	 * "ab" with the caret at 2. At caret 0 nothing changes.
	 */
	public void removeChar() {
		logger.entering(getClass().getName(), "removeChar");
		if (text.length() > 0 && strokePosition > 0) {
			text = text.substring(0, strokePosition - 1) + text.substring(strokePosition);
			strokePosition--;
		}
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "removeChar");
	}
	
	@Override
	public void draw(Graphics2D g) {
		logger.entering(getClass().getName(), "draw", g);
		if (isEnabled) {
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
			g.drawImage(img, null, x, y);
			g.setColor(color);
			g.setFont(font);
			FontMetrics fm = g.getFontMetrics();
			// The baseline sits half of the line height plus 6 below the top: with a line height
			// of 20, the text is drawn at y + 13.
			int fontHeight = fm.getHeight() + 6;
			fontX = x;
			fontY = y + fontHeight / 2;
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.drawString(text, fontX, fontY);
			if (hasFocus) {
				if (strokeVisible) { 
					g.setStroke(stroke);
					// The caret's x is the pixel width of the text before it, so it follows the
					// current font.
					int strokeX = x + fm.stringWidth(text.substring(0, strokePosition));
					g.drawLine(strokeX, y + 2, strokeX, y + height - 2);
				}
				// The blink only advances when draw is called, so the caret toggles at most once
				// per draw and no more often than every strokeBlinkDelay milliseconds.
				if (System.currentTimeMillis() >= strokeBlinkChange) { // XXX: Manage system blink rate!
					strokeVisible = !strokeVisible;
					strokeBlinkChange = System.currentTimeMillis() + strokeBlinkDelay;
				}
			}
			// Resets the alpha so later drawing on the same Graphics is not faded.
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		} else {
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha * 0.4f));
			g.drawImage(img, null, x, y);
			g.setColor(color);
			g.setFont(font);
			// The centered position is computed only while fontX or fontY is still 0; otherwise
			// the stored position is reused.
			if (fontX == 0 || fontY == 0) {
				FontMetrics fm = g.getFontMetrics();
				int fontWidth = fm.stringWidth(text);
				int fontHeight = fm.getHeight();
				fontX = x + width/2 - fontWidth/2;
				fontY = y + (height - fontHeight)/2 + fm.getAscent();
			}
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.drawString(text, fontX, fontY);
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		}
		logger.exiting(getClass().getName(), "draw");
	}
	
	public boolean isEnabled() {
		logger.entering(getClass().getName(), "isEnabled");
		logger.exiting(getClass().getName(), "isEnabled", isEnabled);
		return isEnabled;
	}
	
	public void enable() {
		logger.entering(getClass().getName(), "enable");
		isEnabled = true;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "enable");
	}
	
	public void disable() {
		logger.entering(getClass().getName(), "disable");
		isEnabled = false;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "disable");
	}
	
	/**
	 * When enabled, focus ends up equal to whether this click landed on the field. A disabled
	 * field never reports a hit and keeps whatever focus it had.
	 */
	@Override
	public Sprite hitTest(int x, int y) {
		logger.entering(getClass().getName(), "hitTest", new Object[]{ x, y });
		
		Sprite ret = null;
		boolean hitTest;
		if (isEnabled) {
			if ((hitTest = mouseOverTest(x, y)) && !hasFocus) {
					hasFocus = true;
			} else if (!hitTest || !hasFocus) {
					hasFocus = false;
			}
		} else {
			hitTest = false;
		}
		if (hitTest) { 
			ret = this; 
		}
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "hitTest", ret);
		return ret;
	}
	
	@Override
	public void performKeyEvent(KeyEvent e) {
		logger.entering(getClass().getName(), "performKeyEvent", e);
		if (hasFocus) {
			int keyCode = e.getKeyCode();
			if (keyCode == KeyEvent.VK_BACK_SPACE) {
				removeChar();	
			} else if (keyCode == KeyEvent.VK_LEFT) {
				strokePosition = (strokePosition - 1) >= 0 ? strokePosition - 1 : 0;
			} else if (keyCode == KeyEvent.VK_RIGHT) {
				strokePosition = (strokePosition + 1) <= text.length() ? strokePosition + 1 : text.length();
			} else if (keyCode >= KeyEvent.VK_PERIOD && keyCode <= KeyEvent.VK_Z) { 
				appendChar(e.getKeyChar());
			} else if (keyCode == KeyEvent.VK_SPACE) {
				appendChar(e.getKeyChar());
			}
		}
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "performKeyEvent");
	}
}
