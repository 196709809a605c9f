// Stand-in for the Reflection library: static methods by name, and a view's touches raised to a sub.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/** Raises sub(view, action, x, y, motionEvent) for each touch of Target; its boolean says whether it was handled. */
	public void SetOnTouchListener(final BA ba, final String sub) {
		((View) Target).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				Object handled = ba.raiseEvent(v, sub, v, e.getActionMasked(), e.getX(), e.getY(), e);
				return Boolean.TRUE.equals(handled);
			}
		});
	}

	/** types: class names, a primitive as java.lang.int, an array as [F. */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = type(types[i]);
		return Class.forName(className).getMethod(method, classes).invoke(null, args);
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		for (Class<?> p : new Class<?>[] {int.class, long.class, float.class, double.class, boolean.class, byte.class, short.class, char.class})
			if (name.equals("java.lang." + p.getName()))
				return p;
		return Class.forName(name);
	}
}
