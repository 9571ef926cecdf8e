/*
 * Runs the lobby screen shown before a match: it builds the player seats, the match-option
 * drop-down boxes and a server info panel, and keeps them in step with the shared state held by
 * the network client. Player index 0 acts as the game leader. Only that client gets a start button
 * and clickable option boxes, and each option it changes is stored in a field and sent to the
 * server at once. On each update call the state polls the client, rebuilds the seats and mirrors
 * the server's options when new data arrives, and switches to the game state once that state holds
 * board nodes. Cancelling, a server disconnect or a missing client leads back to the main menu.
 */
package ixtaTra.state;

import brileLin.Tuple;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.logic.Zustand;
import ixtaTra.model.Spieler;
import ixtaTra.view.Button;
import ixtaTra.view.Container;
import ixtaTra.view.Dialog;
import ixtaTra.view.DropDownBox;
import ixtaTra.view.Label;
import ixtaTra.view.Sprite;

/**
 * Implementierung des Lobbystates des Spiels
 *
 */
public class LobbyState extends State {

	/**
	 * Background image, stretched to the full state size in createSprites.
	 */
	private BufferedImage imgBackground;
	private Sprite spriteBackground;

	private Button btnStartGame;
	private Button btnCancelGame;

	/**
	 * Starting needs between minPlayer and maxPlayer players, both inclusive; update enables the
	 * start button on the lower bound alone.
	 */
	private int minPlayer = 2;
	private int maxPlayer = 6;

	/**
	 * Player list and own index are refreshed from the network state on every update with new
	 * data; cPlayer caches the list size and sets how many seat containers exist.
	 */
	private ArrayList<Spieler> playerList = null;
	private int cPlayer = 0;
	/**
	 * Index 0 is the game leader; because indices can shift when players leave, this value can
	 * change between updates.
	 */
	private int playerIndex;
	
	/**
	 * One entry per seat, in the same order as playerList, so position i here describes player i.
	 */
	private ArrayList<PlayerContainer> alPlayerContainer = new ArrayList<PlayerContainer>();
	
	public final String CREATOR = "creator";
	public final String OPEN = "open";
	public final String CLOSED  = "closed";
	public final String CPU  = "cpu";
	public final String PLAYER = "player";
	
	private String serverIP;
	
	private Label labelserverIP;
	
	private Font font;
	
	private DropDownBox<Integer> ddbPoints;
	private Label labelPoints;
	
	private DropDownBox<Boolean> ddbCheats;
	private Label labelAllowCheats;
	
	private DropDownBox<Integer> ddbTurn;
	private Label labelTurnLength;
	
	private DropDownBox<Integer> ddbStreets;
	private Label labelStreets;
	
	private Label labelHouses;
	private DropDownBox<Integer> ddbHouses;
	
	private Label labelCities;
	private DropDownBox<Integer> ddbCities;
	
	private Label labelCards;
	private DropDownBox<Integer> ddbCards;
	
	private Label labelField;
	private DropDownBox<Tuple<Integer, Integer>> ddbField;
	
	/**
	 * The start action sends these fields, not the boxes' current contents, so each default must
	 * match its box's initial selection: 7 x 7 at index 1, 10 points at index 1, no cheats, 90 s
	 * at index 2, 15 streets, 6 houses, 4 cities and 25 cards.
	 */
	private int fieldWidth = 7;
	private int fieldHeight = 7;
	private int points = 10;
	private boolean allowCheats = false;
	private int turnLength = 90;
	private int maxStreets = 15;
	private int maxHouses = 6;
	private int maxCities = 4;
	private int maxCards = 25;
	
	/**
	 * Private innere Klasse für die Container, die einen Spieler darstellen
	 *
	 */
	private class PlayerContainer {
		
		/**
		 * Icon and color box are added as children of container, and only the container is added
		 * as a sprite of the state, so removing it takes the whole seat off screen.
		 */
		public Sprite icon = null;
		public DropDownBox<String> ddbPlayer = null;
		public DropDownBox<Integer> ddbColor = null;
		
		public Container container = null;
		
		private Logger logger = Logger.getLogger(ApplicationController.class.getName());
		
