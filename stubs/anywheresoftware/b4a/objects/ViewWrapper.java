// Stand-in for the B4A runtime's ViewWrapper: a view whose left, top, width and height are its layout params.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	@SuppressWarnings("unchecked")
	protected T create(Context context) {
		return (T) new View(context);
	}

	public void Initialize(BA ba, String eventName) {
		setObject(create(ba.context));
		setEvents(ba, eventName);
	}

	/** A click raises <eventName>_click when the module has that sub. */
	public void setEvents(BA ba, String eventName) {
		// Only clicks are wired in this stub, unlike B4A, which also raises <eventName>_longclick
		// when the module has that sub.
		String sub = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(sub))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, sub));
	}

	private AbsoluteLayout.LayoutParams lp() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return lp().x;
	}

	public void setLeft(int left) {
		lp().x = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return lp().y;
	}

	public void setTop(int top) {
		lp().y = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return lp().width;
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return lp().height;
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}
}
