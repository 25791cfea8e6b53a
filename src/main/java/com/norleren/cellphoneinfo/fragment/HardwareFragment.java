/*
 * Shows which hardware features the device has, one row per feature, each set to the available or
 * not_supported string. The Wi-Fi row comes from ConnectivityManager network info, and all other
 * rows come from PackageManager.hasSystemFeature. Everything happens in a: it inflates
 * hardware_fragment, looks up each row, stores most of them and the PackageManager in fields, sets
 * their text and returns the inflated view. Each run of a reassigns these fields, and nothing else
 * in the class reads them.
 */
package com.norleren.cellphoneinfo.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.f;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleren.cellphoneinfo.pro.R;

import java.util.Objects;

public class HardwareFragment extends f {

    /**
     * One field per feature row; each is set by a except bluetoothView and bluetoothLeView, which
     * stay unassigned when that feature is present.
     */
    TextView bluetoothView, bluetoothLeView,
            gpsView,
            cameraFlashView,
            cameraFrontView,
            microphoneView,
            nfcView,
            usbHostView,
            usbAccessoryView,
            multitouchView,
            audioLowLatencyView,
            audioOutputView,
            professionalAudioView,
            consumerIrView,
            gamepadSupportView,
            printingView,
            cdmaView,
            gsmView,
            fingerprintView;

    /**
     * Taken from g() in a before the first feature check; every later check reads it.
     */
    PackageManager pm;
    /**
     * Stores msg under the key "msg" in a Bundle passed to b. Nothing in this class reads that
     * key back.
     */
    public static HardwareFragment newInstance(String msg) {
        HardwareFragment fragment = new HardwareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg",msg);
        fragment.b(bundle);
        return fragment;
    }

