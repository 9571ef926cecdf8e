package network.server;

import static org.junit.Assert.*;

import java.awt.Color;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import network.client.ClientController;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ixtaTra.controller.ApplicationController;
import ixtaTra.logic.Zustand;
import ixtaTra.model.Spieler;

/**
 * The network jobs of a game through the real NetworkServer, ServerController and ClientController
 * over RMI on localhost. Each test gets a fresh server on the same registry, as a second
 * ApplicationController.createGame would, and the host joins it as the program does.
 */
public class ServerControllerTest {

	private static final String NAME = "SEP1011H03";
	private static ApplicationController ac;
	private static Registry registry;
	private NetworkServer ns;
	private ClientController host;

	@BeforeClass
	public static void setUpClass() {
		ac = new ApplicationController(null);
	}

	@Before
	public void setUp() throws Exception {
		// The first server creates the registry (no registry passed), the later ones rebind in it.
		ns = new NetworkServer(ac, NAME, registry);
		ns.init();
		assertTrue(ns.isReadyForClients());
		if (registry == null)
			registry = LocateRegistry.getRegistry("localhost");
		host = join(ns.getIP().getHostAddress(), "Spieler");
	}

	@After
	public void tearDown() {
		ns.shutDown();
	}

	private static ClientController join(String ip, String nick) {
		ClientController c = new ClientController(NAME);
		c.connectToServer(ip, nick);
		return c;
	}

