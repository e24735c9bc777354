// Stand-in for the B4A runtime's ServiceHelper: this project has no starter service to wait for.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: the activity goes on at once, as it does when the starter service already runs. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable whenReady, boolean unused) {
			return true;
		}
	}
}
