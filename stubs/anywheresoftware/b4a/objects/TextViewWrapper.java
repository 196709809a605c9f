// Stand-in for the B4A runtime: a view that shows text.
package anywheresoftware.b4a.objects;

public class TextViewWrapper<T extends android.widget.TextView> extends ViewWrapper<T> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
}
