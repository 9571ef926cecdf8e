/*
 * Central controller that owns the resource, audio and input controllers, the current screen state
 * and this process's network role (hosting server or plain client). start runs init, which shows a
 * splash screen, sets up the view and switches to the main menu, then loops update and draw while
 * isRunning holds, and exits the program when the loop ends or throws. Every screen change goes
 * through changeToState, which waits for the new state's init before making it current and telling
 * the view. The network calls move between menu and lobby: createGame starts an embedded server
 * and connects to it, connectToServer waits for a connection or an error, and disconnectFromServer
 * tears both down and returns to the menu.
 */
package ixtaTra.controller;

import java.awt.Color;
import java.awt.DisplayMode;
import java.awt.Window;
import java.rmi.registry.Registry;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import network.client.ClientController;
import network.server.NetworkServer;

import ixtaTra.IxtaTra;
import ixtaTra.state.GameState;
import ixtaTra.state.LobbyState;
import ixtaTra.state.MainMenuState;
import ixtaTra.state.State;
import ixtaTra.view.SplashScreen;
import ixtaTra.view.View;

public class ApplicationController implements Runnable {
	
	protected View view;
	/**
	 * Application object whose exit ends the JVM; this class's exit delegates to it.
	 */
	private final IxtaTra SVC;
	/**
	 * Set true only by a fullscreen init and false only by stop; run loops while it holds.
	 */
	private boolean isRunning;
	
	private InputController inputController;
	private final ResourceController resourceController;
	private final AudioController audioController;
	/**
	 * Named after the runtime class; the other controllers log under ApplicationController's name
	 * too, so the handler added in the constructor also receives their records.
	 */
	protected Logger logger = Logger.getLogger(this.getClass().getName());
	
	/**
	 * Null until init's first switch to the main menu; replaced only after the new state has
	 * finished its init.
	 */
	private State currentState = null;
	
	//Network Reference
	private boolean clientIsServer = false;
	/**
	 * Embedded server, set only while this client hosts a game; setServer shuts down the previous
	 * one before replacing it.
	 */
	private NetworkServer server = null;
	/**
	 * Read and cleared only in setServer, which waits for a live thread to end before dropping it.
	 */
	private Thread serverThread = null;
	private Registry registry = null;
	/**
	 * The same name is passed to the embedded server and to every ClientController created here.
	 */
	private final String serverName = "SEP1011H03";
	private ClientController client = null;

	
	public ApplicationController(IxtaTra app) {
		logger.entering(this.getClass().getName(), "Applicationcontroller", app);
		this.SVC = app;
		// Logs go to log.txt in the working directory; if that file handler can't be created they
		// go to the console instead, at the logger's INFO level.
		logger.setLevel(Level.INFO);
		Handler logHandler;
		try {
			logHandler = new FileHandler("log.txt");
		} catch (Exception ex) {
			logHandler = new ConsoleHandler();
		}
		logHandler.setLevel(logger.getLevel());
		logger.addHandler(logHandler);
		
		String resourceFolder = "ixtaTra.resources";
		String[] resourceBundleNames = {"ApplicationController","View","Audio","Logic"};
		// ResourceController must exist before AudioController, whose constructor already loads
		// the background track through getResourceController.
		resourceController = new ResourceController(this, resourceFolder, resourceBundleNames);
		audioController = new AudioController(this);
		inputController = new InputController(this);
 		
		
		logger.exiting(this.getClass().getName(), "ApplicationController");
	}
	/**
	 * createGame hands whatever registry is stored here, null if this was never called, to each
	 * new NetworkServer.
	 */
	public void storeRegistry(Registry reg){
		this.registry = reg;
	}
	
	//Network calls
	public void startGame(){
		logger.entering(this.getClass().getName(), "startGame");
		// Only the hosting client tells its embedded server to start the game. Every client, the
		// host too, switches to the game state in LobbyState.update once the board has arrived.
		if(clientIsServer && server != null)
			server.startGame();
		logger.exiting(this.getClass().getName(), "startGame");
	}
	public void createGame(String nickname){
		logger.entering(this.getClass().getName(), "createGame", nickname);
		// The host flag is set before the server starts and reset below if the server fails to
		// start.
		setClientIsServer(true);
		// setServer shuts down any different server that is already set and runs init on the new
		// one. A server that is not ready then failed to start (e.g. port 1099 taken) and never will
		// be; otherwise this blocks, polling every 100 ms, until the new server accepts clients.
		setServer(new NetworkServer(this, serverName, registry));	
		if(!server.isReadyForClients()){
			view.showError("Server konnte nicht gestartet werden!");
			setServer(null);
			setClientIsServer(false);
			logger.exiting(this.getClass().getName(), "createGame");
			return;
		}
		while(!server.isReadyForClients()){
			try{
				Thread.sleep(100);
			}catch(Exception e){
				logger.warning(e.toString());
			}
		}
		// The host joins its own game as an ordinary client, using the address its server reports.
		connectToServer(server.getIP().getHostAddress(), nickname);
		logger.exiting(this.getClass().getName(), "createGame");
	}
	
