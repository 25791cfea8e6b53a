/*
 * Test helpers that play the device and the user. They put fake state into Robolectric's shadows
 * of system services, send MotionEvent streams to swipe the ViewPager, and read text back from
 * pages. Device state must be set before the activity or page that reads it is built. Helpers
 * whose effects are posted idle the main looper, so the result is visible when they return.
 */
package com.norleren.cellphoneinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleren.cellphoneinfo.pro.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The host's part in tests and the launcher: the device state, swipes and reading pages. */
public final class Host {
    private Host() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void setAndroidId(String id) {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    static void setActiveNetwork(int type) {
        // A negative type means no active network: a null NetworkInfo, which Utils treats as
        // disconnected. Any other type gives a connected info of that type.
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    static void setWifi(String ssid, int linkSpeed) {
        // Also makes Wi-Fi the active network, so Utils.isConnected and getNetworkType agree with
        // the WifiManager's connection info.
        setActiveNetwork(ConnectivityManager.TYPE_WIFI);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setLinkSpeed(linkSpeed);
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    static void setBluetooth(String name, String address) {
        // getDefaultAdapter gives the shared adapter, so this state holds for every page that
        // reads it later in the same test.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setAddress(address);
        adapter.setName(name);
    }

    static void addSensor(int type, String name, String vendor) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setName(name);
        // The vendor is written into Sensor's private mVendor field by reflection, so this helper
        // depends on that field name in the platform's Sensor.
        ReflectionHelpers.setField(sensor, "mVendor", vendor);
        // The sensor page test expects the sensors listed in the order they are added here.
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
    }

    /** The battery service's broadcast, kept sticky. */
    static void sendBattery(int level, int voltage, int temperature, String technology) {
        // The current property is fixed at 350000, the value PagesTest expects on the
        // charging-level line.
        shadowOf((BatteryManager) app().getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 350000);
        // EXTRA_SCALE is fixed at 100, so level is already a percentage: a level of 81 is 81 of
        // 100.
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, technology);
        // Sticky, so a receiver registered later still gets this last intent. Idling delivers it
        // to receivers already registered before this method returns.
        app().sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag across the pager by dx pixels, lifted at the end. */
    static void drag(ViewPager pager, float dx) {
        float x = pager.getWidth() / 2f;
        float y = pager.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // One down, four evenly spaced moves and an up, all with one down time. Several moves let
        // ViewPager pass its touch slop and track velocity, which a single jump would not.
        touch(pager, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 4; step++) {
            touch(pager, down, MotionEvent.ACTION_MOVE, x + dx * step / 4, y);
        }
        touch(pager, down, MotionEvent.ACTION_UP, x + dx, y);
        // Idling lets the posted settle and page-change work finish before drag returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(ViewPager pager, long down, int action, float x, float y) {
        // Event time is now, while down is the gesture's start. The event is recycled after
        // dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        pager.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Swipes to the next page (finger to the left) or the previous one. */
    static void swipe(ViewPager pager, boolean next) {
        // Drags 0.6 of the pager's width, far enough to turn the page. On a 480 px pager a next
        // swipe moves the finger from x 240 to -48.
        drag(pager, (next ? -0.6f : 0.6f) * pager.getWidth());
    }

    static ViewPager pager(Activity activity) {
        return activity.findViewById(R.id.pager);
    }

    /** Swipes forward until the pager shows page. */
    static View turnTo(Activity activity, int page) {
        ViewPager pager = pager(activity);
        // Only swipes forward, so page must be at least the current item and below the page count.
        while (pager.getCurrentItem() < page) {
            swipe(pager, true);
        }
        // Child 0 stands for the shown page, on the basis that the pager holds only that page.
        return pager.getChildAt(0);
    }

    static String text(View page, int id) {
        // A missing id leads to a NullPointerException and a view that is not a TextView to a
        // ClassCastException, either of which fails the test.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Each TextView of the page as "id: text", or the text alone where it has no id. */
    static List<String> texts(View view) {
        List<String> lines = new ArrayList<>();
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // Walks depth-first in child order. A TextView is never searched for children, and the
            // entry name is the id without its package, such as tv_sensor_value.
            lines.add(view.getId() == View.NO_ID ? text
                    : view.getResources().getResourceEntryName(view.getId()) + ": " + text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lines.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lines;
    }
}
