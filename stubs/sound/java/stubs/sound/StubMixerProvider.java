/*
 * Stand-in, kein Teil des Programms: ein Java-Sound-Dienst fuer Rechner ohne Soundkarte. Er bietet
 * einen Mixer (StubMixer) an, dessen SourceDataLine (StubSourceDataLine) jedes PCM-Format annimmt,
 * so dass JLayer hier abspielen kann. Nur auf dem Test-Klassenpfad und beim Start unter Xvfb.
 */
package stubs.sound;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Meldet den einen Stand-in-Mixer bei javax.sound.sampled.AudioSystem an (ueber
 * META-INF/services/javax.sound.sampled.spi.MixerProvider).
 */
public class StubMixerProvider extends MixerProvider
{
	private static final StubMixer MIXER = new StubMixer();

	@Override
	public Mixer.Info[] getMixerInfo()
	{
		return new Mixer.Info[] { MIXER.getMixerInfo() };
	}

	/**
	 * Liefert den Stand-in-Mixer fuer seine Info oder fuer null (den Standard-Mixer dieses Dienstes).
	 */
	@Override
	public Mixer getMixer(Mixer.Info info)
	{
		if (info != null && !info.equals(MIXER.getMixerInfo()))
			throw new IllegalArgumentException("Unbekannter Mixer: " + info);
		return MIXER;
	}
}
