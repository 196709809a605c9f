// Stand-in for the B4A runtime: an intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public boolean HasExtra(String name) {
		return getObject().hasExtra(name);
	}
}
