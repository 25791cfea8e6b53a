package com.image.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image loading library: shows a drawable resource in an ImageView, scaled by
 * the loader's default display options.
 */
public class ImageLoader {
    private final Context context;
    private Integer resourceId;
    private ImageView.ScaleType scaleType;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /** Applies the default display options: the image fills the view. */
    public ImageLoader configure() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public void into(ImageView view) {
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        view.setImageDrawable(context.getDrawable(resourceId));
    }
}
