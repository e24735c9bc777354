// Stand-in for the B4A library Hitex_Glide: loads an image file, centre-cropped, into an ImageView.
package com.hitex_glide;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.io.InputStream;

public class Hitex_Glide {
	private String dir, name;
	private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

	public Hitex_Glide Load(BA ba, String dir, String name) {
		this.dir = dir;
		this.name = name;
		return this;
	}

	public Hitex_Glide CenterCrop() {
		scaleType = ImageView.ScaleType.CENTER_CROP;
		return this;
	}

	public void Into(ImageViewWrapper view) throws java.io.IOException {
		// This stub decodes at once on the calling thread, unlike Glide, which loads in the
		// background.
		try (InputStream in = Common.File.OpenInput(dir, name)) {
			view.getObject().setScaleType(scaleType);
			view.getObject().setImageBitmap(BitmapFactory.decodeStream(in));
		}
	}
}
