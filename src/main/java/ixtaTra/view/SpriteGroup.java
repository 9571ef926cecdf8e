/*
 * Composite sprite that holds child sprites in list order and passes movement, hit tests, hover
 * tests and key events on to them before applying its own bounds. Moves become relative shifts, so
 * each child keeps its offset from the group. List order decides which child wins a click. Adding
 * or removing a child raises hasDrawingUpdate so the next redraw picks up the change.
 */
package ixtaTra.view;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class SpriteGroup extends Sprite {
	protected ArrayList<Sprite> spriteList = new ArrayList<Sprite>();
	protected Sprite spriteFocus = null;
	
	public SpriteGroup() {
	}
	
	/**
	 * Returns the live list, so changes made through it skip the hasDrawingUpdate flag that add
	 * and remove raise.
	 */
	public ArrayList<Sprite> getSpriteList(){
		logger.entering(getClass().getName(), "getSpriteList");
		logger.exiting(getClass().getName(), "getSpriteList", spriteList);
		return spriteList;
	}
	
	public void addAt(Sprite sprite, int index) {
		logger.entering(getClass().getName(), "addAt", new Object[]{ sprite, index });
		spriteList.add(index, sprite);
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "addAt");
	}
	
	public void add(Sprite sprite) {
		logger.entering(getClass().getName(), "add", sprite);
		spriteList.add(sprite);
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "add");
	}
	
	public boolean remove(Sprite sprite) {
		logger.entering(getClass().getName(), "remove", sprite);
		boolean ret = spriteList.remove(sprite);
		// Set even when the sprite was not in the list and nothing changed.
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "remove", ret);
		return ret;
	}

	/**
	 * Converts the absolute target into a delta so children keep their offsets: a group at (10,
	 * 10) moved to (30, 5) shifts each child by (20, -5).
	 */
	@Override
	public void moveTo(int x, int y, int speed) {
		logger.entering(getClass().getName(), "moveTo", new Object[]{x, y, speed});
		int difx = x - this.x;
		int dify = y - this.y;
		for (int i = 0; i < spriteList.size(); i++) {
			spriteList.get(i).moveRelative(difx, dify, speed);
		}
		this.x = x;
		this.y = y;
		logger.exiting(getClass().getName(), "moveTo");
	}
	
	@Override
	public void moveRelative(int x, int y, int speed) {
		logger.entering(getClass().getName(), "moveTo", new Object[]{x, y, speed});
		for (int i = 0; i < spriteList.size(); i++) {
			spriteList.get(i).moveRelative(x, y, speed);
		}
		this.x += x;
		this.y += y;
		logger.exiting(getClass().getName(), "moveTo");
	}
	
	/**
	 * The first clickable child in list order that reports a hit wins. The group itself is
	 * returned only if no child hit, the group is clickable, and the point lies inside its box,
	 * edges included.
	 */
	@Override
	public Sprite hitTest(int x, int y) {
		logger.entering(getClass().getName(), "hitTest", new Object[]{x, y});
		Sprite ret = null;
		int s = spriteList.size(); 
		for (int i = 0; i < s; i++) {
			if (spriteList.get(i).isClickable()) {
				if ((ret = spriteList.get(i).hitTest(x, y)) != null) {
					break;
				}
			}
		}
		if (ret == null && isClickable && x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height ) {
			ret = this;
		}
		logger.exiting(getClass().getName(), "hitTest", ret);
		return ret;
	}
	
	/**
	 * Every child is tested without stopping early, so each one updates its own hover state. The
	 * group counts as hovered if any child is, or if the point is inside its own box.
	 */
	@Override
	public boolean mouseOverTest (int x, int y) {
		logger.entering(getClass().getName(), "mouseOverTest", new Object[]{x, y});
		boolean ret = false;
		int s = spriteList.size(); 
		for (int i = 0; i < s; i++) {
			if (spriteList.get(i).mouseOverTest(x, y)) {
				ret = true;	
			}
		}
		if (!ret && x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height ) {
			ret = true;
		}
		setMouseIsOver(ret);
		logger.exiting(getClass().getName(), "mouseOverTest", ret);
		return ret;
	}
	
	@Override
	public void performKeyEvent(KeyEvent e) {
		logger.entering(getClass().getName(), "performKeyEvent", e);
		for(int iSprite = 0, s = spriteList.size(); iSprite < s; iSprite++) {
			spriteList.get(iSprite).performKeyEvent(e);
		}
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "performKeyEvent");
	}

}
