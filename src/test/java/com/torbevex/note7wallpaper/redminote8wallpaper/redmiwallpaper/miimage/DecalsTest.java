/*
 * Checks how decals splits a comma-separated ad line into eight fields; assertLine compares each
 * field in argument order.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecalsTest {
    private static void assertLine(decals line, long dailyShowLimit, long countdownMillis, long dailyClickLimit, long requestsBeforeFirstShow,
                                   long interval, long drawLimit, String network, String adUnit) {
        assertEquals(dailyShowLimit, line.dailyShowLimit);
        assertEquals(countdownMillis, line.countdownMillis);
        assertEquals(dailyClickLimit, line.dailyClickLimit);
        assertEquals(requestsBeforeFirstShow, line.requestsBeforeFirstShow);
        assertEquals(interval, line.interval);
        assertEquals(drawLimit, line.drawLimit);
        assertEquals(network, line.network);
        assertEquals(adUnit, line.adUnit);
    }

    @Test
    public void fullLineDropsSpacesLowersTheNetworkAndRaisesIntervalZeroToOne() {
        // Spaces are removed inside parts, so "Show Me" lowercases to "showme" while "Main Unit"
        // keeps its case; the ninth part is ignored and interval 0 becomes 1.
        assertLine(new decals("3, 10, 60, 7, 0, 2, Show Me, Main Unit, extra"), 3, 10, 60, 7, 1, 2, "showme", "MainUnit");
    }

    @Test
    public void shortLinesAndNonNumbersInTheFirstThreePartsGiveZeros() {
        // A missing ad unit, a non-number in the second part or an empty line leaves every field
        // zero or empty.
        assertLine(new decals("1,2,3,4,5,6,7,"), 0, 0, 0, 0, 0, 0, "", "");
        assertLine(new decals("1,x,3,4,5,6,admob,unit"), 0, 0, 0, 0, 0, 0, "", "");
        assertLine(new decals(""), 0, 0, 0, 0, 0, 0, "", "");
    }
}
