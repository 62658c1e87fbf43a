/*
 * Shows full-screen ads from one of three networks (AdMob, Facebook Audience Network or Unity
 * Ads), picking the branch by comparing the lowercased value from setNetwork with three network
 * names read from the "moses" preferences. loadSettings has to run before anything else, because
 * it reads those names, the error suffix, the dash used in day stamps and the request code for
 * delayed shows. Each network has two ad slots: preload fills one and leaves it for isPreloaded
 * and showPreloaded, while loadAndShow fills the other and calls showLoaded from its ready
 * callback. Both show methods raise per-day "christi" counters and then call show at once or start
 * deemed and wait for onActivityResult. Click and finish callbacks raise per-day "milestone"
 * counters that clicksToday reads, and isRequestDue throttles requests with a counter that has no
 * date in its key.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Ad helper that keeps all of its state in static fields, so only one regular ad and one loadAndShow ad
 * can exist at a time, and prefs always points at whichever activity called last.
 */
public class trillion {
    /**
     * Set to 0 by the first loadSettings and raised by every preload and loadAndShow call, whether
     * or not the load succeeds.
     */
    private static int adRequestCount;
    /**
     * Activity of the latest preload or loadAndShow call. The ad callbacks, Unity initialize and
     * show, and the delayed launch in showLoaded all use it, not the activity that was passed when
     * the ad was requested.
     */
    private static Activity currentActivity;
    /**
     * facebookNetwork, adMobNetwork and unityNetwork are the values that network is compared
     * against with equals, so a stored name matches only if it is already lowercase.
     * facebookNetwork being null is the sign that loadSettings has not run yet.
     */
    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;
    /**
     * True after showLoaded and false after showPreloaded. show uses it to choose the loadAndShow ad or
     * the preload ad.
     */
    private static boolean rewardFlow;
    /**
     * Set by preload and loadAndShow to their activity. Toasts from their callbacks use it, and so
     * does the deemed intent in showLoaded.
     */
    private static Context toastContext;
    /**
     * Facebook ad of the preload slot. fbInterstitialAlt below is the loadAndShow slot.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    private static com.facebook.ads.InterstitialAd fbInterstitialAlt;
    /**
     * AdMob ad of the preload slot. adMobInterstitialAlt is the loadAndShow slot.
     */
    public static InterstitialAd cassettes;
    private static InterstitialAd adMobInterstitialAlt;
    /**
     * Request code that showPreloaded and showLoaded pass to startActivityForResult, and that
     * onActivityResult compares against.
     */
    private static int requestCode;
    /**
     * Holds the tag from whichever of preload or loadAndShow ran last.
     */
    static public String mayotte;
    /**
     * Set only through setNetwork. Every dispatch calls equals on it, so a call made before
     * setNetwork throws NullPointerException. The try blocks catch that and report it, and release
     * skips its work when network is null.
     */
    private static String network;
    /**
     * Tag of the latest showPreloaded or showLoaded call.
     */
    public static String shownTag;
    public static String loadAndShowTag;
    /**
     * commence and patrick hold the Unity game and placement ids from loadAndShow, while weeks and
     * abhijvala hold those from preload.
     */
    public static String commence="";
    public static String weeks="";
    public static String patrick="";
    public static String abhijvala="";
    /**
     * Shared by both AdMob paths and rebuilt on each call.
     */
    private static AdRequest adRequest;
    /**
     * Read from "ram" and appended to error codes and messages in logs and toasts.
     */
    private static String errorSuffix;
    public static String preloadTag;
    /**
     * Default for every preference read and the replacement for dash in day stamps. It stays null
     * until loadSettings runs.
     */
    private static String emptyString;
    private static String dash;
    /**
     * Only showPreloaded sets this, to the application context. The toasts in isPreloaded and show
     * use it.
     */
    private static Context appContext;
    private static String pearsonDefault;
    private static SharedPreferences prefs;
    /**
     * Activity of the latest showPreloaded call, used to launch deemed from that method.
     */
    private static Activity savedActivity;
    /**
     * Lowercases with the default locale. A null argument throws NullPointerException here, before
     * anything is stored.
     */
    public static void setNetwork(String network) { trillion.network = network.toLowerCase(); }
    /**
     * The body runs once per process. After getString with a non-null default, facebookNetwork is
     * no longer null, so later calls skip everything. If parseInt throws, facebookNetwork is
     * already set, so later calls also skip and dash stays null.
     */
    public static void loadSettings(Activity activity)
    { if(facebookNetwork==null){
        prefs = activity.getSharedPreferences("moses", 0);

    // Sets the request count to zero, so isPreloaded answers false until a preload or loadAndShow
    // call follows.
    adRequestCount=0;

    emptyString="";
    errorSuffix=prefs.getString("ram",emptyString);
    pearsonDefault=prefs.getString("alberto",emptyString);
    facebookNetwork=prefs.getString("maven",emptyString);
    adMobNetwork=prefs.getString("makeover",emptyString);
    unityNetwork=prefs.getString("spoon",emptyString);
    // Uses the "pearson" string, falling back to the "alberto" string. For example, if both are
    // absent, parseInt gets "" and throws NumberFormatException.
    requestCode=Integer.parseInt(prefs.getString("pearson",pearsonDefault));
    // dash is assigned last, so every day stamp built later depends on this whole block finishing.
    dash="-";}
    }

