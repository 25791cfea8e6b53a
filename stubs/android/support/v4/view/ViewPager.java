package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.p;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's ViewPager, under the shrunk names the app's code uses. It
 * shows one page at a time; a horizontal swipe past a third of its width turns to the next page
 * (to the left) or the previous one (to the right), and a shorter drag puts the page back.
 */
public class ViewPager extends FrameLayout {

    /** Page-change listener. */
    public interface f {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void a_(int position);

        void b(int state);
    }

    /** Page transformer: position 0 is centred, -1 one page to the left, 1 one to the right. */
    public interface g {
        void a(View page, float position);
    }

    private final List<f> listeners = new ArrayList<>();
    private final int touchSlop;
    private p adapter;
    private g transformer;
    private int currentItem;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(p adapter) {
        this.adapter = adapter;
        currentItem = 0;
        adapter.showPage(this, 0);
    }

    public p getAdapter() {
        return adapter;
    }

    /** Keeps the transformer that animates the page while it is dragged. */
    public void a(boolean reverseDrawingOrder, g transformer) {
        // The drawing-order flag is ignored here.
        this.transformer = transformer;
    }

    public void addOnPageChangeListener(f listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the page at item; a position outside the adapter's pages is ignored. */
    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, while the library clamps it to the first or last
        // page.
        if (adapter == null || item < 0 || item >= adapter.b() || item == currentItem) {
            return;
        }
        currentItem = item;
        adapter.showPage(this, item);
        // Only page selections are reported; scroll and scroll-state callbacks never fire here.
        for (f listener : new ArrayList<>(listeners)) {
            listener.a_(item);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                drag(dx);
                break;
            case MotionEvent.ACTION_UP:
                drag(0);
                if (Math.abs(dx) > getWidth() / 3f) {
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drag(0);
                break;
            default:
                return false;
        }
        return true;
    }

    /** Moves the page with the finger and tells the transformer where it stands. */
    private void drag(float dx) {
        View page = getChildAt(0);
        if (page == null || getWidth() == 0) {
            return;
        }
        page.setTranslationX(dx);
        if (transformer != null) {
            transformer.a(page, dx / getWidth());
        }
    }
}
