package brileLin;

import java.util.Objects;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Used when two elements of different/same datatype are to be unified
 * in a single Tuple object. No Getters and Setters are defined
 * for this class.
 *
 * @param <X> - first field in the tuple.
 * @param <Y> - second field in the tuple.
 */
public class Tuple<X, Y> {
	
	private Logger logger = Logger.getLogger(ApplicationController.class
			.getName());
	public X X;
	public Y Y;
	
	public Tuple(X x, Y y) {
		logger.entering(this.getClass().getName(), "Tuple", new Object[]{x, y});
		X = x;
		Y = y;
		logger.exiting(this.getClass().getName(), "Tuple");
	}
	
	/**
	 * The fields stay null, so equals on such a tuple always returns false.
	 */
	public Tuple() {
		logger.entering(this.getClass().getName(), "Tuple");
		logger.exiting(this.getClass().getName(), "Tuple");
	}
	
	public void setTuple(X x, Y y) {
		logger.entering(this.getClass().getName(), "setTuple", new Object[]{x, y});
		X = x;
		Y = y;
		logger.exiting(this.getClass().getName(), "setTuple");
	}
	
	/**
	 * Returns a string in form "(X,Y)".
	 */
	@Override public String toString() {
		logger.entering(this.getClass().getName(), "toString");
		String s = "(" + X + "," + Y + ")"; 
		logger.exiting(this.getClass().getName(), "toString", s);
		return s;
	}
	
	/**
	 * Compares the internal X and Y with equals of X and Y.
	 * @param = input object.
	 * @return true, if X and Y equal the X and Y of the input object.
	 */
	@Override
	public boolean equals(Object obj) {
		logger.entering(this.getClass().getName(), "equals");
		boolean equal = false;
		try {
			@SuppressWarnings("unchecked")
			Tuple<X, Y> tuple = (Tuple<X, Y>) obj;
			// X's own equals decides here, unlike the string comparison in Triple. A null X, a
			// null argument or a non-Tuple argument throws inside the try and yields false, so a
			// tuple with null X never equals anything, not even itself.
			if (this.X.equals(tuple.X) && this.Y.equals(tuple.Y)) {
				equal = true;
			}
		} catch (Exception | Error e) {
			// Suppress Object is no instance of type Tuple or X is null
		}
		logger.exiting(this.getClass().getName(), "equals", equal);
		return equal;
	}

	/**
	 * Hash code from X and Y, so tuples that are equal have the same hash code.
	 */
	@Override
	public int hashCode() {
		logger.entering(this.getClass().getName(), "hashCode");
		int hash = Objects.hash(X, Y);
		logger.exiting(this.getClass().getName(), "hashCode", hash);
		return hash;
	}
}
