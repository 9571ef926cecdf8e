/*
 * Generates a hexagonal board from a width and a height, entirely inside the constructor. It fills
 * shuffled stacks of land, plain-water and harbour tiles and lays out one cube-coordinate lattice
 * whose points are either tile centres or corners. Each point is then replaced by a Landschaft or
 * a Knoten. A second pass links each tile to its six corner slots, and each corner to three
 * neighbour-corner slots and three tile slots. Dice numbers are then dealt to resource tiles under
 * rules checked through corner sums. The robber goes on the first desert, and each harbour gets
 * two adjacent corners as its points.
 */
package ixtaTra.model.spielfeld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.landschaft.LandschaftErz;
import ixtaTra.model.landschaft.LandschaftGetreide;
import ixtaTra.model.landschaft.LandschaftHafen;
import ixtaTra.model.landschaft.LandschaftHafen3zu1;
import ixtaTra.model.landschaft.LandschaftHafenErz;
import ixtaTra.model.landschaft.LandschaftHafenGetreide;
import ixtaTra.model.landschaft.LandschaftHafenHolz;
import ixtaTra.model.landschaft.LandschaftHafenLehm;
import ixtaTra.model.landschaft.LandschaftHafenWolle;
import ixtaTra.model.landschaft.LandschaftHolz;
import ixtaTra.model.landschaft.LandschaftLand;
import ixtaTra.model.landschaft.LandschaftLehm;
import ixtaTra.model.landschaft.LandschaftRohstoff;
import ixtaTra.model.landschaft.LandschaftWasser;
import ixtaTra.model.landschaft.LandschaftWasserOhneHafen;
import ixtaTra.model.landschaft.LandschaftWolle;
import ixtaTra.model.landschaft.LandschaftWueste;

public class Spielfeld {

	/**
	 * One logger, filed under the ApplicationController class name, through which every method
	 * here logs its entry and exit.
	 */
	private Logger LOGGER = Logger.getLogger( ApplicationController.class.getName() );

	/**
	 * Starts as bare lattice points in ascending x, then y, then z order. The constructor swaps
	 * each entry in place for the Landschaft or Knoten at that point, so afterwards it holds the
	 * whole board.
	 */
	private ArrayList<SiedlerKoordinate> koordinaten = new ArrayList<SiedlerKoordinate>();
	private ArrayList<Knoten> knoten = new ArrayList<Knoten>();
	/**
	 * All tiles, land and water, in lattice order; rohstofflandschaften and wasserlandschaften
	 * below are subsets filled by instanceof checks on the same tiles.
	 */
	private ArrayList<Landschaft> landschaften = new ArrayList<Landschaft>();
	private ArrayList<LandschaftRohstoff> rohstofflandschaften = new ArrayList<LandschaftRohstoff>();
	/**
	 * Plain water and harbour tiles in lattice order; the harbour-point pass at the end of the
	 * constructor walks this list.
	 */
	private ArrayList<LandschaftWasser> wasserlandschaften = new ArrayList<LandschaftWasser>();

	/**
	 * Stays null when no LandschaftWueste was placed on the board.
	 */
	private Raeuber raeuber;

