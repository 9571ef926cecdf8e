package ixtaTra.state;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;

import ixtaTra.controller.ApplicationController;
import ixtaTra.view.Container;
import ixtaTra.view.DropDownBox;
import ixtaTra.view.Sprite;
import network.client.ClientController;
import network.server.NetworkServer;

public class LobbyStateTest {

	/**
	 * Issue 14, Funde 6 und 17: verlaesst Bert die Lobby, rueckt Cleo auf Index 1 vor; ihre Lobby zeigt danach die
	 * Container von Alice und Cleo, und die sichtbare Farbauswahl ist die in Cleos neuem Container.
	 */
	@Test(timeout = 60000)
	public void leavingPlayerMovesLaterPlayersUp() throws Exception {
		ApplicationController c = Programm.starte();
		NetworkServer ns = new NetworkServer(c, "SEP1011H03", null);
		ns.init();
		try {
			new ClientController("SEP1011H03").connectToServer("localhost", "Alice");
			ClientController bert = new ClientController("SEP1011H03");
			bert.connectToServer("localhost", "Bert");
			c.connectToServer("localhost", "Cleo");
			warte(c, "Alice Bert Cleo*");

			bert.disconnectFromServer();
			warte(c, "Alice Cleo*");
		} finally {
			ns.shutDown();
			c.stop();
		}
	}

	/** Wartet, bis die Lobby die Spieler-Container so zeigt wie lobby() sie beschreibt. */
	private static void warte(ApplicationController c, String soll) throws Exception {
		long ende = System.currentTimeMillis() + 10000;
		String ist = lobby(c.getCurrentState());
		while (!soll.equals(ist)) {
			if (System.currentTimeMillis() > ende)
				throw new AssertionError("Lobby zeigt \"" + ist + "\" statt \"" + soll + "\"");
			Thread.sleep(50);
			ist = lobby(c.getCurrentState());
		}
	}

	/** Die Titel der Spieler-Container in ihrer Reihenfolge; "*" markiert den mit sichtbarer Farbauswahl. */
	private static String lobby(State s) throws Exception {
		// Container hat keinen Getter fuer den Titel, daher das private Feld
		Field titel = Container.class.getDeclaredField("strTitle");
		titel.setAccessible(true);
		String text = "";
		for (Sprite sp : new ArrayList<Sprite>(s.getSpriteList()))
			if (sp != null && sp.getName() != null && sp.getName().startsWith("container_"))
				for (Sprite k : new ArrayList<Sprite>(((Container) sp).getSpriteList()))
					if (k instanceof DropDownBox)
						text += " " + titel.get(sp) + (k.isVisible() ? "*" : "");
		return text.trim();
	}
}
