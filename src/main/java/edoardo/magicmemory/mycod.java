/*
 * Holds helpers shared by the other modules: the upload server address and HTTP client objects, a
 * device id, two fixed strings, view edge coordinates, label styling and screen-size figures.
 * _process_globals runs once per process from main and sets the address and creates the Retrofit
 * object. The getters read the static fields at call time, so a later reassignment of _domainname
 * is seen by every caller.
 */
package edoardo.magicmemory;

import anywheresoftware.b4a.BA;

public class mycod {
public static anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Tests overwrite this after startup to point uploads at their own server.
 */
public static String _domainname = "";
public static ir.aghajari.retrofit.Amir_Retrofit _retrofit = null;
/**
 * Called once per process from main.initializeProcessGlobals, so any earlier assignment of
 * _domainname is reset here.
 */
public static String  _process_globals() throws Exception{
// the upload server: this machine's, as README's server command starts it
_domainname = "http://localhost:8080";
_retrofit = new ir.aghajari.retrofit.Amir_Retrofit();
return "";
}
public static String  _get_domainname(BA _ba) throws Exception{
return _domainname;
}
public static okhttp3.OkHttpClient.Builder  _getbuilder(BA _ba) throws Exception{
// Each call returns a new builder, so options set on one do not carry over to the next.
return new okhttp3.OkHttpClient.Builder();
}
public static String  _getimei(BA _ba) throws Exception{
// Returns the Settings.Secure ANDROID_ID string, read through the BA's context, rather than an
// IMEI.
return android.provider.Settings.Secure.getString(_ba.context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
}
public static String  _getadmobbaner(BA _ba) throws Exception{
return "ca-app-pub-3940256099942544/6300978111";
}
public static String  _getadmobbanerfull(BA _ba) throws Exception{
return "ca-app-pub-3940256099942544/1033173712";
}
public static int  _getbotoom(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
// Gives the bottom edge in parent coordinates: a view with top 100 and height 50 gives 150.
return (int) (_v.getTop()+_v.getHeight());
}
public static int  _getright(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
// Gives the right edge in the same way: left 20 plus width 300 gives 320.
return (int) (_v.getLeft()+_v.getWidth());
}
public static int  _getcolortow(BA _ba) throws Exception{
return (int) (0xff1e88e5);
}
/**
 * The BA must carry a layout, because PerXToCurrent reads its width. Example: a 1080 px root at
 * Density 3 gives (int) 43.2 = 43, and 43 / 3 ≈ 14.33.
 */
public static float  _getsize(BA _ba) throws Exception{
// 4% of the screen's width, in dip
return (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),_ba)/(double)anywheresoftware.b4a.keywords.Common.Density);
}
public static android.graphics.Typeface  _tfontfiversolid(BA _ba) throws Exception{
return android.graphics.Typeface.DEFAULT_BOLD;
}
/**
 * Sets gravity, typeface, text size and colour on the label in that order, and returns an empty
 * string like every sub here.
 */
public static String  _setlabel(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _gravity,android.graphics.Typeface _tf,float _size,int _color) throws Exception{
_lbl.setGravity(_gravity);
_lbl.setTypeface(_tf);
_lbl.setTextSize(_size);
_lbl.setTextColor(_color);
return "";
}
/**
 * Example: 1080 by 1920 px at Density 3 gives a hypotenuse of about 2202.9 over DipToCurrent(160)
 * = 480, so about 4.59.
 */
public static double  _activitysize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
// the screen's diagonal in inches (160 dip an inch)
return Math.hypot(_act.getWidth(),_act.getHeight())/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160));
}
/**
 * Shows the text as a toast; Common.True selects the long duration.
 */
public static String  _showtoast(BA _ba,String _text,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text),anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
