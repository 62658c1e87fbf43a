// Stand-in for the AdMob SDK's InterstitialAd (ad service, not rebuilt): nothing is fetched or
// drawn. A load reports success on the main thread after the call returns; show reports that the
// ad opened and then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    /**
     * The ID is dropped; the real SDK throws on loadAd when none was set.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || listener == null) return;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
