/*
 * Shows a full-screen resource picker over a dimmed background, where the player chooses exactly
 * count cards spread over five resource kinds, and a reflective callback then receives the choice.
 * The constructor stores its arguments and picks a font, then calls init. init builds the
 * container, the five resource icons with stock labels, an up and a down button per kind with a
 * counter label each, the OK button and the message. updateLabels then syncs every label with the
 * three count arrays. performHitAction reacts to each button's action command: in TYPE_GIVE mode
 * the up buttons move cards from the resources array into resourcesOffer, in TYPE_GET mode the
 * down buttons add to resourcesWant, and after every click OK is enabled only when the active
 * array sums to count. performOk removes the dialog from the view and invokes the stored Method
 * with the active array, while showGet and showGive build the dialog in one mode and hand it to
 * the view.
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

/**
 * <p>Dialog zur Auswahl von Rohstoffen.</p>
 * <p>Der OK-Button wird erst aktiviert, wenn genau die angegebene Anzahl an Rohstoffen
 * ausgewählt wurde. Danach wird die übergebene Methode mit der Auswahl aufgerufen.</p>
 */
public class SelectResourcesDialog extends FullScreenDisplayContainer
{
    /** Konstante für den Rohstoff Schaf ({@value #SCHAF}) */
    public static final int SCHAF = 0;
    /** Konstante für den Rohstoff Getreide ({@value #GETREIDE}) */
    public static final int GETREIDE = 1;
    /** Konstante für den Rohstoff Holz ({@value #HOLZ}) */
    public static final int HOLZ = 2;
    /** Konstante für den Rohstoff Lehm ({@value #LEHM}) */
    public static final int LEHM = 3;
    /** Konstante für den Rohstoff Erz ({@value #ERZ}) */
    public static final int ERZ = 4;
    /** Konstante für den Angebotstyp ({@value #TYPE_GIVE}) */
    public static final int TYPE_GIVE = 0;
    /** Konstante für den Forderungstyp ({@value #TYPE_GET}) */
    public static final int TYPE_GET = 1;
    /**
     * Fixed selection mode. TYPE_GET fills resourcesWant through the down buttons and TYPE_GIVE
     * fills resourcesOffer through the up buttons. Any other value leaves both branches inert, so
     * OK is never enabled and performOk invokes nothing.
     */
    private final int type;
    /**
     * Dialog heading read from the resource strings in the constructor; init builds a container
     * without a heading when it is empty.
     */
    private String title = null;
    /**
     * Panel of 550 by 450 pixels, centred on the screen, that holds every icon, button and label;
     * it is registered as a sprite after the background.
     */
    private Container container = null;
    /**
     * Callback that performOk invokes with a single int array argument, so it must declare exactly
     * one int[] parameter; otherwise the reflective call fails with an exception that is only
     * logged.
     */
    private Method method = null;
    /**
     * Receiver of the callback; when this or method is null, pressing OK just closes the dialog.
     */
    private Object methodCaller = null;
    /**
     * Exact number of cards the active selection must sum to before OK is enabled; it also
     * replaces the [int] placeholder in the message text.
     */
    private int count = 0;
    /**
     * Stock per resource kind, indexed by the SCHAF to ERZ constants, so it needs at least five
     * entries. It is the caller's own array, not a copy. In TYPE_GIVE mode the dialog decrements
     * and increments it in place as cards move into and out of the offer.
     */
    private int[] resources = null;
    /**
     * Cards chosen to give away, with five entries indexed like resources; shown on the labels
     * above the up buttons and passed to the callback in TYPE_GIVE mode.
     */
    private int[] resourcesOffer = null;
    /**
     * Cards requested, with five entries indexed like resources; shown on the labels below the
     * down buttons and passed to the callback in TYPE_GET mode.
     */
    private int[] resourcesWant = null;
    /* INFO_RESSOURCES */
    private Sprite spriteRohstoffSchaf, spriteRohstoffGetreide, spriteRohstoffHolz, spriteRohstoffLehm, spriteRohstoffErz;
    /**
     * Font for the resource and counter labels: the styled view font when one exists, the standard
     * font otherwise.
     */
    private Font fontrc;
    /**
     * Labels laid over the top-left corner of each resource icon, each showing the current value
     * of resources for its kind.
     */
    private Label labelRohstoffSchaf, labelRohstoffGetreide, labelRohstoffHolz, labelRohstoffLehm, labelRohstoffErz;
    /* INTERACTION_RESSOURCES */
    private Button btnSchafUp, btnSchafDown, btnGetreideUp, btnGetreideDown, btnHolzUp, btnHolzDown,
                   btnLehmUp, btnLehmDown, btnErzUp, btnErzDown;
    /**
     * Counter labels. The Up ones sit above their button in red and show resourcesOffer, the Down
     * ones sit below their button and show resourcesWant, and each is hidden while its value is
     * zero.
     */
    private Label labelSchafUp, labelSchafDown, labelGetreideUp, labelGetreideDown, labelHolzUp, labelHolzDown,
                  labelLehmUp, labelLehmDown, labelErzUp, labelErzDown;
    /**
     * Starts disabled and is switched after every click by comparing the active sum with count.
     */
    private Button btnOk;	// OK-Button
    /**
     * Full-screen translucent black image placed behind the container.
     */
    private Sprite spriteBackground;
    /**
     * Font for the message label, chosen the same way as fontrc.
     */
    private Font font;
    /**
     * Message text colour, read from the resource key dialog.fontColor as an integer RGB value.
     */
    private Color color;
    /**
     * Instruction text with the required card count filled in, centred horizontally 60 pixels
     * below the panel top.
     */
    private Label labelMessage;

