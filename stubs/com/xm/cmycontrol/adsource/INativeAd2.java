// Stand-in for the host ad framework's native-ad source type, which the host creates and drives.
package com.xm.cmycontrol.adsource;

import android.app.Activity;
import android.view.ViewGroup;

public interface INativeAd2 {

    void init(Activity activity, AdLifecycle lifecycle, String posId);

    void loadAd();

    void showAd(ViewGroup viewGroup);

    void closeAd();

    String getPosId();

    String getADSourceName();
}
