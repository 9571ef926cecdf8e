package ixtaTra.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;

import brileLin.Tuple;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.landschaft.LandschaftHafen2zu1;
import ixtaTra.model.spielfeld.SiedlerKoordinate;

/**
 * Regeln des Modells, auf denen Spielfeld, Lobby und Zug-Timer aufbauen.
 */
public class ModellTest {

	/** Ein 2:1-Hafen wird aus seiner Textform wiederhergestellt. */
	@Test
	public void hafen2zu1AusTextform() {
		LandschaftHafen2zu1 h = new LandschaftHafen2zu1(1, -2, 1);
		ArrayList<SiedlerKoordinate> punkte = new ArrayList<SiedlerKoordinate>();
		punkte.add(new SiedlerKoordinate(1, -1, 1));
		punkte.add(new SiedlerKoordinate(2, -2, 1));
		h.setPunkte(punkte);
		assertEquals(h.toString(), Landschaft.fromString(h.toString()).toString());
	}

	/** Gleiche Tupel (wie die Feldgrößen der Lobby) finden sich in einer Hash-Menge wieder. */
	@Test
	public void gleicheTupelImHashSet() {
		HashSet<Tuple<Integer, Integer>> feldgroessen = new HashSet<Tuple<Integer, Integer>>();
		feldgroessen.add(new Tuple<Integer, Integer>(7, 7));
		assertTrue(feldgroessen.contains(new Tuple<Integer, Integer>(7, 7)));
	}

	/** Der Punktabzug des Zug-Timers nimmt nicht mehr Punkte, als der Spieler hat. */
	@Test
	public void punktabzugHoertBeiNullAuf() {
		Spieler s = new Spieler();
		s.setSiegpunkte(1);
		s.dekrementSiegpunkteAbgezogen();
		s.dekrementSiegpunkteAbgezogen();
		assertEquals(-1, s.getSiegpunkteAbgezogen());
	}
}
