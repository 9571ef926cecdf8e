package brileLin;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Used when three elements of different/same datatype are to be combined within
 * a single Element object. No Getters and Setters are defined for this class.
 *
 * @param <X> - first field in the triple.
 * @param <Y> - second field in the triple.
 * @param <Z> - third field in the triple.
 */
public class Triple<X, Y, Z> {
	
	private Logger logger = Logger.getLogger(ApplicationController.class
			.getName());
	public X X;
	public Y Y;
	public Z Z;
	
	public Triple(X x, Y y, Z z) {
		logger.entering(this.getClass().getName(), "Tripel", new Object[]{x, y, z});
		X = x;
		Y = y;
		Z = z;
		logger.exiting(this.getClass().getName(), "Tripel");
	}
	
	/**
	 * The fields stay null, so toString gives "(null,null,null)".
	 */
	public Triple() {
		logger.entering(this.getClass().getName(), "Tripel");
		logger.exiting(this.getClass().getName(), "Tripel");
	}
	
	public void setTriple(X x, Y y, Z z) {
		logger.entering(this.getClass().getName(), "setTripel", new Object[]{x, y, z});
		X = x;
		Y = y;
		Z = z;
		logger.exiting(this.getClass().getName(), "setTripel");
	}
	
	/**
	 * Returns a string in form "(X,Y,Z)".
	 */
	@Override public String toString() {
		logger.entering(this.getClass().getName(), "toString");
		String s = "(" + X + "," + Y + "," + Z + ")"; 
		logger.exiting(this.getClass().getName(), "toString", s);
		return s;
	}
	
	/**
	 * Compares the internal X, Y and Z. Cast input to Triple, so toString()
	 * can determine a string this and String t and compare these with
	 * equals(String). Combined with equals(String) no equals method of X, Y, Z
	 * must be overwritten.
	 * @param = input object.
	 * @return true, if the string forms of this and the input object are equal.
	 * Else false.
	 */
	@SuppressWarnings("unchecked")
	@Override public boolean equals(Object object) {
		logger.entering(this.getClass().getName(), "equals", object);
		try {
			// A null object passes the cast. Then t.toString() throws, and the catch returns false,
			// as it does for an object that is no Triple.
			Triple<X,Y,Z> t = (Triple<X,Y,Z>) object;
			// Equality is by string form, so fields of different types with the same toString
			// output compare equal, e.g. Integer 1 and String "1". For a BinTreeNode this compares
			// the text of the whole subtree.
			if (this.toString().equals(t.toString())) {
				logger.exiting(this.getClass().getName(), "equals", true);
				return true;
			}
			logger.exiting(this.getClass().getName(), "equals", false);
			return false;
		}
		catch (Exception e) {
			logger.warning(e.toString());
			logger.exiting(this.getClass().getName(), "equals");
			return false;
		}
	}

	/**
	 * Hash code from the string form that equals compares, so triples that are equal have the
	 * same hash code.
	 */
	@Override public int hashCode() {
		logger.entering(this.getClass().getName(), "hashCode");
		int hash = this.toString().hashCode();
		logger.exiting(this.getClass().getName(), "hashCode", hash);
		return hash;
	}
}
