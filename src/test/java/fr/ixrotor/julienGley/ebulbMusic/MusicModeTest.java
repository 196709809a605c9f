/*
 * Feeds the recorder a generated sine and checks music mode. Loudness becomes a brightness command
 * and the tone's frequency bin a colour command, sent alternately. The record button, the Start
 * and Stop intent extras and pausing all stop it, and the frequency and sensitivity sliders keep
 * their rules. After each test, a recording thread still running is interrupted so it cannot send
 * into the next test.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import static org.junit.Assert.*;

import android.content.Intent;
import android.media.AudioRecord;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class MusicModeTest {
	/** The microphone hears a tone of this amplitude at this FFT bin (of 256 samples). */
	static volatile int amplitude = 4000, bin = 20;
	/**
	 * sample is never reset, so the sine stays in phase across reads and across tests.
	 */
	static long sample;

	@Before
	public void microphone() {
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				for (int i = 0; i < size; i++)
					data[offset + i] = (short) (amplitude * Math.sin(2 * Math.PI * bin * sample++ / 256));
				// 5 ms of real time per read paces the recording thread.
				Host.sleep(5);
				return size;
			}
		});
	}

	@After
	public void stop() {
		if (main._tinput.getRunning())
			main._tinput.Interrupt();
		ShadowAudioRecord.clearSource();
	}

	/** The next commands, without the "on" before each. */
	private static List<String> commands(Host.Controller wifi, int count) throws Exception {
		List<String> l = new ArrayList<>();
		while (l.size() < count) {
			String c = wifi.next();
			assertNotNull(c);
			if (!c.equals("42 00 55"))
				l.add(c);
		}
		return l;
	}

	private static void waitUntilStopped() {
		for (int i = 0; i < 200 && main._tinput.getRunning(); i++)
			Host.sleep(10);
		Host.idle();
	}

	@Test
	public void soundBecomesBrightnessAndColourUntilStopped() throws Exception {
		amplitude = 4000;
		bin = 20;
		main m = Host.start().get();
		try (Host.Controller wifi = new Host.Controller("127.0.0.1", 8899)) {
			m._btnrecord.getObject().performClick();
			// level 10 + mean(|4000 sin|) * 25 / 16384 = 13; colour: bin 20 of 128 -> 78
			List<String> quiet = commands(wifi, 4);
			// The pair alternates, and either command may come first.
			assertTrue(quiet.toString(), quiet.equals(List.of("4e 0d 55", "40 4e 55", "4e 0d 55", "40 4e 55"))
					|| quiet.equals(List.of("40 4e 55", "4e 0d 55", "40 4e 55", "4e 0d 55")));
			Host.idle();
			int quietHeight = m._imgrecord.getHeight();
			amplitude = 16000;
			bin = 40;
			// The first 8 commands may come before the louder tone; the last 4 use it. 10 + 16000
			// * 0.637 * 25 / 16384 is about 25.5, sent as 25 = 0x19.
			List<String> loud = commands(wifi, 12).subList(8, 12);
			assertTrue(loud.toString(), loud.containsAll(List.of("4e 19 55", "40 9f 55")));
			Host.idle();
			assertTrue(m._imgrecord.getHeight() > quietHeight);

			m._btnrecord.getObject().performClick();
			waitUntilStopped();
			// Drains the packets still in flight until 2 s of silence.
			while (wifi.next() != null) {
			}
			// Stopping releases the recorder.
			assertEquals(AudioRecord.STATE_UNINITIALIZED, main._audiorecorder.getObject().getState());
		}
	}

	@Test
	public void startingIntentStartsAndStopsIt() throws Exception {
		// The Start extra begins recording at launch; a later start with Stop must finish the
		// activity.
		main m = Host.start(new Intent(Intent.ACTION_MAIN).putExtra("Start", true)).get();
		assertTrue(main._tinput.getRunning());
		m._btnrecord.getObject().performClick();
		waitUntilStopped();
		m = Host.start(new Intent(Intent.ACTION_MAIN).putExtra("Stop", true)).get();
		assertTrue(m.isFinishing());
	}

	@Test
	public void pausingTheFreeVersionStopsIt() throws Exception {
		Host.start().get()._btnrecord.getObject().performClick();
		Host.current.pause();
		waitUntilStopped();
		assertFalse(main._tinput.getRunning());
	}

	@Test
	public void sliderRules() throws Exception {
		main m = Host.start().get();
		// A minimum set above the maximum raises the maximum with it, and a maximum set below the
		// minimum lowers the minimum. A sensitivity of 0 becomes 1.
		m._sbfreqmax.setValue(50);
		m._sbfreqmin.setValue(80);
		assertEquals(80, main._freqmin);
		assertEquals(80, main._freqmax);
		m._sbfreqmax.setValue(30);
		assertEquals(30, main._freqmin);
		assertEquals(30, main._freqmax);
		m._sbsensitivity.setValue(0);
		assertEquals(1, m._sbsensitivity.getValue());
		assertEquals(1, main._sensitivity);
	}
}
