/*
 * Runs an Android screen that lets the user pick one file from the gallery or a file picker,
 * upload it to a server with a live percentage, and then share a download link. The lifecycle
 * methods drive the B4A runtime: onCreate makes one process-wide BA, WaitForLayout polls until the
 * root layout is measured, and afterFirstLayout makes the activity BA and raises globals,
 * activity_create and activity_resume, which reach the static underscore subs below. Those subs
 * share state through mostCurrent and static fields such as _filepath, _filename, _filenamesended
 * and _uploaderror. Both pick results end in _btupload_click, whose upload events update the
 * progress label and finally restore the buttons.
 */
package edoardo.magicmemory;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the runtime can call addMenuItem and the other hooks on whichever
 * instance is current.
 */
public class actupload extends AppCompatActivity implements B4AActivity {
	/**
	 * Points at the instance that is in front; onPause clears it unless dontPause is set, and
	 * every static sub reaches views through it, so those subs must only run while an instance is
	 * current.
	 */
	public static actupload mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width; onCreate resets it so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its first-time flag; it stays true only until the first create
     * of the process finishes.
     */
    static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and reused by later instances, so event subs and hooks
	 * outlive a single activity.
	 */
	public static BA processBA;
    /**
     * Bound to this instance and its layout; it stays null until afterFirstLayout runs, which
     * onResume uses to tell a first create from a return.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds the last instance paused without finishing, so the next onCreate can finish it and
     * keep a single live copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Null until the first key press, then caches whether an activity_keypress sub exists so the
     * lookup runs once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _btupload = null;
public anywheresoftware.b4a.objects.LabelWrapper _btchoosefile = null;
public anywheresoftware.b4a.objects.LabelWrapper _btcancell = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public static int _bannerheight = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public de.amberhome.objects.appcompat.AppCompatBase _ac = null;
public anywheresoftware.b4a.objects.PanelWrapper _puploadbox = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbprogress = null;
/**
 * Last whole percent reported by the upload; reset to 0 before each upload and shown as text in
 * _lbprogress.
 */
public static int _progresscount = 0;
/**
 * Set by Upload_onNext from the server reply and read by Upload_onCompleted to decide whether to
 * offer the share dialog.
 */
public static boolean _uploaderror = false;
public ir.aghajari.retrofit.Amir_RetrofitRequest _retrofitrequest = null;
public static zhitex.material.FilePicker.Hitex_Material_FilePicker _filepicker = null;
public static ir.hitex.image.picker.Hitex_ImagePicker _imagepicker = null;
/**
 * Raised just before the purchase screen starts and cleared in activity_resume, so the purchase
 * result message is shown once on return.
 */
public static boolean _upgrade = false;
public edoardo.magicmemory.main _main = null;
public edoardo.magicmemory.starter _starter = null;
public edoardo.magicmemory.mycod _mycod = null;
public edoardo.magicmemory.actmyuploaded _actmyuploaded = null;
/**
 * Folder of the chosen file, with a trailing slash when it comes from the image picker; read with
 * _filename by the upload.
 */
public static String _filepath = "";
public static String _filename = "";
/**
 * Name the server stores the file under, built from the current time and _filename, and reused for
 * the share link after the upload.
 */
public static String _filenamesended = "";
public edoardo.magicmemory.actupgrade _actupgrade = null;
public edoardo.magicmemory.firebasemessaging _firebasemessaging = null;
public edoardo.magicmemory.act_notic _act_notic = null;
public edoardo.magicmemory.computer _computer = null;
 
@Override
 public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Set before anything else so WaitForLayout and the first-create guards see this instance.
mostCurrent = this;
		// Only the first instance in a process builds processBA and scales the layout; later
		// instances reuse both.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "edoardo.magicmemory", "edoardo.magicmemory.actupload");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A paused copy left by onPause is finished here, but never this same instance.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actupload).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to any old activity BA so nothing reaches a stale one before the new one
        // exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The runnable is posted here only when startFromActivity returns true; otherwise it is
        // handed to that helper along with processBA.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms because the layout has no size right after setContentView; create must wait
	 * for real dimensions so percentage sizes work.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops after the first success and when no instance is current, so a paused or
			// replaced instance never finishes its setup.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so later resizes do not shift views
			// placed with absolute numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while waiting for layout; only the current one
        // builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "edoardo.magicmemory", "edoardo.magicmemory.actupload");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new screen built on this activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL on the first create and CREATE on every create
        // before the activity is re-bound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "edoardo.magicmemory.actupload", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals, and both before activity_create, so create
        // sees fresh field values.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actupload) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may move away from this instance, for example by starting another
		// activity; in that case resume is not raised here and the newer instance handles it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actupload) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection so the items added during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
                    android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
	/**
	 * Items are only kept here; they become real menu entries when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The home button is turned on only when an activity_actionbarhomeclick sub exists, so
			// onOptionsItemSelected has a target.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu fully and the stored items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime culture so the raised event matches the
			// sub name, for example Save becomes save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the action-bar home item is handled here; all other items use the click listeners
        // set in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Skips the event when no handler exists, saving a dispatch on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actupload.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that consumes the key stops all further handling, including the default back
        // behavior.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and up the back key is always consumed now and handled on the next
			// message-loop turn, so the keypress sub runs outside onKeyDown.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled in place so the result can decide whether the system also
				// sees the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result, meaning the sub returned nothing, counts as consumed just like true.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As in onKeyDown, null or true from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later reads of getIntent see it rather than the starting one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No pause work happens before afterFirstLayout has built _activity, or for an instance
        // that is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed so they do not outlive the activity window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actupload) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actupload) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a paused but unfinished instance is remembered; onCreate of a new instance may
        // finish it later.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted, not raised at once, so ResumeMessage can check on the next turn that
        // this instance is still current.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// A different instance may have come to the front in between; only the one that posted
			// the message raises resume.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actupload) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the runtime first so pickers and the purchase screen get their data
		// before the hook runs.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission; grantResults[i] equal to 0 is a grant,
     * so the pair is (name, true), otherwise (name, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * Calls initializeProcessGlobals on the main class of this package through reflection; any
 * failure, including a missing class, is rethrown unchecked and stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _im1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im2 = null;
com.hitex_glide.Hitex_Glide _gg = null;
int _t1 = 0;
int _t2 = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _col = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cl = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawable = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
// Clears any purchase state left from an earlier instance before the screen is rebuilt.
mostCurrent._upgrade = false;
_im1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_im1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA));
_gg = new com.hitex_glide.Hitex_Glide();
_gg.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"uparts.png").CenterCrop().Into(_im1);
_im2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im2.Initialize(mostCurrent.activityBA,"");
// The lower image is anchored to the bottom edge using the activity height, so it needs the
// measured size that WaitForLayout waited for.
mostCurrent._activity.AddView((android.view.View)(_im2.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA));
_gg = new com.hitex_glide.Hitex_Glide();
_gg.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"downarts.png").CenterCrop().Into(_im2);
// The first animation starts 5%x above the bottom mycod._getbotoom gives for the top image, so it
// slightly overlaps it.
_t1 = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im1.getObject())))-anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA));
// The return value of _createlooti is used as t2, the top reference for the title label placed
// 10%x above it.
_t2 = _createlooti((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),(int) (0),_t1,mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),"uploadfile.json",(int) (3));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_t2-anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbl,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),mostCurrent._mycod._tfontfiversolid(mostCurrent.activityBA),3*mostCurrent._mycod._getsize(mostCurrent.activityBA),mostCurrent._mycod._getcolortow(mostCurrent.activityBA));
_lbl.setText(BA.ObjectToCharSequence("Send File"));
mostCurrent._puploadbox.Initialize(mostCurrent.activityBA,"PUploadBox");
// The upload box is 50%x square and sits 1%x below the title label, in the same area as the
// choose-file button, which is why they are never shown together.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._puploadbox.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)/(double)2)),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA));
_cl = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cl.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.PerXToCurrent(2,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0.4f,mostCurrent.activityBA),mostCurrent._mycod._getcolortow(mostCurrent.activityBA));
mostCurrent._puploadbox.setBackground((android.graphics.drawable.Drawable)(_cl.getObject()));
// The box animation keeps 15%x margins on both sides and takes two thirds of the box height; with
// a 540 px box it is 360 px tall.
_createlooti(mostCurrent._puploadbox,anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA),(int) (0),(int) (mostCurrent._puploadbox.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA)),(int) ((mostCurrent._puploadbox.getHeight()/(double)3)*2),"uploadtoclod.json",(int) (5000));
mostCurrent._lbprogress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbprogress.Initialize(mostCurrent.activityBA,"");
// The percent label starts 5%x above the bottom of the animation; with a 540 px box and 1080 px
// screen its top is 360 minus 54, which is 306.
mostCurrent._puploadbox.AddView((android.view.View)(mostCurrent._lbprogress.getObject()),(int) (0),(int) (((mostCurrent._puploadbox.getHeight()/(double)3)*2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA)),mostCurrent._puploadbox.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._lbprogress,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),mostCurrent._mycod._tfontfiversolid(mostCurrent.activityBA),2*mostCurrent._mycod._getsize(mostCurrent.activityBA),mostCurrent._mycod._getcolortow(mostCurrent.activityBA));
mostCurrent._lbprogress.setText(BA.ObjectToCharSequence("0%"));
// The box starts hidden and is shown only while an upload is set up or running.
mostCurrent._puploadbox.setVisible(anywheresoftware.b4a.keywords.Common.False);
_progresscount = (int) (0);
mostCurrent._btchoosefile.Initialize(mostCurrent.activityBA,"BtChooseFile");
// The choose-file button is the only action visible at first; upload and cancel stay hidden until
// a file is chosen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btchoosefile.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(40,mostCurrent.activityBA)/(double)2)),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(40,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(11,mostCurrent.activityBA));
mostCurrent._btchoosefile.setText(BA.ObjectToCharSequence("Choose File"));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._btchoosefile,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),mostCurrent._mycod._tfontfiversolid(mostCurrent.activityBA),(float) (1.5*mostCurrent._mycod._getsize(mostCurrent.activityBA)),mostCurrent._mycod._getcolortow(mostCurrent.activityBA));
_col = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_col.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.PerXToCurrent(2,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0.4f,mostCurrent.activityBA),mostCurrent._mycod._getcolortow(mostCurrent.activityBA));
mostCurrent._btchoosefile.setBackground((android.graphics.drawable.Drawable)(_col.getObject()));
mostCurrent._btupload.Initialize(mostCurrent.activityBA,"BtUpload");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btupload.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(40,mostCurrent.activityBA)/(double)2)),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btchoosefile.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(40,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(11,mostCurrent.activityBA));
mostCurrent._btupload.setText(BA.ObjectToCharSequence("Send"));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._btupload,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),mostCurrent._mycod._tfontfiversolid(mostCurrent.activityBA),(float) (1.5*mostCurrent._mycod._getsize(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White);
_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawable.Initialize2(mostCurrent._mycod._getcolortow(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0.4f,mostCurrent.activityBA),mostCurrent._mycod._getcolortow(mostCurrent.activityBA));
mostCurrent._btupload.setBackground((android.graphics.drawable.Drawable)(_drawable.getObject()));
mostCurrent._btupload.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcancell.Initialize(mostCurrent.activityBA,"BtCancell");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btcancell.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(40,mostCurrent.activityBA)/(double)2)),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._puploadbox.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(40,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(11,mostCurrent.activityBA));
mostCurrent._btcancell.setText(BA.ObjectToCharSequence("Cancel"));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._btcancell,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),mostCurrent._mycod._tfontfiversolid(mostCurrent.activityBA),(float) (1.5*mostCurrent._mycod._getsize(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White);
_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawable.Initialize2(mostCurrent._mycod._getcolortow(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0.4f,mostCurrent.activityBA),mostCurrent._mycod._getcolortow(mostCurrent.activityBA));
mostCurrent._btcancell.setBackground((android.graphics.drawable.Drawable)(_drawable.getObject()));
mostCurrent._btcancell.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The picker is made once per process in _process_globals; this binds its result to the FilePicker
// event prefix.
_filepicker.Initialize(processBA,"FilePicker");
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._mycod._getadmobbanerfull(mostCurrent.activityBA));
// Must run before the My Files label is placed, because that label uses _bannerheight to sit above
// the banner.
_createbaner();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"BtMyUploaded");
// The label sits 2%x from the right edge and 14%x above the banner top; with 1080 px width it
// starts at 1080 minus 378 minus 22, which is 680.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(35,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(2,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-_bannerheight-anywheresoftware.b4a.keywords.Common.PerXToCurrent(14,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(35,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lb,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT),mostCurrent._mycod._tfontfiversolid(mostCurrent.activityBA),(float) (1.5*mostCurrent._mycod._getsize(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setText(BA.ObjectToCharSequence("My Files"));
// The left padding keeps the text clear of the left edge of the rounded background.
_lb.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),0,0,0});
_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawable.Initialize2(mostCurrent._mycod._getcolortow(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0.4f,mostCurrent.activityBA),mostCurrent._mycod._getcolortow(mostCurrent.activityBA));
_lb.setBackground((android.graphics.drawable.Drawable)(_drawable.getObject()));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(mostCurrent._activity.getObject()));
// The icon is a square as tall as the label and placed so its right edge meets the label's right
// edge, covering the end of the label.
_createlooti(_pan,mostCurrent._mycod._getright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject())))-_lb.getHeight(),_lb.getTop(),_lb.getHeight(),_lb.getHeight(),"myupload1.json",(int) (5000));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Only a return from the purchase screen started by _createbilling shows a message; the flag is
// cleared first so the message appears once.
if (_upgrade) { 
mostCurrent._upgrade = false;
// The Update file in the internal folder is the same marker the size check in the upload uses to
// allow large files.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Update")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Program upgrade successful"),BA.ObjectToCharSequence("thank you"),processBA);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Unsuccessful purchase"),BA.ObjectToCharSequence("sorry"),processBA);
 }
 }
return "";
}
public static String  _bannerad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61703937","screen dismissed",0);
return "";
}
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61572865","failed: "+_errorcode,0);
return "";
}
public static String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61638401","received",0);
return "";
}
public static String  _banneradbig_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61769473","BannerAdBig: "+_errorcode,0);
return "";
}
public static String  _btcancell_click() throws Exception{
// Stops the running request, so no more upload events arrive, then restores the screen to its
// chosen-nothing state.
mostCurrent._retrofitrequest.Unsubscribe();
mostCurrent._btcancell.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._puploadbox.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btupload.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btchoosefile.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("File upload canceled"),BA.ObjectToCharSequence(""),processBA);
return "";
}
/**
 * Runs as a resumable sub so it can wait for the list dialog without blocking the UI thread.
 */
public static void  _btchoosefile_click() throws Exception{
ResumableSub_BtChooseFile_Click rsub = new ResumableSub_BtChooseFile_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each case is a step of the sub; state holds the next step and a return after WaitFor suspends it
 * until the awaited event resumes it at state 17.
 */
public static class ResumableSub_BtChooseFile_Click extends BA.ResumableSub {
public ResumableSub_BtChooseFile_Click(edoardo.magicmemory.actupload parent) {
this.parent = parent;
}
edoardo.magicmemory.actupload parent;
anywheresoftware.b4a.objects.collections.List _options = null;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
// Both storage permissions must be granted; if either is missing, state 15 asks for them and the
// sub ends without showing a picker.
if (mostCurrent._starter._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE") && mostCurrent._starter._rp.Check("android.permission.READ_EXTERNAL_STORAGE")) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
// The easysender folder in external storage is made before each pick.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"easysender");
_options = new anywheresoftware.b4a.objects.collections.List();
_options = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("Gallery"),(Object)("File Picker")});
anywheresoftware.b4a.keywords.Common.InputListAsync(_options,BA.ObjectToCharSequence("Where to choose?"),(int) (0),processBA,anywheresoftware.b4a.keywords.Common.False);
// Suspends here; when inputlist_result fires, resume runs again with the picked index in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 4;
_index = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 13;
// A cancelled dialog skips straight to the end; any other index chooses a source.
if (_index!=anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("6589831","Selected color: "+BA.ObjectToString(_options.Get(_index)),0);
if (true) break;

case 7:
this.state = 12;
// Index 0 is the gallery entry and 1 the file picker entry, matching the order of the options
// list.
switch (_index) {
case 0: {
this.state = 9;
break; }
case 1: {
this.state = 11;
break; }
}
if (true) break;

case 9:
this.state = 12;
// A new image picker is made for each pick, replacing the one from _process_globals; its result
// arrives in ImagePicker_onImageResult.
_imagepicker = new ir.hitex.image.picker.Hitex_ImagePicker();
_imagepicker.Initialize(processBA,"ImagePicker");
_imagepicker.Start(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (1),anywheresoftware.b4a.keywords.Common.False,(int) (3));
if (true) break;

case 11:
this.state = 12;
// The file picker allows a single item and no new folders; its result arrives in
// FilePicker_Result.
_filepicker.setOnlyOneItem(anywheresoftware.b4a.keywords.Common.True);
_filepicker.setEnableQuitButton(anywheresoftware.b4a.keywords.Common.True);
_filepicker.setDisableNewFolderButton(anywheresoftware.b4a.keywords.Common.True);
_filepicker.Show(_filepicker.CHOICE_TYPE_ALL);
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
// This box is modal and waits for the user before the permission requests are made.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please allow the Easy Send to access the gallery"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.READ_EXTERNAL_STORAGE");
 if (true) break;

case 16:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Left empty; the list dialog result is consumed by the WaitFor in
 * ResumableSub_BtChooseFile_Click.
 */
public static void  _inputlist_result(int _index) throws Exception{
}
public static String  _btmyuploaded_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actmyuploaded.getObject()));
return "";
}
/**
 * Called directly by both pick result subs, so an upload starts as soon as a file is chosen
 * without a tap on the Send button.
 */
