// Stand-in for the B4A runtime: starts the starter service before the first activity's layout.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private static Service starter;

	public ServiceHelper(Service service) {
		starter = service;
	}

	public static void init() {
	}

	public static class StarterHelper {
		/** The activity's layout, run once the starter service has been created. */
		public static Runnable waitForLayout;

		public static boolean onStartCommand(BA processBA) {
			return true;
		}

		/** True when the starter runs already; else starts it, which then runs the layout. */
		public static boolean startFromActivity(BA processBA, Runnable layout, boolean notUsed) {
			if (starter != null) {
				waitForLayout = null;
				return true;
			}
			waitForLayout = layout;
			BA.applicationContext.startService(new Intent().setClassName(BA.applicationContext, BA.applicationContext.getPackageName() + ".starter"));
			return false;
		}
	}
}
