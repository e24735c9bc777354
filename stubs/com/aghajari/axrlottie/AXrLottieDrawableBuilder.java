// Plain stand-in for the AXrLottie renderer (a renderer is not rebuilt): the drawable is the first layer's solid
// shape of the animation file, in its colour and size, and does not move.
package com.aghajari.axrlottie;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

import org.json.JSONObject;

import java.io.InputStream;

public class AXrLottieDrawableBuilder {
	private final LottieDrawable drawable = new LottieDrawable();

	public static class LottieDrawable extends GradientDrawable {
		/** The shape does not move, so it has nothing to repeat. */
		public void setAutoRepeat(int count) {
		}
	}

	public AXrLottieDrawableBuilder InitializeFromFile(String dir, String name) throws Exception {
		try (InputStream in = Common.File.OpenInput(dir, name)) {
			JSONObject layer = new JSONObject(new String(in.readAllBytes(), "UTF8")).getJSONArray("layers").getJSONObject(0);
			drawable.setColor(Color.parseColor(layer.getString("sc")));
			drawable.setSize(layer.getInt("sw"), layer.getInt("sh"));
		}
		return this;
	}

	/**
	 * The size is ignored here, so the drawable keeps the file's size, unlike AXrLottie, which
	 * draws at the size set.
	 */
	public AXrLottieDrawableBuilder SetSize(int width, int height) {
		return this;
	}

	public AXrLottieDrawableBuilder SetAutoRepeat(int count) {
		return this;
	}

	public AXrLottieDrawableBuilder SetAutoStart(boolean start) {
		return this;
	}

	public AXrLottieDrawableBuilder SetCacheEnabled(boolean enabled) {
		return this;
	}

	public AbsObjectWrapper<LottieDrawable> Build() {
		return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper<LottieDrawable>(), drawable);
	}
}
