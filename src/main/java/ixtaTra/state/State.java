package ixtaTra.state;

import ixtaTra.controller.ApplicationController;
import ixtaTra.view.FullScreenDisplayContainer;

/**
 * Contains all sprites that can be drawn
 */
public abstract class State extends FullScreenDisplayContainer{
	
	/**
	 * Init progress flags. reset() clears all of them together.
	 */
	protected boolean resourcesLoaded = false;
	protected boolean spritesCreated = false;
	protected boolean animationsCreated = false;
	protected boolean errorWhileInit = false;
	protected boolean isInit = false;
	protected boolean isFinishedInit = false;
	/**
	 * Fixed by the constructor and returned by getName.
	 */
	protected String NAME;
	
	/**
	 * Creates a new state by name.
	 * @param stateName the name of this state
	 * @param con the current {@link ApplicationController} of the game
	 */
	public State(String stateName, ApplicationController con){
		super(con);
		logger.entering(this.getClass().getName(), "State", new Object[]{stateName,con});
		this.NAME = stateName;
		logger.exiting(this.getClass().getName(), "State");
	}
	
	/**
	 * Resets this state to unitialised.
	 */
	public void reset(){
		// Only the flags are cleared here; sprites and images built by an earlier init stay in
		// place.
		resourcesLoaded = false;
		spritesCreated = false;
		animationsCreated = false;
		errorWhileInit = false;
		isInit = false;
		isFinishedInit = false;
	}
	
	public boolean isRunning(){
		logger.entering(this.getClass().getName(), "isRunning");
		logger.exiting(this.getClass().getName(), "isRunning", isRunning);
		return isRunning;
	}
	
	public boolean isInit(){
		logger.entering(this.getClass().getName(), "isInit");
		logger.exiting(this.getClass().getName(), "isInit", isInit);
		return isInit;
	}
	
	public boolean isFinishedInit(){
		logger.entering(this.getClass().getName(), "isFinishedInit");
		logger.exiting(this.getClass().getName(), "isFinishedInit", isFinishedInit);
		return isFinishedInit;
	}
	
	public boolean errorWhileInit(){
		logger.entering(this.getClass().getName(), "errorWhileInit");
		logger.exiting(this.getClass().getName(), "errorWhileInit", errorWhileInit);
		return errorWhileInit;
	}
	
	/**
	 * Default for states with nothing to prepare: init is marked started and finished at once. An
	 * override has to set both flags itself, as MainMenuState does.
	 */
	public void init(){
		logger.entering(this.getClass().getName(), "init");
		isInit = true;
		isFinishedInit = true;
		logger.exiting(this.getClass().getName(), "init");
	}
	
	/**
	 * Gets name of this state.
	 * @return name of this state
	 */
	public String getName(){
		logger.entering(this.getClass().getName(), "getName");
		logger.exiting(this.getClass().getName(), "getName", NAME);
		return NAME;
	}
}
