// Stand-in for the ym SDK's phone extensions: the screen's orientation and height.
package com.ym.sdk.ext;

import android.content.res.Configuration;
import android.content.res.Resources;

public class PhoneExtKt {

    public static boolean isLandscape() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenHeightPixels() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
