/*
 * Checks resourcemanager. Localizing a panel or an activity gives each tagged view the resource
 * its tag names: text for buttons and labels, a bitmap for images, and a red background when no
 * such resource exists. String and array lookups fall back to the given default.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.PanelWrapper;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {
	/**
	 * Returns the view, so it can be made and tagged in one expression.
	 */
	private static <T extends View> T tagged(T v, String tag) {
		v.setTag(tag);
		return v;
	}

	@Test
	public void viewsTakeTheResourceTheirTagNames() throws Exception {
		main m = Host.start().get();
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(m.activityBA, "");
		Button button = tagged(new Button(m), "Yes");
		TextView label = tagged(new TextView(m), "Help");
		ImageView image = tagged(new ImageView(m), "icon");
		View unknown = tagged(new View(m), "no_such_resource");
		for (View v : new View[] {button, label, image, unknown})
			panel.AddView(v, 0, 0, 10, 10);
		resourcemanager._localizepanel(m.activityBA, panel);
		assertEquals("Yes", button.getText().toString());
		assertEquals("Help", label.getText().toString());
		assertTrue(image.getDrawable() instanceof BitmapDrawable);
		// There is no resource named no_such_resource, so the view is painted red.
		assertEquals(Color.RED, ((ColorDrawable) unknown.getBackground()).getColor());

		Button onScreen = tagged(new Button(m), "Preferences");
		// Added straight to the activity, so only _localizeactivity reaches it.
		m._activity.AddView(onScreen, 0, 0, 10, 10);
		resourcemanager._localizeactivity(m.activityBA, m._activity);
		assertEquals("Preferences", onScreen.getText().toString());
	}

	@Test
	public void stringsAndArraysByNameElseTheDefault() throws Exception {
		main m = Host.start().get();
		assertEquals("Show Help next time?", resourcemanager._getlocalizedstring(m.activityBA, "Show_Help_next_time", "default"));
		// An unknown name gives back the default unchanged.
		assertEquals("default", resourcemanager._getlocalizedstring(m.activityBA, "no_such_string", "default"));
		String[] defaults = {"a", "b"};
		// assertSame requires that the caller's own array comes back, not a copy.
		assertSame(defaults, resourcemanager._getlocalizedstringarray(m.activityBA, "no_such_array", defaults));
	}
}
