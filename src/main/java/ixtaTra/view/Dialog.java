/*
 * Shows a full-screen modal dialog that dims the screen, centers a background panel with a message
 * and, depending on the type constant, shows OK, Cancel or Yes/No buttons, a text field with
 * Yes/No buttons, or no buttons for the waiting type. The static show methods build a dialog and
 * hand it to the view. Button clicks arrive through performHitAction and keys through
 * performKeyEvent, and both route to performOK, performNO or performCANCEL. Each of those first
 * removes the dialog from the view; OK/Yes and No then invoke the stored reflective callback on
 * methodCaller.
 */
package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;

public class Dialog extends FullScreenDisplayContainer {

    /**
     * The type constants select the button layout in the constructor and the key mapping in
     * performKeyEvent; DIALOG_WAITING creates no buttons and reacts to no key.
     */
    public static final int DIALOG_OK = 0;
    public static final int DIALOG_OK_CANCEL = 1;
    public static final int DIALOG_CANCEL = 2;
    public static final int DIALOG_YES_NO = 3;
    public static final int DIALOG_TEXT_INPUT = 4;
    public static final int DIALOG_WAITING = 5;
    /**
     * Callback run by performOK for the OK and Yes buttons; for DIALOG_TEXT_INPUT it is invoked
     * with the field text as its one argument, otherwise with no arguments.
     */
    private Method methodA = null;
    /**
     * Callback run by performNO for the No button, always with no arguments.
     */
    private Method methodB = null;
    /**
     * Receiver for both callbacks; when it is null neither callback runs, even if a method is set.
     */
    private Object methodCaller = null;
    private String message = "";
    private boolean ret = false;
    private Button btnOK = null;
    private Button btnCancel = null;
    private Button btnYes = null;
    private Button btnNo = null;
    private TextField tfInput = null;
    private Sprite spriteBackground;
    private Sprite spriteContainer;
    private Label labelMessage;
    private int type = DIALOG_OK;
    private Font font = null;
    private Color color = Color.BLACK;

