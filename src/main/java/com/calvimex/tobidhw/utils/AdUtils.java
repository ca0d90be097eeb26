/*
 * Provides debug logging under one tag and the JSON report that lifecycle callbacks carry.
 */
package com.calvimex.tobidhw.utils;

import android.util.Log;

import com.vivatb.sdk.models.AdInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class AdUtils {

    private static final String TAG = "TbHwNativeAd";

    public static void nlog(String message) {
        Log.d(TAG, message);
    }

    /**
     * One object per valid cache, with its placement id and its eCPM; "[]" for an empty or null list.
     */
    public static String geteCPMReportJson(List<AdInfo> list) {
        // Values stay strings and keep list order: ("a","1.5") and ("b","3") give
        // [{"placementId":"a","eCPM":"1.5"},{"placementId":"b","eCPM":"3"}].
        JSONArray report = new JSONArray();
        if (list == null) return report.toString();
        try {
            for (AdInfo info : list) {
                report.put(new JSONObject().put("placementId", info.getPlacementId()).put("eCPM", info.geteCPM()));
            }
        } catch (JSONException e) {
            // On a JSONException the loop stops, and the objects already added are still returned.
            nlog("geteCPMReportJson: " + e.getMessage());
        }
        return report.toString();
    }
}
