/*
 * Fills a display page once, when the view is built. Three static helpers produce the screen-size
 * bucket, the density bucket and the orientation from the Configuration and DisplayMetrics of the
 * Context that e() returns. The pixel size, refresh rate and display name come from the default
 * Display of the window service. Five of the text views are kept in fields and screenSize is a
 * local, and none of them is updated after creation.
 */
package com.norleren.cellphoneinfo.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norleren.cellphoneinfo.pro.R;

public class DisplayFragment extends android.support.v4.app.f {


    TextView dpiView;
    TextView physicalSizeView;
    TextView refreshRateView;
    TextView screenNameView;
    TextView orientationView;

    public static DisplayFragment newInstance(String msg) {
        DisplayFragment fragment = new DisplayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.b(bundle);
        return fragment;
    }

    private static String getScreenLayoutName(Context context) {
        String screenSize;
        // Masking with SCREENLAYOUT_SIZE_MASK removes the other screenLayout bits before the
        // compare. For example, 0x12 masks to 0x02, which is NORMAL, and an unset size of 0 gives
        // "undefined".
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSize = "Large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSize = "Normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSize = "Small";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSize = "XLarge";
                break;
            default:
                screenSize = "undefined";
        }
        return screenSize;
    }

    private static String getDensityName(Context context) {
        String density;
        // Only exact bucket values match, so a densityDpi between buckets, such as 420 or 560,
        // falls to "Unknown".
        switch (context.getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                density = "LDPI";
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                density = "MDPI";
                break;

            case DisplayMetrics.DENSITY_HIGH:
                density = "HDPI";
                break;
            case DisplayMetrics.DENSITY_TV:
                density = "TV";
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                density = "XHDPI";
                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                density = "XXHDPI";
                break;

            case DisplayMetrics.DENSITY_XXXHIGH:
                density = "XXXHDPI";
                break;

            default:
                density = "Unknown";
                break;
        }
        return density;
    }

    private static String getOrientationName(Context context) {
        String orientation;
        // ORIENTATION_UNDEFINED gives the uppercase "UNDEFINED". Only values outside the three
        // constants give the lowercase "undefined".
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                orientation = "LANDSCAPE";
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                orientation = "PORTRAIT";
                break;
            case Configuration.ORIENTATION_UNDEFINED:
                orientation = "UNDEFINED";
                break;
            default:
                orientation = "undefined";
        }
        return orientation;
    }

    @Override

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.display_fragment, container, false);


        TextView screenSize = view.findViewById(R.id.tv_screen_size);
        physicalSizeView = view.findViewById(R.id.tv_physical_size);
        refreshRateView = view.findViewById(R.id.tv_refresh_rate);
        screenNameView = view.findViewById(R.id.tv_screen_name);
        dpiView = view.findViewById(R.id.tv_display_dpi);
        orientationView = view.findViewById(R.id.tv_orientation);

        screenSize.setText(String.valueOf(getScreenLayoutName(e())));
        dpiView.setText(String.valueOf(getDensityName(e())));
        orientationView.setText(String.valueOf(getOrientationName(e())));

        WindowManager wm = (WindowManager) g().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // This is the same usable-area size in pixels that DeviceFragment computes, shown here in
        // the physical size view.
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        physicalSizeView.setText("".concat(width + " * " + height + " Pixels"));

        // The float refresh rate is widened to double, so a 60 Hz panel prints "60.0". The text a
        // returns for R.string.fps is appended after it.
        double refreshRate = display.getRefreshRate();
        refreshRateView.setText(refreshRate + a(R.string.fps));

        String screenName = display.getName();
        screenNameView.setText(screenName);


        return view;
    }


}
