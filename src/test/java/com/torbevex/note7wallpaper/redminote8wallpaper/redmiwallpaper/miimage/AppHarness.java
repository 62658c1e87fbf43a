/*
 * Base for the screen tests: each test starts from an emptied database, launches soap through the
 * launcher intent with startSoap, and moves between screens with follow. follow asserts the class
 * of the intent the last screen started and builds that activity from it. Expected values come
 * from the preferences file the app writes, read through setting, so tests compare against what
 * the app itself stored. publish and storeAppHandles prepare the database and the package manager
 * before the next start.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does and follows the screens that it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyDatabase() {
        // Runs before each test so that settings published by an earlier test are not found by the
        // next start.
        FirebaseDatabase.getInstance().getReference("").setValue(null);
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("moses", 0);
    }

    protected String setting(String key) {
        return prefs().getString(key, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected soap startSoap() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        soap activity = Robolectric.buildActivity(soap.class, launch).setup().get();
        idle();
        return activity;
    }

    protected void installGooglePlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
    }

    /** Settings as the app last stored them. */
    protected fullerton stored() {
        // Gives null when nothing is stored under "grouped", as Gson returns null for a null
        // string.
        return new Gson().fromJson(setting("grouped"), fullerton.class);
    }

    /** Puts settings with this version in the remote database, where the next start finds them. */
    protected void publish(long swimming, fullerton projects) {
        // Needed because the GoogleApiAvailability stub reports Play services available only once
        // this package is installed.
        installGooglePlayServices();
        prajit settings = new prajit();
        settings.swimming = swimming;
        settings.projects = projects;
        FirebaseDatabase.getInstance().getReference(setting("mardi") + setting("vulnerable")).setValue(settings);
    }

    /** Makes the store app named by "collects" the handler of this link. */
    protected void storeAppHandles(String link) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.packageName = store.activityInfo.applicationInfo.packageName = setting("collects");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
    }

    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the intent off Robolectric's queue, so a second call sees the one started after
        // it; fails with a NullPointerException when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
