/*
 * Builds a page that lists every sensor SensorManager reports, one "name - vendor" line each, in a
 * single TextView. The text is built once, when the view is created, so sensors added later appear
 * only after the view is made again.
 */
package com.norleren.cellphoneinfo.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.f;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleren.cellphoneinfo.pro.R;

/**
 * Lists the device's sensors, one line each with its name and vendor, in a single TextView.
 */
public class SensorFragment extends f {

    public static SensorFragment newInstance(String msg) {
        SensorFragment fragment = new SensorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.b(bundle);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sensor_fragment, container, false);

        TextView sensorView = v.findViewById(R.id.tv_sensor_value);

        SensorManager sensorManager = (SensorManager) g().getSystemService(Context.SENSOR_SERVICE);

        StringBuilder sb = new StringBuilder();
        for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            // Every line ends in a newline, including the last. Two sensors give "A - x\nB - y\n",
            // and an empty list leaves the view blank.
            sb.append(sensor.getName()).append(" - ").append(sensor.getVendor()).append("\n");
        }

        sensorView.setText(sb.toString());

        return v;
    }
}
