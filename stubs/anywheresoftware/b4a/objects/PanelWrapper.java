// Stand-in for the B4A runtime: a panel holding views at left, top, width, height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected View create(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public List GetAllViewsRecursive() {
		List all = new List();
		all.Initialize();
		addAll(getObject(), all);
		return all;
	}

	static void addAll(ViewGroup group, List all) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			all.Add(v);
			if (v instanceof ViewGroup)
				addAll((ViewGroup) v, all);
		}
	}
}
