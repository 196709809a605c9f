/*
 * Clicks the on, white, knob and intensity controls and checks the three-byte UDP commands that
 * reach a Host.Controller on the loopback, along with the colour the status image takes. The last
 * test checks that an address set in the preferences is used right away.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.EditTextPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper.PreferenceScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class LightControlTest {
	/**
	 * Throws ClassCastException if the background is not a plain colour.
	 */
	private static int color(android.view.View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	@Test
	public void onOffForAllAndForAGroup() throws Exception {
		main m = Host.start().get();
		// The socket is bound before any click, since a datagram sent before the bind is lost.
		try (Host.Controller wifi = new Host.Controller("127.0.0.1", 8899)) {
			m._buttonon.getObject().performClick();
			assertEquals("42 00 55", wifi.next());
			assertEquals(Color.HSVToColor(255, new float[] {236, 100, 100}), color(m._imgon.getObject()));
			// A second click turns the same lights off and greys the image.
			m._buttonon.getObject().performClick();
			assertEquals("41 00 55", wifi.next());
			assertEquals(0xFF888888, color(m._imgon.getObject()));
			// Spinner position 2 picks another group; its two clicks turn it on and then off, so
			// that group's on and off codes follow.
			m._spinner1.getObject().setSelection(2);
			m._buttonon.getObject().performClick();
			m._buttonon.getObject().performClick();
			assertEquals("47 00 55", wifi.next());
			assertEquals("48 00 55", wifi.next());
		}
	}

	@Test
	public void whiteForGroupOne() throws Exception {
		main m = Host.start().get();
		try (Host.Controller wifi = new Host.Controller("127.0.0.1", 8899)) {
			m._spinner1.getObject().setSelection(1);
			// White for a group arrives as two packets, in this order.
			m._buttonwhite.getObject().performClick();
			assertEquals("45 00 55", wifi.next());
			assertEquals("c5 00 55", wifi.next());
			assertEquals(Color.WHITE, color(m._imgon.getObject()));
		}
	}

	@Test
	public void knobDragSendsItsColour() throws Exception {
		main m = Host.start().get();
		try (Host.Controller wifi = new Host.Controller("127.0.0.1", 8899)) {
			// from the top to the right: a quarter turn, hue (128 + 270 * 255 / 360) % 255 = 64
			Host.drag(m._knobimage.getObject(), new float[][] {{80, 0}, {160, 80}, {160, 80}});
			// An on command comes before the colour, which carries the hue 64 as 0x40.
			assertEquals("42 00 55", wifi.next());
			assertEquals("40 40 55", wifi.next());
			assertEquals(Color.HSVToColor(255, new float[] {146, 100, 100}), color(m._imgon.getObject()));
		}
	}

	@Test
	public void intensitySliderSendsBrightness() throws Exception {
		main m = Host.start().get();
		try (Host.Controller wifi = new Host.Controller("127.0.0.1", 8899)) {
			// dragged to the top: 25 of 25, sent as 25 + 2
			Host.drag(m._intensityseekbar._pnl.getObject(), new float[][] {{15, 100}, {15, 50}, {15, 0}});
			assertEquals("42 00 55", wifi.next());
			// 0x1b = 27.
			assertEquals("4e 1b 55", wifi.next());
			// No third packet arrives within 2 s, so the move at y 50 sent nothing; only the lift
			// does.
			assertNull(wifi.next());
		}
	}

	@Test
	public void ipAddressSetInPreferencesIsUsed() throws Exception {
		main m = Host.start().get();
		Host.chooseMenu(m, "Preferences");
		Intent opened = shadowOf(m).getNextStartedActivity();
		PreferenceScreenActivity prefs = Robolectric.buildActivity(PreferenceScreenActivity.class, opened).setup().get();
		((EditTextPreference) prefs.findPreference("IP")).setText("127.0.0.2");
		// Both loopback addresses listen on 8899, so a packet sent to the old address would show
		// up in here.
		try (Host.Controller device = new Host.Controller("127.0.0.2", 8899); Host.Controller here = new Host.Controller("127.0.0.1", 8899)) {
			m._buttonon.getObject().performClick();
			assertEquals("42 00 55", device.next());
			assertNull(here.next());
		}
	}
}