	private static void await(String what, BooleanSupplier cond) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out: " + what, System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	private static List<String> names(Zustand z) {
		List<String> l = new ArrayList<String>();
		for (Spieler s : z.getSpieler())
			l.add(s.getName());
		return l;
	}

	private static String lobby(Zustand z) {
		return z.getFieldSize().X + "x" + z.getFieldSize().Y + " " + z.getRundenStatus()[11] + " "
				+ z.isCheat() + " " + z.getTurnTime() + " " + z.getStartStreet() + " " + z.getStartHouse() + " "
				+ z.getStartCity() + " " + z.getStartCard();
	}

	/** Job 1: creating a game connects the host, whose Zustand holds itself at index 0, the server IP and the lobby defaults. */
	@Test
	public void createGameConnectsHost() {
		assertEquals(host.CONNECTED, host.getStatus());
		assertNull(host.getError());
		Zustand z = host.getZustand();
		assertEquals(Arrays.asList("Spieler"), names(z));
		assertEquals(0, z.getSpielerIndex());
		assertEquals(ns.getIP(), z.getServerIP());
		assertEquals("7x7 10 false 90 15 6 4 25", lobby(z));
	}

	/** Job 2: a second client joining localhost gets connected and both Zustands list both players, each with its own index. */
	@Test
	public void joinListsBothPlayers() throws Exception {
		ClientController guest = join("localhost", "Bert");
		assertEquals(guest.CONNECTED, guest.getStatus());
		await("host sees guest", () -> host.getZustand().getSpieler().size() == 2);
		for (ClientController c : new ClientController[] { host, guest })
			assertEquals(Arrays.asList("Spieler", "Bert"), names(c.getZustand()));
		assertEquals(0, host.getZustand().getSpielerIndex());
		assertEquals(1, guest.getZustand().getSpielerIndex());
	}

	/** A nickname with a space reaches both clients whole. */
	@Test
	public void nicknameWithSpaceReachesBothClients() throws Exception {
		ClientController guest = join("localhost", "Bert B");
		for (ClientController c : new ClientController[] { host, guest })
			await("names " + names(c.getZustand()), () -> names(c.getZustand()).equals(Arrays.asList("Spieler", "Bert B")));
	}

	/** Job 3: every lobby option the host sets reaches the other client's Zustand (values all distinct, so a swap shows). */
	@Test
	public void lobbyOptionsReachOtherClient() throws Exception {
		ClientController guest = join("localhost", "Bert");
		host.sendSetFieldSize(9, 5);
		host.sendSetPoints(12);
		host.sendSetCheats(true);
		host.sendSetTurnLength(120);
		host.sendSetStreets(20);
		host.sendSetHouses(8);
		host.sendSetCities(3);
		host.sendSetCards(50);
		String want = "9x5 12 true 120 20 8 3 50";
		await("guest lobby " + lobby(guest.getZustand()), () -> want.equals(lobby(guest.getZustand())));
		assertEquals(want, lobby(host.getZustand()));
	}

	/** Job 4: each player's colour change shows for that player, and only that player, in both Zustands. */
	@Test
	public void colourChangeReachesBothClients() throws Exception {
		ClientController guest = join("localhost", "Bert");
		Color red = new Color(200, 10, 10), blue = new Color(10, 10, 200);
		host.sendAendereFarbe(red);
		guest.sendAendereFarbe(blue);
		for (ClientController c : new ClientController[] { host, guest }) {
			await("colours", () -> c.getZustand().getSpieler().size() == 2
					&& blue.equals(c.getZustand().getSpieler().get(1).getFarbe()));
			assertEquals(red, c.getZustand().getSpieler().get(0).getFarbe());
		}
	}

	/** Job 5: a leaving player is dropped and reported to the host, the one behind moves up; the host's shutdown reaches the others. */
	@Test
	public void leaveAndShutDown() throws Exception {
		ClientController bert = join("localhost", "Bert"), cleo = join("localhost", "Cleo");
		bert.disconnectFromServer();
		await("host drops Bert", () -> names(host.getZustand()).equals(Arrays.asList("Spieler", "Cleo")));
		assertEquals(host.ERROR_CLIENTDISCONNECT + 1, host.getError());
		await("Cleo moves up", () -> cleo.getZustand().getSpielerIndex() == 1 && cleo.getZustand().getSpieler().size() == 2);
		cleo.hasError();
		ns.shutDown();
		await("Cleo told of shutdown", () -> cleo.hasError());
		assertEquals(cleo.ERROR_SERVERDISCONNECT, cleo.getError());
		assertNotEquals(cleo.CONNECTED, cleo.getStatus());
	}

	/** Job 6: starting the game gives both clients the same board and the same players. */
	@Test
	public void startGameSendsSameBoard() throws Exception {
		ClientController guest = join("localhost", "Bert");
		ns.startGame();
		for (ClientController c : new ClientController[] { host, guest })
			await("board", () -> c.getZustand().getKnoten().size() > 0 && c.getZustand().getLandschaften().size() > 0);
		Zustand h = host.getZustand(), g = guest.getZustand();
		assertEquals(h.getKnoten().toString(), g.getKnoten().toString());
		assertEquals(h.getLandschaften().toString(), g.getLandschaften().toString());
		assertEquals(Arrays.asList("Spieler", "Bert"), names(g));
		assertEquals(h.getSpieler().toString(), g.getSpieler().toString());
		assertEquals(1, g.getSpielerIndex());
	}

	/** Error path: a join after the game started is refused with an error and the player list stays as it was. */
	@Test
	public void joinAfterStartIsRefused() throws Exception {
		join("localhost", "Bert");
		ns.startGame();
		ClientController late = join("localhost", "Cleo");
		assertTrue(late.hasError());
		assertNotNull(late.getError());
		assertNotEquals(late.CONNECTED, late.getStatus());
		assertEquals(Arrays.asList("Spieler", "Bert"), names(host.getZustand()));
	}

	/** Job 7: a chat message sent by one client appears in both clients' message queues. */
	@Test
	public void chatReachesBothClients() throws Exception {
		ClientController guest = join("localhost", "Bert");
		guest.sendMessage("Hallo");
		for (ClientController c : new ClientController[] { host, guest }) {
			await("message", () -> c.hasMessage());
			assertEquals(Arrays.asList("Hallo"), c.getLatestMessages());
		}
	}
}
