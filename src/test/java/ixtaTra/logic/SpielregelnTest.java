package ixtaTra.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.rmi.server.UID;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import ixtaTra.controller.ApplicationController;
import ixtaTra.controller.LogicController;
import ixtaTra.model.Spieler;
import ixtaTra.model.entwicklung.Entwicklung;
import ixtaTra.model.entwicklung.EntwicklungskarteRitter;
import ixtaTra.model.entwicklung.EntwicklungskarteStrassenbau;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.landschaft.LandschaftRohstoff;
import ixtaTra.model.sonderkarte.SonderkarteRittermacht;
import ixtaTra.model.spielfeld.Knoten;
import ixtaTra.model.spielfeld.Pfad;
import network.client.ClientController;
import network.server.NetworkServer;
import network.server.ServerController;

/**
 * Spielregeln aus Issue 5, gespielt durch den LogicController eines echten ServerControllers und
 * seine Spielrunden: drei Spieler, Startphase wie im Programm, dann eine reguläre Runde.
 */
public class SpielregelnTest {

	private static final ApplicationController ac = new ApplicationController(null);
	private static final ArrayDeque<LogicController> gestartet = new ArrayDeque<LogicController>();
	/** Spielerindizes, die der Server zum Abgeben nach einer 7 auffordert. */
	private static final List<Integer> abgabeAufforderungen = Collections.synchronizedList(new ArrayList<Integer>());
	private LogicController lc;

	/**
	 * Startet die Spiele vorab (fünf und Ersatz für erste Würfe einer 7), damit die 4-s-Timer von
	 * startGame gleichzeitig ablaufen.
	 */
	@BeforeClass
	public static void starteSpiele() throws Exception {
		for (int i = 0; i < 8; i++) gestartet.add(neuesSpiel());
	}

	/** Die Abgabe des letzten Spielers (Index 2) nach einer 7 sperrt das Zugende. */
	@Test
	public void abgabeDesLetztenSpielersSperrtZugende() throws Exception {
		int am = regulaereRunde();
		lc.getSpielerliste().get(2).setRohstoffKarten(new int[] { 8, 0, 0, 0, 0 });
		((SpielrundeRegulaer) lc.getAktuelleSpielrunde()).aktion(7);
		lc.recieveNaechsterSpieler();
		assertEquals(am, lc.getIndexAktuellerSpieler());
		lc.recieveWaehleAbzugebenRohstoff(new int[] { 4, 0, 0, 0, 0 }, 4, spieler(2).getUid());
		lc.getTimerRobber().join(10000);
		assertEquals(1, lc.getLb().getRaeuberNochZuVersetzen());
	}

	/** Wer nach einer 7 eigene Karten in falscher Anzahl wählt, behält sie und wird erneut gefragt. */
	@Test
	public void falscheAbgabeanzahlFragtErneut() throws Exception {
		regulaereRunde();
		spieler(2).setRohstoffKarten(new int[] { 8, 0, 0, 0, 0 });
		((SpielrundeRegulaer) lc.getAktuelleSpielrunde()).aktion(7);
		abgabeAufforderungen.clear();
		lc.recieveWaehleAbzugebenRohstoff(new int[] { 3, 0, 0, 0, 0 }, 3, spieler(2).getUid());
		assertEquals(8, spieler(2).getRohstoffKarten()[0]);
		assertEquals(Collections.singletonList(2), abgabeAufforderungen);
		lc.getTimerRobber().stopTimer();
	}

	/** Ein gestoppter Räuber-Timer endet und fordert nicht mehr zum Versetzen des Räubers auf. */
	@Test
	public void gestoppterRaeuberTimerEndet() throws Exception {
		regulaereRunde();
		spieler(2).setRohstoffKarten(new int[] { 8, 0, 0, 0, 0 });
		((SpielrundeRegulaer) lc.getAktuelleSpielrunde()).aktion(7);
		lc.getTimerRobber().stopTimer();
		lc.getTimerRobber().join(2000);
		assertFalse(lc.getTimerRobber().isAlive());
		assertEquals(0, lc.getLb().getRaeuberNochZuVersetzen());
	}

