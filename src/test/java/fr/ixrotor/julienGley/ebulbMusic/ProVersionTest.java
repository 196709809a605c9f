/*
 * Checks the free and the unlocked states. The free app shows the banner, a ready interstitial and
 * the Pro Version item. A purchase that completes with no product leaves it locked, while a
 * product owned at start unlocks it, hides the ads and lets music mode run while paused.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.inappbilling3.BillingManager3;

@RunWith(RobolectricTestRunner.class)
public class ProVersionTest {
	@Test
	public void freeVersionShowsAdsAndTheProItem() throws Exception {
		main m = Host.start().get();
		assertTrue(Host.menuTitles(m).contains("Pro Version"));
		assertEquals(View.VISIBLE, m._bannerad.getObject().getVisibility());
		assertTrue(m._interstitialad.getReady());
	}

	@Test
	public void buyingFromTheStoreStandInLeavesItLocked() throws Exception {
		main m = Host.start().get();
		// Started before the menu click, so the purchase question is answered as soon as it shows.
		java.util.concurrent.atomic.AtomicBoolean pressed = Host.answer("Yes");
		Host.chooseMenu(m, "Pro Version");
		assertTrue(pressed.get());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("purchase completed null false")));
		assertFalse(main._sp.GetBoolean("unlocked"));
		assertTrue(Host.menuTitles(Host.start().get()).contains("Pro Version"));
	}

	@Test
	public void ownedProductUnlocksFromTheNextStart() throws Exception {
		Host.start();
		// Set after a first start and cleared in finally, so the other tests stay on the free
		// version.
		BillingManager3.ownedForTests.add("noads_advanced");
		try {
			main m = Host.start().get();
			assertTrue(main._sp.GetBoolean("unlocked"));
			assertFalse(Host.menuTitles(m).contains("Pro Version"));
			assertNull(m._bannerad.getObjectOrNull());
			assertFalse(m._interstitialad.getReady());
			// music mode goes on while paused
			ShadowAudioRecord.setSourceProvider(r -> new ShadowAudioRecord.AudioRecordSource() {
			});
			m._btnrecord.getObject().performClick();
			Host.current.pause();
			// Unlike the free version, pausing leaves the recording thread running, so it is
			// interrupted here by hand.
			assertTrue(main._tinput.getRunning());
			main._tinput.Interrupt();
		} finally {
			BillingManager3.ownedForTests.clear();
			ShadowAudioRecord.clearSource();
		}
	}
}
