/*
 * Holds an ordered list of sprites for one full-screen display, where a sprite's index is its
 * level: later sprites are drawn later and so lie on top, and hit tests run from the top down.
 * render is meant to be called repeatedly. The first call only starts the frame clock; later calls
 * run the update hook and, at most once per delayBetweenFrames ms, draw every sprite, opening
 * SpriteGroups one level deep. A focused sprite is held back and drawn after all others, followed
 * by a hovered sprite's tooltip.
 */
package ixtaTra.view;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;


public abstract class FullScreenDisplayContainer 
{
	protected Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	protected ArrayList<Sprite> spriteList = new ArrayList<Sprite>();

	/**
	 * These are set during a drawn frame and cleared at its end: spriteFocus holds the last sprite
	 * found with focus, and spriteMouseOver holds the last visible hovered sprite with a tooltip.
	 */
	protected Sprite spriteFocus = null;
	
	protected Sprite spriteMouseOver = null;
	
	protected long currentFrame = 0;
	
	protected long nextFrameNotBefore = 0;
	
	protected long delayBetweenFrames = 20;
	
	protected boolean isRunning = false;
	
	protected final View view;
	
	protected final int width;
	 
	protected final int height;

	protected Sprite spDrawing;
	 
	protected SpriteGroup spgDrawing;

	protected final ApplicationController controller;
	public FullScreenDisplayContainer(ApplicationController con) 
	{
		logger.entering(getClass().getName(), "FullScreenDisplayContainer", con);
		this.controller = con;
	    
	    // Blocks the calling thread, polling every 10 ms, until the controller has a view, because
	    // width and height are read from it; if no view is ever set, the loop does not end.
	    while (controller.getView() == null)
	    {
	    	try 
	    	{
				Thread.sleep(10);
			} 
	    	catch (InterruptedException ex) 
			{
				logger.warning(ex.toString());
			}
	    }
	    
		this.view = controller.getView();
		this.width = view.getScreenWidth();
		this.height = view.getScreenHeight();
		logger.exiting(getClass().getName(), "FullScreenDisplayContainer");
	}

	public void performHitTest(int x,int y)
	{
		logger.entering(getClass().getName(), "performHitTest", new Object[] { x, y });
		
		int cSprites = spriteList.size();
	    Sprite hitSprite = null; 
	    // Runs from the highest level down, so the topmost sprite that claims the point gets the
	    // hit and no sprite beneath it is asked; an exception from one sprite is logged and the
	    // next lower one is tried.
	    for (int i = cSprites-1; i>=0; i--) 
	    {
	      try 
	      {
	        hitSprite = spriteList.get(i).hitTest(x,y); 
	        if (hitSprite!=null) 
	        {
	          performHitAction(hitSprite);
	          hitSprite=null;
	          break;
	        }
	      } 
	      catch (Exception ex) 
	      {
	    	logger.warning(ex.toString());
	      }
	    }  

	    logger.exiting(getClass().getName(), "performHitTest");
	}

	public void performMouseOverTest(int x, int y)
	{
		logger.entering(getClass().getName(), "performMouseOverTest", new Object[] { x, y });
		
	    int s = spriteList.size();
	    // Every top-level sprite is tested, not only the topmost, so overlapping sprites can all
	    // report the pointer at once.
	    for (int iSprite = 0; iSprite < s; iSprite++) 
	    {
	    	spriteList.get(iSprite).mouseOverTest(x,y);
	    }

	    logger.exiting(getClass().getName(), "performMouseOverTest");
	}
	
	public void performHitAction(Sprite sprite)
	{
		logger.entering(getClass().getName(), "performHitAction", sprite);
		
		try 
		{
			sprite.performHit();
		}
		catch (Exception e) 
		{
		  logger.warning(e.toString());
		}

		logger.exiting(getClass().getName(), "performHitAction");
	}
	
