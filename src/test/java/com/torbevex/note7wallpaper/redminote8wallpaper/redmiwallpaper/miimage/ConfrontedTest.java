/*
 * Tests confronted, the screen soap opens after a set or a save: afterSet clicks soap's accent
 * button and follows the started intent there. Each test clicks a button and checks the intent
 * started, whether the screen finishes, or the "ekavir" setting, against links, labels and flags
 * taken from the app's own preferences.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

public class ConfrontedTest extends AppHarness {
    private confronted afterSet(soap activity) {
        activity.findViewById(R.id.accent).performClick();
        return follow(activity, confronted.class);
    }

    @Test
    public void rateOpensTheStorePageThroughTheStoreAppOnceThenMoreApps() {
        confronted screen = afterSet(startSoap());
        // Registered before the click so the market link has a handler, and the intent is then
        // sent to the store app's package directly.
        storeAppHandles(setting("declared") + app.getPackageName());
        screen.findViewById(R.id.cayman).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("declared") + app.getPackageName(), store.getDataString());
        assertEquals(setting("collects"), store.getComponent().getPackageName());
        screen.findViewById(R.id.cayman).performClick();
        // The second rate click opens escapes instead of the store.
        assertEquals(escapes.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateFallsBackToTheWebLinkAndAfterASetAndASaveOpensTheDeveloperPage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        soap activity = startSoap();
        confronted screen = afterSet(activity);
        screen.findViewById(R.id.cayman).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("threesomes") + app.getPackageName(), web.getDataString());
        // A null component leaves the web link for the system to resolve, as no store app handles
        // the market link in this test.
        assertNull(web.getComponent());

        // The save, allowed by the permission granted at the top, opens confronted again, and rate
        // then opens the developer page.
        activity.findViewById(R.id.meds).performClick();
        screen = follow(activity, confronted.class);
        screen.findViewById(R.id.cayman).performClick();
        Intent developer = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("textured") + setting("vyom"), developer.getDataString());
        assertEquals(Integer.parseInt(setting("switchfoot")), developer.getFlags());
        assertEquals(setting("first"), setting("ekavir"));
    }

    @Test
    public void opensAfterASetWhenNoAdSettingsAreStored() {
        soap activity = startSoap();
        prefs().edit().remove("grouped").commit();
        confronted screen = afterSet(activity);
        assertEquals(setting("obey"), ((TextView) screen.findViewById(R.id.facsimile)).getText().toString());
    }

    @Test
    public void continueAndCloseCloseTheScreenWithoutAnAdLine() {
        soap activity = startSoap();
        confronted screen = afterSet(activity);
        screen.findViewById(R.id.gambling).performClick();
        assertTrue(screen.isFinishing());
        screen = afterSet(activity);
        screen.findViewById(R.id.assessed).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void continueShowsThePreloadedAdThroughTheCountdown() {
        startSoap();
        fullerton settings = stored();
        // Fields in decals order: 5 shows a day, a 1500 ms countdown, 5 clicks a day, no requests
        // before the first show, interval 1, draw limit 100, then network and ad unit.
        settings.documents32 = "5, 1500, 5, 0, 1, 100, " + setting("makeover") + ", next-unit";
        publish(120, settings);
        confronted screen = afterSet(startSoap());
        screen.findViewById(R.id.gambling).performClick();
        assertFalse(screen.isFinishing());
        Intent countdown = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(deemed.class.getName(), countdown.getComponent().getClassName());
        assertEquals(1500, countdown.getLongExtra("irish", 0));
        shadowOf(screen).receiveResult(countdown, Activity.RESULT_OK, new Intent());
        assertEquals(setting("blacks"), setting("ekavir"));
    }
}
