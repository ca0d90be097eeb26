/*
 * Loads a native ad for one placement through the TBVivaNative SDK and places it into a
 * caller-supplied ViewGroup, reporting each stage to an AdLifecycle. init builds the SDK request
 * and wraps "load from network" and "show cached ad" in a PreLoader. The public loadAd and showAd
 * calls go through that PreLoader, and SDK callbacks (onFeedAdLoad, onError) report back to it.
 * showLoadedAd is the single place where an ad is put into the container. It takes the first
 * returned ad and either adds the SDK's express view or renders a self-drawn layout chosen by a
 * style number read from StatusManager. Everything that touches views runs on the main thread,
 * either through YMThreadUtils or through View.post.
 */
package com.calvimex.tobidhw.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvimex.tobidhw.R;
import com.calvimex.tobidhw.render.NativeAdRender;
import com.calvimex.tobidhw.render.NativeAdRender2;
import com.calvimex.tobidhw.render.NativeAdRender3;
import com.calvimex.tobidhw.render.NativeAdRender4;
import com.calvimex.tobidhw.render.NativeAdRender5;
import com.calvimex.tobidhw.render.NativeAdRender6;
import com.calvimex.tobidhw.render.NativeAdRender7;
import com.calvimex.tobidhw.render.NativeAdRender8;
import com.calvimex.tobidhw.utils.AdUtils;
import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.models.AdInfo;
import com.vivatb.sdk.natives.TBVivaNative;
import com.vivatb.sdk.natives.TBVivaNativeContainer;
import com.vivatb.sdk.natives.TBVivaNativeData;
import com.vivatb.sdk.natives.TBVivaNativeRender;
import com.vivatb.sdk.natives.TBVivaNativeRequest;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.INativeAd2;
import com.xm.cmycontrol.strategy.PreLoader;
import com.ym.sdk.ext.PhoneExtKt;
import com.ym.sdk.utils.StatusManager;
import com.ym.sdk.utils.YMThreadUtils;

import java.util.List;

import kotlin.Unit;

/**
 * One instance serves one placement id. It acts as the ad source that callers drive and as the SDK
 * load listener that receives results.
 */
public class TbHwNativeAd implements INativeAd2, TBVivaNative.NativeAdLoadListener {

    private Activity mActivity;
    private AdLifecycle mAdLifecycle;
    private String mPosId;
    private TBVivaNative nativeAd;
    /**
     * 开始加载广告，比显示多一步判定，和状态
     */
    private PreLoader mPreLoader;
    /**
     * This field is set only inside showAd. showLoadedAd calls post on it without checking for
     * null, so showAd must run before a loaded ad is displayed.
     */
    private ViewGroup mAdContainer;
    //eCPM上报
    private String reportJson = "";

    /**
     * initAd post-increments this counter, so the first request uses "0" and the field then
     * becomes 1.
     */
    private int userID = 0;

    @Override
    public void init(Activity activity, AdLifecycle lifecycle, String posId) {
        mAdLifecycle = lifecycle;
        mActivity = activity;
        mPosId = posId;

        initAd();
        // The first lambda starts a network load with this object as listener, and the second
        // shows what is already cached, with an empty placement id. Each returns Unit because
        // PreLoader takes Kotlin function types.
        mPreLoader = new PreLoader(() -> {
            nativeAd.loadAd(this);
            return Unit.INSTANCE;
        }, () -> {
            showLoadedAd("");
            return Unit.INSTANCE;
        });
    }

    private void initAd() {
        // Builds the request from the placement id, the current userID as a string, the number 3
        // and null, then creates the SDK object for this activity.
        TBVivaNativeRequest adRequest = new TBVivaNativeRequest(mPosId, String.valueOf(userID++), 3,null);
        nativeAd = new TBVivaNative(mActivity, adRequest);
    }

    @Override
    public void loadAd() {
        mPreLoader.load();
    }

    @Override
    public void showAd(ViewGroup viewGroup) {

        // The container is stored before tryShow so the show lambda can post on it. If tryShow
        // returns false, a direct load is started and onFeedAdLoad decides what happens when it
        // arrives.
        YMThreadUtils.runOnMainHandler(() -> {
            mAdContainer = viewGroup;
            if (!mPreLoader.tryShow())
                nativeAd.loadAd(this);
        });
    }