	public void performKeyEvent(KeyEvent e)
	{
		logger.entering(getClass().getName(), "performKeyEvent", e);
		
		int s = spriteList.size();
	    for (int iSprite = 0; iSprite < s; iSprite++) 
	    {
		   spriteList.get(iSprite).performKeyEvent(e);
	    }
	    	    
	    logger.exiting(getClass().getName(), "performKeyEvent");
	}
	
	/**
	 * Hook for subclasses; render calls it on every call after the first, including calls that
	 * draw no frame.
	 */
	protected void update()
	{
		logger.entering(getClass().getName(), "update");
		logger.exiting(getClass().getName(), "update");
	}

	private void performRender(Sprite sprite, Graphics2D g)
	{
		logger.entering(getClass().getName(),"performRender",new Object[] { sprite, g });

		// A focused sprite is not drawn in place. If an earlier sprite in the same frame also had
		// focus, that one loses it, so only the last focused sprite is kept and drawn on top at
		// the end of render.
		if (sprite.hasFocus())
		{
			if (spriteFocus != null) 
			{
				spriteFocus.removeFocus(); 
			}
			spriteFocus = sprite;
		}
		else
		{
			sprite.draw(g);
		}
		
		// The last qualifying sprite in drawing order wins, so the topmost hovered sprite shows
		// its tooltip.
		if (sprite.isVisible() && sprite.isMouseOver() && !sprite.getToolTip().isEmpty()) 
		{
			spriteMouseOver = sprite;
		}
		
		logger.exiting(getClass().getName(), "performRender");
	}
	
	public boolean hasDrawingUpdate()
	{
		logger.entering(getClass().getName(), "hasDrawingUpdate");
		
		boolean hasDrawingUpdate = false;
		
		// Checks every sprite, looking one level into SpriteGroups, without stopping early; a
		// single true makes the result true.
		for (int iSprite = 0; iSprite < spriteList.size(); iSprite++) 
		{
			try 
			{
				spDrawing = spriteList.get(iSprite);

				if (spDrawing instanceof SpriteGroup) 
				{
					spgDrawing = (SpriteGroup) spDrawing;
				
					for (int jSprite = 0; jSprite < spgDrawing.getSpriteList().size(); jSprite++) 
					{
						spDrawing = spgDrawing.getSpriteList().get(jSprite);
						if (spDrawing.hasDrawingUpdate()) 
						{
							hasDrawingUpdate = true;
						}
					}
				} 
				else 
				{
					if (spDrawing.hasDrawingUpdate()) 
					{
						hasDrawingUpdate = true;
					}
				}
			} 
			catch (Exception e) 
			{
				logger.warning(e.toString());
			}
		}
		
		logger.exiting(getClass().getName(), "hasDrawingUpdate", hasDrawingUpdate);
		return hasDrawingUpdate;
	}
	
	public void render(Graphics2D g) 
	{
		logger.entering(getClass().getName(), "render", g);
		
		// The first call only records the start time and draws nothing, so the first frame comes
		// on the second call.
		if (!isRunning) 
		{ 
			nextFrameNotBefore = System.currentTimeMillis();
			isRunning = true;
		} 
		else 
		{
			update();

			currentFrame = System.currentTimeMillis();

			// With delayBetweenFrames at 20, a call at 1000 ms draws and sets the deadline to
			// 1020; a call at 1010 draws nothing, and a call at 1023 draws and moves the deadline
			// to 1043.
			if (currentFrame >= nextFrameNotBefore) 
			{
		    	for (int iSprite = 0; iSprite < spriteList.size(); iSprite++) 
		    	{
		    		try 
		    		{
		    			spDrawing = spriteList.get(iSprite);
			        
		    			if (spDrawing instanceof SpriteGroup) 
		    			{
		    				spgDrawing = (SpriteGroup) spDrawing;
			        	
		    				// Groups are flattened one level only; a group nested in a group
		    				// reaches performRender as a single sprite.
		    				for (int jSprite = 0; jSprite < spgDrawing.getSpriteList().size(); jSprite++) 
		    				{
		    					spDrawing = spgDrawing.getSpriteList().get(jSprite);
		    					performRender(spDrawing, g);
		    				}
		    			} 
		    			else 
		    			{
		    				performRender(spDrawing, g);
		    			}
		    		} 
		    		catch (Exception e) 
		    		{
		    			logger.warning(e.toString());
		    		}
		    	}

		    	// the focused sprite is drawn last so it lies on top
		    	if (spriteFocus != null) 
		    	{
		    		spriteFocus.draw(g);
		    		spriteFocus = null;
		    	}
		    	if (spriteMouseOver != null) 
		    	{
		    		spriteMouseOver.drawToolTip(g);
		    		spriteMouseOver = null;
		    	}

		    	// The deadline moves only when a frame is drawn, so a frame is drawn once at least
		    	// delayBetweenFrames ms have passed since the previous drawn frame.
		    	nextFrameNotBefore = currentFrame + delayBetweenFrames;
			}
		}

		logger.exiting(getClass().getName(), "render");
	}  

