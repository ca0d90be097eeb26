/*
 * Behaves exactly as NativeAdRender4: both arguments pass through and nothing is overridden.
 */
package com.calvimex.tobidhw.render;

import com.calvimex.tobidhw.ad.TbHwNativeAd;

public class NativeAdRender8 extends NativeAdRender4 {

    public NativeAdRender8(TbHwNativeAd nativeAd, int orientation) {
        super(nativeAd, orientation);
    }
}