    /**
     * Today's "christi" count for the keyword, raised by showPreloaded and showLoaded each time they
     * try to show an ad.
     */
    public static long showsToday(Activity activity, String keyword){

        String tday;
        Date date;
        date = new Date(System.currentTimeMillis());
        // java.sql.Date prints as yyyy-mm-dd in the default time zone, so dropping the dashes
        // gives a yyyymmdd day stamp and the counters roll over at local midnight. The dash is
        // only set by loadSettings, so that must run first or replace throws on null.
        tday=date.toString().replace(dash,emptyString);
        tday="christi"+tday+keyword;
        // As a side effect, prefs now points at this activity's preferences, and callbacks that
        // fire later use them.
        prefs = activity.getSharedPreferences("moses", 0);
        return Long.valueOf(prefs.getLong(tday, 0));
    }

    /**
     * Reads the per-day "milestone" count for the keyword, with the same yyyymmdd stamp as
     * showsToday. It is 0 when nothing was counted that day. The click, leave-application and
     * Unity completed or error callbacks raise this count.
     */
    public static long clicksToday(Activity activity, String keyword){
        String tday;

        Date date;
        date = new Date(System.currentTimeMillis());
        tday=date.toString().replace(dash,emptyString);
        tday="milestone"+tday+keyword;
        prefs = activity.getSharedPreferences("moses", 0);
        return Long.valueOf(prefs.getLong(tday, 0));
    }

    /**
     * Counts one more request for this keyword on every call, even when it then answers false. The
     * "jeevan" key has no date in it, so this count keeps growing across days, while drawLimit is
     * checked against the "crab" number that soap draws for the same keyword at each start.
     */
    public static Boolean isRequestDue(Activity activity, String keyword, Long requestsBeforeFirstShow, Long showEveryNthRequest, Long drawLimit){

        prefs = activity.getSharedPreferences("moses", 0);
        SharedPreferences.Editor editor=prefs.edit();
        String key="jeevan"+keyword;
        // Read, increment, then write, so the first call for a keyword stores 1. apply updates the
        // in-memory map at once, so a call right after this one sees the new count.
        long requestCount = prefs.getLong(key, 0)+1;
        editor.putLong(key, requestCount) ;
        editor.apply();
        prefs = activity.getSharedPreferences("moses", 0);
        // Defaults to 0, so when nothing is stored any positive drawLimit passes the last test.
        long startDraw = prefs.getLong("crab"+keyword, 0);
        // Example: with requestsBeforeFirstShow 2 and showEveryNthRequest 3, requests 3, 6, 9 and
        // so on give an interval of 0, 3, 6 and return true, while requests 1, 2, 4, 5 return
        // false. A showEveryNthRequest of 0 makes the remainder throw ArithmeticException, and a
        // null argument throws on unboxing.
        long requestInterval= requestCount -requestsBeforeFirstShow-1;
        // The primitive result is boxed into a Boolean. All three conditions must hold for a true
        // answer.
        if(requestCount >requestsBeforeFirstShow && requestInterval %showEveryNthRequest ==0 && startDraw <drawLimit)
            return true;
        else return false;
    }

