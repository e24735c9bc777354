// Plain stand-in for the AdMob library (an ad service is not rebuilt): the banner is a plain box, and loading an
// ad raises <event>_ReceiveAd so that the project's handlers run.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
	private BA ba;
	private String eventName;

	@Override
	protected TextView create(Context context) {
		TextView box = new TextView(context);
		box.setText("Ad");
		box.setGravity(Gravity.CENTER);
		box.setBackgroundColor(0xFFB0BEC5);
		return box;
	}

	/**
	 * adUnitId and size are ignored here; B4A's AdMob AdView loads ads for that unit at that size.
	 */
	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		Initialize(ba, eventName);
		this.ba = ba;
		this.eventName = eventName;
	}

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void LoadAd() {
		ba.raiseEventFromUI(this, eventName + "_ReceiveAd");
	}

	public static class InterstitialAdWrapper {
		private String eventName;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.eventName = eventName;
		}

		public void LoadAd(BA ba) {
			ba.raiseEventFromUI(this, eventName + "_ReceiveAd");
		}

		/** The stand-in has no ad to show. */
		public void Show(BA ba) {
		}
	}
}
