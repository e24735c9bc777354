// Plain stand-in for the AXrLottie image view: an ImageView that shows the builder's shape.
package com.aghajari.axrlottie;

import anywheresoftware.b4a.objects.ImageViewWrapper;

public class AXrLottieImageView extends ImageViewWrapper {
	public void SetLottieDrawable(AXrLottieDrawableBuilder.LottieDrawable drawable) {
		getObject().setImageDrawable(drawable);
	}

	public AXrLottieDrawableBuilder.LottieDrawable GetLottieDrawable() {
		return (AXrLottieDrawableBuilder.LottieDrawable) getObject().getDrawable();
	}
}
