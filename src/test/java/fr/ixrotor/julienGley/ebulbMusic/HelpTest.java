/*
 * Drives the help overlay, which opens from the menu. Left and right swipes on its WebView step
 * through the index pages. Swiping past the last page asks whether to show help next time, and the
 * answer is saved in the help preference that the next start reads.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	/**
	 * Swipes from x 300 to 20 at y 100; RIGHT is the same path reversed.
	 */
	private static final float[][] LEFT = {{300, 100}, {200, 100}, {100, 100}, {20, 100}};
	private static final float[][] RIGHT = {{20, 100}, {100, 100}, {200, 100}, {300, 100}};

	private static String page(main m) {
		return shadowOf((WebView) m._webview.getObject()).getLastLoadedUrl();
	}

	/** Flings left past the last page and answers the question that follows. */
	private static void closeHelp(main m, String answer) {
		// Relies on four left swipes from page 1 reaching past the last page, which raises the
		// question.
		for (int i = 0; i < 4; i++)
			Host.drag(m._webview.getObject(), LEFT);
		// The answering thread starts before the idling, so its posted clicks are waiting when the
		// looper runs. pressed stays false if no button with that text appeared within about 5 s.
		java.util.concurrent.atomic.AtomicBoolean pressed = Host.answer(answer);
		ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
		assertTrue(pressed.get());
	}

	@Test
	public void helpMenuShowsPageOne() throws Exception {
		Host.start();
		// A first start creates the preferences; turning help off and then restarting shows no
		// help.
		main._sp.SetBoolean("help", false);
		main m = Host.start().get();
		assertEquals(View.GONE, m._helppanel.getObject().getVisibility());
		Host.chooseMenu(m, "Help");
		assertEquals(View.VISIBLE, m._helppanel.getObject().getVisibility());
		assertEquals("file:///android_asset/index1.html", page(m));
	}

	@Test
	public void flingsTurnThePages() throws Exception {
		main m = Host.start().get();
		Host.drag(m._webview.getObject(), LEFT);
		assertEquals("file:///android_asset/index2.html", page(m));
		Host.drag(m._webview.getObject(), LEFT);
		assertEquals("file:///android_asset/index3.html", page(m));
		Host.drag(m._webview.getObject(), RIGHT);
		assertEquals("file:///android_asset/index2.html", page(m));
	}

	@Test
	public void answeringNoClosesHelpForNextTimeAndShowsTheInterstitial() throws Exception {
		main m = Host.start().get();
		closeHelp(m, "No");
		assertEquals(View.GONE, m._helppanel.getObject().getVisibility());
		assertFalse(main._sp.GetBoolean("help"));
		AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertEquals("ad", shadowOf(ad).getMessage());
		// The interstitial is not ready while its dialog shows, and is ready again once the dialog
		// is dismissed and the looper runs.
		assertFalse(m._interstitialad.getReady());
		ad.dismiss();
		Host.idle();
		assertTrue(m._interstitialad.getReady());
		assertEquals(View.GONE, Host.start().get()._helppanel.getObject().getVisibility());
	}

	@Test
	public void answeringYesKeepsHelp() throws Exception {
		Host.start();
		main._sp.SetBoolean("help", false);
		main m = Host.start().get();
		Host.chooseMenu(m, "Help");
		closeHelp(m, "Yes");
		assertTrue(main._sp.GetBoolean("help"));
		assertEquals(View.VISIBLE, Host.start().get()._helppanel.getObject().getVisibility());
	}
}
