package ixtaTra.state;

import static ixtaTra.state.Programm.warte;

import java.util.ArrayList;

import org.junit.Test;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;
import ixtaTra.view.Sprite;
import network.client.ClientController;

public class EntwicklungskartenTest {

	/**
	 * Issue 14, Fund 5: kommen aus der Hand Ritter, Monopol die Karten Erfindung, Monopol, Strassenbau, zeigt das Spiel
	 * die Karten in dieser Reihenfolge, also die erste, ausgewaehlte Karte als Erfindung.
	 */
	@Test(timeout = 60000)
	public void cardSpritesFollowTheOrderOfTheCards() throws Exception {
		ApplicationController c = Programm.starte();
		try {
			c.createGame("Alice");
			ClientController bob = new ClientController("SEP1011H03");
			bob.connectToServer("localhost", "Bob");
			c.startGame();
			warte(() -> c.getCurrentState() instanceof GameState, "kein Spiel");
			// erst nach dem Start (nach 4 s) schickt der Server keine Spielerliste mehr von sich aus
			warte(() -> bob.hasMessage(), "kein Start");

			ClientController host = c.getNetworkClient();
			ArrayList<Spieler> spieler = host.getZustand().getSpieler();
			// wie der Server sie schickt: Index des Empfaengers, dann die Spieler; die Karten stehen am Ende
			host.recieveSpieler(new String[] { "0",
					spieler.get(0) + " EntwicklungskarteRitter false EntwicklungskarteMonopol false", spieler.get(1).toString() });
			warte(() -> "EntwicklungskarteRitter 2".equals(karten(c.getCurrentState())), "keine zwei Karten");
			host.recieveSpieler(new String[] { "0", spieler.get(0) + " EntwicklungskarteErfindung false"
					+ " EntwicklungskarteMonopol false EntwicklungskarteStrassenbau false", spieler.get(1).toString() });
			warte(() -> "EntwicklungskarteErfindung 3".equals(karten(c.getCurrentState())), "Karten nicht in Reihenfolge");
		} finally {
			c.stop();
		}
	}

	/** Name der sichtbaren Karte und Anzahl der Karten-Sprites, z.B. "EntwicklungskarteRitter 2". */
	private static String karten(State s) {
		String sichtbar = "";
		int anzahl = 0;
		for (Sprite sp : new ArrayList<Sprite>(s.getSpriteList()))
			if (sp != null && sp.getName() != null && sp.getName().startsWith("Entwicklungskarte")) {
				anzahl++;
				if (sp.isVisible())
					sichtbar += sp.getName();
			}
		return sichtbar + " " + anzahl;
	}
}
