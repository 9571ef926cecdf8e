/*
 * Runs the whole program and checks that the host can place a start settlement and a start street
 * by clicking the board. Programm.starte launches the program. The test creates a game as Alice,
 * connects a second ClientController as Bob, sends the lobby options and starts the game. It then
 * clicks through View.performHitTest and waits on cursor names and on the Zustand of both clients.
 * The helpers find the Playboard sprite, the node nearest a screen point, a neighbour node, and
 * whether a street joins two nodes.
 */
package ixtaTra.state;

import static ixtaTra.state.Programm.warte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.ArrayList;

import org.junit.Test;

import ixtaTra.controller.ApplicationController;
import ixtaTra.logic.Zustand;
import ixtaTra.model.infrastruktur.Strasse;
import ixtaTra.model.spielfeld.Knoten;
import ixtaTra.model.spielfeld.Pfad;
import ixtaTra.model.spielfeld.SiedlerKoordinate;
import ixtaTra.view.Playboard;
import ixtaTra.view.Sprite;
import ixtaTra.view.View;
import network.client.ClientController;

public class StartaufstellungTest {

	/**
	 * Issue 4: nach dem Start aus der Lobby setzt der Host per Klick auf das Spielbrett Startsiedlung und
	 * Startstrasse; beides steht im Modell beider Spieler und auf dem Brett (die Strasse genau einmal), dann ist Bob
	 * am Zug.
	 */
	@Test(timeout = 60000)
	public void hostSetsStartSettlementAndStreetByClicks() throws Exception {
		ApplicationController c = Programm.starte();
		View v = c.getView();
		try {
			c.createGame("Alice");
			assertTrue(c.getCurrentState() instanceof LobbyState);
			ClientController bob = new ClientController("SEP1011H03");
			bob.connectToServer("localhost", "Bob");
			// The connection is checked at once, so connectToServer has to finish the join before
			// it returns.
			assertEquals(bob.CONNECTED, bob.getStatus());

			// wie LobbyState bei "action.startGame" mit den Standardwerten der Lobby
			ClientController host = c.getNetworkClient();
			host.sendSetFieldSize(7, 7);
			host.sendSetPoints(10);
			host.sendSetCheats(false);
			host.sendSetTurnLength(90);
			host.sendSetStreets(15);
			host.sendSetHouses(6);
			host.sendSetCities(4);
			host.sendSetCards(25);
			c.startGame();
			warte(() -> c.getCurrentState() instanceof GameState, "kein Spiel");
			assertNotNull(playboard(c));

			// nach 4 s bestimmt der Server zufaellig, wer anfaengt; ist es Bob, setzt er rechts der Mitte
			warte(() -> bob.hasMessage(), "kein Start");
			ArrayList<Knoten> knoten = bob.getZustand().getKnoten();
			// The test reads a value of 1 at index 0 of the round status as Bob's turn. It chooses
			// its branch from this, and the expected street count at the end depends on it too.
			boolean bobZuerst = bob.getZustand().getRundenStatus()[0] == 1;
			if (bobZuerst) {
				// Bob's node is the one nearest a point 200 pixels right of the centre, away from
				// the centre node the host takes later.
				int b = knotenBei(playboard(c), knoten.size(), v.getScreenWidth() / 2 + 200, v.getScreenHeight() / 2);
				warte(() -> bob.getZustand().getBaueSiedlung() == 1, "Bob nicht gefragt");
				bob.sendBaueSiedlung(knoten.get(b), 1);
				warte(() -> bob.getZustand().getBaueStrasse() == 1, "Bob ohne Strasse");
				// Bob's street goes to the first neighbour in list order that nachbar finds.
				bob.sendBaueStrasse(knoten.get(b), knoten.get(nachbar(knoten, b)), 1);
			}

			// der Host ist gefragt (Siedlungs-Cursor); Klicks wie InputController.mousePressed
			warte(() -> "cursorHouse".equals(v.getFullScreenWindow().getCursor().getName()), "Host nicht gefragt");
			Playboard pb = playboard(c);
			int mitte = knotenBei(pb, knoten.size(), v.getScreenWidth() / 2, v.getScreenHeight() / 2);
			int nachbar = nachbar(knoten, mitte);
			Point p = pb.getNodeScreenPosition(mitte);
			v.performHitTest(p.x, p.y);
			warte(() -> pb.hasBuildingOnNode(mitte) && host.getZustand().getKnoten().get(mitte).getGebaeude() != null
					&& bob.getZustand().getKnoten().get(mitte).getGebaeude() != null, "keine Siedlung");

			warte(() -> "cursorStreetStart".equals(v.getFullScreenWindow().getCursor().getName()), "Host ohne Strasse");
			// A second hit on the settlement's node starts the street, and the hit on the
			// neighbour ends it.
			v.performHitTest(p.x, p.y);
			// This is checked without waiting, so the hit test must switch the cursor before it
			// returns.
			assertEquals("cursorStreetEnd", v.getFullScreenWindow().getCursor().getName());
			Point q = pb.getNodeScreenPosition(nachbar);
			v.performHitTest(q.x, q.y);
			// Schlangenreihenfolge: hat der Host angefangen, ist jetzt Bob dran, sonst setzt der Host gleich noch einmal
			warte(() -> strasse(bob.getZustand(), mitte, nachbar) && strasse(host.getZustand(), mitte, nachbar), "keine Strasse");
			if (bobZuerst)
				warte(() -> "cursorHouse".equals(v.getFullScreenWindow().getCursor().getName()), "Host nicht wieder dran");
			else
				warte(() -> bob.getZustand().getRundenStatus()[0] == 1, "Bob nicht dran");
			// If Bob went first, his street and the host's are both on the board, which makes 2.
			// Otherwise only the host's is there, which makes 1.
			int strassen = bobZuerst ? 2 : 1;
			warte(() -> pb.getStreetList().size() >= strassen, "Strasse nicht auf dem Brett");
			// The count must match exactly, which catches a street drawn twice. The message prints
			// the list.
			assertEquals(pb.getStreetList().toString(), strassen, pb.getStreetList().size());
		} finally {
			// This stops the program even when an assertion fails, so the loop thread does not
			// keep running.
			c.stop();
		}
	}