    /**
     * Standardkonstruktor: Konstruiert den Dialog
     * @param controller Referenz auf Controller
     * @param resources Anzahl der Rohstoffe in der Reihenfolge
     * <ol>
     * <li>Schaf ({@value #SCHAF})</li>
     * <li>Getreide ({@value #GETREIDE})</li>
     * <li>Holz ({@value #HOLZ})</li>
     * <li>Lehm ({@value #LEHM})</li>
     * <li>Erz ({@value #ERZ})</li>
     * </ol>
     * @param type Angebotstyp {@value #TYPE_GIVE} oder Forderungstyp {@value #TYPE_GET}
     * @param count genaue Kartenzahl!
     * @param method Aufzurufende Methode bzw. null, wenn nichts aufgerufen werden soll
     * @param methodCaller Objekt von welchem die aufzurufende Methode zu erwarten ist bzw. null, wenn nichts aufgerufen werden soll
     */
    public SelectResourcesDialog(ApplicationController controller, int[] resources, int type, int count,
                                 Method method, Object methodCaller)
    {
        // Must stay the first statement, as Java requires, so the logger and view used below are
        // available.
        super(controller);

        // Logs entry with all arguments through the logger's entering call, which traces at FINER
        // level.
        logger.entering(this.getClass().getName(), "SelectResourcesDialog",
                        new Object[] {controller, resources, type, count,
                                      method, methodCaller
                                     }
                       );
        // Attribute
        this.resources = resources;
        this.type = type;
        // An empty resource string here makes init build the container without a heading.
        this.title = controller.getResourceController().getResourceString("gui.dialog.selectResources.title");
        this.method = method;
        this.methodCaller = methodCaller;
        this.count = count;
        // Both selection arrays start at zero, with one slot per resource kind matching the five
        // constants SCHAF to ERZ.
        resourcesWant = new int[5];
        resourcesOffer = new int[5];

        // Prefers the styled font and falls back to the standard one when the view has none.
        if (view.fontStyled != null)
        {
            fontrc = view.fontStyled;
        }
        else
        {
            fontrc = view.fontStandard;
        }

        // init must run before updateLabels, because updateLabels parses the label texts that init
        // creates. With all counts still zero, this first update hides every counter label and
        // leaves the stock labels as init wrote them.
        init(); // Initialisiert den Dialog
        updateLabels(); // Beschriftet die Label
        logger.exiting(this.getClass().getName(), "SelectResourcesDialog");
    }

    /**
     * Zeige einen Dialog und rufe ein Callback bei Ok zurück (Rohstoffvergabe)
     * @param controller Referenz auf den Controller
     * @param resources Liste der verfügbaren Rohstoffe
     * @param count Anzahl
     * @param method Callback-Methode
     * @param caller Objekt zu welchem die Methode gehört
     */
    public static void showGet(ApplicationController controller, int[] resources, int count,
                               Method method, Object caller)
    {
        // Builds a TYPE_GET dialog, where the down buttons raise resourcesWant and the resources
        // array is only read, and hands it to the view for display.
        SelectResourcesDialog d = new SelectResourcesDialog(controller, resources, SelectResourcesDialog.TYPE_GET,
                count, method, caller);
        controller.getView().showDialog(d);
    }

    /**
     * Zeige einen Dialog und rufe ein Callback bei Ok zurück (Rohstoffauswahl)
     * @param controller Referenz auf den Controller
     * @param resources Liste der verfügbaren Rohstoffe
     * @param count Anzahl
     * @param method Callback-Methode
     * @param caller Objekt zu welchem die Methode gehört
     */
    public static void showGive(ApplicationController controller, int[] resources, int count,
                                Method method, Object caller)
    {
        // Builds a TYPE_GIVE dialog, where each card moved into resourcesOffer is taken off the
        // passed resources array, so the caller's array holds the remaining stock while the dialog
        // is open.
        SelectResourcesDialog d = new SelectResourcesDialog(controller, resources, SelectResourcesDialog.TYPE_GIVE,
                count, method, caller);
        controller.getView().showDialog(d);
    }