	public void disconnectFromServer(){
		logger.entering(this.getClass().getName(), "disconnectFromServer");
		// A host shuts its server down instead of disconnecting its client; either way the client,
		// the host flag and the server are cleared before the main menu opens.
		if(clientIsServer)
			server.shutDown();
		else 
			client.disconnectFromServer();
		setNetworkClient(null);
		setClientIsServer(false);
		setServer(null);
		changeToMainMenuState();
		logger.exiting(this.getClass().getName(), "disconnectFromServer");
	}
	
	public void connectToServer(String ip,String nickname){
		logger.entering(this.getClass().getName(), "connectToServer", new Object[]{ip , nickname});
		boolean abortConnection = false;
		setNetworkClient(new ClientController(serverName));
		client.connectToServer(ip, nickname);
		// Polls every 50 ms until the status equals CONNECTED, ignoring case, or stops at the
		// first non-null error; it keeps waiting as long as neither happens.
		while(!client.getStatus().equalsIgnoreCase(client.CONNECTED)){
			try{
				if(client.getError() == null)
					Thread.sleep(50);
				else {
					abortConnection = true;
					break;
				}
			}catch(Exception e){
				logger.warning(e.toString());
			}
		}
		// On error the view shows the message and the current state stays; otherwise the lobby
		// opens.
		if(abortConnection)
			view.showError(client.getError());
		else changeToLobbyState();
		logger.exiting(this.getClass().getName(), "connectToString");
	}
	
	public void setNetworkClient(ClientController c){
		logger.entering(this.getClass().getName(), "setNetworkClient", c);
		client = c;
		logger.exiting(this.getClass().getName(), "setNetworkClient");
	}
	public ClientController getNetworkClient(){
		logger.entering(this.getClass().getName(), "getNetworkClient");
		logger.exiting(this.getClass().getName(), "getNetworkClient", client);
		return client;
	}
	
	public void setClientIsServer(boolean isServer){
		logger.entering(this.getClass().getName(), "setClientIsServer", isServer);
		this.clientIsServer = isServer;
		logger.exiting(this.getClass().getName(), "setClientIsServer");
	}
	public void setServer(NetworkServer s){
		logger.entering(this.getClass().getName(), "setServer", s);
		// The old server is shut down only when the new one differs, so setting the same object
		// again doesn't stop it; a running server thread is awaited in 50 ms steps.
		if(server != null && !server.equals(s)){
			server.shutDown();
			if(serverThread != null){
				while (serverThread.isAlive()){
					try{
						Thread.sleep(50);
					}catch (InterruptedException e){
						logger.warning(e.toString());
					}
				}
				serverThread = null;
			}
			server = null;
		}
		server = s;
		// init runs for every non-null server set here, including the same server set again.
		if(server != null)
			server.init();
		logger.exiting(this.getClass().getName(), "setServer");
	}
	//End Network call
	
	public void exit() {
		logger.entering(this.getClass().getName(), "exit");
		this.SVC.exit();
		logger.exiting(this.getClass().getName(), "exit");
	}
	
 
	
	public void registerView(View iview) {
		logger.entering(this.getClass().getName(), "registerView", iview);
		this.view = iview;
		logger.exiting(this.getClass().getName(), "registerView");
	}
	
 
	public void start() {
		logger.entering(this.getClass().getName(), "start");
		
		// exit in finally ends the program whether the loop returns or init or run throws, so
		// start does not return normally.
		try {
			init();
			run();
		} finally {
			exit();
		}
		
		logger.exiting(this.getClass().getName(), "start");
	}
	
