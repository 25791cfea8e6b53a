/*
 * Loads a fake device with network, Bluetooth, sensors, features and a build time, then walks the
 * activity's pages and prints each page's text views. All state is set before the activity is
 * built, since a page such as the sensor page reads it when its view is created. Only the battery
 * broadcast comes later, once page 3 is showing.
 */
package com.norleren.cellphoneinfo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.os.Build;
import android.support.v4.view.ViewPager;

import com.norleren.cellphoneinfo.activities.CellInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: plays Android's part, starts CellInfoActivity as Android does, swipes through
 * the ten pages and prints each one. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class CellInfoLauncher {
    /**
     * Titles printed beside each page number. The index is also the swipe count, so the order must
     * match the pager's pages.
     */
    private static final String[] PAGES = {"OS", "Network", "Device", "Battery", "Bluetooth",
            "Memory", "Sensor", "Hardware", "Display", "About"};

    @Test
    public void start() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
        Host.setAndroidId("5f2a9c1e7b3d4a60");
        Host.setWifi("HomeNet", 72);
        Host.setBluetooth("Phone", "00:11:22:AA:BB:CC");
        Host.addSensor(Sensor.TYPE_ACCELEROMETER, "Accelerometer", "Bosch");
        Host.addSensor(Sensor.TYPE_GYROSCOPE, "Gyroscope", "InvenSense");
        Host.addSensor(Sensor.TYPE_LIGHT, "Light sensor", "ams");
        // Features switched on for the hardware page; any feature not listed shows as not
        // supported there.
        for (String feature : new String[]{PackageManager.FEATURE_WIFI_DIRECT, PackageManager.FEATURE_BLUETOOTH,
                PackageManager.FEATURE_BLUETOOTH_LE, PackageManager.FEATURE_LOCATION_GPS,
                PackageManager.FEATURE_CAMERA_FLASH, PackageManager.FEATURE_CAMERA_FRONT,
                PackageManager.FEATURE_MICROPHONE, PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH,
                PackageManager.FEATURE_AUDIO_OUTPUT, PackageManager.FEATURE_TELEPHONY_GSM,
                PackageManager.FEATURE_FINGERPRINT}) {
            shadowOf(Host.app().getPackageManager()).setSystemFeature(feature, true);
        }
        // Build.TIME is static final, so it is written by reflection to give the OS page a fixed
        // build time.
        ReflectionHelpers.setStaticField(Build.class, "TIME", 1718000000000L);

        CellInfoActivity activity = Robolectric.buildActivity(CellInfoActivity.class).setup().get();
        ViewPager pager = Host.pager(activity);
        for (int page = 0; page < PAGES.length; page++) {
            if (page > 0) {
                // Page 0 shows at once; each later page is reached by one swipe from the page
                // before it.
                Host.swipe(pager, true);
            }
            if (page == 3) {
                // Android hands a sticky broadcast to a new receiver through the main thread;
                // Robolectric would call it inside registerReceiver, before the page is attached,
                // so the battery service broadcasts once the page is up.
                Host.sendBattery(81, 4120, 312, "Li-ion");
            }
            // getCurrentItem counts from 0, so the headers read 1 to 10.
            System.out.println("== " + (pager.getCurrentItem() + 1) + " " + PAGES[page]);
            // Child 0 is taken as the shown page, and each of its text views prints as "id: text".
            for (String line : Host.texts(pager.getChildAt(0))) {
                System.out.println("  " + line);
            }
        }
    }
}