    /**
     * Initialisiert den Dialog
     */
    private void init()
    {
        logger.entering(this.getClass().getName(), "init");
        // Hintergrund initialisieren
        BufferedImage imgBackground = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // The background covers the whole area given by width and height.
        Graphics2D g = imgBackground.createGraphics();
        g.setColor(Color.black);
        // Fills black at 60 percent opacity, so what lies behind stays visible but dimmed.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
        g.fillRect(0, 0, width, height);
        // Opacity is reset to full before the graphics context is left.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
        g.finalize();
        // Added before the container, so it comes earlier in the sprite list.
        spriteBackground = new Sprite(imgBackground);
        addSprite(spriteBackground);
        // Initialisiere Container
        if (title.isEmpty() || title.equalsIgnoreCase("")) // Wenn der Titel leer ist
        {
            container = new Container(controller); // Kein Titel wird angezeigt
        }
        else
        {
            container = new Container(controller, title);
        }

        container.setSize(550, 450);
        // Centres the panel. For a screen of 1280 by 720, x is (1280 - 550) / 2 = 365 and y is
        // (720 - 450) / 2 = 135.
        container.setLocation(((width - container.getWidth()) / 2), (height - container.getHeight()) / 2);
        // The panel is nearly opaque at 90 percent, on top of the 60 percent background.
        container.setBackgroundAlpha(0.9f);
        // Rohstoffe initialisieren
        /* INFO_RESSOURCES */
        // SCHAF
        spriteRohstoffSchaf = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.wolle"));
        // Each icon is 50 by 50 and centred vertically in the panel at y = (450 - 50) / 2 = 200.
        // The five icons sit at x = 50, 150, 250, 350 and 450, 100 pixels apart, so the last ends
        // at 500 inside the 550-wide panel.
        spriteRohstoffSchaf.setSize(50, 50);
        spriteRohstoffSchaf.setRelativeLocation(50, ((container.getHeight() - spriteRohstoffSchaf.getHeight()) / 2), container);
        container.add(spriteRohstoffSchaf);
        // The stock label starts with the value passed in for this kind and sits at offset 0,0 of
        // the icon, over its top-left corner; resources must hold at least five entries or this
        // indexing throws.
        labelRohstoffSchaf = new Label(String.valueOf(resources[SelectResourcesDialog.SCHAF]), fontrc);
        labelRohstoffSchaf.setRelativeLocation(0, 0, spriteRohstoffSchaf);
        container.add(labelRohstoffSchaf);
        // GETREIDE
        spriteRohstoffGetreide = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.getreide"));
        spriteRohstoffGetreide.setSize(50, 50);
        spriteRohstoffGetreide.setRelativeLocation(150, ((container.getHeight() - spriteRohstoffGetreide.getHeight()) / 2), container);
        container.add(spriteRohstoffGetreide);
        labelRohstoffGetreide = new Label(String.valueOf(resources[SelectResourcesDialog.GETREIDE]), fontrc);
        labelRohstoffGetreide.setRelativeLocation(0, 0, spriteRohstoffGetreide);
        container.add(labelRohstoffGetreide);
        // HOLZ
        spriteRohstoffHolz = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.holz"));
        spriteRohstoffHolz.setSize(50, 50);
        spriteRohstoffHolz.setRelativeLocation(250, ((container.getHeight() - spriteRohstoffHolz.getHeight()) / 2), container);
        container.add(spriteRohstoffHolz);
        labelRohstoffHolz = new Label(String.valueOf(resources[SelectResourcesDialog.HOLZ]), fontrc);
        labelRohstoffHolz.setRelativeLocation(0, 0, spriteRohstoffHolz);
        container.add(labelRohstoffHolz);
        // LEHM
        spriteRohstoffLehm = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.lehm"));
        spriteRohstoffLehm.setSize(50, 50);
        spriteRohstoffLehm.setRelativeLocation(350, ((container.getHeight() - spriteRohstoffLehm.getHeight()) / 2), container);
        container.add(spriteRohstoffLehm);
        labelRohstoffLehm = new Label(String.valueOf(resources[SelectResourcesDialog.LEHM]), fontrc);
        labelRohstoffLehm.setRelativeLocation(0, 0, spriteRohstoffLehm);
        container.add(labelRohstoffLehm);
        // ERZ
        spriteRohstoffErz = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.erz"));
        spriteRohstoffErz.setSize(50, 50);
        spriteRohstoffErz.setRelativeLocation(450, ((container.getHeight() - spriteRohstoffErz.getHeight()) / 2), container);
        container.add(spriteRohstoffErz);
        labelRohstoffErz = new Label(String.valueOf(resources[SelectResourcesDialog.ERZ]), fontrc);
        labelRohstoffErz.setRelativeLocation(0, 0, spriteRohstoffErz);
        container.add(labelRohstoffErz);
        /* INTERACTION_RESSOURCES */
        BufferedImage imgUpOff = controller.getResourceController().getResourceBufferedImage("gui.kartenmenu.btnUpOff");
        BufferedImage imgUpOn = controller.getResourceController().getResourceBufferedImage("gui.kartenmenu.btnUpOn");
        BufferedImage imgDownOff = controller.getResourceController().getResourceBufferedImage("gui.kartenmenu.btnDownOff");
        BufferedImage imgDownOn = controller.getResourceController().getResourceBufferedImage("gui.kartenmenu.btnDownOn");
        // SCHAF_UP
        btnSchafUp = new Button(imgUpOff, imgUpOn);
        btnSchafUp.setController(controller);
        btnSchafUp.setSize(50, 50);
        // The up button sits 70 pixels above the icon, its own height of 50 plus a 20-pixel gap,
        // so with the icon at y 200 it spans 130 to 180 in the panel.
        btnSchafUp.setRelativeLocation(0, -(btnSchafUp.getHeight() + 20), spriteRohstoffSchaf);
        // The action command is the only link to performHitAction, which matches it
        // case-insensitively; each of the ten buttons gets its own command string.
        btnSchafUp.setClickable(true, "action.schafUp");
        container.add(btnSchafUp);
        // Counter labels start at 0 and are hidden by the first updateLabels call; the Up counter
        // is drawn in red.
        labelSchafUp = new Label("0", fontrc, Color.red);
        // Placed directly above the button, offset by its own height; updateLabels recentres it
        // horizontally once it holds a non-zero count.
        labelSchafUp.setRelativeLocation(0, -labelSchafUp.getHeight(), btnSchafUp);
        container.add(labelSchafUp);
        // SCHAF_DOWN
        btnSchafDown = new Button(imgDownOff, imgDownOn);
        btnSchafDown.setController(controller);
        btnSchafDown.setSize(50, 50);
        // The down button sits 70 pixels below the icon's top, which leaves 20 pixels under the
        // 50-pixel icon, so it spans 270 to 320 in the panel.
        btnSchafDown.setRelativeLocation(0, (spriteRohstoffSchaf.getHeight() + 20), spriteRohstoffSchaf);
        btnSchafDown.setClickable(true, "action.schafDown");
        container.add(btnSchafDown);
        labelSchafDown = new Label("0", fontrc);
        // Placed right below the button, offset by the button's height.
        labelSchafDown.setRelativeLocation(0, btnSchafDown.getHeight(), btnSchafDown);
        container.add(labelSchafDown);
        // GETREIDE_UP
        btnGetreideUp = new Button(imgUpOff, imgUpOn);
        btnGetreideUp.setController(controller);
        btnGetreideUp.setSize(50, 50);
        btnGetreideUp.setRelativeLocation(0, -(btnGetreideUp.getHeight() + 20), spriteRohstoffGetreide);
        btnGetreideUp.setClickable(true, "action.getreideUp");
        container.add(btnGetreideUp);
        labelGetreideUp = new Label("0", fontrc, Color.red);
        labelGetreideUp.setRelativeLocation(0, -labelGetreideUp.getHeight(), btnGetreideUp);
        container.add(labelGetreideUp);
        // GETREIDE_DOWN
        btnGetreideDown = new Button(imgDownOff, imgDownOn);
        btnGetreideDown.setController(controller);
        btnGetreideDown.setSize(50, 50);
        btnGetreideDown.setRelativeLocation(0, (spriteRohstoffGetreide.getHeight() + 20), spriteRohstoffGetreide);
        btnGetreideDown.setClickable(true, "action.getreideDown");
        container.add(btnGetreideDown);
        labelGetreideDown = new Label("0", fontrc);
        labelGetreideDown.setRelativeLocation(0, btnGetreideDown.getHeight(), btnGetreideDown);
        container.add(labelGetreideDown);
        // HOLZ_UP
        btnHolzUp = new Button(imgUpOff, imgUpOn);
        btnHolzUp.setController(controller);
        btnHolzUp.setSize(50, 50);
        btnHolzUp.setRelativeLocation(0, -(btnHolzUp.getHeight() + 20), spriteRohstoffHolz);
        btnHolzUp.setClickable(true, "action.holzUp");
        container.add(btnHolzUp);
        labelHolzUp = new Label("0", fontrc, Color.red);
        labelHolzUp.setRelativeLocation(0, -labelHolzUp.getHeight(), btnHolzUp);
        container.add(labelHolzUp);
        // HOLZ_DOWN
        btnHolzDown = new Button(imgDownOff, imgDownOn);
        btnHolzDown.setController(controller);
        btnHolzDown.setSize(50, 50);
        btnHolzDown.setRelativeLocation(0, (spriteRohstoffHolz.getHeight() + 20), spriteRohstoffHolz);
        btnHolzDown.setClickable(true, "action.holzDown");
        container.add(btnHolzDown);
        labelHolzDown = new Label("0", fontrc);
        labelHolzDown.setRelativeLocation(0, btnHolzDown.getHeight(), btnHolzDown);
        container.add(labelHolzDown);
        // LEHM_UP
        btnLehmUp = new Button(imgUpOff, imgUpOn);
        btnLehmUp.setController(controller);
        btnLehmUp.setSize(50, 50);
        btnLehmUp.setRelativeLocation(0, -(btnLehmUp.getHeight() + 20), spriteRohstoffLehm);
        btnLehmUp.setClickable(true, "action.lehmUp");
        container.add(btnLehmUp);
        labelLehmUp = new Label("0", fontrc, Color.red);
        labelLehmUp.setRelativeLocation(0, -labelLehmUp.getHeight(), btnLehmUp);
        container.add(labelLehmUp);
        // LEHM_DOWN
        btnLehmDown = new Button(imgDownOff, imgDownOn);
        btnLehmDown.setController(controller);
        btnLehmDown.setSize(50, 50);
        btnLehmDown.setRelativeLocation(0, (spriteRohstoffLehm.getHeight() + 20), spriteRohstoffLehm);
        btnLehmDown.setClickable(true, "action.lehmDown");
        container.add(btnLehmDown);
        labelLehmDown = new Label("0", fontrc);
        labelLehmDown.setRelativeLocation(0, btnLehmDown.getHeight(), btnLehmDown);
        container.add(labelLehmDown);
        // ERZ_UP
        btnErzUp = new Button(imgUpOff, imgUpOn);
        btnErzUp.setController(controller);
        btnErzUp.setSize(50, 50);
        btnErzUp.setRelativeLocation(0, -(btnErzUp.getHeight() + 20), spriteRohstoffErz);
        btnErzUp.setClickable(true, "action.erzUp");
        container.add(btnErzUp);
        labelErzUp = new Label("0", fontrc, Color.red);
        labelErzUp.setRelativeLocation(0, -labelErzUp.getHeight(), btnErzUp);
        container.add(labelErzUp);
        // ERZ_DOWN
        btnErzDown = new Button(imgDownOff, imgDownOn);
        btnErzDown.setController(controller);
        btnErzDown.setSize(50, 50);
        btnErzDown.setRelativeLocation(0, (spriteRohstoffErz.getHeight() + 20), spriteRohstoffErz);
        btnErzDown.setClickable(true, "action.erzDown");
        container.add(btnErzDown);
        labelErzDown = new Label("0", fontrc);
        labelErzDown.setRelativeLocation(0, btnErzDown.getHeight(), btnErzDown);
        container.add(labelErzDown);
        // OK-Button
        btnOk = new Button(controller.getResourceController().getResourceBufferedImage("dialog.btnOkOff"),
                           controller.getResourceController().getResourceBufferedImage("dialog.btnOkOn"));
        btnOk.setController(controller);
        // Centred horizontally using the button's current width, with its bottom edge 25 pixels
        // above the panel's bottom.
        btnOk.setRelativeLocation((container.getWidth() - btnOk.getWidth()) / 2,
                                  container.getHeight() - btnOk.getHeight() - 25, container);
        btnOk.setClickable(true, "action.ok");
        btnOk.disable(); // Disable the OK button as long as the amount of Cards isn't the right one
        container.add(btnOk);
        // Text
        String message;
        message = controller.getResourceController().getResourceString("gui.dialog.selectResources.message");
        String strCount = String.valueOf(count);
        // The message template contains the placeholder [int], which becomes the required count,
        // for example 3. String.replace substitutes every occurrence, not only the first.
        message = message.replace("[int]", strCount);

        // Same styled-or-standard choice as fontrc in the constructor, stored separately for the
        // message.
        if (view.fontStyled != null)
        {
            font = view.fontStyled;
        }
        else
        {
            font = view.fontStandard;
        }

        // Read through view.controller rather than the controller field; the Color constructor
        // treats the integer as an RGB value.
        color = new Color(view.controller.getResourceController().getResourceInteger("dialog.fontColor"));
        labelMessage = new Label(message, font, color);
        // Centred horizontally by its measured width, at a fixed 60 pixels from the panel top.
        labelMessage.setRelativeLocation((container.getWidth() - labelMessage.getWidth()) / 2, 60, container);
        container.add(labelMessage);
        // Only the background and the container are registered as sprites here; every other
        // element is added to the container.
        addSprite(container);
        logger.exiting(this.getClass().getName(), "init");
    }

