// Stand-in for the B4A runtime: the activity's screen, its layouts and menu.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/** Only the shell (debug) mode calls it; this app doesn't run in it. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	/** Inflates res/layout/name.xml; each view with an id goes to the module's field _id and raises id_event. */
	public void LoadLayout(String name, BA ba) throws Exception {
		BALayout vg = ba.vg;
		int first = vg.getChildCount();
		// The layout is a res/layout resource found by name, unlike B4A, which loads a designer
		// .bal file from the assets.
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), vg, true);
		for (int i = first; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			if (v.getId() == View.NO_ID)
				continue;
			String id = ba.context.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			Field f = ba.activity.getClass().getField("_" + id);
			@SuppressWarnings("unchecked")
			ViewWrapper<View> w = (ViewWrapper<View>) f.get(ba.activity);
			w.setObject(v);
			w.innerInitialize(ba, id);
		}
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public IntentWrapper GetStartingIntent() {
		IntentWrapper iw = new IntentWrapper();
		iw.setObject(ba.activity.getIntent());
		return iw;
	}

	public void Finish() {
		ba.activity.finish();
	}

	@Override
	public int getWidth() {
		return getObject().getWidth();
	}
}