		/**
		 * Standardkonstruktor
		 */
		public PlayerContainer() {
			logger.entering(this.getClass().getName(), "PlayerContainer");
			logger.exiting(this.getClass().getName(), "PlayerContainer");
		}
	} // PlayerContainer
	
	/**
	 * Standardkonstruktor des Klasse.
	 * @param con Instanz des ApplicationControllers
	 */
	public LobbyState(ApplicationController con) {
		super("Lobby", con);
		logger.entering(this.getClass().getName(), "LobbyState", con);
		logger.exiting(this.getClass().getName(), "LobbyState");
	} // LobbyState

	@Override
	public void init() {
		logger.entering(this.getClass().getName(), "init");
		// isInit is raised before any loading, and isFinishedInit only after the first color
		// message has been sent.
		isInit = true;

		imgBackground = controller.getResourceController().getResourceBufferedImage("mainMenu.backgroundImage");
		
		// Falls back to the standard font when no styled font was loaded.
		if(controller.getView().fontStyled != null)
			font = controller.getView().fontStyled;
		else
			font = controller.getView().fontStandard;
		
		// Index and list must be read before createSprites, which uses playerIndex == 0 to decide
		// whether to build the start button and clickable options.
		playerIndex = controller.getNetworkClient().getZustand().getSpielerIndex();
		playerList = controller.getNetworkClient().getZustand().getSpieler();
		cPlayer = playerList.size();
		
		playerList.get(playerIndex);
		
		createSprites();
		
		// The first call builds a container for every player already in the lobby, because
		// alPlayerContainer is still empty; the color message that follows publishes the color
		// chosen in the own seat, which may have been picked automatically.
		updatePlayerContainer();
		
		//Spieler verändert Farbe seines Ddb
		controller.getNetworkClient().sendAendereFarbe(Color.getColor("",alPlayerContainer.get(playerIndex).ddbColor.getValue()));
		
		isFinishedInit = true;
		logger.exiting(this.getClass().getName(), "init");
	} // init
	
