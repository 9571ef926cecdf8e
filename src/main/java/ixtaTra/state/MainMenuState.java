/*
 * Builds the main menu screen and turns button clicks into game actions. init runs loadResources,
 * createSprites and createAnimations in that order, so the background image is loaded before
 * createSprites wraps it. Clicks arrive in performHitAction, which branches on the action command
 * set on each Button. Joining is a two-dialog chain. The nickname dialog targets dlgEnterServerIP,
 * which stores the name in the nickname field. The server dialog then targets connectToServer,
 * which passes the address and that stored name to the controller.
 */
package ixtaTra.state;

import java.awt.image.BufferedImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.view.Button;
import ixtaTra.view.Dialog;
import ixtaTra.view.Sprite;

/**
 * Main menu of the game.
 * Player can choose between creating a game, joining a game, and quitting.
 */
public class MainMenuState extends State{
	
	/**
	 * Holds the nickname between the two join dialogs. It stays empty if connectToServer runs
	 * before dlgEnterServerIP.
	 */
	private String nickname = "";
	
	//Graphicsvariables
	private BufferedImage imgBackground;
	private Sprite spriteBackground;
	private Sprite spriteField1;
	private Sprite spriteField2;
	private Sprite spriteField3;
	private Sprite spriteField4;
	private Sprite spriteField5;
	private Sprite spriteField6;
	private Button btnJoinGame;
	private Button btnCreateGame;
	private Button btnCloseGame;

	/**
	 * Logs under the ApplicationController class name rather than this class, so these entries
	 * follow that logger's level and handlers.
	 */
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Creates a new MainMenuState.
	 * @param con the {@link ApplicationController} of the game
	 */
	public MainMenuState(ApplicationController con){
		super("MAINMENU",con);
		logger.entering(this.getClass().getName(), "MainMenuState", con);
		logger.exiting(this.getClass().getName(), "MainMenuState");
	}
	
	@Override
	public void init(){
		logger.entering(this.getClass().getName(), "init");
		// isInit is set before the three steps and isFinishedInit only after all of them, so an
		// exception in any step leaves the state marked as started but not finished.
		isInit = true;
		loadResources();
		createSprites();
		createAnimations();
		isFinishedInit = true;
		logger.exiting(this.getClass().getName(), "init");
	}
	
	private void loadResources(){
		logger.entering(this.getClass().getName(), "loadResources");
		//get all resources
		imgBackground = controller.getResourceController().getResourceBufferedImage("mainMenu.backgroundImage");
		resourcesLoaded = true;
		logger.exiting(this.getClass().getName(), "loadResources");
	}
	
	private void createSprites(){
		logger.entering(this.getClass().getName(), "createSprites");
		//Creates alls neccessary sprites for the MainMenu
		//parametrise them with the resourcecontroller and add them to the drawlist
		spriteBackground = new Sprite(imgBackground);
		spriteBackground.setName("background");
		spriteBackground.setSize(width, height);
		addSprite(spriteBackground);
		spriteField1 = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.spielfeld.wolle"));
		spriteField1.setSize(200, 200);
		// The six 200x200 field tiles form two rows. At y=500 they sit at x=0 and x=400, leaving
		// the 200 to 400 gap that the join button fills. At y=650 they sit at x=-100, 100, 300 and
		// 500, so the tiles abut and the first is half off the left edge.
		spriteField1.setLocation(0, 500);
		addSprite(spriteField1);
		spriteField2 = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.spielfeld.wasser"));
		spriteField2.setSize(200, 200);
		spriteField2.setLocation(400, 500);
		addSprite(spriteField2);
		spriteField3 = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.spielfeld.lehm"));
		spriteField3.setSize(200, 200);
		spriteField3.setLocation(-100, 650);
		addSprite(spriteField3);
		spriteField4 = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.spielfeld.getreide"));
		spriteField4.setSize(200, 200);
		spriteField4.setLocation(100, 650);
		addSprite(spriteField4);
		spriteField5 = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.spielfeld.holz"));
		spriteField5.setSize(200, 200);
		spriteField5.setLocation(300, 650);
		addSprite(spriteField5);
		spriteField6 = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.spielfeld.erz"));
		spriteField6.setSize(200, 200);
		spriteField6.setLocation(500, 650);
		addSprite(spriteField6);
		
		btnCreateGame = new Button(controller.getResourceController().getResourceBufferedImage("view.mainMenu.btnCreateOff"),
				controller.getResourceController().getResourceBufferedImage("view.mainMenu.btnCreateOn"));
		btnCreateGame.setController(this.controller);
		btnCreateGame.setSize(200, 200);
		btnCreateGame.setLocation(100,350);		
		// This string must match a branch in performHitAction; a mismatch falls through to the
		// warning branch.
		btnCreateGame.setClickable(true, "action.createGame");
		btnCreateGame.setToolTip(controller.getResourceController().getResourceString("tooltip.button.spielerstellen"));
		addSprite(btnCreateGame);
		
		btnJoinGame = new Button(controller.getResourceController().getResourceBufferedImage("view.mainMenu.btnJoinOff"),
				controller.getResourceController().getResourceBufferedImage("view.mainMenu.btnJoinOn"));
		btnJoinGame.setController(this.controller);
		btnJoinGame.setSize(200, 200);
		btnJoinGame.setLocation(200,500);		
		btnJoinGame.setClickable(true, "action.joinGame");
		btnJoinGame.setToolTip(controller.getResourceController().getResourceString("tooltip.button.spielbeitreten"));
		addSprite(btnJoinGame);
		
		btnCloseGame = new Button(controller.getResourceController().getResourceBufferedImage("view.mainMenu.btnCloseOff"),
				controller.getResourceController().getResourceBufferedImage("view.mainMenu.btnCloseOn"));
		btnCloseGame.setController(this.controller);
		// Pins the close button to the top-right corner: with width 1024 it spans x 984 to 1024.
		btnCloseGame.setLocation(width-40, 0);
		btnCloseGame.setSize(40, 40);
		btnCloseGame.setClickable(true, "action.quit");
		btnCloseGame.setToolTip(controller.getResourceController().getResourceString("tooltip.button.quit"));
		addSprite(btnCloseGame);
		spritesCreated = true;
		logger.exiting(this.getClass().getName(), "createSprites");
	}
	
