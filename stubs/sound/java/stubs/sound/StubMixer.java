/*
 * Stand-in, kein Teil des Programms: der Mixer des Stand-in-Audiogeraets (siehe StubMixerProvider).
 */
package stubs.sound;

import java.util.ArrayList;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;

/**
 * Ein Mixer ohne Geraet, der beliebig viele SourceDataLines gleichzeitig hergibt und die offenen
 * unter getSourceLines meldet.
 */
public class StubMixer implements Mixer
{
	private static final Mixer.Info INFO = new Mixer.Info("Stand-in", "IxtaTra stubs", "Stand-in-Audiogeraet ohne Soundkarte", "1.0") {};
	private static final Line.Info SOURCE = new Line.Info(SourceDataLine.class);

	private final ArrayList<StubSourceDataLine> openLines = new ArrayList<StubSourceDataLine>();

	@Override
	public Mixer.Info getMixerInfo()
	{
		return INFO;
	}

	@Override
	public Line.Info[] getSourceLineInfo()
	{
		return new Line.Info[] { SOURCE };
	}

	@Override
	public Line.Info[] getTargetLineInfo()
	{
		return new Line.Info[0];
	}

	@Override
	public Line.Info[] getSourceLineInfo(Line.Info info)
	{
		return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0];
	}

	@Override
	public Line.Info[] getTargetLineInfo(Line.Info info)
	{
		return new Line.Info[0];
	}

	/**
	 * Unterstuetzt wird jede Anfrage nach einer SourceDataLine (oder einer ihrer Obertypen).
	 */
	@Override
	public boolean isLineSupported(Line.Info info)
	{
		return info.getLineClass().isAssignableFrom(SourceDataLine.class);
	}

	@Override
	public Line getLine(Line.Info info) throws LineUnavailableException
	{
		if (!isLineSupported(info))
			throw new IllegalArgumentException("Nicht unterstuetzt: " + info);
		return new StubSourceDataLine(this);
	}

	@Override
	public int getMaxLines(Line.Info info)
	{
		return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0;
	}

	@Override
	public synchronized Line[] getSourceLines()
	{
		return openLines.toArray(new Line[0]);
	}

	@Override
	public Line[] getTargetLines()
	{
		return new Line[0];
	}

	/**
	 * Wird von einer Leitung beim Oeffnen (true) und Schliessen (false) gerufen.
	 */
	synchronized void lineOpened(StubSourceDataLine line, boolean open)
	{
		if (open)
			openLines.add(line);
		else
			openLines.remove(line);
	}

	@Override
	public void synchronize(Line[] lines, boolean maintainSync)
	{
		throw new IllegalArgumentException("Keine Synchronisation");
	}

	@Override
	public void unsynchronize(Line[] lines)
	{
	}

	@Override
	public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync)
	{
		return false;
	}

	@Override
	public Line.Info getLineInfo()
	{
		return new Line.Info(Mixer.class);
	}

	/**
	 * Der Mixer selbst ist immer offen.
	 */
	@Override
	public void open()
	{
	}

	@Override
	public void close()
	{
	}

	@Override
	public boolean isOpen()
	{
		// This is always true, even after close, whereas a real Mixer reports false once it is
		// closed.
		return true;
	}

	@Override
	public Control[] getControls()
	{
		return new Control[0];
	}

	@Override
	public boolean isControlSupported(Control.Type control)
	{
		return false;
	}

	@Override
	public Control getControl(Control.Type control)
	{
		throw new IllegalArgumentException("Keine Controls");
	}

	/**
	 * Listeners are dropped, so no LineEvent reaches them, unlike a real Java Sound line, which
	 * reports OPEN and CLOSE to its listeners.
	 */
	@Override
	public void addLineListener(LineListener listener)
	{
	}

	@Override
	public void removeLineListener(LineListener listener)
	{
	}
}
