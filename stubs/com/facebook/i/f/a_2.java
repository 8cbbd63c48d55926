// Stand-in for the image-loading view library's drawable hierarchy (a renderer, not rebuilt here):
// it only keeps the scale type that the view applies.
package com.facebook.i.f;

import com.facebook.i.e.t;

public class a_2 {
    public t scaleType;

    /** Sets the scale type of the actual image. */
    public void a(t scaleType) {
        this.scaleType = scaleType;
    }
}
