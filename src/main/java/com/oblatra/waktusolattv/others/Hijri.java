package com.oblatra.waktusolattv.others;

/**
 * Gregorian to Hijri date by the tabular (arithmetic) Islamic calendar: 30-year cycle with leap
 * years 2, 5, 7, 10, 13, 16, 18, 21, 24, 26 and 29, months of 30 and 29 days in turn, and a 30th
 * day of Zulhijjah in leap years.
 */
public class Hijri {

	/** Julian day number of 1 Muharram 1 AH (16 July 622, Julian calendar). */
	private static final long EPOCH = 1948440;

	private static final String[] BULAN_MALAY = {"Muharram", "Safar", "Rabiulawal", "Rabiulakhir",
			"Jamadilawal", "Jamadilakhir", "Rejab", "Syaaban", "Ramadan", "Syawal", "Zulkaedah", "Zulhijjah"};
	private static final String[] BULAN_INDO = {"Muharram", "Safar", "Rabiul Awal", "Rabiul Akhir",
			"Jumadil Awal", "Jumadil Akhir", "Rajab", "Syakban", "Ramadhan", "Syawal", "Zulkaidah", "Zulhijah"};
	private static final String[] BULAN_ENGLISH = {"Muharram", "Safar", "Rabi al-Awwal", "Rabi al-Thani",
			"Jumada al-Awwal", "Jumada al-Thani", "Rajab", "Shaban", "Ramadan", "Shawwal", "Dhu al-Qadah", "Dhu al-Hijjah"};

	/** Julian day number of a Gregorian date. */
	private static long gregorianToJdn(int y, int m, int d) {
		int a = (14 - m) / 12;
		long yy = y + 4800 - a;
		int mm = m + 12 * a - 3;
		return d + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045;
	}

	/** Julian day number of day d of month m (1-12) of Hijri year y. */
	private static long hijriToJdn(long y, int m, int d) {
		return d + (long) Math.ceil(29.5 * (m - 1)) + (y - 1) * 354 + (3 + 11 * y) / 30 + EPOCH - 1;
	}

	/**
	 * The Hijri date of Gregorian year/month/day shifted by {@code adjust} days (the hijriKey
	 * setting): {day, month name, month number, year}. bahasa "1" names the month in Malay, "3" in
	 * Indonesian, anything else in English.
	 */
	public String[] isToString(int year, int month, int day, int adjust, String bahasa) {
		long jdn = gregorianToJdn(year, month, day) + adjust;
		long y = (30 * (jdn - EPOCH) + 10646) / 10631;
		while (hijriToJdn(y + 1, 1, 1) <= jdn) y++;
		while (hijriToJdn(y, 1, 1) > jdn) y--;
		int m = 12;
		while (hijriToJdn(y, m, 1) > jdn) m--;
		long d = jdn - hijriToJdn(y, m, 1) + 1;
		String[] bulan = "1".equals(bahasa) ? BULAN_MALAY : "3".equals(bahasa) ? BULAN_INDO : BULAN_ENGLISH;
		return new String[]{Long.toString(d), bulan[m - 1], Integer.toString(m), Long.toString(y)};
	}
}
