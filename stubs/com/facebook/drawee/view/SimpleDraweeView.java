// Stand-in for the image-loading view library's view (a renderer, not rebuilt here): a plain
// ImageView that keeps the URI it is given and applies its hierarchy's scale type; it downloads nothing.
package com.facebook.drawee.view;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.i.f.a_2;

public class SimpleDraweeView extends ImageView {
    public a_2 hierarchy = new a_2();
    public String imageUri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public a_2 getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(a_2 hierarchy) {
        this.hierarchy = hierarchy;
        if (hierarchy.scaleType != null) {
            setScaleType(hierarchy.scaleType.scaleType);
        }
    }

    public void setImageURI(String uri) {
        imageUri = uri;
        setImageDrawable(null);
    }

    public void setActualImageResource(int resourceId) {
        imageUri = null;
        setImageResource(resourceId);
    }
}
