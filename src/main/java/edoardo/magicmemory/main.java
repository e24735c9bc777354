/*
 * Runs the first screen: it waits for its root view to be laid out, then loads the "first" layout
 * and sends icon clicks to the other activities. onCreate builds the process BA only once per
 * process, registers this class's underscore methods as event subs and sets the screen density.
 * WaitForLayout polls every 5 ms until the root has a width. afterFirstLayout then builds the
 * activity BA and runs every module's process globals once before activity_create.
 */
package edoardo.magicmemory;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends AppCompatActivity implements B4AActivity {
	public static main mostCurrent;
	public static BA processBA;
	/**
	 * Static, so process globals run once per process however often main is created; the tests
	 * clear it to start as a new process.
	 */
	static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _imghelp = null;
public edoardo.magicmemory.actupload _actupload = null;
public edoardo.magicmemory.actmyuploaded _actmyuploaded = null;
public edoardo.magicmemory.computer _computer = null;

@Override
 public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
		// processBA survives re-creation of the activity; only the first creation sets
		// Common.Density from the display, which DipToCurrent later uses.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "edoardo.magicmemory", "edoardo.magicmemory.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		layout = new BALayout(this);
		setContentView(layout);
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (mostCurrent == null)
				return;
			// While the width is still 0, layout percentages would all give zero, so this waits
			// another 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "edoardo.magicmemory", "edoardo.magicmemory.main");
		// A weak reference lets the process BA reach this activity for dialogs and StartActivity
		// without keeping it alive.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// Runs before activity_create so that fields such as mycod._domainname and starter._rp
		// exist before any handler uses them.
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create **");
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    // The flag is set before the calls, so if one of them throws, the RuntimeException
	    // propagates and later calls do not retry the rest.
	    main.processGlobalsRun = true;
		try {
		        starter._process_globals();
		        mycod._process_globals();
		        actupload._process_globals();
		        actupgrade._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("first",mostCurrent.activityBA);
return "";
}
public static String  _imggallery_click() throws Exception{
// This works even while _actupload is null: getObject is static, so Java binds the call by the
// field's type without dereferencing it. The gallery and file-manager icons both open this screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actupload.getObject()));
return "";
}
public static String  _imgfilemanger_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actupload.getObject()));
return "";
}
public static String  _imgcomputer_click() throws Exception{
// Passing the class makes Common.StartActivity build an explicit Intent for it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._computer.getObject()));
return "";
}
public static String  _imglist_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actmyuploaded.getObject()));
return "";
}
public static String  _imgexit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _imghelp_click() throws Exception{
mostCurrent._imghelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
