/*
 * Routes AWT key and mouse events from one component to the view: key presses go to
 * performKeyTest, mouse presses to performHitTest, and every move, drag, enter and exit to
 * performMouseOverTest with the pointer position. setComponent must run before any event arrives,
 * since it creates the points that mouseMoved writes into and registers this object as every
 * listener. Handled events are consumed so the component does no further processing of them.
 */
package ixtaTra.controller;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.logging.Logger;

public class InputController implements KeyListener, MouseListener, MouseMotionListener, MouseWheelListener {
	
	public static final int MOUSE_MOVE_LEFT = 0;
	public static final int MOUSE_MOVE_RIGHT = 1;
	public static final int MOUSE_MOVE_UP = 2;
	public static final int MOUSE_MOVE_DOWN = 3;
	public static final int MOUSE_WHEEL_UP = 4;
	public static final int MOUSE_WHEEL_DOWN = 5;
	public static final int MOUSE_BUTTON_1 = 6;
	public static final int MOUSE_BUTTON_2 = 7;
	public static final int MOUSE_BUTTON_3 = 8;
	
	private Component comp;
	/**
	 * Last pointer position, overwritten in place by mouseMoved.
	 */
	private Point mouseLocation;
	private Point centerLocation;
	private boolean isRecentering;
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	private ApplicationController controller;
	
	public InputController(ApplicationController c) {
		logger.entering(this.getClass().getName(), "InputController", c);
		this.controller = c;
		logger.exiting(this.getClass().getName(), "InputController");
	}
	
	public void setComponent(Component component) {
		logger.entering(this.getClass().getName(), "setComponent", component);
		this.comp = component;
		// Fresh points on each call; centerLocation stays at (0,0) from here on.
		mouseLocation = new Point();
		centerLocation = new Point();
		comp.addKeyListener(this);
		comp.addMouseListener(this);
		comp.addMouseMotionListener(this);
		comp.addMouseWheelListener(this);
		// Turns off focus traversal so Tab and similar keys reach keyPressed instead of moving
		// focus.
		comp.setFocusTraversalKeysEnabled(false);
		logger.exiting(this.getClass().getName(), "setComponent");
	}
	
	public void keyPressed(KeyEvent e) {
		// Test special keys
		logger.entering(this.getClass().getName(), "keyPressed", e);
		// Reaches the view through the controller's protected field, so a view must be registered
		// before input arrives.
		controller.view.performKeyTest(e);
		e.consume();
		logger.exiting(this.getClass().getName(), "keyPressed");
	}
	
	public void keyReleased(KeyEvent e) {
	}
	
	public void keyTyped(KeyEvent e) {
	}
	
	public void mousePressed(MouseEvent e) {
		logger.entering(this.getClass().getName(), "mousePressed", e);
		controller.view.performHitTest(e.getX(),e.getY());
		e.consume();
		logger.exiting(this.getClass().getName(), "mousePressed");
	}
	
	public void mouseClicked(MouseEvent e) {
	}
	
	public void mouseReleased(MouseEvent e) {
	}
	
	public void mouseEntered(MouseEvent e) {
		logger.entering(this.getClass().getName(), "mouseEntered", e);
		logger.exiting(this.getClass().getName(), "mouseEntered");
		// Entering and leaving are treated as moves, so the hover test also sees the pointer
		// crossing the edge.
		mouseMoved(e);
	}
	
	public void mouseExited(MouseEvent e) {
		logger.entering(this.getClass().getName(), "mouseExited", e);
		logger.exiting(this.getClass().getName(), "mouseExited");
		mouseMoved(e);
	}
	
	public void mouseDragged(MouseEvent e) {
		logger.entering(this.getClass().getName(), "mouseDragged", e);
		mouseMoved(e);
		logger.exiting(this.getClass().getName(), "moueseDragged");
	}
	
	/**
	 * Synchronized so the x and y of mouseLocation are written together against other synchronized
	 * callers.
	 */
	public synchronized void mouseMoved(MouseEvent e) {
		logger.entering(this.getClass().getName(), "mouseMoved", e);
		// An event exactly at centerLocation ends a pending recenter, e.g. a move to (0,0) while
		// isRecentering is true.
		if (isRecentering && centerLocation.x == e.getX() && centerLocation.y == e.getY()) {
			isRecentering = false;
		}
		mouseLocation.x = e.getX();
		mouseLocation.y = e.getY();
		controller.view.performMouseOverTest(mouseLocation.x,mouseLocation.y);
		e.consume();
		logger.exiting(this.getClass().getName(), "mouseMoved");
	}
	
	public void mouseWheelMoved(MouseWheelEvent e) {
	}
}
