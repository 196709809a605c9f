// Stand-in for the B4A runtime's BA (written from this app's calls): a module's subs, raised as events.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;

	/** What a process BA and the BAs made from it share. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		volatile boolean isActivityPaused = true;
		Exception lastException;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public Service service;
	private final Object instance;

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String notUsed2) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.instance = null;
		applicationContext = context.getApplicationContext();
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
	}

	/** The BA of a class module's instance: its subs are the instance's methods. */
	public BA(BA parent, Object instance) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.instance = instance;
		htSubs = new HashMap<String, Method>();
		loadHtSubs(instance.getClass());
	}

	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()) == (instance == null))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		// A paused activity drops the event and returns null silently. The B4A runtime also skips
		// the event, but logs that it is ignoring it.
		if (!allowDuringPause && sharedProcessBA.isActivityPaused)
			return null;
		Method m = htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(instance, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissing, params);
			}
		});
	}

	/** No hooks are registered in this app. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}

	/** No activity is started for a result in this app. */
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	public static void LogInfo(String message) {
		android.util.Log.i("B4A", message);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	/** The app's hidden strings stay hidden: nothing is decoded. */
	public static String __b(byte[] data, int key) {
		return "";
	}
}
