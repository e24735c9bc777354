// Stand-in for the B4A runtime's Common keywords (no registry serves it), with the members this project calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final Application Application = new Application();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final Bit Bit = new Bit();

	public static class File {
		public String getDirAssets() {
			return "AssetsDir";
		}

		public String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public String getDirRootExternal() {
			return android.os.Environment.getExternalStorageDirectory().toString();
		}

		public InputStream OpenInput(String dir, String name) throws java.io.IOException {
			return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name));
		}

		public long Size(String dir, String name) {
			return new java.io.File(dir, name).length();
		}

		public boolean Exists(String dir, String name) {
			return new java.io.File(dir, name).exists();
		}

		public void MakeDir(String parent, String dir) {
			new java.io.File(parent, dir).mkdirs();
		}

		public void WriteString(String dir, String name, String text) throws java.io.IOException {
			try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
				out.write(text.getBytes("UTF8"));
			}
		}

		public void Copy(String dir1, String name1, String dir2, String name2) throws java.io.IOException {
			try (InputStream in = OpenInput(dir1, name1); OutputStream out = new FileOutputStream(new java.io.File(dir2, name2))) {
				in.transferTo(out);
			}
		}
	}

	public static class DateTime {
		public long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class Application {
		private PackageInfo info() throws Exception {
			return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
		}

		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}

		public String getVersionName() throws Exception {
			return info().versionName;
		}

		@SuppressWarnings("deprecation")
		public int getVersionCode() throws Exception {
			return info().versionCode;
		}

		public String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}
	}

	public static class Colors {
		public static final int White = 0xFFFFFFFF, Blue = 0xFF0000FF, Red = 0xFFFF0000;
	}

	public static class Gravity {
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
				LEFT = android.view.Gravity.LEFT;
	}

	public static class Bit {
		public int Or(int a, int b) {
			return a | b;
		}
	}

	public static class LayoutValues {
		public int Height;
		public float Scale;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static List ArrayToList(Object[] items) {
		List list = new List();
		list.setObject(new ArrayList<>(Arrays.asList(items)));
		return list;
	}

	public static void LogImpl(String line, String text, int color) {
		Log.i("B4A", text);
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** No progress dialog is ever shown by this project. */
	public static void ProgressDialogHide() {
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.currentActivity().startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity));
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		ba.waitFor(event, sub);
	}

	/** A dialog whose buttons, list items and cancel raise the given event with the DialogResponse or the item's index. */
	private static void dialog(BA ba, String event, CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CharSequence[] items, boolean cancelable) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setCancelable(cancelable);
		android.content.DialogInterface.OnClickListener click = (d, which) -> ba.raiseEvent(null, event, which);
		if (items != null)
			b.setItems(items, click);
		else
			b.setMessage(message);
		if (!positive.isEmpty())
			b.setPositiveButton(positive, click);
		if (!cancel.isEmpty())
			b.setNeutralButton(cancel, click);
		if (!negative.isEmpty())
			b.setNegativeButton(negative, click);
		b.setOnCancelListener(d -> ba.raiseEvent(null, event, DialogResponse.CANCEL));
		Msgbox.show(b.create());
	}

	/**
	 * Returns at once and answers through msgbox_result in this stub; B4A's Msgbox is modal and
	 * waits until the dialog closes.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		MsgboxAsync(message, title, ba);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		dialog(ba, "msgbox_result", message, title, "OK", "", "", null, true);
	}

	/**
	 * The icon is ignored in this stub; B4A shows it in the dialog.
	 */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		dialog(ba, "msgbox_result", message, title, positive, cancel, negative, null, cancelable);
	}

	/**
	 * checkedItem is ignored here, so no item starts checked; B4A preselects the item at that
	 * index.
	 */
	public static void InputListAsync(List items, CharSequence title, int checkedItem, BA ba, boolean cancelable) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		dialog(ba, "inputlist_result", null, title, "", "", "", texts, cancelable);
	}
}
