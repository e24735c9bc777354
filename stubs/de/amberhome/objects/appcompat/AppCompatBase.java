// Stand-in for the B4A library AppCompat's AppCompatBase.
package de.amberhome.objects.appcompat;

public class AppCompatBase {
	public void SetElevation(android.view.View view, float elevation) {
		view.setElevation(elevation);
	}
}
