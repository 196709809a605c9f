// Stand-in for the WebView library: a WebView whose flings raise <event>_fling(velocityX, velocityY, x, y).
package uk.co.martinpearman.b4a.webkit;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class FlingableWebView extends ViewWrapper<WebView> {
	/** eventName: the flings' event; the third argument is not used by this app. */
	public void Initialize2(final BA ba, String eventName, String notUsed) {
		setObject(new WebView(ba.context));
		final String event = eventName.toLowerCase(BA.cul) + "_fling";
		final GestureDetector detector = new GestureDetector(ba.context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				return Boolean.TRUE.equals(ba.raiseEvent(getObject(), event, vx, vy, e1 == null ? 0f : e1.getX(), e1 == null ? 0f : e1.getY()));
			}
		});
		getObject().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				return detector.onTouchEvent(e);
			}
		});
	}

	public void SetWebViewClient(WebViewClient client) {
		getObject().setWebViewClient(client);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
