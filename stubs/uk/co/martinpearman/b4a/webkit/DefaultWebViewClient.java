// Stand-in for the WebView library: a WebViewClient raising <event>_receivederror.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class DefaultWebViewClient extends AbsObjectWrapper<WebViewClient> {
	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_receivederror";
		// Only onReceivedError raises an event here; the library's client also raises others, such
		// as ReceivedSslError.
		setObject(new WebViewClient() {
			@Override
			@SuppressWarnings("deprecation")
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				FlingableWebView w = new FlingableWebView();
				w.setObject(view);
				ba.raiseEvent(view, event, w, errorCode, description, failingUrl);
			}
		});
	}
}
