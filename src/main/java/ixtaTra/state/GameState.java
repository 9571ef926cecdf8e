/*
 * Runs the in-game screen of a networked board game. init() reads the shared Zustand from the
 * network client and calls createSprites(), which builds the board, resource, build, card, chat,
 * navigation and per-player panels. update() then polls the client on every tick to redraw
 * streets, buildings and the robber, refresh counters, open dialogs the server asks for and add
 * chat lines. Mouse hits arrive in performHitAction, and key presses in performKeyEvent; build and
 * robber modes are flags that change what a board click means. Dialogs are handed
 * java.lang.reflect.Method objects for the public send* methods, which return the user's choice to
 * the server together with the pending buildnumber.
 */
package ixtaTra.state;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import ixtaTra.controller.ApplicationController;
import ixtaTra.controller.AudioController;
import ixtaTra.logic.Zustand;
import ixtaTra.model.Spieler;
import ixtaTra.model.entwicklung.Entwicklung;
import ixtaTra.model.entwicklung.EntwicklungskarteBibliothek;
import ixtaTra.model.entwicklung.EntwicklungskarteErfindung;
import ixtaTra.model.entwicklung.EntwicklungskarteKathedrale;
import ixtaTra.model.entwicklung.EntwicklungskarteMarktplatz;
import ixtaTra.model.entwicklung.EntwicklungskarteMonopol;
import ixtaTra.model.entwicklung.EntwicklungskarteParlament;
import ixtaTra.model.entwicklung.EntwicklungskarteRitter;
import ixtaTra.model.entwicklung.EntwicklungskarteStrassenbau;
import ixtaTra.model.entwicklung.EntwicklungskarteUniversitaet;
import ixtaTra.model.infrastruktur.Gebaeude;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.landschaft.LandschaftLand;
import ixtaTra.model.spielfeld.Knoten;
import ixtaTra.model.spielfeld.Pfad;
import ixtaTra.model.spielfeld.SiedlerKoordinate;
import ixtaTra.view.Button;
import ixtaTra.view.Container;
import ixtaTra.view.CostsDialog;
import ixtaTra.view.Dialog;
import ixtaTra.view.DiceDialog;
import ixtaTra.view.Label;
import ixtaTra.view.Playboard;
import ixtaTra.view.SelectCardDialog;
import ixtaTra.view.SelectMonopolDialog;
import ixtaTra.view.SelectPlayerDialog;
import ixtaTra.view.SelectResourcesDialog;
import ixtaTra.view.Sprite;
import ixtaTra.view.TextArea;
import ixtaTra.view.TradeDialog;
import ixtaTra.view.WinnerDialog;

/**
 * Screen state for a running game. It keeps references to every sprite it creates so that update()
 * can change them in place instead of rebuilding the screen. It holds a local copy of the turn and
 * selection state taken from the latest Zustand snapshot.
 */
public class GameState extends State {

    /**
     * Highest round value seen so far, read from getRundenStatus()[3]. Starting at -1 means the
     * first snapshot, where that value is 0 or more, still counts as a new round and can open the
     * dice dialog. For example, a stored 4 and an incoming 5 replace the value and trigger the
     * dice check, while a second snapshot with 5 does not.
     */
    private int rundenNummer = -1;

    // Images
    private Sprite spriteBackground;

    /**
     * The five resource sprites are listed in the same order as indexes 0 to 4 of
     * Spieler.getRohstoffKarten(), as both createSprites and update read them. Keep that order if
     * a resource is added or moved.
     */
    private Sprite spriteRohstoffSchaf;
    private Sprite spriteRohstoffGetreide;
    private Sprite spriteRohstoffHolz;
    private Sprite spriteRohstoffLehm;
    private Sprite spriteRohstoffErz;
    /**
     * Left-edge panel with one sprite and one count label per resource, laid out in 70 px rows.
     */
    private Container spriteContainerRohstoffe;

    /**
     * Build menu panel. checkForPlayersTurn slides it to x=70 when this client's turn starts and
     * back to x=-30 when the turn ends.
     */
    private Container spriteContainerBauen;
    private Button buttonHandeln;
    private Button buttonBauenStrasse;
    private Button buttonBauenSiedlung;
    private Button buttonBauenStadt;
    private Button buttonBauenEntwicklung;

    /**
     * Right-edge panel with the victory point star, the up and down browse buttons for development
     * cards and the card slot.
     */
    private Container spriteContainerKarten;
    private Sprite spriteKartenPunkte;
    private Button buttonKartenUp;
    private Button buttonKartenDown;
    private Button buttonKartenNutzen;

    /**
     * Bottom chat panel holding the taChat text area.
     */
    private Container spriteContainerChat;

    // Spielfeld
    private ArrayList<Landschaft> landschaften;
    /**
     * Board nodes taken from the Zustand at sprite creation and handed to the Playboard. update()
     * and performHitAction read nodes from the live Zustand instead.
     */
    private ArrayList<Knoten> knoten;

    // Entwicklungskarten
    private HashMap<String, BufferedImage> mapEntwicklungskarten = new HashMap<String, BufferedImage>();
    /**
     * Filled only by ZeigeEntwicklungsKarten, which inserts one image per card the player holds.
     */
    private ArrayList<BufferedImage> alEntwicklungImages = new ArrayList<BufferedImage>();
    /**
     * One sprite per development card the player holds, in the same order as
     * player.getEntwicklungskarten(). Each sprite is named after the simple class name of its
     * card, and update() compares those names position by position to decide which sprites to keep
     * or replace.
     */
    private ArrayList<Sprite> alEntwicklungSprites = new ArrayList<Sprite>();
    /**
     * Index of the card currently shown in the card slot, or -1 when none is shown. It indexes
     * both alEntwicklungSprites and the player's card list, and sendUseCard sends this index to
     * the server as is.
     */
    private int iSelectedEntwicklungskarte = -1;

    // Spieler
    private ArrayList<PlayerContainer> alPlayerContainer = new ArrayList<PlayerContainer>();
    /**
     * Dice value from getRundenStatus()[1], stored when a new round is detected. Only values from
     * 2 to 12 open the dice dialog.
     */
    private int zuletztGewuerfelt = 0;
    /**
     * Refreshed from each new Zustand in update(). Every per-player loop indexes this list in
     * parallel with alPlayerContainer.
     */
    private ArrayList<Spieler> playerList = null;
    private int zplayers = 0;
    /**
     * Seat of this client within playerList, taken from Zustand.getSpielerIndex().
     */
    private int playerIndex = 0;
    private Spieler player = null;
    /**
     * Recomputed by checkForPlayersTurn as indexCurrentPlayer == playerIndex. Most send* methods
     * do nothing while it is false, so a dialog answered after the turn has passed sends no
     * message.
     */
    private boolean isPlayersTurn = false;
    /**
     * Seat of the player who holds the turn, taken from getRundenStatus()[0] in both init() and
     * update().
     */
    private int indexCurrentPlayer = 0;
    /**
     * The four action flags choose what a click on the board does in performHitAction, and which
     * cursor is restored at the end of that method. checkForPlayersTurn sets them for server
     * requests and the build buttons set them directly. Each is cleared just before the matching
     * network send.
     */
    private boolean isActionMoveRobber = false;
    private boolean isActionBuildStreet = false;
    private boolean isActionBuildHouse = false;
    private boolean isActionBuildCity = false;
    /**
     * Number supplied with the server request currently being answered, such as getBaueStrasse()
     * or getWaehleMonopol(). It is kept until the matching send call passes it back and resets it
     * to 0. Builds started from the buttons set it to 0. There is only one slot, so a new request
     * overwrites a number that has not been sent yet.
     */
    private int buildnumber = 0;
    /**
     * Start node of a street being placed with two clicks. null means the next board click chooses
     * the start node, and a non-null value means the next click chooses the end node and sends the
     * street.
     */
    private Knoten streetStart = null;

    // Buttons
    private Button buttonNaechsterSpieler;
    /**
     * Close button. It asks for confirmation and then calls gameOver().
     */
    private Button buttonQuitGame;

    // Labels
    private Label labelRohstoffSchafAnzahl;
    private Label labelRohstoffGetreideAnzahl;
    private Label labelRohstoffHolzAnzahl;
    private Label labelRohstoffLehmAnzahl;
    private Label labelRohstoffErzAnzahl;
    private Label labelBauenStrasseAnzahl;
    private Label labelBauenSiedlungAnzahl;
    private Label labelBauenEntwicklungAnzahl;
    private Label labelBauenStadtAnzahl;
    /**
     * This client's own victory points, drawn over the star sprite. update() plays a sound when
     * its text changes.
     */
    private Label labelPunkte;
    /**
     * Value of getRundenStatus()[11], with a tooltip built from the "tooltip.siegpunkte.sieg"
     * string.
     */
    private Label labelHoechstePunkte;
    /**
     * These fonts are built in field initializers that call controller. That works because Java
     * runs field initializers only after the superclass constructor has returned.
     */
    private Font fontpc = new Font(controller.getResourceController().getResourceString("dialog.fontName"), Font.PLAIN,
            16);
    private Font fontrc = new Font(controller.getResourceController().getResourceString("dialog.fontName"), Font.PLAIN,
            20);
    private Font fontbc = new Font(controller.getResourceController().getResourceString("dialog.fontName"), Font.PLAIN,
            18);
    private Button buttonCosts;
    /**
     * Shows "selected / total" for the development cards, where selected is
     * iSelectedEntwicklungskarte + 1. For example, index 0 of 3 cards reads "1 / 3", and no
     * selection with no cards reads "0 / 0".
     */
    private Label labelKarten;

    // Cursor
    private Cursor cursorStreetStart = null;
    private Cursor cursorStreetEnd = null;
    private Cursor cursorHouse = null;
    private Cursor cursorCity = null;
    private Cursor cursorRobber = null;
    /**
     * Marker pinned on the board at the chosen start node while a street waits for its end click.
     * It uses the same image as the street-start cursor.
     */
    private Sprite spriteStreetStart;
    /**
     * Hotspot of the street-start cursor. It is subtracted from the node's screen position so the
     * pinned marker lines up the way the cursor did.
     */
    private Point hotspotStreetStart;
    private Sprite spriteStreetEnd;
    private Point hotspotStreetEnd;

    // Other sprites
    private TextArea taChat;

    /**
     * Navigation pad for panning and zooming the board. Its buttons are positioned relative to
     * this container but are added to the state as separate sprites.
     */
    private Container spriteContainerNavi;
    private Button buttonUp;
    private Button buttonDown;
    private Button buttonLeft;
    private Button buttonRight;
    private Button buttonPlus;
    private Button buttonMinus;
    /**
     * Width and height of the navigation pad, cached to centre the arrow buttons. For example, 150
     * / 2 - 40 / 2 = 55 places the up button horizontally.
     */
    private int navix;
    private int naviy;

    /**
     * Board view. It turns clicks into node or field numbers through getNodeNr() and getFieldNr(),
     * and it draws streets, buildings and the robber.
     */
    private Playboard spritePlayboard;

    /**
     * Cursor hotspots read from resource integers under "gui.cursor.*.x" and "gui.cursor.*.y".
     */
    private Point hotspotRobber;
    private Point hotspotHouse;
    private Point hotspotCity;

    /**
     * True while a trade offer sent to one named player is pending. When the server then reports a
     * trade-partner request with an empty selection list, checkForPlayersTurn uses this flag to
     * show the "no partner" error and to enable the next button again.
     */
    private boolean isWaitingForPlayerTrade;

    /**
     * The constructor only registers the state name "Game" and logs. All screen setup is deferred
     * to init().
     */
    public GameState(ApplicationController con) {
        super("Game", con);
        logger.entering(this.getClass().getName(), "GameState", con);

        logger.exiting(this.getClass().getName(), "GameState");
    }

    /**
     * Resets the modes, copies the player list, this client's seat and the seat holding the turn
     * from the current Zustand, builds all sprites and then applies the turn state. createSprites
     * must run before checkForPlayersTurn, because checkForPlayersTurn moves spriteContainerBauen
     * and enables or disables buttons that createSprites creates. Finally it starts the background
     * sound used during the game.
     */
    @Override
    public void init() {
        logger.entering(this.getClass().getName(), "init");
        isInit = true;

        isActionMoveRobber = false;
        isActionBuildStreet = false;
        setActionBuildHouse(false);
        isActionBuildCity = false;
        buildnumber = 0;

        streetStart = null;

        // playerList and playerIndex are read before createSprites, which uses them to build one
        // status panel per player and to fill this client's counters.
        playerList = controller.getNetworkClient().getZustand().getSpieler();
        zplayers = playerList.size();

        playerIndex = controller.getNetworkClient().getZustand().getSpielerIndex();
        player = playerList.get(playerIndex);
        // The current turn index is needed before createSprites so that the turn frame is visible
        // on the right player panel from the start.
        indexCurrentPlayer = controller.getNetworkClient().getZustand().getRundenStatus()[0];

        createSprites();
        checkForPlayersTurn(controller.getNetworkClient().getZustand());

        controller.getAudioController().startBackgroundPlayer(AudioController.water);

        isFinishedInit = true;
        logger.exiting(this.getClass().getName(), "init");
    }

