// Stand-in for the AdMob SDK's AdListener (ad service, not rebuilt): callbacks that do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdClosed() {}
    public void onAdLeftApplication() {}
    public void onAdOpened() {}
}
