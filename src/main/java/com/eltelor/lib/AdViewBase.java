/*
 * Base for the ad views. Each one owns a FrameLayout container, an AdExecutor for the list fetch
 * and the shared image loader instance, which is set up once with default settings on first
 * construction. Subclasses supply the view, show, hide and the loaded state. AdSDK moves that view
 * between the activity content and its dialogs with placeIn.
 */
package com.eltelor.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.controller.AdExecutor;
import com.eltelor.lib.ui.ConfigAds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public abstract class AdViewBase {
    public interface Listener {
        void onLoaded();

        void onFailed();
    }

    protected final Activity context;
    protected final FrameLayout container;
    protected final AdExecutor executor;
    protected final ImageLoader imageLoader = ImageLoader.getInstance();
    protected Listener listener;

    public AdViewBase(Activity context, ConfigAds configAds) {
        this.context = context;
        container = new FrameLayout(context);
        executor = new AdExecutor(context);
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // Moves this ad's view into parent.
    public void placeIn(ViewGroup parent, ViewGroup.LayoutParams params) {
        View view = getView();
        // A view can have only one parent, so it is detached first; otherwise addView throws
        // IllegalStateException.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view, params);
    }

    protected abstract View getView();

    public abstract void show();

    public abstract void hide();

    public abstract boolean isLoaded();
}
