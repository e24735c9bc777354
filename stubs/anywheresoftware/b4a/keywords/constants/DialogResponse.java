// Stand-in for the B4A runtime's DialogResponse constants: the values Android gives a dialog's buttons.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1, CANCEL = -3;
}
