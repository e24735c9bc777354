/*
 * Holds one process-wide RuntimePermissions object, created when main runs process globals.
 */
package edoardo.magicmemory;

public class starter {
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
}
