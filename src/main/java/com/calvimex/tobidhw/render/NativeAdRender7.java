/*
 * Fixes NativeAdRender4's orientation at HORIZONTAL, so only the ad source is passed in.
 */
package com.calvimex.tobidhw.render;

import android.widget.LinearLayout;

import com.calvimex.tobidhw.ad.TbHwNativeAd;

/**
 * The shared layout in its own horizontal row, with the close button of NativeAdRender4.
 */
public class NativeAdRender7 extends NativeAdRender4 {

    public NativeAdRender7(TbHwNativeAd nativeAd) {
        super(nativeAd, LinearLayout.HORIZONTAL);
    }
}
