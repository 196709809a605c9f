// Stand-in for the B4A runtime: a view, placed by left, top, width and height, raising <event>_click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	@SuppressWarnings("unchecked")
	public void Initialize(BA ba, String eventName) {
		setObject((T) create(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	protected View create(Context context) {
		return new View(context);
	}

	/** Raises the view's events as eventName_event on ba; an empty name raises nothing. */
	public void innerInitialize(final BA ba, final String eventName) {
		// Only _click is wired here, while B4A's views also raise _longclick when that sub exists.
		if (eventName.length() > 0 && ba.subExists(eventName + "_click")) {
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		}
	}

	private AbsoluteLayout.LayoutParams lp() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	private void relayout() {
		getObject().setLayoutParams(lp());
	}

	public int getLeft() { return lp().x; }
	public void setLeft(int left) { lp().x = left; relayout(); }
	public int getTop() { return lp().y; }
	public void setTop(int top) { lp().y = top; relayout(); }
	public int getWidth() { return lp().width; }
	public int getHeight() { return lp().height; }
	public void setHeight(int height) { lp().height = height; relayout(); }

	public Object getTag() {
		return getObject().getTag();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
