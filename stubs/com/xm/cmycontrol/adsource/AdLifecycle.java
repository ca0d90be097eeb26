// Stand-in for the host ad framework's callbacks: what an ad source tells the host about its ads.
package com.xm.cmycontrol.adsource;

public interface AdLifecycle {

    void onAdReady(INativeAd2 ad, String reportJson);

    void onAdShow(INativeAd2 ad, String reportJson);

    void onAdClick(INativeAd2 ad, String reportJson);

    void onAdClose(INativeAd2 ad, String reportJson);

    void onAdFailed(INativeAd2 ad, String code, String message);
}
