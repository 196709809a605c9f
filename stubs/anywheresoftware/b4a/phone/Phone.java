// Stand-in for the Phone library: keeps the screen on with a wake lock.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneWakeState {
		private static PowerManager.WakeLock lock;

		/** Holds the screen on (bright or dimmed) until ReleaseKeepAlive. */
		@SuppressWarnings("deprecation")
		public static void KeepAlive(BA ba, boolean bright) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			lock = pm.newWakeLock((bright ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK), "B4A:KeepAlive");
			lock.acquire();
		}

		public static void ReleaseKeepAlive() {
			if (lock != null && lock.isHeld())
				lock.release();
		}
	}
}