    public Dialog(View view, String message, Method methodA, Method methodB, Object methodCaller, int type) {
        super(view.controller);

        logger.entering(this.getClass().getName(), "Dialog", new Object[]{view, message, methodA, methodB, methodCaller, type});

        this.message = message;
        this.methodA = methodA;
        this.methodB = methodB;
        this.methodCaller = methodCaller;
        this.type = type;

        // The styled font is preferred, and the standard font is the fallback when the view has no
        // styled one.
        if (view.fontStyled != null) {
            this.font = view.fontStyled;
        } else {
            this.font = view.fontStandard;
        }

        /**
         * Create the dimmed background
         */
        BufferedImage imgBackground = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // Fills a screen-sized ARGB image with black at 60 percent opacity, so the content beneath
        // stays faintly visible; it is added before every other sprite of the dialog.
        Graphics2D g = imgBackground.createGraphics();
        g.setColor(Color.black);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
        g.fillRect(0, 0, width, height);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
        g.finalize();
        spriteBackground = new Sprite(imgBackground);
        this.addSprite(spriteBackground);

        /**
         * Create the container for the message
         */
        spriteContainer = new Sprite(view.controller.getResourceController().getResourceBufferedImage("dialog.backgroundImage"));
        spriteContainer.setAlpha(0.9f);
        // Centers the panel on the screen: with a 1024x768 screen and a 400x300 image, it lands at
        // (312, 234).
        spriteContainer.setLocation((width - spriteContainer.getWidth()) / 2, (height - spriteContainer.getHeight()) / 2);
        this.addSprite(spriteContainer);

        /**
         * Add the message to the container
         */
        color = new Color(view.controller.getResourceController().getResourceInteger("dialog.fontColor"));
        labelMessage = new Label(message, font, color);
        // The waiting dialog has no buttons, so its message is centered vertically in the panel;
        // every other type puts it 45 pixels below the panel top, leaving room for the buttons at
        // 60 pixels below the screen center.
        if (type == DIALOG_WAITING) {
            labelMessage.setRelativeLocation((spriteContainer.getWidth() - labelMessage.getWidth()) / 2, (spriteContainer.getHeight() - labelMessage.getHeight()) / 2, spriteContainer);
        } else {
            labelMessage.setRelativeLocation((spriteContainer.getWidth() - labelMessage.getWidth()) / 2, 45, spriteContainer);
        }
        this.addSprite(labelMessage);

        /**
         * Add the buttons into the container
         */
        switch (type) {
            case DIALOG_OK:  //Show only OK
                btnOK = new Button(view.controller.getResourceController().getResourceBufferedImage("dialog.btnOkOff"), view.controller.getResourceController().getResourceBufferedImage("dialog.btnOkOn"));
                btnOK.setController(this.controller);
                // A single button is centered horizontally: for width 1024 and a 100-pixel button,
                // x = 512 - 50 = 462.
                btnOK.setLocation((width / 2) - (btnOK.getWidth() / 2), (height / 2) + 60);
                btnOK.setClickable(true, "action.ok");
                this.addSprite(btnOK);
                break;
            case DIALOG_OK_CANCEL:  //Show OK and the Cancel-Button
                btnOK = new Button(view.controller.getResourceController().getResourceBufferedImage("dialog.btnOkOff"), view.controller.getResourceController().getResourceBufferedImage("dialog.btnOkOn"));
                btnOK.setController(this.controller);
                // With two buttons, each is centered a quarter of the panel width left or right of
                // the screen center: for width 1024 and a 400-pixel panel, the button centers are
                // at 412 and 612.
                btnOK.setLocation((width / 2) - (spriteContainer.getWidth() / 4) - (btnOK.getWidth() / 2), (height / 2) + 60);
                btnOK.setClickable(true, "action.ok");
                this.addSprite(btnOK);
                btnCancel = new Button(view.controller.getResourceController().getResourceBufferedImage("dialog.btnCancelOff"), view.controller.getResourceController().getResourceBufferedImage("dialog.btnCancelOn"));
                btnCancel.setLocation((width / 2) + (spriteContainer.getWidth() / 4) - (btnCancel.getWidth() / 2), (height / 2) + 60);
                btnCancel.setClickable(true, "action.cancel");
                this.addSprite(btnCancel);
                break;
            case DIALOG_CANCEL:  //Show only Cancel-Button
                btnCancel = new Button(view.controller.getResourceController().getResourceBufferedImage("dialog.btnCancelOff"), view.controller.getResourceController().getResourceBufferedImage("dialog.btnCancelOn"));
                btnCancel.setController(this.controller);
                btnCancel.setLocation((width / 2) - (btnCancel.getWidth() / 2), (height / 2) + 60);
                btnCancel.setClickable(true, "action.cancel");
                this.addSprite(btnCancel);
                break;
            case DIALOG_YES_NO:  //Show Yes and No buttons
                btnYes = new Button(view.controller.getResourceController().getResourceBufferedImage("dialog.btnYesOff"), view.controller.getResourceController().getResourceBufferedImage("dialog.btnYesOn"));
                btnYes.setController(this.controller);
                btnYes.setLocation((width / 2) - (spriteContainer.getWidth() / 4) - (btnYes.getWidth() / 2), (height / 2) + 60);
                btnYes.setClickable(true, "action.yes");
                this.addSprite(btnYes);
                btnNo = new Button(view.controller.getResourceController().getResourceBufferedImage("dialog.btnNoOff"), view.controller.getResourceController().getResourceBufferedImage("dialog.btnNoOn"));
                btnNo.setController(this.controller);
                btnNo.setLocation((width / 2) + (spriteContainer.getWidth() / 4) - (btnNo.getWidth() / 2), (height / 2) + 60);
                btnNo.setClickable(true, "action.no");
                this.addSprite(btnNo);
                break;
            case DIALOG_TEXT_INPUT:  //Show a textfield, Yes and No buttons
                btnYes = new Button(view.controller.getResourceController().getResourceBufferedImage("dialog.btnYesOff"), view.controller.getResourceController().getResourceBufferedImage("dialog.btnYesOn"));
                btnYes.setController(this.controller);
                btnYes.setLocation((width / 2) - (spriteContainer.getWidth() / 4) - (btnYes.getWidth() / 2), (height / 2) + 60);
                btnYes.setClickable(true, "action.yes");
                this.addSprite(btnYes);
                btnNo = new Button(view.controller.getResourceController().getResourceBufferedImage("dialog.btnNoOff"), view.controller.getResourceController().getResourceBufferedImage("dialog.btnNoOn"));
                btnNo.setController(this.controller);
                btnNo.setLocation((width / 2) + (spriteContainer.getWidth() / 4) - (btnNo.getWidth() / 2), (height / 2) + 60);
                btnNo.setClickable(true, "action.no");
                this.addSprite(btnNo);
                // The field starts with the text "localhost" and takes keyboard focus, which
                // performKeyEvent checks before forwarding typed keys.
                tfInput = new TextField("localhost");
                // Placed at the vertical screen center, above the buttons at height/2 + 60.
                tfInput.setLocation((width / 2) - (tfInput.getWidth() / 2), (height / 2));
                tfInput.setFocus();
                this.addSprite(tfInput);
                break;
        }
        logger.exiting(this.getClass().getName(), "Dialog");

    }

    public static void showYesNoDialog(View view, String message, Method yesMethod, Method noMethod, Object methodCaller) {
        Dialog d = new Dialog(view, message, yesMethod, noMethod, methodCaller, DIALOG_YES_NO);
        view.showDialog(d);
    }

    /**
     * Sets the field text after construction, so the caller's text replaces the default set in the
     * constructor.
     */
    public static void showTextInputDialog(View view, String message, String textfieldText, Method yesMethod, Method noMethod, Object methodCaller) {
        Dialog d = new Dialog(view, message, yesMethod, noMethod, methodCaller, DIALOG_TEXT_INPUT);
        d.tfInput.setText(textfieldText);
        view.showDialog(d);
    }

