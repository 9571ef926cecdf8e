/*
 * Generic two-value holder that passes both values to Tuple and also keeps them in public key and
 * value fields, which toString prints as (key,value).
 */
package ixtaTra.controller;

import brileLin.Tuple;

import java.util.logging.Logger;

public class Pair<T, V> extends Tuple<T, V> {

	public T key;
	public V value;
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	public Pair(T o1, V o2) {
		super(o1, o2);
		logger.entering(this.getClass().getName(), "Pair", new Object[]{o1, o2});
		key = o1;
		value = o2;
		logger.exiting(this.getClass().getName(), "Pair");
	}
	
	@Override
	public String toString() {
		logger.entering(this.getClass().getName(), "toString");
		String s = "(" + key + "," + value + ")";
		logger.exiting(this.getClass().getName(), "toString", s);
		return s;
	}
}