    /**
     * Verarbeitet die Betätigung eines Buttons im Dialog.
     *
     * @param sprite Referenz auf das betätigte Sprite
     */
    @Override
    // Wenn ein Button betätigt wird
    public void performHitAction(Sprite sprite)
    {
        logger.entering(this.getClass().getName(), "performHitAction", sprite);

        // OK is handled first, but the method does not return afterwards. The mode branch below
        // still runs, matches no command and re-evaluates the OK button state after the dialog has
        // already been removed.
        if ("action.ok".equalsIgnoreCase(sprite.getActionCommand()))
        {
            this.performOk();
        }

        // In TYPE_GET mode, the down buttons add one card to resourcesWant and the up buttons take
        // one away. The resources array is only displayed, not changed, so requests are limited by
        // count alone, not by stock.
        if (type == SelectResourcesDialog.TYPE_GET)
        {
            if ("action.schafUp".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Never goes below zero; a click at zero only refreshes the labels.
                if (resourcesWant[SelectResourcesDialog.SCHAF] > 0)
                {
                    resourcesWant[SelectResourcesDialog.SCHAF]--;
                }

                // Labels are refreshed on every matching click, even when no count changed.
                this.updateLabels();
            }
            else if ("action.schafDown".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Erhöht die Auswahl nur wenn die Summe aller Einträge kleiner ist als die zulässige Kartenzahl
                if ( (resourcesWant[SCHAF] + resourcesWant[GETREIDE] + resourcesWant[HOLZ] + resourcesWant[LEHM] + resourcesWant[ERZ]) < count)
                {
                    // Reached only while the total is below count. With count 2 and resourcesWant
                    // {1,0,0,0,0}, the total 1 lets sheep rise to 2, after which every further
                    // down click on any kind is ignored.
                    resourcesWant[SelectResourcesDialog.SCHAF]++;
                }

                this.updateLabels();
            }
            else if ("action.getreideUp".equalsIgnoreCase(sprite.getActionCommand()))
            {
                if (resourcesWant[SelectResourcesDialog.GETREIDE] > 0)
                {
                    resourcesWant[SelectResourcesDialog.GETREIDE]--;
                }

                this.updateLabels();
            }
            else if ("action.getreideDown".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Erhöht die Auswahl nur wenn die Summe aller Einträge kleiner ist als die zulässige Kartenzahl
                if ( (resourcesWant[SCHAF] + resourcesWant[GETREIDE] + resourcesWant[HOLZ] + resourcesWant[LEHM] + resourcesWant[ERZ]) < count)
                {
                    resourcesWant[SelectResourcesDialog.GETREIDE]++;
                }

                this.updateLabels();
            }
            else if ("action.holzUp".equalsIgnoreCase(sprite.getActionCommand()))
            {
                if (resourcesWant[SelectResourcesDialog.HOLZ] > 0)
                {
                    resourcesWant[SelectResourcesDialog.HOLZ]--;
                }

                this.updateLabels();
            }
            else if ("action.holzDown".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Erhöht die Auswahl nur wenn die Summe aller Einträge kleiner ist als die zulässige Kartenzahl
                if ( (resourcesWant[SCHAF] + resourcesWant[GETREIDE] + resourcesWant[HOLZ] + resourcesWant[LEHM] + resourcesWant[ERZ]) < count)
                {
                    resourcesWant[SelectResourcesDialog.HOLZ]++;
                }

                this.updateLabels();
            }
            else if ("action.lehmUp".equalsIgnoreCase(sprite.getActionCommand()))
            {
                if (resourcesWant[SelectResourcesDialog.LEHM] > 0)
                {
                    resourcesWant[SelectResourcesDialog.LEHM]--;
                }

                this.updateLabels();
            }
            else if ("action.lehmDown".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Erhöht die Auswahl nur wenn die Summe aller Einträge kleiner ist als die zulässige Kartenzahl
                if ( (resourcesWant[SCHAF] + resourcesWant[GETREIDE] + resourcesWant[HOLZ] + resourcesWant[LEHM] + resourcesWant[ERZ]) < count)
                {
                    resourcesWant[SelectResourcesDialog.LEHM]++;
                }

                this.updateLabels();
            }
            else if ("action.erzUp".equalsIgnoreCase(sprite.getActionCommand()))
            {
                if (resourcesWant[SelectResourcesDialog.ERZ] > 0)
                {
                    resourcesWant[SelectResourcesDialog.ERZ]--;
                }

                this.updateLabels();
            }
            else if ("action.erzDown".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Erhöht die Auswahl nur wenn die Summe aller Einträge kleiner ist als die zulässige Kartenzahl
                if ( (resourcesWant[SCHAF] + resourcesWant[GETREIDE] + resourcesWant[HOLZ] + resourcesWant[LEHM] + resourcesWant[ERZ]) < count)
                {
                    resourcesWant[SelectResourcesDialog.ERZ]++;
                }

                this.updateLabels();
            }

            // Wenn die Anzahl der Karten stimmt dann kann der OK-Button betätigt werden
            if ( (resourcesWant[SCHAF] + resourcesWant[GETREIDE] + resourcesWant[HOLZ] + resourcesWant[LEHM] + resourcesWant[ERZ]) == count)
            {
                // OK is enabled only on an exact match: with count 2, totals of 0 and 1 keep it
                // disabled and 2 enables it, and since increments stop at count the total never
                // exceeds it. With count 0 the dialog opens with OK disabled, and the first click
                // on any button enables it because the sum of 0 already equals count.
                btnOk.enable();
            }
            else
            {
                btnOk.disable(); // Disable the OK button as long as the amount of Cards isn't the right one
            }
        }
        else if (type == SelectResourcesDialog.TYPE_GIVE)
        {
            // In TYPE_GIVE mode, each up click moves one card from resources into resourcesOffer
            // and each down click moves it back, so for every kind resources plus resourcesOffer
            // stays equal to the stock passed in.
            if ("action.schafUp".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Erhöht die Auswahl nur wenn die Summe aller Einträge kleiner ist als die zulässige Kartenzahl
                if ( ( (resourcesOffer[SCHAF] + resourcesOffer[GETREIDE] + resourcesOffer[HOLZ] + resourcesOffer[LEHM] + resourcesOffer[ERZ])
                        < count) && resources[SelectResourcesDialog.SCHAF] > 0)
                {
                    // Needs both room under count and at least one card left in stock. With
                    // resources {2,0,1,0,0} and count 2, a sheep click gives offer {1,0,0,0,0} and
                    // stock {1,0,1,0,0}, while a grain click changes nothing because its stock is
                    // 0.
                    resourcesOffer[SelectResourcesDialog.SCHAF]++;
                    // Decrementing the shared array keeps the stock label in step and stops a kind
                    // from being offered more often than it is held.
                    resources[SelectResourcesDialog.SCHAF]--;
                }

                this.updateLabels();
            }
            else if ("action.schafDown".equalsIgnoreCase(sprite.getActionCommand()))
            {
                if (resourcesOffer[SelectResourcesDialog.SCHAF] > 0)
                {
                    // Only a card actually offered can be returned, so stock never rises above its
                    // starting value.
                    resourcesOffer[SelectResourcesDialog.SCHAF]--;
                    resources[SelectResourcesDialog.SCHAF]++;
                }

                this.updateLabels();
            }
            else if ("action.getreideUp".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Erhöht die Auswahl nur wenn die Summe aller Einträge kleiner ist als die zulässige Kartenzahl
                if ( ( (resourcesOffer[SCHAF] + resourcesOffer[GETREIDE] + resourcesOffer[HOLZ] + resourcesOffer[LEHM] + resourcesOffer[ERZ])
                        < count) && resources[SelectResourcesDialog.GETREIDE] > 0)
                {
                    resourcesOffer[SelectResourcesDialog.GETREIDE]++;
                    resources[SelectResourcesDialog.GETREIDE]--;
                }

                this.updateLabels();
            }
            else if ("action.getreideDown".equalsIgnoreCase(sprite.getActionCommand()))
            {
                if (resourcesOffer[SelectResourcesDialog.GETREIDE] > 0)
                {
                    resourcesOffer[SelectResourcesDialog.GETREIDE]--;
                    resources[SelectResourcesDialog.GETREIDE]++;
                }

                this.updateLabels();
            }
            else if ("action.holzUp".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Erhöht die Auswahl nur wenn die Summe aller Einträge kleiner ist als die zulässige Kartenzahl
                if ( ( (resourcesOffer[SCHAF] + resourcesOffer[GETREIDE] + resourcesOffer[HOLZ] + resourcesOffer[LEHM] + resourcesOffer[ERZ])
                        < count) && resources[SelectResourcesDialog.HOLZ] > 0)
                {
                    // Continuing the example, a wood click gives offer {1,0,1,0,0}, the total
                    // reaches 2 and OK becomes enabled; further up clicks are then blocked by the
                    // count check.
                    resourcesOffer[SelectResourcesDialog.HOLZ]++;
                    resources[SelectResourcesDialog.HOLZ]--;
                }

                this.updateLabels();
            }
            else if ("action.holzDown".equalsIgnoreCase(sprite.getActionCommand()))
            {
                if (resourcesOffer[SelectResourcesDialog.HOLZ] > 0)
                {
                    resourcesOffer[SelectResourcesDialog.HOLZ]--;
                    resources[SelectResourcesDialog.HOLZ]++;
                }

                this.updateLabels();
            }
            else if ("action.lehmUp".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Erhöht die Auswahl nur wenn die Summe aller Einträge kleiner ist als die zulässige Kartenzahl
                if ( ( (resourcesOffer[SCHAF] + resourcesOffer[GETREIDE] + resourcesOffer[HOLZ] + resourcesOffer[LEHM] + resourcesOffer[ERZ])
                        < count) && resources[SelectResourcesDialog.LEHM] > 0)
                {
                    resourcesOffer[SelectResourcesDialog.LEHM]++;
                    resources[SelectResourcesDialog.LEHM]--;
                }

                this.updateLabels();
            }
            else if ("action.lehmDown".equalsIgnoreCase(sprite.getActionCommand()))
            {
                if (resourcesOffer[SelectResourcesDialog.LEHM] > 0)
                {
                    resourcesOffer[SelectResourcesDialog.LEHM]--;
                    resources[SelectResourcesDialog.LEHM]++;
                }

                this.updateLabels();
            }
            else if ("action.erzUp".equalsIgnoreCase(sprite.getActionCommand()))
            {
                // Erhöht die Auswahl nur wenn die Summe aller Einträge kleiner ist als die zulässige Kartenzahl
                if ( ( (resourcesOffer[SCHAF] + resourcesOffer[GETREIDE] + resourcesOffer[HOLZ] + resourcesOffer[LEHM] + resourcesOffer[ERZ])
                        < count) && resources[SelectResourcesDialog.ERZ] > 0)
                {
                    resourcesOffer[SelectResourcesDialog.ERZ]++;
                    resources[SelectResourcesDialog.ERZ]--;
                }

                this.updateLabels();
            }
            else if ("action.erzDown".equalsIgnoreCase(sprite.getActionCommand()))
            {
                if (resourcesOffer[SelectResourcesDialog.ERZ] > 0)
                {
                    resourcesOffer[SelectResourcesDialog.ERZ]--;
                    resources[SelectResourcesDialog.ERZ]++;
                }

                this.updateLabels();
            }

            // Wenn die Anzahl der Karten stimmt dann kann der OK-Button betätigt werden
            if ( (resourcesOffer[SCHAF] + resourcesOffer[GETREIDE] + resourcesOffer[HOLZ] + resourcesOffer[LEHM] + resourcesOffer[ERZ]) == count)
            {
                // Same exact-sum rule as in TYPE_GET, applied to resourcesOffer. When the passed
                // stock sums to less than count, the total can never reach it and OK stays
                // disabled.
                btnOk.enable();
            }
            else
            {
                btnOk.disable(); // Disable the OK button as long as the amount of Cards isn't the right one
            }
        }

        logger.exiting(this.getClass().getName(), "performHitAction");
    }