    public static void showWaitingDialog(View view, String message) {
        // With no callbacks and no buttons, and with every key ignored, nothing in this class
        // removes a waiting dialog.
        Dialog d = new Dialog(view, message, null, null, null, DIALOG_WAITING);
        view.showDialog(d);
    }

    public static void showErrorDialog(View view, String message) {
        // An OK-only dialog whose OK just closes it, since no callback is set.
        Dialog d = new Dialog(view, message, null, null, null, DIALOG_OK);
        view.showDialog(d);
    }

    public static void showErrorDialog(View view, String message, Method onOkMethod, Object methodCaller) {
        Dialog d = new Dialog(view, message, onOkMethod, null, methodCaller, DIALOG_OK);
        view.showDialog(d);
    }

    public boolean getReturn() {
        logger.entering(this.getClass().getName(), "getReturn");
        logger.exiting(this.getClass().getName(), "getReturn", ret);
        return ret;
    }

    /*
     * We have to handle the clicks on the different Buttons (YES, NO, OK, Cancel)
     */
    @Override
    public void performHitAction(Sprite sprite) {
        logger.entering(this.getClass().getName(), "performHitAction", sprite);
        // Commands are compared case-insensitively; OK and Yes share one path, so both run the
        // first callback. A sprite with any other command is ignored.
        if ("action.ok".equalsIgnoreCase(sprite.getActionCommand())) {
            this.performOK();
        } else if ("action.yes".equalsIgnoreCase(sprite.getActionCommand())) {
            this.performOK();
        } else if ("action.cancel".equalsIgnoreCase(sprite.getActionCommand())) {
            performCANCEL();
        } else if ("action.no".equalsIgnoreCase(sprite.getActionCommand())) {
            performNO();
        }
        logger.exiting(this.getClass().getName(), "performHitAction");
    }

    /**
     * Cancel only removes the dialog and runs neither callback.
     */
    protected void performCANCEL() {
        logger.entering(this.getClass().getName(), "performCANCEL");
        view.removeDialog();
        logger.exiting(this.getClass().getName(), "performCANCEL");
    }

    protected void performNO() {
        logger.entering(this.getClass().getName(), "performNO");
        // The dialog is removed before the callback runs, so the callback finds it already gone
        // from the view.
        view.removeDialog();
        if (methodB != null && methodCaller != null) {
            try {
                methodB.invoke(methodCaller);
            } catch (IllegalAccessException ex) {
                // Reflection failures are logged at SEVERE and swallowed, so a failing callback
                // never propagates out of the click or key handler.
                logger.log(Level.SEVERE, null, ex);
            } catch (IllegalArgumentException ex) {
                logger.log(Level.SEVERE, null, ex);
            } catch (InvocationTargetException ex) {
                // For an exception thrown inside the callback, the log names the method and the
                // receiver class and records the underlying cause rather than the reflection
                // wrapper.
                logger.log(Level.SEVERE, methodB.getName() + " called by " + methodCaller.getClass().getName(), ex.getCause());
            }
        }
        logger.exiting(this.getClass().getName(), "performNO");
    }

    protected void performOK() {
        logger.entering(this.getClass().getName(), "performOK");
        view.removeDialog();
        if (methodA != null && methodCaller != null) {
            try {
                // The text-input type passes the field content, so its callback must take exactly
                // one parameter that accepts a String; a mismatch ends in the
                // IllegalArgumentException branch.
                if (type == DIALOG_TEXT_INPUT) {
                    methodA.invoke(methodCaller, tfInput.getText());
                } else {
                    methodA.invoke(methodCaller);
                }
            } catch (IllegalAccessException ex) {
                logger.log(Level.SEVERE, null, ex);
            } catch (IllegalArgumentException ex) {
                logger.log(Level.SEVERE, null, ex);
            } catch (InvocationTargetException ex) {
                logger.log(Level.SEVERE, methodA.getName() + " called by " + methodCaller.getClass().getName(), ex.getCause());
            }
        }
        logger.exiting(this.getClass().getName(), "performOK");
    }

    /*
     * We have to handle the Keyevents for the different Buttons (YES, NO, OK, Cancel)
     */
    @Override
    public void performKeyEvent(KeyEvent e) {
        logger.entering(this.getClass().getName(), "performKeyEvent", e);
        // Enter triggers the dialog's main action, which is cancel for DIALOG_CANCEL and OK
        // otherwise. Escape cancels without running any callback, so for Yes/No and text input it
        // skips the No callback. DIALOG_OK ignores Escape, and DIALOG_WAITING ignores every key.
        if (type == DIALOG_OK) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                this.performOK();
            }
        } else if (type == DIALOG_CANCEL) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                performCANCEL();
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                performCANCEL();
            }
        } else if (type == DIALOG_OK_CANCEL) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                this.performOK();
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                performCANCEL();
            }
        } else if (type == DIALOG_YES_NO) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                this.performOK();
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                performCANCEL();
            }
        } else if (type == DIALOG_TEXT_INPUT) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                this.performOK();
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                performCANCEL();
            } else if (tfInput.hasFocus()) {
                tfInput.performKeyEvent(e);
            }
        }
        logger.exiting(this.getClass().getName(), "performKeyEvent");
    }
}