	private void createAnimations(){
		logger.entering(this.getClass().getName(), "createAnimations");
		animationsCreated = true;
		logger.exiting(this.getClass().getName(), "createAnimation");
	}

	@Override
	public void performHitAction(Sprite s) {
		logger.entering(this.getClass().getName(), "performHitAction", s);
		// The constant is on the left of equalsIgnoreCase, so a null action command compares false
		// and ends in the warning branch instead of throwing.
		if ("action.quit".equalsIgnoreCase(s.getActionCommand())) {
			try {
				// The exit method is looked up by reflection and handed to the dialog with the
				// controller as target. getMethod finds only public methods, so renaming exit
				// shows up only at run time, as the logged NoSuchMethodException.
				Dialog.showYesNoDialog(this.view, controller.getResourceController().getResourceString("message.question.quit"), controller.getClass().getMethod("exit"), null, this.controller);
			} catch (NoSuchMethodException ex) {
				Logger.getLogger(MainMenuState.class.getName()).log(Level.SEVERE, null, ex);
			} catch (SecurityException ex) {
				Logger.getLogger(MainMenuState.class.getName()).log(Level.SEVERE, null, ex);
			}
		} else if ("action.options".equalsIgnoreCase(s.getActionCommand())) {
		} else if ("action.createGame".equalsIgnoreCase(s.getActionCommand())) {
			try {
				// createGame(String) is resolved on the controller's runtime class and given the
				// controller as target, with the default player name as the preset input.
				Dialog.showTextInputDialog(this.controller.getView(), controller.getResourceController().getResourceString("message.question.nickname"), controller.getResourceController().getResourceString("defaultPlayerName"), this.controller.getClass().getMethod("createGame", String.class), null, controller);
			} catch (NoSuchMethodException ex) {
				Logger.getLogger(MainMenuState.class.getName()).log(Level.SEVERE, null, ex);
			} catch (SecurityException ex) {
				Logger.getLogger(MainMenuState.class.getName()).log(Level.SEVERE, null, ex);
			}
		} else if ("action.joinGame".equalsIgnoreCase(s.getActionCommand())) {
			try {
				// Unlike createGame, the target here is this state, which chains into
				// dlgEnterServerIP so the entered nickname can be kept for the second dialog.
				Dialog.showTextInputDialog(this.controller.getView(), controller.getResourceController().getResourceString("message.question.nickname"), controller.getResourceController().getResourceString("defaultPlayerName"), this.getClass().getMethod("dlgEnterServerIP", String.class), null, this);
			} catch (NoSuchMethodException ex) {
				Logger.getLogger(MainMenuState.class.getName()).log(Level.SEVERE, null, ex);
			} catch (SecurityException ex) {
				Logger.getLogger(MainMenuState.class.getName()).log(Level.SEVERE, null, ex);
			}
		} else {
			// Unknown commands are only logged, and no dialog opens.
			logger.warning("MainMenu: actionCommand(" + s.getActionCommand() + ")");
		}
		logger.exiting(this.getClass().getName(), "performHitAction");
	}
	
	/**
	 * Opens a dialog to ask the remote host name of the server and calls
	 * {@link ApplicationController#connectToServer(java.lang.String, java.lang.String) }.
	 * @param nickname the nick name of this player
	 */
	public void dlgEnterServerIP(String nickname){
		logger.entering(this.getClass().getName(), "dlgEnterServerIP", nickname);
		this.nickname = nickname;
		try {
			// The address is preset to localhost. dlgEnterServerIP and connectToServer must stay
			// public because getMethod is used to find them.
			Dialog.showTextInputDialog(controller.getView(), controller.getResourceController().getResourceString("message.question.serverip"), "localhost", this.getClass().getMethod("connectToServer", String.class), null, this);
		} catch (NoSuchMethodException ex) {
			Logger.getLogger(MainMenuState.class.getName()).log(Level.SEVERE, null, ex);
		} catch (SecurityException ex) {
			Logger.getLogger(MainMenuState.class.getName()).log(Level.SEVERE, null, ex);
		}
		logger.exiting(this.getClass().getName(), "dlgEnterServerIP");
	}

	public void connectToServer(String ip){
		logger.entering(this.getClass().getName(), "connectToServer", ip);
		// Combines the address from the second dialog with the nickname stored by
		// dlgEnterServerIP.
		controller.connectToServer(ip, nickname);
		logger.exiting(this.getClass().getName(), "connectToServer");
	}
}
