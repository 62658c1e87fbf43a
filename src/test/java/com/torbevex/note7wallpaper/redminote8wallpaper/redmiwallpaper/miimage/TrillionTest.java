/*
 * Calls trillion's static ad helpers directly, with a running soap as context. The tests cover
 * request gating, daily show and click counts per placement and in total, and loadAndShow on the
 * network named by "spoon".
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class TrillionTest extends AppHarness {
    @Test
    public void isRequestDueWaitsThenAnswersEveryNthRequestUnderTheDrawLimit() {
        soap activity = startSoap();
        boolean[] answers = new boolean[7];
        for (int i = 0; i < 7; i++) answers[i] = trillion.isRequestDue(activity, "tag", 2L, 3L, 1L);
        // With 2, 3 and 1, the first two calls answer false and then every third is true, here
        // calls 3 and 6.
        assertArrayEquals(new boolean[] {false, false, true, false, false, true, false}, answers);
        assertFalse(trillion.isRequestDue(activity, "capped", 0L, 1L, 0L));
    }

    @Test
    public void showingCountsTodayForThePlacementAndTheDailyTotal() {
        soap activity = startSoap();
        String divorce = setting("divorce");
        // The total is read first so that only the show made here is counted.
        long total = trillion.showsToday(activity, divorce);
        trillion.setNetwork(setting("makeover"));
        trillion.preload("unit", activity, "shown");
        // Idling lets a load posted to the main looper finish before showPreloaded.
        idle();
        trillion.showPreloaded(activity, 0, "shown");
        assertEquals(1, trillion.showsToday(activity, "shown"));
        assertEquals(total + 1, trillion.showsToday(activity, divorce));
        assertEquals(0, trillion.showsToday(activity, "other"));
        assertEquals(0, trillion.clicksToday(activity, "shown"));
    }

    @Test
    public void loadAndShowShowsAUnityPlacementThatIsAlreadyReady() {
        soap activity = startSoap();
        trillion.setNetwork(setting("spoon"));
        // Both calls must start the countdown, so the second, on an already loaded placement,
        // shows at once too.
        for (int call = 1; call <= 2; call++) {
            trillion.loadAndShow("game#placement", activity, 2000L, "direct");
            idle();
            Intent countdown = shadowOf(activity).getNextStartedActivity();
            assertNotNull("call " + call, countdown);
            assertEquals(deemed.class.getName(), countdown.getComponent().getClassName());
        }
        assertEquals(2, trillion.showsToday(activity, "direct"));
    }
}
