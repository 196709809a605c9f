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
	private String title;
	private final ArrayList<Object[]> described = new ArrayList<Object[]>();

	public void Initialize(String title) {
		this.title = title;
	}

	public void AddEditText(String key, String title, String summary, String defaultValue) {
		described.add(new Object[] {"edit", key, title, summary, defaultValue});
	}

	public void AddCheckBox(String key, String title, String summary, boolean defaultValue) {
		described.add(new Object[] {"check", key, title, summary, defaultValue});
	}

	public void AddList(String key, String title, String summary, String defaultValue, List values) {
		String[] v = new String[values.getSize()];
		for (int i = 0; i < v.length; i++)
			v[i] = String.valueOf(values.Get(i));
		described.add(new Object[] {v, key, title, summary, defaultValue});
	}

	void addTo(Context context, PreferenceScreen screen) {
		PreferenceCategory category = new PreferenceCategory(context);
		category.setTitle(title);
		screen.addPreference(category);
		for (Object[] d : described) {
			Preference p;
			if (d[0] instanceof String[]) {
				ListPreference l = new ListPreference(context);
				l.setEntries((String[]) d[0]);
				l.setEntryValues((String[]) d[0]);
				p = l;
			} else
				p = d[0].equals("edit") ? new EditTextPreference(context) : new CheckBoxPreference(context);
			p.setKey((String) d[1]);
			p.setTitle((String) d[2]);
			p.setSummary((String) d[3]);
			p.setDefaultValue(d[4]);
			category.addPreference(p);
		}
	}
}
