/*
 * Fills a static device page once, when the view is built. The values come from Build fields, the
 * ANDROID_ID secure setting read through e()'s ContentResolver, and the pixel size of the default
 * display from the window service. No listener or receiver is involved, so nothing refreshes after
 * creation.
 */
package com.norleren.cellphoneinfo.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norleren.cellphoneinfo.pro.R;

public class DeviceFragment extends android.support.v4.app.f {

    public static DeviceFragment newInstance(String msg) {
        DeviceFragment fragment = new DeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.b(bundle);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_fragment, container, false);


        TextView tvAndroidId = view.findViewById(R.id.tv_android_id_value);
        TextView mTvManufacturer = view.findViewById(R.id.tv_manufacturer_name_value);
        TextView mTvBrandName = view.findViewById(R.id.tv_brand_name_value);
        TextView mTvModel = view.findViewById(R.id.tv_model_value);
        TextView mTvBoard = view.findViewById(R.id.tv_board_value);
        TextView mTvHardware = view.findViewById(R.id.tv_hardware_value);
        TextView mTvSerialNo = view.findViewById(R.id.tv_serial_no_value);
        TextView mTvScreenResolution = view.findViewById(R.id.tv_screen_resolution_value);
        TextView mTvBootLoader = view.findViewById(R.id.tv_boot_loader_value);
        TextView mTvHost = view.findViewById(R.id.tv_host_value);
        TextView mTvUserName = view.findViewById(R.id.tv_user_value);


        mTvManufacturer.setText("".concat(Build.MANUFACTURER));
        mTvBrandName.setText("".concat(Build.BRAND));
        mTvModel.setText("".concat(Build.MODEL));
        mTvBoard.setText("".concat(Build.BOARD));
        mTvHardware.setText("".concat(Build.HARDWARE));
        mTvSerialNo.setText("".concat(Build.SERIAL));
        // ANDROID_ID is a 64-bit value that Settings.Secure returns as a hexadecimal string.
        tvAndroidId.setText("".concat(Settings.Secure.getString(e().getContentResolver(), Settings.Secure.ANDROID_ID)));

        WindowManager windowManager = (WindowManager) g().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the area available to the app, which can leave out system bars, so
        // the height shown may be smaller than the panel's full pixel height.
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        mTvScreenResolution.setText("".concat(width + " * " + height + " Pixels"));


        // Unlike the lines above, these three Build values are passed to setText directly.
        mTvBootLoader.setText(Build.BOOTLOADER);
        mTvHost.setText(Build.HOST);
        mTvUserName.setText(Build.USER);
        return view;
    }


}
