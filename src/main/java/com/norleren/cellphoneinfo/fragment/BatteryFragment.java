/*
 * Shows live battery details. A receiver for the sticky ACTION_BATTERY_CHANGED broadcast is
 * registered when the view is built and unregistered in t. Because the broadcast is sticky,
 * registering delivers the current state at once, so the page fills without waiting for a change.
 * Each broadcast is read into local values, and three switch helpers turn the status, plug and
 * health codes into labels. The receiver writes every value into text views it finds through g(),
 * and it also stores the latest status code in the status field.
 */
package com.norleren.cellphoneinfo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norleren.cellphoneinfo.pro.R;

public class BatteryFragment extends android.support.v4.app.f {
    /**
     * Every broadcast overwrites this field with the latest EXTRA_STATUS code, or 0 when that
     * extra is absent.
     */
    int status;


    public static BatteryFragment newInstance(String msg) {
        BatteryFragment fragment = new BatteryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.b(bundle);
        return fragment;
    }

    /**
     * Any health code not listed here gives "UNKNOWN". That includes BATTERY_HEALTH_UNKNOWN and
     * the receiver's default of 0.
     */
    private String getHealthName(int health) {
        String healthName;
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                healthName = "Cold";
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthName = "Dead";
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthName = "Good";
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthName = "Overheat";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthName = "Over_Voltage";
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthName = "UNSPECIFIED_FAILURE";
                break;
            default:
                healthName = "UNKNOWN";
                break;
        }
        return healthName;
    }

    /**
     * Plug codes are matched by equality, so 0 gives "None". A value of 0 means not plugged in,
     * and it is also the receiver's default when the extra is missing.
     */
    private String getPlugTypeName(int plugType) {
        String plugTypeName;
        switch (plugType) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                plugTypeName = "AC";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                plugTypeName = "USB";
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                plugTypeName = "WIRELESS";
                break;
            default:
                plugTypeName = "None";
                break;
        }
        return plugTypeName;
    }

    /**
     * Status 0, which the receiver uses when the extra is missing, and BATTERY_STATUS_UNKNOWN both
     * fall to "None".
     */
    private String getStatusName(int status) {
        String statusName;
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                statusName = "Charging";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                statusName = "Discharging";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                statusName = "Full";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                statusName = "Not_Charging";
                break;
            default:
                statusName = "None";
                break;
        }
        return statusName;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.battery_fragment, container, false);
        g().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The receiver is registered on the object g() returns, and t unregisters it on g() again.
        g().registerReceiver(
                statusReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        return view;
    }

    // Fills the views from each battery status broadcast
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This extra is read by a literal key, and a broadcast without it yields false.
            boolean fastCharge = intent.getBooleanExtra("fastcharge_status", false);
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            int plug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            // technology can be null; String.valueOf later turns that into the text "null".
            String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

            BatteryManager mBatteryManager = (BatteryManager) g().getSystemService(Context.BATTERY_SERVICE);
            // The current comes from BatteryManager rather than from the broadcast. It is shown as
            // the raw integer with no unit, and the platform defines this property in
            // microamperes.
            int mBatteryCurrent = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            ((TextView) g().findViewById(R.id.tv_charging_level_value)).setText(String.valueOf(
                    mBatteryCurrent
            ));
            ((TextView) g().findViewById(R.id.tv_fastcharging_level_value)).setText(" " + String.valueOf(fastCharge));

            // Temperature comes in tenths of a degree Celsius
            // For example, 312 becomes 31.2 C.
            float mTemp = temperature / 10.0f;
            // Fahrenheit is 1.8 times Celsius plus 32, so 31.2 C gives about 88.16 F; float
            // rounding can add trailing digits when it is printed.
            float mFahrenheit = (1.8f * mTemp) + 32;

            ((TextView) g().findViewById(R.id.tv_battery_temperature_value)).setText(" " + mTemp + " C" + " / " + mFahrenheit + " F");
            ((TextView) g().findViewById(R.id.tv_battery_level_value)).setText(String.valueOf(level) + " %");
            ((TextView) g().findViewById(R.id.tv_battery_voltage_value)).setText(String.valueOf(voltage) + " mV");
            ((TextView) g().findViewById(R.id.tv_powersource_value)).setText(String.valueOf(getStatusName(status)));


            TextView batteryTechnology = g().findViewById(R.id.tv_battery_value);
            TextView batteryPlugType = g().findViewById(R.id.tv_battery_scale_value);


            ((TextView) g().findViewById(R.id.tv_battery_health_value)).setText(String.valueOf(getHealthName(health)));
            batteryTechnology.setText(String.valueOf(technology));
            batteryPlugType.setText(String.valueOf(getPlugTypeName(plug)));

        }
    };


    /**
     * This removes the registration made in a. unregisterReceiver throws IllegalArgumentException
     * if the receiver is not registered at that point.
     */
    @Override
    public void t() {
        super.t();
        g().unregisterReceiver(statusReceiver);
    }
}
