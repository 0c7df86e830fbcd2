/*
 * Loads one image ad into a full-size image view inside the inherited container and reports the
 * outcome to the inherited listener. load() asks the executor for the ad lists, prepareData picks
 * one ad on a background thread, and then, back on the main thread, showImage hands the ad's
 * promote URL to the image loader. The loader's callbacks set the loaded flag and the orientation,
 * and clicks open the chosen ad's package. The selected ad, the loaded flag and the portrait flag
 * are shared between these stages, so isLoaded and isPortrait only mean something once
 * onLoadingComplete has run.
 */
package com.eltelor.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.controller.data.AdListCallback;
import com.controller.data.config.AdList;
import com.controller.data.config.AdlistsData;
import com.controller.util.AdSelector;
import com.controller.util.LogUtils;
import com.controller.util.PackageUtils;
import com.eltelor.lib.ui.ConfigAds;
import com.eltelor.lib.ui.Debug;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageAdView extends AdViewBase {
    private AdImageView adView;
    private AdList adList;
    private boolean portrait;
    private DisplayImageOptions displayOptions;
    private boolean imageLoaded;


    /**
     * Routes any tap on the image to openPackage, which does nothing until an ad has been
     * selected.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            openPackage();
        }
    };


    private static final String sdktestma = "2020202928";
    private ImageLoadingListener imageListener = new ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            LogUtils.debug("SDK_TEST", "image native onLoadingFailed.......");

            // A failed image download is reported to the listener even though an ad was selected;
            // the loaded flag stays false.
            if (listener != null) {
                listener.onFailed();
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            LogUtils.debug("SDK_TEST", "image native onLoadingComplete.......");
            // Set only here and cleared by resetLoaded at the start of each load, so isLoaded
            // becomes true once per successful image load.
            imageLoaded = true;
            // Orientation comes from the decoded bitmap: 480x800 gives portrait true, while
            // 800x480 or a square 500x500 gives false.
            portrait = loadedImage.getWidth() < loadedImage.getHeight();
            if (listener != null) {
                listener.onLoaded();
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            // A cancelled load is reported to the listener the same way as a failure.
            if (listener != null) {
                listener.onFailed();
            }
        }
    };

    public ImageAdView(Activity context, ConfigAds configAds) {
        super(context, configAds);
        initView();
        logTestMessage();
    }


    // Picks an ad in the background, then shows its image on the main thread.
    private void prepareData(final AdlistsData dataList) {
        try {

            LogUtils.debug("SDK_TEST", "image adnative me: prepareData.......");
            executor.runInBackground(new Runnable() {

                @Override
                public void run() {
                    // Selection runs off the main thread and is written to the shared field before
                    // the main-thread runnable reads it.
                    adList = AdSelector.selectAd(context, dataList);
                    executor.runOnMainThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // If no ad is chosen from the lists, the load ends as a failure
                                // without touching the image view.
                                if (adList == null) {
                                    if (listener != null) {
                                        listener.onFailed();
                                    }
                                    return;
                                }

                                showImage();
                            } catch (Exception e) {
                                LogUtils.exception("TAG", e.getMessage(), e);
                            }

                        }
                    });

                }
            });
        } catch (Exception e) {
            LogUtils.error("SDK_TEST", e.getMessage());
        }
    }

    private void logTestMessage() {
        System.out.println("asdf123_-1360063293");
    }

    private void initView() {
        try {


            // The image view fills the container in both directions, and FIT_XY stretches the
            // image to fit it, ignoring aspect ratio.
            adView = new AdImageView(context);
            adView.setOnClickListener(clickListener);
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            adView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Images are cached on disc and in memory, so a repeated load of the same promote URL
            // can be served from cache.
            displayOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisc(true).cacheInMemory(true).build();
            if (Debug.ENABLE_SEC)
                SecurityCheck.check();
        } catch (Exception e) {
            LogUtils.exception("TAG", e.getMessage(), e);
        }

    }

    private void resetLoaded() {
        try {
            imageLoaded = false;
        } catch (Exception e) {
            LogUtils.error("SDK_TEST", e.getMessage());
        }
    }

    private void showImage() {
        LogUtils.debug("SDK_TEST", "image adnative me:" + adList.promote);
        if (adView != null) {
            imageLoader.displayImage(adList.promote, adView, displayOptions,
                    imageListener);
        }
    }

    private void loadAdData() {
        try {

            LogUtils.debug("SDK_TEST", "image adnative me: loadData.......");
            // Cleared before the request, so isLoaded stays false while a new ad is fetched even
            // if an earlier one had loaded.
            resetLoaded();
            executor.loadAdList(new AdListCallback() {

                @Override
                public void onFailed() {
                    if (listener != null) {
                        listener.onFailed();
                    }
                }

                @Override
                public void onLoaded(AdlistsData dataList) {
                    prepareData(dataList);

                }
            });
        } catch (Exception e) {
            LogUtils.exception("TAG", e.getMessage(), e);
        }
    }

    @Override
    protected View getView() {
        return container;
    }

    @Override
    public void hide() {
        try {
            if (container != null) {
                // INVISIBLE keeps the container's layout space, unlike GONE; show() makes it
                // visible again.
                container.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            LogUtils.error("SDK_TEST", e.getMessage());
        }

    }

    public void openPackage() {
        if (adList != null) {
            PackageUtils.openPackage(context, adList.packageName);
        }
    }

    @Override
    public boolean isLoaded() {
        // Stays false until the image loader reports completion for the current load.
        return imageLoaded;
    }

    @Override
    public void show() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void load() {
        loadAdData();
    }

    public boolean isPortrait() {
        return portrait;
    }
}
