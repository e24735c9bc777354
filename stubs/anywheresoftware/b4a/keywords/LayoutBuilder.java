// Stand-in for the B4A runtime's LayoutBuilder: loads res/layout/<name>.xml into a panel, hands each view tagged
// with a name to the module's field of that name and to its <name>_click sub, then runs designerscripts.LS_<name>.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** The designer's AutoScaleAll: sizes made for 320 x 480 dip grow or shrink with the screen by the scale rate. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / (Common.Density * (320 + 480)) - 1);
		// Only each view's position and size are scaled here; the designer's AutoScaleAll scales
		// its text size as well.
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
		}
	}

	/**
	 * Reads an Android XML layout from res/layout, whereas the B4A runtime loads the designer's
	 * .bal layout file from the assets.
	 */
	public static void loadLayout(ViewGroup parent, String name, int parentWidth, int parentHeight, BA ba) throws Exception {
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(
				ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
			collect(v, views, ba);
		}
		width = parentWidth;
		height = parentHeight;
		Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, Common.Density);
	}

	private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views, BA ba) throws Exception {
		String name = (String) v.getTag();
		Field field = null;
		try {
			field = Class.forName(ba.className).getField("_" + name);
		} catch (NoSuchFieldException e) {
		}
		@SuppressWarnings("unchecked")
		ViewWrapper<View> vw = (ViewWrapper<View>) (field == null ? new ConcreteViewWrapper() : field.getType().getDeclaredConstructor().newInstance());
		vw.setObject(v);
		vw.setEvents(ba, name);
		if (field != null)
			field.set(ba.activity, vw);
		views.put(name, new ViewWrapperAndAnchor(vw));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views, ba);
	}
}
