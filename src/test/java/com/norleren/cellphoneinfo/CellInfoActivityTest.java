/*
 * Robolectric tests of CellInfoActivity as a whole. Each test builds a fresh activity and drives
 * its ViewPager with synthetic touches from Host. The tests check the first page, the dot
 * indicator, the page animation during a drag, how long the battery receiver lives, and the rate
 * dialog. The rate test needs state that lasts across three start() calls within one test, so
 * those starts must stay in one method.
 */
package com.norleren.cellphoneinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norleren.cellphoneinfo.activities.CellInfoActivity;
import com.norleren.cellphoneinfo.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CellInfoActivityTest {

    /**
     * setup() runs create, start, postCreate, resume and visible, so the first page is laid out
     * before any assertion.
     */
    private static CellInfoActivity start() {
        return Robolectric.buildActivity(CellInfoActivity.class).setup().get();
    }

    @Test
    public void startShowsOsPageTenPagesAndDotsAndBackground() {
        CellInfoActivity activity = start();
        ViewPager pager = Host.pager(activity);
        ViewGroup indicator = activity.findViewById(R.id.indicator);
        ImageView background = activity.findViewById(R.id.img_view_background);

        // Finding the OS page's API-level view inside the pager shows that page 0 is the one on
        // screen.
        assertNotNull(pager.findViewById(R.id.tvapilevel_valu));
        // The same ten is expected from the adapter and from the indicator's children, so adding a
        // page means changing both.
        assertEquals(10, pager.getAdapter().b());
        assertEquals(10, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());
        assertFalse(indicator.getChildAt(1).isSelected());
        assertEquals(R.drawable.img_phne, shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void swipesTurnPagesAndMoveTheDot() {
        CellInfoActivity activity = start();
        ViewPager pager = Host.pager(activity);
        ViewGroup indicator = activity.findViewById(R.id.indicator);

        Host.swipe(pager, true);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(pager.findViewById(R.id.tv_connection_status));
        // The OS page's view is expected to leave the pager once page 1 shows. Host.turnTo and the
        // launcher read the shown page as child 0 on the same basis.
        assertNull(pager.findViewById(R.id.tvapilevel_valu));
        assertTrue(indicator.getChildAt(1).isSelected());
        assertFalse(indicator.getChildAt(0).isSelected());

        Host.swipe(pager, false);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(indicator.getChildAt(0).isSelected());

        // A back swipe on the first page changes nothing; the item stays 0.
        Host.swipe(pager, false);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void dragAnimatesThePageAndAShortDragStays() {
        ViewPager pager = Host.pager(start());
        View page = pager.getChildAt(0);
        // All events of one gesture share this down time, as MotionEvent.obtain needs for a single
        // stream.
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The finger moves from x 200 to 100, a 100 px drag that is too short to turn the page, so
        // the page only follows the finger.
        Host.touch(pager, down, MotionEvent.ACTION_DOWN, 200, y);
        Host.touch(pager, down, MotionEvent.ACTION_MOVE, 150, y);
        Host.touch(pager, down, MotionEvent.ACTION_MOVE, 100, y);

        // Worked example: on a 480 px pager, position = -100 / 480 ≈ -0.208. Alpha is then 1 +
        // position ≈ 0.79 (1 - |position|, since position is negative), and scale is 1 - 0.25 *
        // 0.208 ≈ 0.95.
        assertEquals(-100f, page.getTranslationX(), 0.01f);
        float position = -100f / pager.getWidth();
        assertEquals(1f + position, page.getAlpha(), 0.01f);
        assertTrue(page.getScaleX() < 1f);

        // Lifting after the short drag settles back on page 0, and the transform returns
        // translation, alpha and scale to rest.
        Host.touch(pager, down, MotionEvent.ACTION_UP, 100, y);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0f, page.getTranslationX(), 0.01f);
        assertEquals(1f, page.getAlpha(), 0.01f);
        assertEquals(1f, page.getScaleX(), 0.01f);
    }

    @Test
    public void batteryPageStopsReceivingWhenTurnedAway() {
        // Set before start, because turning to page 3 passes the device page, which shows this ID.
        Host.setAndroidId("5f2a9c1e7b3d4a60");
        CellInfoActivity activity = start();
        Host.turnTo(activity, 3);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // While the battery page is shown, a receiver for battery broadcasts is registered on the
        // application; turning away must remove it.
        assertTrue(shadowOf(Host.app()).hasReceiverForIntent(battery));

        Host.turnTo(activity, 4);
        assertFalse(shadowOf(Host.app()).hasReceiverForIntent(battery));
    }

    @Test
    public void ratePromptAsksFromTheThirdLaunchAndRateOpensTheListing() {
        start();
        // The first two launches show no dialog. getLatestAlertDialog is still null because
        // Robolectric clears its record between tests.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        CellInfoActivity third = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norleren.cellphoneinfo.pro",
                intent.getDataString());
    }
}
