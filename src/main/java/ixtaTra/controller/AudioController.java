/*
 * Plays sound effects and one looping background track from streams looked up through the resource
 * controller by key. The static ints index the key array: startPlayer plays an effect on a new
 * thread each call, while startBackgroundPlayer closes the current background player before
 * starting a new one. When any PlayerThread's playback ends it calls restart, which starts the
 * background track again only if the background player has completed, and so loops it.
 */
package ixtaTra.controller;

import java.io.InputStream;
import java.util.logging.Logger;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

public class AudioController {
	private ApplicationController controller;
	private String[] files;
	
	/**
	 * Latest effect player; each startPlayer replaces it without stopping the earlier one.
	 */
	PlayerThread p1 = null;
	PlayerThread p2 = null;
	
	private InputStream in;
	private InputStream inBack;
	
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	public static String info;
	
	/**
	 * Index of the background track, reused by restart to start the same track again.
	 */
	private int background = 0;
	public static int buttonClick = 0;
	public static int water = 1;
	public static int star = 2;
	public static int back = 4;
	
	public AudioController(ApplicationController c){
		logger.entering(this.getClass().getName(), "AudioController", c);
		this.controller = c;
		this.files = new String[5];
		files[0] = "audio.buttonClick";
		files[1] = "audio.water";
		files[2] = "audio.star";
		files[3] = "audio.hammer";
		files[4] = "audio.back";
		background = back;
		this.startBackgroundPlayer(this.background);
		logger.exiting(this.getClass().getName(), "AudioController");
	}
	
	public void startPlayer(int i){
		logger.entering(this.getClass().getName(), "startPlayer", i);
		// A JavaLayerException closes the stream; any other exception ends the call with no sound
		// and no log entry.
		try {
			in = controller.getResourceController().getResourceInputStream(files[i]);
			   try {
				   p1 = new PlayerThread(new Player(in));
				   p1.start();
		        } catch( JavaLayerException e ) {
		          in.close();
		        }
		} catch (Exception e) {
		}
		logger.exiting(this.getClass().getName(), "startPlayer");
	}
	
	public void startBackgroundPlayer(int i){
		logger.entering(this.getClass().getName(), "startBackgroundPlayer", i);
		try {
			background = i;
			inBack = controller.getResourceController().getResourceInputStream(files[i]);
			   try {
				   if(p2!=null){
					   try{
						   // Closing the old player before interrupting it lets its play call
						   // return, so the old track stops before the new one starts.
						   p2.getP().close();
						   p2.interrupt();
					   } catch(Error er) {
						   logger.warning(er.toString());
					   } catch (Exception e) {
						   logger.warning(e.toString());
					   }
				   }
				   p2 = new PlayerThread(new Player(inBack));
				   p2.start();
		        } catch( JavaLayerException e ) {
		          logger.warning(e.toString());
		          inBack.close();
		        }
		} catch (Exception e) {
			logger.warning(e.toString());
		}
		logger.exiting(this.getClass().getName(), "startBackgroundPlayer");
	}
	class PlayerThread extends Thread{
		private Player p = null;
		PlayerThread(Player p){
			logger.entering(this.getClass().getName(), "PlayerThread", p);
			this.p = p;
			logger.exiting(this.getClass().getName(), "PlayerThread");
		}
		public void run(){
			logger.entering(this.getClass().getName(), "run");
			try {
				p.play();
			} catch (Exception e) {
				logger.warning(e.toString());
			}
			restart();
			logger.exiting(this.getClass().getName(), "run");
		}
		public Player getP(){
			logger.entering(this.getClass().getName(), "getP");
			logger.exiting(this.getClass().getName(), "getP", p);
			return this.p;
		}
	}
	
	/**
	 * Synchronized so two players finishing together can't both restart the background; an effect
	 * ending while the background still plays changes nothing.
	 */
	public synchronized void restart(){
		logger.entering(this.getClass().getName(), "restart");
		if(p2!=null){
			if(p2.getP().isComplete()){
				startBackgroundPlayer(background);
				logger.exiting(this.getClass().getName(), "restart");
			}
		}
	}
}
