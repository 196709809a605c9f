// Stand-in for the ad service (no ads are fetched): a banner that is a plain view saying "ad",
// and an interstitial that is a plain dialog saying "ad"; closing it raises <event>_adclosed.
package anywheresoftware.b4a.admobwrapper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	/**
	 * Both eventName and adUnitId are ignored, so this banner raises no events, unlike the AdMob
	 * library, which raises ReceiveAd or FailedToReceiveAd.
	 */
	public void Initialize(BA ba, String eventName, String adUnitId) {
		TextView ad = new TextView(ba.context);
		ad.setText("ad");
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(Color.LTGRAY);
		ad.setTextColor(Color.BLACK);
		ad.setVisibility(View.INVISIBLE);
		setObject(ad);
	}

	/** The banner shows once loaded. */
	public void LoadAd() {
		getObject().setVisibility(View.VISIBLE);
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul) + "_adclosed";
		}

		public void LoadAd() {
			ready = true;
		}

		public boolean getReady() {
			return ready;
		}

		/** Shows the ad over the current activity; closing it raises the adclosed event. */
		public void Show() {
			ready = false;
			new AlertDialog.Builder(ba.sharedProcessBA.activityBA.get().activity).setMessage("ad")
					.setPositiveButton("Close", null)
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface dialog) {
							ba.raiseEvent(InterstitialAdWrapper.this, eventName);
						}
					}).show();
		}
	}
}
