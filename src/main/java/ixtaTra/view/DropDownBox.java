/*
 * Draws a drop-down selector on top of Button from a list of entries, each with an enabled flag, a
 * label and a value of type T, plus the index of the selected entry. The first click inside the
 * widget expands it and sets hasFocus. The next click maps its vertical offset to a row, selects
 * that row if it is enabled and different, and collapses the box. While expanded, draw paints a
 * panel listing every label and enlarges height to cover it. Entries are added, or enabled and
 * disabled by label, and the selection can be set by value or by index.
 */
package ixtaTra.view;

import brileLin.Triple;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import ixtaTra.controller.ApplicationController;
import ixtaTra.controller.AudioController;


public class DropDownBox<T> extends Button 
{
	/**
	 * In each Triple, X says whether the entry may be picked by a click, Y is the label that is
	 * drawn and matched by disableItem and enableItem, and Z is the value getValue returns; list
	 * order is the row order of the open panel.
	 */
	private ArrayList<Triple<Boolean, String, T>> alEntrys;
	private int index = 0;
	private boolean isExpanded = false;
	private Font font = null;
	private Color fontColor; 
	private Color fontColor2;
	/**
	 * These are the pixel offset from the widget top to the entry panel and the height of one row;
	 * draw and hitTest both depend on them, so they must change together.
	 */
	private int yEntrys = 30;
	private int heightEntry = 22;
	private boolean hasChanged = false;

	public DropDownBox(ApplicationController controller) 
	{
		// The images must reach Button in the explicit constructor call, so they are loaded inside
		// this(...); the list, font and colours are created only after the private constructor
		// returns.
		this(	controller.getResourceController().getResourceBufferedImage("gui.ddbOff"),
		      	controller.getResourceController().getResourceBufferedImage("gui.ddbOn"),
		      	controller);

		logger.entering(getClass().getName(), "DropDownBox", controller);
		
		alEntrys = new ArrayList<Triple<Boolean, String, T>>();

		font = new Font(controller.getResourceController().getResourceString("dialog.fontName"), Font.PLAIN, 12);
	
		fontColor = new Color(controller.getResourceController().getResourceInteger("dialog.fontColor"));
		fontColor2 = new Color(controller.getResourceController().getResourceInteger("dialog.fontColor2"));

		logger.exiting(getClass().getName(), "DropDownBox");
	}
	
	private DropDownBox(BufferedImage imgOff, BufferedImage imgOn, ApplicationController controller) 
	{ 
		super(imgOff, imgOn);
		setController(controller);
		logger.entering(getClass().getName(), "DropDownBox", new Object[] { imgOff, imgOn });
		logger.exiting(getClass().getName(), "DropDownBox");
	}
	
	public int getItemCount()
	{
		logger.entering(getClass().getName(), "setSelected");
		
		int ret = alEntrys.size();
		
		logger.exiting(getClass().getName(), "setSelected", ret);
		
		return ret;
	}
	
	public boolean setSelected(T value)
	{
		logger.entering(getClass().getName(), "setSelected", value);
		
		boolean ret = false;
		
		// getValue reads the entry at index, so this needs at least one entry. An already selected
		// value returns true without searching; otherwise the first entry with an equal value is
		// selected, and false means nothing matched and the selection is unchanged.
		if (!getValue().equals(value))
		{
			for (int i = 0; i < alEntrys.size(); i++) 
			{
				Triple<Boolean, String, T> trip = alEntrys.get(i);
				if (trip.Z.equals(value)) 
				{
					setSelectedIndex(i);
					ret = true;
					hasDrawingUpdate = true;
					break;
				}
			}
		}
		else
		{
			ret = true;
		}
		
		logger.exiting(getClass().getName(), "setSelected", ret);
		
		return ret;
	}
	
	public boolean setSelectedIndex(int i)
	{
		logger.entering(getClass().getName(), "setSelectedIndex", i);
		
		// Out-of-range indices, including every index on an empty list, leave the selection as it
		// was; the enabled flag is not checked here.
		if (i >= 0 && i < alEntrys.size())
		{
			index = i;
			hasDrawingUpdate = true;
			logger.exiting(getClass().getName(), "setSelectedIndex", true);
			return true;
		}
		
		logger.exiting(getClass().getName(), "setSelectedIndex", false);
		return false;
	}
	
	public int getSelectedIndex()
	{
		logger.entering(getClass().getName(), "getSelectedIndex");
		logger.exiting(getClass().getName(), "getSelectedIndex", index);
		return index;
	}
	
	@Override
	public void draw(Graphics2D g) 
	{
		logger.entering(getClass().getName(), "draw", g);

		
		if (isVisible) 
		{
			if (isEnabled)
			{
				if (isClickable && (isMouseOver || isExpanded)) 
				{
					g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
					g.drawImage(img2, null, x, y);
					g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));

					g.setFont(font);
					g.setColor(fontColor);
					if (alEntrys.size() > 0) 
					{
						g.drawString(alEntrys.get(index).Y, x+10, y+22);
					}
	
					if (isExpanded && alEntrys.size() > 0)
					{
						g.setColor(fontColor2);
						// The panel is one row per entry plus 10 px: with 3 entries that is
						// 22*3+10 = 76, so height is the image height plus 76 while open and
						// returns to the image height when closed.
						int additionalHeight = heightEntry*alEntrys.size()+10;
						height = img.getHeight() + additionalHeight;
						g.fillRect(x+6, y+yEntrys, width-40, additionalHeight);
						g.setFont(font);
						g.setColor(fontColor);
						int s = alEntrys.size();
						// Entry i gets its baseline at y+30+22*(i+1), so its text lies in the band
						// 30+22*i to 30+22*(i+1) below the top, the band hitTest maps back to i.
						int strY = y+yEntrys+heightEntry;
						for (int i = 0; i < s; i++) 
						{
							g.drawString(alEntrys.get(i).Y, x+10, strY);
							strY += heightEntry;
						}
					}
					else
					{
						height = img.getHeight();
					}
				} 
				else
				{
					g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
					g.drawImage(img, null, x, y);
					g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));

