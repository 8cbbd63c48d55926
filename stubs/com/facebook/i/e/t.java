// Stand-in for the image-loading view library's scale types (a renderer, not rebuilt here).
package com.facebook.i.e;

import android.widget.ImageView;

public class t {
    /** The scale type of a cover: fills the view, cropping the image. */
    public static final t g = new t(ImageView.ScaleType.CENTER_CROP);

    public final ImageView.ScaleType scaleType;

    public t(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