    private void initNativeDataListener(TBVivaNativeData nativeAdData) {
        nativeAdData.setInteractionListener(new TBVivaNativeData.NativeAdInteractionListener() {
            @Override
            public void onADClicked(AdInfo adInfo) {
                mAdLifecycle.onAdClick(TbHwNativeAd.this, reportJson);
                AdUtils.nlog("onADClicked");
            }

            @Override
            public void onADError(AdInfo adInfo, TBVivaError error) {
                mAdLifecycle.onAdFailed(TbHwNativeAd.this, String.valueOf(error.getErrorCode()), error.getMessage());
                // Render-time errors are reported to the PreLoader too, the same way onError
                // reports load failures.
                mPreLoader.onFailed();
                AdUtils.nlog("onADError: " + error.getErrorCode() + " | " + error.getMessage());
            }

            @Override
            public void onADExposed(AdInfo adInfo) {
                mAdLifecycle.onAdShow(TbHwNativeAd.this, reportJson);
                AdUtils.nlog("onADExposed");
            }

            @Override
            public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {
                AdUtils.nlog("onADRenderSuccess");
                // The render callback can arrive when no container was ever set, so the view is
                // only swapped in when one exists.
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(view);
                }
            }
        });

        nativeAdData.setDislikeInteractionCallback(mActivity, new TBVivaNativeData.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // When the user picks a dislike option, the ad counts as closed. The container is
                // emptied and made INVISIBLE, which keeps its layout space, unlike GONE.
                mAdLifecycle.onAdClose(TbHwNativeAd.this, "");
                AdUtils.nlog("onSelected");
                mAdContainer.removeAllViews();
                mAdContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public String getPosId() {
        return mPosId;
    }

    @Override
    public void onError(TBVivaError error, String placementId) {
        // Load failures go to both the lifecycle and the PreLoader, so a pending preload can react
        // to them.
        mAdLifecycle.onAdFailed(this, String.valueOf(error.getErrorCode()), error.getMessage());
        mPreLoader.onFailed();
        AdUtils.nlog("onError: " + error.getErrorCode() + " | " + error.getMessage());
    }

    private int getAdStyle() {
        // The value stored under "yss_ad_style" picks the renderer in showLoadedAd: 1 and 3 to 8
        // each map to their own renderer, and any other value, such as 0 when nothing is stored,
        // falls to NativeAdRender2.
        return StatusManager.ins().getInt("yss_ad_style");
    }

    private void flagIsExpress(boolean isExpress) {
        // This records whether the last ad shown was express, so other code can read it from
        // StatusManager.
        StatusManager.ins().putBoolean("yss_is_express", isExpress);
    }

    private void showLoadedAd(String placementId) {
        // The work is posted to the container's message queue so it runs on the UI thread after
        // any pending layout.
        mAdContainer.post(() -> {
            List<TBVivaNativeData> nativeADList = nativeAd.getNativeADDataList();
            AdUtils.nlog("onFeedAdLoad: " + placementId + ", " + nativeADList);
            // With no ads, the method returns before onAdReady, so the lifecycle gets no callback
            // for this load.
            if (nativeADList == null || nativeADList.isEmpty()) return;
            List<AdInfo> list = nativeAd.checkValidAdCaches();
            // The eCPM JSON is built from every valid cached ad, not only the one displayed, and
            // then goes out with the ready, show and click events.
            reportJson = AdUtils.geteCPMReportJson(list);
            mAdLifecycle.onAdReady(TbHwNativeAd.this, reportJson);
            mAdContainer.setBackgroundColor(Color.WHITE);

            // Only the first ad in the list is used; any others are left unused.
            TBVivaNativeData nativeAdData = nativeADList.get(0);
            initNativeDataListener(nativeAdData);

            boolean isExpress = nativeAdData.isExpressAd();
            flagIsExpress(isExpress);
            // Express ads render themselves. The container, and a RelativeLayout parent if there
            // is one, shrink to WRAP_CONTENT, and the white background set above becomes
            // transparent.
            if (isExpress) {
                nativeAdData.render();
                View adView = nativeAdData.getExpressAdView();
                ViewGroup.LayoutParams lp = mAdContainer.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mAdContainer.setLayoutParams(lp);
                ViewParent viewParent = mAdContainer.getParent();
                if (viewParent instanceof RelativeLayout) {
                    RelativeLayout parentLayout = (RelativeLayout) viewParent;
                    ViewGroup.LayoutParams parentParams = parentLayout.getLayoutParams();
                    parentParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    parentLayout.setLayoutParams(parentParams);
                }
                mAdContainer.setBackgroundColor(Color.TRANSPARENT);
                mAdContainer.removeAllViews();
                mAdContainer.addView(adView);
            } else {
                // Self-rendered ads are drawn into a new SDK container by the chosen renderer. The
                // background defaults to native_bg, and styles 4 to 8 change it to transparent.
                TBVivaNativeContainer nativeContainer = new TBVivaNativeContainer(mActivity);
                TBVivaNativeRender<TBVivaNativeData> adRender;
                int bg = R.drawable.native_bg;
                switch (getAdStyle()) {
                    case 1:
                        adRender = new NativeAdRender();
                        break;
                    case 3:
                        adRender = new NativeAdRender3();
                        break;
                    case 4:
                        // The container's width changes only under a RelativeLayout parent, the
                        // parent's only under a FrameLayout grandparent.
                        if (mAdContainer.getParent() instanceof RelativeLayout) {
                            ViewGroup.LayoutParams containerParams = mAdContainer.getLayoutParams();
                            containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            mAdContainer.setLayoutParams(containerParams);
                        }
                        // Only a FrameLayout grandparent triggers this resize. In landscape the
                        // parent's width becomes the screen-height pixel count, for example 1080;
                        // in portrait it becomes MATCH_PARENT.
                        if (mAdContainer.getParent().getParent() instanceof FrameLayout) {
                            ViewGroup parent = (ViewGroup) mAdContainer.getParent();
                            ViewGroup.LayoutParams lp = parent.getLayoutParams();
                            if (PhoneExtKt.isLandscape()) {
                                lp.width = PhoneExtKt.getScreenHeightPixels();
                            } else {
                                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            }
                            parent.setLayoutParams(lp);
                        }
                        bg = android.R.color.transparent;
                        adRender = new NativeAdRender4(this, LinearLayout.VERTICAL);
                        break;
                    case 5:
                        bg = android.R.color.transparent;
                        adRender = new NativeAdRender5();
                        break;
                    case 6:
                        bg = android.R.color.transparent;
                        adRender = new NativeAdRender6();
                        break;
                    case 7:
                        bg = android.R.color.transparent;
                        adRender = new NativeAdRender7(this);
                        break;
                    case 8:
                        bg = android.R.color.transparent;
                        // The width is 70% of the screen height, truncated to an int: 1080 gives
                        // 756. The landscape and portrait branches below compute the same number.
                        int adWidth = (int) (PhoneExtKt.getScreenHeightPixels() * 0.7);
                        if (mAdContainer.getParent() instanceof RelativeLayout) {
                            ViewGroup.LayoutParams containerParams = mAdContainer.getLayoutParams();
                            containerParams.width = adWidth;
                            mAdContainer.setLayoutParams(containerParams);
                        }
                        if (mAdContainer.getParent().getParent() instanceof FrameLayout) {
                            ViewGroup parent = (ViewGroup) mAdContainer.getParent();
                            ViewGroup.LayoutParams lp = parent.getLayoutParams();
                            if (PhoneExtKt.isLandscape()) {
                                lp.width = (int) (PhoneExtKt.getScreenHeightPixels() * 0.7);
                            } else {
                                lp.width = adWidth;
                            }
                            parent.setLayoutParams(lp);
                        }
                        adRender = new NativeAdRender8(this, LinearLayout.VERTICAL);
                        break;
                    default:
                        adRender = new NativeAdRender2();
                        break;
                }
                // The ad is bound to the renderer before the container is cleared and refilled, so
                // the new content replaces the old in one step.
                nativeAdData.connectAdToView(mActivity, nativeContainer, adRender);
                mAdContainer.removeAllViews();
                mAdContainer.setBackgroundResource(bg);
                mAdContainer.addView(nativeContainer);
            }
        });
    }

    @Override
    public void onFeedAdLoad(String placementId) {
        // When the PreLoader is idle, this load came from showAd's direct call and is shown now.
        // Otherwise the ad is marked as loaded and waits for a later tryShow.
        if (!mPreLoader.isInUse()) {
            showLoadedAd(placementId);
        } else {
            mPreLoader.onLoaded();
        }
    }

    @Override
    public void closeAd() {
        // The null check covers closeAd being called before any showAd has set the container.
        YMThreadUtils.runOnMainHandler(() -> {
            if (mAdContainer != null) {
                mAdContainer.removeAllViews();
                mAdContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public String getADSourceName() {
        // This short code is what callers get as this source's name.
        return "h";
    }

}