	/** Ein gestoppter Zug-Timer endet, statt weiter Punkte abzuziehen. */
	@Test
	public void gestoppterZugTimerEndet() throws Exception {
		regulaereRunde();
		TimerTurn t = new TimerTurn(lc, 60);
		t.startTimer();
		t.stopTimer();
		t.join(3000);
		assertFalse(t.isAlive());
	}

	/** Wer einen Spieler ohne Karten beraubt, kann den Zug danach beenden. */
	@Test
	public void raubBeiSpielerOhneKartenErlaubtZugende() throws Exception {
		int am = regulaereRunde();
		for (Spieler s : lc.getSpielerliste()) {
			if (s.getIndex() != am) s.setRohstoffKarten(new int[5]);
		}
		spiele(new EntwicklungskarteRitter());
		lc.recieveVersetzeRaeuber(feldMitFremdemGebaeude(am));
		lc.recieveWaehleSpieler(0, 1);
		lc.recieveNaechsterSpieler();
		assertNotEquals(am, lc.getIndexAktuellerSpieler());
	}

	/** Der dritte Ritter bringt die größte Rittermacht und ihre Siegpunkte sofort. */
	@Test
	public void dritterRitterGibtPunkteDerRittermacht() throws Exception {
		Spieler sp = spieler(regulaereRunde());
		sp.setRitterpunkte(2);
		int vorher = sp.getSiegpunkte();
		spiele(new EntwicklungskarteRitter());
		assertTrue(sp.isHatGroessteRittermacht());
		assertEquals(vorher + SonderkarteRittermacht.getSiegpunkte(), sp.getSiegpunkte());
	}

	/** Die Strassenbaukarte aus leerer Hand baut ihre erste Strasse; eine bleibt offen. */
	@Test
	public void strassenbauAusLeererHandBautErsteStrasse() throws Exception {
		Spieler sp = spieler(regulaereRunde());
		sp.setRohstoffKarten(new int[5]);
		lc.getAktuelleSpielrunde().kannBauen();
		spiele(new EntwicklungskarteStrassenbau());
		Pfad p = freierPfad(sp.getHausA(), sp.getHausB());
		lc.recieveBaueStrasse(p.getKnoten()[0], p.getKnoten()[1], lc.getLb().getStrasseNochZuBauen());
		assertNotNull(p.getStrasse());
		assertEquals(1, lc.getLb().getStrasseNochZuBauen());
	}

	/** Bleibt nur eine Strasse im Vorrat, verlangt die Strassenbaukarte genau eine. */
	@Test
	public void strassenbauMitNurEinerStrasseVerlangtEine() throws Exception {
		Spieler sp = spieler(regulaereRunde());
		sp.getInfrastruktur()[0] = 1;
		spiele(new EntwicklungskarteStrassenbau());
		assertEquals(1, lc.getLb().getStrasseNochZuBauen());
	}

	/** Ein abgebrochener Handel meldet den Abbruch jedem Partner genau einmal, dem Anbieter nie. */
	@Test
	public void handelsabbruchErreichtJedenPartnerEinmal() throws Exception {
		NetworkServer ns = new NetworkServer(ac, "SEP1011H03", null);
		ns.init();
		assertTrue(ns.isReadyForClients());
		ClientController[] cc = new ClientController[3];
		for (int i = 0; i < cc.length; i++) {
			cc[i] = new ClientController("SEP1011H03");
			cc[i].connectToServer("127.0.0.1", "C" + i);
		}
		ns.startGame();
		cc[0].sendHandelAngebot(new int[5], new int[5], 0);
		cc[1].sendHandelAnnehmen(1);
		cc[2].sendHandelAnnehmen(1);
		cc[0].sendHandelAbschliessen(-1);
		String abbruch = ac.getResourceController().getResourceString("gui.statusdialog.handelnAbgebrochen");
		for (int i = 0; i < cc.length; i++) {
			int n = 0;
			for (String m : cc[i].getLatestMessages()) {
				if (m.equals(abbruch)) n++;
			}
			assertEquals("Client " + i, i == 0 ? 0 : 1, n);
		}
	}

