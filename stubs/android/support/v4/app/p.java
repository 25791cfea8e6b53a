package android.support.v4.app;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment pager adapter, under the shrunk name the app's code
 * uses. It puts the fragment of the page shown into the pager, replacing the one shown before.
 */
public abstract class p {
    private final k fragmentManager;

    public p(k fm) {
        fragmentManager = fm;
    }

    /** The fragment of the page at position. */
    public abstract f a(int position);

    /** The number of pages. */
    public abstract int b();

    /** Shows the page at position in the pager. */
    public void showPage(ViewGroup pager, int position) {
        // Each page change replaces the fragment in the pager's container, unlike the library
        // adapter, which keeps fragments attached and only detaches them.
        fragmentManager.manager.beginTransaction().replace(pager.getId(), a(position)).commitNow();
    }
}
