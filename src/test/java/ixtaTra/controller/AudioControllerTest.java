package ixtaTra.controller;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;

import org.junit.Test;

import ixtaTra.view.Sprite;
import ixtaTra.view.View;

public class AudioControllerTest {

	/** Issue 9: die Hintergrundmusik laeuft ab dem Start, ein Klick auf einen Menue-Knopf spielt dazu den Klick. */
	@Test
	public void backgroundMusicPlaysFromStartAndAClickPlaysBesideIt() throws Exception {
		// wie ixtaTra.IxtaTra: AudioController startet die Musik im Konstruktor
		ApplicationController c = new ApplicationController(null);
		long ende = System.currentTimeMillis() + 5000;
		boolean musik = false;
		// JLayers Geraetetest schreibt 0,1 s Stille; erst mehr als 0,2 s auf einer Leitung ist dekodierte Musik
		while (!musik && System.currentTimeMillis() < ende) {
			for (Line l : openLines())
				musik |= ((SourceDataLine) l).getMicrosecondPosition() > 200000;
			Thread.sleep(10);
		}
		assertTrue("keine Leitung hat Musik erhalten", musik);

		View v = new View(c);
		c.registerView(v);
		c.init();
		Sprite knopf = null;
		for (Sprite s : c.getCurrentState().getSpriteList())
			if ("action.quit".equals(s.getActionCommand()))
				knopf = s;
		v.performHitTest(knopf.getX() + knopf.getWidth() / 2, knopf.getY() + knopf.getHeight() / 2);
		// die Hintergrundschleife hat hoechstens eine Leitung offen; eine zweite ist der Klick
		ende = System.currentTimeMillis() + 3000;
		boolean klick = false;
		while (!klick && System.currentTimeMillis() < ende) {
			klick = openLines().size() >= 2;
			Thread.sleep(10);
		}
		assertTrue("kein Klick neben der Musik", klick);
	}

	/** Die offenen Ausgabeleitungen aller Mixer, die SourceDataLines anbieten. */
	private static ArrayList<Line> openLines() {
		ArrayList<Line> lines = new ArrayList<Line>();
		for (Mixer.Info info : AudioSystem.getMixerInfo()) {
			Mixer m = AudioSystem.getMixer(info);
			if (m.isLineSupported(new Line.Info(SourceDataLine.class)))
				for (Line l : m.getSourceLines())
					if (l instanceof SourceDataLine)
						lines.add(l);
		}
		return lines;
	}
}