	public void createSprites() {
		logger.entering(this.getClass().getName(), "createSprites");
		
		// Hintergrund generieren
		spriteBackground = new Sprite(imgBackground);
		// Stretches the background to the state's full width and height.
		spriteBackground.setSize(width, height);
		addSprite(spriteBackground);
		
		// Button für Abbrechen erzeugen
		btnCancelGame = new Button(controller.getResourceController().getResourceBufferedImage("dialog.btnNavigationOff"), controller.getResourceController().getResourceBufferedImage("dialog.btnNavigationOn"));
		btnCancelGame.setController(controller);
		btnCancelGame.setName("btnCancelGame");
		btnCancelGame.setSize(200, 231);
		// Centered vertically (231 / 2 is 115 in integer math) and shifted 100 px left, so half of
		// the 200 px button lies beyond the left edge; the start button mirrors this at the right
		// edge.
		btnCancelGame.setLocation(0 - 100, height / 2 - 115);
		btnCancelGame.setClickable(true, "action.cancelGame");
		btnCancelGame.setToolTip(controller.getResourceController().getResourceString("tooltip.button.zurueckzumhauptmenu"));
		addSprite(btnCancelGame);
		
		// Only the leader gets a start button; other clients leave btnStartGame null, which update
		// checks before enabling it.
		if(playerIndex == 0){
			// Button für Startspiel erzeugen
			btnStartGame = new Button(controller.getResourceController().getResourceBufferedImage("dialog.btnNavigationOff"), controller.getResourceController().getResourceBufferedImage("dialog.btnNavigationOn"));
			btnStartGame.setController(controller);
			btnStartGame.setName("btnStartGame");
			btnStartGame.setSize(200, 231);
			btnStartGame.setLocation(width - 100, height / 2 - 115);
			btnStartGame.setClickable(true, "action.startGame");
			btnStartGame.setToolTip(controller.getResourceController().getResourceString("tooltip.button.spielstarten"));
			// Starts disabled; update enables it once at least minPlayer players are present.
			btnStartGame.disable();
			addSprite(btnStartGame);
		}
		
		Container containerOptions = new Container(controller, controller.getResourceController().getResourceString("container.title.options"));
		containerOptions.setBackgroundAlpha(0.6f);
		// Two thirds of the width, divided first. For example, width 1280 gives 1280/3 = 426, so
		// 852 px, centered horizontally at y 280.
		containerOptions.setSize(width/3*2, height/2);
		containerOptions.setLocation(width/2-containerOptions.getWidth()/2, 280);
		addSprite(containerOptions);
		
		labelField = new Label(controller.getResourceController().getResourceString("view.lobbyState.playboard"));
		labelField.setFont(font);
		// Rows sit at 1/5 to 4/5 of the container height. The left column puts labels at x 25 and
		// boxes at a quarter width minus 25; the right column puts labels at half width plus 35
		// and boxes at three quarters. In an 852 px container the boxes are 188 px wide, at x 188
		// and x 639.
		labelField.setRelativeLocation(25, containerOptions.getHeight()/5,containerOptions);
		addSprite(labelField);
		
		ddbField = new DropDownBox<Tuple<Integer, Integer>>(controller);
		ddbField.setSize(containerOptions.getWidth()/4 - 25, ddbField.getHeight());
		// Each item pairs a display text with a Tuple whose X is the width and Y the height, read
		// back by action.changeField.
		ddbField.addItem("5 x 7", new Tuple<Integer, Integer>(5, 7));
		ddbField.addItem("7 x 7", new Tuple<Integer, Integer>(7, 7));
		ddbField.addItem("9 x 7", new Tuple<Integer, Integer>(9, 7));
		ddbField.addItem("9 x 9", new Tuple<Integer, Integer>(9, 9));
		ddbField.addItem("11 x 9", new Tuple<Integer, Integer>(11, 9));
		// Index 1 is 7 x 7, matching the fieldWidth and fieldHeight defaults.
		ddbField.setSelectedIndex(1);
		ddbField.setRelativeLocation(containerOptions.getWidth()/4 - 25, containerOptions.getHeight()/5, containerOptions);
		addSprite(ddbField);
		
		labelPoints = new Label(controller.getResourceController().getResourceString("view.lobbyState.points"));
		labelPoints.setFont(font);
		labelPoints.setRelativeLocation(25, containerOptions.getHeight()/5*2,containerOptions);
		addSprite(labelPoints);
		
		ddbPoints = new DropDownBox<Integer>(controller);
		ddbPoints.setSize(containerOptions.getWidth()/4 - 25, ddbPoints.getHeight());
		ddbPoints.addItem("8", 8);
		ddbPoints.addItem("10", 10);
		ddbPoints.addItem("13", 13);
		ddbPoints.addItem("18", 18);
		ddbPoints.addItem("99", 99);
		ddbPoints.setSelectedIndex(1);
		ddbPoints.setRelativeLocation(containerOptions.getWidth()/4 - 25, containerOptions.getHeight()/5*2, containerOptions);
		addSprite(ddbPoints);
		
		labelAllowCheats = new Label(controller.getResourceController().getResourceString("view.lobbyState.cheats"));
		labelAllowCheats.setFont(font);
		labelAllowCheats.setRelativeLocation(25, containerOptions.getHeight()/5*3,containerOptions);
		addSprite(labelAllowCheats);
		
		ddbCheats = new DropDownBox<Boolean>(controller);
		ddbCheats.setSize(containerOptions.getWidth()/4 - 25, ddbCheats.getHeight());
		ddbCheats.addItem("Nein", false);
		ddbCheats.addItem("Ja", true);
		ddbCheats.setSelectedIndex(0);
		ddbCheats.setRelativeLocation(containerOptions.getWidth()/4 - 25, containerOptions.getHeight()/5*3, containerOptions);
		addSprite(ddbCheats);
		
		labelTurnLength = new Label(controller.getResourceController().getResourceString("view.lobbyState.length"));
		labelTurnLength.setFont(font);
		labelTurnLength.setRelativeLocation(25, containerOptions.getHeight()/5*4,containerOptions);
		// The turn length row is hidden, yet its box keeps the 90 s default, which the start
		// action still sends.
		labelTurnLength.setVisible(false);
		addSprite(labelTurnLength);
		
		ddbTurn = new DropDownBox<Integer>(controller);
		ddbTurn.setSize(containerOptions.getWidth()/4 - 25, ddbTurn.getHeight());
		ddbTurn.addItem("30s", 30);
		ddbTurn.addItem("1min", 60);
		ddbTurn.addItem("1min 30s", 90);
		ddbTurn.addItem("2min", 120);
		ddbTurn.addItem("2min 30s", 150);
		ddbTurn.setSelectedIndex(2);
		ddbTurn.setRelativeLocation(containerOptions.getWidth()/4 - 25, containerOptions.getHeight()/5*4, containerOptions);
		ddbTurn.setVisible(false);
		addSprite(ddbTurn);
		
		labelStreets = new Label(controller.getResourceController().getResourceString("view.lobbyState.streets"));
		labelStreets.setFont(font);
		labelStreets.setRelativeLocation(containerOptions.getWidth()/4 * 2 + 35, containerOptions.getHeight()/5,containerOptions);
		addSprite(labelStreets);
		
		ddbStreets = new DropDownBox<Integer>(controller);
		ddbStreets.setSize(containerOptions.getWidth()/4 - 25, ddbStreets.getHeight());
		ddbStreets.addItem("10", 10);
		ddbStreets.addItem("15", 15);
		ddbStreets.addItem("20", 20);
		ddbStreets.addItem("25", 25);
		ddbStreets.addItem("50", 50);
		ddbStreets.addItem("99", 99);
		ddbStreets.setSelectedIndex(1);
		ddbStreets.setRelativeLocation(containerOptions.getWidth()/4 * 3, containerOptions.getHeight()/5, containerOptions);
		addSprite(ddbStreets);
		
		labelHouses = new Label(controller.getResourceController().getResourceString("view.lobbyState.houses"));
		labelHouses.setFont(font);
		labelHouses.setRelativeLocation(containerOptions.getWidth()/4 * 2 + 35, containerOptions.getHeight()/5*2,containerOptions);
		addSprite(labelHouses);
		
		ddbHouses = new DropDownBox<Integer>(controller);
		ddbHouses.setSize(containerOptions.getWidth()/4 - 25, ddbHouses.getHeight());
		ddbHouses.addItem("4", 4);
		ddbHouses.addItem("6", 6);
		ddbHouses.addItem("8", 8);
		ddbHouses.addItem("10", 10);
		ddbHouses.addItem("99", 99);
		ddbHouses.setSelectedIndex(1);
		ddbHouses.setRelativeLocation(containerOptions.getWidth()/4 * 3, containerOptions.getHeight()/5*2, containerOptions);
		addSprite(ddbHouses);
		
		labelCities = new Label(controller.getResourceController().getResourceString("view.lobbyState.citys"));
		labelCities.setFont(font);
		labelCities.setRelativeLocation(containerOptions.getWidth()/4 * 2 + 35, containerOptions.getHeight()/5*3,containerOptions);
		addSprite(labelCities);
		
		ddbCities = new DropDownBox<Integer>(controller);
		ddbCities.setSize(containerOptions.getWidth()/4 - 25, ddbCities.getHeight());
		ddbCities.addItem("3", 3);
		ddbCities.addItem("4", 4);
		ddbCities.addItem("6", 6);
		ddbCities.addItem("8", 8);
		ddbCities.addItem("10", 10);
		ddbCities.addItem("99", 99);
		ddbCities.setSelectedIndex(1);
		ddbCities.setRelativeLocation(containerOptions.getWidth()/4 * 3, containerOptions.getHeight()/5*3, containerOptions);
		addSprite(ddbCities);
		
		labelCards = new Label(controller.getResourceController().getResourceString("view.lobbyState.cards"));
		labelCards.setFont(font);
		labelCards.setRelativeLocation(containerOptions.getWidth()/4 * 2 + 35, containerOptions.getHeight()/5*4,containerOptions);
		addSprite(labelCards);
		
		ddbCards = new DropDownBox<Integer>(controller);
		ddbCards.setSize(containerOptions.getWidth()/4 - 25, ddbCards.getHeight());
		ddbCards.addItem("25", 25);
		ddbCards.addItem("50", 50);
		ddbCards.addItem("75", 75);
		ddbCards.addItem("99", 99);
		ddbCards.setSelectedIndex(0);
		ddbCards.setRelativeLocation(containerOptions.getWidth()/4 * 3, containerOptions.getHeight()/5*4, containerOptions);
		addSprite(ddbCards);
		
		// The leader's boxes carry action commands handled in performHitAction; other clients only
		// display values that updateServerContainer copies from the server.
		if(playerIndex == 0){
			ddbField.setClickable(true, "action.changeField");
			ddbPoints.setClickable(true, "action.changePoints");
			ddbCheats.setClickable(true, "action.allowCheats");
			ddbTurn.setClickable(true, "action.changeTurnLength");
			ddbStreets.setClickable(true, "action.changeStreets");
			ddbHouses.setClickable(true, "action.changeHouses");
			ddbCities.setClickable(true, "action.changeCities");
			ddbCards.setClickable(true, "action.changeCards");
		}else{
			ddbField.setClickable(false);
			ddbPoints.setClickable(false);
			ddbCheats.setClickable(false);
			ddbTurn.setClickable(false);
			ddbStreets.setClickable(false);
			ddbHouses.setClickable(false);
			ddbCities.setClickable(false);
			ddbCards.setClickable(false);
		}

		Container containerServer = new Container(controller, controller.getResourceController().getResourceString("container.title.server"));
		containerServer.setSize(width - 300, 200);
		containerServer.setBackgroundAlpha(0.7f);
		// Placed at height minus half its own height, so only the upper 100 px of the 200 px
		// container lie on screen; the server address label is centered near the bottom edge.
		containerServer.setLocation(150, height - containerServer.getHeight() / 2);
		addSprite(containerServer);
		
		// Read once here; later updates do not refresh this label.
		serverIP = controller.getNetworkClient().getZustand().getServerIP().toString();
		
		labelserverIP = new Label(serverIP);
		labelserverIP.setFont(font);
		labelserverIP.setLocation(width/2 - labelserverIP.getWidth()/2, height - labelserverIP.getHeight() - 10);
		addSprite(labelserverIP);

		spritesCreated = true;
		// createAnimations only raises its flag, so every sprite stays static.
		createAnimations();
		logger.exiting(this.getClass().getName(), "createSprites");
	} // createSprites

