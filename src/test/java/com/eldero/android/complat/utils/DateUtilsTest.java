/*
 * Pins the default time zone to GMT+08:00 around the test, because the formatting and parsing
 * depend on it and the default is shared by the whole JVM. tearDown restores it.
 */
package com.eldero.android.complat.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateUtilsTest {

    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void numericServerTimeFormatsAndTodayParsesBack() throws Exception {
        long time = Long.parseLong("1700000000000");
        assertEquals("2023-11-15", DateUtils.formatDate(time));
        assertEquals("2023-11-15 06:13", DateUtils.formatTime(time));

        // The midnight value lies 22,400,000 ms (6 h 13 min 20 s) before time, matching the
        // formatted clock time. Parsing the full string with seconds gives back time exactly.
        long midnight = DateUtils.parse(DateUtils.formatDate(time) + " 00:00:00");
        assertEquals(1699977600000L, midnight);
        assertEquals(time, DateUtils.parse("2023-11-15 06:13:20"));
    }
}
