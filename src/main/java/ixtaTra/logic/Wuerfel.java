package ixtaTra.logic;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Class to throw the dice of a player
 */

public class Wuerfel {
	private Logger logger=Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * Method to throw the dice of a player
	 * @return the throw result of the player from 2 to 12
	 */
	public int wuerfeln() {
		logger.entering(getClass().getName(), "wuerfeln");
		int z;
		int x;
		// Each die is 1 to 6. Math.random is below 1, so 6*r+1 lies in [1,7) and the cast
		// truncates it. The sum of two dice gives 2 to 12, with 7 the most likely result.
		z=(int)(6*Math.random()+1);
		x=(int)(6*Math.random()+1);
		int ges=x+z;
		logger.exiting(getClass().getName(), "wuerfeln", ges);
		return ges;
	}
	
}
