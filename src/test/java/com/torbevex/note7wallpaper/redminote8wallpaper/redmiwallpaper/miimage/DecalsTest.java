package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecalsTest {
    private static void assertLine(decals line, long countLimit, long pageId, long timeLimit, long identifier,
                                   long interval, long repeatCount, String action, String target) {
        assertEquals(countLimit, line.countLimit);
        assertEquals(pageId, line.pageId);
        assertEquals(timeLimit, line.timeLimit);
        assertEquals(identifier, line.identifier);
        assertEquals(interval, line.interval);
        assertEquals(repeatCount, line.repeatCount);
        assertEquals(action, line.action);
        assertEquals(target, line.target);
    }

    @Test
    public void fullLineDropsSpacesLowersTheNetworkAndRaisesIntervalZeroToOne() {
        assertLine(new decals("3, 10, 60, 7, 0, 2, Show Me, Main Unit, extra"), 3, 10, 60, 7, 1, 2, "showme", "MainUnit");
    }

    @Test
    public void shortLinesAndNonNumbersInTheFirstThreePartsGiveZeros() {
        assertLine(new decals("1,2,3,4,5,6,7,"), 0, 0, 0, 0, 0, 0, "", "");
        assertLine(new decals("1,x,3,4,5,6,admob,unit"), 0, 0, 0, 0, 0, 0, "", "");
        assertLine(new decals(""), 0, 0, 0, 0, 0, 0, "", "");
    }
}
