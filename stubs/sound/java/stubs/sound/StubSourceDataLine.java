/*
 * Stand-in, kein Teil des Programms: die Ausgabeleitung des Stand-in-Audiogeraets (siehe
 * StubMixerProvider). Sie gibt nichts aus, verbraucht die Daten aber im Takt ihres Formats.
 */
package stubs.sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.SourceDataLine;

/**
 * Eine SourceDataLine fuer jedes PCM-Format. write wartet so lange, wie die geschriebenen Frames
 * klingen wuerden, und zaehlt sie; nichts bleibt gepuffert, daher kehrt drain sofort zurueck.
 */
public class StubSourceDataLine implements SourceDataLine
{
	private final StubMixer mixer;
	private AudioFormat format = null;
	private int bufferSize = 0;
	private boolean isOpen = false;
	private boolean isRunning = false;
	private long framesWritten = 0;

	StubSourceDataLine(StubMixer mixer)
	{
		this.mixer = mixer;
	}

	@Override
	public void open()
	{
		open(new AudioFormat(44100f, 16, 2, true, false));
	}

	@Override
	public void open(AudioFormat format)
	{
		open(format, AudioSystem.NOT_SPECIFIED);
	}

	/**
	 * Oeffnet die Leitung fuer ein PCM-Format mit bekannter Framegroesse und Framerate; ohne
	 * Angabe fasst der Puffer eine halbe Sekunde.
	 */
	@Override
	public synchronized void open(AudioFormat format, int bufferSize)
	{
		String encoding = format.getEncoding().toString();
		if (!encoding.startsWith("PCM_") || format.getFrameSize() <= 0 || format.getFrameRate() <= 0)
			throw new IllegalArgumentException("Kein PCM-Format: " + format);
		if (isOpen)
			return;
		this.format = format;
		int frameSize = format.getFrameSize();
		int size = bufferSize > 0 ? bufferSize : (int) (format.getFrameRate() / 2) * frameSize;
		this.bufferSize = Math.max(frameSize, size - size % frameSize);
		framesWritten = 0;
		isOpen = true;
		mixer.lineOpened(this, true);
	}

	/**
	 * Verbraucht die Bytes im Takt des Formats: kehrt erst zurueck, wenn sie abgespielt waeren, oder
	 * frueher, wenn die Leitung geschlossen oder der Thread unterbrochen wird. Angehalten (stop) wartet
	 * sie auf start.
	 *
	 * @return Die Zahl der verbrauchten Bytes.
	 */
	@Override
	public synchronized int write(byte[] b, int off, int len)
	{
		if (!isOpen)
			return 0;
		int frameSize = format.getFrameSize();
		if (len % frameSize != 0)
			throw new IllegalArgumentException("Keine ganzen Frames: " + len);
		long frames = len / frameSize;
		long nanos = (long) (frames * 1e9 / format.getFrameRate());
		long waited = 0;
		try
		{
			while (isOpen && waited < nanos)
			{
				if (!isRunning)
				{
					wait();
					continue;
				}
				long start = System.nanoTime();
				long rest = nanos - waited;
				wait(rest / 1000000, (int) (rest % 1000000));
				waited += System.nanoTime() - start;
			}
		} catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		long done = waited >= nanos ? frames : (long) (waited * format.getFrameRate() / 1e9);
		framesWritten += done;
		return (int) done * frameSize;
	}

	@Override
	public synchronized void start()
	{
		isRunning = isOpen;
		notifyAll();
	}

	@Override
	public synchronized void stop()
	{
		isRunning = false;
	}

	@Override
	public synchronized void close()
	{
		if (isOpen)
			mixer.lineOpened(this, false);
		isOpen = false;
		isRunning = false;
		notifyAll();
	}

	/**
	 * Es ist nie etwas gepuffert: write kehrt erst nach dem Abspielen zurueck.
	 */
	@Override
	public void drain()
	{
	}

	@Override
	public void flush()
	{
	}

	@Override
	public synchronized int available()
	{
		return isOpen ? bufferSize : 0;
	}

	@Override
	public synchronized boolean isRunning()
	{
		return isRunning;
	}

	@Override
	public boolean isActive()
	{
		return isRunning();
	}

	@Override
	public synchronized boolean isOpen()
	{
		return isOpen;
	}

	@Override
	public synchronized AudioFormat getFormat()
	{
		return format;
	}

	@Override
	public synchronized int getBufferSize()
	{
		return bufferSize;
	}

	@Override
	public int getFramePosition()
	{
		return (int) getLongFramePosition();
	}

	@Override
	public synchronized long getLongFramePosition()
	{
		return framesWritten;
	}

	@Override
	public synchronized long getMicrosecondPosition()
	{
		return format == null ? 0 : (long) (framesWritten * 1e6 / format.getFrameRate());
	}

	@Override
	public float getLevel()
	{
		return AudioSystem.NOT_SPECIFIED;
	}

	@Override
	public Line.Info getLineInfo()
	{
		return new DataLine.Info(SourceDataLine.class, format);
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

	@Override
	public void addLineListener(LineListener listener)
	{
	}

	@Override
	public void removeLineListener(LineListener listener)
	{
	}
}
