package ixtaTra.logic;

import java.util.ArrayList;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.controller.LogicController;

/**
 * wartet in einem eigenen Thread, bis alle Spieler ihre Rohstoffe abgegeben
 * haben, und fordert danach zum Versetzen des Raeubers auf
 * 
 * 
 */
public class TimerRobber extends Thread {

	/**
	 * laufzeit des gesamten Timers
	 */
	private int turnTime = -1;

	/**
	 * verbleibende Zeit
	 */
	private int time = -1;

	/**
	 * logic controller
	 */
	private LogicController lc;

	/**
	 * loggt Nachrichten, die diesen Timer betreffen
	 */
	private Logger logger = Logger.getLogger(ApplicationController.class
			.getName());

	/**
	 * Konstruktor der TimerRobber-klasse
	 * 
	 * @param lc
	 *            logic controller
	 * @param timer
	 *            laufzeit des Timers
	 */
	public TimerRobber(LogicController lc, int timer) {
		logger.entering(getClass().getName(), "Timer", new Object[] { lc, timer });
		this.lc = lc;
		turnTime = timer;
		time = timer;
		logger.exiting(getClass().getName(), "Timer");
	}

	/**
	 * gibt die verbleibende Zeit des Timers zurueck
	 * 
	 * @return verbleibende Zeit (von der gesamten Laufzeit des Timers)
	 */
	public int getTime() {
		logger.entering(getClass().getName(), "getTime");
		logger.exiting(getClass().getName(), "getTime", time);
		return time;
	}

	/**
	 * wartet, bis alle Spieler ihre Rohstoffe abgegeben haben, und fordert
	 * dann zum Versetzen des Raeubers auf
	 */
	@Override
	public void run() {
		logger.entering(getClass().getName(), "run");
		boolean wartet = true;
		// Busy-waits without sleeping until every player owes 0 cards or stopTimer interrupts; an
		// empty list ends the loop at once.
		while (wartet && !isInterrupted()) {
			wartet = false;
			for (int i = 0; i < lc.getLb().getRohstoffeAbzugebenList().size(); i++) {
				if (lc.getLb().getRohstoffeAbzugebenList().get(i) != 0) {
					wartet = true;
				}
			}
		}
		if (isInterrupted()) {
			// Stopped by stopTimer: the robber is not to be moved.
			logger.exiting(getClass().getName(), "run");
			return;
		}
		// The list is replaced with an empty one so a later check does not see the old amounts.
		lc.getLb().setRohstoffeAbzugebenList(new ArrayList<Integer>());
		lc.getLb().setRaeuberNochZuVersetzen(1);
		lc.sendVersetzeRaeuber();
		lc.sendRundenStatus();
		logger.exiting(getClass().getName(), "run");
	}

	/**
	 * startet den Timer mit der ursprünglichen Gesamtlaufzeit
	 */
	public void startTimer() {
		logger.entering(getClass().getName(), "startTimer");
		time = turnTime;
		try {
			// A Thread can be started only once; a second call throws IllegalThreadStateException,
			// which is logged here.
			start();
		} catch (Exception e) {
			logger.warning(e.toString());
		}
		logger.exiting(getClass().getName(), "startTimer");
	}

	/**
	 * setzt die verbleibende Zeit auf die Gesamtlaufzeit zurueck
	 */
	public void resetTimer() {
		logger.entering(getClass().getName(), "startTimer");
		time = turnTime;
		logger.exiting(getClass().getName(), "startTimer");
	}

	/**
	 * stoppt den Timer
	 */
	public void stopTimer() {
		logger.entering(getClass().getName(), "stopTimer");
		interrupt();
		logger.exiting(getClass().getName(), "stopTimer");
	}
}
