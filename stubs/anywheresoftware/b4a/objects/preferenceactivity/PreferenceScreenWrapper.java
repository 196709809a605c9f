// Stand-in for the B4A preferences library: a preferences screen, opened by the intent of CreateIntent.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceScreen;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class PreferenceScreenWrapper {
	private static PreferenceScreenWrapper shown;
	private String title;
	private final ArrayList<PreferenceCategoryWrapper> categories = new ArrayList<PreferenceCategoryWrapper>();

	/**
	 * The summary argument is dropped here; in B4A it is what shows under this screen when the
	 * screen is nested inside another one.
	 */
	public void Initialize(String title, String summary) {
		this.title = title;
	}

	public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
		categories.add(category);
	}

	public Intent CreateIntent() {
		shown = this;
		return new Intent(BA.applicationContext, PreferenceScreenActivity.class);
	}

	/** The activity (named in the manifest) that shows the screen last asked for. */
	public static class PreferenceScreenActivity extends android.preference.PreferenceActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setTitle(shown.title);
			PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
			setPreferenceScreen(screen);
			for (PreferenceCategoryWrapper c : shown.categories)
				c.addTo(this, screen);
		}
	}
}
