package com.eltelor.lib;

import android.content.Context;
import android.widget.ImageView;

/**
 * The view that shows an ad's image.
 */
public class AdImageView extends ImageView {
    public AdImageView(Context context) {
        super(context);
    }
}
