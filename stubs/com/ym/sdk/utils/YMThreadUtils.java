// Stand-in for the ym SDK's thread helper.
package com.ym.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class YMThreadUtils {

    public static void runOnMainHandler(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