    /**
     * Updatet die Labels
     */
    private void updateLabels()
    {
        // Syncs all fifteen labels with resources, resourcesOffer and resourcesWant. It compares
        // values by parsing each label's text, which works only while every label here holds a
        // plain integer; otherwise Integer.parseInt throws NumberFormatException.
        logger.entering(this.getClass().getName(), "updateLabels");

        /* Aktualisiert die Beschriftungen der Rohstoff-Label */
        if (resources[SCHAF] != Integer.parseInt(labelRohstoffSchaf.getText()))
        {
            // Reached only when the value changed; in TYPE_GET mode the stock labels keep their
            // initial text, because resources is not modified there.
            labelRohstoffSchaf.setText(String.valueOf(resources[SCHAF]));
        }

        if (resources[GETREIDE] != Integer.parseInt(labelRohstoffGetreide.getText()))
        {
            labelRohstoffGetreide.setText(String.valueOf(resources[GETREIDE]));
        }

        if (resources[HOLZ] != Integer.parseInt(labelRohstoffHolz.getText()))
        {
            labelRohstoffHolz.setText(String.valueOf(resources[HOLZ]));
        }

        if (resources[LEHM] != Integer.parseInt(labelRohstoffLehm.getText()))
        {
            labelRohstoffLehm.setText(String.valueOf(resources[LEHM]));
        }

        if (resources[ERZ] != Integer.parseInt(labelRohstoffErz.getText()))
        {
            labelRohstoffErz.setText(String.valueOf(resources[ERZ]));
        }

        // Aktualisiert die Beschriftung der Up-Label
        /* INTERACTION_RESSOURCES */
        // SCHAF_UP
        if (resourcesOffer[SCHAF] != Integer.parseInt(labelSchafUp.getText()))
        {
            // Up counters show resourcesOffer, which only TYPE_GIVE changes, so in TYPE_GET mode
            // they stay hidden.
            labelSchafUp.setText(String.valueOf(resourcesOffer[SCHAF]));
        }

        if (Integer.parseInt(labelSchafUp.getText()) == 0)
        {
            // A zero count hides the label instead of showing 0.
            labelSchafUp.setVisible(false);
        }
        else
        {
            // Recentred on every update because the label width depends on its text, for example
            // two digits are wider than one; the vertical offset keeps it just above the button.
            labelSchafUp.setRelativeLocation((btnSchafUp.getWidth() - labelSchafUp.getWidth()) / 2, -labelSchafUp.getHeight(),
                                             btnSchafUp);
            labelSchafUp.setVisible(true);
        }

        // GETREIDE_UP
        if (resourcesOffer[GETREIDE] != Integer.parseInt(labelGetreideUp.getText()))
        {
            labelGetreideUp.setText(String.valueOf(resourcesOffer[GETREIDE]));
        }

        if (Integer.parseInt(labelGetreideUp.getText()) == 0)
        {
            labelGetreideUp.setVisible(false);
        }
        else
        {
            labelGetreideUp.setRelativeLocation((btnGetreideUp.getWidth() - labelGetreideUp.getWidth()) / 2,
                                                -labelGetreideUp.getHeight(), btnGetreideUp);
            labelGetreideUp.setVisible(true);
        }

        // HOLZ_UP
        if (resourcesOffer[HOLZ] != Integer.parseInt(labelHolzUp.getText()))
        {
            labelHolzUp.setText(String.valueOf(resourcesOffer[HOLZ]));
        }

        if (Integer.parseInt(labelHolzUp.getText()) == 0)
        {
            labelHolzUp.setVisible(false);
        }
        else
        {
            labelHolzUp.setRelativeLocation((btnHolzUp.getWidth() - labelHolzUp.getWidth()) / 2, -labelHolzUp.getHeight(),
                                            btnHolzUp);
            labelHolzUp.setVisible(true);
        }

        // LEHM_UP
        if (resourcesOffer[LEHM] != Integer.parseInt(labelLehmUp.getText()))
        {
            labelLehmUp.setText(String.valueOf(resourcesOffer[LEHM]));
        }

        if (Integer.parseInt(labelLehmUp.getText()) == 0)
        {
            labelLehmUp.setVisible(false);
        }
        else
        {
            labelLehmUp.setRelativeLocation((btnLehmUp.getWidth() - labelLehmUp.getWidth()) / 2, -labelLehmUp.getHeight(),
                                            btnLehmUp);
            labelLehmUp.setVisible(true);
        }

        // ERZ_UP
        if (resourcesOffer[ERZ] != Integer.parseInt(labelErzUp.getText()))
        {
            labelErzUp.setText(String.valueOf(resourcesOffer[ERZ]));
        }

        if (Integer.parseInt(labelErzUp.getText()) == 0)
        {
            labelErzUp.setVisible(false);
        }
        else
        {
            labelErzUp.setRelativeLocation((btnErzUp.getWidth() - labelErzUp.getWidth()) / 2, -labelErzUp.getHeight(),
                                           btnErzUp);
            labelErzUp.setVisible(true);
        }

        /* INTERACTION_RESSOURCES */
        // Aktualisiert die Beschriftung der Down-Label
        // SCHAF_DOWN
        if (resourcesWant[SCHAF] != Integer.parseInt(labelSchafDown.getText()))
        {
            // Down counters show resourcesWant, which only TYPE_GET changes, so in TYPE_GIVE mode
            // they stay hidden.
            labelSchafDown.setText(String.valueOf(resourcesWant[SCHAF]));
        }

        if (Integer.parseInt(labelSchafDown.getText()) == 0)
        {
            labelSchafDown.setVisible(false);
        }
        else
        {
            // Centred under the button the same way the up labels are centred above theirs, offset
            // downward by the button height.
            labelSchafDown.setRelativeLocation((btnSchafDown.getWidth() - labelSchafDown.getWidth()) / 2,
                                               btnSchafDown.getHeight(), btnSchafDown);
            labelSchafDown.setVisible(true);
        }

        // GETREIDE_DOWN
        if (resourcesWant[GETREIDE] != Integer.parseInt(labelGetreideDown.getText()))
        {
            labelGetreideDown.setText(String.valueOf(resourcesWant[GETREIDE]));
        }

        if (Integer.parseInt(labelGetreideDown.getText()) == 0)
        {
            labelGetreideDown.setVisible(false);
        }
        else
        {
            labelGetreideDown.setRelativeLocation((btnGetreideDown.getWidth() - labelGetreideDown.getWidth()) / 2,
                                                  btnGetreideDown.getHeight(), btnGetreideDown);
            labelGetreideDown.setVisible(true);
        }

        // HOLZ_DOWN
        if (resourcesWant[HOLZ] != Integer.parseInt(labelHolzDown.getText()))
        {
            labelHolzDown.setText(String.valueOf(resourcesWant[HOLZ]));
        }

        if (Integer.parseInt(labelHolzDown.getText()) == 0)
        {
            labelHolzDown.setVisible(false);
        }
        else
        {
            labelHolzDown.setRelativeLocation((btnHolzDown.getWidth() - labelHolzDown.getWidth()) / 2,
                                              btnHolzDown.getHeight(), btnHolzDown);
            labelHolzDown.setVisible(true);
        }

        // LEHM_DOWN
        if (resourcesWant[LEHM] != Integer.parseInt(labelLehmDown.getText()))
        {
            labelLehmDown.setText(String.valueOf(resourcesWant[LEHM]));
        }

        if (Integer.parseInt(labelLehmDown.getText()) == 0)
        {
            labelLehmDown.setVisible(false);
        }
        else
        {
            labelLehmDown.setRelativeLocation((btnLehmDown.getWidth() - labelLehmDown.getWidth()) / 2, btnLehmDown.getHeight(),
                                              btnLehmDown);
            labelLehmDown.setVisible(true);
        }

        // ERZ_DOWN
        if (resourcesWant[ERZ] != Integer.parseInt(labelErzDown.getText()))
        {
            labelErzDown.setText(String.valueOf(resourcesWant[ERZ]));
        }

        if (Integer.parseInt(labelErzDown.getText()) == 0)
        {
            labelErzDown.setVisible(false);
        }
        else
        {
            labelErzDown.setRelativeLocation((btnErzDown.getWidth() - labelErzDown.getWidth()) / 2, btnErzDown.getHeight(),
                                             btnErzDown);
            labelErzDown.setVisible(true);
        }

        logger.exiting(this.getClass().getName(), "updateLabels");
    }

