// Stand-in for the TBViva ad SDK's native loader. No ad network is reached: a load serves fresh
// copies of the ads its caller put in INVENTORY, at most the request's count, on the main looper.
package com.vivatb.sdk.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class TBVivaNative {

    public static final List<TBVivaNativeData> INVENTORY = new ArrayList<>();

    private final TBVivaNativeRequest request;
    private final List<TBVivaNativeData> loaded = new ArrayList<>();

    public TBVivaNative(Context context, TBVivaNativeRequest request) {
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        String placementId = request.placementId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(new TBVivaError(600100, "placement id is empty"), placementId);
                return;
            }
            if (INVENTORY.isEmpty()) {
                listener.onError(new TBVivaError(500422, "no ad to fill"), placementId);
                return;
            }
            loaded.clear();
            for (TBVivaNativeData ad : INVENTORY.subList(0, Math.min(request.adCount, INVENTORY.size()))) {
                loaded.add(ad.copyFor(placementId));
            }
            listener.onFeedAdLoad(placementId);
        });
    }

    public List<TBVivaNativeData> getNativeADDataList() {
        return loaded;
    }

    public List<AdInfo> checkValidAdCaches() {
        List<AdInfo> caches = new ArrayList<>();
        for (TBVivaNativeData ad : loaded) {
            caches.add(ad.adInfo);
        }
        return caches;
    }

    public interface NativeAdLoadListener {

        void onError(TBVivaError error, String placementId);

        void onFeedAdLoad(String placementId);
    }
}
