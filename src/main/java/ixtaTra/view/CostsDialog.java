/*
 * Builds a modal overlay that shows build costs: a dimmed full-screen backdrop, a centred 350x450
 * frame (titled when the resource string is non-empty), a close button, and rows of icons. The
 * constructor loads the title before calling init, which draws everything once. Four build icons
 * sit in a left column, and each row has resource icons to its right. Most sprites are placed at
 * offsets passed together with the container, and are then added to the dialog itself; only the
 * close button goes into the container. A hit whose action command is "action.cancel" asks the
 * view to remove the dialog.
 */
package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import ixtaTra.controller.ApplicationController;

public class CostsDialog extends FullScreenDisplayContainer{	
	private String title = null;	
	private Sprite spriteBackground;
	private Container container;
    private Button btnCancel;

    private BufferedImage imgSchaf;
    private BufferedImage imgGetreide;
    private BufferedImage imgHolz;
    private BufferedImage imgLehm;
    private BufferedImage imgErz;

    private Sprite spriteStrasse;
    private Sprite spriteSiedlung;
    private Sprite spriteStadt;
    private Sprite spriteKarte;

    private Sprite spriteStrHolz;
    private Sprite spriteStrLehm;
    private Sprite spriteSdlSchaf;
    private Sprite spriteSdlGetreide;
    private Sprite spriteSdlHolz;
    private Sprite spriteSdlLehm;
    private Sprite spriteStaGetreide1;
    private Sprite spriteStaGetreide2;
    private Sprite spriteStaErz1;
    private Sprite spriteStaErz2;
    private Sprite spriteStaErz3;
    private Sprite spriteKarSchaf;
    private Sprite spriteKarGetreide;
    private Sprite spriteKarErz;

    public CostsDialog(ApplicationController controller)
    {
    	super(controller);
    	
        // init reads this field to choose between the plain and the titled Container constructor,
        // so it must be set before init runs.
        title = controller.getResourceController().getResourceString("gui.dialog.costs.title");
        init();
    }
    