public static void  _btupload_click() throws Exception{
ResumableSub_BtUpload_Click rsub = new ResumableSub_BtUpload_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_BtUpload_Click extends BA.ResumableSub {
public ResumableSub_BtUpload_Click(edoardo.magicmemory.actupload parent) {
this.parent = parent;
}
edoardo.magicmemory.actupload parent;
/**
 * File size in bytes, read from _filepath and _filename as set by the last pick.
 */
long _size = 0L;
int _result = 0;
String _pi = "";
byte[] _mypwdhash = null;
String _myhash = "";
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bytecon = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_size = anywheresoftware.b4a.keywords.Common.File.Size(_filepath,_filename);
anywheresoftware.b4a.keywords.Common.LogImpl("6786434",BA.NumberToString(_size/(double)1024),0);
if (true) break;

case 1:
this.state = 16;
// size divided by 1024 is in kilobytes and the limit is 100 times 1024 of them, about 100 MB.
// Example: a 150 MB file gives 153600, over 102400, so without the Update file the purchase dialog
// is shown instead of the upload.
if (_size/(double)1024>(100*1024) && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Update")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("To upload files larger than 100 MB, you need to purchase the full version"),BA.ObjectToCharSequence("purchase"),"purchase","","not now",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
// Suspends until the user answers; resume then runs at state 17 with the button code in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 7;
// Only the positive button starts billing; any other answer ends the sub without an upload.
if (_result==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_createbilling();
 if (true) break;

case 7:
this.state = 16;
;
 if (true) break;

case 9:
this.state = 10;
// The screen switches to the uploading layout before the permission check, so cancel and the box
// are visible from here on.
mostCurrent._btcancell.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._puploadbox.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btupload.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btchoosefile.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 10:
this.state = 15;
if (mostCurrent._starter._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE") && mostCurrent._starter._rp.Check("android.permission.READ_EXTERNAL_STORAGE")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_pi = "";
_mypwdhash = new byte[(int) (0)];
;
_myhash = "";
_bytecon = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_pi = "<<mysalt>><<users password>>";
// The SHA-1 digest of the UTF-8 bytes is turned into lowercase hex and sent as the Tok query
// value.
_mypwdhash = java.security.MessageDigest.getInstance("SHA-1").digest(_pi.getBytes("UTF8"));
_myhash = _bytecon.HexFromBytes(_mypwdhash);
_myhash = _myhash.toLowerCase();
anywheresoftware.b4a.keywords.Common.LogImpl("6786456","SHA1: "+_myhash,0);
// Prefixing the current time in milliseconds gives each upload its own server name, for example
// 12345_photo.jpg for photo.jpg.
_filenamesended = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"_"+_filename;
_uri = "";
// Only the file name is URL-encoded; the other query values are appended as they are.
_uri = mostCurrent._mycod._get_domainname(mostCurrent.activityBA)+"/UploadPic.php?VersionCode="+anywheresoftware.b4a.keywords.Common.Application.getVersionCode()+"&PackageName="+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"&VersionName="+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+"&IMEI="+mostCurrent._mycod._getimei(mostCurrent.activityBA)+"&Tok="+_myhash+"&FileName="+java.net.URLEncoder.encode(_filenamesended,"UTF8");
mostCurrent._mycod._retrofit.Initialize(processBA,mostCurrent._mycod._getbuilder(mostCurrent.activityBA));
// The Upload prefix routes this request's events to Upload_onNext, Upload_onProgressUpdate,
// Upload_onCompleted and Upload_onError; the file is read from _filepath and _filename with 2048
// as the chunk value.
mostCurrent._retrofitrequest = mostCurrent._mycod._retrofit.Upload("Upload",_uri,mostCurrent._mycod._retrofit.getRB().WithProgressRequestBodyObservable(processBA,"Upload","*/*",_filepath,_filename,(int) (2048)));
mostCurrent._lbprogress.setText(BA.ObjectToCharSequence("0%"));
mostCurrent._puploadbox.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Progress and the error flag are reset before any event from the new request can arrive.
_progresscount = (int) (0);
_uploaderror = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please allow the Easy Send to access the gallery"),BA.ObjectToCharSequence(""),processBA);
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.READ_EXTERNAL_STORAGE");
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Left empty; the dialog result is consumed by the WaitFor in ResumableSub_BtUpload_Click.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _createbaner() throws Exception{
float _screenheight = 0f;
// An existing banner is removed first so calling this again does not stack two banners.
if (mostCurrent._bannerad.IsInitialized()) { 
mostCurrent._bannerad.RemoveView();};
anywheresoftware.b4a.keywords.Common.LogImpl("61376260",mostCurrent._mycod._getadmobbaner(mostCurrent.activityBA),0);
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._mycod._getadmobbaner(mostCurrent.activityBA),anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
// screen height in dip
_screenheight = (float) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
// Screens where mycod._activitysize gives 6.5 or more always get 90 dip; smaller ones are chosen
// by height in dip. Example: 1920 px at scale 3 is 640 dip, over 400 and up to 720, so the banner
// is 50 dip.
if (mostCurrent._mycod._activitysize(mostCurrent.activityBA,mostCurrent._activity)<6.5) { 
if (_screenheight<=400) { 
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_screenheight>400 && _screenheight<=720) { 
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else if(_screenheight>720) { 
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
 }else {
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// The banner fills the full width at the bottom, starting _bannerheight above the bottom of the
// screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-_bannerheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_bannerheight);
// Raising the banner's elevation keeps it drawn above the views added before it.
mostCurrent._ac.SetElevation((android.view.View)(mostCurrent._bannerad.getObject()),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._bannerad.LoadAd();
return "";
}
public static String  _createbilling() throws Exception{
// The flag tells activity_resume to report the purchase result when this screen returns.
_upgrade = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._actupgrade._ads_sdk_id = "YOUR_PRODUCT_ID";
// The purchase screen is given Update as the file name, the same name activity_resume and the size
// check test for.
mostCurrent._actupgrade._filestring = "Update";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actupgrade.getObject()));
return "";
}
/**
 * Adds an auto-starting animation from an asset to p and returns the value mycod._getbotoom gives
 * for the new view, which callers use to place the next view under it.
 */
public static int  _createlooti(anywheresoftware.b4a.objects.PanelWrapper _p,int _leftx,int _topy,int _widthx,int _heighty,String _filenamex,int _periodnumber) throws Exception{
com.aghajari.axrlottie.AXrLottieImageView _lotti = null;
com.aghajari.axrlottie.AXrLottieDrawableBuilder _lottiebuilder = null;
// The builder reads from a file path, so the asset is copied into the internal folder first,
// overwriting any earlier copy.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filenamex,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filenamex);
_lotti = new com.aghajari.axrlottie.AXrLottieImageView();
_lotti.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_lotti.getObject()),_leftx,_topy,_widthx,_heighty);
_lottiebuilder = new com.aghajari.axrlottie.AXrLottieDrawableBuilder();
// The drawable is sized to the view's width and height, so the view must be added to p before this
// line.
_lottiebuilder.InitializeFromFile(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filenamex).SetSize(_lotti.getWidth(),_lotti.getHeight()).SetAutoRepeat(_periodnumber).SetAutoStart(anywheresoftware.b4a.keywords.Common.True).SetCacheEnabled(anywheresoftware.b4a.keywords.Common.False);
_lotti.SetLottieDrawable(_lottiebuilder.Build().getObject());
// The repeat count is set again on the built drawable, repeating the value given to the builder.
_lotti.GetLottieDrawable().setAutoRepeat(_periodnumber);
return (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lotti.getObject()))));
}
/**
 * Stores the picked folder and name and starts the upload at once, so the Send button is not
 * needed after a file pick.
 */
public static String  _filepicker_result(int _countofpicked,String _path,String _pickedfiles) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("6655361","Count : "+BA.NumberToString(_countofpicked),0);
anywheresoftware.b4a.keywords.Common.LogImpl("6655362","Path : "+_path,anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("6655363","Selected : "+_pickedfiles,anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._filepath = _path;
mostCurrent._filename = _pickedfiles;
_btupload_click();
return "";
}
/**
 * Runs on every create through initializeGlobals, so each instance starts with new view wrappers
 * and empty file fields.
 */
public static String  _globals() throws Exception{
_filepath = "";
_filename = "";
_filenamesended = "";
// Fresh wrappers are needed because activity_create calls Initialize on them and adds them to this
// instance's layout.
mostCurrent._btupload = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btchoosefile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btcancell = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_bannerheight = 0;
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._puploadbox = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbprogress = new anywheresoftware.b4a.objects.LabelWrapper();
_progresscount = 0;
mostCurrent._retrofitrequest = new ir.aghajari.retrofit.Amir_RetrofitRequest();
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61507329","failed iad_: "+_errorcode,0);
return "";
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61441793","received IAd",0);
// The interstitial is shown as soon as it loads, and it is loaded only after an upload completes.
mostCurrent._iad.Show(mostCurrent.activityBA);
return "";
}
public static String  _imagepicker_onimageresult(anywheresoftware.b4a.objects.collections.List _imagepaths) throws Exception{
String _filename1 = "";
String _path = "";
// An empty result list, such as a cancelled pick, changes nothing and starts no upload.
if (_imagepaths.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("6720898",BA.ObjectToString(_imagepaths.Get((int) (0))),0);
_path = BA.ObjectToString(_imagepaths.Get((int) (0)));
// Splits at the last slash: /storage/DCIM/a.jpg gives a.jpg as the name and /storage/DCIM/ as the
// folder, keeping the trailing slash.
_filename1 = _path.substring((int) (_path.lastIndexOf("/")+1));
_path = _path.substring((int) (0),(int) (_path.lastIndexOf("/")+1));
anywheresoftware.b4a.keywords.Common.LogImpl("6720903",_filename1,0);
anywheresoftware.b4a.keywords.Common.LogImpl("6720904",_path,0);
mostCurrent._filepath = _path;
mostCurrent._filename = _filename1;
_btupload_click();
 }
return "";
}
/**
 * Runs once per process, so the pickers and the upgrade flag survive activity restarts until the
 * process ends.
 */
public static String  _process_globals() throws Exception{
_filepicker = new zhitex.material.FilePicker.Hitex_Material_FilePicker();
_imagepicker = new ir.hitex.image.picker.Hitex_ImagePicker();
_upgrade = false;
return "";
}
/**
 * Always restores the screen, then offers the share dialog only when Upload_onNext did not flag an
 * error.
 */
public static String  _upload_oncompleted() throws Exception{
String _txt = "";
anywheresoftware.b4a.ariagplib.ARIAlib _arialib = null;
anywheresoftware.b4a.keywords.Common.LogImpl("6983041","Upload_onCompleted",0);
mostCurrent._btcancell.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._puploadbox.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btchoosefile.setVisible(anywheresoftware.b4a.keywords.Common.True);
// URLEncoder turns spaces into plus signs, so they are replaced with %20 for the link. Example:
// 12_my file.jpg becomes 12_my%20file.jpg.
_txt = mostCurrent._mycod._get_domainname(mostCurrent.activityBA)+"/files/"+java.net.URLEncoder.encode(mostCurrent._filenamesended,"UTF8").replace("+","%20")+"\n\n"+"This file was send by "+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"\n"+"Download "+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" from the link below"+"\n\n"+"https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_arialib = new anywheresoftware.b4a.ariagplib.ARIAlib();
if (_uploaderror==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_arialib.ShareText(_txt,"share with : ")));};
// The interstitial load runs after every completed upload, whether or not it succeeded;
// Iad_ReceiveAd then shows it.
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
return "";
}
public static String  _upload_onerror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61114113","Upload_onError = "+_error,0);
// Hides any progress dialog still open before the error toast is shown.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._mycod._showtoast(mostCurrent.activityBA,"Error connecting to server "+_error,mostCurrent._activity);
return "";
}
public static String  _upload_onnext(ir.aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
String _myok = "";
String _msg = "";
anywheresoftware.b4a.keywords.Common.LogImpl("61179649","Upload_onNext="+_response.getString(),0);
// Only a reply that starts with an opening brace is parsed; any other reply leaves _uploaderror
// false, so the share dialog still opens.
if (_response.getString().startsWith("{")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_map = _parser.NextObject();
_myok = BA.ObjectToString(_map.Get((Object)("ImgName")));
_msg = BA.ObjectToString(_map.Get((Object)("Message")));
// An empty ImgName, or the text null, counts as a failed upload and the server's Message is shown.
_uploaderror = _myok.equals("") || _myok.equals("null");
if (_uploaderror) { 
mostCurrent._mycod._showtoast(mostCurrent.activityBA,_msg,mostCurrent._activity);};
anywheresoftware.b4a.keywords.Common.LogImpl("61179657",BA.ObjectToString(_map.Get((Object)("Code"))),0);
 }
return "";
}
public static String  _upload_onprogressupdate(float _progress,float _totalsize,float _size) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61245185",BA.NumberToString(_progress),0);
// The progress is cut to a whole number, so 42.7 is shown as 42%.
_progresscount = (int) (_progress);
mostCurrent._lbprogress.setText(BA.ObjectToCharSequence(BA.NumberToString(_progresscount)+"%"));
return "";
}
}
