/*
 * Shows a full-screen trade overlay in one of two modes, chosen by the constructor: composing a
 * trade from the player's own five resource counts, or reviewing an offer made by another player.
 * Both constructors fill the shared fields, then call init to build the sprites inside a centred
 * container, then call updateLabels to bring the counters in line with the arrays. In compose
 * mode, arrow clicks routed through performHitAction move units between the resources,
 * resourcesOffer and resourcesWant arrays. The player or bank button then passes the two trade
 * arrays and a target flag to a callback called through reflection. In review mode the arrows get
 * no action, and yes or no passes 1 or 0 to the callback instead.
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

public class TradeDialog extends FullScreenDisplayContainer {

  /**
   * Indices into every five-element resource array the dialog handles (own stock, offer and want).
   * Any array passed in must hold at least five entries, because init, updateLabels and the yes
   * check read indices 0 to 4 directly.
   */
  public static final int SCHAF = 0;
  public static final int GETREIDE = 1;
  public static final int HOLZ = 2;
  public static final int LEHM = 3;
  public static final int ERZ = 4;

  /**
   * Values for the final type field. TYPE_INIT makes the arrow buttons clickable and shows the
   * player and bank trade buttons. TYPE_OFFER leaves the arrows without an action and shows yes
   * and no instead.
   */
  private static final int TYPE_INIT = 0;
  private static final int TYPE_OFFER = 1;

  private final int type;

  /**
   * Heading text for the container. When it is empty, init builds a Container without a title.
   */
  private String title = null;
  /**
   * Own resource counts. The field holds the same array object the caller passed, so in compose
   * mode the increments and decrements made by performHitAction also change the caller's array.
   */
  private int[] resources = null;
  private Container container = null;
  /**
   * Callback and its receiver, invoked through reflection. Both must be non-null for performOffer
   * or performAccept to call anything. The parameter list must match the mode: (int[], int[], int)
   * in compose mode and a single int in review mode.
   */
  private Method method = null;
  private Object methodCaller = null;

  /**
   * Trade target passed to the offer callback. performHitAction sets it to 0 for a player trade
   * and -1 for a bank trade just before calling performOffer.
   */
  private int iPlayer = -1;
  /**
   * For each resource index, resourcesOffer counts units to give away and resourcesWant counts
   * units asked for. In compose mode both start at zero, and the arrow rules keep at most one of
   * the two non-zero for any resource.
   */
  private int[] resourcesOffer = null;
  private int[] resourcesWant = null;
  /**
   * Answer passed to the review callback: 1 for yes, 0 for no.
   */
  private int acceptOffer = 0;

  // Resources
  private Sprite spriteRohstoffSchaf, spriteRohstoffGetreide, spriteRohstoffHolz, spriteRohstoffLehm, spriteRohstoffErz;
  /**
   * Font used by every count label. Each constructor chooses it once, before init builds the
   * labels.
   */
  private Font fontrc;
  private Label labelRohstoffSchaf, labelRohstoffGetreide, labelRohstoffHolz, labelRohstoffLehm, labelRohstoffErz;

  // Change resources offer/want
  private Button btnSchafUp, btnSchafDown, btnGetreideUp, btnGetreideDown, btnHolzUp, btnHolzDown,
          btnLehmUp, btnLehmDown, btnErzUp, btnErzDown;
  /**
   * The Up labels (red) show resourcesOffer above each up arrow. The Down labels show
   * resourcesWant below each down arrow. updateLabels hides any of them whose value is zero.
   */
  private Label labelSchafUp, labelSchafDown, labelGetreideUp, labelGetreideDown, labelHolzUp, labelHolzDown,
          labelLehmUp, labelLehmDown, labelErzUp, labelErzDown;

  // Buttons
  private Button btnCancel, btnPlayerTrade, btnBankTrade;
  private Button btnYes, btnNo;

  // background
  private Sprite spriteBackground;

  /**
   * Display name of the offering player. It is set only by the review constructor.
   */
  private String offerer;

  /**
   * Constructor of the  TradeDialog
   *
   * @param controller
   * @param resources
   * @param method
   * @param methodCaller
   */
  public TradeDialog(ApplicationController controller, int[] resources, Method method, Object methodCaller) {

    super(controller);

    logger.entering(this.getClass().getName(), "TradeDialog", new Object[]{controller, title, resources, method,
    methodCaller});

    // Compose mode. type is final and set here, so every branch in init on it is settled for the
    // life of the dialog.
    this.type = TYPE_INIT;

    title = controller.getResourceController().getResourceString("gui.dialog.tradeInit.title");

    this.resources = resources;
    this.method = method;
    this.methodCaller = methodCaller;

    // New zeroed arrays, so a composition always starts with nothing offered and nothing wanted.
    resourcesOffer = new int[5];
    resourcesWant = new int[5];

    // Uses the styled font when the view has one and falls back to the standard font otherwise.
    if (view.fontStyled != null) {
      this.fontrc = view.fontStyled;
    } else {
      this.fontrc = view.fontStandard;
    }

    // init must run before updateLabels, which parses and rewrites the labels that init creates.
    init();
    updateLabels();

    logger.exiting(this.getClass().getName(), "TradeDialog");
  }

  /**
   * Constructor for trade offers of other players
   *
   * @param controller
   * @param resHave
   * @param resGet
   * @param resGive
   * @param partner
   * @param method
   * @param methodCaller
   */
  public TradeDialog(ApplicationController controller, int[] resHave, int[] resGet, int[] resGive,
          int partner, Method method, Object methodCaller) {

    super(controller);

    logger.entering(this.getClass().getName(), "TradeDialog", new Object[]{controller, title, resHave, resGet,
    partner, method, methodCaller});

    this.type = TYPE_OFFER;

    // partner is used as an index into the player list of the network client's game state, so it
    // must be a valid position in that list.
    offerer = controller.getNetworkClient().getZustand().getSpieler().get(partner).getName();

    // The title is the localized heading, a space, and then the offerer's name.
    title = controller.getResourceController().getResourceString("gui.dialog.tradeOffer.title") + " " + offerer;

    // In review mode resources is the receiving player's own stock. init uses it only to decide
    // whether the yes button can be clicked.
    this.resources = resHave;
    this.method = method;
    this.methodCaller = methodCaller;

    // The incoming arrays are stored as given. No arrow is clickable in this mode, so
    // performHitAction never changes them.
    resourcesOffer = resGive;
    resourcesWant = resGet;

    if (view.fontStyled != null) {
      this.fontrc = view.fontStyled;
    } else {
      this.fontrc = view.fontStandard;
    }

    init();
    updateLabels();

    logger.exiting(this.getClass().getName(), "TradeDialog");
  }

  /**
   * lay out the whole dialog, set labels
   */
  private void init() {

    logger.entering(this.getClass().getName(), "init");

    // set the background
    BufferedImage imgBackground = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = imgBackground.createGraphics();
    g.setColor(Color.black);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
    g.fillRect(0, 0, width, height);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
    g.finalize();
    spriteBackground = new Sprite(imgBackground);

    this.addSprite(spriteBackground);

    if (title.isEmpty() || title.equalsIgnoreCase("")) {
      container = new Container(controller);
    } else {
      container = new Container(controller, title);
    }

    // Centres a 550 by 450 box in the dialog. On a 1280 by 720 view, for example, it sits at x =
    // (1280 - 550) / 2 = 365 and y = (720 - 450) / 2 = 135.
    container.setSize(550, 450);
    container.setLocation((width - container.getWidth()) / 2, (height - container.getHeight()) / 2);
    container.setBackgroundAlpha(0.9f);

    // labels with icons for rohstoffe

    spriteRohstoffSchaf = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.wolle"));
    spriteRohstoffSchaf.setSize(50, 50);
    spriteRohstoffSchaf.setRelativeLocation(50, (container.getHeight() - spriteRohstoffSchaf.getHeight()) / 2, container);
    container.add(spriteRohstoffSchaf);
    labelRohstoffSchaf = new Label(String.valueOf(resources[SCHAF]), fontrc);
    labelRohstoffSchaf.setRelativeLocation(0, 0, spriteRohstoffSchaf);
    container.add(labelRohstoffSchaf);

    spriteRohstoffGetreide = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.getreide"));
    spriteRohstoffGetreide.setSize(50, 50);
    spriteRohstoffGetreide.setRelativeLocation(150, (container.getHeight() - spriteRohstoffGetreide.getHeight()) / 2, container);
    container.add(spriteRohstoffGetreide);
    labelRohstoffGetreide = new Label(String.valueOf(resources[GETREIDE]), fontrc);
    labelRohstoffGetreide.setRelativeLocation(0, 0, spriteRohstoffGetreide);
    container.add(labelRohstoffGetreide);

    spriteRohstoffHolz = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.holz"));
    spriteRohstoffHolz.setSize(50, 50);
    spriteRohstoffHolz.setRelativeLocation(250, (container.getHeight() - spriteRohstoffHolz.getHeight()) / 2, container);
    container.add(spriteRohstoffHolz);
    labelRohstoffHolz = new Label(String.valueOf(resources[HOLZ]), fontrc);
    labelRohstoffHolz.setRelativeLocation(0, 0, spriteRohstoffHolz);
    container.add(labelRohstoffHolz);

    spriteRohstoffLehm = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.lehm"));
    spriteRohstoffLehm.setSize(50, 50);
    spriteRohstoffLehm.setRelativeLocation(350, (container.getHeight() - spriteRohstoffLehm.getHeight()) / 2, container);
    container.add(spriteRohstoffLehm);
    labelRohstoffLehm = new Label(String.valueOf(resources[LEHM]), fontrc);
    labelRohstoffLehm.setRelativeLocation(0, 0, spriteRohstoffLehm);
    container.add(labelRohstoffLehm);

    spriteRohstoffErz = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.erz"));
    spriteRohstoffErz.setSize(50, 50);
    spriteRohstoffErz.setRelativeLocation(450, (container.getHeight() - spriteRohstoffErz.getHeight()) / 2, container);
    container.add(spriteRohstoffErz);
    labelRohstoffErz = new Label(String.valueOf(resources[ERZ]), fontrc);
    labelRohstoffErz.setRelativeLocation(0, 0, spriteRohstoffErz);
    container.add(labelRohstoffErz);

    // The four arrow images are loaded once and shared by all ten arrow buttons.
    BufferedImage imgUpOff = controller.getResourceController().getResourceBufferedImage("gui.kartenmenu.btnUpOff");
    BufferedImage imgUpOn = controller.getResourceController().getResourceBufferedImage("gui.kartenmenu.btnUpOn");
    BufferedImage imgDownOff = controller.getResourceController().getResourceBufferedImage("gui.kartenmenu.btnDownOff");
    BufferedImage imgDownOn = controller.getResourceController().getResourceBufferedImage("gui.kartenmenu.btnDownOn");

    // Each up arrow sits 70 pixels above its icon: its own height of 50 plus a gap of 20. Each
    // down arrow starts 70 pixels below the icon's top, which is 20 below its bottom. Only compose
    // mode gives the arrows an action command.
    btnSchafUp = new Button(imgUpOff, imgUpOn);
    btnSchafUp.setController(controller);
    btnSchafUp.setSize(50, 50);
    btnSchafUp.setRelativeLocation(0, -(btnSchafUp.getHeight() + 20), spriteRohstoffSchaf);
    if (type == TYPE_INIT) {
      btnSchafUp.setClickable(true, "action.schafUp");
    }
    container.add(btnSchafUp);
    // Offer counter in red, placed directly above the up arrow. Once it holds a non-zero value,
    // updateLabels re-centres it horizontally.
    labelSchafUp = new Label("0", fontrc, Color.red);
    labelSchafUp.setRelativeLocation(0, -labelSchafUp.getHeight(), btnSchafUp);
    container.add(labelSchafUp);

    btnSchafDown = new Button(imgDownOff, imgDownOn);
    btnSchafDown.setController(controller);
    btnSchafDown.setSize(50, 50);
    btnSchafDown.setRelativeLocation(0, spriteRohstoffSchaf.getHeight() + 20, spriteRohstoffSchaf);
    if (type == TYPE_INIT) {
      btnSchafDown.setClickable(true, "action.schafDown");
    }
    container.add(btnSchafDown);
    // Want counter, placed directly below the down arrow.
    labelSchafDown = new Label("0", fontrc);
    labelSchafDown.setRelativeLocation(0, btnSchafDown.getHeight(), btnSchafDown);
    container.add(labelSchafDown);

    btnGetreideUp = new Button(imgUpOff, imgUpOn);
    btnGetreideUp.setController(controller);
    btnGetreideUp.setSize(50, 50);
    btnGetreideUp.setRelativeLocation(0, -(btnGetreideUp.getHeight() + 20), spriteRohstoffGetreide);
    if (type == TYPE_INIT) {
      btnGetreideUp.setClickable(true, "action.getreideUp");
    }
    container.add(btnGetreideUp);
    labelGetreideUp = new Label("0", fontrc, Color.red);
    labelGetreideUp.setRelativeLocation(0, -labelGetreideUp.getHeight(), btnGetreideUp);
    container.add(labelGetreideUp);

    btnGetreideDown = new Button(imgDownOff, imgDownOn);
    btnGetreideDown.setController(controller);
    btnGetreideDown.setSize(50, 50);
    btnGetreideDown.setRelativeLocation(0, spriteRohstoffGetreide.getHeight() + 20, spriteRohstoffGetreide);
    if (type == TYPE_INIT) {
      btnGetreideDown.setClickable(true, "action.getreideDown");
    }
    container.add(btnGetreideDown);
    labelGetreideDown = new Label("0", fontrc);
    labelGetreideDown.setRelativeLocation(0, btnGetreideDown.getHeight(), btnGetreideDown);
    container.add(labelGetreideDown);

    btnHolzUp = new Button(imgUpOff, imgUpOn);
    btnHolzUp.setController(controller);
    btnHolzUp.setSize(50, 50);
    btnHolzUp.setRelativeLocation(0, -(btnHolzUp.getHeight() + 20), spriteRohstoffHolz);
    if (type == TYPE_INIT) {
      btnHolzUp.setClickable(true, "action.holzUp");
    }
    container.add(btnHolzUp);
    labelHolzUp = new Label("0", fontrc, Color.red);
    labelHolzUp.setRelativeLocation(0, -labelHolzUp.getHeight(), btnHolzUp);
    container.add(labelHolzUp);

    btnHolzDown = new Button(imgDownOff, imgDownOn);
    btnHolzDown.setController(controller);
    btnHolzDown.setSize(50, 50);
    btnHolzDown.setRelativeLocation(0, spriteRohstoffHolz.getHeight() + 20, spriteRohstoffHolz);
    if (type == TYPE_INIT) {
      btnHolzDown.setClickable(true, "action.holzDown");
    }
    container.add(btnHolzDown);
    labelHolzDown = new Label("0", fontrc);
    labelHolzDown.setRelativeLocation(0, btnHolzDown.getHeight(), btnHolzDown);
    container.add(labelHolzDown);

    btnLehmUp = new Button(imgUpOff, imgUpOn);
    btnLehmUp.setController(controller);
    btnLehmUp.setSize(50, 50);
    btnLehmUp.setRelativeLocation(0, -(btnLehmUp.getHeight() + 20), spriteRohstoffLehm);
    if (type == TYPE_INIT) {
      btnLehmUp.setClickable(true, "action.lehmUp");
    }
    container.add(btnLehmUp);
    labelLehmUp = new Label("0", fontrc, Color.red);
    labelLehmUp.setRelativeLocation(0, -labelLehmUp.getHeight(), btnLehmUp);
    container.add(labelLehmUp);

    btnLehmDown = new Button(imgDownOff, imgDownOn);
    btnLehmDown.setController(controller);
    btnLehmDown.setSize(50, 50);
    btnLehmDown.setRelativeLocation(0, spriteRohstoffLehm.getHeight() + 20, spriteRohstoffLehm);
    if (type == TYPE_INIT) {
      btnLehmDown.setClickable(true, "action.lehmDown");
    }
    container.add(btnLehmDown);
    labelLehmDown = new Label("0", fontrc);
    labelLehmDown.setRelativeLocation(0, btnLehmDown.getHeight(), btnLehmDown);
    container.add(labelLehmDown);

    btnErzUp = new Button(imgUpOff, imgUpOn);
    btnErzUp.setController(controller);
    btnErzUp.setSize(50, 50);
    btnErzUp.setRelativeLocation(0, -(btnErzUp.getHeight() + 20), spriteRohstoffErz);
    if (type == TYPE_INIT) {
      btnErzUp.setClickable(true, "action.erzUp");
    }
    container.add(btnErzUp);
    labelErzUp = new Label("0", fontrc, Color.red);
    labelErzUp.setRelativeLocation(0, -labelErzUp.getHeight(), btnErzUp);
    container.add(labelErzUp);

    btnErzDown = new Button(imgDownOff, imgDownOn);
    btnErzDown.setController(controller);
    btnErzDown.setSize(50, 50);
    btnErzDown.setRelativeLocation(0, spriteRohstoffErz.getHeight() + 20, spriteRohstoffErz);
    if (type == TYPE_INIT) {
      btnErzDown.setClickable(true, "action.erzDown");
    }
    container.add(btnErzDown);
    labelErzDown = new Label("0", fontrc);
    labelErzDown.setRelativeLocation(0, btnErzDown.getHeight(), btnErzDown);
    container.add(labelErzDown);

    // buttons

    btnCancel = new Button(controller.getResourceController().getResourceBufferedImage("gui.spiel.schliessenOff"),
            controller.getResourceController().getResourceBufferedImage("gui.spiel.schliessenOn"));
    // The close button appears in both modes, 30 pixels from the container's right edge and 50
    // from its top.
    btnCancel.setController(controller);
    btnCancel.setClickable(true, "action.cancel");
    btnCancel.setRelativeLocation(container.getWidth() - btnCancel.getWidth() - 30, 50, container);
    container.add(btnCancel);

    // Compose mode adds player and bank buttons, 70 pixels square and placed 50 pixels either side
    // of the centre line, 25 above the bottom edge. With the width of 550, the player button
    // starts at x = 275 - 70 - 50 = 155 and the bank button at x = 325.
    if (type == TYPE_INIT) {
      btnPlayerTrade = new Button(controller.getResourceController().getResourceBufferedImage("gui.handeln.spielerOff"),
              controller.getResourceController().getResourceBufferedImage("gui.handeln.spielerOn"));
      btnPlayerTrade.setController(controller);
      btnPlayerTrade.setSize(70, 70);
      btnPlayerTrade.setClickable(true, "action.playerTrade");
      btnPlayerTrade.setRelativeLocation(container.getWidth()/2 - btnPlayerTrade.getWidth() - 50,
              container.getHeight()- btnPlayerTrade.getHeight() - 25, container);
      container.add(btnPlayerTrade);

      btnBankTrade = new Button(controller.getResourceController().getResourceBufferedImage("gui.handeln.bankOff"),
              controller.getResourceController().getResourceBufferedImage("gui.handeln.bankOn"));
      btnBankTrade.setController(controller);
      btnBankTrade.setSize(70, 70);
      btnBankTrade.setClickable(true, "action.bankTrade");
      btnBankTrade.setRelativeLocation(container.getWidth()/2 + 50,
              container.getHeight()- btnBankTrade.getHeight() - 25, container);
      container.add(btnBankTrade);
    } else if (type == TYPE_OFFER) {
      // Review mode places yes and no in the same symmetric positions. Their width comes from the
      // loaded images, because no size is set.
      btnYes = new Button(controller.getResourceController().getResourceBufferedImage("dialog.btnYesOff"),
              controller.getResourceController().getResourceBufferedImage("dialog.btnYesOn"));
      btnYes.setController(controller);
      btnYes.setRelativeLocation(container.getWidth()/2 - btnYes.getWidth() - 50,
              container.getHeight()- btnYes.getHeight() - 25, container);
      /*
       * accepting is only possible if the own resources cover the given amounts
       */
      if (resources[SCHAF] >= resourcesOffer[SCHAF]
        && resources[GETREIDE] >= resourcesOffer[GETREIDE]
        && resources[HOLZ] >= resourcesOffer[HOLZ]
        && resources[LEHM] >= resourcesOffer[LEHM]
        && resources[ERZ] >= resourcesOffer[ERZ]) {
        btnYes.setClickable(true, "action.yes");
      } else {
        // Yes is disabled rather than left out, so it stays visible while no and cancel remain the
        // clickable ways out.
        btnYes.disable();
      }
      container.add(btnYes);
      btnNo = new Button(controller.getResourceController().getResourceBufferedImage("dialog.btnNoOff"),
              controller.getResourceController().getResourceBufferedImage("dialog.btnNoOn"));
      btnNo.setController(controller);
      btnNo.setRelativeLocation(container.getWidth()/2 + 50,
              container.getHeight()- btnNo.getHeight() - 25, container);
      btnNo.setClickable(true, "action.no");
      container.add(btnNo);
    }

    // Adds the finished container to the dialog after the background sprite.
    this.addSprite(container);

    logger.exiting(this.getClass().getName(), "init");
  }

  @Override
  public void performHitAction(Sprite sprite) {

    logger.entering(this.getClass().getName(), "performHitAction", sprite);

    // Player and bank trades share performOffer. They differ only in the iPlayer value passed to
    // the callback.
    if ("action.playerTrade".equalsIgnoreCase(sprite.getActionCommand())) {
      iPlayer = 0;
      performOffer();
    } else if ("action.bankTrade".equalsIgnoreCase(sprite.getActionCommand())) {
      iPlayer = -1;
      performOffer();
    } else if ("action.cancel".equalsIgnoreCase(sprite.getActionCommand())) {
      performCANCEL();
    } else if ("action.yes".equalsIgnoreCase(sprite.getActionCommand())) {
      acceptOffer = 1;
      performAccept();
    } else if ("action.no".equalsIgnoreCase(sprite.getActionCommand())) {
      acceptOffer = 0;
      performAccept();
    } else if ("action.schafUp".equalsIgnoreCase(sprite.getActionCommand())) {
      if (resourcesWant[SCHAF] > 0) {
      resourcesWant[SCHAF]--;
      } else if (resources[SCHAF] > 0) {
        resources[SCHAF]--;
        resourcesOffer[SCHAF]++;
      }
      updateLabels();
    } else if ("action.schafDown".equalsIgnoreCase(sprite.getActionCommand())) {
      if (resourcesOffer[SCHAF] > 0) {
        resourcesOffer[SCHAF]--;
        resources[SCHAF]++;
      } else {
      resourcesWant[SCHAF]++;
      }
      updateLabels();
    } else if ("action.getreideUp".equalsIgnoreCase(sprite.getActionCommand())) {
      if (resourcesWant[GETREIDE] > 0) {
      resourcesWant[GETREIDE]--;
      } else if (resources[GETREIDE] > 0) {
        resources[GETREIDE]--;
        resourcesOffer[GETREIDE]++;
      }
      updateLabels();
    } else if ("action.getreideDown".equalsIgnoreCase(sprite.getActionCommand())) {
      if (resourcesOffer[GETREIDE] > 0) {
        resourcesOffer[GETREIDE]--;
        resources[GETREIDE]++;
      } else {
      resourcesWant[GETREIDE]++;
      }
      updateLabels();
    } else if ("action.holzUp".equalsIgnoreCase(sprite.getActionCommand())) {
      if (resourcesWant[HOLZ] > 0) {
      resourcesWant[HOLZ]--;
      } else if (resources[HOLZ] > 0) {
        resources[HOLZ]--;
        resourcesOffer[HOLZ]++;
      }
      updateLabels();
    } else if ("action.holzDown".equalsIgnoreCase(sprite.getActionCommand())) {
      if (resourcesOffer[HOLZ] > 0) {
        resourcesOffer[HOLZ]--;
        resources[HOLZ]++;
      } else {
      resourcesWant[HOLZ]++;
      }
      updateLabels();
    } else if ("action.lehmUp".equalsIgnoreCase(sprite.getActionCommand())) {
      if (resourcesWant[LEHM] > 0) {
      resourcesWant[LEHM]--;
      } else if (resources[LEHM] > 0) {
        resources[LEHM]--;
        resourcesOffer[LEHM]++;
      }
      updateLabels();
    } else if ("action.lehmDown".equalsIgnoreCase(sprite.getActionCommand())) {
      if (resourcesOffer[LEHM] > 0) {
        resourcesOffer[LEHM]--;
        resources[LEHM]++;
      } else {
      resourcesWant[LEHM]++;
      }
      updateLabels();
    } else if ("action.erzUp".equalsIgnoreCase(sprite.getActionCommand())) {
      if (resourcesWant[ERZ] > 0) {
      resourcesWant[ERZ]--;
      } else if (resources[ERZ] > 0) {
        resources[ERZ]--;
        resourcesOffer[ERZ]++;
      }
      updateLabels();
    } else if ("action.erzDown".equalsIgnoreCase(sprite.getActionCommand())) {
      if (resourcesOffer[ERZ] > 0) {
        resourcesOffer[ERZ]--;
        resources[ERZ]++;
      } else {
      resourcesWant[ERZ]++;
      }
      updateLabels();
    }

    logger.exiting(this.getClass().getName(), "performHitAction");
  }

  private void updateLabels() {

    // Brings every count label in line with the arrays. A label's text is rewritten only when its
    // parsed value differs. Parsing succeeds because every text this class gives a label is a
    // decimal integer, either from String.valueOf or the initial "0".
    logger.entering(this.getClass().getName(), "updateLabels");

    // Own stock labels are always visible. In compose mode they fall as units are offered and rise
    // as offers are taken back.
    if (resources[SCHAF] != Integer.parseInt(labelRohstoffSchaf.getText())) {
      labelRohstoffSchaf.setText(String.valueOf(resources[SCHAF]));
    }
    if (resources[GETREIDE] != Integer.parseInt(labelRohstoffGetreide.getText())) {
      labelRohstoffGetreide.setText(String.valueOf(resources[GETREIDE]));
    }
    if (resources[HOLZ] != Integer.parseInt(labelRohstoffHolz.getText())) {
      labelRohstoffHolz.setText(String.valueOf(resources[HOLZ]));
    }
    if (resources[LEHM] != Integer.parseInt(labelRohstoffLehm.getText())) {
      labelRohstoffLehm.setText(String.valueOf(resources[LEHM]));
    }
    if (resources[ERZ] != Integer.parseInt(labelRohstoffErz.getText())) {
      labelRohstoffErz.setText(String.valueOf(resources[ERZ]));
    }

    // Offer counters are hidden at zero. Otherwise they are re-centred over the up arrow, because
    // the label's width changes with its number of digits. For a 50-pixel button and a 14-pixel
    // label, the x offset is (50 - 14) / 2 = 18, and the label sits its own height above the
    // button.
    if (resourcesOffer[SCHAF] != Integer.parseInt(labelSchafUp.getText())) {
      labelSchafUp.setText(String.valueOf((resourcesOffer[SCHAF])));
    }
    if (Integer.parseInt(labelSchafUp.getText()) == 0) {
      labelSchafUp.setVisible(false);
    } else {
      labelSchafUp.setRelativeLocation((btnSchafUp.getWidth() - labelSchafUp.getWidth()) / 2, -labelSchafUp.getHeight(), btnSchafUp);
      labelSchafUp.setVisible(true);
    }
    if (resourcesOffer[GETREIDE] != Integer.parseInt(labelGetreideUp.getText())) {
      labelGetreideUp.setText(String.valueOf(resourcesOffer[GETREIDE]));
    }
    if (Integer.parseInt(labelGetreideUp.getText()) == 0) {
      labelGetreideUp.setVisible(false);
    } else {
      labelGetreideUp.setRelativeLocation((btnGetreideUp.getWidth() - labelGetreideUp.getWidth()) / 2, -labelGetreideUp.getHeight(), btnGetreideUp);
      labelGetreideUp.setVisible(true);
    }
    if (resourcesOffer[HOLZ] != Integer.parseInt(labelHolzUp.getText())) {
      labelHolzUp.setText(String.valueOf(resourcesOffer[HOLZ]));
    }
    if (Integer.parseInt(labelHolzUp.getText()) == 0) {
      labelHolzUp.setVisible(false);
    } else {
      labelHolzUp.setRelativeLocation((btnHolzUp.getWidth() - labelHolzUp.getWidth()) / 2, -labelHolzUp.getHeight(), btnHolzUp);
      labelHolzUp.setVisible(true);
    }
    if (resourcesOffer[LEHM] != Integer.parseInt(labelLehmUp.getText())) {
      labelLehmUp.setText(String.valueOf(resourcesOffer[LEHM]));
    }
    if (Integer.parseInt(labelLehmUp.getText()) == 0) {
      labelLehmUp.setVisible(false);
    } else {
      labelLehmUp.setRelativeLocation((btnLehmUp.getWidth() - labelLehmUp.getWidth()) / 2, -labelLehmUp.getHeight(), btnLehmUp);
      labelLehmUp.setVisible(true);
    }
    if (resourcesOffer[ERZ] != Integer.parseInt(labelErzUp.getText())) {
      labelErzUp.setText(String.valueOf(resourcesOffer[ERZ]));
    }
    if (Integer.parseInt(labelErzUp.getText()) == 0) {
      labelErzUp.setVisible(false);
    } else {
      labelErzUp.setRelativeLocation((btnErzUp.getWidth() - labelErzUp.getWidth()) / 2, -labelErzUp.getHeight(), btnErzUp);
      labelErzUp.setVisible(true);
    }

    // Want counters follow the same hide-at-zero and centring rule. They hang directly below the
    // down arrow, offset by the button's height.
    if (resourcesWant[SCHAF] != Integer.parseInt(labelSchafDown.getText())) {
      labelSchafDown.setText(String.valueOf(resourcesWant[SCHAF]));
    }
    if (Integer.parseInt(labelSchafDown.getText()) == 0) {
      labelSchafDown.setVisible(false);
    } else {
      labelSchafDown.setRelativeLocation((btnSchafDown.getWidth() - labelSchafDown.getWidth()) / 2,
              btnSchafDown.getHeight(), btnSchafDown);
      labelSchafDown.setVisible(true);
    }
    if (resourcesWant[GETREIDE] != Integer.parseInt(labelGetreideDown.getText())) {
      labelGetreideDown.setText(String.valueOf(resourcesWant[GETREIDE]));
    }
    if (Integer.parseInt(labelGetreideDown.getText()) == 0) {
      labelGetreideDown.setVisible(false);
    } else {
      labelGetreideDown.setRelativeLocation((btnGetreideDown.getWidth() - labelGetreideDown.getWidth()) / 2,
              btnGetreideDown.getHeight(), btnGetreideDown);
      labelGetreideDown.setVisible(true);
    }
    if (resourcesWant[HOLZ] != Integer.parseInt(labelHolzDown.getText())) {
      labelHolzDown.setText(String.valueOf(resourcesWant[HOLZ]));
    }
    if (Integer.parseInt(labelHolzDown.getText()) == 0) {
      labelHolzDown.setVisible(false);
    } else {
      labelHolzDown.setRelativeLocation((btnHolzDown.getWidth() - labelHolzDown.getWidth()) / 2,
              btnHolzDown.getHeight(), btnHolzDown);
      labelHolzDown.setVisible(true);
    }
    if (resourcesWant[LEHM] != Integer.parseInt(labelLehmDown.getText())) {
      labelLehmDown.setText(String.valueOf(resourcesWant[LEHM]));
    }
    if (Integer.parseInt(labelLehmDown.getText()) == 0) {
      labelLehmDown.setVisible(false);
    } else {
      labelLehmDown.setRelativeLocation((btnLehmDown.getWidth() - labelLehmDown.getWidth()) / 2,
              btnLehmDown.getHeight(), btnLehmDown);
      labelLehmDown.setVisible(true);
    }
    if (resourcesWant[ERZ] != Integer.parseInt(labelErzDown.getText())) {
      labelErzDown.setText(String.valueOf(resourcesWant[ERZ]));
    }
    if (Integer.parseInt(labelErzDown.getText()) == 0) {
      labelErzDown.setVisible(false);
    } else {
      labelErzDown.setRelativeLocation((btnErzDown.getWidth() - labelErzDown.getWidth()) / 2, btnErzDown.getHeight(), btnErzDown);
      labelErzDown.setVisible(true);
    }

    logger.exiting(this.getClass().getName(), "updateLabels");
  }

  /**
   * Performs the execution of the CANCEL button
   */
  protected void performCANCEL() {

    logger.entering(this.getClass().getName(), "performCANCEL");

    // Closes the dialog without calling the callback, so neither an offer nor an answer is passed
    // on.
    view.removeDialog();

    logger.exiting(this.getClass().getName(), "performCANCEL");
  }

  /**
   * Performs the execution of the Yes/No button
   */
  protected void performAccept() {

    logger.entering(this.getClass().getName(), "performAccept");

    // The dialog is removed before the callback runs, so it is gone whether or not the invocation
    // succeeds.
    view.removeDialog();

    if ((this.method != null) && (this.methodCaller != null)) {
      try {
        // acceptOffer is boxed to an Integer for Method.invoke. The callback must take a single
        // int or Integer parameter, otherwise invoke throws IllegalArgumentException, which the
        // next handlers only log.
        this.method.invoke(methodCaller, acceptOffer);
      } catch (IllegalAccessException ex) {
        // Reflection failures are logged as severe and not thrown again, so nothing propagates to
        // the code that called performHitAction.
        logger.log(Level.SEVERE, null, ex);
      } catch (IllegalArgumentException ex) {
        logger.log(Level.SEVERE, null, ex);
      } catch (InvocationTargetException ex) {
        // An exception thrown inside the callback arrives wrapped in InvocationTargetException. Its
        // cause is only logged and is not thrown again.
        logger.log(Level.SEVERE, method.getName() + " called by " + methodCaller.getClass().getName(), ex.getCause());
      }
    }

    logger.exiting(this.getClass().getName(), "performAccept");
  }

  /**
   * Passes the trade offer (player or bank trade) to the callback
   */
  protected void performOffer() {

    logger.entering(this.getClass().getName(), "performOffer");

    // As in performAccept, the dialog is removed before the callback is invoked.
    view.removeDialog();

    if ((this.method != null) && (this.methodCaller != null)) {
      try {
        // Passes the offer array, the want array and iPlayer, in that order. The callback receives
        // the dialog's own arrays. By this point resources has already been reduced by every
        // offered unit.
        this.method.invoke(methodCaller, resourcesOffer, resourcesWant, iPlayer);
      } catch (IllegalAccessException ex) {
        logger.log(Level.SEVERE, null, ex);
      } catch (IllegalArgumentException ex) {
        logger.log(Level.SEVERE, null, ex);
      } catch (InvocationTargetException ex) {
        logger.log(Level.SEVERE, method.getName() + " called by " + methodCaller.getClass().getName(), ex.getCause());
      }
    }

    logger.exiting(this.getClass().getName(), "performOffer");
  }
}
