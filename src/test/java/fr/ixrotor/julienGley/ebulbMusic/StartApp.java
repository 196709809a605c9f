/*
 * Starts the app through Host as a fresh process and prints main's view tree and menu titles, for
 * reading rather than asserting.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start (README): Android's part played by Robolectric; prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		main m = Host.start().get();
		System.out.println("screen of " + m.getClass().getName() + ", " + m.layout.getWidth() + "x" + m.layout.getHeight() + ":");
		print(m.layout, "  ");
		System.out.println("menu: " + Host.menuTitles(m));
	}

	private static void print(ViewGroup group, String indent) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			// Views without an id print as -; TextViews, and subclasses such as Button, add their
			// text.
			String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
			String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
			System.out.println(indent + name + " " + v.getClass().getSimpleName() + text + " at " + v.getLeft() + "," + v.getTop()
					+ " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
			// Recurses with two more spaces per level; hidden covers both INVISIBLE and GONE.
			if (v instanceof ViewGroup)
				print((ViewGroup) v, indent + "  ");
		}
	}
}