	private Spieler spieler(int index) {
		return lc.getSpielerliste().get(index);
	}

	/** Gibt dem aktuellen Spieler die Karte und spielt sie über den LogicController aus. */
	private void spiele(Entwicklung karte) {
		karte.setSpielbar(true);
		Spieler sp = spieler(lc.getIndexAktuellerSpieler());
		sp.getEntwicklungskarten().add(karte);
		lc.recieveSpieleEntwicklungskarte(sp.getEntwicklungskarten().size() - 1);
	}

	private static LogicController neuesSpiel() throws Exception {
		LogicController l = new LogicController(ac, new ServerController(ac) {
			@Override
			public synchronized void sendWaehleAbzugebenRohstoff(int i, int anzahl) {
				abgabeAufforderungen.add(i);
			}
		});
		for (int i = 0; i < 3; i++) l.spielerAnmelden("S" + i, new UID());
		l.startGame(7, 7, 10, false, 90, 15, 6, 4, 25);
		return l;
	}

	/**
	 * Spielt die Startphase eines Spiels mit drei Spielern wie die Clients: je Zug eine Siedlung
	 * und eine Strasse daran. Gibt den Index des Spielers der ersten regulären Runde zurück;
	 * würfelt diese eine 7, wird ein neues Spiel genommen.
	 */
	private int regulaereRunde() throws Exception {
		do {
			lc = gestartet.isEmpty() ? neuesSpiel() : gestartet.poll();
			long ende = System.currentTimeMillis() + 10000;
			for (int zug = 0; zug < 6; zug++) {
				Knoten k = freierKnoten();
				while (true) {
					try {
						lc.recieveBaueSiedlung(k, 1);
						break;
					} catch (NullPointerException e) {
						// die Startrunde hat ihren Spielzug erst, wenn der Timer von startGame lief
						if (System.currentTimeMillis() > ende) throw e;
						Thread.sleep(50);
					}
				}
				lc.recieveBaueStrasse(k, freierPfad(k).getKnoten()[1], 1);
			}
		} while (lc.getAktuellWuerfel() == 7);
		assertTrue(lc.getAktuelleSpielrunde() instanceof SpielrundeRegulaer);
		return lc.getIndexAktuellerSpieler();
	}

	/** Ein Knoten an Rohstoffland, der mit seinen Nachbarn frei ist und einen Weg hat. */
	private Knoten freierKnoten() {
		for (Knoten k : lc.getSpielfeld().getKnoten()) {
			boolean frei = k.getGebaeude() == null && freierPfad(k) != null;
			for (Knoten n : k.getNachbarKnoten()) {
				if (n != null && n.getGebaeude() != null) frei = false;
			}
			boolean land = false;
			for (Landschaft l : k.getUmland()) {
				if (l instanceof LandschaftRohstoff) land = true;
			}
			if (frei && land) return k;
		}
		throw new AssertionError("kein freier Knoten");
	}

	/** Ein Weg ohne Strasse von einem der Knoten zu einem Nachbarn, oder null. */
	private static Pfad freierPfad(Knoten... knoten) {
		for (Knoten k : knoten) {
			for (Pfad p : k.getPfade()) {
				if (p.getKnoten()[1] != null && p.getStrasse() == null) return p;
			}
		}
		return null;
	}

	/** Ein Rohstofffeld ohne Räuber mit einem Gebäude eines anderen Spielers als am. */
	private Landschaft feldMitFremdemGebaeude(int am) {
		for (LandschaftRohstoff l : lc.getSpielfeld().getRohstofflandschaften()) {
			for (Knoten k : l.getGrundstuecke()) {
				if (!l.isRaeuber() && k != null && k.getGebaeude() != null
						&& k.getGebaeude().getBesitzer().getIndex() != am) return l;
			}
		}
		throw new AssertionError("kein Feld");
	}
}
