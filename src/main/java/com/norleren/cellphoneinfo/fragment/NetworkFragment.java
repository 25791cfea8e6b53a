/*
 * Shows the current connection state and details of the network in use. a fills the rows through
 * Utils helpers and the WifiManager connection info, picking one of three branches by the network
 * type string. Then it runs a separate connectivity check through ConnectivityManager and shows a
 * short toast when no network is connected.
 */
package com.norleren.cellphoneinfo.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.f;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.norleren.cellphoneinfo.pro.R;
import com.norleren.cellphoneinfo.util.Utils;

public class NetworkFragment extends f {
    public static NetworkFragment newInstance(String msg) {
        NetworkFragment fragment = new NetworkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg",msg);
        fragment.b(bundle);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {





        View v = inflater.inflate(R.layout.network_fragment, container, false);

        g().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView ipAddress = v.findViewById(R.id.tv_ip_address);
        TextView macAddress = v.findViewById(R.id.tv_mac_address);
        TextView ssId = v.findViewById(R.id.tv_ssid);
        TextView linkSpeed = v.findViewById(R.id.tv_linkspeed);
        TextView networkType = v.findViewById(R.id.tv_network_type);
        TextView dataType = v.findViewById(R.id.tv_data_type);
        TextView connectionStatus = v.findViewById(R.id.tv_connection_status);


        String ipAddr;
        // Only when connected is an address looked up; otherwise the IP row shows the unavailable
        // string.
        if(Utils.isConnected(g())){

            connectionStatus.setText(h().getString(R.string.connect));

            ipAddr = Utils.getIPAddress(true);

        } else {


            connectionStatus.setText(h().getString(R.string.disconnect));
            ipAddr = h().getString(R.string.unavailable);

        }

        ipAddress.setText(ipAddr);



        // The type string is compared with the text of the wifi and network resources, so this
        // branch depends on Utils.getNetworkType returning text equal to one of them; the else-if
        // calls it a second time.
        if( Utils.getNetworkType(g()).equals(h().getString(R.string.wifi)))
        {


            // Connection info is taken from the application context's WifiManager.
            WifiInfo info = ((WifiManager) g().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();

            dataType.setText(h().getString(R.string.wifi));

            networkType.setText(h().getString(R.string.wifi));

            ssId.setText( info.getSSID() );

            macAddress.setText(Utils.getMACAddress("wlan0"));

            // The int link speed is joined to the mbps resource text, so a speed of 72 gives "72"
            // followed by that text.
            String speed = info.getLinkSpeed()+h().getString(R.string.mbps);

            linkSpeed.setText( speed );



        }
        else if (Utils.getNetworkType(g()).equals(h().getString(R.string.network)) )
        {


            dataType.setText( h().getString(R.string.network));

            networkType.setText(h().getString(R.string.network));

            ssId.setText( h().getString(R.string.unavailable) );

            // This branch reads the address of interface eth0 rather than wlan0.
            macAddress.setText( Utils.getMACAddress("eth0") );

            String speed = h().getString(R.string.unavailable);

            linkSpeed.setText( speed );


        }else {
            // Only the type rows are set here; the SSID, MAC and link speed rows keep their layout
            // text.
            dataType.setText(h().getString(R.string.unavailable));

            networkType.setText(h().getString(R.string.unavailable));

        }

        showConnectionWarning();

        return v;
    }




    /**
     * No active network gives false, and a network that is still connecting counts as connected.
     */
    protected boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) g().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();

        if (ni == null) {

            // There are no active networks.

            return false;

        } else

            return ni.isConnectedOrConnecting();

    }

    /**
     * Shows the toast only when isNetworkConnected returns false; when connected it does nothing.
     */
    public void showConnectionWarning() {

        if (isNetworkConnected()) {

        } else {

            Toast.makeText(g(), "You are not connected to Internet", Toast.LENGTH_SHORT).show();

        }

    }



    @Override
    public void q() {
        super.q();

    }



}
