package ixtaTra.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import ixtaTra.controller.ApplicationController;

/**
 * Diese Klasse dient dazu einen Rahmen mit variabler H√∂he und Breite darzustellen. Dieser kann wiederum andere 
 * Sprites als Child Sprites enthalten.<br />
 * <i>Aus den bereitgestellten Grafiken k√∂nnen verschiedene Rahmen zusammengesetzt werden, in dem die verschiedenen 
 * Ecken, Seiten und Mittelteile in der Klasse sauber angeordnet werden.</i>
 *
 * @see Sprite {@link Container} entspricht einer Flaeche mit variabler Groesse und einer Location.
 */
public class Container extends SpriteGroup
{
	
	private ApplicationController controller;
	private BufferedImage imgResource, imgContainerBackground;
	private int cornerSize = 50;
	private String strTitle = null;
	private Font fontTitle = null;
	private Color colorTitle = null;
	private int yTitle = 0;
	protected float alphaBackground = 1.0f;
	private Sprite spBackground = null;
	
	
	// Konstruktor-Methoden
	public Container(ApplicationController applicationController)
	{
		logger.entering(this.getClass().getName(), "Container", applicationController);
		this.controller = applicationController;
		this.imgResource = this.controller.getResourceController().getResourceBufferedImage("gui.container.background");
		
		this.width = this.controller.getResourceController().getResourceInteger("gui.container.defaultWidth");
		this.height = this.controller.getResourceController().getResourceInteger("gui.container.defaultHeight");
		this.cornerSize = this.controller.getResourceController().getResourceInteger("gui.container.cornerSize");
		
		createContainerBackground();
		logger.exiting(this.getClass().getName(), "Container");
	}
	public Container(ApplicationController applicationController, String title)
	{
		logger.entering(this.getClass().getName(), "Container", new Object[]{applicationController, title});
		this.controller = applicationController;
		this.imgResource = this.controller.getResourceController().getResourceBufferedImage("gui.container.titledBackground");
		
		this.width = this.controller.getResourceController().getResourceInteger("gui.container.defaultWidthTitled");
		this.height = this.controller.getResourceController().getResourceInteger("gui.container.defaultHeightTitled");
		this.cornerSize = this.controller.getResourceController().getResourceInteger("gui.container.cornerSizeTitled");
		
		this.strTitle = title;
		// The styled font is used when available, with the standard font as fallback.
		if(this.controller.getView().fontStyled != null)
			this.fontTitle = this.controller.getView().fontStyled;
		else
			this.fontTitle = this.controller.getView().fontStandard;
			
		// Color(int) reads only the RGB bits, so the title colour is always opaque.
		this.colorTitle = new Color((this.controller.getResourceController().getResourceInteger("gui.container.fontTitleColor")));
		this.yTitle = this.controller.getResourceController().getResourceInteger("gui.container.fontTitleY");
		
		createContainerBackground();
		logger.exiting(this.getClass().getName(), "Container");
	}
	// ENDE Konstruktor-Methoden
	
	
	private void createContainerBackground()
	{
		logger.entering(this.getClass().getName(), "createContainerBackground");
		// Background erstellen
		this.imgContainerBackground = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = this.imgContainerBackground.createGraphics();
		
		// Ecken
		g.drawImage(this.imgResource.getSubimage(0, 0, this.cornerSize, this.cornerSize), null, 0, 0); //oben links
		g.drawImage(this.imgResource.getSubimage(this.imgResource.getWidth()-this.cornerSize, 0, this.cornerSize, this.cornerSize), null, this.width-this.cornerSize, 0); //oben rechts
		g.drawImage(this.imgResource.getSubimage(0, this.imgResource.getHeight()-this.cornerSize, this.cornerSize, this.cornerSize), null, 0, this.height-this.cornerSize); //unten links
		g.drawImage(this.imgResource.getSubimage(this.imgResource.getWidth()-this.cornerSize, this.imgResource.getHeight()-this.cornerSize, this.cornerSize, this.cornerSize), null, this.width-this.cornerSize, this.height-this.cornerSize); //unten rechts
		
		// R√§nder
		BufferedImage imgBorderTop, imgBorderBottom, imgBorderLeft, imgBorderRight;
		
		// oberer Rand
		imgBorderTop = this.imgResource.getSubimage(this.cornerSize, 0, this.imgResource.getWidth()-(this.cornerSize*2), this.cornerSize);
		// Span between the two corners. With width 350 and cornerSize 50 it is 250; a 100 px strip
		// is then drawn at x 50 and 150, and a cut 50 px piece at 250.
		int size = this.width - (this.cornerSize*2);
		int xBorder = this.cornerSize, yBorder = 0;
		while(size > 0)
		{
			// A remainder equal to the strip width goes to the else branch, which draws the whole
			// strip and ends the loop.
			if(size > imgBorderTop.getWidth())
			{
				g.drawImage(imgBorderTop, null, xBorder, yBorder);
				xBorder += imgBorderTop.getWidth();
				size -= imgBorderTop.getWidth();
			}
			else
			{
				g.drawImage(imgBorderTop.getSubimage(0, 0, size, this.cornerSize), null, xBorder, yBorder);
				size = 0;
			}
		}
		
		// unterer Rand
		imgBorderBottom = this.imgResource.getSubimage(this.cornerSize, this.imgResource.getHeight()-this.cornerSize, this.imgResource.getWidth()-(this.cornerSize*2), this.cornerSize);
		size = this.width - (this.cornerSize*2);
		xBorder = this.cornerSize;
		yBorder = this.height - this.cornerSize;
		while(size > 0)
		{
			if(size > imgBorderBottom.getWidth())
			{
				g.drawImage(imgBorderBottom, null, xBorder, yBorder);
				xBorder += imgBorderBottom.getWidth();
				size -= imgBorderBottom.getWidth();
			}
			else
			{
				g.drawImage(imgBorderBottom.getSubimage(0, 0, size, this.cornerSize), null, xBorder, yBorder);
				size = 0;
			}
		}
		
		// linker Rand
		imgBorderLeft = this.imgResource.getSubimage(0, this.cornerSize, this.cornerSize, this.imgResource.getHeight()-(this.cornerSize*2));
		// Vertical edges use the same tiling along y, so the cut piece keeps the full cornerSize
		// width and shortens the height.
		size = this.height - (this.cornerSize*2);
		xBorder = 0;
		yBorder = this.cornerSize;
		while(size > 0)
		{
			if(size > imgBorderLeft.getHeight())
			{
				g.drawImage(imgBorderLeft, null, xBorder, yBorder);
				yBorder += imgBorderLeft.getHeight();
				size -= imgBorderLeft.getHeight();
			}
			else
			{
				g.drawImage(imgBorderLeft.getSubimage(0, 0, this.cornerSize, size), null, xBorder, yBorder);
				size = 0;
			}
		}
		
		// rechter Rand
		imgBorderRight = this.imgResource.getSubimage(this.imgResource.getWidth()-this.cornerSize, this.cornerSize, this.cornerSize, this.imgResource.getHeight()-(this.cornerSize*2));
		size = this.height - (this.cornerSize*2);
		xBorder = this.width - this.cornerSize;
		yBorder = this.cornerSize;
		while(size > 0)
		{
			if(size > imgBorderRight.getHeight())
			{
				g.drawImage(imgBorderRight, null, xBorder, yBorder);
				yBorder += imgBorderRight.getHeight();
				size -= imgBorderRight.getHeight();
			}
			else
			{
				g.drawImage(imgBorderRight.getSubimage(0, 0, this.cornerSize, size), null, xBorder, yBorder);
				size = 0;
			}
		}
		
		// Mitte
		BufferedImage imgCenter = this.imgResource.getSubimage(this.cornerSize, this.cornerSize, this.imgResource.getWidth()-(this.cornerSize*2), this.imgResource.getHeight()-(this.cornerSize*2));
		int sizeX, sizeY, xCenter, yCenter;
		sizeY = this.height - (this.cornerSize*2);
		xCenter = this.cornerSize;
		yCenter = this.cornerSize;
		// Outer loop walks rows and inner loop walks columns. Only the last row can be shorter
		// than the centre tile, and only the last column can be narrower. The cut in both
		// directions gives the bottom-right remainder.
		while(sizeY > 0)
		{
			// Each row starts again at the left inner edge and the full inner width.
			sizeX = this.width - (this.cornerSize*2);
			xCenter = this.cornerSize;
			
			// volles St√ºck darstellen
			if(sizeY >= imgCenter.getHeight())
			{
				while(sizeX > 0)
				{
					// ganzes St√ºck
					if(sizeX >= imgCenter.getWidth())
					{
						g.drawImage(imgCenter, null, xCenter, yCenter);
						xCenter += imgCenter.getWidth();
						sizeX -= imgCenter.getWidth();
					}
					// Sonderfall f√ºr das halbe St√ºck am rechten Rand
					else
					{
						//begrenzt halben Rand
						g.drawImage(imgCenter.getSubimage(0, 0, sizeX, imgCenter.getHeight()), null, xCenter, yCenter);
						sizeX = 0;
					}
				}
				yCenter += imgCenter.getHeight();
				sizeY -= imgCenter.getHeight();
			}
			// St√ºck halb darstellen
			else
			{
				while(sizeX > 0)
				{
					// ganzes St√ºck
					if(sizeX >= imgCenter.getWidth())
					{
						// Sonderfall f√ºr das halbe St√ºck am unteren Rand
						g.drawImage(imgCenter.getSubimage(0, 0, imgCenter.getWidth(), sizeY), null, xCenter, yCenter);
						xCenter += imgCenter.getWidth();
						sizeX -= imgCenter.getWidth();
					}
					// Sonderfall f√ºr das St√ºck, welches rechts und unten halb ist
					else
					{
						//begrenzt halben Rand
						g.drawImage(imgCenter.getSubimage(0, 0, sizeX, sizeY), null, xCenter, yCenter);
						sizeX = 0;
					}
				}
				// A shortened row is always the last one, so the loop ends here.
				sizeY = 0;
			}
		}
		
		// Titel anzeigen
		if(this.strTitle != null && this.colorTitle != null && this.fontTitle != null)
		{
			BufferedImage bimg = GraphicFactory.createBufferedImageFromString(this.strTitle, this.fontTitle, this.colorTitle);
			// Centred horizontally. With width 350 and a 120 px title image, x = 115. yTitle is a
			// fixed offset from the top edge.
			g.drawImage(bimg, null, (this.width - bimg.getWidth()) / 2, this.yTitle);
		}
		
		// freigeben
		g.dispose();
		// darstellen
		if(spBackground != null)
			remove(spBackground);
		spBackground = new Sprite(this.imgContainerBackground);
		// alphaBackground is reapplied so that a rebuild after setSize keeps the transparency set
		// earlier.
		this.spBackground.setAlpha(alphaBackground);
		this.spBackground.setLocation(this.x, this.y);
		// Index 0 keeps the background first in the group, ahead of any children added before a
		// resize.
		this.addAt(this.spBackground, 0);
		
		// Repainting erforderlich
		this.hasDrawingUpdate = true;
		logger.exiting(this.getClass().getName(), "createContainerBackground");
	}
	
	
	// get/set-Methoden
	/**
	 * Setzt die Location des Linken-Oberen Punktes.
	 * 
	 * @param x
	 * @param y
	 * @return Location, die letzt gesetzt wurde
	 */
	@Override
	public Point setLocation(int x, int y)
	{
		logger.entering(this.getClass().getName(), "setLocation", new Object[]{x, y});
		this.x = x;
		this.y = y;
		// Only the background sprite is moved along; child sprites keep their own coordinates.
		// spBackground is always set, because both constructors build it.
		this.spBackground.setLocation(x, y);
		this.hasDrawingUpdate = true;
		Point p = new Point(this.x, this.y);
		logger.exiting(this.getClass().getName(), "setLocation", p);
		return p;
	}
	/**
	 * Setzt die Location des Linken-Oberen Punktes. Die Location wird relativ zu einem anderen Sprite gesetzt.<br />
	 * <i>Sinn: Steht ein Sprite B in einem Container A, so ist es sinnvoll den Sprite B relativ zu
	 * dem Container zu verschieben. Mit dieser Methode kann dies einfach gemacht werden.</i>
	 * 
	 * @param x
	 * @param y
	 * @param sprite
	 * @return Location, die letzt gesetzt wurde
	 */
	@Override
	public Point setRelativeLocation(int x, int y, Sprite sprite)
	{
		logger.entering(this.getClass().getName(), "setRelativeLocation", new Object[]{x, y, sprite});
		// Without a reference sprite the coordinates are absolute. With one, they are offset by
		// that sprite's current position, read once at this call.
		if(sprite == null)
		{
			this.x = x;
			this.y = y;
		}
		else
		{
			this.x = x + sprite.getX();
			this.y = y + sprite.getY();
		}
		
		// Repainting
		this.hasDrawingUpdate = true;
		
		// Elemente verschieben
		this.spBackground.setLocation(this.x, this.y);
		
		Point p = new Point(this.x, this.y);
		logger.exiting(this.getClass().getName(), "setRelativeLocation", p);
		return p;
	}
	/**
	 * Setzt die Dimensionen des {@link Container}. 
	 * @param width
	 * @param height
	 * @return neue Dimension des {@link Container}
	 */
	@Override
	public Dimension setSize(int width, int height)
	{
		logger.entering(this.getClass().getName(), "setSize", new Object[]{width, height});
		// min. Gr√∂√üe einhalten (muss mindestens die Eckgr√∂√üen haben)
		if(width < this.cornerSize * 2)
			this.width = this.cornerSize * 2;
		else
			this.width = width;
		if(height < this.cornerSize * 2)
			this.height = this.cornerSize * 2;
		else
			this.height = height;
		
		// Hintergrund in neuer Groesse zusammensetzen
		this.hasDrawingUpdate = true;
		this.createContainerBackground();
		
		Dimension dim = new Dimension(this.width, this.height);
		logger.exiting(this.getClass().getName(), "setSize", dim);
		return dim;
	}
	
	public void setBackgroundAlpha(float alpha)
	{
		logger.entering(this.getClass().getName(), "setBackgroundAlpha", alpha);
		// spBackground exists after construction, so the value is always stored and applied.
		if(this.spBackground != null)
		{
			this.alphaBackground = alpha;
			this.spBackground.setAlpha(this.alphaBackground);
		}
		this.hasDrawingUpdate = true;
		logger.exiting(this.getClass().getName(), "setBackgroundAlpha");
	}
	// ENDE get/set-Methoden
}