	public void addSprite(Sprite sprite) 
	{
		logger.entering(getClass().getName(), "addSprite", sprite);
		
		spriteList.add(sprite);
	    
	    logger.exiting(getClass().getName(), "addSprite");
	}

	public void addSpriteAt(Sprite sprite, int level)
	{
		logger.entering(getClass().getName(), "addSpriteAt", new Object[] { sprite, level });
		
		// level is a list index from 0 to the size; inserting shifts the sprites at and above it
		// up one level, and ArrayList throws IndexOutOfBoundsException for a level outside that
		// range.
		spriteList.add(level, sprite);

		logger.exiting(getClass().getName(), "addSpriteAt");
	}
	
	public boolean removeSprite(Sprite sprite)
	{
		logger.entering(getClass().getName(), "removeSprite", sprite);
		
		boolean ret = spriteList.remove(sprite);

		logger.exiting(getClass().getName(), "removeSprite", ret);
		return ret;
	}

	public ArrayList<Sprite> getSpriteList()
	{
		logger.entering(getClass().getName(), "getSpriteList");
		logger.exiting(getClass().getName(), "getSpriteList", spriteList);
		// Returns the live list, so changes made through it affect hit testing and drawing;
		// getSpriteArray returns a new array instead.
		return spriteList;
	}
	
	public Sprite[] getSpriteArray()
	{
		logger.entering(getClass().getName(), "getSpriteArray");
		
		Sprite[] spriteArray = new Sprite[spriteList.size()];
		spriteArray = spriteList.toArray(spriteArray);

		logger.exiting(getClass().getName(), "getSpriteArray", spriteArray);
		
		return spriteArray;
	}

	public int getLevel(Sprite sprite)
	{
		logger.entering(getClass().getName(), "getLevel", sprite);
		
		int level = -1;
	    if (spriteList.contains(sprite)) 
	    {
	    	level = spriteList.indexOf(sprite);
	    }
	
	    logger.exiting(getClass().getName(), "getLevel", level);
	    
	    return level;
	  }

	public int getHighestLevel()
	{
		logger.entering(getClass().getName(), "getHighestLevel");
	    
		int level = spriteList.size()-1;

		logger.exiting(getClass().getName(), "getHighestLevel", level);
		
		return level;
	}

	public int setLevel(Sprite sprite, int level)
	{
		logger.entering(getClass().getName(), "setLevel", new Object[] { sprite, level });
	    
		// The sprite is removed first, so level counts positions in the list without it: moving
		// the bottom sprite of three to level 2 puts it on top. The result is the level used, or
		// -1 when the sprite is not in the list.
		if (spriteList.contains(sprite)) 
		{
			if (spriteList.remove(sprite)) 
			{
				spriteList.add(level, sprite);
			} 
			else 
			{
				level = -1;
			}
		} 
		else 
		{
			level = -1;
		}

		logger.exiting(getClass().getName(), "setlevel", level);
	    
		return level;
	}
}
