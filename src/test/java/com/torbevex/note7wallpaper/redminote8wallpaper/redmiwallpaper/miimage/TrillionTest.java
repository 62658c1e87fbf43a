package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class TrillionTest extends AppHarness {
    @Test
    public void profileWaitsThenAnswersEveryNthRequestUnderTheDailyCap() {
        soap activity = startSoap();
        boolean[] answers = new boolean[7];
        for (int i = 0; i < 7; i++) answers[i] = trillion.profile(activity, "tag", 2L, 3L, 1L);
        assertArrayEquals(new boolean[] {false, false, true, false, false, true, false}, answers);
        assertFalse(trillion.profile(activity, "capped", 0L, 1L, 0L));
    }

    @Test
    public void showingCountsTodayForThePlacementAndTheDailyTotal() {
        soap activity = startSoap();
        String divorce = setting("divorce");
        long total = trillion.pumped(activity, divorce);
        trillion.responses(setting("makeover"));
        trillion.bulbs("unit", activity, "shown");
        idle();
        trillion.turquoise(activity, 0, "shown");
        assertEquals(1, trillion.pumped(activity, "shown"));
        assertEquals(total + 1, trillion.pumped(activity, divorce));
        assertEquals(0, trillion.pumped(activity, "other"));
        assertEquals(0, trillion.scenes(activity, "shown"));
    }

    @Test
    public void thesesShowsAUnityPlacementThatIsAlreadyReady() {
        soap activity = startSoap();
        trillion.responses(setting("spoon"));
        for (int call = 1; call <= 2; call++) {
            trillion.theses("game#placement", activity, 2000L, "theses");
            idle();
            Intent countdown = shadowOf(activity).getNextStartedActivity();
            assertNotNull("call " + call, countdown);
            assertEquals(deemed.class.getName(), countdown.getComponent().getClassName());
        }
        assertEquals(2, trillion.pumped(activity, "theses"));
    }
}
