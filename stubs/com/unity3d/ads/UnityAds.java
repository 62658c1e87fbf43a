// Stand-in for Unity Ads (ad service, not rebuilt): nothing is fetched or drawn. After initialize
// every placement is ready, and the listener hears onUnityAdsReady, on the main thread, for each
// placement that isReady was asked about; show reports start and then a completed finish.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { INTERNAL_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return initialized;
    }

    /**
     * gameId and testMode are ignored, unlike Unity Ads.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityListener, boolean testMode) {
        listener = unityListener;
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String placementId : asked.toArray(new String[0])) {
                unityListener.onUnityAdsReady(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        if (!initialized || listener == null) return;
        // Both calls run before show returns; Unity Ads reports finish only after the ad closes.
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
