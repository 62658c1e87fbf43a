/*
 * Checks that deemed waits out the time in its "irish" extra, here 3000 ms, and then finishes with
 * RESULT_OK and a result extra named by the "pathfinder" setting.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class DeemedTest extends AppHarness {
    @Test
    public void countdownFinishesWithTheResultAfterItsTime() {
        startSoap();
        Intent intent = new Intent(app, deemed.class).putExtra("irish", 3000L).putExtra("bansilal", "Wait");
        deemed screen = Robolectric.buildActivity(deemed.class, intent).setup().get();
        // Idling 2900 ms and then 100 more puts the clock just before the deadline and then
        // exactly at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(setting("pathfinder")));
    }
}
