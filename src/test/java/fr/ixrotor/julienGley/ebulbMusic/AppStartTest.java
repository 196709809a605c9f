/*
 * Starts the app as a fresh process through Host and checks the first screen: the starter is
 * ready, views are bound, the menu is built and the help page shows on top. It then checks that
 * the starter's wait for the layout runs once, even when the service is destroyed and created
 * again.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import anywheresoftware.b4a.objects.ServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void firstStartShowsTheScreenMenuAndHelp() throws Exception {
		main m = Host.start().get();
		assertNotNull(starter.mostCurrent);
		// BA.LogInfo writes under the tag B4A, so the owned-products check must have logged
		// exactly this line.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("OwnedProducts : true")));
		assertSame(m.findViewById(m.getResources().getIdentifier("buttonOn", "id", m.getPackageName())), m._buttonon.getObject());
		assertEquals(m.layout, m._knobimage.getObject().getParent());
		assertNotNull(m._knobbackground.getObject().getBackground());
		assertEquals(View.VISIBLE, m._intensityseekbar._pnl.getObject().getVisibility());
		assertEquals(Arrays.asList("Preferences", "Help", "Pro Version"), Host.menuTitles(m));
		assertEquals(View.VISIBLE, m._helppanel.getObject().getVisibility());
		View panel = m._helppanel.getObject();
		// The help panel must be the last child and no sibling may have a higher z, so it is drawn
		// over everything.
		assertSame(panel, m.layout.getChildAt(m.layout.getChildCount() - 1));
		for (int i = 0; i < m.layout.getChildCount(); i++)
			assertTrue(m.layout.getChildAt(i) + " stands above help", m.layout.getChildAt(i).getZ() <= panel.getZ());
		assertEquals("file:///android_asset/index1.html", shadowOf((WebView) m._webview.getObject()).getLastLoadedUrl());
	}

	@Test
	public void aStartHeldForTheLayoutRunsOnceThoughTheServiceIsCreatedAgain() throws Exception {
		Host.start();
		int[] runs = {0};
		// Replaces waitForLayout with a counter. The second service, created after the first is
		// destroyed, must not add a run.
		ServiceHelper.StarterHelper.waitForLayout = () -> runs[0]++;
		ServiceController<starter> service = Robolectric.buildService(starter.class).create();
		Host.idle();
		service.destroy();
		Robolectric.buildService(starter.class).create();
		Host.idle();
		assertEquals(1, runs[0]);
	}
}