    private void init()
    {
    	// The backdrop covers the dialog's whole width and height, both of which are inherited
    	// from the superclass.
    	BufferedImage imgBackground = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    	Graphics2D g = imgBackground.createGraphics();
    	
    	g.setColor(Color.black);
	    // Black filled at 60% opacity dims whatever lies underneath, while leaving it visible.
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
	    g.fillRect(0, 0, this.width, this.height);
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
	    g.dispose();
    	spriteBackground = new Sprite(imgBackground);
        addSprite(spriteBackground);
        
        // Container
        if(title.isEmpty() || title.equalsIgnoreCase(""))
        	container = new Container(controller);
        else
        	container = new Container(controller, title);
		
        // The size is set before the location because the centring on the next line reads getWidth
        // and getHeight. setSize also clamps each side to at least twice the corner size and
        // rebuilds the frame image.
        container.setSize(350, 450);
		// Centred by integer halving; for example, on a 1024-pixel-wide dialog the x position is
		// (1024 - 350) / 2 = 337.
		container.setLocation((width-container.getWidth()) / 2, (height-container.getHeight()) / 2);
		// The alpha is kept in the container's field as well, so any later rebuild of the frame by
		// setSize reapplies 0.8.
		container.setBackgroundAlpha(0.8f);
        this.addSprite(container);
        
        // Cancel Button
        btnCancel = new Button(	controller.getResourceController().getResourceBufferedImage("gui.spiel.schliessenOff"),
        						controller.getResourceController().getResourceBufferedImage("gui.spiel.schliessenOn"));
        btnCancel.setController(controller);
        // This command string is the one performHitAction checks for. Hits carrying it close the
        // dialog.
        btnCancel.setClickable(true, "action.cancel");
        // The button's top-right area is 30 pixels in from the container's right edge and 50
        // pixels down. For example, with the 350-wide frame and a 40-wide button, the offset x is
        // 350 - 40 - 30 = 280.
        btnCancel.setRelativeLocation(container.getWidth()-btnCancel.getWidth()-30, 50, container);
        // The button is placed inside the container group rather than on the dialog, unlike the
        // icon sprites below.
        container.add(btnCancel);
        
        imgSchaf = controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.wolle");
        imgGetreide = controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.getreide");
        imgHolz = controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.holz");
        imgLehm = controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.lehm");
        imgErz = controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.erz");
        spriteStrasse = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.baumenu.btnStrasseOff"));
        spriteSiedlung = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.baumenu.btnSiedlungOff"));
        spriteStadt = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.baumenu.btnStadtOff"));
        spriteKarte = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.baumenu.btnEntwicklungOff"));

        spriteStrasse.setSize(50,50);
        // The left column uses x = 350 / 7 - 10 = 40. The rows are at fifths of the height: 450 /
        // 5 = 90, then 180, 270 and 360.
        spriteStrasse.setRelativeLocation((container.getWidth() / 7) - 10, container.getHeight() / 5, container);
        spriteSiedlung.setSize(50, 50);
        spriteSiedlung.setRelativeLocation((container.getWidth() / 7) - 10, (container.getHeight() / 5) * 2, container);
        spriteStadt.setSize(50, 50);
        spriteStadt.setRelativeLocation((container.getWidth() / 7) - 10, (container.getHeight() / 5) * 3, container);
        spriteKarte.setSize(50, 50);
        spriteKarte.setRelativeLocation((container.getWidth() / 7) - 10, (container.getHeight() / 5) * 4, container);

        // Each resource image is loaded once and shared by several sprites, for example three
        // grain sprites and three ore sprites.
        spriteStrHolz  = new Sprite(imgHolz);
        spriteStrLehm  = new Sprite(imgLehm);
        
        spriteSdlSchaf = new Sprite(imgSchaf);
        spriteSdlGetreide = new Sprite(imgGetreide);
        spriteSdlHolz = new Sprite(imgHolz);
        spriteSdlLehm = new Sprite(imgLehm);

        spriteStaGetreide1 = new Sprite(imgGetreide);
        spriteStaGetreide2 = new Sprite(imgGetreide);
        spriteStaErz1 = new Sprite(imgErz);
        spriteStaErz2 = new Sprite(imgErz);
        spriteStaErz3 = new Sprite(imgErz);

        spriteKarSchaf = new Sprite(imgSchaf);
        spriteKarGetreide = new Sprite(imgGetreide);
        spriteKarErz = new Sprite(imgErz);

        spriteStrHolz.setSize(50, 50);
        // Resource icons start at x = 350 / 3 = 116 (integer division). Most rows step by 50,
        // which matches the 50-pixel icon width.
        spriteStrHolz.setRelativeLocation((container.getWidth() / 3) , container.getHeight() / 5, container);
        addSprite(spriteStrHolz);
        spriteStrLehm.setSize(50, 50);
        spriteStrLehm.setRelativeLocation((container.getWidth() / 3) + 50  , container.getHeight() / 5, container);
        addSprite(spriteStrLehm);
        
        spriteSdlSchaf.setSize(50, 50);
        spriteSdlSchaf.setRelativeLocation((container.getWidth() / 3) , (container.getHeight() / 5) * 2, container);
        addSprite(spriteSdlSchaf);
        spriteSdlGetreide.setSize(50, 50);
        spriteSdlGetreide.setRelativeLocation((container.getWidth() / 3) +50 , (container.getHeight() / 5) * 2, container);
        addSprite(spriteSdlGetreide);
        spriteSdlHolz.setSize(50, 50);
        spriteSdlHolz.setRelativeLocation((container.getWidth() / 3) +100 , (container.getHeight() / 5) * 2, container);
        addSprite(spriteSdlHolz);
        spriteSdlLehm.setSize(50, 50);
        spriteSdlLehm.setRelativeLocation((container.getWidth() / 3) +150  , (container.getHeight() / 5) * 2, container);
        addSprite(spriteSdlLehm);

        spriteStaGetreide1.setSize(50,50);
        spriteStaGetreide1.setRelativeLocation((container.getWidth() / 3) , (container.getHeight() / 5) * 3, container);
        addSprite(spriteStaGetreide1);
        spriteStaGetreide2.setSize(50, 50);
        // The city row steps by 30 within each resource type, so its 50-wide icons overlap: the
        // offsets are 116, 146, then 196, 226 and 256.
        spriteStaGetreide2.setRelativeLocation((container.getWidth() / 3) + 30  , (container.getHeight() / 5) * 3, container);
        addSprite(spriteStaGetreide2);
        spriteStaErz1.setSize(50, 50);
        spriteStaErz1.setRelativeLocation((container.getWidth() / 3) + 80  , (container.getHeight() / 5) * 3, container);
        addSprite(spriteStaErz1);
        spriteStaErz2.setSize(50, 50);
        spriteStaErz2.setRelativeLocation((container.getWidth() / 3) +110  , (container.getHeight() / 5) * 3, container);
        addSprite(spriteStaErz2);
        spriteStaErz3.setSize(50, 50);
        spriteStaErz3.setRelativeLocation((container.getWidth() / 3) +140  , (container.getHeight() / 5) * 3, container);
        addSprite(spriteStaErz3);

        spriteKarSchaf.setSize(50,50);
        spriteKarSchaf.setRelativeLocation((container.getWidth() / 3) , (container.getHeight() / 5) * 4, container);
        addSprite(spriteKarSchaf);
        spriteKarGetreide.setSize(50, 50);
        spriteKarGetreide.setRelativeLocation((container.getWidth() / 3) +50  , (container.getHeight() / 5) * 4, container);
        addSprite(spriteKarGetreide);
        spriteKarErz.setSize(50, 50);
        spriteKarErz.setRelativeLocation((container.getWidth() / 3) +100  , (container.getHeight() / 5) * 4, container);
        addSprite(spriteKarErz);

        // The four build icons were already sized and positioned above. They are added to the
        // dialog only after all the resource sprites.
        addSprite(spriteStrasse);
        addSprite(spriteSiedlung);
        addSprite(spriteStadt);
        addSprite(spriteKarte);

    }
    
    @Override
	public void performHitAction(Sprite sprite)
	{
		logger.entering(this.getClass().getName(), "performHitAction", sprite);
		// Calling equalsIgnoreCase on the literal means a sprite with a null action command just
		// fails the match. Any other command is ignored.
		if("action.cancel".equalsIgnoreCase(sprite.getActionCommand()))
		{
			this.view.removeDialog();
		}
	}
 
}
