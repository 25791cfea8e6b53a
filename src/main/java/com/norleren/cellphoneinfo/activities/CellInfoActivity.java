/*
 * Shows ten device-information pages in a fullscreen, swipeable pager, with a CircleIndicator
 * bound to that pager and a background image loaded through ImageLoader. onCreate inflates the
 * layout, finds the pager, image and indicator, attaches a CellPageTransformer, sets a
 * PageAdapter, and only then binds the indicator to the pager. PageAdapter maps each page position
 * to a newly created fragment. The three methods overridden from ViewPager.f have empty bodies.
 * onCreate ends by calling RatePrompt.init and then RatePrompt.onLaunch.
 */
package com.norleren.cellphoneinfo.activities;

import android.os.Bundle;
import android.support.v4.app.f;
import android.support.v4.app.k;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;
import android.support.v7.app.c;
import android.view.WindowManager;
import android.widget.ImageView;

import com.image.loader.ImageLoader;
import com.norleren.cellphoneinfo.transformer.CellPageTransformer;
import com.norleren.cellphoneinfo.fragment.AboutFragment;
import com.norleren.cellphoneinfo.fragment.BatteryFragment;
import com.norleren.cellphoneinfo.fragment.BluetoothFragment;
import com.norleren.cellphoneinfo.fragment.DeviceFragment;
import com.norleren.cellphoneinfo.fragment.DisplayFragment;
import com.norleren.cellphoneinfo.fragment.HardwareFragment;
import com.norleren.cellphoneinfo.fragment.MemoryFragment;
import com.norleren.cellphoneinfo.fragment.NetworkFragment;
import com.norleren.cellphoneinfo.fragment.OsFragment;
import com.norleren.cellphoneinfo.fragment.SensorFragment;
import com.norleren.cellphoneinfo.pro.R;

import org.rating.prompt.RatePrompt;

import me.relex.circleindicator.CircleIndicator;

public class CellInfoActivity extends c implements ViewPager.f {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cell_info);
        // The fullscreen flag is set on the window after setContentView, and each fragment repeats
        // the same setFlags call when it builds its own view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final ViewPager pager = findViewById(R.id.pager);
        ImageView img = findViewById(R.id.img_view_background);
        CircleIndicator indicator = findViewById(R.id.indicator);
        // Page transition animation
        pager.a(true, new CellPageTransformer());

        // One adapter is built here and kept by the pager for the life of this activity instance.
        final PageAdapter pageAdapter = new PageAdapter(f());

        ImageLoader.
                with(this).
                load(R.drawable.img_phne).
                configure().
                into(img);
        // The adapter is set before setViewPager is called, so the pager already has its pages
        // when the indicator is bound to it.
        pager.setAdapter(pageAdapter);
        indicator.setViewPager(pager);

        // init is called before onLaunch, and that order is kept here.
        RatePrompt.init();
        RatePrompt.onLaunch(this);
    }


    /**
     * This method, a_ and b are left empty, so nothing in this activity reacts to these callbacks.
     */
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a_(int position) {

    }

    @Override
    public void b(int state) {

    }

    // One page per info category
    private class PageAdapter extends p {
        public PageAdapter(k fm) {
            super(fm);
        }

        /**
         * Positions 0 to 9 each build a new fragment in a fixed order: OS, network, device,
         * battery, Bluetooth, memory, sensor, hardware, display, about. Any other position reaches
         * the default, which builds a BatteryFragment with no argument Bundle.
         */
        @Override
        public f a(int position) {
            switch (position) {
                case 0:
                    return OsFragment.newInstance(" ");
                case 1:
                    return NetworkFragment.newInstance("");
                case 2:
                    return DeviceFragment.newInstance("");
                case 3:
                    return BatteryFragment.newInstance("");
                case 4:
                    return BluetoothFragment.newInstance(" ");
                case 5:
                    return MemoryFragment.newInstance("");
                case 6:
                    return SensorFragment.newInstance("");
                case 7:
                    return HardwareFragment.newInstance("");
                case 8:
                    return DisplayFragment.newInstance("");
                case 9:
                    return AboutFragment.newInstance("");
                default:
                    return new BatteryFragment();
            }
        }

        /**
         * The fixed count of 10 matches cases 0 to 9 in the switch above, so adding or removing a
         * page means changing both places.
         */
        @Override
        public int b() {
            return 10;
        }
    }
}
