package ixtaTra.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.spielfeld.Knoten;
import ixtaTra.model.spielfeld.Spielfeld;

public class PlayboardTest {

	private ArrayList<Landschaft> landschaften;
	private ArrayList<Knoten> knoten;
	private Playboard board;

	@Before
	public void setUp() {
		// wie LogicController.startGame (Lobby-Standard 7 x 7) und GameState.createSprites
		Spielfeld feld = new Spielfeld(7, 7);
		landschaften = feld.getLandschaften();
		knoten = feld.getKnoten();
		board = new Playboard(new ApplicationController(null), landschaften, knoten, 1024, 768);
		board.setClickable(true, "action.playboard");
	}

	/** Issue 4: ein Klick auf einen gezeichneten Knoten liefert dessen Index, auch nach Zoom und Verschieben. */
	@Test
	public void clickOnDrawnNodeGivesItsIndex() {
		int geprueft = 0;
		for (int i = 0; i < knoten.size(); i++) {
			Point p = board.getNodeScreenPosition(i);
			if (p.x < 0 || p.x > 1024 || p.y < 0 || p.y > 768)
				continue;
			assertSame(board, board.hitTest(p.x, p.y));
			assertEquals("Knoten " + i, i, board.getNodeNr());
			geprueft++;
		}
		assertTrue(geprueft > knoten.size() / 2);

		int i = knoten.size() / 2;
		Point vorher = board.getNodeScreenPosition(i);
		board.zoomIn();
		board.zoomIn();
		board.setHotspot(new Point(40, -30));
		Point p = board.getNodeScreenPosition(i);
		assertNotEquals(vorher, p);
		board.hitTest(p.x, p.y);
		assertEquals(i, board.getNodeNr());
		// Trefferradius scale/3: bei Zoom 2 (scale 70) zaehlen 23 Pixel daneben noch
		board.hitTest(p.x + 23, p.y);
		assertEquals(i, board.getNodeNr());
	}

	/** Issue 4: ein Klick in ein gezeichnetes Feld liefert dessen Index; neben dem Brett -1 fuer Knoten und Feld. */
	@Test
	public void clickOnFieldGivesItsIndexAndOffBoardGivesMinusOne() {
		int geprueft = 0;
		for (int i = 0; i < landschaften.size(); i++) {
			ArrayList<Point> ecken = new ArrayList<Point>();
			double cx = 0, cy = 0;
			for (Knoten k : landschaften.get(i).getGrundstuecke()) {
				if (k != null) {
					Point e = board.getNodeScreenPosition(knoten.indexOf(k));
					ecken.add(e);
					cx += e.x / 6.0;
					cy += e.y / 6.0;
				}
			}
			if (ecken.size() < 6)
				continue;
			board.hitTest((int) Math.round(cx), (int) Math.round(cy));
			assertEquals("Feld " + i, i, board.getFieldNr());
			assertEquals(-1, board.getNodeNr());
			// das gezeichnete Sechseck reicht bis an seine Ecken (Spitze oben, Umkreisradius scale)
			for (Point e : ecken) {
				board.hitTest((int) Math.round(cx + 0.9 * (e.x - cx)), (int) Math.round(cy + 0.9 * (e.y - cy)));
				assertEquals("Feld " + i + " bei Ecke " + e, i, board.getFieldNr());
			}
			geprueft++;
		}
		assertTrue(geprueft >= 19);

		assertSame(board, board.hitTest(2, 384));
		assertEquals(-1, board.getNodeNr());
		assertEquals(-1, board.getFieldNr());
	}
}
