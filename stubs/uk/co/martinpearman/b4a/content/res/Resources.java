// Stand-in for the Resources library: the app's resources by name.
package uk.co.martinpearman.b4a.content.res;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class Resources {
	public static final int RESOURCE_SOURCE_APPLICATION = 0;
	private android.content.res.Resources resources;

	/**
	 * The source argument is ignored and the app's own resources are always used, unlike the
	 * library, where the source picks whose resources are read.
	 */
	public void Initialize(int source) {
		resources = BA.applicationContext.getResources();
	}

	public static String getPackageName() {
		return BA.applicationContext.getPackageName();
	}

	public int GetIdentifier(String name, String type, String packageName) {
		return resources.getIdentifier(name, type, packageName);
	}

	public String GetString(int id) {
		return resources.getString(id);
	}

	public String[] GetStringArray(int id) {
		return resources.getStringArray(id);
	}

	public Drawable GetDrawable(int id) {
		return resources.getDrawable(id, null);
	}
}
