// Stand-in for AndroidX AppCompatActivity: the plain framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly, unlike AndroidX, where AppCompatActivity is a FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