	public Spielfeld(int breite, int hoehe) {

		LOGGER.entering( getClass().getName(), "Spielfeld", new Object[] { breite, hoehe } );

		ArrayList<LandschaftLand> landlandschaftenstapel = new ArrayList<LandschaftLand>( 50 );
		ArrayList<LandschaftHafen> hafenlandschaftenstapel = new ArrayList<LandschaftHafen>();
		ArrayList<LandschaftWasserOhneHafen> wasserlandschaftenstapel = new ArrayList<LandschaftWasserOhneHafen>();

		// Math.round(Math.random()) yields 0 or 1, so the counter starts at 1 or 3. Each ring tile
		// takes water while counter % 4 < 2, then increments the counter. Starting at 1 the ring
		// gets water, harbour, harbour, water, water, and so on; starting at 3 it gets harbour,
		// water, water, harbour, and so on.
		int wasserkonstante = (int) Math.round( Math.random() );
		if ( wasserkonstante == 0 )
			wasserkonstante = 3;

		// Example for 7 by 7: cFelder gives 37 tiles and cWasser = 2*6 + (7-4)*2 = 18 ring tiles,
		// so cLand = 19 interior tiles.
		int cFelder = cFelder( breite, hoehe );
		int cWasser = 2 * ( hoehe - 1 ) + ( breite - ( ( hoehe + 1 ) / 2 ) ) * 2;
		int cWasserRest = cWasser;
		int cLand = cFelder - cWasser;
		int cLandRest = cLand;

		// Wool, grain and wood each get round(cLand/5.) tiles; with 19 that is round(3.8) = 4.
		for ( int i = 0; i < Math.round( cLand / 5. ); i++ ) {

			landlandschaftenstapel.add( new LandschaftWolle() );
			cLandRest--;

		}

		for ( int i = 0; i < Math.round( cLand / 5. ); i++ ) {

			landlandschaftenstapel.add( new LandschaftGetreide() );
			cLandRest--;

		}

		for ( int i = 0; i < Math.round( cLand / 5. ); i++ ) {

			landlandschaftenstapel.add( new LandschaftHolz() );
			cLandRest--;

		}

		// Here cLand / 5 is integer division before Math.round, so 19 yields 3 clay and 3 ore.
		// Whatever cLandRest remains, 1 in that example, becomes desert.
		for ( int i = 0; i < Math.round( cLand / 5 ); i++ ) {

			landlandschaftenstapel.add( new LandschaftLehm() );
			cLandRest--;

		}

		for ( int i = 0; i < Math.round( cLand / 5 ); i++ ) {

			landlandschaftenstapel.add( new LandschaftErz() );
			cLandRest--;

		}

		for ( int i = 0; i < cLandRest; i++ ) {

			landlandschaftenstapel.add( new LandschaftWueste() );

		}

		// With cWasser 18: round(18/2.) = 9 plain water tiles. Then 18/3/5 uses integer division,
		// 6/5 = 1 harbour of each of the five resource kinds. The remaining 4 become 3:1 harbours.
		for ( int i = 0; i < Math.round( cWasser / 2. ); i++ ) {

			wasserlandschaftenstapel.add( new LandschaftWasserOhneHafen() );
			cWasserRest--;

		}

		for ( int i = 0; i < Math.round( cWasser / 3 / 5 ); i++ ) {

			hafenlandschaftenstapel.add( new LandschaftHafenWolle() );
			cWasserRest--;

		}

		for ( int i = 0; i < Math.round( cWasser / 3 / 5 ); i++ ) {

			hafenlandschaftenstapel.add( new LandschaftHafenGetreide() );
			cWasserRest--;

		}

		for ( int i = 0; i < Math.round( cWasser / 3 / 5 ); i++ ) {

			hafenlandschaftenstapel.add( new LandschaftHafenHolz() );
			cWasserRest--;

		}

		for ( int i = 0; i < Math.round( cWasser / 3 / 5 ); i++ ) {

			hafenlandschaftenstapel.add( new LandschaftHafenLehm() );
			cWasserRest--;

		}

		for ( int i = 0; i < Math.round( cWasser / 3 / 5 ); i++ ) {

			hafenlandschaftenstapel.add( new LandschaftHafenErz() );
			cWasserRest--;

		}

		for ( int i = 0; i < cWasserRest; i++ ) {

			hafenlandschaftenstapel.add( new LandschaftHafen3zu1() );

		}

		// The plain-water stack holds only tiles of one kind and is left unshuffled.
		Collections.shuffle( landlandschaftenstapel );
		Collections.shuffle( hafenlandschaftenstapel );

		// X und -X
		int maxX = breite - 1;
		// For 7 by 7 the search box is -6..6 on x, and via 6/2 + 6/2 also -6..6 on y and z; the
		// filter below trims it.
		int minX = -maxX;

		// Y und -Y
		int maxY = ( breite - 1 ) / 2 + ( hoehe - 1 ) / 2;
		int minY = -maxY;

		// Z und -Z
		int maxZ = ( breite - 1 ) / 2 + ( hoehe - 1 ) / 2;
		int minZ = -maxZ;

		/* Koordinaten-System: Mathematische Axen z = -x-y z.B. {-2;1;1} */
		for ( int x = minX; x <= maxX; x++ ) {
			for ( int y = minY; y <= maxY; y++ ) {
				for ( int z = minZ; z <= maxZ; z++ ) {
					// Bereich: sechseckig, begrenzt durch hoehe und breite
					if ( x + y + z == 0 && ( Math.abs( y ) + Math.abs( z ) ) <= ( ( ( hoehe - 1 ) / 2 ) * 3 ) &&
					( Math.abs( x ) + Math.abs( z ) ) <= ( ( ( breite - 1 ) / 2 ) * 3 ) &&
					( Math.abs( x ) + Math.abs( y ) ) <= ( ( ( breite - 1 ) / 2 ) * 3 ) )
						koordinaten.add( new SiedlerKoordinate( x, y, z ) );
				}
			}
		}

		for ( int i = 0; i < koordinaten.size(); i++ ) {

			int x = koordinaten.get( i ).X;
			int y = koordinaten.get( i ).Y;
			int z = koordinaten.get( i ).Z;

			// Points with x-y divisible by 3 are tile centres; all others are corners. Java's %
			// keeps the dividend's sign, so the later passes test both 1/-2 and 2/-1.
			if ( ( x - y ) % 3 == 0 ) {

				// Tiles strictly inside every bound take the next land tile, and tiles on a bound
				// form the water ring. For 7 by 7 that is 19 and 18 tiles, the sizes of the stacks
				// built above.
				Landschaft l = null;

				// Wasserfelder am Rand des Gitters

				if ( Math.abs( y ) + Math.abs( z ) < ( ( ( hoehe - 1 ) / 2 ) * 3 ) &&
						( Math.abs( x ) + Math.abs( z ) ) < ( ( ( breite - 1 ) / 2 ) * 3 )
						&& ( Math.abs( x ) + Math.abs( y ) ) < ( ( ( breite - 1 ) / 2 ) * 3 ) ) {

					// Bereich: innerhalb Spielfeld
					l = landlandschaftenstapel.get( 0 );
					landlandschaftenstapel.remove( 0 );
					l.setKoordinate( x, y, z );

				} else {

					// Bereich: außerhalb Spielfeld
					if ( wasserkonstante % 4 < 2 ) { // 50%
						// wasserkonstante advances after every ring tile, water or harbour, which
						// produces the pattern described where it is set.
						l = wasserlandschaftenstapel.get( 0 );
						wasserlandschaftenstapel.remove( 0 );
						l.setKoordinate( x, y, z );
						wasserkonstante++;
					} else { // 50%
						l = hafenlandschaftenstapel.get( 0 );
						hafenlandschaftenstapel.remove( 0 );
						l.setKoordinate( x, y, z );
						wasserkonstante++;
					}

				}

				if ( l instanceof LandschaftRohstoff )
					rohstofflandschaften.add( (LandschaftRohstoff) l );
				if ( l instanceof LandschaftWasser )
					wasserlandschaften.add( (LandschaftWasser) l );
				landschaften.add( l );
				// The tile object replaces the plain point, so the neighbour pass below finds
				// Landschaft and Knoten objects by coordinate.
				koordinaten.set( i, l );

			} else {

				Knoten k = new Knoten( x, y, z );

				knoten.add( k );
				koordinaten.set( i, k );

			}

		}

		for ( int i = 0; i < koordinaten.size(); i++ ) {

			int x = koordinaten.get( i ).X;
			int y = koordinaten.get( i ).Y;
			int z = koordinaten.get( i ).Z;

			// Definition über max / min (BEGRENZUNG) als Schutz
			SiedlerKoordinate oben = null, linksoben = null, rechtsoben = null, linksunten = null,
					rechtsunten = null, unten = null;

			// Each block below finds one of the six lattice neighbours by a linear scan, making
			// this pass quadratic in the point count. The offsets are oben (0,-1,+1), linksoben
			// (-1,0,+1), rechtsoben (+1,-1,0), linksunten (-1,+1,0), rechtsunten (+1,0,-1) and
			// unten (0,+1,-1). Neighbours outside the grid leave the variable null.
			if ( y - 1 >= minY && z + 1 <= maxY ) {
				for ( int j = 0; j < koordinaten.size(); j++ ) {
					if ( koordinaten.get( j ).X == x && koordinaten.get( j ).Y == y - 1
							&& koordinaten.get( j ).Z == z + 1 )
						oben = koordinaten.get( j );
				}
			}

			if ( x - 1 >= minX && z + 1 <= maxZ ) {
				for ( int j = 0; j < koordinaten.size(); j++ ) {
					if ( koordinaten.get( j ).X == x - 1 && koordinaten.get( j ).Y == y
							&& koordinaten.get( j ).Z == z + 1 )
						linksoben = koordinaten.get( j );
				}
			}

			if ( y - 1 >= minY && x + 1 <= maxX ) {
				for ( int j = 0; j < koordinaten.size(); j++ ) {
					if ( koordinaten.get( j ).X == x + 1 && koordinaten.get( j ).Y == y - 1
							&& koordinaten.get( j ).Z == z )
						rechtsoben = koordinaten.get( j );
				}
			}

			if ( x - 1 >= minX && y + 1 <= maxY ) {
				for ( int j = 0; j < koordinaten.size(); j++ ) {
					if ( koordinaten.get( j ).X == x - 1 && koordinaten.get( j ).Y == y + 1
							&& koordinaten.get( j ).Z == z )
						linksunten = koordinaten.get( j );
				}
			}

			if ( z - 1 >= minZ && x + 1 <= maxX ) {
				for ( int j = 0; j < koordinaten.size(); j++ ) {
					if ( koordinaten.get( j ).X == x + 1 && koordinaten.get( j ).Y == y
							&& koordinaten.get( j ).Z == z - 1 )
						rechtsunten = koordinaten.get( j );
				}
			}

			if ( z - 1 >= minZ && y + 1 <= maxY ) {
				for ( int j = 0; j < koordinaten.size(); j++ ) {
					if ( koordinaten.get( j ).X == x && koordinaten.get( j ).Y == y + 1
							&& koordinaten.get( j ).Z == z - 1 )
						unten = koordinaten.get( j );
				}
			}

			// Every step to a neighbour changes x-y by 1 or 2 modulo 3, so all six neighbours of a
			// tile are corners and the casts hold; missing ones stay null.
			if ( ( x - y ) % 3 == 0 ) {

				Knoten[] grundstuecke = { (Knoten) oben, (Knoten) linksoben, (Knoten) rechtsoben,
						(Knoten) linksunten, (Knoten) rechtsunten, (Knoten) unten };

				Landschaft l = (Landschaft) koordinaten.get( i );

				l.setGrundstuecke( grundstuecke );

			}

			// For x-y ≡ 1 the steps oben, linksunten and rechtsunten reach corners (x-y ≡ 2), and
			// the other three steps reach tiles.
			if ( ( x - y ) % 3 == 1 || ( x - y ) % 3 == -2 ) {

				Knoten[] nachbarn = { (Knoten) oben, (Knoten) linksunten, (Knoten) rechtsunten };

				Landschaft[] umland = { (Landschaft) linksoben, (Landschaft) rechtsoben, (Landschaft) unten };

				Knoten k = (Knoten) koordinaten.get( i );

				k.setNachbarKnoten( nachbarn );
				k.setUmland( umland );

			}

			// For x-y ≡ 2 the roles flip: linksoben, rechtsoben and unten reach corners, while
			// oben, linksunten and rechtsunten reach tiles.
			if ( ( x - y ) % 3 == 2 || ( x - y ) % 3 == -1 ) {

				Knoten[] nachbarn = { (Knoten) linksoben, (Knoten) rechtsoben, (Knoten) unten };

				Landschaft[] umland = { (Landschaft) oben, (Landschaft) linksunten, (Landschaft) rechtsunten };

				Knoten k = (Knoten) koordinaten.get( i );

				k.setNachbarKnoten( nachbarn );
				k.setUmland( umland );

			}

		}

		// Each number from 3 to 11 except 7 gets round(cPlaettchen/10.) entries. With 18 resource
		// tiles that is 2 each, 16 in total, leaving 2.
		int cPlaettchen = rohstofflandschaften.size();
		int cPlaettchenRest = cPlaettchen;
		ArrayList<WuerfelNr> wuerfelnummernstapel = new ArrayList<WuerfelNr>();

		// Nummern begrenzt auf 3-11
		for ( int nr = 3; nr <= 11; nr++ ) {

			if ( nr != 7 ) { // keine 7

				for ( int i = 0; i < Math.round( cPlaettchen / 10. ); i++ ) {

					wuerfelnummernstapel.add( new WuerfelNr( nr ) );
					cPlaettchenRest--;

				}

			}

		}

		// Restliche Nummern
		cPlaettchen = cPlaettchenRest;

		// The remainder is split between 2 and 12; with 2 left, that is one of each.
		for ( int i = 0; i < Math.round( cPlaettchen / 2. ); i++ ) {

			wuerfelnummernstapel.add( new WuerfelNr( 2 ) );
			cPlaettchenRest--;

		}

		for ( int i = 0; i < cPlaettchenRest; i++ ) {

			wuerfelnummernstapel.add( new WuerfelNr( 12 ) );

		}

		// Mischen, bis unter den letzten Nummern höchstens eine mit WSK 5 (6 oder 8) liegt
		int c = 2;
		// Reshuffles until at most one of the last breite+1 stack entries has value 5. With 18
		// numbers and breite 7 that checks indices 10 to 17. c starts at 2 only so the loop is
		// entered.
		while ( c > 1 ) {

			c = 0;
			Collections.shuffle( wuerfelnummernstapel );

			for ( int i = ( wuerfelnummernstapel.size() - breite - 1 ); i < wuerfelnummernstapel
					.size(); i++ ) {

				if ( wuerfelnummernstapel
						.get( i ).getWahrscheinlichkeitswert() == 5 ) {
					c++;
				}

			}

		}

		// Tiles get numbers in list order: for tile i, stack entries are tried from the front
		// until one passes the checks.
		for ( int i = 0; i < rohstofflandschaften.size(); i++ ) {

			for ( int j = 0; j < wuerfelnummernstapel.size(); j++ ) {

				rohstofflandschaften.get( i ).setWuerfelNr( wuerfelnummernstapel.get( j ) );
				// The check below reads corner sums, so every corner's sum is recomputed after
				// each trial assignment.
				knoten = berechneKnotenWahrscheinlichkeit( knoten );

				// b turns false if any corner of the tile sums above 12 or below 6. It also turns
				// false if the tile has value 5 and another tile around one of its corners also
				// has value 5.
				boolean b = true;
				for ( int h = 0; h < rohstofflandschaften.get( i ).getGrundstuecke().length; h++ ) { // 6

					for ( int k = 0; k < rohstofflandschaften.get( i ).getGrundstuecke()[h]
							.getUmland().length; k++ ) {

						// AUSSCHLUSSKRITERIUMSBEDINGUNGEN
						// Bedingung: Nachbarkoordinaten WSK max = 12
						// Bedingung: Randstücke WSK min = 6
						// Bedingung: keine zwei benachbarten Landschaften mit WSK 5

						if ( rohstofflandschaften.get( i ).getGrundstuecke()[h].getWahrscheinlichkeit() > 12 ||
								rohstofflandschaften.get( i ).getWahrscheinlichkeit() == 5 && rohstofflandschaften.get( i )
										.getGrundstuecke()[h].getUmland()[k] != rohstofflandschaften.get( i )
										&& rohstofflandschaften.get( i ).getGrundstuecke()[h].getUmland()[k]
												.getWahrscheinlichkeit() == 5
										||
										rohstofflandschaften.get( i ).getGrundstuecke()[h].getWahrscheinlichkeit() < 6 ) {
							b = false;
						}

					}

				}

				// An accepted number leaves the stack, and setting j to the new size ends the loop
				// after j++. The check below then cannot match, since j lies past the last index.
				if ( b ) {

					wuerfelnummernstapel.remove( j );
					j = wuerfelnummernstapel.size();

				}

				// If even the last candidate fails, the tile keeps it anyway, because setWuerfelNr
				// already ran, and the number is removed from the stack.
				if ( j == wuerfelnummernstapel.size() - 1 ) {

					wuerfelnummernstapel.remove( j );

				}

			}

		}

		// The robber starts on the first desert in lattice order; setting i to the size stops the
		// search.
		for ( int i = 0; i < landschaften.size(); i++ ) {

			if ( landschaften.get( i ) instanceof LandschaftWueste ) {

				LandschaftLand l = (LandschaftLand) landschaften.get( i );

				raeuber = new Raeuber( l );
				l.setRaeuber( true );

				i = landschaften.size();
			}

		}

		// For each harbour, skA is the first non-null corner found by scanning its six slots
		// cyclically from a random index. skB is found the same way but must also be one of skA's
		// three neighbour corners, so the two points share an edge.
		for ( int i = 0; i < wasserlandschaften.size(); i++ ) {

			if ( wasserlandschaften.get( i ) instanceof LandschaftHafen ) {

				Knoten skA = null;
				// Math.round over random*(length-1) gives a start index from 0 to length-1.
				int ran = (int) Math.round( Math.random()
						* ( wasserlandschaften.get( i ).getGrundstuecke().length
								- 1 ) );

				while ( skA == null ) {
					if ( wasserlandschaften.get( i ).getGrundstuecke()[ran] != null )
						skA = wasserlandschaften.get( i ).getGrundstuecke()[ran];
					if ( ran == wasserlandschaften.get( i ).getGrundstuecke().length - 1 )
						ran = 0;
					else
						ran += 1;
				}

				Knoten skB = null;
				ran = (int) Math.round( Math.random()
						* ( wasserlandschaften.get( i ).getGrundstuecke().length
								- 1 ) );

				while ( skB == null ) {

					if ( wasserlandschaften.get( i ).getGrundstuecke()[ran] != null &&
							( wasserlandschaften.get( i ).getGrundstuecke()[ran] == skA.getNachbarKnoten()[0]
									||
									wasserlandschaften.get( i ).getGrundstuecke()[ran] == skA.getNachbarKnoten()[1]
									||
									wasserlandschaften.get( i ).getGrundstuecke()[ran] == skA.getNachbarKnoten()[2] ) ) { // nachbarKnoten
						skB = wasserlandschaften.get( i ).getGrundstuecke()[ran];
					}

					if ( ran == wasserlandschaften.get( i ).getGrundstuecke().length - 1 )
						ran = 0;
					else
						ran += 1;
				}

				( (LandschaftHafen) wasserlandschaften.get( i ) ).getPunkte().add( skA );
				( (LandschaftHafen) wasserlandschaften.get( i ) ).getPunkte().add( skB );

			}

		}

		LOGGER.exiting( getClass().getName(), "Spielfeld" );
	}

