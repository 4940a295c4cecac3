// Stand-in for AndroidX AppCompatActivity (shrunk name e.g_2): the plain framework Activity.
package e;

import android.app.Activity;

public class g_2 extends Activity {
}