					if (alEntrys.size() > 0) 
					{
						if (alEntrys.size() < index) {
							index = 0;
						}
						g.setFont(font);
						g.setColor(fontColor2);
						g.drawString(alEntrys.get(index).Y, x+10, y+22);
					}
				}
			}
			else
			{
				g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha * 0.4f));
				g.drawImage(img, null, x, y);
				if (alEntrys.size() > 0) 
				{
					if (alEntrys.size() < index) {
						index = 0;
					}
					g.setFont(font);
					g.setColor(fontColor2);
					g.drawString(alEntrys.get(index).Y, x+10, y+22);
				}
				g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
			}
		}
		
		logger.exiting(getClass().getName(), "draw");
	}
	
	public boolean hasChanged()
	{
		logger.entering(getClass().getName(), "hasChanged");
		logger.exiting(getClass().getName(), "hasChanged", hasChanged);
		return hasChanged;
	}
	
	public T getValue()
	{
		logger.entering(getClass().getName(), "getValue");
		logger.exiting(getClass().getName(), "getValue", alEntrys.get(index).Z);
		return alEntrys.get(index).Z;
	}
	
	@Override
	public void removeFocus() 
	{
		logger.entering(getClass().getName(), "removeFocus");
		// Collapsing here closes an open list without picking an entry whenever the box loses
		// focus.
		super.removeFocus();
		isMouseOver = false;
		isExpanded = false;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "removeFocus");
	}

	@Override
	public Sprite hitTest(int x, int y) 
	{
		logger.entering(getClass().getName(), "hitTest", new Object[] { x, y });
		
		Sprite ret = null;
		boolean hitTest = false;
		
		if (isEnabled && isClickable)
		{
			hitTest = mouseOverTest(x, y);
			if (hitTest && !isExpanded)
			{
				isExpanded = true;
				hasFocus = true;
			}
			else if (hitTest && isExpanded)
			{
				// map the click position below the header to an entry row
				int difY = y - this.y;
				// Clicks at offset 30 or less land on the header and only close the list. Example:
				// a click 75 px below the top gives (75-30)/22 = 2, so the third entry is chosen
				// if it exists, is enabled and is not already selected.
				if (difY > yEntrys)
				{
					difY = difY - yEntrys;
					int i = difY/heightEntry;
					if (i != index && alEntrys.size() > i && alEntrys.get(i).X)
					{
						index = i;
						hasChanged = true;
					}
				}
				// Any click inside an open box closes it and releases focus, whether or not an
				// entry was picked.
				isExpanded = false;
				hasFocus = false;
			}
		}
		
		if (hitTest) 
		{
			ret = this;
			controller.getAudioController().startPlayer(AudioController.buttonClick);
		}

		logger.exiting(getClass().getName(), "hitTest", ret);
		
		return ret;
	}

	public void addItem(boolean b, String key, T value)
	{
		logger.entering(getClass().getName(), "addItem", new Object[] { b, key, value });
		// Duplicate labels and values are accepted; setSelected and the enable and disable methods
		// act on the first match only.
		alEntrys.add(new Triple<Boolean, String, T>(b, key, value));
		
		hasDrawingUpdate = true;
		
		logger.exiting(getClass().getName(), "addItem");
	}
	
	public void addItem(String key, T value)
	{
		logger.entering(getClass().getName(), "addItem", new Object[] { key, value });
		addItem(true, key,value);
		logger.exiting(getClass().getName(), "addItem");
	}
	
	public void disableItem(String key)
	{
		logger.entering(getClass().getName(), "disableItem", key);
		
		int s = alEntrys.size();
		for (int i = 0; i < s; i++) 
		{
			try 
			{
				if (alEntrys.get(i).Y.equalsIgnoreCase(key))
				{
					// The entry is replaced by a new Triple with the flag cleared, keeping its
					// position, label and value; a selected entry stays selected. Only the first
					// case-insensitive label match changes, and an exception on one entry is
					// logged and the search goes on.
					Triple<Boolean, String, T> t = new Triple<Boolean, String, T>(false, alEntrys.get(i).Y, alEntrys.get(i).Z);
					alEntrys.set(i, t);
					break;
				}
			} 
			catch (Exception e) 
			{
				logger.warning(e.toString());
			}
		}
		
		hasDrawingUpdate = true;
		
		logger.exiting(getClass().getName(), "disableItem");
	}

	public void enableItem(String key)
	{
		logger.entering(getClass().getName(), "enableItem", key);
		
		int s = alEntrys.size();
		for (int i = 0; i < s; i++) 
		{
			try 
			{
				if (alEntrys.get(i).Y.equalsIgnoreCase(key))
				{
					Triple<Boolean, String, T> t = new Triple<Boolean, String, T>(true, alEntrys.get(i).Y, alEntrys.get(i).Z);
					alEntrys.set(i, t);
					break;
				}
			} 
			catch (Exception e) 
			{
				logger.warning(e.toString());
			}
		}
		
		hasDrawingUpdate = true;
		
		logger.exiting(getClass().getName(), "enableItem");
	}
}
