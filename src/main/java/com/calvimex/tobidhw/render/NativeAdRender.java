/*
 * Builds the ad's view from the native_ad layout and fills it from the served ad, for the SDK to
 * call when it connects an ad to a container.
 */
package com.calvimex.tobidhw.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvimex.tobidhw.R;
import com.vivatb.sdk.natives.TBVivaNativeData;
import com.vivatb.sdk.natives.TBVivaNativeRender;

/**
 * Self-rendered ad on the shared layout: title, description and call-to-action. The whole view and
 * the call-to-action button are handed to the SDK, so taps on them reach onADClicked.
 */
public class NativeAdRender implements TBVivaNativeRender<TBVivaNativeData> {

    @Override
    public View createView(Context context) {
        // No parent is given, so the view is not attached here; the caller adds it to its
        // container.
        return LayoutInflater.from(context).inflate(R.layout.native_ad, null);
    }

    /**
     * Needs a view from createView: without the native_title, native_desc or native_cta id, the
     * setText calls fail with a NullPointerException.
     */
    @Override
    public void renderAdView(View view, TBVivaNativeData ad) {
        ((TextView) view.findViewById(R.id.native_title)).setText(ad.getTitle());
        ((TextView) view.findViewById(R.id.native_desc)).setText(ad.getDesc());
        TextView cta = view.findViewById(R.id.native_cta);
        cta.setText(ad.getCTAText());
        ad.bindViews(view, cta);
    }
}
