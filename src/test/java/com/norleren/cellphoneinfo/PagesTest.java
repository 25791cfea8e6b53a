/*
 * Robolectric checks of what each of the ten pages shows, plus the About page's buttons. Each test
 * sets the device state it needs, builds a fresh activity, then swipes forward to its page with
 * Host.turnTo. Expected values come from the same platform fields, resources and date pattern the
 * app uses, so they follow the SDK and locale Robolectric runs with. The Android ID is set before
 * every test, because reaching any page past the device page builds it.
 */
package com.norleren.cellphoneinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.norleren.cellphoneinfo.activities.CellInfoActivity;
import com.norleren.cellphoneinfo.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Any fixed string works; the device page must show it back unchanged.
     */
    private static final String ANDROID_ID = "5f2a9c1e7b3d4a60";

    @Before
    public void setUp() {
        Host.setAndroidId(ANDROID_ID);
    }

    /**
     * Builds a new activity on every call, so page(4) twice in one test gives two activities, and
     * state set between the calls shows on the second.
     */
    private static Activity start() {
        return Robolectric.buildActivity(CellInfoActivity.class).setup().get();
    }

    private static View page(int page) {
        return Host.turnTo(start(), page);
    }

    private static String string(int id) {
        return Host.app().getString(id);
    }

    @Test
    public void osPage() throws ReflectiveOperationException {
        View page = page(0);

        assertEquals(String.valueOf(Build.VERSION.SDK_INT), Host.text(page, R.id.tvapilevel_valu));
        // The version text begins with a space and a newline, and is matched exactly.
        assertEquals(" \n" + Build.VERSION.RELEASE, Host.text(page, R.id.tvversion_value));
        // The version-name text must be the name of a Build.VERSION_CODES field whose value is
        // SDK_INT. For SDK 28 the text "P" reads 28. Text that names no field makes getField
        // throw, which fails the test.
        assertEquals(Build.VERSION.SDK_INT,
                Build.VERSION_CODES.class.getField(Host.text(page, R.id.tvversionname_value)).getInt(null));
        // Same pattern and locale as Utils.formatDate, so this checks that the page formats
        // Build.TIME that way.
        assertEquals(new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(new Date(Build.TIME)),
                Host.text(page, R.id.tvbuildtime_value));
    }

    @Test
    public void networkPageOnWifi() {
        Host.setWifi("HomeNet", 72);
        View page = page(1);

        assertEquals(string(R.string.connect), Host.text(page, R.id.tv_connection_status));
        // Only checks the address is non-empty, since the setup fixes no particular address.
        assertFalse(Host.text(page, R.id.tv_ip_address).isEmpty());
        assertEquals(string(R.string.wifi), Host.text(page, R.id.tv_network_type));
        assertEquals(string(R.string.wifi), Host.text(page, R.id.tv_data_type));
        // The SSID set as HomeNet is expected wrapped in double quotes.
        assertEquals("\"HomeNet\"", Host.text(page, R.id.tv_ssid));
        // Link speed 72 from setWifi is followed directly by the mbps string, with no space.
        assertEquals("72" + string(R.string.mbps), Host.text(page, R.id.tv_linkspeed));
    }

    @Test
    public void networkPageOnMobileData() {
        // Mobile data: getNetworkType gives the network string, and with no Wi-Fi connection the
        // SSID and link-speed lines fall back to unavailable.
        Host.setActiveNetwork(ConnectivityManager.TYPE_MOBILE);
        View page = page(1);

        assertEquals(string(R.string.network), Host.text(page, R.id.tv_network_type));
        assertEquals(string(R.string.network), Host.text(page, R.id.tv_data_type));
        assertEquals(string(R.string.unavailable), Host.text(page, R.id.tv_ssid));
        assertEquals(string(R.string.unavailable), Host.text(page, R.id.tv_linkspeed));
    }

    @Test
    public void networkPageWithoutNetwork() {
        // -1 makes Host set a null active network.
        Host.setActiveNetwork(-1);
        View page = page(1);

        assertEquals(string(R.string.disconnect), Host.text(page, R.id.tv_connection_status));
        assertEquals(string(R.string.unavailable), Host.text(page, R.id.tv_ip_address));
        assertEquals(string(R.string.unavailable), Host.text(page, R.id.tv_network_type));
        // The page also shows a toast; ShadowToast keeps the text of the latest one.
        assertEquals("You are not connected to Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void devicePage() {
        View page = page(2);
        // The expected resolution is width * height from the app's display metrics. A 320 by 470
        // px screen would read "320 * 470 Pixels".
        int width = Host.app().getResources().getDisplayMetrics().widthPixels;
        int height = Host.app().getResources().getDisplayMetrics().heightPixels;

        assertEquals(ANDROID_ID, Host.text(page, R.id.tv_android_id_value));
        assertEquals(Build.MANUFACTURER, Host.text(page, R.id.tv_manufacturer_name_value));
        assertEquals(Build.MODEL, Host.text(page, R.id.tv_model_value));
        assertEquals(width + " * " + height + " Pixels", Host.text(page, R.id.tv_screen_resolution_value));
    }

    @Test
    public void batteryPageFromTheBroadcast() {
        View page = page(3);
        // Robolectric would deliver an earlier sticky broadcast inside registerReceiver, before
        // the page is attached; Android posts it, so the broadcast comes once the page is up.
        Host.sendBattery(81, 4120, 312, "Li-ion");

        // EXTRA_SCALE 100 makes a level of 81 read "81 %".
        assertEquals("81 %", Host.text(page, R.id.tv_battery_level_value));
        assertEquals("4120 mV", Host.text(page, R.id.tv_battery_voltage_value));
        // Temperature is in tenths of a degree: 312 gives 31.2 C, and 31.2 * 9 / 5 + 32 = 88.16 F,
        // written after a leading space.
        assertEquals(" 31.2 C / 88.16 F", Host.text(page, R.id.tv_battery_temperature_value));
        assertEquals("Good", Host.text(page, R.id.tv_battery_health_value));
        // The charging status is shown in tv_powersource_value and the USB plug type in
        // tv_battery_scale_value.
        assertEquals("Charging", Host.text(page, R.id.tv_powersource_value));
        assertEquals("USB", Host.text(page, R.id.tv_battery_scale_value));
        assertEquals("Li-ion", Host.text(page, R.id.tv_battery_value));
        // The 350000 current that sendBattery set, printed unchanged.
        assertEquals("350000", Host.text(page, R.id.tv_charging_level_value));
    }

    @Test
    public void bluetoothPageOnAndOff() {
        View off = page(4);
        assertEquals(string(R.string.unavailable), Host.text(off, R.id.tv_bluetooth_name_value));

        Host.setBluetooth("Phone", "00:11:22:AA:BB:CC");
        // A second activity is built after setBluetooth, so its page reads the enabled adapter,
        // its name and its address.
        View on = page(4);
        assertEquals("Phone", Host.text(on, R.id.tv_bluetooth_name_value));
        assertEquals("00:11:22:AA:BB:CC", Host.text(on, R.id.tv_mac_address));
        // The status shows as the number of STATE_ON in text form, not as a word.
        assertEquals(String.valueOf(BluetoothAdapter.STATE_ON), Host.text(on, R.id.tv_bluetooth_status_value));
        // Not discoverable in the default scan mode, and opening the page starts no device scan.
        assertEquals("false", Host.text(on, R.id.tv_bluetooth_discovery_value));
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }

    @Test
    public void memoryPageShowsMeminfo() throws IOException {
        String memTotal;
        // Reads the test machine's own /proc/meminfo; where that file does not exist the test
        // throws IOException.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            memTotal = reader.readLine();
        }
        // Only the first line of the RAM text is compared.
        assertEquals(memTotal, Host.text(page(5), R.id.tv_ram_value).split("\n")[0]);
    }

    @Test
    public void sensorPageListsTheSensors() {
        Host.addSensor(Sensor.TYPE_ACCELEROMETER, "Accelerometer", "Bosch");
        // Added before the page is built, because the sensor list is read when the view is
        // created. split drops the newline after the last entry.
        Host.addSensor(Sensor.TYPE_LIGHT, "Light sensor", "ams");

        assertArrayEquals(new String[]{"Accelerometer - Bosch", "Light sensor - ams"},
                Host.text(page(6), R.id.tv_sensor_value).split("\n"));
    }

    @Test
    public void hardwarePageShowsFeatures() {
        shadowOf(Host.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(Host.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        // Connected by mobile data on a device without Wi-Fi.
        shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        View page = page(7);

        // The null Wi-Fi network info makes the Wi-Fi line not supported.
        assertEquals(string(R.string.not_supported), Host.text(page, R.id.tv_wifi_valu));
        assertEquals(string(R.string.available), Host.text(page, R.id.tv_nfc));
        assertEquals(string(R.string.available), Host.text(page, R.id.tv_bluetooth));
        // Features never set to true, such as Bluetooth LE and GPS here, read as not supported.
        assertEquals(string(R.string.not_supported), Host.text(page, R.id.tv_bluetooth_le));
        assertEquals(string(R.string.not_supported), Host.text(page, R.id.tv_gps));
    }

    /**
     * Worked example: 640 by 360 dp at xhdpi, 2 px per dp, gives 1280 * 720 pixels. The large and
     * land qualifiers set the size and orientation lines.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-large-land-xhdpi")
    public void displayPage() {
        View page = page(8);

        assertEquals("Large", Host.text(page, R.id.tv_screen_size));
        assertEquals("XHDPI", Host.text(page, R.id.tv_display_dpi));
        assertEquals("LANDSCAPE", Host.text(page, R.id.tv_orientation));
        assertEquals("1280 * 720 Pixels", Host.text(page, R.id.tv_physical_size));
        assertEquals("60.0" + string(R.string.fps), Host.text(page, R.id.tv_refresh_rate));
        assertEquals("Built-in screen", Host.text(page, R.id.tv_screen_name));
    }

    /**
     * Clicks id inside page and returns the next intent the activity started, or null if there is
     * none. Each call uses up one started intent.
     */
    private static Intent click(Activity activity, View page, int id) {
        page.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutPageButtons() {
        Activity activity = start();
        View page = Host.turnTo(activity, 9);

        page.findViewById(R.id.ivapps).performClick();
        // The application's shadow gives the popup the apps button has just opened.
        PopupWindow apps = shadowOf(Host.app()).getLatestPopupWindow();
        assertTrue(apps.isShowing());
        String[] ids = {"com.sampledev.weatherzone.free", "sampledev.com.linuxcommands",
                "com.sampledev.womensbible", "com.sampledev.spurgeonsermons.free",
                "com.sampledev.spurgeonsermons.pro", "com.sampledev.weatherzone.pro",
                "com.sampledev.myshoppinglist"};
        // views[i] must open the store listing for ids[i]; the two arrays are paired by index, so
        // they must stay the same length and order.
        int[] views = {R.id.mivwz, R.id.mivlinx, R.id.mivwhb, R.id.mivsfree, R.id.mivspro,
                R.id.mivwzpro, R.id.mivshop};
        for (int i = 0; i < views.length; i++) {
            Intent intent = click(activity, apps.getContentView(), views[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + ids[i], intent.getDataString());
        }
        // Each popup closes through its own dismiss view.
        apps.getContentView().findViewById(R.id.dismiss).performClick();
        assertFalse(apps.isShowing());

        page.findViewById(R.id.ivopnsrc).performClick();
        PopupWindow openSource = shadowOf(Host.app()).getLatestPopupWindow();
        assertTrue(openSource.isShowing());
        openSource.getContentView().findViewById(R.id.dismiss).performClick();
        assertFalse(openSource.isShowing());

        // Share sends plain text through ACTION_SEND.
        Intent share = click(activity, page, R.id.ivshare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        Intent support = click(activity, page, R.id.ivsupport);
        // Support opens a mail compose intent with a fixed mailto address and a subject extra.
        assertEquals(Intent.ACTION_SENDTO, support.getAction());
        assertEquals("mailto:support@mail.example", support.getDataString());
        assertEquals("Suggestions/Help", support.getStringExtra(Intent.EXTRA_SUBJECT));

        // Rate opens the store listing for the app's own package, the same one the rate dialog
        // opens.
        Intent rate = click(activity, page, R.id.ivrate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norleren.cellphoneinfo.pro",
                rate.getDataString());
    }
}