    /**
     * Loads an ad and shows it through showLoaded as soon as it is ready: AdMob and Facebook when
     * the ad loads, Unity when the placement is ready. The placementTag is kept in loadAndShowTag so
     * that later clicks are counted under it.
     */
    public static void loadAndShow(String adUnit, final Activity activity, final Long timeoutMs, final String placementTag){
        // prefs is set before the try so that the catch block can still read "pizza" when the try
        // fails.
        prefs = activity.getSharedPreferences("moses", 0);
        try {

            // These are set before the network check, so callbacks still pending from earlier ads
            // now report and open on this activity as well.
            currentActivity =activity;
            toastContext =activity;
            // Static, so a later loadAndShow call changes the tag that an earlier ad's click
            // callbacks count under.
            loadAndShowTag=placementTag;
            mayotte=placementTag;
            // Only checked against 0 in isPreloaded.
            adRequestCount+=1;
            if (network.equals(adMobNetwork)) {

                // Each call replaces this slot with a new ad, and the onAdLoaded check below reads
                // the static field, not the local ad.
                adMobInterstitialAlt = new InterstitialAd(activity);
                adMobInterstitialAlt.setAdUnitId(adUnit);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitialAlt.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                       // Passes currentActivity, not the activity given to loadAndShow, so a later
                       // loadAndShow or preload call changes which screen the ad opens on.
                       if(adMobInterstitialAlt!=null ) showLoaded(currentActivity,timeoutMs,placementTag);
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failures go to stdout. A toast is shown only while "pizza" is true.
                        System.out.println(errorCode+errorSuffix);
                        if(prefs.getBoolean("pizza",false))
                        Toast.makeText(toastContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdClosed() {
                    }
                    @Override
                    public void onAdLeftApplication() {
                        // Raises two day counters, one under loadAndShowTag and one under the
                        // "divorce" tag, so a per-tag total and a shared total grow together.
                        SharedPreferences.Editor editor = prefs.edit();
                        String tday;
                        Date date;
                        date=new Date(System.currentTimeMillis());
                        tday=date.toString();
                        tday=tday.replace(dash,emptyString);
                        String key="milestone"+tday+loadAndShowTag;
                        editor.putLong(key, prefs.getLong(key, 0)+1);

                        // If "divorce" holds the same tag, both keys are equal. Both reads then
                        // see the stored value, because the editor has not been applied yet, so a
                        // stored 4 becomes 5, not 6.
                        key="milestone"+tday+prefs.getString("divorce",emptyString);
                        editor.putLong(key, prefs.getLong(key, 0)+1);

                        editor.apply();
                        // Points prefs back at the latest activity once the counts are applied.
                        prefs = currentActivity.getSharedPreferences("moses", 0);
                    }
                    @Override
                    public void onAdOpened() {

                    }
                });
                adMobInterstitialAlt.loadAd(adRequest);
            }
            else if (network.equals(facebookNetwork)) {
                // Facebook ads take the activity and ad unit in the constructor, and loadAd below
                // starts the load.
                fbInterstitialAlt = new com.facebook.ads.InterstitialAd(activity, adUnit);

                fbInterstitialAlt.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("pizza",false))
                        Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if(fbInterstitialAlt!=null) showLoaded(currentActivity,timeoutMs,placementTag);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Facebook counts on click, while the AdMob listener counts when the user
                        // leaves the application.
                        SharedPreferences.Editor editor = prefs.edit();
                        String tday;
                        Date date;
                        date=new Date(System.currentTimeMillis());
                        tday=date.toString();
                        tday=tday.replace(dash,emptyString);
                        String key="milestone"+tday+loadAndShowTag;
                        editor.putLong(key, prefs.getLong(key, 0)+1);
                        key="milestone"+tday+prefs.getString("divorce",emptyString);
                        editor.putLong(key, prefs.getLong(key, 0)+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("moses", 0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                fbInterstitialAlt.loadAd();
            }
           else if(network.equals(unityNetwork))
            {
                // ad unit is given as "gameId#placementId"
                String[] identity = adUnit.split("#");
                // Both ids are cleared first, so a badly formed unit leaves them empty instead of
                // holding the previous call's ids.
                commence="";
                patrick="";
                // For example, "123#video" gives two parts and proceeds. "123" or "a#b#c" do not,
                // and only the optional "specifics" toast follows.
                if(identity.length==2){
                    commence = identity[0];
                    patrick = identity[1];
                    // When the placement is already ready, initialize is skipped and showLoaded is
                    // called straight away.
                    if(!UnityAds.isReady(patrick)){
                        // The last argument is Unity's test-mode flag, taken from the same "pizza"
                        // preference that turns the toasts on.
                        UnityAds.initialize(currentActivity, commence, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Ready events for other placements are ignored, so only patrick
                                // triggers the show.
                                if(s.equals(patrick))
                                    showLoaded(currentActivity,timeoutMs,placementTag);
                            }
                            @Override
                            public void onUnityAdsStart(String s) { }
                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Completed and errored finishes both raise the day's milestone
                                // counters, and a skipped finish counts nothing.
                                if(finishState==UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String tday;
                                    Date date;
                                    date=new Date(System.currentTimeMillis());
                                    tday=date.toString();
                                    tday=tday.replace(dash,emptyString);
                                    String key="milestone"+tday+loadAndShowTag;
                                    editor.putLong(key, prefs.getLong(key, 0)+1);
                                    key="milestone"+tday+prefs.getString("divorce",emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0)+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("moses", 0);
                                }
                                else if(finishState==UnityAds.FinishState.SKIPPED) {}
                                else if(finishState==UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String tday;
                                    Date date;
                                    date=new Date(System.currentTimeMillis());
                                    tday=date.toString();
                                    tday=tday.replace(dash,emptyString);
                                    String key="milestone"+tday+loadAndShowTag;
                                    editor.putLong(key, prefs.getLong(key, 0)+1);
                                    key="milestone"+tday+prefs.getString("divorce",emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0)+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("moses", 0);
                                }
                            }
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s){
                                // Unity errors are printed and, when "pizza" is true, also shown
                                // as a toast. They do not stop later ready events.
                                System.out.println(s);
                                if(prefs.getBoolean("pizza",false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                        },prefs.getBoolean("pizza",false));
                    } else showLoaded(currentActivity,timeoutMs,placementTag); }  else {  if(prefs.getBoolean("pizza",false)) Toast.makeText(toastContext, prefs.getString("specifics",emptyString), Toast.LENGTH_LONG).show();  }
            }
        } catch (Exception e) {
            // Any exception, such as network being null before setNetwork, is printed and
            // optionally shown as a toast, and it is not rethrown.
            System.out.println(e.getMessage());
            if(prefs.getBoolean("pizza",false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only preloads the regular ad and never shows it. Showing happens later through showPreloaded and
     * show, and clicks are counted under the tag kept in preloadTag.
     */
    public static void preload(String adUnit, final Activity activity, final String placementTag){
        // Set before the try for the same reason as in loadAndShow, so the catch can read "pizza".
        prefs = activity.getSharedPreferences("moses", 0);
        try {

        currentActivity =activity;
        toastContext =activity;
         // Clicks on this slot count under this tag until the next preload call replaces it.
         preloadTag=placementTag;
        mayotte=placementTag;
        adRequestCount+=1;
        if (network.equals(adMobNetwork)) {

            // Replaces the preload slot. Until this new ad loads, isPreloaded reports false for
            // AdMob.
            cassettes = new InterstitialAd(activity);
            cassettes.setAdUnitId(adUnit);
            adRequest = new AdRequest.Builder().build();
            // onAdLoaded does nothing here, because readiness is read later through isLoaded.
            cassettes.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Preload errors go to the log under the "tunisia" tag, while loadAndShow
                    // errors go to stdout.
                    Log.e("tunisia",errorCode+errorSuffix);
                    if(prefs.getBoolean("pizza",false))
                        Toast.makeText(toastContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                }
                @Override
                public void onAdClosed() {
                }
                @Override
                public void onAdLeftApplication() {
                    // Same two-counter update as in loadAndShow, but under preloadTag.
                    SharedPreferences.Editor editor = prefs.edit();
                    String tday;
                    Date date;
                    date=new Date(System.currentTimeMillis());
                    tday=date.toString();
                    tday=tday.replace(dash,emptyString);
                    String key="milestone"+tday+preloadTag;
                    editor.putLong(key, prefs.getLong(key, 0)+1);
                    key="milestone"+tday+prefs.getString("divorce",emptyString);
                    editor.putLong(key, prefs.getLong(key, 0)+1);
                    editor.apply();
                    prefs = currentActivity.getSharedPreferences("moses", 0);
                }
                @Override
                public void onAdOpened() {

                }
            });
                cassettes.loadAd(adRequest);
        } else if (network.equals(facebookNetwork)) {
            // The Facebook preload ad is only loaded here. isPreloaded reads isAdLoaded later.
            fbInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnit);

            fbInterstitial.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("tunisia",adError.getErrorMessage()+errorSuffix);
                    if(prefs.getBoolean("pizza",false))
                        Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Counts on click, like the loadAndShow Facebook listener does.
                    SharedPreferences.Editor editor = prefs.edit();
                    String tday;
                    Date date;
                    date=new Date(System.currentTimeMillis());
                    tday=date.toString();
                    tday=tday.replace(dash,emptyString);
                    String key="milestone"+tday+preloadTag;
                    editor.putLong(key, prefs.getLong(key, 0)+1);
                    key="milestone"+tday+prefs.getString("divorce",emptyString);
                    editor.putLong(key, prefs.getLong(key, 0)+1);
                    editor.apply();
                    prefs = currentActivity.getSharedPreferences("moses", 0);
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            fbInterstitial.loadAd();
        }

        else if(network.equals(unityNetwork)) {

            // ad unit is given as "gameId#placementId"
            String[] identity = adUnit.split("#");
            // Cleared first, so a badly formed unit leaves isPreloaded checking an empty
            // placement.
            weeks="";
            abhijvala="";
            if(identity.length==2){
                 weeks = identity[0];
                 abhijvala = identity[1];
                // If the placement is already ready, initialize is skipped and no listener is
                // attached on this call.
                if (!UnityAds.isReady(abhijvala)) {
                        // Readiness is not acted on here. isPreloaded checks it later through
                        // UnityAds.isReady.
                        UnityAds.initialize(currentActivity, weeks, new IUnityAdsListener() { @Override public void onUnityAdsReady(String s) { }

                            @Override
                            public void onUnityAdsStart(String s) { }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState){
                                // Counts completed and errored finishes under preloadTag, and
                                // skipped ones not at all.
                                if(finishState==UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String tday;
                                    Date date;
                                    date=new Date(System.currentTimeMillis());
                                    tday=date.toString();
                                    tday=tday.replace(dash,emptyString);
                                    String key="milestone"+tday+preloadTag;
                                    editor.putLong(key, prefs.getLong(key, 0)+1);
                                    key="milestone"+tday+prefs.getString("divorce",emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0)+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("moses", 0);
                                }
                                else if(finishState==UnityAds.FinishState.SKIPPED) {}
                                else if(finishState==UnityAds.FinishState.ERROR) {SharedPreferences.Editor editor = prefs.edit();
                                    String tday;
                                    Date date;
                                    date=new Date(System.currentTimeMillis());
                                    tday=date.toString();
                                    tday=tday.replace(dash,emptyString);
                                    String key="milestone"+tday+preloadTag;
                                    editor.putLong(key, prefs.getLong(key, 0)+1);
                                    key="milestone"+tday+prefs.getString("divorce",emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0)+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("moses", 0);}
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s){ System.out.println(s);  if(prefs.getBoolean("pizza",false)) Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();}
                        },prefs.getBoolean("pizza",false));

                }   } }         else  {   if(prefs.getBoolean("pizza",false))      Toast.makeText(toastContext, toastContext.getSharedPreferences("moses", 0).getString("specifics",emptyString), Toast.LENGTH_LONG).show();  }
        } catch (Exception e) {
            // Exceptions are both printed and logged with the error suffix, then optionally shown
            // as a toast.
            System.out.println(e.getMessage());
            Log.e("tunisia",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("pizza",false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when a request has been made, the caller has the same local class name as
     * the latest requester, and the current network's preload slot reports a loaded ad.
     */
    public static boolean isPreloaded(Activity activity){
        if(currentActivity==null) return false;
        if(activity==null) return false;
        prefs = activity.getSharedPreferences("moses", 0);
        // Compares class names, not instances, so a recreated activity of the same class still
        // matches. A loadAndShow call from another screen also makes this false.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) { return false;}
        try {
           // Stays 0 until the first preload or loadAndShow after loadSettings.
           if(adRequestCount==0) return false;
            if (network.equals(adMobNetwork)) {
                // A null slot means preload never ran for AdMob.
                if(cassettes==null) return false;
                else return cassettes.isLoaded();
            } else if (network.equals(facebookNetwork)) {
                if(fbInterstitial==null) return false;
               else return fbInterstitial.isAdLoaded();
            }
            else if (network.equals(unityNetwork)) {
                // Clears the ids that loadAndShow stored, then checks only the placement that preload
                // stored.
                commence="";
                patrick="";
                return UnityAds.isReady(abhijvala);
            }
            else  {
                // An unknown network gets the optional "specifics" toast and a false answer.
                if(prefs.getBoolean("pizza",false))
                    Toast.makeText(appContext, prefs.getString("specifics",emptyString), Toast.LENGTH_LONG).show();
                return false;
            }

        } catch (Exception e) {
            // Any exception, such as network being null, ends in false through the final return.
            Log.e("tunisia",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("pizza",false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        } return false; }

    /**
     * Returns early with the optional "dryers" toast when the caller's class differs from
     * currentActivity's. In that case no counter is raised and nothing is shown.
     */
    public static void showPreloaded(Activity activity, final long timeoutMs, final String placementTag){
        prefs = activity.getSharedPreferences("moses", 0);
        // Set before the try, so even after an early return a later show still uses the preload
        // slot.
        rewardFlow=false;
        try {

        savedActivity =activity;
        appContext =activity.getApplicationContext();

        // A null currentActivity throws here, and the catch only reports it.
        if (!currentActivity.getLocalClassName().equals(savedActivity.getLocalClassName())) {
            if(prefs.getBoolean("pizza",false))
                Toast.makeText(appContext, prefs.getString("dryers",emptyString), Toast.LENGTH_LONG).show();
            return;
        }

        shownTag=placementTag;

        SharedPreferences.Editor editor = prefs.edit();
        String tday;
        Date date;
        date=new Date(System.currentTimeMillis());
        tday=date.toString();
        tday=tday.replace(dash,emptyString);
        // The "christi" count is raised before the show is attempted, so it counts attempts and
        // not displays. showsToday reads it back.
        String key="christi"+tday+placementTag;
        editor.putLong(key, prefs.getLong(key, 0)+1);

        // Also counts the attempt under the shared "divorce" tag.
        key="christi"+tday+prefs.getString("divorce",emptyString);
        editor.putLong(key, prefs.getLong(key, 0)+1);
        editor.apply();
        prefs = activity.getSharedPreferences("moses", 0);

            // A timeoutMs of 0 shows the ad now. Any other value starts deemed with "irish" set to
            // the timeout, and the ad is only shown if onActivityResult later gets RESULT_OK for
            // requestCode.
            if(timeoutMs==0) show();
            else
            {
                // The intent is built from the application context but started from savedActivity,
                // so the result comes back to that activity with requestCode.
                Intent intent = new Intent(appContext, deemed.class);
                intent.putExtra("irish", timeoutMs);
                intent.putExtra("bansilal", prefs.getString("bansilal",emptyString));
                savedActivity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            Log.e("tunisia",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("pizza",false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same counting and show path as showPreloaded but for the loadAndShow ad. It has no class check and
     * launches from currentActivity.
     */
    public static void showLoaded(Activity activity,final long timeoutMs,final String placementTag){
        // Reached from the load callbacks, which pass currentActivity.
        prefs = activity.getSharedPreferences("moses", 0);
        // Makes show use the loadAndShow slot and patrick.
        rewardFlow=true;
        try {
        // Unlike showPreloaded, there is no class check, so the counters below always rise once
        // this point is reached.
        shownTag=placementTag;

        SharedPreferences.Editor editor = prefs.edit();
        String tday;
        Date date;
        date=new Date(System.currentTimeMillis());
        tday=date.toString();
        tday=tday.replace(dash,emptyString);
        String key="christi"+tday+placementTag;
        editor.putLong(key, prefs.getLong(key, 0)+1);

        key="christi"+tday+prefs.getString("divorce",emptyString);
        editor.putLong(key, prefs.getLong(key, 0)+1);
        editor.apply();
        prefs = activity.getSharedPreferences("moses", 0);

            // A timeoutMs of 0 shows the ad straight away. Otherwise deemed runs first.
            if(timeoutMs==0) show();
            else
            {
                // Copies "nauka" into "ekavir" only on the delayed path. show writes "blacks"
                // there before it shows.
                prefs.edit().putString("ekavir",prefs.getString("nauka",emptyString)).apply();
                // Uses toastContext as the intent context and currentActivity as the launcher,
                // both from the latest request.
                Intent intent = new Intent(toastContext, deemed.class);
                intent.putExtra("irish", timeoutMs);
                intent.putExtra("bansilal", prefs.getString("bansilal",emptyString));
                currentActivity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            // Failures here are only shown as a toast and are neither logged nor printed.
            if(prefs.getBoolean("pizza",false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Touches only the current network's slots. AdMob references are dropped, Facebook ads are
     * destroyed, and Unity has nothing to release.
     */
    public static void release(Activity activity){
        try {
            // Before setNetwork the whole method does nothing.
            if(network!=null){
            if (network.equals(adMobNetwork)) {
                if(cassettes!=null) cassettes=null;
                if(adMobInterstitialAlt!=null) adMobInterstitialAlt=null;
            } else if (network.equals(facebookNetwork)) {
              // The destroyed ads stay in their fields, so nothing here resets what isPreloaded or
              // show will find.
              if(fbInterstitial!=null) fbInterstitial.destroy();
              if(fbInterstitialAlt!=null) fbInterstitialAlt.destroy();
            }
            else if (network.equals(unityNetwork)) {
              }else {
                // An unknown network gets the optional "specifics" toast, shown with the given
                // activity.
                if(prefs.getBoolean("pizza",false))
                    Toast.makeText(activity, prefs.getString("specifics",emptyString), Toast.LENGTH_LONG).show(); }
            }
       } catch (Exception e) {
            Log.e("tunisia",e.getMessage());
            if(prefs.getBoolean("pizza",false))
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only results that carry the requestCode read in loadSettings, together with RESULT_OK, lead to
     * a show.
     */
    static void onActivityResult(int rqcode, int resultCode, Intent data) {
        if (rqcode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Uses the rewardFlow value from whichever show method ran last to pick the slot.
                show();
            }}}

    /**
     * Picks the slot from network and rewardFlow, copies the "blacks" value into "ekavir", then
     * shows the ad. For AdMob and Facebook a null slot means nothing happens, and Unity calls show
     * without checking readiness.
     */
    static void show(){
        try {
            // Read once, so every branch writes the same value.
            String nauka = prefs.getString("blacks", emptyString);
            if (network.equals(adMobNetwork)) {
                    if (rewardFlow) {
                        if (adMobInterstitialAlt != null) {
                            // "ekavir" is written only when the ad exists, just before show is
                            // called.
                            prefs.edit().putString("ekavir",nauka).apply();
                            adMobInterstitialAlt.show();
                        }
                    } else {
                        if (cassettes != null) {
                            prefs.edit().putString("ekavir",nauka).apply();
                            cassettes.show();
                        }
                    }
            }
            else if (network.equals(facebookNetwork)) {
                    if (rewardFlow) {
                        if (fbInterstitialAlt != null) {
                            prefs.edit().putString("ekavir",nauka).apply();
                            fbInterstitialAlt.show();
                        }
                    } else {
                        if (fbInterstitial != null) {
                            prefs.edit().putString("ekavir",nauka).apply();
                            fbInterstitial.show();
                        }
                    }
            }
            else if (network.equals(unityNetwork)) {
                    if (rewardFlow) {
                        prefs.edit().putString("ekavir",nauka).apply();
                        // patrick comes from loadAndShow. isPreloaded clears it, so this depends
                        // on no isPreloaded call happening between loadAndShow and this show.
                        UnityAds.show(currentActivity, patrick);
                    } else {
                        prefs.edit().putString("ekavir",nauka).apply();
                        // abhijvala comes from preload and is used for the preload path.
                        UnityAds.show(currentActivity, abhijvala);}

            } else  {
                // An unknown network gets the optional "specifics" toast through appContext.
                if(prefs.getBoolean("pizza",false))
                    Toast.makeText(appContext, prefs.getString("specifics",emptyString), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            // Show failures are logged without the error suffix and then optionally shown as a
            // toast.
            Log.e("tunisia",e.getMessage());
            if(prefs.getBoolean("pizza",false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
