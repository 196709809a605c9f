// Stand-in for the B4A preferences library: a titled category of preferences, built when its screen opens.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import java.util.ArrayList;

import anywheresoftware.b4a.objects.collections.List;

public class PreferenceCategoryWrapper {
	/** Makes one kind of preference. */
	private interface Kind {
		Preference make(Context context);
	}

	private String title;
	private final ArrayList<Kind> items = new ArrayList<Kind>();

	public void Initialize(String title) {
		this.title = title;
	}

	private void add(final Kind kind, final String key, final String title, final String summary, final Object defaultValue) {
		items.add(new Kind() {
			public Preference make(Context context) {
				Preference p = kind.make(context);
				p.setKey(key);
				p.setTitle(title);
				p.setSummary(summary);
				p.setDefaultValue(defaultValue);
				return p;
			}
		});
	}

	public void AddEditText(String key, String title, String summary, String defaultValue) {
		add(EditTextPreference::new, key, title, summary, defaultValue);
	}

	public void AddCheckBox(String key, String title, String summary, boolean defaultValue) {
		add(CheckBoxPreference::new, key, title, summary, defaultValue);
	}

	public void AddList(String key, String title, String summary, String defaultValue, List values) {
		final String[] v = new String[values.getSize()];
		for (int i = 0; i < v.length; i++)
			v[i] = String.valueOf(values.Get(i));
		add(new Kind() {
			public Preference make(Context context) {
				ListPreference l = new ListPreference(context);
				l.setEntries(v);
				l.setEntryValues(v);
				return l;
			}
		}, key, title, summary, defaultValue);
	}

	void addTo(Context context, PreferenceScreen screen) {
		PreferenceCategory category = new PreferenceCategory(context);
		category.setTitle(title);
		screen.addPreference(category);
		for (Kind item : items)
			category.addPreference(item.make(context));
	}
}