    /**
     * Builds every sprite, label, button and cursor of the game screen from resource keys,
     * positions them relative to width and height, and adds them with addSprite either directly or
     * through containers. Counters start with values from the current Zustand, and update()
     * changes the same objects later. It ends by setting spritesCreated and calling
     * createAnimations().
     */
    public void createSprites() {
        logger.entering(this.getClass().getName(), "createSprites");

        // Background
        spriteBackground = new Sprite(controller.getResourceController()
                .getResourceBufferedImage("gui.spiel.hintergrund"));
        spriteBackground.setName("background");
        // The background is stretched to the full state size.
        spriteBackground.setSize(width, height);
        addSprite(spriteBackground);

        // other images
        BufferedImage imgStatusPunkte = controller.getResourceController().getResourceBufferedImage(
                "gui.status.punkte");
        BufferedImage imgStatusRitter = controller.getResourceController().getResourceBufferedImage(
                "gui.status.ritter.ja");
        BufferedImage imgStatusRitterNot = controller.getResourceController().getResourceBufferedImage(
                "gui.status.ritter.nein");
        BufferedImage imgStatusStrasse = controller.getResourceController().getResourceBufferedImage(
                "gui.status.strasse.ja");
        BufferedImage imgStatusStrasseNot = controller.getResourceController().getResourceBufferedImage(
                "gui.status.strasse.nein");
        BufferedImage imgStatusRohstoffKarten = controller.getResourceController().getResourceBufferedImage(
                "gui.status.rohstoffkarten");
        BufferedImage imgStatusEntwicklungsKarten = controller.getResourceController().getResourceBufferedImage(
                "gui.status.entwicklungskarten");
        // Turn marker image: a 130x130 transparent ARGB image with a red rectangle outline inset 5
        // px (a 120x120 square). Each player panel receives a sprite of it, resized to width/6,
        // and only the panel of the player holding the turn shows it.
        BufferedImage imgSpielerAmZug = new BufferedImage(130, 130, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = imgSpielerAmZug.createGraphics();
        graphics.setColor(java.awt.Color.red);
        graphics.drawRect(5, 5, 120, 120);
        graphics.dispose();

        // Baumenü
        spriteRohstoffSchaf = new Sprite(controller.getResourceController().getResourceBufferedImage(
                "gui.rohstoffe.wolle"));
        spriteRohstoffGetreide = new Sprite(controller.getResourceController()
                .getResourceBufferedImage("gui.rohstoffe.getreide"));
        spriteRohstoffHolz = new Sprite(controller.getResourceController().getResourceBufferedImage(
                "gui.rohstoffe.holz"));
        spriteRohstoffLehm = new Sprite(controller.getResourceController().getResourceBufferedImage(
                "gui.rohstoffe.lehm"));
        spriteRohstoffErz = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.erz"));

        // Initial resource counts from getRohstoffKarten() indexes 0 to 4, which correspond to the
        // wool, grain, wood, clay and ore sprites in that order.
        labelRohstoffSchafAnzahl = new Label(String.valueOf(controller.getNetworkClient().getZustand().getSpieler()
                .get(playerIndex).getRohstoffKarten()[0]));
        labelRohstoffGetreideAnzahl = new Label(String.valueOf(controller.getNetworkClient().getZustand().getSpieler()
                .get(playerIndex).getRohstoffKarten()[1]));
        labelRohstoffHolzAnzahl = new Label(String.valueOf(controller.getNetworkClient().getZustand().getSpieler()
                .get(playerIndex).getRohstoffKarten()[2]));
        labelRohstoffLehmAnzahl = new Label(String.valueOf(controller.getNetworkClient().getZustand().getSpieler()
                .get(playerIndex).getRohstoffKarten()[3]));
        labelRohstoffErzAnzahl = new Label(String.valueOf(controller.getNetworkClient().getZustand().getSpieler()
                .get(playerIndex).getRohstoffKarten()[4]));

        // Each button gets an off image and an on image plus the controller. Build and trade
        // buttons stay disabled until checkForPlayersTurn enables them.
        buttonHandeln = new Button(controller.getResourceController().getResourceBufferedImage(
                "gui.baumenu.btnHandelOff"), controller.getResourceController().getResourceBufferedImage(
                "gui.baumenu.btnHandelOn"));
        buttonHandeln.setController(controller);
        buttonBauenStrasse = new Button(controller.getResourceController().getResourceBufferedImage(
                "gui.baumenu.btnStrasseOff"), controller.getResourceController().getResourceBufferedImage(
                "gui.baumenu.btnStrasseOn"));
        buttonBauenStrasse.setController(controller);
        buttonBauenSiedlung = new Button(controller.getResourceController().getResourceBufferedImage(
                "gui.baumenu.btnSiedlungOff"), controller.getResourceController().getResourceBufferedImage(
                "gui.baumenu.btnSiedlungOn"));
        buttonBauenSiedlung.setController(controller);
        buttonBauenStadt = new Button(controller.getResourceController().getResourceBufferedImage(
                "gui.baumenu.btnStadtOff"), controller.getResourceController().getResourceBufferedImage(
                "gui.baumenu.btnStadtOn"));
        buttonBauenStadt.setController(controller);
        buttonBauenEntwicklung = new Button(controller.getResourceController().getResourceBufferedImage(
                "gui.baumenu.btnEntwicklungOff"), controller.getResourceController().getResourceBufferedImage(
                "gui.baumenu.btnEntwicklungOn"));
        buttonBauenEntwicklung.setController(controller);
        // Indexes 0, 1 and 2 of getInfrastruktur() feed the street, settlement and city counters.
        // The development counter instead shows getRundenStatus()[10].
        labelBauenStrasseAnzahl = new Label(String.valueOf(controller.getNetworkClient().getZustand().getSpieler()
                .get(playerIndex).getInfrastruktur()[0]));
        labelBauenSiedlungAnzahl = new Label(String.valueOf(controller.getNetworkClient().getZustand().getSpieler()
                .get(playerIndex).getInfrastruktur()[1]));
        labelBauenStadtAnzahl = new Label(String.valueOf(controller.getNetworkClient().getZustand().getSpieler()
                .get(playerIndex).getInfrastruktur()[2]));
        labelBauenEntwicklungAnzahl = new Label(String.valueOf(controller.getNetworkClient().getZustand()
                .getRundenStatus()[10]));

        // Kartenmenü

        labelPunkte = new Label(String.valueOf(controller.getNetworkClient().getZustand().getSpieler().get(playerIndex)
                .getSiegpunkte()));
        labelPunkte.setController(controller);
        // Tooltip strings carry an "[int]" placeholder that is replaced with the current label
        // text. update() rebuilds these tooltips whenever the values change.
        labelPunkte.setToolTip(controller.getResourceController().getResourceString("tooltip.siegpunkte.erreicht")
                .replace("[int]", labelPunkte.getText()));
        labelHoechstePunkte = new Label(String.valueOf(controller.getNetworkClient().getZustand()
                .getRundenStatus()[11]));
        labelHoechstePunkte.setToolTip(controller.getResourceController().getResourceString("tooltip.siegpunkte.sieg")
                .replace("[int]", labelHoechstePunkte.getText()));
        labelHoechstePunkte.setController(controller);

        spriteKartenPunkte = new Sprite(controller.getResourceController().getResourceBufferedImage(
                "gui.kartenmenu.stern"));
        buttonKartenUp = new Button(controller.getResourceController().getResourceBufferedImage(
                "gui.kartenmenu.btnUpOff"), controller.getResourceController().getResourceBufferedImage(
                "gui.kartenmenu.btnUpOn"));
        buttonKartenUp.setController(controller);
        buttonKartenDown = new Button(controller.getResourceController().getResourceBufferedImage(
                "gui.kartenmenu.btnDownOff"), controller.getResourceController().getResourceBufferedImage(
                "gui.kartenmenu.btnDownOn"));
        buttonKartenDown.setController(controller);
        // The card slot button shows only a background image. It is hidden whenever a card sprite
        // is displayed in its place.
        buttonKartenNutzen = new Button(controller.getResourceController().getResourceBufferedImage(
                "gui.kartenmenu.hintergrund"));
        buttonKartenNutzen.setController(controller);
        labelKarten = new Label("0 / 0");

        // Buttons
        buttonNaechsterSpieler = new Button(controller.getResourceController().getResourceBufferedImage(
                "dialog.btnNextOff"), controller.getResourceController().getResourceBufferedImage("dialog.btnNextOn"));
        buttonNaechsterSpieler.setController(controller);

        buttonQuitGame = new Button(controller.getResourceController().getResourceBufferedImage(
                "gui.spiel.schliessenOff"), controller.getResourceController().getResourceBufferedImage(
                "gui.spiel.schliessenOn"));
        buttonQuitGame.setController(controller);

        buttonCosts = new Button(controller.getResourceController().getResourceBufferedImage("dialog.btnCostsOff"),
                controller.getResourceController().getResourceBufferedImage("dialog.btnCostsOn"));
        buttonCosts.setController(controller);

        buttonUp = new Button(controller.getResourceController().getResourceBufferedImage("gui.navigation.upOff"),
                controller.getResourceController().getResourceBufferedImage("gui.navigation.upOn"));
        buttonUp.setController(controller);

        buttonDown = new Button(controller.getResourceController().getResourceBufferedImage("gui.navigation.downOff"),
                controller.getResourceController().getResourceBufferedImage("gui.navigation.downOn"));
        buttonDown.setController(controller);

        buttonLeft = new Button(controller.getResourceController().getResourceBufferedImage("gui.navigation.leftOff"),
                controller.getResourceController().getResourceBufferedImage("gui.navigation.leftOn"));
        buttonLeft.setController(controller);

        buttonRight = new Button(controller.getResourceController().getResourceBufferedImage("gui.navigation.rightOff"),
                controller.getResourceController().getResourceBufferedImage("gui.navigation.rightOn"));
        buttonRight.setController(controller);

        buttonPlus = new Button(controller.getResourceController().getResourceBufferedImage("gui.navigation.plusOff"),
                controller.getResourceController().getResourceBufferedImage("gui.navigation.plusOn"));
        buttonPlus.setController(controller);

        buttonMinus = new Button(controller.getResourceController().getResourceBufferedImage("gui.navigation.minusOff"),
                controller.getResourceController().getResourceBufferedImage("gui.navigation.minusOn"));
        buttonMinus.setController(controller);

        // Spielfeld

        landschaften = controller.getNetworkClient().getZustand().getLandschaften();
        knoten = controller.getNetworkClient().getZustand().getKnoten();

        // Playboard
        spritePlayboard = new Playboard(controller, landschaften, knoten, width, height);
        spritePlayboard.setClickable(true, "action.playboard");
        spritePlayboard.setZoom(0);
        Point p = spritePlayboard.getHotspot();
        p.y += 25;
        spritePlayboard.setHotspot(p);
        addSprite(spritePlayboard);

        // Container Rohstoffe
        spriteContainerRohstoffe = new Container(controller);
        // The resource panel sits 20 px past the left edge. height / 2 - 190 centres its 380 px
        // height vertically, so with a height of 800 its top is at 210.
        spriteContainerRohstoffe.setLocation(-20, height / 2 - 190);
        spriteContainerRohstoffe.setSize(120, 380);
        spriteContainerRohstoffe.setName("spriteContainerRohstoffe");

        spriteContainerRohstoffe.add(spriteRohstoffSchaf);
        spriteRohstoffSchaf.setToolTip(controller.getResourceController()
                .getResourceString("tooltip.rohstoff.schaf").replace("[int]", labelRohstoffSchafAnzahl.getText()));
        spriteRohstoffSchaf.setSize(50, 50);
        // Rows are 70 px apart (y = 20, 90, 160, 230, 300), with each count label 80 px in from
        // the panel's left edge, beside its 50x50 icon.
        spriteRohstoffSchaf.setRelativeLocation(20, 20, spriteContainerRohstoffe);
        spriteContainerRohstoffe.add(labelRohstoffSchafAnzahl);
        labelRohstoffSchafAnzahl.setFont(fontrc);
        labelRohstoffSchafAnzahl.setRelativeLocation(80, 20, spriteContainerRohstoffe);

        spriteContainerRohstoffe.add(spriteRohstoffGetreide);
        spriteRohstoffGetreide.setToolTip(controller.getResourceController().getResourceString(
                "tooltip.rohstoff.getreide").replace("[int]", labelRohstoffGetreideAnzahl.getText()));
        spriteRohstoffGetreide.setSize(50, 50);
        spriteRohstoffGetreide.setRelativeLocation(20, 90, spriteContainerRohstoffe);
        spriteContainerRohstoffe.add(labelRohstoffGetreideAnzahl);
        labelRohstoffGetreideAnzahl.setFont(fontrc);
        labelRohstoffGetreideAnzahl.setRelativeLocation(80, 90, spriteContainerRohstoffe);

        spriteContainerRohstoffe.add(spriteRohstoffHolz);
        spriteRohstoffHolz.setToolTip(controller.getResourceController().getResourceString("tooltip.rohstoff.holz")
                .replace("[int]", labelRohstoffHolzAnzahl.getText()));
        spriteRohstoffHolz.setSize(50, 50);
        spriteRohstoffHolz.setRelativeLocation(20, 160, spriteContainerRohstoffe);
        spriteContainerRohstoffe.add(labelRohstoffHolzAnzahl);
        labelRohstoffHolzAnzahl.setFont(fontrc);
        labelRohstoffHolzAnzahl.setRelativeLocation(80, 160, spriteContainerRohstoffe);

        spriteContainerRohstoffe.add(spriteRohstoffLehm);
        spriteRohstoffLehm.setToolTip(controller.getResourceController().getResourceString("tooltip.rohstoff.lehm")
                .replace("[int]", labelRohstoffLehmAnzahl.getText()));
        spriteRohstoffLehm.setSize(50, 50);
        spriteRohstoffLehm.setRelativeLocation(20, 230, spriteContainerRohstoffe);
        spriteContainerRohstoffe.add(labelRohstoffLehmAnzahl);
        labelRohstoffLehmAnzahl.setFont(fontrc);
        labelRohstoffLehmAnzahl.setRelativeLocation(80, 230, spriteContainerRohstoffe);

        spriteContainerRohstoffe.add(spriteRohstoffErz);
        spriteRohstoffErz.setToolTip(controller.getResourceController().getResourceString("tooltip.rohstoff.erz")
                .replace("[int]", labelRohstoffErzAnzahl.getText()));
        spriteRohstoffErz.setSize(50, 50);
        spriteRohstoffErz.setRelativeLocation(20, 300, spriteContainerRohstoffe);
        spriteContainerRohstoffe.add(labelRohstoffErzAnzahl);
        labelRohstoffErzAnzahl.setFont(fontrc);
        labelRohstoffErzAnzahl.setRelativeLocation(80, 300, spriteContainerRohstoffe);

        // Container Bauen
        spriteContainerBauen = new Container(controller);
        spriteContainerBauen.setBackgroundAlpha(0.90f);
        // The build panel starts mostly off-screen at x=-30. A move to x=70 in checkForPlayersTurn
        // reveals it when this client's turn begins.
        spriteContainerBauen.setLocation(-30, height / 2 - 170);
        spriteContainerBauen.setSize(100, 340);

        spriteContainerBauen.add(buttonHandeln);
        buttonHandeln.setRelativeLocation(20, 20, spriteContainerBauen);
        buttonHandeln.setSize(50, 50);
        buttonHandeln.setClickable(true, "action.handeln");
        buttonHandeln.setToolTip(controller.getResourceController().getResourceString("tooltip.button.handeln"));
        // Every build and trade button starts disabled, and checkForPlayersTurn enables them from
        // flags in getRundenStatus()[5..9].
        buttonHandeln.disable();

        spriteContainerBauen.add(buttonBauenStrasse);
        buttonBauenStrasse.setRelativeLocation(20, 90, spriteContainerBauen);
        buttonBauenStrasse.setSize(50, 50);
        buttonBauenStrasse.setClickable(true, "action.baueStrasse");
        buttonBauenStrasse.setToolTip(controller.getResourceController().getResourceString("tooltip.button.strasse"));
        buttonBauenStrasse.disable();
        labelBauenStrasseAnzahl.setFont(fontbc);
        labelBauenStrasseAnzahl.setRelativeLocation(60, 90, spriteContainerBauen);
        spriteContainerBauen.add(labelBauenStrasseAnzahl);

        spriteContainerBauen.add(buttonBauenSiedlung);
        buttonBauenSiedlung.setRelativeLocation(20, 150, spriteContainerBauen);
        buttonBauenSiedlung.setSize(50, 50);
        buttonBauenSiedlung.setClickable(true, "action.baueSiedlung");
        buttonBauenSiedlung.setToolTip(controller.getResourceController().getResourceString("tooltip.button.siedlung"));
        buttonBauenSiedlung.disable();
        labelBauenSiedlungAnzahl.setFont(fontbc);
        labelBauenSiedlungAnzahl.setRelativeLocation(60, 150, spriteContainerBauen);
        spriteContainerBauen.add(labelBauenSiedlungAnzahl);

        spriteContainerBauen.add(buttonBauenStadt);
        buttonBauenStadt.setRelativeLocation(20, 210, spriteContainerBauen);
        buttonBauenStadt.setSize(50, 50);
        buttonBauenStadt.setClickable(true, "action.baueStadt");
        buttonBauenStadt.setToolTip(controller.getResourceController().getResourceString("tooltip.button.stadt"));
        buttonBauenStadt.disable();
        labelBauenStadtAnzahl.setFont(fontbc);
        labelBauenStadtAnzahl.setRelativeLocation(60, 210, spriteContainerBauen);
        spriteContainerBauen.add(labelBauenStadtAnzahl);

        spriteContainerBauen.add(buttonBauenEntwicklung);
        buttonBauenEntwicklung.setRelativeLocation(20, 270, spriteContainerBauen);
        buttonBauenEntwicklung.setSize(50, 50);
        buttonBauenEntwicklung.setClickable(true, "action.baueEntwicklung");
        buttonBauenEntwicklung.setToolTip(controller.getResourceController().getResourceString(
                "tooltip.button.entwicklung"));
        buttonBauenEntwicklung.disable();
        labelBauenEntwicklungAnzahl.setFont(fontbc);
        labelBauenEntwicklungAnzahl.setRelativeLocation(60, 270, spriteContainerBauen);
        spriteContainerBauen.add(labelBauenEntwicklungAnzahl);

        // Container Karten
        spriteContainerKarten = new Container(controller);
        spriteContainerKarten.setBackgroundAlpha(0.90f);
        spriteContainerKarten.setSize(140, 330);
        // At x = width - 105, the 140 px wide card panel extends 35 px past the right edge and is
        // centred vertically by height / 2 - 165.
        spriteContainerKarten.setLocation(width - 105, height / 2 - 165);

        spriteContainerKarten.add(spriteKartenPunkte);
        spriteKartenPunkte.setRelativeLocation(35, 15, spriteContainerKarten);
        spriteKartenPunkte.setSize(50, 50);
        spriteContainerKarten.add(buttonKartenUp);
        spriteContainerKarten.add(labelPunkte);
        // Centres the points label on the 50x50 star, shifted 5 px left. The highest-points label
        // below is offset 10 px right and 15 px down from the same centre.
        labelPunkte.setRelativeLocation(spriteKartenPunkte.getWidth() / 2 - labelPunkte.getWidth() / 2 - 5,
                spriteKartenPunkte.getHeight() / 2 - labelPunkte.getHeight() / 2, spriteKartenPunkte);
        labelPunkte.setFont(fontpc);
        spriteContainerKarten.add(labelHoechstePunkte);
        labelHoechstePunkte.setRelativeLocation(spriteKartenPunkte.getWidth() / 2 - labelPunkte.getWidth() / 2 + 10,
                spriteKartenPunkte.getHeight() / 2 - labelPunkte.getHeight() / 2 + 15, spriteKartenPunkte);
        labelHoechstePunkte.setFont(fontpc);
        buttonKartenUp.setRelativeLocation(35, 75, spriteContainerKarten);
        buttonKartenUp.setSize(50, 50);
        buttonKartenUp.setClickable(true, "action.kartenUp");
        buttonKartenUp.setToolTip(controller.getResourceController().getResourceString("tooltip.button.kartenup"));
        spriteContainerKarten.add(buttonKartenDown);
        buttonKartenDown.setRelativeLocation(35, 225, spriteContainerKarten);
        buttonKartenDown.setSize(50, 50);
        buttonKartenDown.setClickable(true, "action.kartenDown");
        buttonKartenDown.setToolTip(controller.getResourceController().getResourceString("tooltip.button.kartendown"));
        spriteContainerKarten.add(buttonKartenNutzen);
        // The slot is 70x100 and sits between the up button at y=75 and the down button at y=225.
        // Card sprites created in update() are placed at the slot's location with the same size.
        buttonKartenNutzen.setRelativeLocation(25, 125, spriteContainerKarten);
        buttonKartenNutzen.setSize(70, 100);
        buttonKartenNutzen.setClickable(true, "action.kartenNutzen");
        buttonKartenNutzen.setVisible(true);
        spriteContainerKarten.add(labelKarten);
        labelKarten.setFont(fontbc);
        // Centres the card counter horizontally against the down button and places it 50 px below
        // that button. Every later text change repeats this so the centring matches the new text
        // width.
        labelKarten.setRelativeLocation((buttonKartenDown.getWidth() - labelKarten.getWidth()) / 2, 50,
                buttonKartenDown);

        // Entwicklungskarten
        mapEntwicklungskarten.put("EntwicklungskarteBibliothek", controller.getResourceController()
                .getResourceBufferedImage(new EntwicklungskarteBibliothek().getImage()));
        // Keys are simple class names of the card types. update() looks images up with
        // card.getClass().getSimpleName(), so a card class missing from this map yields a null
        // image.
        mapEntwicklungskarten.put("EntwicklungskarteErfindung", controller.getResourceController()
                .getResourceBufferedImage(new EntwicklungskarteErfindung().getImage()));
        mapEntwicklungskarten.put("EntwicklungskarteKathedrale", controller.getResourceController()
                .getResourceBufferedImage(new EntwicklungskarteKathedrale().getImage()));
        mapEntwicklungskarten.put("EntwicklungskarteMarktplatz", controller.getResourceController()
                .getResourceBufferedImage(new EntwicklungskarteMarktplatz().getImage()));
        mapEntwicklungskarten.put("EntwicklungskarteMonopol", controller.getResourceController()
                .getResourceBufferedImage(new EntwicklungskarteMonopol().getImage()));
        mapEntwicklungskarten.put("EntwicklungskarteParlament", controller.getResourceController()
                .getResourceBufferedImage(new EntwicklungskarteParlament().getImage()));
        mapEntwicklungskarten.put("EntwicklungskarteRitter", controller.getResourceController()
                .getResourceBufferedImage(new EntwicklungskarteRitter().getImage()));
        mapEntwicklungskarten.put("EntwicklungskarteStrassenbau", controller.getResourceController()
                .getResourceBufferedImage(new EntwicklungskarteStrassenbau().getImage()));
        mapEntwicklungskarten.put("EntwicklungskarteUniversitaet", controller.getResourceController()
                .getResourceBufferedImage(new EntwicklungskarteUniversitaet().getImage()));

        // Container chat
        spriteContainerChat = new Container(controller);
        spriteContainerChat.setBackgroundAlpha(0.90f);
        spriteContainerChat.setName("spriteChatContainer");
        spriteContainerChat.setSize(600, 160);
        // The chat panel is 600 px wide and centred by width / 2 - 300. At y = height - 130 its
        // 160 px height reaches 30 px below the visible area.
        spriteContainerChat.setLocation(width / 2 - 300, height - 130);

        taChat = new TextArea(controller, 550, 120);
        taChat.setFontSize(14);
        taChat.setRelativeLocation(25, 25, spriteContainerChat);
        spriteContainerChat.add(taChat);

        // Buttons
        buttonNaechsterSpieler.setLocation(width - 100, height - 40);
        buttonNaechsterSpieler.setSize(100, 40);
        buttonNaechsterSpieler.setClickable(true, "action.naechsterSpieler");
        buttonNaechsterSpieler.disable();
        addSprite(buttonNaechsterSpieler);

        buttonQuitGame.setLocation(width - 40, 0);
        buttonQuitGame.setSize(40, 40);
        buttonQuitGame.setClickable(true, "action.quitGame");
        buttonQuitGame.setToolTip(controller.getResourceController().getResourceString("tooltip.button.quit"));
        addSprite(buttonQuitGame);

        buttonCosts.setLocation(-5, height / 2 + 180);
        buttonCosts.setSize(100, 40);
        buttonCosts.setClickable(true, "action.costs");
        buttonCosts.setToolTip(controller.getResourceController().getResourceString("tooltip.button.kosten"));
        addSprite(buttonCosts);

        spriteContainerNavi = new Container(controller);
        spriteContainerNavi.setBackgroundAlpha(0.90f);
        spriteContainerNavi.setSize(150, 150);
        navix = spriteContainerNavi.getWidth();
        naviy = spriteContainerNavi.getHeight();
        spriteContainerNavi.setLocation(-20, height - 130);
        addSprite(spriteContainerNavi);

        buttonUp.setSize(40, 40);
        // Arrow and zoom buttons are positioned relative to the navigation pad, which puts them
        // inside it visually. Each is added as a separate sprite so that it receives its own
        // action command.
        buttonUp.setRelativeLocation(navix / 2 - buttonUp.getWidth() / 2, 15, spriteContainerNavi);
        buttonUp.setClickable(true, "action.up");
        addSprite(buttonUp);

        buttonDown.setSize(40, 40);
        buttonDown.setRelativeLocation(navix / 2 - buttonDown.getWidth() / 2, 95, spriteContainerNavi);
        buttonDown.setClickable(true, "action.down");
        addSprite(buttonDown);

        buttonLeft.setSize(40, 40);
        buttonLeft.setRelativeLocation(15, naviy / 2 - buttonLeft.getHeight() / 2, spriteContainerNavi);
        buttonLeft.setClickable(true, "action.left");
        addSprite(buttonLeft);

        buttonRight.setSize(40, 40);
        buttonRight.setRelativeLocation(100, naviy / 2 - buttonRight.getHeight() / 2, spriteContainerNavi);
        buttonRight.setClickable(true, "action.right");
        addSprite(buttonRight);

        buttonPlus.setSize(35, 35);
        buttonPlus.setRelativeLocation(75, naviy / 2 - buttonPlus.getHeight() / 2, spriteContainerNavi);
        buttonPlus.setClickable(true, "action.plus");
        addSprite(buttonPlus);

        buttonMinus.setSize(35, 35);
        buttonMinus.setRelativeLocation(45, naviy / 2 - buttonLeft.getHeight() / 2 + 3, spriteContainerNavi);
        buttonMinus.setClickable(true, "action.minus");
        addSprite(buttonMinus);

        // Container für die Mitspieler-Daten
        for (int i = 0; i < zplayers; i++) {
            PlayerContainer pc = new PlayerContainer();
            pc.container = new Container(controller, playerList.get(i).getName());
            pc.container.setBackgroundAlpha(0.90f);
            pc.container.setSize(width / 6, width / 6);
            pc.container.setLocation(width / (2 + (((zplayers - 1) * 2))) - pc.container.getWidth() / 2 + i
                    * width / zplayers, 0);
            // The panel is divided into sixths. For a 200 px panel, x = 33, so the icon is 99 px
            // and the status icons are 33 * 6 / 8 = 24 px wide in a column at (33 / 2) * 7 = 112.
            // Each following row is one icon height lower, starting at y = 45.
            int x = pc.container.getWidth() / 6;
            int y = pc.container.getHeight() / 6;
            pc.spIcon = new Sprite(view.getPlayerImage(playerList.get(i).getFarbe().getRGB()));
            pc.spIcon.setSize(x * 3, y * 3);
            pc.spIcon.setRelativeLocation(x / 2, 45, pc.container);
            pc.container.add(pc.spIcon);

            // Sprite für die Siegpunktkarten des Spielers
            pc.spPunkte = new Sprite(imgStatusPunkte);
            pc.spPunkte.setSize(x * 6 / 8, y * 6 / 8);
            pc.spPunkte.setRelativeLocation((x / 2) * 7, 45, pc.container);
            pc.spPunkte.setToolTip(controller.getResourceController().getResourceString("tooltip.status.siegpunkte")
                    .replace("[int]", "0"));
            pc.container.add(pc.spPunkte);
            pc.spPunkteAnzahl = new Label("0", fontpc);
            pc.spPunkteAnzahl.setRelativeLocation((x / 2) * 7 + pc.spPunkte.getWidth() + 5, 45, pc.container);
            pc.container.add(pc.spPunkteAnzahl);

            // Sprites für Rittermachtkarten des Spielers
            pc.spRitterNot = new Sprite(imgStatusRitterNot);
            pc.spRitterNot.setSize(x * 6 / 8, y * 6 / 8);
            pc.spRitterNot.setRelativeLocation((x / 2) * 7, pc.spPunkte.getHeight() + 45, pc.container);
            pc.spRitterNot.setToolTip(controller.getResourceController()
                    .getResourceString("tooltip.status.nichtrittermacht"));
            pc.container.add(pc.spRitterNot);
            pc.spRitter = new Sprite(imgStatusRitter);
            pc.spRitter.setSize(x * 6 / 8, y * 6 / 8);
            pc.spRitter.setRelativeLocation((x / 2) * 7, pc.spPunkte.getHeight() + 45, pc.container);
            pc.spRitter.setVisible(false);
            pc.spRitter.setToolTip(controller.getResourceController().getResourceString("tooltip.status.rittermacht"));
            pc.container.add(pc.spRitter);
            pc.spRitterAnzahl = new Label("0", fontpc);
            pc.spRitterAnzahl.setRelativeLocation((x / 2) * 7 + pc.spRitter.getWidth() + 5, pc.spPunkte.getHeight()
                    + 45, pc.container);
            pc.container.add(pc.spRitterAnzahl);

            // Sprites für die Handelsstraßenkarten des Spielers
            pc.spStrasseNot = new Sprite(imgStatusStrasseNot);
            pc.spStrasseNot.setSize(x * 6 / 8, y * 6 / 8);
            pc.spStrasseNot.setRelativeLocation((x / 2) * 7, pc.spPunkte.getHeight() * 2 + 45, pc.container);
            pc.spStrasseNot.setToolTip(controller.getResourceController().getResourceString(
                    "tooltip.status.nichthandelstrasse"));
            pc.container.add(pc.spStrasseNot);
            pc.spStrasse = new Sprite(imgStatusStrasse);
            pc.spStrasse.setSize(x * 6 / 8, y * 6 / 8);
            pc.spStrasse.setRelativeLocation((x / 2) * 7, pc.spPunkte.getHeight() * 2 + 45, pc.container);
            pc.spStrasse.setVisible(false);
            pc.spStrasse.setToolTip(controller.getResourceController().getResourceString("tooltip.status.handelstrasse"));
            pc.container.add(pc.spStrasse);
            pc.spStrasseAnzahl = new Label("0", fontpc);
            pc.spStrasseAnzahl.setRelativeLocation((x / 2) * 7 + pc.spStrasse.getWidth() + 5,
                    pc.spPunkte.getHeight() * 2 + 45, pc.container);
            pc.container.add(pc.spStrasseAnzahl);

            // Sprite für die Rohstoffanzahl des Spielers
            pc.spRohstoffKarten = new Sprite(imgStatusRohstoffKarten);
            pc.spRohstoffKarten.setSize(x * 6 / 8, y * 6 / 8);
            pc.spRohstoffKarten.setRelativeLocation((x / 2) * 7, pc.spPunkte.getHeight() * 3 + 45, pc.container);
            pc.spRohstoffKarten.setToolTip(controller.getResourceController().getResourceString(
                    "tooltip.status.rohstoffe").replace("[int]", "0"));
            pc.container.add(pc.spRohstoffKarten);
            pc.spRohstoffKartenAnzahl = new Label("0", fontpc);
            pc.spRohstoffKartenAnzahl.setRelativeLocation((x / 2) * 7 + pc.spRohstoffKarten.getWidth() + 5,
                    pc.spPunkte.getHeight() * 3 + 45, pc.container);
            pc.container.add(pc.spRohstoffKartenAnzahl);

            // Sprite für die Entwicklungskartenanzahl des Spielers
            pc.spEntwicklungsKarten = new Sprite(imgStatusEntwicklungsKarten);
            pc.spEntwicklungsKarten.setSize(x * 6 / 8, y * 6 / 8);
            pc.spEntwicklungsKarten.setRelativeLocation((x / 2) * 7, pc.spPunkte.getHeight() * 4 + 45, pc.container);
            pc.spEntwicklungsKarten.setToolTip(controller.getResourceController().getResourceString(
                    "tooltip.status.entwicklungskarten").replace("[int]", "0"));
            pc.container.add(pc.spEntwicklungsKarten);
            pc.spEntwicklungsKartenAnzahl = new Label("0", fontpc);
            pc.spEntwicklungsKartenAnzahl.setRelativeLocation((x / 2) * 7 + pc.spEntwicklungsKarten.getWidth() + 5,
                    pc.spPunkte.getHeight() * 4 + 45, pc.container);
            pc.container.add(pc.spEntwicklungsKartenAnzahl);

            // Sprite für Spieler, der gerade am Zug ist
            pc.spSpielerAmZug = new Sprite(imgSpielerAmZug);
            pc.spSpielerAmZug.setSize(width / 6, width / 6);
            pc.spSpielerAmZug.setRelativeLocation(0, 0, pc.container);
            pc.spSpielerAmZug.setVisible(false);
            // The frame starts visible on the panel of the player holding the turn. update() moves
            // it by changing visibility across all panels.
            if (i == indexCurrentPlayer) {
                pc.spSpielerAmZug.setVisible(true);
            }
            pc.container.add(pc.spSpielerAmZug);

            // Container zur Liste hinzufügen
            alPlayerContainer.add(pc);
            addSprite(pc.container);
        }

        // wenn ein Robber auf einer landschaft liegt dann muss es angezeigt
        // werden
        for (int i = 0; i < landschaften.size(); i++) {
            if (controller.getNetworkClient().getZustand().getLandschaften().get(i) instanceof LandschaftLand) {
                if (((LandschaftLand) controller.getNetworkClient().getZustand().getLandschaften().get(i)).isRaeuber()) {
                    spritePlayboard.setRobberOnField(i);
                }
            }
        }

        addSprite(spriteContainerBauen);
        addSprite(spriteContainerRohstoffe);
        addSprite(spriteContainerKarten);
        addSprite(spriteContainerChat);

        // Cursor
        BufferedImage img = controller.getResourceController().getResourceBufferedImage("gui.cursor.robber.image");
        hotspotRobber = new Point(controller.getResourceController().getResourceInteger("gui.cursor.robber.x"),
                controller.getResourceController().getResourceInteger("gui.cursor.robber.y"));
        cursorRobber = Toolkit.getDefaultToolkit().createCustomCursor(img, hotspotRobber, "cursorRobber");

        img = controller.getResourceController().getResourceBufferedImage("gui.cursor.streetStart.image");
        hotspotStreetStart = new Point(controller.getResourceController().getResourceInteger("gui.cursor.streetStart.x"),
                controller.getResourceController().getResourceInteger("gui.cursor.streetStart.y"));
        cursorStreetStart = Toolkit.getDefaultToolkit().createCustomCursor(img, hotspotStreetStart, "cursorStreetStart");

        img = controller.getResourceController().getResourceBufferedImage("gui.cursor.streetEnd.image");
        hotspotStreetEnd = new Point(controller.getResourceController().getResourceInteger("gui.cursor.streetEnd.x"),
                controller.getResourceController().getResourceInteger("gui.cursor.streetEnd.y"));
        cursorStreetEnd = Toolkit.getDefaultToolkit().createCustomCursor(img, hotspotStreetEnd, "cursorStreetEnd");

        img = controller.getResourceController().getResourceBufferedImage("gui.cursor.house.image");
        hotspotHouse = new Point(controller.getResourceController().getResourceInteger("gui.cursor.house.x"), controller
                .getResourceController().getResourceInteger("gui.cursor.house.y"));
        cursorHouse = Toolkit.getDefaultToolkit().createCustomCursor(img, hotspotHouse, "cursorHouse");

        img = controller.getResourceController().getResourceBufferedImage("gui.cursor.city.image");
        hotspotCity = new Point(controller.getResourceController().getResourceInteger("gui.cursor.city.x"), controller
                .getResourceController().getResourceInteger("gui.cursor.city.y"));
        cursorCity = Toolkit.getDefaultToolkit().createCustomCursor(img, hotspotCity, "cursorCity");

        // Other sprites
        spriteStreetStart = new Sprite(controller.getResourceController().getResourceBufferedImage(
                "gui.cursor.streetStart.image"));
        spriteStreetStart.setVisible(false);
        addSprite(spriteStreetStart);
        spriteStreetEnd = new Sprite(controller.getResourceController().getResourceBufferedImage(
                "gui.cursor.streetEnd.image"));
        spriteStreetEnd.setVisible(false);
        addSprite(spriteStreetEnd);

        // spritesCreated is set only after every sprite exists, just before createAnimations,
        // which only sets animationsCreated.
        spritesCreated = true;
        createAnimations();

        logger.exiting(this.getClass().getName(), "createSprites");
    }

    /**
     * The mode flags are wrapped in synchronized getters and setters that lock this GameState
     * instance.
     */
    private synchronized void setActionMoveRobber(boolean b) {
        isActionMoveRobber = b;
    }

    private synchronized boolean isActionMoveRobber() {
        return isActionMoveRobber;
    }

    private synchronized void setActionBuildStreet(boolean b) {
        isActionBuildStreet = b;
    }

    private synchronized boolean isActionBuildStreet() {
        return isActionBuildStreet;
    }

    private synchronized void setActionBuildHouse(boolean b) {
        isActionBuildHouse = b;
    }

    private synchronized boolean isActionBuildHouse() {
        return isActionBuildHouse;
    }

    private synchronized void setActionBuildCity(boolean b) {
        isActionBuildCity = b;
    }

    private synchronized boolean isActionBuildCity() {
        return isActionBuildCity;
    }

    /**
     * Applies a Zustand snapshot to the controls of this client's turn. It first slides the build
     * panel in or out, but only when the turn changes hands. During this client's turn it handles
     * at most one pending server request per call, in a fixed priority: street, settlement, city,
     * robber, monopoly, resource choice, player choice and then trade partner. It resets that
     * request in the Zustand so later calls do not repeat it. Requests of lower priority stay set
     * and are handled by later calls.
     */
    private void checkForPlayersTurn(Zustand z) {
        logger.entering(this.getClass().getName(), "checkForPlayersTurn", z);

        boolean wasPlayersTurn = isPlayersTurn;
        isPlayersTurn = indexCurrentPlayer == playerIndex;

        // The animation runs only on a change of turn, comparing the previous isPlayersTurn with
        // the new one, so repeated updates during the same turn do not restart it.
        if (!wasPlayersTurn && isPlayersTurn) {
            spriteContainerBauen.moveTo(70, spriteContainerBauen.getY(), 100);
        } else if (wasPlayersTurn && !isPlayersTurn) {
            spriteContainerBauen.moveTo(-30, spriteContainerBauen.getY(), 100);
        }

        if (isPlayersTurn) {
            // The request number moves from the Zustand into buildnumber and is then reset to 0 in
            // the Zustand. The click in performHitAction later sends it back with the chosen node.
            if (z.getBaueStrasse() != 0) {
                setActionBuildStreet(true);
                buildnumber = z.getBaueStrasse();
                z.setBaueStrasse(0);
                disableNextButton();
                setCursor(cursorStreetStart);
            } else if (z.getBaueSiedlung() != 0) {
                setActionBuildHouse(true);
                buildnumber = z.getBaueSiedlung();
                z.setBaueSiedlung(0);
                disableNextButton();

                setCursor(cursorHouse);
            } else if (z.getBaueStadt() != 0) {
                setActionBuildCity(true);
                buildnumber = z.getBaueStadt();
                z.setBaueStadt(0);
                disableNextButton();
                setCursor(cursorCity);
            } else if (z.isVersetzeRaeuber()) {
                setActionMoveRobber(true);
                z.setVersetzeRaeuber(false);
                setCursor(cursorRobber);
                disableNextButton();
            } else if (z.getWaehleMonopol() != 0) {
                buildnumber = z.getWaehleMonopol();
                z.setWaehleMonopol(0);
                try {
                    SelectMonopolDialog dlg = new SelectMonopolDialog(controller, this.getClass().getMethod(
                            "sendSelectMonopol", new Class[] { Integer.TYPE }), this);
                    view.showDialog(dlg);
                } catch (Exception ex) {
                    logger.warning("GameState.checkForPlayersTurn: " + ex.toString());
                }
            } else if (z.getWaehleRohstoff() != 0) {
                buildnumber = z.getWaehleRohstoff();
                z.setWaehleRohstoff(0);
                try {
                    // The dialog receives a clone of this player's resource array, so changes made
                    // in the dialog do not touch the player's counts. It gets 1 as its mode
                    // argument here and 0 for the discard dialog in update(), paired with
                    // sendSelectResourcesGet and sendSelectResourcesGive respectively.
                    SelectResourcesDialog dlg = new SelectResourcesDialog(controller, player.getRohstoffKarten()
                            .clone(), 1, buildnumber, this.getClass().getMethod("sendSelectResourcesGet",
                            new Class[] { int[].class }), this);
                    view.showDialog(dlg);
                } catch (Exception ex) {
                    logger.warning("GameState.checkForPlayersTurn: " + ex.toString());
                }
            } else if (z.getWaehleSpieler() != 0) {
                buildnumber = z.getWaehleSpieler();
                z.setWaehleSpieler(0);
                disableNextButton();
                // Entries in getWaehleSpielerAuswahl() are seat indexes into playerList. They are
                // turned into Spieler objects for the dialog. With an empty list no dialog opens,
                // but the request is still reset.
                if (z.getWaehleSpielerAuswahl().size() > 0) {
                    ArrayList<Spieler> alSelectPlayer = new ArrayList<Spieler>();
                    for (int i = 0; i < z.getWaehleSpielerAuswahl().size(); i++) {
                        alSelectPlayer.add(playerList.get(z.getWaehleSpielerAuswahl().get(i)));
                    }
                    try {
                        SelectPlayerDialog dlg = new SelectPlayerDialog(controller, alSelectPlayer, false, this
                                .getClass().getMethod("sendSelectPlayer", new Class[] { Integer.TYPE }), this);
                        view.showDialog(dlg);
                    } catch (Exception ex) {
                        logger.warning("GameState.checkForPlayersTurn: " + ex.toString());
                    }
                }
            } else if (z.getWaehleHandelspartner() != 0) {
                // Any dialog the view currently shows is removed before the trade-partner choice
                // is offered.
                view.removeDialog();
                buildnumber = z.getWaehleHandelspartner();
                z.setWaehleHandelspartner(0);
                disableNextButton();
                if (z.getWaehleSpielerAuswahl().size() > 0) {
                    ArrayList<Spieler> alSelectPlayer = new ArrayList<Spieler>();
                    for (int i = 0; i < z.getWaehleSpielerAuswahl().size(); i++) {
                        alSelectPlayer.add(playerList.get(z.getWaehleSpielerAuswahl().get(i)));
                    }
                    try {
                        // Same player dialog as above, but created with true as its third argument
                        // and answered through sendTradeCommit.
                        SelectPlayerDialog dlg = new SelectPlayerDialog(controller, alSelectPlayer, true, this
                                .getClass().getMethod("sendTradeCommit", new Class[] { Integer.TYPE }), this);
                        view.showDialog(dlg);
                    } catch (Exception ex) {
                        logger.warning("GameState.checkForPlayersTurn: " + ex.toString());
                    }
                } else if (isWaitingForPlayerTrade) {
                    isWaitingForPlayerTrade = false;
                    Dialog.showErrorDialog(view, controller.getResourceController().getResourceString(
                            "gui.dialog.trade.nopartner.message"));
                    enableNextButton();
                }
            }

            // Anzeigen welche Aktionen verfügbar sind
            // handeln
            if (z.getRundenStatus()[5] != 0) {
                buttonHandeln.enable();
            } else {
                buttonHandeln.disable();
            }
            // baueStrasse
            if (z.getRundenStatus()[6] != 0) {
                buttonBauenStrasse.enable();
            } else {
                buttonBauenStrasse.disable();
            }
            // baueSiedlung
            if (z.getRundenStatus()[7] != 0) {
                buttonBauenSiedlung.enable();
            } else {
                buttonBauenSiedlung.disable();
            }
            // baueStadt
            if (z.getRundenStatus()[8] != 0) {
                buttonBauenStadt.enable();
            } else {
                buttonBauenStadt.disable();
            }
            // baueEntwicklung
            if (z.getRundenStatus()[9] != 0) {
                buttonBauenEntwicklung.enable();
            } else {
                buttonBauenEntwicklung.disable();
            }
            // This check runs after the request handling above, so it decides the final state of
            // the next button. For example, a street request that called disableNextButton() still
            // ends with the button enabled when getRundenStatus()[14] is 1.
            if (z.getRundenStatus()[14] == 1) {
                enableNextButton();
            } else {
                disableNextButton();
            }

        } else {
            // When the turn belongs to another player, every action button is disabled regardless
            // of the flags in the snapshot.
            disableBuildButtons();
            disableNextButton();
        }
        logger.exiting(this.getClass().getName(), "checkForPlayersTurn");
    }

    /**
     * Thin wrappers that also log entering and exiting.
     */
    private void disableNextButton() {
        logger.entering(this.getClass().getName(), "disableNextButton");
        buttonNaechsterSpieler.disable();
        logger.exiting(this.getClass().getName(), "disableNextButton");
    }

    private void enableNextButton() {
        logger.entering(this.getClass().getName(), "enableNextButton");
        buttonNaechsterSpieler.enable();
        logger.exiting(this.getClass().getName(), "enableNextButton");
    }

    /**
     * Called on every tick. It first handles disconnect errors, then applies a new Zustand
     * snapshot if the client reports one, then appends new chat lines. A null network client ends
     * the game and returns to the main menu. While getSieger() is not -1, only the winner dialog
     * is shown and the board and counters are not refreshed.
     */
    @Override
    public void update() {
        logger.entering(this.getClass().getName(), "update");
        if (controller.getNetworkClient() != null) {
            if (controller.getNetworkClient().hasError()) {
                String error = controller.getNetworkClient().getError();
                // Server disconnect: shows an error whose confirmation calls gameOver(). The error
                // constant is read through the client instance.
                if (error.equalsIgnoreCase(controller.getNetworkClient().ERROR_SERVERDISCONNECT)) {
                    try {
                        Dialog.showErrorDialog(view, "Verbindung zum Server wurde unterbrochen!", this.getClass()
                                .getMethod("gameOver"), this);
                    } catch (Exception ex) {
                        logger.warning("GameState.update: " + ex.toString());
                    }
                    controller.getNetworkClient().hasUpdate();
                } else if (error.contains(controller.getNetworkClient().ERROR_CLIENTDISCONNECT)) {
                    // The client-disconnect error carries the seat index after the first ':'. For
                    // example, a message ending in ":2" gives index 2 and the name of
                    // playerList.get(2). A non-numeric suffix would make Integer.valueOf throw
                    // NumberFormatException.
                    int index = Integer.valueOf(error.substring(error.indexOf(":") + 1));
                    String msg = playerList.get(index).getName() + " hat das Spiel verlassen!";
                    try {
                        Dialog
                                .showErrorDialog(view, msg, this.getClass().getMethod("gameOver"), this);
                    } catch (Exception ex) {
                        logger.warning("GameState.update: " + ex.toString());
                    }
                    controller.getNetworkClient().hasUpdate();
                }
            }

            // A new snapshot replaces the cached player list, this client's seat, its Spieler
            // object and the seat holding the turn before anything is redrawn.
            if (controller.getNetworkClient().hasUpdate()) {
                Zustand z = controller.getNetworkClient().getZustand();
                playerList = z.getSpieler();
                zplayers = playerList.size();
                playerIndex = z.getSpielerIndex();
                player = playerList.get(playerIndex);
                indexCurrentPlayer = z.getRundenStatus()[0];

                // Shows the turn frame on exactly one panel, the one whose position equals
                // indexCurrentPlayer. Panels were created once in createSprites, so this relies on
                // the player count staying the same.
                for (int i = 0; i < alPlayerContainer.size(); i++) {
                    if (i == indexCurrentPlayer) {
                        alPlayerContainer.get(i).spSpielerAmZug.setVisible(true);
                    } else {
                        alPlayerContainer.get(i).spSpielerAmZug.setVisible(false);
                    }
                }

                // getSieger() holds a seat index, or -1 while no one has won. Confirming the
                // winner dialog calls gameOver().
                if (z.getSieger() != -1) {
                    try {
                        WinnerDialog dlg = new WinnerDialog(controller, playerList.get(z.getSieger()), this
                                .getClass().getMethod("gameOver"), this);

                        view.showDialog(dlg);
                    } catch (Exception ex) {
                        logger.warning("GameState.update: " + ex.toString());
                    }
                } else {
                    // A dice dialog appears only once per new round value. For example, status[3]
                    // = 6 after a stored 5, with status[1] = 8, shows 8 for the player holding the
                    // turn, with 3000 passed as its last argument. A dice value of 0 still records
                    // the round but shows nothing.
                    if (z.getRundenStatus()[3] > rundenNummer) {
                        rundenNummer = z.getRundenStatus()[3];
                        zuletztGewuerfelt = z.getRundenStatus()[1];
                        if (zuletztGewuerfelt >= 2 && zuletztGewuerfelt <= 12) {
                            try {
                                DiceDialog dlg = new DiceDialog(controller, playerList.get(indexCurrentPlayer),
                                        zuletztGewuerfelt, 3000);
                                view.showDialog(dlg);
                            } catch (Exception ex) {
                                logger.warning("GameState.update: " + ex.toString());
                            }
                        }
                    }

                    // The turn state is applied after the dice dialog so any request dialogs it
                    // opens are created after the dice dialog.
                    checkForPlayersTurn(z);
                    // Spielfeld aktualisieren
                    // Robber
                    for (int i = 0; i < z.getLandschaften().size(); i++) {
                        if (z.getLandschaften().get(i) instanceof LandschaftLand) {
                            if (((LandschaftLand) z.getLandschaften().get(i)).isRaeuber()) {

                                spritePlayboard.setRobberOnField(i);
                            }
                        }
                    }
                    // Straßen und Häuser
                    for (int i = 0; i < z.getKnoten().size(); i++) {
                        for (int iPfad = 0; iPfad < z.getKnoten().get(i).getPfade().length; iPfad++) {
                            Pfad pfad = z.getKnoten().get(i).getPfade()[iPfad];
                            if (pfad.getStrasse() != null) {
                                SiedlerKoordinate startKnoten = z.getKnoten().get(i);
                                SiedlerKoordinate endKnoten = pfad.getStrasse().getToKnoten();
                                // A street without a colour is drawn white.
                                Color farbe = java.awt.Color.white;
                                if (pfad.getStrasse().getFarbe() != null) {
                                    farbe = pfad.getStrasse().getFarbe();
                                }
                                String key = Math.min(startKnoten.X, endKnoten.X) + "," + Math.max(startKnoten.X, endKnoten.X) + "," 
                                		+ Math.min(startKnoten.Y, endKnoten.Y) + "," + Math.max(startKnoten.Y, endKnoten.Y) + "," 
                                		+ Math.min(startKnoten.Z, endKnoten.Z) + "," + Math.max(startKnoten.Z, endKnoten.Z);
                                if (!spritePlayboard.getStreetList().contains(key)) {
                   
                                    spritePlayboard.addStreet(startKnoten, endKnoten, farbe);
                                }
                            }
                        }
                        // Adds a building to an empty node. If the node already has one of a
                        // different class, it upgrades the building in place. Buildings of the
                        // same class are left untouched.
                        if (z.getKnoten().get(i).getGebaeude() != null) {
                            Gebaeude g = z.getKnoten().get(i).getGebaeude();
                            if (!spritePlayboard.hasBuildingOnNode(i)) {
                                spritePlayboard.addBuilding(i, g);
                            } else {
                                if (!g.getClass().getName().equals(spritePlayboard.getBuildingOnNode(i).getClass().getName())) {
                                    // Gebäude hat sich geändert, z.B. Siedlung zur Stadt ausgebaut
                                    spritePlayboard.upgradeBuilding(i, g);
                                }
                            }
                        }

                    }

                    // Status des Spielers
                    labelBauenStrasseAnzahl.setText(String.valueOf(player.getInfrastruktur()[0]));
                    labelBauenSiedlungAnzahl.setText(String.valueOf(player.getInfrastruktur()[1]));
                    labelBauenStadtAnzahl.setText(String.valueOf(player.getInfrastruktur()[2]));
                    labelBauenEntwicklungAnzahl.setText(String.valueOf(z.getRundenStatus()[10]));
                    // Resource indexes 0 to 4 follow the same order as the sprites set up in
                    // createSprites.
                    int[] rstKarten = player.getRohstoffKarten();
                    labelRohstoffSchafAnzahl.setText(String.valueOf(rstKarten[0]));
                    labelRohstoffGetreideAnzahl.setText(String.valueOf(rstKarten[1]));
                    labelRohstoffHolzAnzahl.setText(String.valueOf(rstKarten[2]));
                    labelRohstoffLehmAnzahl.setText(String.valueOf(rstKarten[3]));
                    labelRohstoffErzAnzahl.setText(String.valueOf(rstKarten[4]));

                    // tooltips der Rohstoffe
                    spriteRohstoffSchaf.setToolTip(controller.getResourceController()
                            .getResourceString("tooltip.rohstoff.schaf").replace("[int]", labelRohstoffSchafAnzahl.getText()));
                    spriteRohstoffGetreide.setToolTip(controller.getResourceController()
                            .getResourceString("tooltip.rohstoff.getreide").replace("[int]",
                                    labelRohstoffGetreideAnzahl.getText()));
                    spriteRohstoffHolz
                            .setToolTip(controller.getResourceController().getResourceString("tooltip.rohstoff.holz")
                                    .replace("[int]", labelRohstoffHolzAnzahl.getText()));
                    spriteRohstoffLehm
                            .setToolTip(controller.getResourceController().getResourceString("tooltip.rohstoff.lehm")
                                    .replace("[int]", labelRohstoffLehmAnzahl.getText()));
                    spriteRohstoffErz
                            .setToolTip(controller.getResourceController().getResourceString("tooltip.rohstoff.erz")
                                    .replace("[int]", labelRohstoffErzAnzahl.getText()));

                    // Entwicklungskarten
                    if (player.getEntwicklungskarten().size() < alEntwicklungSprites.size()) {
                        // Weniger Karten als angezeigt: alle Sprites neu aufbauen
                        Iterator<Sprite> iter = alEntwicklungSprites.iterator();
                        // With fewer cards than sprites, all card sprites are removed and rebuilt
                        // from the player's list in order. This avoids matching which card left
                        // the hand.
                        while (iter.hasNext()) {
                            removeSprite(iter.next());
                        }
                        alEntwicklungSprites.clear();
                        // New card sprites start hidden at the card slot position and size. Only
                        // the selected one is shown below.
                        for (int i = 0; i < player.getEntwicklungskarten().size(); i++) {
                            Sprite newSprite = new Sprite(mapEntwicklungskarten.get(player.getEntwicklungskarten()
                                    .get(i).getClass().getSimpleName()));
                            newSprite.setName(player.getEntwicklungskarten().get(i).getClass().getSimpleName());
                            newSprite.setRelativeLocation(0, 0, buttonKartenNutzen);
                            newSprite.setSize(70, 100);
                            newSprite.setVisible(false);
                            addSprite(newSprite);
                            alEntwicklungSprites.add(newSprite);
                        }
                        // Welche Karte muss nach oben rücken?
                        if (iSelectedEntwicklungskarte >= alEntwicklungSprites.size()) {
                            // The selection is clamped to the last remaining card. For example,
                            // with index 2 selected and 2 cards left it becomes 1, and with no
                            // cards left it becomes -1, which shows the empty slot again.
                            iSelectedEntwicklungskarte = alEntwicklungSprites.size() - 1;
                        }
                        // Welche Karte muss angezeigt werden?
                        if (iSelectedEntwicklungskarte >= 0) {
                            buttonKartenNutzen.setVisible(false);
                            alEntwicklungSprites.get(iSelectedEntwicklungskarte).setVisible(true);
                        } else {
                            buttonKartenNutzen.setVisible(true);
                        }
                        // Refreshes the counter, for example "2 / 3" for index 1 of 3 cards, and
                        // centres it again under the down button.
                        labelKarten.setText(String.valueOf((iSelectedEntwicklungskarte + 1)) + " / "
                                + String.valueOf(alEntwicklungSprites.size()));
                        labelKarten.setRelativeLocation((buttonKartenDown.getWidth() - labelKarten.getWidth()) / 2, 50,
                                buttonKartenDown);
                    } else if (player.getEntwicklungskarten().size() != alEntwicklungSprites.size()) {
                        // With more cards than sprites, the two lists are matched by position. A
                        // sprite with the matching name is kept, a mismatched one is replaced by a
                        // new sprite at the same index, and cards past the end of the sprite list
                        // get new sprites appended. For example, sprites [Ritter, Monopol] and
                        // cards [Ritter, Erfindung, Ritter] keep index 0, replace index 1 and
                        // append index 2.
                        int iCards = 0;
                        for (iCards = 0; iCards < player.getEntwicklungskarten().size(); iCards++) {
                            if (alEntwicklungSprites.size() > iCards) {
                                if (alEntwicklungSprites.get(iCards).getName().equalsIgnoreCase(
                                        player.getEntwicklungskarten().get(iCards).getClass().getSimpleName())) {
                                    continue;
                                } else {
                                    removeSprite(alEntwicklungSprites.get(iCards));
                                    alEntwicklungSprites.remove(iCards);
                                    Sprite newSprite = new Sprite(mapEntwicklungskarten.get(player
                                            .getEntwicklungskarten().get(iCards).getClass().getSimpleName()));
                                    newSprite.setName(player.getEntwicklungskarten().get(iCards).getClass()
                                            .getSimpleName());
                                    newSprite.setRelativeLocation(0, 0, buttonKartenNutzen);
                                    newSprite.setSize(70, 100);
                                    newSprite.setVisible(false);
                                    addSprite(newSprite);
                                    alEntwicklungSprites.add(iCards, newSprite);
                                }
                            } else {
                                Sprite newSprite = new Sprite(mapEntwicklungskarten.get(player.getEntwicklungskarten()
                                        .get(iCards).getClass().getSimpleName()));
                                newSprite.setName(player.getEntwicklungskarten().get(iCards).getClass().getSimpleName());
                                newSprite.setRelativeLocation(0, 0, buttonKartenNutzen);
                                newSprite.setSize(70, 100);
                                newSprite.setVisible(false);
                                addSprite(newSprite);
                                alEntwicklungSprites.add(newSprite);
                            }
                        }
                        for (int iSprite = iCards; iSprite < alEntwicklungSprites.size(); iSprite++) {
                            removeSprite(alEntwicklungSprites.get(iSprite));
                            alEntwicklungSprites.remove(iSprite);
                        }

                        // The first card is selected automatically when none is selected and at
                        // least one sprite exists.
                        if (alEntwicklungSprites.size() >= 1 && iSelectedEntwicklungskarte == -1) {
                            iSelectedEntwicklungskarte = 0;
                            alEntwicklungSprites.get(iSelectedEntwicklungskarte).setVisible(true);
                        }

                        // Exactly the selected sprite is shown and the empty slot button is
                        // hidden. With no selection, the slot button is shown instead.
                        if (iSelectedEntwicklungskarte != -1) {
                            buttonKartenNutzen.setVisible(false);
                            for (int i = 0; i < alEntwicklungSprites.size(); i++) {
                                if (i == iSelectedEntwicklungskarte) {
                                    alEntwicklungSprites.get(i).setVisible(true);
                                } else {
                                    alEntwicklungSprites.get(i).setVisible(false);
                                }
                            }
                        } else {
                            buttonKartenNutzen.setVisible(true);
                        }

                        labelKarten.setText(String.valueOf((iSelectedEntwicklungskarte + 1)) + " / "
                                + String.valueOf(alEntwicklungSprites.size()));
                        labelKarten.setRelativeLocation((buttonKartenDown.getWidth() - labelKarten.getWidth()) / 2, 50,
                                buttonKartenDown);
                    }

                    // Siegpunkte aktualisieren
                    String strPunkte = String.valueOf(controller.getNetworkClient().getZustand().getSpieler().get(
                            playerIndex).getSiegpunkte());
                    // The star sound plays only when this client's victory point text changes. The
                    // label starts with the value from createSprites, so a first update with the
                    // same value stays silent.
                    if (!labelPunkte.getText().equals(strPunkte)) {
						controller.getAudioController().startPlayer(AudioController.star);
                        labelPunkte.setText(strPunkte);
                        labelPunkte.setToolTip(controller.getResourceController()
                                .getResourceString("tooltip.siegpunkte.erreicht").replace("[int]", labelPunkte.getText()));
                        labelPunkte.setRelativeLocation(spriteKartenPunkte.getWidth() / 2 - labelPunkte.getWidth() / 2
                                - 5, spriteKartenPunkte.getHeight() / 2 - labelPunkte.getHeight() / 2, spriteKartenPunkte);
                    }

                    // Punkte zum Gewinnen aktualisieren
                    strPunkte = String.valueOf(controller.getNetworkClient().getZustand().getRundenStatus()[11]);
                    // The target label is repositioned only when its text changes.
                    if (!labelHoechstePunkte.getText().equals(strPunkte)) {
                        labelHoechstePunkte.setText(strPunkte);
                        labelHoechstePunkte.setRelativeLocation(spriteKartenPunkte.getWidth() / 2
                                - labelPunkte.getWidth() / 2 + 10, spriteKartenPunkte.getHeight() / 2
                                - labelPunkte.getHeight() / 2 + 15, spriteKartenPunkte);
                    }

                    // Spielerkarte aktualisieren
                    for (int i = 0; i < alPlayerContainer.size(); i++) {
                        alPlayerContainer.get(i).spPunkteAnzahl.setText(String.valueOf(z.getSpieler().get(i)
                                .getSichtbareSiegpunkte()));
                        alPlayerContainer.get(i).spPunkte.setToolTip(controller.getResourceController()
                                .getResourceString("tooltip.status.siegpunkte").replace("[int]",
                                        String.valueOf(z.getSpieler().get(i).getSichtbareSiegpunkte())));
                        alPlayerContainer.get(i).spRitterAnzahl.setText(String.valueOf(z.getSpieler().get(i)
                                .getRitterpunkte()));
                        if (z.getSpieler().get(i).isHatGroessteRittermacht()) {
                            alPlayerContainer.get(i).spRitter.setVisible(true);
                        } else {
                            alPlayerContainer.get(i).spRitter.setVisible(false);
                        }
                        alPlayerContainer.get(i).spStrasseAnzahl.setText(String.valueOf(z.getSpieler().get(i)
                                .getMax_strassenlaenge()));
                        if (z.getSpieler().get(i).isHatLaengsteStrasse()) {
                            alPlayerContainer.get(i).spStrasse.setVisible(true);
                        } else {
                            alPlayerContainer.get(i).spStrasse.setVisible(false);
                        }
                        int rstkAnzahl = 0;
                        int[] rstKartenAll = z.getSpieler().get(i).getRohstoffKarten();
                        for (int j = 0; j < rstKartenAll.length; j++) {
                            rstkAnzahl += rstKartenAll[j];
                        }
                        alPlayerContainer.get(i).spRohstoffKartenAnzahl.setText(String.valueOf(rstkAnzahl));
                        alPlayerContainer.get(i).spRohstoffKarten.setToolTip(controller.getResourceController()
                                .getResourceString("tooltip.status.rohstoffe").replace("[int]", String.valueOf(rstkAnzahl)));
                        alPlayerContainer.get(i).spEntwicklungsKartenAnzahl.setText(String.valueOf(z.getSpieler().get(i)
                                .getEntwicklungskarten().size()));
                        alPlayerContainer.get(i).spEntwicklungsKarten.setToolTip(controller
                                .getResourceController().getResourceString("tooltip.status.entwicklungskarten").replace(
                                        "[int]", String.valueOf(z.getSpieler().get(i).getEntwicklungskarten().size())));
                    }

                    // Handelsangebot erhalten?
                    if (z.hasHandelAngebot()) {
                        int[] zuBekommen = z.getHandelAngebotGeben();
                        int[] zuHergeben = z.getHandelAngebotAnnehmen();
                        int iHandelPartner = z.getHandelAngebotPartner();
                        z.clearHandelAngebot();
                        try {
                            TradeDialog dlg = new TradeDialog(controller, player.getRohstoffKarten().clone(),
                                    zuBekommen, zuHergeben, iHandelPartner, this.getClass().getMethod("sendTradeAccept",
                                            new Class[] { Integer.TYPE }), this);
                            view.showDialog(dlg);
                        } catch (Exception ex) {
                            logger.warning("GameState.update: " + ex.toString());
                        }
                    }

                    // Abzugebende Rohstoffe wählen
                    if (z.getWaehleAbzugebenRohstoff() != 0) {
                        buildnumber = z.getWaehleAbzugebenRohstoff();
                        z.setWaehleAbzugebenRohstoff(0);
                        try {
                            SelectResourcesDialog dlg = new SelectResourcesDialog(controller, player.getRohstoffKarten()
                                    .clone(), 0, buildnumber, this.getClass().getMethod("sendSelectResourcesGive",
                                    new Class[] { int[].class }), this);
                            view.showDialog(dlg);
                        } catch (Exception ex) {
                            logger.warning("GameState.checkForPlayersTurn: " + ex.toString());
                        }
                    }
                }
            }
            // When more than one message is new, the batch from getLatestMessages() is appended in
            // list order. Otherwise the single latest message is appended.
            if (controller.getNetworkClient().hasMessage()) {
                if (controller.getNetworkClient().countNewMessages() > 1) {
                    ArrayList<String> listMessages = controller.getNetworkClient().getLatestMessages();
                    for (int i = 0; i < listMessages.size(); i++) {
                        taChat.addMessage(listMessages.get(i));
                    }
                } else {
                    taChat.addMessage(controller.getNetworkClient().getLatestMessage());
                }
            }
        } else {
            gameOver();
        }
        logger.exiting(this.getClass().getName(), "update");
    }

    /**
     * No animations are built. It only marks them as created.
     */
    public void createAnimations() {
        logger.entering(this.getClass().getName(), "createAnimations");

        animationsCreated = true;
        logger.exiting(this.getClass().getName(), "createAnimations");
    }

    /**
     * Disables only the trade and build buttons. The next-player button is handled separately.
     */
    public void disableBuildButtons() {
        logger.entering(this.getClass().getName(), "disableBuildButtons");
        buttonHandeln.disable();
        buttonBauenStrasse.disable();
        buttonBauenSiedlung.disable();
        buttonBauenStadt.disable();
        buttonBauenEntwicklung.disable();
        logger.exiting(this.getClass().getName(), "disableBuildButtons");
    }

    /**
     * Hides both street markers before switching the cursor. A caller that needs the start marker
     * visible must show it again after calling this, as performHitAction does. Passing null is
     * used to reset the cursor.
     */
    private void setCursor(Cursor cursor) {
        logger.entering(this.getClass().getName(), "setCursor", cursor);
        spriteStreetStart.setVisible(false);
        spriteStreetEnd.setVisible(false);
        view.setCursor(cursor);
        logger.exiting(this.getClass().getName(), "setCursor");
    }

    /**
     * Enter opens a text input dialog titled "Chat" whose confirmation calls sendChatMessage. A
     * reflection failure here is ignored without logging.
     */
    @Override
    public void performKeyEvent(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            try {
                Dialog.showTextInputDialog(view, "Chat", "", this.getClass().getMethod("sendChatMessage",
                        new Class[] { String.class }), null, this);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Dispatches a hit on a sprite by its action command. The cursor is reset first. Board clicks
     * are interpreted by the active mode, in the priority street, settlement, city, then robber.
     * Other commands trigger their button's action. At the end the cursor of any mode still active
     * is restored, so a board click that missed a node keeps the mode and its cursor.
     */
    @Override
    public void performHitAction(Sprite sprite) {
        logger.entering(this.getClass().getName(), "performHitAction", sprite);

        setCursor(null);

        if ("action.playboard".equalsIgnoreCase(sprite.getActionCommand())) {
            if (isActionBuildStreet()) {

                // getNodeNr() returns a negative value when the click was not on a node. In that
                // case nothing changes and the mode stays active.
                int iK = spritePlayboard.getNodeNr();
                if (iK >= 0) {
                    Knoten k = controller.getNetworkClient().getZustand().getKnoten().get(iK);
                    // First click of a street: stores the start node and pins the marker at the
                    // node's screen position minus the cursor hotspot. For example, node at (400,
                    // 300) with hotspot (8, 30) places the marker at (392, 270).
                    if (streetStart == null) {
                        streetStart = k;

                        Point p = spritePlayboard.getNodeScreenPosition(iK);
                        p.x -= hotspotStreetStart.x;
                        p.y -= hotspotStreetStart.y;
                        spriteStreetStart.setLocation(p.x, p.y);
                        setCursor(cursorStreetEnd);
                        spriteStreetStart.setVisible(true);

                    } else {
                        // Second click: the mode, start node and buildnumber are cleared before
                        // sending, so a new snapshot arriving afterwards starts from a clean
                        // state.
                        setActionBuildStreet(false);
                        Knoten kStart = streetStart;
                        streetStart = null;
                        int nr = buildnumber;
                        buildnumber = 0;

                        controller.getNetworkClient().sendBaueStrasse(kStart, k, nr);
                    }
                }

            } else if (isActionBuildHouse()) {
                // Settlement and city placement need a single node click. The pending number is
                // sent and the mode is cleared.
                int iK = spritePlayboard.getNodeNr();

                if (iK >= 0) {
                    Knoten k = controller.getNetworkClient().getZustand().getKnoten().get(iK);
                    int nr = buildnumber;
                    buildnumber = 0;
                    setActionBuildHouse(false);
                    controller.getNetworkClient().sendBaueSiedlung(k, nr);
                }
            } else if (isActionBuildCity()) {
                int iK = spritePlayboard.getNodeNr();

                if (iK >= 0) {

                    Knoten k = controller.getNetworkClient().getZustand().getKnoten().get(iK);
                    int nr = buildnumber;
                    buildnumber = 0;
                    setActionBuildCity(false);
                    controller.getNetworkClient().sendBaueStadt(k, nr);
                }
            } else if (isActionMoveRobber()) {
                // getFieldNr() gives an index into landschaften, with negative values for clicks
                // outside any field.
                int iL = spritePlayboard.getFieldNr();
                if (iL >= 0) {
                    Landschaft l = landschaften.get(iL);
                    setActionMoveRobber(false);
                    controller.getNetworkClient().sendVersetzeRaeuber(l);
                }
            }
        } else if (sprite.getActionCommand().contains("action.naechsterSpieler")) {
            // The match uses contains rather than an exact comparison. The end of the turn is sent
            // only when this client holds it.
            if (isPlayersTurn) {
                controller.getNetworkClient().sendNeachsterSpieler();
            }
        } else if ("action.quitGame".equalsIgnoreCase(sprite.getActionCommand())) {
            // A yes answer calls gameOver() through reflection. No method is passed for a no
            // answer.
            try {
                Dialog.showYesNoDialog(view, controller.getResourceController()
                        .getResourceString("message.question.quit"), this.getClass().getMethod("gameOver"), null, this);
            } catch (Exception ex) {
                logger.warning("GameState.performHitAction: " + ex.toString());
            }
        } else if ("action.handeln".equalsIgnoreCase(sprite.getActionCommand())) {
            // The trade dialog opens only while no build or robber mode is active. It receives a
            // copy of the resources and answers through sendTradeOffer(int[], int[], int).
            if (!isActionBuildCity() && !isActionBuildHouse() && !isActionBuildStreet() && !isActionMoveRobber()) {
                try {
                    TradeDialog dlg = new TradeDialog(controller, player.getRohstoffKarten().clone(), this
                            .getClass().getMethod("sendTradeOffer",
                                    new Class[] { int[].class, int[].class, Integer.TYPE }), this);
                    view.showDialog(dlg);
                } catch (Exception ex) {
                    logger.warning("GameState.performHitAction: " + ex.toString());
                }
            }
        } else if ("action.costs".equalsIgnoreCase(sprite.getActionCommand())) {
            // The cost overview dialog has no callback.
            CostsDialog dlg = new CostsDialog(controller);
            view.showDialog(dlg);
        } else if ("action.baueStrasse".equalsIgnoreCase(sprite.getActionCommand())) {
            // Builds started by the buttons use 0 as their number, unlike server requests, which
            // carry the number from the Zustand.
            isActionBuildStreet = true;
            buildnumber = 0;
            setCursor(cursorStreetStart);
        } else if ("action.baueSiedlung".equalsIgnoreCase(sprite.getActionCommand())) {
            setActionBuildHouse(true);
            buildnumber = 0;
            setCursor(cursorHouse);
        } else if ("action.baueStadt".equalsIgnoreCase(sprite.getActionCommand())) {
            isActionBuildCity = true;
            buildnumber = 0;
            setCursor(cursorCity);
        } else if ("action.baueEntwicklung".equalsIgnoreCase(sprite.getActionCommand())) {
            // Buying a development card needs no board click, so the request is sent at once.
            controller.getNetworkClient().sendBaueEntwicklung();
        } else if ("action.kartenUp".equalsIgnoreCase(sprite.getActionCommand())) {
            // Browsing up moves the selection one card higher within 0 to size - 1. For example,
            // with 3 cards and index 1 it becomes 2 and the counter reads "3 / 3". A single card
            // forces index 0 and no cards give -1.
            if (alEntwicklungSprites.size() > 1) {
                if (iSelectedEntwicklungskarte < alEntwicklungSprites.size() - 1) {
                    alEntwicklungSprites.get(iSelectedEntwicklungskarte).setVisible(false);
                    iSelectedEntwicklungskarte++;
                    alEntwicklungSprites.get(iSelectedEntwicklungskarte).setVisible(true);
                }
            } else if (alEntwicklungSprites.size() == 1) {
                iSelectedEntwicklungskarte = 0;
            } else {
                iSelectedEntwicklungskarte = -1;
            }
            labelKarten.setText(String.valueOf((iSelectedEntwicklungskarte + 1)) + " / "
                    + String.valueOf(alEntwicklungSprites.size()));
            labelKarten.setRelativeLocation((buttonKartenDown.getWidth() - labelKarten.getWidth()) / 2, 50,
                    buttonKartenDown);
        } else if ("action.kartenDown".equalsIgnoreCase(sprite.getActionCommand())) {
            // Browsing down moves the selection one card lower, never below 0, with the same
            // handling of one card or none as browsing up.
            if (alEntwicklungSprites.size() > 1) {
                if (iSelectedEntwicklungskarte > 0) {
                    alEntwicklungSprites.get(iSelectedEntwicklungskarte).setVisible(false);
                    iSelectedEntwicklungskarte--;
                    alEntwicklungSprites.get(iSelectedEntwicklungskarte).setVisible(true);
                }
            } else if (alEntwicklungSprites.size() == 1) {
                iSelectedEntwicklungskarte = 0;
            } else {
                iSelectedEntwicklungskarte = -1;
            }
            labelKarten.setText(String.valueOf((iSelectedEntwicklungskarte + 1)) + " / "
                    + String.valueOf(alEntwicklungSprites.size()));
            labelKarten.setRelativeLocation((buttonKartenDown.getWidth() - labelKarten.getWidth()) / 2, 50,
                    buttonKartenDown);
        } else if ("action.kartenNutzen".equalsIgnoreCase(sprite.getActionCommand())) {
            // Needs a selected card and at least one card in the hand. The dialog gets the turn
            // flag, getRundenStatus()[4] and the selected card, and answers through sendUseCard.
            if (iSelectedEntwicklungskarte != -1 && player.getEntwicklungskarten().size() >= 1) {
                try {
                    SelectCardDialog dlg = new SelectCardDialog(controller, isPlayersTurn,
                            controller.getNetworkClient().getZustand().getRundenStatus()[4], player
                                    .getEntwicklungskarten().get(iSelectedEntwicklungskarte), this.getClass()
                                    .getMethod("sendUseCard"), this);
                    view.showDialog(dlg);
                } catch (Exception ex) {
                    logger.warning("GameState.performHitAction: " + ex.toString());
                }
            }
            labelKarten.setText(String.valueOf((iSelectedEntwicklungskarte + 1)) + " / "
                    + String.valueOf(alEntwicklungSprites.size()));
            labelKarten.setRelativeLocation((buttonKartenDown.getWidth() - labelKarten.getWidth()) / 2, 50,
                    buttonKartenDown);
        } else if ("action.plus".equalsIgnoreCase(sprite.getActionCommand())) {
            // Zooming is delegated to the playboard.
            spritePlayboard.zoomIn();
        } else if ("action.minus".equalsIgnoreCase(sprite.getActionCommand())) {
            spritePlayboard.zoomOut();
        } else if ("action.up".equalsIgnoreCase(sprite.getActionCommand())) {
            // Each arrow shifts the board hotspot by 25 px. A pinned street start marker is moved
            // 25 px relative to its own current location so it stays on the shifted board.
            Point p = spritePlayboard.getHotspot();
            p.y += 25;
            spritePlayboard.setHotspot(p);
            if (spriteStreetStart.isVisible()) {
                spriteStreetStart.setRelativeLocation(0, -25, spriteStreetStart);
            }
        } else if ("action.down".equalsIgnoreCase(sprite.getActionCommand())) {
            Point p = spritePlayboard.getHotspot();
            p.y -= 25;
            spritePlayboard.setHotspot(p);
            if (spriteStreetStart.isVisible()) {
                spriteStreetStart.setRelativeLocation(0, 25, spriteStreetStart);
            }
        } else if ("action.left".equalsIgnoreCase(sprite.getActionCommand())) {
            Point p = spritePlayboard.getHotspot();
            p.x += 25;
            spritePlayboard.setHotspot(p);
            if (spriteStreetStart.isVisible()) {
                spriteStreetStart.setRelativeLocation(-25, 0, spriteStreetStart);
            }
        } else if ("action.right".equalsIgnoreCase(sprite.getActionCommand())) {
            Point p = spritePlayboard.getHotspot();
            p.x -= 25;
            spritePlayboard.setHotspot(p);

            if (spriteStreetStart.isVisible()) {
                spriteStreetStart.setRelativeLocation(25, 0, spriteStreetStart);
            }
        } else {

            // Commands without a branch are only logged.
            logger.warning("GameState: unhandled ActionCommang (" + sprite.getActionCommand() + ")");
        }
        // Restores the cursor of any mode still active after the reset at the top. During a street
        // placement with a chosen start, the end cursor is shown and the start marker made visible
        // again.
        if (isActionBuildStreet) {
            if (streetStart == null) {
                setCursor(cursorStreetStart);
            } else {
                setCursor(cursorStreetEnd);
                spriteStreetStart.setVisible(true);
            }
        } else if (isActionBuildHouse()) {
            setCursor(cursorHouse);
        } else if (isActionBuildCity) {
            setCursor(cursorCity);
        } else if (isActionMoveRobber) {
            setCursor(cursorRobber);
        }

        logger.exiting(this.getClass().getName(), "performHitAction");
    }

    /**
     * Disconnects from the server, silently ignoring a NullPointerException and logging any other
     * exception, then always returns to the main menu.
     */
    public void gameOver() {
        logger.entering(this.getClass().getName(), "gameOver");
        try {
            controller.disconnectFromServer();
        } catch (NullPointerException e) {
        } catch (Exception ex) {
            logger.warning("GameState.gameOver: " + ex.toString());
        }
        goToMainMenu();
        logger.exiting(this.getClass().getName(), "gameOver");
    }

    /**
     * Resets the cursor, removes every open dialog, switches the controller to the main menu state
     * and starts the menu background sound.
     */
    public void goToMainMenu() {
        logger.entering(this.getClass().getName(), "goToMainMenu");
        setCursor(null);
        view.removeDialogs();
        controller.changeToMainMenuState();
        controller.getAudioController().startBackgroundPlayer(AudioController.back);
        logger.exiting(this.getClass().getName(), "goToMainMenu");
    }

    /**
     * Sends the index of the selected card, not the card itself, so the server's card list is
     * expected to be in the same order as this client's list.
     */
    public void sendUseCard() {
        logger.entering(this.getClass().getName(), "sendUseCard");
        if (isPlayersTurn) {
            controller.getNetworkClient().sendSpieleEntwicklungskarte(iSelectedEntwicklungskarte);
        }
        logger.exiting(this.getClass().getName(), "sendUseCard");

    }

    /**
     * Completes a trade with the seat chosen in the trade-partner dialog, only while this client
     * holds the turn.
     */
    public void sendTradeCommit(int iPlayer) {
        logger.entering(this.getClass().getName(), "sendTradeCommit", iPlayer);
        if (isPlayersTurn) {
            controller.getNetworkClient().sendHandelAbschliessen(iPlayer);
        }
        logger.exiting(this.getClass().getName(), "sendTradeCommit");

    }

    /**
     * An iPlayer of -1 sends the offer without a named partner and clears the waiting flag. Any
     * other value sets the flag and shows a waiting dialog until the server responds.
     */
    public void sendTradeOffer(int[] arrayResourceOffer, int[] arrayResourceWant, int iPlayer) {
        logger.entering(this.getClass().getName(), "sendTradeOffer", new Object[] { arrayResourceOffer,
                arrayResourceWant, iPlayer });
        if (isPlayersTurn) {
            if (iPlayer != -1) {
                isWaitingForPlayerTrade = true;
                Dialog.showWaitingDialog(view, controller.getResourceController().getResourceString(
                        "gui.dialog.waiting.message"));
            } else {
                isWaitingForPlayerTrade = false;
            }
            controller.getNetworkClient().sendHandelAngebot(arrayResourceOffer, arrayResourceWant, iPlayer);
        }
        logger.exiting(this.getClass().getName(), "sendTradeOffer");
    }

    /**
     * Ignores messages that are empty or contain only spaces. For example, "   " becomes an empty
     * string after removing spaces and is not sent. Other messages are sent prefixed with this
     * player's name and ": ".
     */
    public void sendChatMessage(String msg) {
        logger.entering(this.getClass().getName(), "sendChatMessage", msg);
        if (!msg.isEmpty() && msg.replace(" ", "").length() > 0) {
            controller.getNetworkClient().sendMessage(player.getName() + ": " + msg);
        }
        logger.exiting(this.getClass().getName(), "sendChatMessage");
    }

    /**
     * Sends the answer from the trade-offer dialog. There is no turn check, because offers arrive
     * while another player holds the turn.
     */
    public void sendTradeAccept(int iAccept) {
        logger.entering(this.getClass().getName(), "sendTradeAccept", iAccept);
        controller.getNetworkClient().sendHandelAnnehmen(iAccept);
        logger.exiting(this.getClass().getName(), "sendTradeAccept");
    }

    /**
     * Sends the resources chosen for discarding together with the pending number, then resets it.
     * There is no turn check, matching the discard dialog opened in update().
     */
    public void sendSelectResourcesGive(int[] resources) {
        logger.entering(this.getClass().getName(), "sendSelectResourcesGive", resources);

        int nr = buildnumber;
        buildnumber = 0;
        controller.getNetworkClient().sendWaehleAbzugebenRohstoff(resources, nr);

        logger.exiting(this.getClass().getName(), "sendSelectResourcesGive");
    }

    /**
     * Sends the resources picked in the selection dialog with the pending number, only while this
     * client holds the turn.
     */
    public void sendSelectResourcesGet(int[] resources) {
        logger.entering(this.getClass().getName(), "sendSelectResourcesGet", resources);
        if (isPlayersTurn) {
            int nr = buildnumber;
            buildnumber = 0;
            controller.getNetworkClient().sendWaehleRohstoff(resources, nr);
        }
        logger.exiting(this.getClass().getName(), "sendSelectResourcesGet");
    }

    /**
     * Turns the chosen resource index into a one-hot array of 5. For example, index 2 gives
     * [0,0,1,0,0]. An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public void sendSelectMonopol(int index) {
        logger.entering(this.getClass().getName(), "sendSelectMonopol", index);
        if (isPlayersTurn) {
            int nr = buildnumber;
            buildnumber = 0;
            int[] rst = new int[5];
            rst[index] = 1;
            controller.getNetworkClient().sendWaehleMonopol(rst, nr);
        }
        logger.exiting(this.getClass().getName(), "sendSelectMonopol");
    }

    /**
     * Sends the chosen seat index with the pending number, only while this client holds the turn.
     */
    public void sendSelectPlayer(int index) {
        logger.entering(this.getClass().getName(), "sendSelectPlayer", index);
        if (isPlayersTurn) {
            int nr = buildnumber;
            buildnumber = 0;
            controller.getNetworkClient().sendWaehleSpieler(index, nr);
        }
        logger.exiting(this.getClass().getName(), "sendSelectPlayer");
    }

    // anzeige der aktuellen Entwicklungskarten
    public void ZeigeEntwicklungsKarten() {
        // Loads one image per card in hand and inserts it at position i of alEntwicklungImages,
        // shifting any entries already there.
        for (int i = 0; i < player.getEntwicklungskarten().size(); i++) {
            BufferedImage img = controller.getResourceController().getResourceBufferedImage(
                    player.getEntwicklungskarten().get(i).getImage());
            alEntwicklungImages.add(i, img);
        }
    }

    /**
     * Groups the status sprites and labels of one player's panel. createSprites builds one per
     * player in playerList order, and update() uses the same index for both lists.
     */
    private class PlayerContainer {
        /**
         * Red frame sprite, visible only on the panel of the player holding the turn.
         */
        public Sprite spSpielerAmZug = null;
        public Container container = null;
        public Sprite spIcon = null;
        /**
         * Punktekarte
         */
        public Sprite spPunkte = null;
        /**
         * Ritterkarte
         */
        public Sprite spRitter = null;
        /**
         * Ritterkarte durchgestrichen
         */
        public Sprite spRitterNot = null;
        /**
         * StraßenKarte
         */
        public Sprite spStrasse = null;
        /**
         * Straßenkarte durchgestrichen
         */
        public Sprite spStrasseNot = null;
        /**
         * Rohstoffkarten
         */
        public Sprite spRohstoffKarten = null;
        /**
         * Development card icon, with a tooltip showing the size of that player's card list.
         */
        public Sprite spEntwicklungsKarten = null;
        /**
         * Count labels written by update(): visible victory points, knight points, longest road
         * length, total resource cards and number of development cards.
         */
        public Label spPunkteAnzahl = null;
        public Label spRitterAnzahl = null;
        public Label spStrasseAnzahl = null;
        public Label spRohstoffKartenAnzahl = null;
        public Label spEntwicklungsKartenAnzahl = null;

        /**
         * All fields are assigned by createSprites after construction.
         */
        public PlayerContainer() {
            logger.entering(this.getClass().getName(), "PlayerContainer");
            logger.exiting(this.getClass().getName(), "PlayerContainer");
        }
    }
}
