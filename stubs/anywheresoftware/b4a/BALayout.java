// Stand-in for the B4A runtime's BALayout: the views of a screen or panel, placed at left, top, width, height.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		anywheresoftware.b4a.keywords.Common.Density = scale;
	}
}
