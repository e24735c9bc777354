/*
 * Shows the "computer" layout and closes when its back label is clicked. onCreate sets an empty
 * BALayout as content, and WaitForLayout polls every 5 ms until that layout has a width.
 * afterFirstLayout then builds the activity BA, publishes it to the shared process BA and raises
 * activity_create, which loads the layout. Event subs are this class's underscore methods, found
 * by their lowercased names.
 */
package edoardo.magicmemory;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class computer extends AppCompatActivity implements B4AActivity {
	public static computer mostCurrent;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

public anywheresoftware.b4a.keywords.Common __c = null;

@Override
 public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
		// Only the first onCreate in a process builds the process BA, using the application
		// context so that it outlives this activity.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "edoardo.magicmemory", "edoardo.magicmemory.computer");
			processBA.loadHtSubs(this.getClass());
		}
		layout = new BALayout(this);
		setContentView(layout);
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (mostCurrent == null)
				return;
			// A width of 0 means the root is not laid out yet, so sizes taken from it would be
			// zero; the check runs again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "edoardo.magicmemory", "edoardo.magicmemory.computer");
		// The weak reference lets the process BA find this activity for dialogs and for starting
		// others, without keeping it alive.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		BA.LogInfo("** Activity (computer) Create **");
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}
    public static Class<?> getObject() {
		return computer.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("computer",mostCurrent.activityBA);
return "";
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
