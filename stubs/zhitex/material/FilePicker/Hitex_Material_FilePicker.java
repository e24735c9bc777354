// Stand-in for the B4A library Hitex_Material_FilePicker: lists the folders and files of the device's storage;
// a folder opens, a file is picked and raises <event>_Result(count, folder, name).
package zhitex.material.FilePicker;

import android.app.AlertDialog;
import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.io.File;
import java.util.Arrays;

public class Hitex_Material_FilePicker {
	public static final int CHOICE_TYPE_ALL = 0;
	private BA ba;
	private String eventName;
	private boolean quitButton;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	/** The stand-in always picks one item. */
	public void setOnlyOneItem(boolean onlyOne) {
	}

	public void setEnableQuitButton(boolean enable) {
		quitButton = enable;
	}

	/** The stand-in has no new-folder button. */
	public void setDisableNewFolderButton(boolean disable) {
	}

	public void Show(int choiceType) {
		show(Environment.getExternalStorageDirectory());
	}

	private void show(File folder) {
		File[] files = folder.listFiles();
		Arrays.sort(files);
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++)
			names[i] = files[i].getName() + (files[i].isDirectory() ? "/" : "");
		AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(folder.getPath()).setItems(names, (d, i) -> {
			if (files[i].isDirectory())
				show(files[i]);
			else
				ba.raiseEvent(null, eventName + "_Result", 1, folder.getPath(), files[i].getName());
		});
		if (quitButton)
			b.setNegativeButton("Quit", null);
		Msgbox.show(b.create());
	}
}
