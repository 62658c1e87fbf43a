/*
 * Tests escapes, built without an intent after startSoap has stored the app's settings. Its eight
 * app names and lines, its store links and its share menu item are each checked against stored
 * settings.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EscapesTest extends AppHarness {
    private escapes open() {
        startSoap();
        return Robolectric.buildActivity(escapes.class).setup().get();
    }

    @Test
    public void showsTheEightAppsFromTheSettings() {
        escapes screen = open();
        // Parallel arrays: entry i pairs a name view, the setting it shows, and a line view that
        // always shows "textbooks".
        int[] names = {R.id.phillies, R.id.christie, R.id.hear, R.id.bethany, R.id.fidelity, R.id.minerals, R.id.consulate, R.id.inbound};
        String[] keys = {"engraving", "eddy", "nearest", "thayanban", "jury", "anangaanang", "elderly", "submitting"};
        int[] lines = {R.id.massage, R.id.savitendra, R.id.raymond, R.id.pine, R.id.nikhilesh, R.id.mapped, R.id.hostage, R.id.frost};
        for (int i = 0; i < 8; i++) {
            assertEquals(setting(keys[i]), ((TextView) screen.findViewById(names[i])).getText().toString());
            assertEquals(setting("textbooks"), ((TextView) screen.findViewById(lines[i])).getText().toString());
        }
    }

    @Test
    public void opensWhenNoAdSettingsAreStored() {
        startSoap();
        prefs().edit().remove("grouped").commit();
        escapes screen = Robolectric.buildActivity(escapes.class).setup().get();
        assertEquals(setting("engraving"), ((TextView) screen.findViewById(R.id.phillies)).getText().toString());
        // Null means no activity was started for a result, so without ad settings the screen opens
        // with no countdown.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void iconOpensTheAppsStorePageThroughTheStoreAppOrTheWebLink() {
        escapes screen = open();
        screen.findViewById(R.id.railroad).performClick();
        // With no store app registered yet, the railroad icon falls back to the web link built
        // from "threesomes".
        assertEquals(setting("threesomes") + setting("dumped"), shadowOf(screen).getNextStartedActivity().getDataString());

        String link = setting("declared") + setting("balls");
        storeAppHandles(link);
        // After registration the gprs icon's market link is handled by the store app, so the
        // intent names that package.
        screen.findViewById(R.id.gprs).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(link, opened.getDataString());
        assertEquals(setting("collects"), opened.getComponent().getPackageName());
    }

    @Test
    public void shareItemSendsThisAppsLink() {
        escapes screen = open();
        assertNotNull(screen.getActionBar());
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(setting("races"), send.getType());
        // The shared text is this app's own web link.
        assertEquals(setting("threesomes") + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