    /**
     * Each row gets exactly one of two resource strings, so a row never keeps its layout text; the
     * order of the checks does not affect the result because no check depends on another.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hardware_fragment, container, false);
        // featureView is reused below, first for the Wi-Fi row and later to write the available
        // text into the Bluetooth and Bluetooth LE rows.
        TextView featureView = v.findViewById(R.id.tv_wifi_valu);
        TextView wifiDirectView = v.findViewById(R.id.tv_wifi_direct);



        ConnectivityManager cm =
                (ConnectivityManager)g().getSystemService(Context.CONNECTIVITY_SERVICE);
        // requireNonNull throws NullPointerException when the service lookup yields null, so cm
        // needs no later check. wifiNetwork itself may still be null.
        NetworkInfo wifiNetwork = Objects.requireNonNull(cm).getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // This row depends on the Wi-Fi network info, not on a feature flag. A device without
        // Wi-Fi has none, and one with Wi-Fi reports it available even while it is not connected.
        if (wifiNetwork != null && wifiNetwork.isAvailable()) {
            featureView.setText(h().getString(R.string.available));

        }
        else{

            featureView.setText(h().getString(R.string.not_supported));
        }

        // Needed before the Wi-Fi Direct check below, which is the first use of pm.
        pm  = g().getPackageManager();



        // Wi-Fi Direct is a feature flag, unlike the Wi-Fi row above, so the two rows can differ,
        // for example Wi-Fi available and Wi-Fi Direct not supported.
        if( pm.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT))
        {

            wifiDirectView.setText(h().getString(R.string.available));
        }
        else
        {

            wifiDirectView.setText(h().getString(R.string.not_supported));

        }

        // The test is negated, so the unsupported branch comes first and stores the row in
        // bluetoothView, while the supported branch writes through featureView.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            // Device does not support Bluetooth
            bluetoothView = v.findViewById(R.id.tv_bluetooth);
            bluetoothView.setText(h().getString(R.string.not_supported));
        }
        else{
            // Once featureView is reassigned, the local no longer points to the Wi-Fi row, whose
            // text is already set.
            featureView = v.findViewById(R.id.tv_bluetooth);
            featureView.setText(h().getString(R.string.available));

        }

        // Bluetooth LE is checked apart from classic Bluetooth, so a device can report Bluetooth
        // available and Bluetooth LE not supported.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // Device does not support Bluetooth LE
            bluetoothLeView = v.findViewById(R.id.tv_bluetooth_le);
            bluetoothLeView.setText(h().getString(R.string.not_supported));
        }
        else{
            featureView = v.findViewById(R.id.tv_bluetooth_le);
            featureView.setText(h().getString(R.string.available));

        }

        // Row lookups are done together so that the checks below only set text; GPS is the
        // exception and is looked up inside its own branch.
        cameraFlashView = v.findViewById(R.id.tv_camera_flash);
        cameraFrontView = v.findViewById(R.id.tv_camera_front);
        microphoneView = v.findViewById(R.id.tv_microphone);
        nfcView = v.findViewById(R.id.tv_nfc);
        usbHostView = v.findViewById(R.id.tv_usb_host);
        usbAccessoryView = v.findViewById(R.id.tv_usb_accessory);
        multitouchView = v.findViewById(R.id.tv_multitouch);
        audioLowLatencyView = v.findViewById(R.id.tv_audio_low_latency);
        audioOutputView = v.findViewById(R.id.tv_audio_output);
        professionalAudioView = v.findViewById(R.id.tv_professional_audio);
        consumerIrView = v.findViewById(R.id.tv_consumer_ir);
        gamepadSupportView = v.findViewById(R.id.tv_gamepad_support);
        printingView = v.findViewById(R.id.tv_printing);
        cdmaView = v.findViewById(R.id.tv_cdma);
        gsmView = v.findViewById(R.id.tv_gsm);
        fingerprintView = v.findViewById(R.id.tv_fingerprint);



        // Both branches look up the same row, so gpsView is set whichever way the check goes.
        if( pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS))
        {

            gpsView = v.findViewById(R.id.tv_gps);
            gpsView.setText(h().getString(R.string.available));
        }
        else{

            gpsView = v.findViewById(R.id.tv_gps);
            gpsView.setText(h().getString(R.string.not_supported));
        }



        // From here on each row follows the same pattern: one hasSystemFeature call picks
        // available or not_supported.
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            cameraFlashView.setText(h().getString(R.string.available));
        }
        else{
            cameraFlashView.setText(h().getString(R.string.not_supported));
        }



        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            cameraFrontView.setText(h().getString(R.string.available));
        }
        else{
            cameraFrontView.setText(h().getString(R.string.not_supported));
        }




        if (pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            microphoneView.setText(h().getString(R.string.available));
        }
        else{
            microphoneView.setText(h().getString(R.string.not_supported));
        }


        if (pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
            nfcView.setText(h().getString(R.string.available));
        }
        else{
            nfcView.setText(h().getString(R.string.not_supported));
        }


        if (pm.hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            usbHostView.setText(h().getString(R.string.available));
        }
        else{
            usbHostView.setText(h().getString(R.string.not_supported));
        }


        if (pm.hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY)) {
            usbAccessoryView.setText(h().getString(R.string.available));
        }
        else{
            usbAccessoryView.setText(h().getString(R.string.not_supported));
        }



        // Multitouch is checked with its own flag, not the plain touchscreen flag.
        if (pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
            multitouchView.setText(h().getString(R.string.available));
        }
        else{
            multitouchView.setText(h().getString(R.string.not_supported));
        }



        if (pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY)) {
            audioLowLatencyView.setText(h().getString(R.string.available));
        }
        else{
            audioLowLatencyView.setText(h().getString(R.string.not_supported));
        }


        if (pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)) {
            audioOutputView.setText(h().getString(R.string.available));
        }
        else{
            audioOutputView.setText(h().getString(R.string.not_supported));
        }


        if (pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_PRO)) {
            professionalAudioView.setText(h().getString(R.string.available));
        }
        else{
            professionalAudioView.setText(h().getString(R.string.not_supported));
        }


        if (pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) {
            consumerIrView.setText(h().getString(R.string.available));
        }
        else{
            consumerIrView.setText(h().getString(R.string.not_supported));
        }



        if (pm.hasSystemFeature(PackageManager.FEATURE_GAMEPAD)) {
            gamepadSupportView.setText(h().getString(R.string.available));
        }
        else{
            gamepadSupportView.setText(h().getString(R.string.not_supported));
        }


        if (pm.hasSystemFeature(PackageManager.FEATURE_PRINTING)) {
            printingView.setText(h().getString(R.string.available));
        }
        else{
            printingView.setText(h().getString(R.string.not_supported));
        }



        // CDMA and GSM are checked separately, so a device may show both, either or neither as
        // available.
        if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA)) {
            cdmaView.setText(h().getString(R.string.available));
        }
        else{
            cdmaView.setText(h().getString(R.string.not_supported));
        }



        if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM)) {
            gsmView.setText(h().getString(R.string.available));
        }
        else{
            gsmView.setText(h().getString(R.string.not_supported));
        }


        // Fingerprint is the last row; adding a feature needs a view id in hardware_fragment, a
        // lookup above and a check like these.
        if (pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            fingerprintView.setText(h().getString(R.string.available));
        }
        else{
            fingerprintView.setText(h().getString(R.string.not_supported));
        }






        // The view is returned with every row filled in.
        return v;
    }
}
