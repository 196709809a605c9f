// Stand-in for the B4A runtime's keywords (written from this app's calls).
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.InputStream;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The device's scale, as given to BALayout.setDeviceScale. */
	public static float Density = 1f;
	public static final FileKeyword File = new FileKeyword();

	public static class Colors {
		public static final int White = 0xFFFFFFFF, Gray = 0xFF888888, DarkGray = 0xFF444444,
				LightGray = 0xFFCCCCCC, Red = 0xFFFF0000;
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
	}

	public static class FileKeyword {
		/** The APK's assets: the only folder this app loads from. */
		public String getDirAssets() {
			return "AssetsDir";
		}
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		// The dir argument is ignored and the file is always read from the APK's assets, unlike
		// B4A, whose LoadBitmap reads from the folder it is given.
		InputStream in = BA.applicationContext.getAssets().open(fileName);
		try {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null)
				throw new java.io.IOException("Error loading bitmap: " + fileName);
			BitmapWrapper bw = new BitmapWrapper();
			bw.setObject(b);
			return bw;
		} finally {
			in.close();
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static double ATan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
		return new String(data, start, length, charset.equalsIgnoreCase("UTF8") ? "UTF-8" : charset);
	}

	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// The icon is ignored here, while B4A's Msgbox2 shows it in the dialog's title.
		return Msgbox.show(ba, message, title, positive, cancel, negative);
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.show(ba, message, title, "OK", "", "");
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object activity) {
		// Only an Intent is accepted here, so anything else fails the cast, while B4A's
		// StartActivity also takes an activity module or its name.
		ba.context.startActivity((Intent) activity);
	}

	/** Calls the sub of a code module (its class) with one argument. */
	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		for (Method m : ((Class<?>) component).getMethods()) {
			if (m.getName().equals("_" + sub.toLowerCase(BA.cul)) && m.getParameterTypes().length == 1)
				return m.invoke(null, argument);
		}
		return "";
	}
}