	public void createAnimations() {
		logger.entering(this.getClass().getName(), "createAnimations");
		animationsCreated = true;
		logger.exiting(this.getClass().getName(), "createAnimations");
	} // createAnimations

	@Override
	public void performHitAction(Sprite sprite) {
		logger.entering(this.getClass().getName(), "performHitAction", sprite);
		// A sprite without a command ends the method early, so the chain below can call methods on
		// the command string without a null check.
		if(sprite.getActionCommand() == null) {
			logger.exiting(this.getClass().getName(), "performHitAction");
			return;
		}

		// Commands are compared case-insensitively. The one exception is changePlayer, which is
		// matched with contains because the seat index follows it.
		if("action.startGame".equalsIgnoreCase(sprite.getActionCommand())) {
			//Nur Spielleiter
			if(playerIndex == 0 && cPlayer >= minPlayer && cPlayer <= maxPlayer){
				
				// Only the leader with 2 to 6 players gets here. The controls are locked first so
				// no option can change after the final values go out; then all eight settings are
				// resent from the fields before the controller starts the game.
				btnStartGame.disable();
				ddbField.disable();
				ddbPoints.disable();
				ddbCheats.disable();
				ddbTurn.disable();
				ddbStreets.disable();
				ddbHouses.disable();
				ddbCities.disable();
				ddbCards.disable();
				controller.getNetworkClient().sendSetFieldSize(fieldWidth, fieldHeight);
				controller.getNetworkClient().sendSetPoints(points);
				controller.getNetworkClient().sendSetCheats(allowCheats);
				controller.getNetworkClient().sendSetTurnLength(turnLength);
				controller.getNetworkClient().sendSetStreets(maxStreets);
				controller.getNetworkClient().sendSetHouses(maxHouses);
				controller.getNetworkClient().sendSetCities(maxCities);
				controller.getNetworkClient().sendSetCards(maxCards);
				controller.startGame();

			}
		} else
			if("action.cancelGame".equalsIgnoreCase(sprite.getActionCommand())) {
				// Cancel disconnects and returns to the main menu through gameOver.
				gameOver();
			} else
				if("action.changeName".equalsIgnoreCase(sprite.getActionCommand())) {
					// Namensänderung wird hier nicht behandelt
				} else
					if(sprite.getActionCommand().contains("action.changePlayer")) {
						// Index des Spielers folgt nach dem Kommando und einem Trennzeichen
						int i = Integer.parseInt(sprite.getActionCommand().substring(20));
						
						PlayerContainer pc = null;
						// The index parsed above selects the seat. For example,
						// "action.changePlayer_3" gives 3: the prefix is 19 characters plus one
						// separator. A non-numeric suffix throws NumberFormatException.
						pc = alPlayerContainer.get(i);
						
						if(OPEN.equalsIgnoreCase(pc.ddbPlayer.getValue())) {
							playerList.get(i);
						} else
							if(CLOSED.equalsIgnoreCase(pc.ddbPlayer.getValue())) {
								playerList.get(i);
							} else
								if(CPU.equalsIgnoreCase(pc.ddbPlayer.getValue())) {
									// CPU-Spieler werden nicht unterstützt
									playerList.get(i);
								}
					} else
						if("action.changeColor".equalsIgnoreCase(sprite.getActionCommand())) {
							// Spieler ändert seine Farbe
							Color color = Color.getColor("",alPlayerContainer.get(playerIndex).ddbColor.getValue());
							// The color comes from the own seat's box, found by playerIndex, not
							// from the clicked sprite; other seats' boxes are hidden, so only the
							// own box can fire this.
							controller.getNetworkClient().sendAendereFarbe(color);
						} else
							if("action.changeField".equalsIgnoreCase(sprite.getActionCommand())){
								// Reads X and Y of the selected Tuple; for example, "9 x 7" gives
								// width 9 and height 7.
								fieldWidth = ddbField.getValue().X;
								fieldHeight = ddbField.getValue().Y;
								controller.getNetworkClient().sendSetFieldSize(fieldWidth, fieldHeight);
							}else
								if("action.changePoints".equalsIgnoreCase(sprite.getActionCommand())){
									// Each option change updates its field and is sent to the
									// server right away, so other clients pick it up on their next
									// update.
									points = ddbPoints.getValue();
									controller.getNetworkClient().sendSetPoints(points);
								}else
									if("action.allowCheats".equalsIgnoreCase(sprite.getActionCommand())){
										allowCheats = ddbCheats.getValue();
										controller.getNetworkClient().sendSetCheats(allowCheats);
									}else
										if("action.changeTurnLength".equalsIgnoreCase(sprite.getActionCommand())){
											turnLength = ddbTurn.getValue();
											controller.getNetworkClient().sendSetTurnLength(turnLength);
										}else
											if("action.changeStreets".equalsIgnoreCase(sprite.getActionCommand())){
												maxStreets = ddbStreets.getValue();
												controller.getNetworkClient().sendSetStreets(maxStreets);
											}else
												if("action.changeHouses".equalsIgnoreCase(sprite.getActionCommand())){
													maxHouses = ddbHouses.getValue();
													controller.getNetworkClient().sendSetHouses(maxHouses);
												}else
													if("action.changeCities".equalsIgnoreCase(sprite.getActionCommand())){
														maxCities = ddbCities.getValue();
														controller.getNetworkClient().sendSetCities(maxCities);
													}else
														if("action.changeCards".equalsIgnoreCase(sprite.getActionCommand())){
															maxCards = ddbCards.getValue();
															controller.getNetworkClient().sendSetCards(maxCards);
														}
														else {
														// Unknown commands are only logged.
														logger.warning("Unhandled ActionCommand \"" + sprite.getActionCommand() + "\"");
														}
		logger.exiting(this.getClass().getName(), "performHitAction");
	} // performHitAction
	
