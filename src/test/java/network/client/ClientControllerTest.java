package network.client;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Joining a host where no game runs. In its own JVM, so no RMI registry is up on this machine.
 */
public class ClientControllerTest {

	/** Error path of job 2: joining a host without a server sets an error and leaves the client not connected. */
	@Test
	public void joinWithoutServerFails() {
		ClientController c = new ClientController("SEP1011H03");
		c.connectToServer("localhost", "Spieler");
		assertTrue(c.hasError());
		assertNotNull(c.getError());
		assertNotEquals(c.CONNECTED, c.getStatus());
	}
}
