package ixtaTra.logic;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.controller.LogicController;

/**
 * Counts down once per second while some entry of the resources-to-give list is nonzero, then
 * resets the trade.
 */
public class TimerTrade extends Thread {
	private int turnTime = -1;
	private int time = -1;
	private LogicController lc;
	private Logger logger = Logger.getLogger(ApplicationController.class
			.getName());

	public TimerTrade(LogicController lc, int time) {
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
	 * This is the sleep for one Second in a while loop. Every Round the
	 * Rundenstatus wil be update.
	 * 
	 */
	@Override
	public void run() {
		logger.entering(getClass().getName(), "run");
		boolean b = true;

		while (b) {

			b = false;
			// The list is rescanned on every pass, so the loop notices as soon as every entry is
			// zero.
			for (int i = 0; i < lc.getLb().getRohstoffeAbzugebenList().size(); i++) {
				if (lc.getLb().getRohstoffeAbzugebenList().get(i) != 0) {
					b = true;
				}
			}
			// With time 3 the passes at 3, 2, 1 and 0 each sleep, so the countdown lasts about
			// four seconds and ends at -1.
			if (b && time >= 0) {

				try {
					sleep(1000);
					time--;
					lc.sendRundenStatus();

				} catch (InterruptedException e) {
					// stopTimer ends the countdown without resetting the trade
					b = false;
				}

			} else {
				// Also reached once time is below zero. The loop ends only on a pass that finds
				// every entry zero.
				lc.getLb().resetHandel();
				lc.sendRundenStatus();
			}

		}
		logger.exiting(getClass().getName(), "run");
	}

	/**
	 * This Methods starts a thread.
	 * 
	 */
	public void startTimer() {
		logger.entering(getClass().getName(), "startTimer");
		// Time is reset before start, so a repeated call still restores it. Start then throws
		// IllegalThreadStateException, which is only logged.
		time = turnTime;

		try {
			start();
		} catch (Exception e) {
			logger.warning(e.toString());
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
		// Cuts the current sleep short, and run ends without resetting the trade.
		interrupt();
		logger.exiting(getClass().getName(), "stopTimer");
	}

}
