/*
 * An activity with no code of its own; getObject gives main its class to start.
 */
package edoardo.magicmemory;

import androidx.appcompat.app.AppCompatActivity;

public class actmyuploaded extends AppCompatActivity {
    public static Class<?> getObject() {
		return actmyuploaded.class;
	}
}
