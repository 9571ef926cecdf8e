/*
 * Builds the winner screen as a stack of sprites over the game: a dimmed full-screen background, a
 * centred titled panel, a smaller panel with the winner's colour image, a message label and an OK
 * button. A hit on the button's "action.ok" command closes the dialog through the view and then
 * runs an optional callback by reflection.
 */
package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;

/**
 * A modal Dialog over the app window announcing the winner of the game
*/
public class WinnerDialog extends FullScreenDisplayContainer {

    private String title = null;
    private Spieler player = null;
    // GUI elements
    private Container container = null;
    private Sprite spriteBackground;
    private Label labelMessage;
    private Font font;
    private Color color;
    /**
     * Optional callback run after the dialog closes; it runs only when both this and methodCaller
     * are non-null.
     */
    private Method method = null;
    private Object methodCaller = null;
    // Buttons
    private Button btnOK;

    public WinnerDialog(ApplicationController controller, Spieler player, java.lang.reflect.Method method, Object methodCaller) {
        super(controller);
        logger.entering(this.getClass().getName(), "WinnerDialog", new Object[]{controller, player, method, methodCaller});
        this.title = controller.getResourceController().getResourceString("gui.dialog.winner.title");
        this.player = player;
        this.method = method;
        this.methodCaller = methodCaller;
        // Title, player and callback must be stored before init, because init reads the title and
        // the player to build the sprites.
        this.init();
        logger.exiting(getClass().getName(), "DiceDialog");
    }

    private void init() {
        logger.entering(getClass().getName(), "init");
        // create the modale background
        BufferedImage imgBackground = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = imgBackground.createGraphics();
        g.setColor(Color.black);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6F));
        g.fillRect(0, 0, width, height);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0F));
        g.finalize();
        this.spriteBackground = new Sprite(imgBackground);
        this.addSprite(spriteBackground);
        // creating static title
        if (!this.title.isEmpty() && !this.title.equalsIgnoreCase("")) {
            this.container = new Container(this.view.controller, this.title);
        } else {
            this.container = new Container(this.view.controller);
        }
        container.setSize(600, 500);
        // Centres the 600x500 panel; on a 1024x768 screen it lands at (212, 134).
        container.setLocation((view.getScreenWidth() - container.getWidth()) / 2, (view.getScreenHeight() - container.getHeight()) / 2);
        container.setBackgroundAlpha(0.9F);
        this.addSprite(container);
        // creating player image
        Container pc = new Container(view.controller, player.getName());
        // The player panel shares the screen centre; on 1024x768 it sits at (412, 284), and the
        // 140x140 icon is inset 30 px on each side.
        pc.setSize(200, 200);
        pc.setLocation((view.getScreenWidth() - pc.getWidth()) / 2, (view.getScreenHeight() - pc.getHeight()) / 2);
        // The image is looked up by ARGB value among the colours registered in the view's init. A
        // colour outside that map gets the image of the first entry the map iterates.
        Sprite icon = new Sprite(view.getPlayerImage(this.player.getFarbe().getRGB()));
        icon.setSize(140, 140);
        icon.setRelativeLocation((pc.getWidth() - icon.getWidth()) / 2, (pc.getHeight() - icon.getHeight()) / 2, pc);
        pc.add(icon);
        this.addSprite(pc);
        // adding needed GUI Elements
        String message = controller.getResourceController().getResourceString("gui.dialog.winner.message");
        String punkte = String.valueOf(player.getSiegpunkte());
        String nickname = player.getName();

        // String.replace substitutes every occurrence, so "[String] wins with [int]" becomes "P1
        // wins with 12" for a player named P1 with 12 points.
        message = message.replace("[String]", nickname);
        message = message.replace("[int]", punkte);

        // The styled font is null when the view could not find or register it, so the standard
        // font is used instead.
        if (view.fontStyled != null) {
            font = view.fontStyled;
        } else {
            font = view.fontStandard;
        }
        color = new Color(this.view.controller.getResourceController().getResourceInteger("dialog.fontColor"));
        labelMessage = new Label(message, font, color);
        // The label sits 130 px and the button 160 px below the screen centre, both inside the
        // panel, whose bottom edge is 250 px below the centre.
        labelMessage.setLocation((view.getScreenWidth() - labelMessage.getWidth()) / 2, view.getScreenHeight() / 2 + 130);
        this.addSprite(labelMessage);

        // creating OK button
        this.btnOK = new Button(this.view.controller.getResourceController().getResourceBufferedImage("dialog.btnOkOff"), this.view.controller.getResourceController().getResourceBufferedImage("dialog.btnOkOn"));
        this.btnOK.setController(controller);
        this.btnOK.setLocation((view.getScreenWidth() - this.btnOK.getWidth()) / 2, view.getScreenHeight() / 2 + 160);
        this.btnOK.setClickable(true, "action.ok");
        this.addSprite(this.btnOK);
        logger.exiting(getClass().getName(), "init");
    }

    @Override
    public void performHitAction(Sprite sprite) {
        logger.entering(getClass().getName(), "performHitAction", sprite);
        // The command is compared case-insensitively; hits on any other sprite are ignored.
        if ("action.ok".equalsIgnoreCase(sprite.getActionCommand())) {
            this.performOK();
        }
        logger.exiting(getClass().getName(), "performHitAction");
    }

    protected void performOK() {
        logger.entering(getClass().getName(), "performOK");
        // The dialog is removed first, so the next queued dialog is already current when the
        // callback runs. A dialog the callback shows becomes current only if the queue was empty.
        this.view.removeDialog();
        if (this.method != null && this.methodCaller != null) {
            try {
                // The method must take no parameters, otherwise IllegalArgumentException is thrown
                // and logged. Exceptions thrown inside the callback arrive as
                // InvocationTargetException and their cause is only logged.
                this.method.invoke(this.methodCaller);
            } catch (IllegalAccessException ex) {
                logger.log(Level.SEVERE, null, ex);
            } catch (IllegalArgumentException ex) {
                logger.log(Level.SEVERE, null, ex);
            } catch (InvocationTargetException ex) {
                logger.log(Level.SEVERE, this.method.getName()+ " called by " + this.methodCaller.getClass().getName(), ex.getCause());
            }
        }
        logger.exiting(getClass().getName(), "performOK");
    }
}
