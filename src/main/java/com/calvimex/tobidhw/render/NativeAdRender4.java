/*
 * Renders like NativeAdRender, then adjusts the inflated root and wires the close button to the ad
 * source it was built with.
 */
package com.calvimex.tobidhw.render;

import android.view.View;
import android.widget.LinearLayout;

import com.calvimex.tobidhw.R;
import com.calvimex.tobidhw.ad.TbHwNativeAd;
import com.vivatb.sdk.natives.TBVivaNativeData;

/**
 * The shared layout with its row in the given LinearLayout orientation and a close button that
 * closes the ad through its source.
 */
public class NativeAdRender4 extends NativeAdRender {

    private final TbHwNativeAd nativeAd;
    private final int orientation;

    public NativeAdRender4(TbHwNativeAd nativeAd, int orientation) {
        this.nativeAd = nativeAd;
        this.orientation = orientation;
    }

    @Override
    public void renderAdView(View view, TBVivaNativeData ad) {
        // Runs first so the texts and tap binding are set; the root of native_ad must be a
        // LinearLayout for the cast below.
        super.renderAdView(view, ad);
        ((LinearLayout) view).setOrientation(orientation);
        View close = view.findViewById(R.id.native_close);
        // The close button is not passed to bindViews, so its tap closes the ad without reaching
        // onADClicked.
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> nativeAd.closeAd());
    }
}
