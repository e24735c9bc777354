/*
 * Runs a purchase as soon as it is created and then closes, without ever showing a layout.
 * onCreate builds a BA for this activity, registers its underscore methods as event subs, and
 * raises activity_create, which calls _activity_create with true. If the billing wrapper reports
 * the product bought, an empty file named by _filestring is written to internal storage, and that
 * file's existence records the purchase. _process_globals, run once per process from main, empties
 * both strings and creates the billing wrapper, so they must be assigned before this activity
 * starts.
 */
package edoardo.magicmemory;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class actupgrade extends AppCompatActivity implements B4AActivity {
	public static actupgrade mostCurrent;
	public static BA processBA;

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _ads_sdk_id = "";
public static String _filestring = "";
public static anywheresoftware.b4a.objects.BillingClientWrapper _billing = null;

@Override
 public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
		// A new BA replaces any earlier one on every creation, so events always reach this
		// instance.
		processBA = new BA(this, null, null, "edoardo.magicmemory", "edoardo.magicmemory.actupgrade");
		processBA.loadHtSubs(this.getClass());
		BA.LogInfo("** Activity (actupgrade) Create **");
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}
    public static Class<?> getObject() {
		return actupgrade.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_billing.Purchase(_ads_sdk_id)) { 
// Only the file's existence matters; its content is an empty string.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filestring,"");
 };
// Finishes whether or not the purchase succeeded, so the screen that started it comes back either
// way.
mostCurrent.finish();
return "";
}
public static String  _process_globals() throws Exception{
_ads_sdk_id = "";
_filestring = "";
_billing = new anywheresoftware.b4a.objects.BillingClientWrapper();
return "";
}
}
