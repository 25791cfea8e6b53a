package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.k;

/**
 * Stand-in for the support library's compat activity, under the shrunk name the app's code uses.
 * It hands on to the platform's android.app.Activity.
 */
public class c extends Activity {

    /** The fragment manager of this activity. */
    public k f() {
        // Returns a new wrapper on each call.
        return new k(getFragmentManager());
    }
}