	public void init() {
		logger.entering(this.getClass().getName(), "init");
		SplashScreen splashScreen = new SplashScreen(
				resourceController.getResourceBufferedImage("splashScreen.image"),
				1000);
		// The splash screen runs on its own thread so it stays up while the view initializes on
		// this one.
		Thread splashScreenThread = new Thread(splashScreen);
		splashScreenThread.start();
		
		DisplayMode preferredDisplayMode = this.view.getPreferredDisplayMode(1024, 768, 50);
		if(preferredDisplayMode == null) {
			// Can't find an appropriate Displaymode --> use the default Displaymode instead as a fallback
			preferredDisplayMode = this.view.getCurrentDisplayMode();
		}
		
		logger.info("Selected DisplayMode: " + preferredDisplayMode.getWidth() + "x" + preferredDisplayMode.getHeight() + " @ " + preferredDisplayMode.getRefreshRate() + "Hz");
		
		view.init(preferredDisplayMode);
		// Polls every 100 ms until the view reports its init finished, before the main menu state
		// is loaded.
		while(!view.getFinishedInit()){
			try {
				Thread.sleep(100);
			} catch (InterruptedException ex) {
				logger.warning(ex.toString());
			}
		}
		changeToMainMenuState();
		// setFinishedLoading returns the time this thread sleeps, in milliseconds, before the
		// fullscreen view takes over.
		long waitBeforeViewStart = splashScreen.setFinishedLoading();
		try {
			Thread.sleep(waitBeforeViewStart);
		} catch (InterruptedException e) {
			logger.warning(e.toString());
		}
		
		// Only the fullscreen path sets isRunning and attaches input to the window; without
		// fullscreen support the warning is logged and the program exits.
		if(this.view.isFullScreenSupported) {
			this.view.setFullScreen(preferredDisplayMode);
			Window window = this.view.getFullScreenWindow();
			this.inputController.setComponent(window);
			window.setBackground(Color.black);
			window.setForeground(Color.white);
			
			this.isRunning = true;
			logger.exiting(this.getClass().getName(), "init");
		} else {
			// No support for fullscreen
			this.logger.warning(this.resourceController.getResourceString("error.NoFullScreenSupport"));
			
			exit();
			logger.exiting(this.getClass().getName(), "init");
		}
	}
	
	/**
	 * Does no work beyond logging; each frame's visible work happens in draw.
	 */
	public void update() {
		logger.entering(this.getClass().getName(), "update");
		logger.exiting(this.getClass().getName(), "update");
	}
	
	public void draw() {
		logger.entering(this.getClass().getName(), "draw");
		view.draw();
		logger.exiting(this.getClass().getName(), "draw");
	}
	
	public void stop() {
		logger.entering(this.getClass().getName(), "stop");
		this.isRunning = false;
		logger.exiting(this.getClass().getName(), "stop");
	}
	
	public void run() {
		logger.entering(this.getClass().getName(), "run");
		// Each frame calls update then draw with no pause; any Exception or Error is logged and
		// the loop goes on, so only stop or exit ends it.
		while(this.isRunning) {
			try {
				update();
				draw();
			} catch (Error er) {
				logger.warning(er.toString());
			} catch (Exception ex) {
				logger.warning(ex.toString());
			}
		}
		logger.exiting(this.getClass().getName(), "run");
	}
	
	public AudioController getAudioController() {
		logger.entering(this.getClass().getName(), "getAudioController");
		logger.exiting(this.getClass().getName(), "getAudioController", audioController);
		return audioController;
	}
	
	public ResourceController getResourceController() {
		logger.entering(this.getClass().getName(), "getResourceController");
		logger.exiting(this.getClass().getName(), "getResourceController", resourceController);
		return resourceController;
	}
	
	public InputController getInputController() {
		logger.entering(this.getClass().getName(), "getInputController");
		logger.exiting(this.getClass().getName(), "getInputController", inputController);
		return this.inputController;
	}
	
	public View getView() {
		logger.entering(this.getClass().getName(), "getView");
		logger.exiting(this.getClass().getName(), "getView", view);
		return this.view;
	}
	
	/**
	 * s must not be null; init is called only if the state isn't initialized yet, then this polls
	 * every 100 ms until the state reports finished, and only then does it become current and the
	 * view is told to update.
	 */
	public void changeToState(State s) {
		logger.entering(this.getClass().getName(), "changeToState", s);
		if(!s.isInit()){
			s.init();
		}
		while(!s.isFinishedInit()){
			try {
				Thread.sleep(100);
			} catch (InterruptedException ex) {
				logger.warning(ex.toString());
			}
		}
		currentState = s;
		this.view.updateState();
		logger.exiting(this.getClass().getName(), "changeToState");
	}

	public State getCurrentState() {
		logger.entering(this.getClass().getName(), "getCurrentState");
		logger.exiting(this.getClass().getName(), "getCurrentState", currentState);
		return currentState;
	}

	public void changeToMainMenuState() {
		// Each switch builds a fresh state object, so no state is reused across changes.
		changeToState(new MainMenuState(this));
	}

	public void changeToLobbyState() {
		changeToState(new LobbyState(this));
	}

	public void changeToGameState() {
		changeToState(new GameState(this));
	}
}