    /**
     * Diese Methode wird durch den OK-Button aufgerufen und ist zur Durchführung von anschließenden Vorgängen vorgesehen
     */
    protected void performOk()
    {
        logger.entering(this.getClass().getName(), "performOk");
        // The dialog is removed before the callback is invoked, so it closes whether or not the
        // reflective call succeeds.
        view.removeDialog();

        // Both the method and its receiver must be set, so a callback given with a null receiver
        // is never invoked here.
        if (method != null && methodCaller != null)
        {
            try
            {
                if (type == SelectResourcesDialog.TYPE_GET)
                {
                    // The callback receives the dialog's own resourcesWant array as its single
                    // argument, not a copy.
                    method.invoke(methodCaller, new Object[] {resourcesWant});
                }
                else if (type == SelectResourcesDialog.TYPE_GIVE)
                {
                    // In TYPE_GIVE mode the callback receives resourcesOffer, while the reduced
                    // stock is already held in the caller's resources array.
                    method.invoke(methodCaller, new Object[] {resourcesOffer});
                }
            }
            catch (IllegalAccessException ex)
            {
                // Raised when the method is not accessible from this class. It is logged without a
                // message and not rethrown, so the dialog stays closed and the selection goes
                // unused.
                logger.log(Level.SEVERE, null, ex);
            }
            catch (IllegalArgumentException ex)
            {
                // Raised when the receiver is not an instance of the method's declaring class or
                // the parameter does not accept an int array; handled the same way.
                logger.log(Level.SEVERE, null, ex);
            }
            catch (InvocationTargetException ex)
            {
                // InvocationTargetException wraps an exception thrown inside the callback. The
                // wrapped cause is logged with the method and class names.
                logger.log(Level.SEVERE, method.getName() + " called by "
                               + methodCaller.getClass().getName(), ex.getCause());
            }
        }

        logger.exiting(this.getClass().getName(), "performOk");
    }
}