	/**
	 * Copies the server's options into the boxes so that clients other than the leader show the
	 * leader's choices. It runs on every update that carries no board nodes.
	 */
	private void updateServerContainer(Zustand z){
		ddbField.setSelected(z.getFieldSize());
		ddbPoints.setSelected(z.getRundenStatus()[11]);
		ddbCheats.setSelected(z.isCheat());
		ddbTurn.setSelected(z.getTurnTime());
		ddbStreets.setSelected(z.getStartStreet());
		ddbHouses.setSelected(z.getStartHouse());
		ddbCities.setSelected(z.getStartCity());
		ddbCards.setSelected(z.getStartCard());
	}
	
	/**
	 * Reuses seat containers when the lobby grew or kept its size, appending new ones at the end,
	 * and rebuilds all of them when it shrank.
	 */
	private void updatePlayerContainer() {
		
		// Hat ein Spieler die Lobby verlassen, ruecken die folgenden auf: ihre Container tragen
		// Name und sichtbare Farbauswahl des alten Index, daher werden alle neu erzeugt.
		if(alPlayerContainer.size() > cPlayer) {
			// After a shrink every container leaves the sprite list and the list is emptied, so
			// the loop below recreates each seat from the current player list.
			for(PlayerContainer pc : alPlayerContainer) {
				removeSprite(pc.container);
			}
			alPlayerContainer.clear();
		}
		
		for(int i = 0; i < cPlayer; i++) {
			// Containers are appended in index order, so a size of i or less means seat i does not
			// exist yet.
			if(alPlayerContainer.size() <= i) {
				// Container für neu hinzugekommene Spieler erzeugen
				PlayerContainer pc = new PlayerContainer();

				pc.container = new Container(controller, playerList.get(i).getName());
				pc.container.setBackgroundAlpha(0.7f);
				pc.container.setName("container_" + i);
				pc.container.setSize(170, 220);
				// Splits the width into cPlayer equal slots and centers the 170 px container in
				// slot i; width/(2*cPlayer) is half a slot. For width 1200 and 3 players, x is 200
				// - 85 + i*400, giving 115, 515 and 915.
				pc.container.setLocation((width/(2+((cPlayer-1)*2))-pc.container.getWidth()/2)+i*width/cPlayer, 50);

				pc.ddbColor = new DropDownBox<Integer>(controller);
				pc.ddbColor.setName("ddbColor_" + i);
				
				//Hinzufügen der möglichen Farben einer Liste
				for(Map.Entry<String, Integer> color : controller.getView().getColorMap().entrySet()) {
					pc.ddbColor.addItem(color.getKey(), color.getValue());
				}

				//Farbe des Spielers ist keine der wählbaren Farben: erste noch freie Farbe wählen
				if(!controller.getView().getColorMap().containsValue(playerList.get(i).getFarbe().getRGB())){
				
					// Collects the selected indices of the seats built before this one. If indices
					// 0 and 2 are taken, the loop below selects index 1; if every index is taken,
					// the selection is left unchanged.
					ArrayList<Integer> colors = new ArrayList<Integer>();
				
					for(int j = 0; j < alPlayerContainer.size();j++){
						colors.add(alPlayerContainer.get(j).ddbColor.getSelectedIndex());
					}
				
					for(int j= 0; j < pc.ddbColor.getItemCount(); j++){
						if (!colors.contains(j)) {
							pc.ddbColor.setSelectedIndex(j);
							break;
						}
					}
				}else{
					pc.ddbColor.setSelected(playerList.get(i).getFarbe().getRGB());
				}
				
				pc.ddbColor.setClickable(true, "action.changeColor");
				pc.ddbColor.setSize(pc.container.getWidth() - 60, pc.ddbColor.getHeight());
				pc.ddbColor.setRelativeLocation((pc.container.getWidth() - pc.ddbColor.getWidth()) / 2, 50, pc.container);
				// Only the own seat shows its color box; other seats show only the icon.
				if(i != playerIndex)
					pc.ddbColor.setVisible(false);
				pc.container.add(pc.ddbColor);
				
				// New seats take the icon color from the box value, so an automatically picked
				// color shows even when the player's color is not in the map.
				pc.icon = new Sprite(view.getPlayerImage(pc.ddbColor.getValue()));
				pc.icon.setSize(100,100);
				pc.icon.setRelativeLocation((pc.container.getWidth() - pc.icon.getWidth()) / 2, pc.container.getHeight() - 25 - pc.icon.getHeight(), pc.container);
				
				pc.container.add(pc.icon);
				addSprite(pc.container);
				
				alPlayerContainer.add(pc);
			
				
			} else {
				// An existing seat is moved to its new slot and resynced to the player's color
				// from the server, and its icon is replaced with one in that color.
				PlayerContainer pc = alPlayerContainer.get(i);
				pc.container.setLocation((width/(2+((cPlayer-1)*2))-pc.container.getWidth()/2)+i*width/cPlayer, 50);
				pc.ddbColor.setSelected(playerList.get(i).getFarbe().getRGB());
				pc.ddbColor.setRelativeLocation((pc.container.getWidth() - pc.ddbColor.getWidth()) / 2, 50, pc.container);
		
				// The old icon must leave the container before the new one is added, otherwise
				// both would stay children.
				pc.container.remove(pc.icon);

				pc.icon = new Sprite(view.getPlayerImage(playerList.get(i).getFarbe().getRGB()));
				pc.icon.setSize(100,100);
				pc.icon.setRelativeLocation((pc.container.getWidth() - pc.icon.getWidth()) / 2, pc.container.getHeight() - 25 - pc.icon.getHeight(), pc.container);
				
				pc.container.add(pc.icon);
			}
		}
	} // updatePlayerContainer()
	
