package com.oblatra.waktusolattv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblatra.waktusolattv.others.Hijri;
import com.oblatra.waktusolattv.others.SplitWaktu;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SplitWaktuHijriTest {

    @Test
    public void timesFormatFor12And24HourAndPlaceholders() {
        SplitWaktu sw = new SplitWaktu();
        // 12-hour: midnight and noon are 12, afternoon drops 12; the suffix follows noon.
        assertEquals("12:05", sw.waktu("00:05"));
        assertEquals("AM", sw.waktuAMPM("00:05"));
        assertEquals("12:30", sw.waktu("12:30"));
        assertEquals("PM", sw.waktuAMPM("12:30"));
        assertEquals("1:09", sw.waktu("13:09"));
        assertEquals("05:47", sw.waktu24("5:47:00"));
        // The alarms split "H:mm" into two numbers: seconds dropped, placeholders still two parts.
        assertEquals("13:09", sw.waktuDekat("13:09:00"));
        assertEquals("5:07", sw.waktuDekat("05:07"));
        assertEquals("0:00", sw.waktuDekat("00:00"));
        assertEquals(2, sw.waktuDekat("--:--").split(":").length);
        Integer.parseInt(sw.waktuDekat("--:--").split(":")[1]);
        // The manual day's "--:--" shows as it is, without a suffix.
        assertEquals("--:--", sw.waktu("--:--"));
        assertEquals("--:--", sw.waktu24("--:--"));
        assertEquals("", sw.waktuAMPM("--:--"));
    }

    @Test
    public void hijriDatesAcrossMonthEndsAndWithTheOffset() {
        Hijri hijri = new Hijri();
        assertArrayEquals(new String[]{"1", "Ramadan", "9", "1445"}, hijri.isToString(2024, 3, 11, 0, "1"));
        // Gregorian month and year ends carry on to the next Hijri day; the offset moves whole days.
        assertArrayEquals(hijri.isToString(2024, 3, 11, 0, "1"), hijri.isToString(2024, 2, 29, 11, "1"));
        assertArrayEquals(hijri.isToString(2025, 1, 1, 0, "3"), hijri.isToString(2024, 12, 31, 1, "3"));
        assertArrayEquals(hijri.isToString(2024, 12, 30, 0, "2"), hijri.isToString(2025, 1, 1, -2, "2"));
        assertEquals("Rajab", hijri.isToString(2025, 1, 1, 0, "3")[1]);
        assertEquals("Rajab", hijri.isToString(2025, 1, 1, 0, "2")[1]);
        // Ten years day by day: each day is the next, months end after 29 or 30 days, the year after
        // Zulhijjah, and the date stays within two days of the Umm al-Qura calendar.
        String[] prev = hijri.isToString(2019, 12, 31, 0, "1");
        for (LocalDate d = LocalDate.of(2020, 1, 1); d.getYear() < 2030; d = d.plusDays(1)) {
            String[] h = hijri.isToString(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), 0, "1");
            int day = Integer.parseInt(h[0]), month = Integer.parseInt(h[2]), year = Integer.parseInt(h[3]);
            int prevDay = Integer.parseInt(prev[0]), prevMonth = Integer.parseInt(prev[2]);
            if (day > 1) {
                assertEquals(d.toString(), prevDay + 1, day);
            } else {
                assertTrue(d.toString(), prevDay == 29 || prevDay == 30);
                assertEquals(d.toString(), prevMonth % 12 + 1, month);
                assertEquals(d.toString(), Integer.parseInt(prev[3]) + (month == 1 ? 1 : 0), year);
            }
            LocalDate uq = LocalDate.from(HijrahDate.of(year, month, 1).plus(day - 1, ChronoUnit.DAYS));
            assertTrue(d + " " + String.join(" ", h), Math.abs(ChronoUnit.DAYS.between(d, uq)) <= 2);
            prev = h;
        }
    }
}
