/*
 * Takes a one-time snapshot of the default Bluetooth adapter's name, address, state, scan mode and
 * discoverability when the view is built. The text views are filled only when an adapter exists
 * and is enabled; otherwise they keep whatever text the layout gives them. A receiver for
 * ACTION_STATE_CHANGED is registered on g() in a and unregistered on g() in t.
 */
package com.norleren.cellphoneinfo.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norleren.cellphoneinfo.pro.R;

public class BluetoothFragment extends android.support.v4.app.f {
    public static BluetoothFragment newInstance(String msg) {
        BluetoothFragment bluetoothFragment = new BluetoothFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bluetoothFragment.b(bundle);
        return bluetoothFragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bluetooth_fragment, container, false);
        g().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getDefaultAdapter returns null on a device without Bluetooth, and the null check below
        // covers that case.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        TextView tvBluetoothName = view.findViewById(R.id.tv_bluetooth_name_value);
        TextView tvbluetoothstate = view.findViewById(R.id.tv_bluetooth_status_value);
        TextView tvbluetoothscanmode = view.findViewById(R.id.tv_bluetooth_scan_value);
        TextView tvbluetoothdiscovery = view.findViewById(R.id.tv_bluetooth_discovery_value);
        TextView tvbluetoothaddress = view.findViewById(R.id.tv_mac_address);

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {

            String mBluetoothAddress = bluetoothAdapter.getAddress();
            // The scan mode is shown as a raw integer code, for example 23 for
            // SCAN_MODE_CONNECTABLE_DISCOVERABLE or 21 for SCAN_MODE_CONNECTABLE.
            String mBluetoothScanMode = String.valueOf(bluetoothAdapter.getScanMode());
            String mBluetoothname = bluetoothAdapter.getName();
            // isEnabled has just returned true, so the state here normally reads as the number 12,
            // which is STATE_ON, rather than as a name.
            String mBluetoothState = String.valueOf(bluetoothAdapter.getState());
            // The device is discoverable when its scan mode lets other devices find and connect.
            String mBluetoothDiscoverable = String.valueOf(
                    bluetoothAdapter.getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);

            tvbluetoothdiscovery.setText(mBluetoothDiscoverable);
            tvbluetoothstate.setText(mBluetoothState);
            tvbluetoothscanmode.setText(mBluetoothScanMode);
            tvbluetoothaddress.setText(mBluetoothAddress);
            tvBluetoothName.setText(mBluetoothname);
        }

        g().registerReceiver(
                stateReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        return view;
    }

    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };


    @Override
    public void q() {
        super.q();
    }

    @Override
    public void t() {
        super.t();
        // This is paired with the registration in a, and both calls use the object g() returns.
        g().unregisterReceiver(stateReceiver);
    }
}
