package android.support.v4.app;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager, under the shrunk name the app's code uses.
 * It holds the platform's android.app.FragmentManager of the activity.
 */
public class k {
    final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }
}
