/*
 * Part of the stand-in for the remote prayer-time server (test side, not app code): the tabular
 * (arithmetic) Islamic calendar, 30-year cycle with leap years 2, 5, 7, 10, 13, 16, 18, 21, 24,
 * 26 and 29, converting to and from Gregorian dates through the Julian day number.
 */
package com.oblatra.waktusolattv.standin;

import java.time.LocalDate;

final class HijriDate {

    static final String[] MONTHS = {"Muharram", "Safar", "Rabiulawal", "Rabiulakhir", "Jamadilawal",
            "Jamadilakhir", "Rejab", "Syaaban", "Ramadan", "Syawal", "Zulkaedah", "Zulhijjah"};

    private static final long EPOCH = 1948440; // Julian day number of 1 Muharram 1
    private static final long UNIX_EPOCH_JDN = 2440588; // Julian day number of 1970-01-01

    final int year, month, day; // month 1..12

    HijriDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    static HijriDate of(LocalDate date) {
        long jdn = date.toEpochDay() + UNIX_EPOCH_JDN;
        int year = (int) Math.floorDiv(30 * (jdn - EPOCH) + 10646, 10631);
        int month = (int) Math.min(12, Math.ceil((jdn - 29 - jdn(year, 1, 1)) / 29.5) + 1);
        int day = (int) (jdn - jdn(year, month, 1) + 1);
        return new HijriDate(year, month, day);
    }

    LocalDate toGregorian() {
        return LocalDate.ofEpochDay(jdn(year, month, day) - UNIX_EPOCH_JDN);
    }

    private static long jdn(int year, int month, int day) {
        return day + (long) Math.ceil(29.5 * (month - 1)) + (year - 1) * 354L
                + Math.floorDiv(3 + 11L * year, 30) + EPOCH - 1;
    }

    /** e.g. "12 Rejab 1448" */
    @Override
    public String toString() {
        return day + " " + MONTHS[month - 1] + " " + year;
    }
}