	/**
	 * This gives null when the current state holds no Playboard sprite.
	 */
	private static Playboard playboard(ApplicationController c) {
		for (Sprite s : c.getCurrentState().getSpriteList())
			if (s instanceof Playboard)
				return (Playboard) s;
		return null;
	}

	/**
	 * A linear scan for the smallest distance. A tie keeps the lower index, and with anzahl 0 or 1
	 * the result is 0.
	 */
	private static int knotenBei(Playboard pb, int anzahl, int x, int y) {
		int best = 0;
		for (int i = 1; i < anzahl; i++)
			if (pb.getNodeScreenPosition(i).distance(x, y) < pb.getNodeScreenPosition(best).distance(x, y))
				best = i;
		return best;
	}

	/** Benachbarte Knoten unterscheiden sich um eine Permutation von (1,-1,0). */
	private static int nachbar(ArrayList<Knoten> knoten, int i) {
		Knoten k = knoten.get(i);
		for (int j = 0; j < knoten.size(); j++) {
			Knoten n = knoten.get(j);
			// For example, (1,0,-1) and (0,1,-1) give 1+1+0 = 2. The node itself gives 0, so it is
			// never picked.
			if (Math.abs(n.X - k.X) + Math.abs(n.Y - k.Y) + Math.abs(n.Z - k.Z) == 2)
				return j;
		}
		// This is reached only when no node in the list is at distance 2.
		throw new AssertionError("kein Nachbar fuer Knoten " + i);
	}

	private static boolean strasse(Zustand z, int a, int b) {
		SiedlerKoordinate ziel = z.getKnoten().get(b);
		for (Pfad pfad : z.getKnoten().get(a).getPfade()) {
			Strasse s = pfad.getStrasse();
			// Only streets on a's paths whose end node has b's coordinates count. A street stored
			// from b to a is not found.
			if (s != null && s.getToKnoten().X == ziel.X && s.getToKnoten().Y == ziel.Y && s.getToKnoten().Z == ziel.Z)
				return true;
		}
		return false;
	}
}
