/*
 * Computes the pager's page transform from position, with the distance capped at one page.
 */
package com.norleren.cellphoneinfo.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transition animation: the page fades and shrinks with its distance from the centre. At
 * position 0 it is opaque and full size; at or past one page away it is no longer visible.
 */
public class CellPageTransformer implements ViewPager.g {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void a(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        // Worked example: position -0.4 gives distance 0.4, scale 1 - 0.25 * 0.4 = 0.9 and alpha
        // 0.6. Any position of 1 or more either way gives scale 0.75 and alpha 0.
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setAlpha(1f - distance);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
