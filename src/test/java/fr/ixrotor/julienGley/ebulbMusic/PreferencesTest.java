/*
 * Opens the preference screen from the menu and checks its layout, then checks that each setting
 * takes effect. The UDP port is used at the next process start, the delay when main resumes, and
 * the keep-screen-on box through a wake lock held while main is shown.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper.PreferenceScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
	private static PreferenceScreenActivity open(main m) {
		Host.chooseMenu(m, "Preferences");
		// Robolectric only records the started intent, so the screen's activity is built from it
		// by hand.
		return Robolectric.buildActivity(PreferenceScreenActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
	}

	@Test
	public void menuOpensTheScreen() throws Exception {
		PreferenceScreen screen = open(Host.start().get()).getPreferenceScreen();
		// There are two categories, Network and Help; the delay list offers 1 to 40 as strings.
		assertEquals(2, screen.getPreferenceCount());
		PreferenceCategory network = (PreferenceCategory) screen.getPreference(0), help = (PreferenceCategory) screen.getPreference(1);
		assertEquals("Network", network.getTitle());
		assertEquals(3, network.getPreferenceCount());
		assertEquals("WifiController IP address", network.getPreference(0).getTitle());
		assertEquals("UDP port", network.getPreference(1).getTitle());
		ListPreference delay = (ListPreference) network.getPreference(2);
		assertEquals("increase delay if WifiController freezes", delay.getSummary());
		assertEquals(Arrays.asList("1", "2", "4", "10", "20", "40"), Arrays.asList(delay.getEntryValues()));
		assertEquals("Help", help.getTitle());
		assertEquals(2, help.getPreferenceCount());
		assertEquals("Show help", help.getPreference(0).getTitle());
		assertEquals("keep screen on", help.getPreference(1).getTitle());
	}

	@Test
	public void portIsUsedAtTheNextStart() throws Exception {
		((EditTextPreference) open(Host.start().get()).findPreference("Port")).setText("9123");
		// The port is checked after a new Host.start, which reads it again.
		main m = Host.start().get();
		try (Host.Controller wifi = new Host.Controller("127.0.0.1", 9123)) {
			m._buttonon.getObject().performClick();
			assertEquals("42 00 55", wifi.next());
		}
	}

	@Test
	public void delayIsReadAtResume() throws Exception {
		((ListPreference) open(Host.start().get()).findPreference("wait")).setValue("20");
		// Pausing and resuming makes main read wait again, so 20 then shows in _udpdelay.
		Host.current.pause().resume();
		Host.idle();
		assertEquals(20, main._udpdelay);
	}

	@Test
	public void keepScreenOnHoldsAWakeLockWhileShown() throws Exception {
		main m = Host.start().get();
		// The box is on by default, so the first start already holds a lock.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		((CheckBoxPreference) open(m).findPreference("alive")).setChecked(false);
		// With alive off, pausing releases the lock. After the record of locks is cleared, a new
		// start must take none.
		Host.current.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		ShadowPowerManager.clearWakeLocks();
		Host.start();
		assertNull(ShadowPowerManager.getLatestWakeLock());
	}
}
