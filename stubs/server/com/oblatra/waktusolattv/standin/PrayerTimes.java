/*
 * Part of the stand-in for the remote prayer-time server (test side, not app code): computes a
 * day's prayer times from a place's coordinates with the usual astronomical formulas (sun
 * declination and equation of time). Fajr 20 degrees, Isha 18 degrees, Asr shadow factor 1,
 * Maghrib at sunset, Imsak = Subuh - 10 min.
 */
package com.oblatra.waktusolattv.standin;

import java.time.LocalDate;

final class PrayerTimes {

    /** The times of one day as "HH:mm", in the order Imsak, Subuh, Terbit, Zohor, Asar, Maghrib, Isyak. */
    static String[] of(LocalDate date, double lat, double lng, double utcOffset) {
        double jd = date.toEpochDay() + 2440587.5 - lng / 360.0;
        double dhuhr = midDay(jd + 0.5) + utcOffset - lng / 15.0;
        double fajr = dhuhr - hourAngle(jd + 5 / 24.0, 20, lat);
        double sunrise = dhuhr - hourAngle(jd + 6 / 24.0, 0.833, lat);
        double sunset = dhuhr + hourAngle(jd + 18 / 24.0, 0.833, lat);
        double isha = dhuhr + hourAngle(jd + 18 / 24.0, 18, lat);
        double decl = sun(jd + 13 / 24.0)[0];
        double asrAltitude = Math.toDegrees(Math.atan(1.0 / (1 + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        double asr = dhuhr + hourAngle(jd + 13 / 24.0, -asrAltitude, lat);
        double[] t = {fajr - 10 / 60.0, fajr, sunrise, dhuhr, asr, sunset, isha};
        String[] out = new String[t.length];
        for (int i = 0; i < t.length; i++) {
            int minutes = (int) Math.round(t[i] * 60);
            minutes = ((minutes % 1440) + 1440) % 1440;
            out[i] = String.format("%02d:%02d", minutes / 60, minutes % 60);
        }
        return out;
    }

    /** {declination in degrees, equation of time in hours} at Julian date jd. */
    private static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15.0;
        double eqt = q / 15.0 - ra;
        eqt = eqt - 24 * Math.round(eqt / 24);
        return new double[]{Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(l))), eqt};
    }

    /** Solar noon in UT hours. */
    private static double midDay(double jd) {
        return 12 - sun(jd)[1];
    }

    /** Hours between noon and the moment the sun is `depression` degrees below the horizon. */
    private static double hourAngle(double jd, double depression, double lat) {
        double decl = Math.toRadians(sun(jd)[0]);
        double phi = Math.toRadians(lat);
        double cos = (-Math.sin(Math.toRadians(depression)) - Math.sin(decl) * Math.sin(phi))
                / (Math.cos(decl) * Math.cos(phi));
        return Math.toDegrees(Math.acos(cos)) / 15.0;
    }

    private PrayerTimes() {
    }
}
