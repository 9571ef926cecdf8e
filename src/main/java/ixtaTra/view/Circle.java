package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Represents a circle sprite to mark an spot on the playing board.
 */
public class Circle extends HoverSprite{

    /**
     * Holds half the edge length and is used as the radius in mouseOverTest.
     */
    private double radius = 0;
    private Color colorBackground = Color.white;
    private Color colorBackgroundMouseOver = Color.cyan;

    /**
     * Creates a new circle sprite with given diameter.
     * @param size the edge length of the square the circle is placed at
     */
    public Circle(int size) {
        super(0, 0, size, size);
        logger.entering(this.getClass().getName(), "Circle", size);
        // size/2 is integer division, so an odd size is rounded down to even: 41 gives 20 and a 40
        // x 40 circle.
        radius = size/2;
        this.width = (int) Math.round(radius*2);
        this.height = (int) Math.round(radius*2);
        logger.exiting(this.getClass().getName(), "Circle");
    }

    /**
     * Sets the background color of circle sprite.
     * @param color the new color of this sprite
     */
    public void setBackgroundColor(Color color){
    	logger.entering(this.getClass().getName(), "setBackgroundColor", color);
        this.colorBackground = color;
        this.hasDrawingUpdate = true;
        logger.exiting(this.getClass().getName(), "setBackgroundColor");
    }
    
    /**
     * Gets the background color of this circle sprite.
     * @return the background color
     */
    public Color getBackgroundColor(){
    	logger.entering(this.getClass().getName(), "getBackgroundColor");
    	logger.exiting(this.getClass().getName(), "getBackgroundColor", this.colorBackground);
        return this.colorBackground;
    }
    
    /**
     * Sets the background color for mouse over.
     * @param color the color to set for this sprite when the mouse hovers over it
     */
    public void setBackgroundColorMouseOver(Color color){
    	logger.entering(this.getClass().getName(), "setBackgroundColorMouseOver", color);
        this.colorBackgroundMouseOver = color;
        this.hasDrawingUpdate = true;
        logger.exiting(this.getClass().getName(), "setBackgroundColorMouseOver");
    }
    
    /**
     * Gets the background color to use for this sprite for mouse over.
     * @return background color of this sprite for mouse over
     */
    public Color getBackgroundColorMouseOver(){
    	logger.entering(this.getClass().getName(), "getBackgroundColorMouseOver");
    	logger.exiting(this.getClass().getName(), "getBackgroundColorMouseOver", this.colorBackgroundMouseOver);
        return this.colorBackgroundMouseOver;
    }
    
    @Override
    public Dimension setSize(int width, int height) {
    	logger.entering(this.getClass().getName(), "setSize", new Object[]{width,height});
        // Height is ignored, and the circle is sized from the width alone: setSize(50, 80) gives
        // 50 x 50, and setSize(51, 80) also gives 50 x 50.
        radius = (width/2);
        this.width = (int) Math.round(radius*2);
        this.height = (int) Math.round(radius*2);
        this.hasDrawingUpdate = true;
        Dimension dim = new Dimension(this.width,this.height);
        logger.exiting(this.getClass().getName(), "setSize", dim);
        return dim;
    }
    
    @Override
    public boolean mouseOverTest(int x, int y) {
    	logger.entering(this.getClass().getName(), "mouseOverTest", new Object[]{x,y});
        // Offsets are measured from the centre at (x + radius, y + radius). The point is inside
        // when the squared distance is at most radius squared. With radius 20, an offset of
        // (12,16) gives 144 + 256 = 400, just inside.
        int nX = Math.abs((this.x+(int) Math.round(radius))-x);
        int nY = Math.abs((this.y+(int) Math.round(radius))-y);
        // While hovered, the tooltip follows the pointer 10 px down and right, and the hover ends
        // once the pointer leaves the circle.
        if (this.isMouseOver) {
            xToolTip = x + 10;
            yToolTip = y + 10;
            setMouseIsOver(nX * nX + nY * nY <= radius * radius);
        } else {
            if (nX * nX + nY * nY <= radius * radius) {
                setMouseIsOver(true);
                // The start time is stamped only on entering, so the tooltip delay counts from
                // that moment, not from the latest movement.
                this.timeSinceMouseOver = System.currentTimeMillis();
                xToolTip = x + 10;
                yToolTip = y + 10;
            }
        }
        logger.exiting(this.getClass().getName(), "mouseOverTest", this.isMouseOver);
        return isMouseOver;
    }
    
    @Override
    public void draw(Graphics2D g) {
        logger.entering(this.getClass().getName(), "draw", g);
    	if (isVisible) {
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.alpha));
            //Use the mouse-over color while hovered and clickable
            if(this.isMouseOver && isClickable){
                g.setColor( this.colorBackgroundMouseOver );
                g.fillOval( this.x, this.y, this.width, this.height);
            } else {
                g.setColor( this.colorBackground );
                g.fillOval( this.x, this.y, this.width, this.height);
            }
            //Draw the label if there is one
            if(this.label !=null){
                // Centres the label. For a 40 px circle at x 100 and a 10 px wide label, the label
                // starts at 100 + 20 - 5 = 115.
                this.label.setLocation(this.x+(this.width/2)-(this.label.width/2),this.y+(this.height/2)-(this.label.height/2));
                this.label.draw(g);
            }
            // Leaves g opaque for whatever is drawn next when no tooltip follows.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
            //Draw tooltip if mouse is over an tooltip text is set
            if(this.isMouseOver && this.strToolTipText!=null) {
                //wait at least timeToElapseBeforeToolTip until drawing the tooltip
                if (System.currentTimeMillis()-this.timeSinceMouseOver >= this.timeToElapseBeforeToolTip) {
                    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.alphaToolTip));
                    g.setFont(fontToolTip);
                    //compute the size of the tooltip rectangle if it is not set yet
                    if(xToolTip == 0 || yToolTip == 0 || widthToolTip==0 || heightToolTip==0){
                        FontMetrics fm = g.getFontMetrics();
                        int fontWidth = fm.stringWidth(this.strToolTipText);
                        int fontHeight = fm.getHeight();
                        // The box adds 3 px of padding on each side: text 50 px wide and 14 px
                        // high gives a 56 x 20 box.
                        widthToolTip = fontWidth+6;
                        heightToolTip = fontHeight+6;
                    }
                    g.setColor(this.colorToolTipBackground);
                    g.fillRect(xToolTip, yToolTip, widthToolTip, heightToolTip);
                    g.setColor(this.colorToolTipBorder);
                    g.setStroke(this.strokeToolTipBorder);
                    g.drawRect(xToolTip, yToolTip, widthToolTip, heightToolTip);
                    g.setColor(this.colorToolTipText);
                    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                    // The text starts 3 px in, and its baseline lies 6 px above the box bottom,
                    // which is yToolTip plus the font height.
                    g.drawString(this.strToolTipText, xToolTip+3, yToolTip+heightToolTip-6);
                    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
                }
            }
        }
        logger.exiting(this.getClass().getName(), "draw");
    }
}
