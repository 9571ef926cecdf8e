/*
 * Draws a clickable image sprite with a normal image in img and a hover image in img2. With one
 * constructor argument, the normal image is used for both. setSize rescales both images together,
 * and draw picks one based on the enabled and hover flags. hitTest reports a hit only for an
 * enabled, clickable button under the pointer, and plays the click sound when a controller is
 * attached.
 */
package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import ixtaTra.controller.AudioController;

/**
* Class that represents a Button-sprite, which can be in state
* OFF, ON and ENABLED.
*/
public class Button extends HoverSprite{

	protected BufferedImage img2; // contains MouseOverSprite
	protected boolean isEnabled = true;

	/**
	 * Creates a new Button-Sprite.
	 * @param imgOff ButtonState : OFF
	 */
	public Button(BufferedImage imgOff) {
		super(imgOff);
		logger.entering(this.getClass().getName(), "Button", imgOff);
		// Using imgOff for both img2 and imgMouseOver means hovering shows no visual change.
		this.img2 = imgOff;
		this.imgMouseOver = imgOff;
		logger.exiting(this.getClass().getName(), "Button");
	}

	/**
	 * Creates a new Button-Sprite.
	 * @param imgOff ButtonState : OFF
	 * @param imgOn ButtonState: ON
     */
	public Button(BufferedImage imgOff,BufferedImage imgOn) {
		super(imgOff);
		logger.entering(this.getClass().getName(), "Button", new Object[] {imgOff,imgOn});
		this.img2 = imgOn;
		this.imgMouseOver = imgOn;
		logger.exiting(this.getClass().getName(), "Button");
	}

    @Override
	public Dimension setSize(int w, int h) {
		logger.entering(this.getClass().getName(), "setSize", new Object[] {w,h});
		try {
			// Each call scales the current images, not the originals, so shrinking and then
			// enlarging works from the smaller copy. A width or height of zero or less makes
			// BufferedImage throw. The catch logs it, and width, height and the returned size keep
			// their previous values.
			BufferedImage tempimg = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics2D gTemp = tempimg.createGraphics();
			gTemp.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			gTemp.drawImage(img, 0, 0, w, h, null);
			gTemp.finalize();
			this.img = tempimg;
			BufferedImage tempimg2 = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics2D gTemp2 = tempimg2.createGraphics();
			gTemp2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			gTemp2.drawImage(img2, 0, 0, w, h, null);
			gTemp2.finalize();
			this.img2 = tempimg2;
			this.width = w;
			this.height = h;
		} catch (Exception ex) {
			logger.warning(ex.toString());
		}
		Dimension dim = new Dimension(this.width, this.height);
		logger.exiting(this.getClass().getName(), "setSize", dim);
		return dim;
	}
        
    @Override
	public void draw(Graphics2D g) {
        logger.entering(this.getClass().getName(), "draw", g);
    	if (isVisible) {
    		// update runs on every visible draw, before the image is chosen.
    		this.update();
            if (isEnabled){
                if (isMouseOver){
                    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.alpha));
                    g.drawImage(img2, null, this.x, this.y);
                    // Resetting the composite to opaque keeps this alpha from carrying over into
                    // later drawing on the same Graphics2D.
                    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
                } else {
                	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.alpha));
                    g.drawImage(img, null, this.x, this.y);
                    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
                }
            } else {
            	// Disabled buttons show the normal image at 40% of the sprite's alpha, so alpha
            	// 1.0 draws at 0.4, and hover is ignored.
            	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.alpha * 0.4f));
                g.drawImage(img, null, this.x, this.y);
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
            }
    	}
    	logger.exiting(this.getClass().getName(), "draw");
	}
        
    /**
     * Returns whether this button is enable.
     * @return the isEnabled
     */
    public boolean isEnabled() {
    	logger.entering(this.getClass().getName(), "isEnabled");
    	logger.exiting(this.getClass().getName(), "isEnabled", this.isEnabled);
        return isEnabled;
    }
    
    /**
     * Sets a button enable.
     */
    public void enable(){
    	logger.entering(this.getClass().getName(), "enable");
        this.isEnabled = true;
        // Sets hasDrawingUpdate after the change in look, as the Circle setters do.
        this.hasDrawingUpdate = true;
        logger.exiting(this.getClass().getName(), "enable");
    }
    
    /**
     * Sets a button disable.
     */
    public void disable(){
    	logger.entering(this.getClass().getName(), "disable");
        this.isEnabled = false;
        this.hasDrawingUpdate = true;
        logger.exiting(this.getClass().getName(), "disable");
    }

    @Override
	public Sprite hitTest(int x, int y) {
    	logger.entering(this.getClass().getName(), "hitTest", new Object[]{x,y});
    	Sprite ret = null;
    	// Because of short-circuit evaluation, mouseOverTest runs only for enabled, clickable
    	// buttons.
    	if (this.isEnabled && this.isClickable && this.mouseOverTest(x, y)){
    		ret = this;
    		// The click sound plays inside the hit test itself, so any caller whose hitTest lands
    		// on the button triggers it.
    		if (controller != null)
    			controller.getAudioController().startPlayer(AudioController.buttonClick);
    	}
    	logger.exiting(this.getClass().getName(), "hitTest", ret);
    	return ret;
	}
}
