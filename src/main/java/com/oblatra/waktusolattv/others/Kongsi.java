package com.oblatra.waktusolattv.others;

/**
 * Holds the day's prayer times, the Gregorian / Hijri date text and the location text that the
 * main screen publishes after it draws them.
 */
public class Kongsi {

	private static String waktuSubuh, waktuZohor, waktuAsar, waktuMaghrib, waktuIsyak;
	private static String masehiHijrah, methodLokasi;

	public void setWaktuSubuh(String waktu) {
		waktuSubuh = waktu;
	}

	public static void setWaktuZohor(String waktu) {
		waktuZohor = waktu;
	}

	public static void setWaktuAsar(String waktu) {
		waktuAsar = waktu;
	}

	public static void setWaktuMaghrib(String waktu) {
		waktuMaghrib = waktu;
	}

	public static void setWaktuIsyak(String waktu) {
		waktuIsyak = waktu;
	}

	public static void setMasehiHijrah(String tarikh) {
		masehiHijrah = tarikh;
	}

	public static void setMethodLokasi(String lokasi) {
		methodLokasi = lokasi;
	}
}
