/*
 * Runs the native ad source once under Robolectric and prints what a host would see. System
 * properties set the style and the ads the SDK serves. The code then builds an activity with a
 * container and calls init, loadAd, showAd, a tap on the first clickable view and closeAd, in that
 * order. Lifecycle events and the shown texts go to standard output. The main looper is idled
 * after showing and after closing, so posted SDK work has run before each print.
 */
package com.calvimex.tobidhw.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Params;
import com.calvimex.tobidhw.ad.TbHwNativeAd;
import com.vivatb.sdk.natives.TBVivaNative;
import com.vivatb.sdk.natives.TBVivaNativeData;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.INativeAd2;
import com.ym.sdk.utils.StatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host's part under Robolectric; README.md, "Example", tells its properties and output.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // A missing or non-numeric style property gives style 1, because Integer.getInteger falls
        // back to its default.
        StatusManager.ins().putInt("yss_ad_style", Integer.getInteger("style", 1));
        // Entries are split on semicolons and fields on slashes as
        // title/description/call-to-action/eCPM, so "A/B/Go/2" serves title A, description B,
        // button Go and eCPM 2.
        for (String ad : System.getProperty("ads", "Sample ad/Served by the stand-in SDK/Open/15.5").split(";")) {
            String[] field = ad.split("/");
            // Every entry needs four fields or field[3] throws; the express flag applies to all
            // entries and is true only when the express property is "true", ignoring case.
            TBVivaNative.INVENTORY.add(new TBVivaNativeData(field[0], field[1], field[2], Boolean.getBoolean("express"), field[3]));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        RelativeLayout row = new RelativeLayout(activity);
        // This is the same container-in-row nesting as the unit test, where some styles change the
        // width of both the container and the row.
        FrameLayout container = new FrameLayout(activity);
        row.addView(container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(frame);

        TbHwNativeAd nativeAd = new TbHwNativeAd();
        // The lifecycle only prints; the position id is the posId property when it is set,
        // otherwise the HMS_NATIVEID parameter, and an empty id ends in onAdFailed.
        nativeAd.init(activity, new AdLifecycle() {
            public void onAdReady(INativeAd2 ad, String reportJson) { print("onAdReady " + reportJson); }
            public void onAdShow(INativeAd2 ad, String reportJson) { print("onAdShow " + reportJson); }
            public void onAdClick(INativeAd2 ad, String reportJson) { print("onAdClick " + reportJson); }
            public void onAdClose(INativeAd2 ad, String reportJson) { print("onAdClose " + reportJson); }
            public void onAdFailed(INativeAd2 ad, String code, String message) { print("onAdFailed " + code + " " + message); }
        }, System.getProperty("posId", Params.ADParameter.get("HMS_NATIVEID")));
        nativeAd.loadAd();
        // The SDK posts load results to the main looper, so nothing has loaded yet when this runs.
        nativeAd.showAd(container);
        // Runs the posted load result and the exposure, so the ad is in the container before its
        // texts are printed.
        shadowOf(getMainLooper()).idle();
        print("shown:" + texts(container));
        // Depth-first, a parent with a listener is found before its children, so the tap goes to
        // the outermost bound view; with no listener anywhere, as after a failed load, no tap is
        // made.
        View tapped = firstClickable(container);
        if (tapped != null) tapped.performClick();
        nativeAd.closeAd();
        // Lets work posted during closeAd run before the visibility is read; a closed container is
        // INVISIBLE.
        shadowOf(getMainLooper()).idle();
        print("container after closeAd: " + (container.getVisibility() == View.INVISIBLE ? "INVISIBLE" : "VISIBLE"));
    }

    private static void print(String line) {
        System.out.println("[example] " + line);
    }

    private static String texts(View view) {
        // Views that are not VISIBLE, such as an unused close button, add nothing, and neither do
        // their children.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Any TextView, buttons included, adds its text in quotes after a space and is not
        // searched further.
        if (view instanceof TextView) return " \"" + ((TextView) view).getText() + "\"";
        StringBuilder texts = new StringBuilder();
        // The instanceof test in the condition ends the loop at once for views that are not
        // groups, which then yield an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static View firstClickable(View view) {
        // True for views given a listener by bindViews or by a renderer's close button.
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
