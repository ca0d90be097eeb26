/*
 * Tests TbHwNativeAd against SDK classes whose loads serve TBVivaNative.INVENTORY and post their
 * results to the main looper. Each test serves ads, drives init, loadAd, showAd and closeAd, and
 * idles the looper. It then checks the lifecycle events in calls and the views left in the
 * container. The yss_ad_style status value picks the rendering.
 */
package com.calvimex.tobidhw.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Params;
import com.calvimex.tobidhw.R;
import com.calvimex.tobidhw.utils.AdUtils;
import com.vivatb.sdk.models.AdInfo;
import com.vivatb.sdk.natives.TBVivaNative;
import com.vivatb.sdk.natives.TBVivaNativeData;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.INativeAd2;
import com.ym.sdk.utils.StatusManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TbHwNativeAdTest {

    /**
     * Matches only when HMS_NATIVEID is YOUR_NATIVE_ID, the placement id each cache carries, and
     * when the ad came from serve(), whose eCPM is 12.
     */
    private static final String REPORT = "[{\"placementId\":\"YOUR_NATIVE_ID\",\"eCPM\":\"12\"}]";
    /**
     * Events are kept in arrival order; a close adds only "close" and a failure only its code.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private RelativeLayout row;
    private FrameLayout container;
    private TbHwNativeAd ad;

    @Before
    public void setUp() {
        // INVENTORY and StatusManager are static, so each test starts with no ads and style 0.
        TBVivaNative.INVENTORY.clear();
        StatusManager.ins().putInt("yss_ad_style", 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout outer = new FrameLayout(activity);
        row = new RelativeLayout(activity);
        container = new FrameLayout(activity);
        // Fixed 100x50 sizes make any width the ad source sets on the container or the row show in
        // their layout params.
        row.addView(container, new RelativeLayout.LayoutParams(100, 50));
        outer.addView(row, new FrameLayout.LayoutParams(100, 50));
        activity.setContentView(outer);
        ad = init(Params.ADParameter.get("HMS_NATIVEID"));
    }

    private TbHwNativeAd init(String posId) {
        TbHwNativeAd nativeAd = new TbHwNativeAd();
        nativeAd.init(activity, new AdLifecycle() {
            public void onAdReady(INativeAd2 ad, String reportJson) { calls.add("ready " + reportJson); }
            public void onAdShow(INativeAd2 ad, String reportJson) { calls.add("show " + reportJson); }
            public void onAdClick(INativeAd2 ad, String reportJson) { calls.add("click " + reportJson); }
            public void onAdClose(INativeAd2 ad, String reportJson) { calls.add("close"); }
            public void onAdFailed(INativeAd2 ad, String code, String message) { calls.add("failed " + code); }
        }, posId);
        return nativeAd;
    }

    private void serve(String title, boolean express) {
        TBVivaNative.INVENTORY.add(new TBVivaNativeData(title, "Desc", "Get", express, "12"));
    }

    private void show() {
        ad.showAd(container);
        shadowOf(getMainLooper()).idle();
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each visible TextView adds its text and a bar: the self-rendered ad reads
        // "Ad|Desc|Get|", and a shown close button adds "Close|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private void assertClosed() {
        assertEquals(0, container.getChildCount());
        assertEquals(View.INVISIBLE, container.getVisibility());
    }

    @Test
    public void preloadedAdIsShownAtOnce() {
        serve("Ad", false);
        ad.loadAd();
        shadowOf(getMainLooper()).idle();
        // Emptying the inventory proves the show uses the preloaded ad; the empty calls list shows
        // a preload reports nothing before the show.
        TBVivaNative.INVENTORY.clear();
        assertTrue(calls.isEmpty());
        show();
        assertEquals("Ad|Desc|Get|", texts(container));
        assertEquals(Arrays.asList("ready " + REPORT, "show " + REPORT), calls);
    }

    @Test
    public void showDuringPreloadWaitsForIt() {
        serve("Ad", false);
        // Neither call has a loaded ad when it is made; one idle must still end with the ad on
        // screen.
        ad.showAd(container);
        ad.loadAd();
        shadowOf(getMainLooper()).idle();
        assertEquals("Ad|Desc|Get|", texts(container));
    }

    @Test
    public void showOnDemandLoadsAndReportsReadyFirst() {
        serve("Ad", false);
        // With nothing preloaded the show loads on its own, and onAdReady still comes first.
        show();
        assertEquals("ready " + REPORT, calls.get(0));
        assertEquals("Ad|Desc|Get|", texts(container));
        // The call-to-action was bound by bindViews, so its tap is the third event, after ready
        // and show.
        container.findViewById(R.id.native_cta).performClick();
        assertEquals("click " + REPORT, calls.get(2));
    }

    @Test
    public void eachStyleRendersOnItsBackgroundAndCloseButtonClosesFourSevenEight() {
        serve("Ad", false);
        for (int style = 0; style <= 9; style++) {
            StatusManager.ins().putInt("yss_ad_style", style);
            // A closable style leaves the container INVISIBLE, so it is made visible again before
            // each style; every show loads anew from the unchanged inventory.
            container.setVisibility(View.VISIBLE);
            show();
            // Styles 4 to 8 get a ColorDrawable background and the rest a GradientDrawable; only
            // 4, 7 and 8 show a close button, and only 4 and 8 use a vertical LinearLayout.
            boolean transparent = style >= 4 && style <= 8;
            boolean closable = style == 4 || style == 7 || style == 8;
            // The inflated LinearLayout sits inside the container's first child.
            LinearLayout view = (LinearLayout) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
            assertEquals(closable ? "Ad|Desc|Get|Close|" : "Ad|Desc|Get|", texts(container));
            assertEquals(style == 4 || style == 8 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL, view.getOrientation());
            assertEquals(transparent ? ColorDrawable.class : GradientDrawable.class, container.getBackground().getClass());
            assertEquals(false, StatusManager.ins().getBoolean("yss_is_express"));
            if (closable) {
                view.findViewById(R.id.native_close).performClick();
                shadowOf(getMainLooper()).idle();
                assertClosed();
            }
        }
    }

    @Test
    public void stylesFourAndEightSetTheirWidthsByOrientation() {
        serve("Ad", false);
        // With mdpi one dp is one pixel; the expected widths are for an 800x480 landscape screen
        // and a 480x800 portrait screen.
        String[] screens = {"w800dp-h480dp-land-mdpi", "w480dp-h800dp-port-mdpi"};
        int[][] widths = {{ViewGroup.LayoutParams.MATCH_PARENT, 480, 336, 336},
                {ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 560, 560}};
        for (int i = 0; i < 2; i++) {
            RuntimeEnvironment.setQualifiers(screens[i]);
            StatusManager.ins().putInt("yss_ad_style", 4);
            show();
            assertEquals(widths[i][0], container.getLayoutParams().width);
            assertEquals(widths[i][1], row.getLayoutParams().width);
            StatusManager.ins().putInt("yss_ad_style", 8);
            show();
            assertEquals(widths[i][2], container.getLayoutParams().width);
            assertEquals(widths[i][3], row.getLayoutParams().width);
        }
    }

    @Test
    public void expressAdShowsItsOwnViewAndItsDislikeClosesIt() {
        // An express ad shows the SDK's own view, its title and a Close text, in a transparent,
        // wrapping container instead of the native_ad layout.
        serve("Express", true);
        show();
        assertEquals("Express|Close|", texts(container));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, container.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.getLayoutParams().width);
        assertEquals(0, ((ColorDrawable) container.getBackground()).getColor());
        assertTrue(StatusManager.ins().getBoolean("yss_is_express"));
        assertEquals("show " + REPORT, calls.get(1));
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        // The tap above hit the express view's second child, the Close text; its dislike callback
        // reaches onAdClose and empties the container with no idle.
        assertEquals("close", calls.get(2));
        assertClosed();
    }

    @Test
    public void closeAdEmptiesAndHidesTheContainer() {
        serve("Ad", false);
        show();
        // The looper is idled so any work closeAd posts to it has run before the check.
        ad.closeAd();
        shadowOf(getMainLooper()).idle();
        assertClosed();
    }

    @Test
    public void errorsReachOnAdFailedAndFreeThePreloader() {
        // No ads gives 500422; the express ad with an empty title then loads, giving ready, and
        // fails to render with 400200; the swapped-in ad gives ready and show.
        ad.loadAd();
        shadowOf(getMainLooper()).idle();
        serve("", true);
        show();
        TBVivaNative.INVENTORY.set(0, new TBVivaNativeData("Ad", "Desc", "Get", false, "12"));
        ad.loadAd();
        show();
        assertEquals("Ad|Desc|Get|", texts(container));
        // An empty position id fails each load with 600100; the second 600100 shows that the first
        // failure freed the preloader for the next load.
        ad = init("");
        ad.loadAd();
        shadowOf(getMainLooper()).idle();
        ad.loadAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("failed 500422", "ready " + REPORT, "failed 400200", "ready " + REPORT, "show " + REPORT,
                "failed 600100", "failed 600100"), calls);
    }

    @Test
    public void reportHasOneObjectPerCache() {
        assertEquals("[]", AdUtils.geteCPMReportJson(null));
        assertEquals("[]", AdUtils.geteCPMReportJson(new ArrayList<>()));
        assertEquals("[{\"placementId\":\"a\",\"eCPM\":\"1.5\"},{\"placementId\":\"b\",\"eCPM\":\"3\"}]",
                AdUtils.geteCPMReportJson(Arrays.asList(new AdInfo("a", "1.5"), new AdInfo("b", "3"))));
    }
}