	/**
	 * Sets each corner's probability to the sum of its surrounding tiles' values and returns the
	 * same list object, changed in place.
	 */
	private ArrayList<Knoten> berechneKnotenWahrscheinlichkeit(ArrayList<Knoten> knoten) {

		LOGGER.entering( getClass().getName(), "berechneKnotenWahrscheinlichkeit", knoten );
		int wahrscheinlichkeit;

		for ( int i = 0; i < knoten.size(); i++ ) {

			wahrscheinlichkeit = 0;

			for ( int j = 0; j < knoten.get( i ).getUmland().length; j++ ) {

				wahrscheinlichkeit += knoten.get( i ).getUmland()[j].getWahrscheinlichkeit();

			}

			knoten.get( i ).setWahrscheinlichkeit( wahrscheinlichkeit );

		}

		LOGGER.exiting( getClass().getName(), "berechneKnotenWahrscheinlichkeit", knoten );
		return knoten;

	}

	/**
	 * Counts the tiles of a board with y rows that shrink by one per row away from a middle row of
	 * width x. The result is x*y minus twice 0+1+...+((y+1)/2-1). For 7 and 7: 49 - 2*6 = 37, that
	 * is 4+5+6+7+6+5+4.
	 */
	public int cFelder(int x, int y) {

		LOGGER.entering( getClass().getName(), "cFelder", new Object[] { x, y } );

		int i, r = 0;

		for ( i = 0; i < ( y + 1 ) / 2; i++ ) {

			r += i;

		}

		r = -2 * r + ( x * y );

		LOGGER.exiting( getClass().getName(), "cFelder", r );
		return r;
	}

