/*
 * Shows details of the running OS build from android.os.Build: API level, release, build id, build
 * time formatted by Utils.formatDate, fingerprint, and the name of the version code that matches
 * the API level. a inflates os_fragment, sets the fullscreen flag on the window got through g(),
 * fills each row once and returns the view.
 */
package com.norleren.cellphoneinfo.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.f;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norleren.cellphoneinfo.pro.R;
import com.norleren.cellphoneinfo.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class OsFragment extends f{
    TelephonyManager telephonyManager;

    public static OsFragment newInstance(String msg) {
        OsFragment fragment = new OsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg",msg);
        fragment.b(bundle);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.os_fragment, container, false);

        g().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        telephonyManager = (TelephonyManager) g().getSystemService(Context.TELEPHONY_SERVICE);


        int version = Build.VERSION.SDK_INT;


        TextView textLevel = v.findViewById(R.id.tvapilevel_valu);
        TextView textVersion = v.findViewById(R.id.tvversion_value);
        TextView textVersionName = v.findViewById(R.id.tvversionname_value);
        TextView textBuildID = v.findViewById(R.id.tvbuildid_value);
        TextView textBuildDate = v.findViewById(R.id.tvbuildtime_value);
        TextView textFingerprint = v.findViewById(R.id.tvfingerprint_value);

        // Shows the name of the static Build.VERSION_CODES field whose value is SDK_INT, or
        // nothing when no field has that value.
        String versionName = "";
        try {
            // If several fields hold the same value, the last one returned by getFields is shown.
            for (Field field : Build.VERSION_CODES.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers())
                        && field.getInt(null) == version) {
                    versionName = field.getName();
                }
            }
        } catch (IllegalAccessException e) {
            // The fields are public, so they can always be read.
        }

        textVersionName.setText(versionName);

        String buildid = "";
        // Build.ID is joined to an empty string, so the row shows just the build id.
        buildid = buildid.concat(Build.ID);


        textBuildID.setText(buildid);

        // Build.TIME is the build time in milliseconds since the epoch, which Utils.formatDate
        // turns into text.
        String buildDate = Utils.formatDate(Build.TIME);

        String buildtime = "";
        buildtime = buildtime.concat(buildDate);

        textBuildDate.setText(buildtime);



        // The level is added to whatever text the row already has, so layout text "API " and level
        // 28 give "API 28".
        textLevel.setText(textLevel.getText() + ""+version);

        String androidOS = "";
        // The release goes after a space and a line break, so release "9" is shown as " \n9".
        androidOS = androidOS.concat(" \n");
        androidOS = androidOS.concat(Build.VERSION.RELEASE);

        textVersion.setText(androidOS);

        // The fingerprint is shown with one trailing space.
        String fingerprint = Build.FINGERPRINT + " ";
        textFingerprint.setText(fingerprint);

        return v;
    }

    @Override
    public void q() {
        super.q();

    }

    @Override
    public void t() {
        super.t();

    }
}