	@Override
	public void update() {
		logger.entering(this.getClass().getName(), "update");
		
		//Treten Fehler auf?
		if(controller.getNetworkClient() != null) {
			if(controller.getNetworkClient().hasError()) {
				String error = controller.getNetworkClient().getError();
				if (error.equalsIgnoreCase(controller.getNetworkClient().ERROR_SERVERDISCONNECT)) {
					try {
						// The dialog calls goToMainMenu by reflection, so that method must stay
						// public and take no arguments; if the lookup fails, the exception is only
						// logged and no dialog appears.
						Dialog.showErrorDialog(view, "Verbindung zum Server wurde unterbrochen!", this.getClass().getMethod("goToMainMenu"), this);
					} catch (Exception ex) { logger.warning("GameState.update: " + ex.toString()); }
				} else if(error.contains(controller.getNetworkClient().ERROR_CLIENTDISCONNECT)) {
					// Verbindungsabbrüche einzelner Clients werden hier nicht behandelt
				}
			}
			
			//Neue Daten?
			if(controller.getNetworkClient().hasUpdate()) {
				
				// Jetzt ins Spiel wechseln, wenn Spielleiter Spiel starten wollte/durchführt
				if(controller.getNetworkClient().getZustand().getKnoten().size()>0){
					// Board nodes in the state mean the game has been set up on the server. Every
					// client, not only the leader, then locks its options and switches to the game
					// state.
					ddbField.disable();
					ddbPoints.disable();
					ddbCheats.disable();
					ddbTurn.disable();
					ddbStreets.disable();
					ddbHouses.disable();
					ddbCities.disable();
					ddbCards.disable();
					controller.changeToGameState();
				}else{
					Zustand z = controller.getNetworkClient().getZustand();
					// Index and list are refreshed before the seats are rebuilt, because
					// updatePlayerContainer sizes its loop by cPlayer and reads names and colors
					// from playerList.
					playerIndex = z.getSpielerIndex();
					playerList = z.getSpieler();
					
					
					cPlayer = playerList.size();
					
					// btnStartGame exists only if this client was the leader when the sprites were
					// built, hence the null check. Enabling tests only minPlayer; the start action
					// also tests maxPlayer.
					if(playerIndex == 0 && btnStartGame != null){
						if(cPlayer >= minPlayer) btnStartGame.enable();
						else btnStartGame.disable();
					}
					
					updatePlayerContainer();
					updateServerContainer(z);
				}	
			}
		} else {
			gameOver();
		}
		logger.exiting(this.getClass().getName(), "update");
	} // update
	
	public void gameOver() {
		logger.entering(this.getClass().getName(), "gameOver");
		try {
			// A NullPointerException here is taken to mean there is no open connection and is
			// ignored; other failures are logged, and the menu change runs in every case.
			controller.disconnectFromServer();
		} catch(NullPointerException ex) {
			// Keine Verbindung vorhanden
		} catch(Exception ex) {
			logger.warning("LobbyState.gameOver: " + ex.toString());
		}
		goToMainMenu();
		logger.exiting(this.getClass().getName(), "gameOver");
	} // gameOver

	public void goToMainMenu() {
		logger.entering(this.getClass().getName(), "goToMainMenu");
		// Open dialogs, such as the disconnect error dialog, are removed before the state change.
		view.removeDialogs();
		controller.changeToMainMenuState();
		logger.exiting(this.getClass().getName(), "goToMainMenu");
	} // goToMainMenu
} // LobbyState