	/**
	 * @return the rohstofflandschaften
	 */
	public ArrayList<LandschaftRohstoff> getRohstofflandschaften() {
		LOGGER.entering( getClass().getName(), "getRohstofflandschaften" );
		LOGGER.exiting( getClass().getName(), "getRohstofflandschaften", this.rohstofflandschaften );
		// Returns the list itself, so changes made by callers alter the board's list.
		return this.rohstofflandschaften;
	}

	/**
	 * @return the wasserlandschaften
	 */
	public ArrayList<LandschaftWasser> getWasserlandschaften() {
		LOGGER.entering( getClass().getName(), "getWasserlandschaften" );
		LOGGER.exiting( getClass().getName(), "getWasserlandschaften", this.wasserlandschaften );
		return this.wasserlandschaften;
	}

	/**
	 * @return the raeuber
	 */
	public Raeuber getRaeuber() {
		LOGGER.entering( getClass().getName(), "getRaeuber" );
		LOGGER.exiting( getClass().getName(), "getRaeuber", this.raeuber);
		return this.raeuber;
	}

	/**
	 * @return the landschaften
	 */
	public ArrayList<Landschaft> getLandschaften() {
		LOGGER.entering( getClass().getName(), "getLandschaften" );
		LOGGER.exiting( getClass().getName(), "getLandschaften", this.landschaften);
		return this.landschaften;
	}

	/**
	 * @return the koordinaten
	 */
	public ArrayList<SiedlerKoordinate> getKoordinaten() {
		LOGGER.entering( getClass().getName(), "getKoordinaten" );
		LOGGER.exiting( getClass().getName(), "getKoordinaten", this.koordinaten );
		// After construction holds the Landschaft and Knoten objects that replaced the lattice
		// points, in lattice order.
		return this.koordinaten;
	}

	/**
	 * @return the knoten
	 */
	public ArrayList<Knoten> getKnoten() {
		LOGGER.entering( getClass().getName(), "getKnoten" );
		LOGGER.exiting( getClass().getName(), "getKnoten", this.knoten );
		return this.knoten;
	}

}
