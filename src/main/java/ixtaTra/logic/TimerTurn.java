package ixtaTra.logic;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.controller.LogicController;
import ixtaTra.model.Spieler;

/**
 * Turn timer that runs until stopTimer. Each time the count drops to -1, the current player loses
 * a point and 30 seconds are added.
 */
public class TimerTurn extends Thread {
	private int turnTime = -1;
	private volatile int time = -1;
	private LogicController lc;
	private Logger logger = Logger.getLogger(ApplicationController.class
			.getName());

	public TimerTurn(LogicController lc, int time) {
		logger.entering(getClass().getName(), "Timer", new Object[] { lc, time });
		this.lc = lc;
		this.turnTime = time;
		this.time = time;
		logger.exiting(getClass().getName(), "Timer");
	}

	/**
	 * This Methods returns remaining time.
	 * 
	 * @return time.
	 */
	public int getTime() {
		logger.entering(getClass().getName(), "getTime");
		logger.exiting(getClass().getName(), "getTime", time);
		return time;
	}

	/**
	 * This is the sleep for one Second. Every Round the Rundesnstatus wil be
	 * update.
	 * 
	 */
	@Override
	public void run() {
		logger.entering(getClass().getName(), "run");
		while (true) {
			try {
				sleep(1000);
				time--;
				lc.sendRundenStatus();
				// With turnTime 60 the count reaches -1 after 61 seconds. Adding 30 gives 29, so
				// the next deduction comes 30 seconds later. A player with no points is not
				// penalized, and time keeps falling until they gain one.
				if (time <= -1
						&& lc.getSpielerliste()
								.get(lc.getIndexAktuellerSpieler())
								.getSiegpunkte() > 0) {
					lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
							.dekrementSiegpunkteAbgezogen();
					time += 30;
					// Points are recomputed and the lists resent only when all three values are
					// present.
					if (lc.getSpielerliste() != null
							&& lc.getHandelsstrasse() != null
							&& lc.getRittermacht() != null) {
						SpielrundeLogic.setzeSiegpunkte(lc.getSpielerliste(),
								lc.getHandelsstrasse(), lc.getRittermacht());
						lc.sendRundenStatus();
						lc.sendSpielerList();
					}
					String s = lc.getController().getResourceController()
							.getResourceString("gui.statusdialog.punktabzug");
					String spielerString = lc.getSpielerliste()
							.get(lc.getIndexAktuellerSpieler()).getName();
					// The resource string carries the placeholder [spielerString], which is
					// replaced by the current player's name.
					s = s.replace("[spielerString]", spielerString);
					lc.sendStatus(s);
				}
			} catch (InterruptedException ie) {
				// stopTimer interrupts the thread, which ends the timer.
				logger.exiting(getClass().getName(), "run");
				return;
			}
		}
	}

	/**
	 * This Methods starts a thread.
	 * 
	 */
	public void startTimer() {
		logger.entering(getClass().getName(), "startTimer");
		// A repeated call still resets the time. Start then throws IllegalThreadStateException,
		// which is ignored here.
		time = turnTime;

		try {
			start();
		} catch (Exception e) {

		}
		logger.exiting(getClass().getName(), "startTimer");

	}

	/**
	 * this Methods reset the timer to the TurnTime.
	 * 
	 */
	public void resetTimer() {
		logger.entering(getClass().getName(), "startTimer");
		time = turnTime;
		logger.exiting(getClass().getName(), "startTimer");
	}

	/**
	 * Interrupt the timer thread.
	 * 
	 */
	public void stopTimer() {
		logger.entering(getClass().getName(), "stopTimer");
		interrupt();
		logger.exiting(getClass().getName(), "stopTimer");
	}

}
