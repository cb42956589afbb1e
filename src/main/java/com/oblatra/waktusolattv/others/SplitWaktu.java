package com.oblatra.waktusolattv.others;

import android.content.Context;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits the stored prayer times ("HH:mm" or "HH:mm:ss") and formats them for the screen and the
 * alarms, and names the day of the week in the chosen language.
 */
public class SplitWaktu {

	private static final Pattern TIME = Pattern.compile("^\\s*(\\d{1,2}):(\\d{2})(?::\\d{2})?\\s*$");

	private static final String[] HARI_MALAY = {"Ahad", "Isnin", "Selasa", "Rabu", "Khamis", "Jumaat", "Sabtu"};
	private static final String[] HARI_INDO = {"Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};
	private static final String[] HARI_ENGLISH = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

	public SplitWaktu() {
	}

	public SplitWaktu(Context context) {
	}

	/** {hour, minute} of a time text, or null when the text is not a time ("--:--", a word). */
	private static int[] parse(String waktu) {
		Matcher m = TIME.matcher(waktu);
		if (!m.matches()) return null;
		int jam = Integer.parseInt(m.group(1));
		int minit = Integer.parseInt(m.group(2));
		if (jam > 23 || minit > 59) return null;
		return new int[]{jam, minit};
	}

	/**
	 * 24-hour "H:mm" for the alarms, always two numeric parts: a time without one (the "--:--"
	 * of a manual day) gives "0:00", as the empty "00:00" row does.
	 */
	public String waktuDekat(String waktu) {
		int[] t = parse(waktu);
		if (t == null) return "0:00";
		return t[0] + ":" + String.format("%02d", t[1]);
	}

	/** 12-hour "h:mm" (00:00 → 12:00, 13:05 → 1:05); other text comes back unchanged. */
	public String waktu(String waktu) {
		int[] t = parse(waktu);
		if (t == null) return waktu;
		int jam = t[0] % 12 == 0 ? 12 : t[0] % 12;
		return jam + ":" + String.format("%02d", t[1]);
	}

	/** 24-hour "HH:mm" (seconds dropped); other text comes back unchanged. */
	public String waktu24(String waktu) {
		int[] t = parse(waktu);
		if (t == null) return waktu;
		return String.format("%02d:%02d", t[0], t[1]);
	}

	/** "AM" before noon, "PM" from noon; "" for text that is not a time. */
	public String waktuAMPM(String waktu) {
		int[] t = parse(waktu);
		if (t == null) return "";
		return t[0] < 12 ? "AM" : "PM";
	}

	/**
	 * Name of the weekday {@code hari} days from today ("0" = today): bahasa "1" Malay, "3"
	 * Indonesian, anything else English.
	 */
	public String HariIniLama(String bahasa, String hari) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, Integer.parseInt(hari));
		int i = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		if ("1".equals(bahasa)) return HARI_MALAY[i];
		if ("3".equals(bahasa)) return HARI_INDO[i];
		return HARI_ENGLISH[i];
	}
}
