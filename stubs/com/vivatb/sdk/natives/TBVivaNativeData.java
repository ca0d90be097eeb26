// Stand-in for the TBViva ad SDK's native ad: one served ad. It binds a renderer's view, reports
// exposure and taps, and builds a small view of its own for an express ad.
package com.vivatb.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.models.AdInfo;

public class TBVivaNativeData {

    private final String title;
    private final String description;
    private final String callToAction;
    private final boolean express;
    private final String eCPM;
    AdInfo adInfo;
    private Context context;
    private View expressAdView;
    private NativeAdInteractionListener listener;
    private DislikeInteractionCallback dislikeCallback;

    public TBVivaNativeData(String title, String description, String callToAction, boolean express, String eCPM) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.express = express;
        this.eCPM = eCPM;
    }

    TBVivaNativeData copyFor(String placementId) {
        TBVivaNativeData ad = new TBVivaNativeData(title, description, callToAction, express, eCPM);
        ad.adInfo = new AdInfo(placementId, eCPM);
        return ad;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return description;
    }

    public String getCTAText() {
        return callToAction;
    }

    public boolean isExpressAd() {
        return express;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        this.context = activity;
        this.dislikeCallback = callback;
    }

    /** Taps on these views reach onADClicked. */
    public void bindViews(View... clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onADClicked(adInfo));
        }
    }

    public void connectAdToView(Activity activity, TBVivaNativeContainer container, TBVivaNativeRender<TBVivaNativeData> render) {
        View view = render.createView(activity);
        render.renderAdView(view, this);
        container.removeAllViews();
        container.addView(view);
        exposeLater();
    }

    public void render() {
        LinearLayout view = new LinearLayout(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        TextView close = new TextView(context);
        close.setText("Close");
        close.setOnClickListener(v -> dislikeCallback.onSelected(0, "Close", false));
        view.addView(titleView);
        view.addView(close);
        bindViews(view);
        expressAdView = view;
        if (title == null || title.isEmpty()) {
            listener.onADError(adInfo, new TBVivaError(400200, "express ad has no title"));
            return;
        }
        listener.onADRenderSuccess(adInfo, view, view.getWidth(), view.getHeight());
        exposeLater();
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    private void exposeLater() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onADExposed(adInfo));
    }

    public interface NativeAdInteractionListener {

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, TBVivaError error);

        void onADExposed(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);
    }

    public interface DislikeInteractionCallback {

        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
