// Stand-in for the B4A library Hitex_ImagePicker: lists the pictures on the device's storage; the picked one
// raises <event>_onImageResult with a List that holds its full path.
package ir.hitex.image.picker;

import android.app.AlertDialog;
import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.util.ArrayList;

public class Hitex_ImagePicker {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	/** The stand-in has no camera, cropper or grid: it lists the pictures and picks one. */
	public void Start(boolean camera, boolean crop, boolean single, int max, boolean video, int columns) {
		ArrayList<String> pictures = new ArrayList<>();
		find(Environment.getExternalStorageDirectory(), pictures);
		Msgbox.show(new AlertDialog.Builder(ba.currentActivity()).setTitle("Pictures").setItems(pictures.toArray(new String[0]),
				(d, i) -> ba.raiseEvent(null, eventName + "_onImageResult", Common.ArrayToList(new Object[] { pictures.get(i) }))).create());
	}

	private static void find(File folder, ArrayList<String> pictures) {
		File[] files = folder.listFiles();
		if (files == null)
			return;
		for (File f : files)
			if (f.isDirectory())
				find(f, pictures);
			else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)"))
				pictures.add(f.getPath());
	}
}
