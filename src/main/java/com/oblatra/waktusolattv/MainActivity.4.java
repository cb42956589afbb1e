package com.oblatra.waktusolattv;

import Z0.f_2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.billingclient.api.Purchase;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.db.LokasiIndoFile;
import com.oblatra.waktusolattv.db.LokasiMalaysiaFIle;
import com.oblatra.waktusolattv.others.ConnectionDetector;
import com.oblatra.waktusolattv.others.Hijri;
import com.oblatra.waktusolattv.others.Kongsi;
import com.oblatra.waktusolattv.others.ScrollTextView;
import com.oblatra.waktusolattv.others.SplitWaktu;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import q0.n_2;
import q0.o_2;

/**
 * Full-screen prayer-time display with the Gregorian and Hijri date, a clock and a running text
 * line. processUtama builds it from preferences and the local database, then renews the stored
 * times for the selected zone.
 */
public class MainActivity extends Activity implements o_2,X0.c_2,f_2 {
/**
 * Static, so the same subscription ID list is shared by every instance of this activity. Purchases
 * are matched against these IDs by substring.
 */
public static ArrayList<String> subcribeItemIDs;

/**
 * Current Time
 */
private long yourDateMillis;
Calendar cal;
private ProgressDialog pDialog_json;
private TextView tarikh;
TextClock simpleDigitalClock;
SimpleDateFormat format;
String reportDate,reportDateHijri,m2date,m2dateHijri,NamaHari;
private TextView hari;
DatabaseHandler db;
private q0.c_2 billingClient;

private String waktuHari,hijriServer;

TextView txtName;
String txtimsak,txtsubuh,txtterbit,txtzohor,txtasar,txtmaghrib,txtisyak;
private String waktuImsakAMPM,waktuSubuhAMPM,waktuSyurukAMPM,waktuZohorAMPM,waktuAsarAMPM;
String waktuMaghribAMPM,waktuIsyakAMPM;
private String waktuImsak,waktuSubuh,waktuZohor,waktuAsar,waktuMaghrib,waktuIsyak;
String waktuSyuruk,waktuSubuhAlarm,waktuZohorAlarm,waktuAsarAlarm,waktuMaghribAlarm,waktuIsyakAlarm;
private String waktuImsakContent,waktuSubuhContent,waktuSyurukContent,waktuZohorContent,waktuAsarContent;
String waktuMaghribContent,waktuIsyakContent;
Boolean switchHijriKey;
String statusSubuh,statusZohor,statusAsar,statusMaghrib,statusIsyak;
Integer bgKey;
TextView txt_imsak,txt_subuh,txt_syuruk,txt_zohor,txt_asar,txt_maghrib,txt_isyak,txt_waktu_imsak,txt_waktu_subuh,txt_waktu_syuruk,txt_waktu_zohor;
TextView txt_waktu_asar,txt_waktu_maghrib,txt_waktu_isyak;
ScrollTextView mMarqueeView;
int firstSubuh,secondSubuh;
int firstSyuruk,secondSyuruk;
int firstZohor,secondZohor;
int firstAsar,secondAsar;
int firstMaghrib,secondMaghrib;
int firstIsyak,secondIsyak;
RelativeLayout relativeLayout_imsak,relativeLayout_syuruk,relativeLayout_subuh,relativeLayout_zohor,relativeLayout_asar,relativeLayout_maghrib,relativeLayout_isyak;
SharedPreferences SPA,SPAA;
String bukanJakima,bahasaKeya;
boolean azansubuhUpdates,azanzohorUpdates,azanasarUpdates,azanmaghribUpdates,azanisyakUpdates;
Boolean isInternetPresent = false;
ConnectionDetector cd;
Calendar calHijri;
private long yourDateMillisHijri;
String paparCuba;
String dataShare,dataa;
String[] datesHijri = new String[4];
String[] dates = new String[4];
Boolean switchHijriJakimKey,switchImsakSyurukKey;

/**
 * Rebuilds the whole screen from preferences and the local database. It applies colours per
 * layout, sets the date header and the clock, fills the seven prayer rows, highlights the current
 * period, and finally refreshes the stored times when the selected zone changed. `today` is used
 * only to pick the day name through HariIniLama.
 */
public void processUtama(int today) {
	Kongsi mKongsi= new Kongsi();
	SPA = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
	bgKey = SPA.getInt("bgKeya", getResources().getColor(AppResources.color.textColorPrimary));
	String antaramuka = SPA.getString("antaramukaKey", "1");
	int color_5 = SPA.getInt("warnaNamaSolatDefault", getResources().getColor(AppResources.color.color_5));
	int warnaNamaSolatMasuk = SPA.getInt("warnaNamaSolatMasuk", getResources().getColor(AppResources.color.color_1));
	
	// Layouts "1", "3", "4" and "5" share the seven rounded time panels. Layout "2" uses different
	// view ids. Any other value leaves the backgrounds as the layout file defines them.
	if(antaramuka.equals("1") || antaramuka.equals("3") || antaramuka.equals("4") || antaramuka.equals("5")){
		LinearLayout linear_latar = (LinearLayout) findViewById(AppResources.id.Utama);
		RelativeLayout bawah = (RelativeLayout) findViewById(AppResources.id.MainLocationa);
		linear_latar.setBackgroundColor(bgKey);
		bawah.setBackgroundColor(bgKey);
		
		relativeLayout_imsak = (RelativeLayout) findViewById(AppResources.id.layout_waktu);
		// The background is set before it is read back so that the GradientDrawable being
		// recoloured is the curve_shape just applied. The cast requires curve_shape to resolve to
		// a GradientDrawable.
		relativeLayout_imsak.setBackgroundResource(AppResources.drawable.curve_shape);
		GradientDrawable shapedrawable = (GradientDrawable) relativeLayout_imsak.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_syuruk = (RelativeLayout) findViewById(AppResources.id.layout_waktu_syuruk);
		relativeLayout_syuruk.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_syuruk.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_subuh = (RelativeLayout) findViewById(AppResources.id.layout_waktu_subuh);
		relativeLayout_subuh.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_subuh.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_zohor = (RelativeLayout) findViewById(AppResources.id.layout_waktu_zohor);
		relativeLayout_zohor.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_zohor.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_asar = (RelativeLayout) findViewById(AppResources.id.layout_waktu_asar);
		relativeLayout_asar.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_asar.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_maghrib = (RelativeLayout) findViewById(AppResources.id.layout_waktu_maghrib);
		relativeLayout_maghrib.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_maghrib.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_isyak = (RelativeLayout) findViewById(AppResources.id.layout_waktu_isyak);
		relativeLayout_isyak.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_isyak.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
	}else if(antaramuka.equals("2")){
		RelativeLayout bawas = (RelativeLayout) findViewById(AppResources.id.timeWidgeta);
		bawas.setBackgroundColor(color_5);
		RelativeLayout bawo = (RelativeLayout) findViewById(AppResources.id.linear_satua);
		bawo.setBackgroundColor(bgKey);
	}
	
	SPAA = PreferenceManager.getDefaultSharedPreferences(this);
	bukanJakima = SPAA.getString("calculationKey", "1");
	azansubuhUpdates = SPAA.getBoolean("azansubuh", false);
	azanzohorUpdates = SPAA.getBoolean("azanzohor", false);
	azanasarUpdates = SPAA.getBoolean("azanasar", false);
	azanmaghribUpdates = SPAA.getBoolean("azanmaghrib", false);
	azanisyakUpdates = SPAA.getBoolean("azanisyak", false);
	bahasaKeya = SPAA.getString("bahasaKey", "2");
	
	switchHijriKey = SPA.getBoolean("switchHijriKey",false);
	switchHijriJakimKey = SPA.getBoolean("switchHijriJakimKey",true);
	switchImsakSyurukKey = SPA.getBoolean("switchImsakSyurukKey",false);
	
	cal = Calendar.getInstance();
	yourDateMillis = System.currentTimeMillis();
	cal.getTime();
	
	Time now = new Time();
	now.set(yourDateMillis);
	// reportDate uses "%d-%m-%Y": day and month zero-padded to two digits and a four-digit year.
	// The same string is the key for the database lookups below.
	reportDate = now.format("%d-%m-%Y");

	Date date = new Date();
	String todayDate = new SimpleDateFormat("dd-MM-yyyy").format(date);
		
	SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
	String downloadType = SP.getString("downloadType", "NA");
	String downloadTypeIndo = SP.getString("downloadTypeIndo", "NA");
	String downloadTypeIndoKota = SP.getString("downloadTypeIndoKota", "NA");
	String calculationKey = SP.getString("calculationKey", "1");
	downloadType = SP.getString("downloadType", "NA");
	
	if (calculationKey
			.equals("1")) {
		LokasiMalaysiaFIle aaa = new LokasiMalaysiaFIle(this);
		dataa = aaa.lokasi(this);
		dataShare = dataa;
	} else if (calculationKey
			.equals("9")) {
		LokasiIndoFile bbb = new LokasiIndoFile(this);
		dataa = bbb.lokasi();
		dataShare = dataa;
	}

	SharedPreferences globalVar = PreferenceManager.getDefaultSharedPreferences(this);
	int warnaTitle = globalVar.getInt("warnaTitle",getResources().getColor(AppResources.color.color_4));
	int warnaRunningText = globalVar.getInt("warnaRunningText",getResources().getColor(AppResources.color.color_4));
	int splitwarnaColor = globalVar.getInt("warnaDate",getResources().getColor(AppResources.color.color_kamal));
	int splitwarnaColor2 = globalVar.getInt("warnaInfoKuliahDateTime",getResources().getColor(AppResources.color.color_4));
	
	String juriticMethod = globalVar.getString("juricticKey", "1");
	String latitude = globalVar.getString("latitudeKey", "1");
	String hijriKey = globalVar.getString("hijriKey", "0");
	String nilaiSoat_imsak = globalVar.getString("fajrKey", "0");
	String nilaiSoat_syuruk = globalVar.getString("sunriseKey", "0");
	String nilaiSoat_zohor = globalVar.getString("dhuhrKey", "0");
	String nilaiSoat_asar = globalVar.getString("asrKey", "0");
	String nilaiSoat_maghrib = globalVar.getString("maghribKey", "0");
	String nilaiSoat_isyak = globalVar.getString("ishaaKey", "0");
	String bahasaKey = globalVar.getString("bahasaKey", "2");
	
	// offsets are parsed as numbers; a non-numeric value throws here
	Integer.parseInt(nilaiSoat_imsak);
	Integer.parseInt(nilaiSoat_syuruk);
	Integer.parseInt(nilaiSoat_zohor);
	Integer.parseInt(nilaiSoat_asar);
	Integer.parseInt(nilaiSoat_maghrib);
	Integer.parseInt(nilaiSoat_isyak);
	
	// The split always yields three parts, day, month and year, because reportDate comes from the
	// fixed pattern above.
	String[] splitTarikh = reportDate.split("-");
	String daya_hari_masehi = splitTarikh[0];
	String daya_bulan_masehi = splitTarikh[1];
	String daya_tahun_masehi = splitTarikh[2];

	// Strips leading zeros but keeps the last digit, thanks to the (?!$) lookahead: "07" becomes
	// "7" and "00" stays "0". This means parseInt never sees an empty string.
	String hari_masehi =  daya_hari_masehi.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor hari (nombor)
	String bulan_masehi =  daya_bulan_masehi.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor bulan (nombor)
	String tahun_masehi =  daya_tahun_masehi.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor tahun (nombor)
	
	int mhari = Integer.parseInt(hari_masehi); // tukar daripada string ke nombor untuk hari
	int mbulan = Integer.parseInt(bulan_masehi); // tukar daripada string ke nombor untuk bulan
	int mtahun = Integer.parseInt(tahun_masehi); // tukar daripada string ke nombor untuk tahun
	
	// hijriKey must hold an integer string. Anything else throws NumberFormatException before the
	// date header is drawn.
	int hijrikey = Integer.parseInt(hijriKey);
	dates = new Hijri().isToString(mtahun,mbulan,mhari,hijrikey,bahasaKeya);		
	// Only parts 0, 1 and 3 of the Hijri array are joined, so isToString must return at least four
	// entries. Part 2 is not shown.
	m2date = dates[0]  + " " +dates[1] + " " +dates[3];    // get Hijriyah date

	// Needs db to be open already when processUtama starts. This method assigns db only in the
	// refresh section at the end.
	hijriServer = db.getHari(reportDate);
	
	tarikh = (TextView) findViewById(AppResources.id.tarikhToday);
	tarikh.setTextColor(splitwarnaColor);
	txtName = (TextView) findViewById(AppResources.id.txt_nama);
	txtName.setTextColor(warnaTitle);
	
	simpleDigitalClock = (TextClock) findViewById(AppResources.id.simpleDigitalClock);
	simpleDigitalClock.setTextColor(splitwarnaColor);
	// Here switchHijriKey selects the 24-hour display, not a Hijri setting. Setting the unused
	// TextClock format to null makes the clock fall back to the chosen pattern whatever the system
	// 24-hour setting is.
	if (switchHijriKey) {
		simpleDigitalClock.setFormat12Hour(null);
		simpleDigitalClock.setFormat24Hour("HH:mm:ss");
	} else {
		simpleDigitalClock.setFormat12Hour("hh:mm:ss a");
		simpleDigitalClock.setFormat24Hour(null);
	}

	mMarqueeView = (ScrollTextView) findViewById(AppResources.id.mMarqueeView);
	mMarqueeView.setTextColor(warnaRunningText);
			
	SimpleDateFormat sdfe = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
	String current = sdfe.format(Calendar.getInstance().getTime());
	
	// Tomorrow is taken as now plus 86,400,000 ms rather than as a calendar day.
	final long waktuEsok = System.currentTimeMillis() + (1000*60*60*24);

	Time esok = new Time();
	esok.set(waktuEsok);
	String scurrent = esok.format("%d-%m-%Y");
	
	SplitWaktu sw = new SplitWaktu(this);

	NamaHari = sw.HariIniLama(bahasaKey,Integer.toString(today));
	
   ///////// Papar tarikh masehi dan hijrah /////////////
	String masehiHijrah;
    	// With switchHijriJakimKey on and calculation key 1, 9 or 10, the Hijri part comes from
    	// the stored row for reportDate. Otherwise it is computed locally as m2date.
    	if (switchHijriJakimKey) {
    		if (bukanJakima.equals("1")||bukanJakima.equals("9")||bukanJakima.equals("10")) {
    			tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + hijriServer.toUpperCase());
    			masehiHijrah = reportDate + " / " + hijriServer;
    		} else {
    			tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + m2date.toUpperCase());
    			masehiHijrah = reportDate + " / " + m2date; 
    		}
	} else {
		tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + m2date.toUpperCase());
		masehiHijrah = reportDate + " / " + m2date;
	}
    	
    	// Keys 1 and 10 and key 9 read the same columns. Display strings use reportDate from Time
    	// and alarm strings use `current` from SimpleDateFormat, and both name today in dd-MM-yyyy
    	// form.
    	if (bukanJakima.equals("1")||bukanJakima.equals("10")) {
    		
    		String sWaktuSubuh = db.getSubuh(current);
			String sWaktuZohor = db.getZohor(current);
			String sWaktuAsar = db.getAsar(current);
			String sWaktuMaghrib = db.getMaghrib(current);
			String sWaktuIsyak = db.getIsyak(current);
			
  			waktuImsak = db.getImsak(reportDate);
  			waktuSubuh = db.getSubuh(reportDate); 			
  			waktuSyuruk = db.getSyuruk(reportDate);
  			waktuZohor = db.getZohor(reportDate); 	
  			waktuAsar = db.getAsar(reportDate);
  			waktuMaghrib = db.getMaghrib(reportDate);  	
  			waktuIsyak = db.getIsyak(reportDate);
  			
  			waktuSubuhAlarm = sw.waktuDekat(sWaktuSubuh); 	
  			waktuZohorAlarm = sw.waktuDekat(sWaktuZohor); 	
  			waktuAsarAlarm = sw.waktuDekat(sWaktuAsar); 	
  			waktuMaghribAlarm = sw.waktuDekat(sWaktuMaghrib); 	
  			waktuIsyakAlarm = sw.waktuDekat(sWaktuIsyak);
  			
  		} else if (bukanJakima.equals("9")) {  		
  			
			String sWaktuSubuh = db.getSubuh(current);
			String sWaktuZohor = db.getZohor(current);
			String sWaktuAsar = db.getAsar(current);
			String sWaktuMaghrib = db.getMaghrib(current);
			String sWaktuIsyak = db.getIsyak(current);
  			
  			waktuImsak = db.getImsak(reportDate);
  			waktuSubuh = db.getSubuh(reportDate); 			
  			waktuSyuruk = db.getSyuruk(reportDate);
  			waktuZohor = db.getZohor(reportDate); 	
  			waktuAsar = db.getAsar(reportDate);
  			waktuMaghrib = db.getMaghrib(reportDate);  	
  			waktuIsyak = db.getIsyak(reportDate);
  			
  			waktuSubuhAlarm = sw.waktuDekat(sWaktuSubuh); 	
  			waktuZohorAlarm = sw.waktuDekat(sWaktuZohor); 	
  			waktuAsarAlarm = sw.waktuDekat(sWaktuAsar); 	
  			waktuMaghribAlarm = sw.waktuDekat(sWaktuMaghrib); 	
  			waktuIsyakAlarm = sw.waktuDekat(sWaktuIsyak);
	}
  	
  // This reads the same default preferences as SPA, so the value matches the one read at the top
  // unless it changed in between.
  switchHijriKey = SP.getBoolean("switchHijriKey", false);
	// waktuImsakContent is filled only for keys 1, 9 and 10. With other keys the imsak row shows
	// whatever value the field held before.
	if (bukanJakima.equals("1")||bukanJakima.equals("9")||bukanJakima.equals("10")) {
		if (switchHijriKey) {
			waktuImsakContent = sw.waktu24(waktuImsak);
		} else {
			waktuImsakContent = sw.waktu(waktuImsak);
		}
	}  
	
		// hide imsak and syuruk when the setting asks for it
		if(switchImsakSyurukKey){
			// Layouts 1 and 3 hide the imsak and syuruk cards and give the Subuh card a left and
			// right margin. Layouts 4 and 5 use only a bottom margin instead. Layout 2 hides its
			// own imsak and syuruk rows and leaves margins alone.
			if(!antaramuka.equals("2") && !antaramuka.equals("4") && !antaramuka.equals("5")){
				CardView mVsubuh = (CardView) findViewById(AppResources.id.card_viewSubuh);
				// The cast needs card_viewSubuh to sit directly in a LinearLayout, otherwise it
				// throws ClassCastException.
				ViewGroup.MarginLayoutParams mParams = (LinearLayout.LayoutParams) mVsubuh.getLayoutParams();
				LinearLayout relativeLayout2 = (LinearLayout) findViewById(AppResources.id.card_waktusolat);
				findViewById(AppResources.id.card_viewImsak).setVisibility(View.GONE);
				findViewById(AppResources.id.card_viewSyuruk).setVisibility(View.GONE);
				// setMargins takes raw pixels, so these margins do not scale with screen density.
				mParams.setMargins(15, 0, 5, 0);
				mVsubuh.setLayoutParams(mParams);
				// weightSum is set to 5.0 for the five cards still visible after imsak and syuruk
				// are hidden.
				relativeLayout2.setWeightSum((float)5.0);
			}else if(antaramuka.equals("4") || antaramuka.equals("5")){
				CardView mVsubuh = (CardView) findViewById(AppResources.id.card_viewSubuh);
				ViewGroup.MarginLayoutParams mParams = (LinearLayout.LayoutParams) mVsubuh.getLayoutParams();
				LinearLayout relativeLayout2 = (LinearLayout) findViewById(AppResources.id.card_waktusolat);
				findViewById(AppResources.id.card_viewImsak).setVisibility(View.GONE);
				findViewById(AppResources.id.card_viewSyuruk).setVisibility(View.GONE);
				mParams.setMargins(0, 0, 0, 5);
				mVsubuh.setLayoutParams(mParams);
				relativeLayout2.setWeightSum((float)5.0);
			}else if(antaramuka.equals("2")){
				LinearLayout mVimsak = (LinearLayout) findViewById(AppResources.id.linearImsak);
				LinearLayout mVsyuruk = (LinearLayout) findViewById(AppResources.id.linearSyuruk);
				mVimsak.setVisibility(View.GONE);
				mVsyuruk.setVisibility(View.GONE);
			}
			
		}

   simpleDigitalClock = (TextClock) findViewById(AppResources.id.simpleDigitalClock);
   
   if(switchHijriKey){   	   		
  		waktuSubuhContent = sw.waktu24(waktuSubuh); 		
  		waktuSyurukContent = sw.waktu24(waktuSyuruk);
  		waktuZohorContent = sw.waktu24(waktuZohor);
  		waktuAsarContent = sw.waktu24(waktuAsar);  		
  		waktuMaghribContent = sw.waktu24(waktuMaghrib); 
  		waktuIsyakContent = sw.waktu24(waktuIsyak);
  	} else {
  		waktuSubuhContent = sw.waktu(waktuSubuh); 		
  		waktuSyurukContent = sw.waktu(waktuSyuruk);
  		waktuZohorContent = sw.waktu(waktuZohor);
  		waktuAsarContent= sw.waktu(waktuAsar);  		
  		waktuMaghribContent = sw.waktu(waktuMaghrib); 
  		waktuIsyakContent = sw.waktu(waktuIsyak);
    }      

  	// For key "10", waktukosongManual gets "b" when all six times (syuruk excluded) are filled. It
  	// gets "a" when any of them is the placeholder "--:--".
  	if(bukanJakima.equals("10")){
  		if(!waktuImsak.equals("--:--") && !waktuSubuh.equals("--:--") && !waktuZohor.equals("--:--") 
  		&& !waktuAsar.equals("--:--") && !waktuMaghrib.equals("--:--") && !waktuIsyak.equals("--:--")){
			waktukosongManual("b");
		}else{
			waktukosongManual("a");
		}
  	}
  	
	// The imsak AM/PM suffix is computed only for keys 1, 9 and 10, matching how waktuImsakContent
	// is filled.
	if (bukanJakima.equals("1")||bukanJakima.equals("9")||bukanJakima.equals("10")) {
		waktuImsakAMPM = sw.waktuAMPM(waktuImsak); 
	} 
	waktuSubuhAMPM = sw.waktuAMPM(waktuSubuh); 
	waktuSyurukAMPM = sw.waktuAMPM(waktuSyuruk); 
	waktuZohorAMPM = sw.waktuAMPM(waktuZohor); 
	waktuAsarAMPM = sw.waktuAMPM(waktuAsar); 
	waktuMaghribAMPM = sw.waktuAMPM(waktuMaghrib); 
	waktuIsyakAMPM = sw.waktuAMPM(waktuIsyak); 

	// The raw times, the combined date string and the location text are published through Kongsi
	// for use outside this activity. Subuh goes through an instance and the rest through static
	// setters.
	mKongsi.setWaktuSubuh(waktuSubuh);
	Kongsi.setWaktuZohor(waktuZohor);
	Kongsi.setWaktuAsar(waktuAsar);
	Kongsi.setWaktuMaghrib(waktuMaghrib);
	Kongsi.setWaktuIsyak(waktuIsyak);
	Kongsi.setMasehiHijrah(masehiHijrah);
	Kongsi.setMethodLokasi(dataShare);

	       	// Syuruk comes from the reportDate row, while the other five come from the alarm
	       	// strings read with `current`. Both keys are today's date. Each string must contain a
	       	// ':' with numeric hour and minute parts, or parseInt throws.
	       	String[] tSyuruk = sw.waktuDekat(waktuSyuruk).split(":");
	  		firstSyuruk = Integer.parseInt(tSyuruk[0]);
	  		secondSyuruk = Integer.parseInt(tSyuruk[1]);
	  		// The alarm strings are set only in the calculation-key branches at the top of the
	  		// time lookup (1, 9 or 10). With any other key they keep whatever this activity held
	  		// before.
	  		String[] tSubuh = waktuSubuhAlarm.split(":");
	  		firstSubuh = Integer.parseInt(tSubuh[0]);
	  		secondSubuh = Integer.parseInt(tSubuh[1]);
	  		String[] timeZohor = waktuZohorAlarm.split(":");
	  		firstZohor = Integer.parseInt(timeZohor[0]);
	  		secondZohor = Integer.parseInt(timeZohor[1]);
	  		String[] timeAsar = waktuAsarAlarm.split(":");
	  		firstAsar = Integer.parseInt(timeAsar[0]);
	  		secondAsar = Integer.parseInt(timeAsar[1]);
	  		String[] timeMaghrib = waktuMaghribAlarm.split(":");
	  		firstMaghrib = Integer.parseInt(timeMaghrib[0]);
	  		secondMaghrib = Integer.parseInt(timeMaghrib[1]);
	  		String[] timeIsyak = waktuIsyakAlarm.split(":");
	  		firstIsyak = Integer.parseInt(timeIsyak[0]);
	  		secondIsyak = Integer.parseInt(timeIsyak[1]);  
	  		
			// These calendars are named after where each period ends, not after the prayer whose
			// time they hold. endTimeSubuh holds Zohor, endTimeZohor holds Asar, midtimeAsar holds
			// Maghrib and endtimeIsyak holds Isyak. Each is today's date at hh:mm:00.000, built
			// from the parsed fields above.
			java.util.Calendar endTimeSyuruk = java.util.Calendar.getInstance();
			endTimeSyuruk.set(java.util.Calendar.HOUR_OF_DAY, firstSyuruk);
			endTimeSyuruk.set(java.util.Calendar.MINUTE, secondSyuruk);
			endTimeSyuruk.set(java.util.Calendar.SECOND, 0);
			endTimeSyuruk.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar startTimeSubuh = java.util.Calendar.getInstance();
			startTimeSubuh.set(java.util.Calendar.HOUR_OF_DAY, firstSubuh);
			startTimeSubuh.set(java.util.Calendar.MINUTE, secondSubuh);
			startTimeSubuh.set(java.util.Calendar.SECOND, 0);
			startTimeSubuh.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar endTimeSubuh = java.util.Calendar.getInstance();
			endTimeSubuh.set(java.util.Calendar.HOUR_OF_DAY, firstZohor);
			endTimeSubuh.set(java.util.Calendar.MINUTE, secondZohor);
			endTimeSubuh.set(java.util.Calendar.SECOND, 0);
			endTimeSubuh.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar endTimeZohor = java.util.Calendar.getInstance();
			endTimeZohor.set(java.util.Calendar.HOUR_OF_DAY, firstAsar);
			endTimeZohor.set(java.util.Calendar.MINUTE, secondAsar);
			endTimeZohor.set(java.util.Calendar.SECOND, 0);
			endTimeZohor.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar midtimeAsar = java.util.Calendar.getInstance();
			midtimeAsar.set(java.util.Calendar.HOUR_OF_DAY, firstMaghrib);
			midtimeAsar.set(java.util.Calendar.MINUTE, secondMaghrib);
			midtimeAsar.set(java.util.Calendar.SECOND, 0);
			midtimeAsar.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar endtimeIsyak = java.util.Calendar.getInstance();
			endtimeIsyak.set(java.util.Calendar.HOUR_OF_DAY, firstIsyak);
			endtimeIsyak.set(java.util.Calendar.MINUTE, secondIsyak);
			endtimeIsyak.set(java.util.Calendar.SECOND, 0);
			endtimeIsyak.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar startTimeAlarmSolatIsyak = java.util.Calendar.getInstance();
			startTimeAlarmSolatIsyak.set(java.util.Calendar.HOUR_OF_DAY, 0);
			startTimeAlarmSolatIsyak.set(java.util.Calendar.MINUTE, 1);
			startTimeAlarmSolatIsyak.set(java.util.Calendar.SECOND, 0);
			startTimeAlarmSolatIsyak.set(java.util.Calendar.MILLISECOND, 0);
	        java.util.Calendar endtimeISyah = java.util.Calendar.getInstance();
			endtimeISyah.add(java.util.Calendar.DAY_OF_MONTH, 1);
			endtimeISyah.set(java.util.Calendar.HOUR_OF_DAY, 0);
			endtimeISyah.set(java.util.Calendar.MINUTE, 1);
			endtimeISyah.set(java.util.Calendar.SECOND, 0);
			endtimeISyah.set(java.util.Calendar.MILLISECOND, 0);

			// Check lang Device
			if (bahasaKeya.equals("1")) {
				
				txtimsak = getResources().getString(AppResources.string.txtimsak_malay);
				txtsubuh = getResources().getString(AppResources.string.txtsubuh_malay);
				txtterbit = getResources().getString(AppResources.string.txtterbit_malay);
				txtzohor = getResources().getString(AppResources.string.txtzohor_malay);
				txtasar = getResources().getString(AppResources.string.txtasar_malay);
				txtmaghrib = getResources().getString(AppResources.string.txtmaghrib_malay);
				txtisyak = getResources().getString(AppResources.string.txtisyak_malay);
				
			} else if (bahasaKeya.equals("3")) {
				
				txtimsak = getResources().getString(AppResources.string.txtimsak_indo);
				txtsubuh = getResources().getString(AppResources.string.txtsubuh_indo);
				txtterbit = getResources().getString(AppResources.string.txtterbit_indo);
				txtzohor = getResources().getString(AppResources.string.txtzohor_indo);
				txtasar = getResources().getString(AppResources.string.txtasar_indo);
				txtmaghrib = getResources().getString(AppResources.string.txtmaghrib_indo);
				txtisyak = getResources().getString(AppResources.string.txtisyak_indo);

			} else {
				txtimsak = getResources().getString(AppResources.string.txtimsak_english);
				txtsubuh = getResources().getString(AppResources.string.txtsubuh_english);
				txtterbit = getResources().getString(AppResources.string.txtterbit_english);
				txtzohor = getResources().getString(AppResources.string.txtzohor_english);
				txtasar = getResources().getString(AppResources.string.txtasar_english);
				txtmaghrib = getResources().getString(AppResources.string.txtmaghrib_english);
				txtisyak = getResources().getString(AppResources.string.txtisyak_english);
			}

			txt_waktu_imsak = (TextView) findViewById(AppResources.id.txt_waktu_imsak);
			txt_waktu_subuh = (TextView) findViewById(AppResources.id.txt_waktu_subuh);
			txt_waktu_syuruk = (TextView) findViewById(AppResources.id.txt_waktu_syuruk);
			txt_waktu_zohor = (TextView) findViewById(AppResources.id.txt_waktu_zohor);
			txt_waktu_asar = (TextView) findViewById(AppResources.id.txt_waktu_asar);
			txt_waktu_maghrib = (TextView) findViewById(AppResources.id.txt_waktu_maghrib);
			txt_waktu_isyak = (TextView) findViewById(AppResources.id.txt_waktu_isyak);
			// waktu
			txt_imsak = (TextView) findViewById(AppResources.id.txt_imsak);
			txt_subuh = (TextView) findViewById(AppResources.id.txt_subuh);
			txt_syuruk = (TextView) findViewById(AppResources.id.txt_syuruk);
			txt_zohor = (TextView) findViewById(AppResources.id.txt_zohor);
			txt_asar = (TextView) findViewById(AppResources.id.txt_asar);
			txt_maghrib = (TextView) findViewById(AppResources.id.txt_maghrib);
			txt_isyak = (TextView) findViewById(AppResources.id.txt_isyak);

			// Every row is reset to white first, so when no window below matches, no row keeps an
			// earlier highlight.
			txt_waktu_imsak.setText(txtimsak);
			txt_waktu_imsak.setTextColor(Color.WHITE);
			txt_waktu_subuh.setText(txtsubuh);
			txt_waktu_subuh.setTextColor(Color.WHITE);
			txt_waktu_syuruk.setText(txtterbit);
			txt_waktu_syuruk.setTextColor(Color.WHITE);
			txt_waktu_zohor.setTextColor(Color.WHITE);
			txt_waktu_asar.setTextColor(Color.WHITE);
			txt_waktu_maghrib.setTextColor(Color.WHITE);
			
			// key_cuba defaults to null when PaparPref has never stored it.
			SharedPreferences SPcuba = getSharedPreferences("PaparPref", 0);
			paparCuba = SPcuba.getString("key_cuba", null);

			txt_waktu_isyak.setTextColor(Color.WHITE);

			// In 24-hour mode the AM/PM suffix is dropped. In 12-hour mode it is appended after a
			// space.
			if (switchHijriKey) {
				txt_imsak.setText(waktuImsakContent);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setText(waktuSubuhContent);
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setText(waktuSyurukContent);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setText(waktuZohorContent);
				txt_zohor.setTextColor(Color.WHITE);
				txt_asar.setText(waktuAsarContent);
				txt_asar.setTextColor(Color.WHITE);					
				txt_maghrib.setText(waktuMaghribContent);
				txt_maghrib.setTextColor(Color.WHITE);					
				txt_isyak.setText(waktuIsyakContent);
				txt_isyak.setTextColor(Color.WHITE);

			} else {
				txt_imsak.setText(waktuImsakContent + " "	+ waktuImsakAMPM );
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setText(waktuSubuhContent + " " + waktuSubuhAMPM );
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setText(waktuSyurukContent + " " + waktuSyurukAMPM );
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setText(waktuZohorContent + " " + waktuZohorAMPM );
				txt_zohor.setTextColor(Color.WHITE);
				txt_asar.setText(waktuAsarContent + " " + waktuAsarAMPM );
				txt_asar.setTextColor(Color.WHITE);					
				txt_maghrib.setText(waktuMaghribContent + " " + waktuMaghribAMPM);
				txt_maghrib.setTextColor(Color.WHITE);					
				txt_isyak.setText(waktuIsyakContent + " " + waktuIsyakAMPM);
				txt_isyak.setTextColor(Color.WHITE);
			}

			if (calculationKey.equals("1")||calculationKey.equals("9")||calculationKey.equals("10")) {

				// Highlighting happens only when the Time-based reportDate and the
				// SimpleDateFormat-based todayDate agree. Both use the day-month-year pattern, so
				// they differ only if the day changes between the two reads. In that case all
				// statuses are "0".
				if (reportDate.equals(todayDate)) {

					// Each highlight window is open at both ends, with strict comparisons: Subuh
					// to Syuruk, Zohor to Asar, Asar to Maghrib, Maghrib to Isyak, and Isyak
					// onwards. Between Syuruk and Zohor, and after midnight before Subuh, nothing
					// is highlighted and every status stays "0". If the stored times rise through
					// the day, at most one window matches, so only one row gets
					// warnaNamaSolatMasuk.
					if (System.currentTimeMillis() > startTimeSubuh
							.getTimeInMillis()
							&& System.currentTimeMillis() < endTimeSyuruk
									.getTimeInMillis()) {
						statusSubuh = "1";
						txt_waktu_imsak.setTextColor(Color.WHITE);
						txt_waktu_subuh.setTextColor(warnaNamaSolatMasuk);
						txt_waktu_syuruk.setTextColor(Color.WHITE);
						txt_waktu_zohor.setTextColor(Color.WHITE);
						txt_waktu_asar.setTextColor(Color.WHITE);
						txt_waktu_maghrib.setTextColor(Color.WHITE);
						txt_waktu_isyak.setTextColor(Color.WHITE);

						txt_imsak.setTextColor(Color.WHITE);
						txt_subuh.setTextColor(warnaNamaSolatMasuk);
						txt_syuruk.setTextColor(Color.WHITE);
						txt_zohor.setTextColor(Color.WHITE);
						txt_asar.setTextColor(Color.WHITE);
						txt_maghrib.setTextColor(Color.WHITE);
						txt_isyak.setTextColor(Color.WHITE);

					} else
						statusSubuh = "0";

					if (System.currentTimeMillis() > endTimeSubuh
							.getTimeInMillis()
							&& System.currentTimeMillis() < endTimeZohor
									.getTimeInMillis()) {
						statusZohor = "1";
						txt_waktu_imsak.setTextColor(Color.WHITE);
						txt_waktu_subuh.setTextColor(Color.WHITE);
						txt_waktu_syuruk.setTextColor(Color.WHITE);
						txt_waktu_zohor.setTextColor(warnaNamaSolatMasuk);
						txt_waktu_asar.setTextColor(Color.WHITE);
						txt_waktu_maghrib.setTextColor(Color.WHITE);
						txt_waktu_isyak.setTextColor(Color.WHITE);

						txt_imsak.setTextColor(Color.WHITE);
						txt_subuh.setTextColor(Color.WHITE);
						txt_syuruk.setTextColor(Color.WHITE);
						txt_zohor.setTextColor(warnaNamaSolatMasuk);
						txt_asar.setTextColor(Color.WHITE);
						txt_maghrib.setTextColor(Color.WHITE);
						txt_isyak.setTextColor(Color.WHITE);
					} else
						statusZohor = "0";

					if (System.currentTimeMillis() > endTimeZohor
							.getTimeInMillis()
							&& System.currentTimeMillis() < midtimeAsar
									.getTimeInMillis()) {
						statusAsar = "1";
						txt_waktu_imsak.setTextColor(Color.WHITE);
						txt_waktu_subuh.setTextColor(Color.WHITE);
						txt_waktu_syuruk.setTextColor(Color.WHITE);
						txt_waktu_zohor.setTextColor(Color.WHITE);
						txt_waktu_asar.setTextColor(warnaNamaSolatMasuk);
						txt_waktu_maghrib.setTextColor(Color.WHITE);
						txt_waktu_isyak.setTextColor(Color.WHITE);

						txt_imsak.setTextColor(Color.WHITE);
						txt_subuh.setTextColor(Color.WHITE);
						txt_syuruk.setTextColor(Color.WHITE);
						txt_zohor.setTextColor(Color.WHITE);
						txt_asar.setTextColor(warnaNamaSolatMasuk);
						txt_maghrib.setTextColor(Color.WHITE);
						txt_isyak.setTextColor(Color.WHITE);
					} else
						statusAsar = "0";

					// From Maghrib onwards the header keeps today's Gregorian reportDate but shows
					// the Hijri date of tomorrow, because the Hijri day starts at sunset. The same
					// rebuild is repeated in the Isyak block below.
					if (System.currentTimeMillis() > midtimeAsar
							.getTimeInMillis()
							&& System.currentTimeMillis() < endtimeIsyak
									.getTimeInMillis()) {
						calHijri = Calendar.getInstance();
						// 1000*60*60*24 = 86,400,000 ms, which fits in an int (max about 2.1
						// billion), so the sum does not overflow before it is widened to long.
						// Time.format then gives tomorrow in the same "%d-%m-%Y" form as
						// reportDate.
						yourDateMillisHijri = System.currentTimeMillis() + (1000*60*60*24);
						calHijri.add(Calendar.DATE, 1);
						calHijri.getTime();
						Time now2 = new Time();
						now2.set(yourDateMillisHijri);
						reportDateHijri = now2.format("%d-%m-%Y");
						
						String[] splitTarikh2 = reportDateHijri.split("-");
						String daya_hari_masehi2 = splitTarikh2[0];
						String daya_bulan_masehi2 = splitTarikh2[1];
						String daya_tahun_masehi2 = splitTarikh2[2];

						String hari_masehi2 =  daya_hari_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor hari (nombor)
						String bulan_masehi2 =  daya_bulan_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor bulan (nombor)
						String tahun_masehi2 =  daya_tahun_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor tahun (nombor)
						
						int mhari2 = Integer.parseInt(hari_masehi2); // tukar daripada string ke nombor untuk hari
						int mbulan2 = Integer.parseInt(bulan_masehi2); // tukar daripada string ke nombor untuk bulan
						int mtahun2 = Integer.parseInt(tahun_masehi2); // tukar daripada string ke nombor untuk tahun
						
						int hijrikey2 = Integer.parseInt(hijriKey);
						datesHijri = new Hijri().isToString(mtahun2,mbulan2,mhari2,hijrikey2,bahasaKeya);		
						m2dateHijri = datesHijri[0]  + " " +datesHijri[1] + " " +datesHijri[3];    // get Hijriyah date

						
						tarikh = (TextView) findViewById(AppResources.id.tarikhToday);
						
						if (switchHijriJakimKey) {
							tarikh.setText(NamaHari.toUpperCase()+ ", " + reportDate + " / "+ db.getHari(reportDateHijri).toUpperCase());
						} else {
							tarikh.setText(NamaHari.toUpperCase()+ ", "+ reportDate + " / " + m2dateHijri.toUpperCase());
						}
							tarikh.setTextColor(splitwarnaColor);
						statusMaghrib = "1";
							
						txt_waktu_imsak.setTextColor(Color.WHITE);
						txt_waktu_subuh.setTextColor(Color.WHITE);
						txt_waktu_syuruk.setTextColor(Color.WHITE);
						txt_waktu_zohor.setTextColor(Color.WHITE);
						txt_waktu_asar.setTextColor(Color.WHITE);
						txt_waktu_maghrib.setTextColor(warnaNamaSolatMasuk);
						txt_waktu_isyak.setTextColor(Color.WHITE);

						txt_imsak.setTextColor(Color.WHITE);
						txt_subuh.setTextColor(Color.WHITE);
						txt_syuruk.setTextColor(Color.WHITE);
						txt_zohor.setTextColor(Color.WHITE);
						txt_asar.setTextColor(Color.WHITE);
						txt_maghrib.setTextColor(warnaNamaSolatMasuk);
						txt_isyak.setTextColor(Color.WHITE);
					} else
						statusMaghrib = "0";
					// The Isyak window has no upper bound, because every calendar here is pinned
					// to today. Highlighting lasts until midnight, and the next run with a new
					// reportDate starts again from Subuh.
					if (System.currentTimeMillis() > endtimeIsyak
							.getTimeInMillis()) {
						calHijri = Calendar.getInstance();
						yourDateMillisHijri = System.currentTimeMillis() + (1000*60*60*24);
						calHijri.add(Calendar.DATE, 1);
						calHijri.getTime();
						Time now2 = new Time();
						now2.set(yourDateMillisHijri);
						reportDateHijri = now2.format("%d-%m-%Y");
						
						String[] splitTarikh2 = reportDateHijri.split("-");
						String daya_hari_masehi2 = splitTarikh2[0];
						String daya_bulan_masehi2 = splitTarikh2[1];
						String daya_tahun_masehi2 = splitTarikh2[2];

						String hari_masehi2 =  daya_hari_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor hari (nombor)
						String bulan_masehi2 =  daya_bulan_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor bulan (nombor)
						String tahun_masehi2 =  daya_tahun_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor tahun (nombor)
						
						int mhari2 = Integer.parseInt(hari_masehi2); // tukar daripada string ke nombor untuk hari
						int mbulan2 = Integer.parseInt(bulan_masehi2); // tukar daripada string ke nombor untuk bulan
						int mtahun2 = Integer.parseInt(tahun_masehi2); // tukar daripada string ke nombor untuk tahun
						
						int hijrikey2 = Integer.parseInt(hijriKey);
						datesHijri = new Hijri().isToString(mtahun2,mbulan2,mhari2,hijrikey2,bahasaKeya);		
						m2dateHijri = datesHijri[0]  + " " +datesHijri[1] + " " +datesHijri[3];    // get Hijriyah date

						
						tarikh = (TextView) findViewById(AppResources.id.tarikhToday);
						
						if (switchHijriJakimKey) {
							tarikh.setText(NamaHari.toUpperCase()
									+ ", " + reportDate + " / "
									+ db.getHari(reportDateHijri)
											.toUpperCase());
						} else {
							tarikh.setText(NamaHari.toUpperCase()
									+ ", " + reportDate + " / "
									+ m2dateHijri.toUpperCase());
						}
							tarikh.setTextColor(splitwarnaColor);
						statusIsyak = "1";
							
						txt_waktu_imsak.setTextColor(Color.WHITE);
						txt_waktu_subuh.setTextColor(Color.WHITE);
						txt_waktu_syuruk.setTextColor(Color.WHITE);
						txt_waktu_zohor.setTextColor(Color.WHITE);
						txt_waktu_asar.setTextColor(Color.WHITE);
						txt_waktu_maghrib.setTextColor(Color.WHITE);
						txt_waktu_isyak.setTextColor(warnaNamaSolatMasuk);

						txt_imsak.setTextColor(Color.WHITE);
						txt_subuh.setTextColor(Color.WHITE);
						txt_syuruk.setTextColor(Color.WHITE);
						txt_zohor.setTextColor(Color.WHITE);
						txt_asar.setTextColor(Color.WHITE);
						txt_maghrib.setTextColor(Color.WHITE);
						txt_isyak.setTextColor(warnaNamaSolatMasuk);
						
						} else
						statusIsyak = "0";
				} else {
					// Any day mismatch or unsupported calculation key leaves all five statuses
					// "0", so no period is marked as current.
					statusSubuh = "0";
					statusZohor = "0";
					statusAsar = "0";
					statusMaghrib = "0";
					statusIsyak = "0";
				}
			} else {
				statusSubuh = "0";
				statusZohor = "0";
				statusAsar = "0";
				statusMaghrib = "0";
				statusIsyak = "0";
			}
	
	// Refresh rule for key "9": when the table reports "notempty", data is reloaded only if
	// downloadTypeIndoKota differs from the key stored by the last update. When the table is
	// empty, a download is attempted whenever a connection is present.
	if(calculationKey.equals("9")){
		db = new DatabaseHandler(MainActivity.this); //// sqlite helper
		waktuHari = db.getTarikh();
		if (waktuHari.equals("notempty")) {

			String updateWaktuSolatTime = db.getUpdateWaktuSolat(); // waktu untuk update

			if (downloadTypeIndoKota.equals(updateWaktuSolatTime)) {

			} else {
				// The old rows are removed before connectivity is checked. When offline, the table
				// stays empty and waktukosong() runs instead of a download.
				db.deleteContent();
				cd = new ConnectionDetector(this);
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
					q0.b_2 builder = q0.c_2.d(this);
					builder.b();
					builder.c = this;
					final q0.d_2 bu =  builder.a();
					billingClient = bu;
			        bu.g(new q0.e_2() {
			            @Override
			            public void onBillingSetupFinished(q0.h_2 billingResult) {
			            	if (billingResult.a == 0) {
			    				q0.c_2 c = billingClient;
			    				V.a_2 pr = new V.a_2(3);
			    				pr.h = "subs";
			    				c.f(pr.a(),
			    						new n_2() {
			    							@Override
			    							public void onQueryPurchasesResponse(q0.h_2 billingResult, List<Purchase> purchases) {
			    								if (billingResult.a == 0) {
			    									// Process the result.
			    					                if (purchases.size() > 0) {
			    					                    handleSusbcriptionPurchases(purchases);
			    					                }
			    					                
			    					                ArrayList<Integer> purchaseItemIndex = new ArrayList<>();
			    					                if(purchases.size() > 0) {

			    					                    for (int i = 0; i < purchases.size(); i++) {
			    					                        String subscribeItemId = "";

			    					                        // A purchase is matched to a subscription ID when
			    					                        // its a() string contains that ID. If several IDs
			    					                        // are contained, the last one in subcribeItemIDs
			    					                        // wins, because later matches overwrite
			    					                        // subscribeItemId. subcribeItemIDs must be filled
			    					                        // before this callback runs.
			    					                        for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                            if (purchases.get(i).a().contains(subcribeItemIDs.get(j))) {
			    					                                subscribeItemId = subcribeItemIDs.get(j);
			    					                            }
			    					                        }
			    					                        // check for item that have been purchase
			    					                        int index = subcribeItemIDs.indexOf(subscribeItemId);

			    					                        if (index > -1) {
			    					                            purchaseItemIndex.add(index);

			    					                            // For a matched ID the preference is stored as true
			    					                            // only when that purchase's b() equals 1. Any other
			    					                            // value stores false.
			    					                            if(purchases.get(i).b() == 1) {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), true);
			    					                            } else {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), false);
			    					                            }

			    					                        }

			    					                    }
			    					                    //set other subscription item that is not purchased to false
			    					                    for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                        // purchaseItemIndex is an ArrayList<Integer>, so
			    					                        // indexOf(j) autoboxes j and searches for the value
			    					                        // j, not a position. Every ID that no purchase
			    					                        // matched is written as false. Duplicate indexes
			    					                        // from two purchases sharing an ID do not change
			    					                        // this.
			    					                        if (purchaseItemIndex.indexOf(j) == -1) {
																saveSubscribeItemValueToPref(subcribeItemIDs.get(j), false);

			    					                        }
			    					                    }
			    					                } else {
			    					                    // there is no purchase
			    					                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
			    					                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);

			    					                    }
			    					                }

			    								} else 
			    								{
			    									// Toasts go through runOnUiThread, so the message is
			    									// shown on the UI thread whichever thread delivers
			    									// the query result.
			    									runOnUiThread(new Runnable() {
			    			            	            @Override
			    			            	            public void run() {
			    			            	            	Toast.makeText(getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();
			    			            	            }
			    			            	        });
			    								}
			    								
			    							}
			    						});
			            	}
			                
			            }
			            @Override
			            public void onBillingServiceDisconnected() {
			            	// The disconnect notice is likewise posted to the UI thread. It only
			            	// informs the user; nothing is retried here.
			            	runOnUiThread(new Runnable() {
		            	            @Override
		            	            public void run() {
		            	            	Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
		            	            }
		            	        });
			            }
			        });

					// The download runs first, then the current city key is recorded. A later call
					// with the same downloadTypeIndoKota then takes the empty branch and skips the
					// reload.
					loadDataWaktuSolatIndo();
					db.updateUpdateWaktuSolat(downloadTypeIndoKota);
				} else {
					waktukosong();
				}
			}
		} else {
			// With an empty table the stored update key is not consulted. The download depends
			// only on connectivity.
			String updateWaktuSolatTime = db.getUpdateWaktuSolat(); // waktu untuk update
				cd = new ConnectionDetector(this);
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
					q0.b_2 builder = q0.c_2.d(this);
					builder.b();
					builder.c = this;
					final q0.d_2 bu =  builder.a();
					billingClient = bu;
			        bu.g(new q0.e_2() {
			            @Override
			            public void onBillingSetupFinished(q0.h_2 billingResult) {
			            	if (billingResult.a == 0) {
			    				q0.c_2 c = billingClient;
			    				V.a_2 pr = new V.a_2(3);
			    				pr.h = "subs";
			    				c.f(pr.a(),
			    						new n_2() {
			    							@Override
			    							public void onQueryPurchasesResponse(q0.h_2 billingResult, List<Purchase> purchases) {
			    								if (billingResult.a == 0) {
			    									// Process the result.
			    					                if (purchases.size() > 0) {
			    					                    handleSusbcriptionPurchases(purchases);
			    					                }
			    					                
			    					                ArrayList<Integer> purchaseItemIndex = new ArrayList<>();
			    					                if(purchases.size() > 0) {

			    					                    for (int i = 0; i < purchases.size(); i++) {
			    					                        String subscribeItemId = "";

			    					                        for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                            if (purchases.get(i).a().contains(subcribeItemIDs.get(j))) {
			    					                                subscribeItemId = subcribeItemIDs.get(j);
			    					                            }
			    					                        }
			    					                        // check for item that have been purchase
			    					                        int index = subcribeItemIDs.indexOf(subscribeItemId);

			    					                        if (index > -1) {
			    					                            purchaseItemIndex.add(index);

			    					                            if(purchases.get(i).b() == 1) {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), true);
			    					                            } else {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), false);
			    					                            }

			    					                        }

			    					                    }
			    					                    //set other subscription item that is not purchased to false
			    					                    for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                        if (purchaseItemIndex.indexOf(j) == -1) {
																saveSubscribeItemValueToPref(subcribeItemIDs.get(j), false);

			    					                        }
			    					                    }
			    					                } else {
			    					                    // there is no purchase
			    					                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
			    					                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);

			    					                    }
			    					                }

			    								} else 
			    								{
			    									runOnUiThread(new Runnable() {
			    			            	            @Override
			    			            	            public void run() {
			    			            	            	Toast.makeText(getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();
			    			            	            }
			    			            	        });
			    								}
			    								
			    							}
			    						});
			            	}
			                
			            }
			            @Override
			            public void onBillingServiceDisconnected() {
			            	runOnUiThread(new Runnable() {
		            	            @Override
		            	            public void run() {
		            	            	Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
		            	            }
		            	        });
			            }
			        });

					loadDataWaktuSolatIndo();
					db.updateUpdateWaktuSolat(downloadTypeIndoKota);
				} else {
					waktukosong();
				}
		}

	} else if (calculationKey.equals("1")||calculationKey.equals("10"))
	{
		
		db = new DatabaseHandler(MainActivity.this); //// sqlite helper
		waktuHari = db.getTarikh();
		if (waktuHari.equals("notempty")) {

			// Key "10" always compares and records the fixed zone "SBH01" instead of the
			// downloadType preference. Changing that preference therefore never triggers a reload
			// in this mode.
			if (calculationKey.equals("10")) {
				downloadType = "SBH01";
			}

			String updateWaktuSolatTime = db.getUpdateWaktuSolat(); // waktu untuk update

			// An empty branch means the stored times already belong to this zone and are kept as
			// they are.
			if (downloadType.equals(updateWaktuSolatTime)) {
				
			} else {
				db.deleteContent();
				cd = new ConnectionDetector(this);
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
					// The dialog is non-cancelable, so once shown it stays until the code
					// dismisses it.
					pDialog_json = new ProgressDialog(MainActivity.this);
					pDialog_json.setMessage("Please wait...");
					pDialog_json.setCancelable(false);
					
					q0.b_2 builder = q0.c_2.d(this);
					builder.b();
					builder.c = this;
					final q0.d_2 bu =  builder.a();
					billingClient = bu;
			        bu.g(new q0.e_2() {
			            @Override
			            public void onBillingSetupFinished(q0.h_2 billingResult) {
			            	if (billingResult.a == 0) {
			    				q0.c_2 c = billingClient;
			    				V.a_2 pr = new V.a_2(3);
			    				pr.h = "subs";
			    				c.f(pr.a(),
			    						new n_2() {
			    							@Override
			    							public void onQueryPurchasesResponse(q0.h_2 billingResult, List<Purchase> purchases) {
			    								if (billingResult.a == 0) {
			    									// Process the result.
			    					                if (purchases.size() > 0) {
			    					                    handleSusbcriptionPurchases(purchases);
			    					                }
			    					                
			    					                ArrayList<Integer> purchaseItemIndex = new ArrayList<>();
			    					                if(purchases.size() > 0) {

			    					                    for (int i = 0; i < purchases.size(); i++) {
			    					                        String subscribeItemId = "";

			    					                        for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                            if (purchases.get(i).a().contains(subcribeItemIDs.get(j))) {
			    					                                subscribeItemId = subcribeItemIDs.get(j);
			    					                            }
			    					                        }
			    					                        // check for item that have been purchase
			    					                        int index = subcribeItemIDs.indexOf(subscribeItemId);

			    					                        if (index > -1) {
			    					                            purchaseItemIndex.add(index);

			    					                            if(purchases.get(i).b() == 1) {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), true);
			    					                            } else {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), false);
			    					                            }

			    					                        }

			    					                    }
			    					                    //set other subscription item that is not purchased to false
			    					                    for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                        if (purchaseItemIndex.indexOf(j) == -1) {
																saveSubscribeItemValueToPref(subcribeItemIDs.get(j), false);

			    					                        }
			    					                    }
			    					                } else {
			    					                    // there is no purchase
			    					                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
			    					                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);

			    					                    }
			    					                }

			    								} else 
			    								{
			    									runOnUiThread(new Runnable() {
			    			            	            @Override
			    			            	            public void run() {
			    			            	            	Toast.makeText(getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();
			    			            	            }
			    			            	        });
			    								}
			    								
			    							}
			    						});
			            	}
			                
			            }
			            @Override
			            public void onBillingServiceDisconnected() {
			            	runOnUiThread(new Runnable() {
		            	            @Override
		            	            public void run() {
		            	            	Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
		            	            }
		            	        });
			            }
			        });

					// The Malaysian loader runs here, and then downloadType (or "SBH01" for key
					// "10") is stored as the zone of the current data.
					loadDataWaktuSolat();
					db.updateUpdateWaktuSolat(downloadType);
				} else {
					waktukosong();
				}
			}
		} else {
			// As in the key "9" path, an empty table downloads whenever online, whatever update
			// key is stored.
			String updateWaktuSolatTime = db.getUpdateWaktuSolat(); // waktu untuk update
				cd = new ConnectionDetector(this);
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
					pDialog_json = new ProgressDialog(MainActivity.this);
					pDialog_json.setMessage("Please wait...");
					pDialog_json.setCancelable(false);
					
					q0.b_2 builder = q0.c_2.d(this);
					builder.b();
					builder.c = this;
					final q0.d_2 bu =  builder.a();
					billingClient = bu;
			        bu.g(new q0.e_2() {
			            @Override
			            public void onBillingSetupFinished(q0.h_2 billingResult) {
			            	if (billingResult.a == 0) {
			    				q0.c_2 c = billingClient;
			    				V.a_2 pr = new V.a_2(3);
			    				pr.h = "subs";
			    				c.f(pr.a(),
			    						new n_2() {
			    							@Override
			    							public void onQueryPurchasesResponse(q0.h_2 billingResult, List<Purchase> purchases) {
			    								if (billingResult.a == 0) {
			    									// Process the result.
			    					                if (purchases.size() > 0) {
			    					                    handleSusbcriptionPurchases(purchases);
			    					                }
			    					                
			    					                ArrayList<Integer> purchaseItemIndex = new ArrayList<>();
			    					                if(purchases.size() > 0) {

			    					                    for (int i = 0; i < purchases.size(); i++) {
			    					                        String subscribeItemId = "";

			    					                        for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                            if (purchases.get(i).a().contains(subcribeItemIDs.get(j))) {
			    					                                subscribeItemId = subcribeItemIDs.get(j);
			    					                            }
			    					                        }
			    					                        // check for item that have been purchase
			    					                        int index = subcribeItemIDs.indexOf(subscribeItemId);

			    					                        if (index > -1) {
			    					                            purchaseItemIndex.add(index);

			    					                            if(purchases.get(i).b() == 1) {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), true);
			    					                            } else {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), false);
			    					                            }

			    					                        }

			    					                    }
			    					                    //set other subscription item that is not purchased to false
			    					                    for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                        if (purchaseItemIndex.indexOf(j) == -1) {
																saveSubscribeItemValueToPref(subcribeItemIDs.get(j), false);

			    					                        }
			    					                    }
			    					                } else {
			    					                    // there is no purchase
			    					                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
			    					                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);

			    					                    }
			    					                }

			    								} else 
			    								{
			    									runOnUiThread(new Runnable() {
			    			            	            @Override
			    			            	            public void run() {
			    			            	            	Toast.makeText(getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();
			    			            	            }
			    			            	        });
			    								}
			    								
			    							}
			    						});
			            	}
			                
			            }
			            @Override
			            public void onBillingServiceDisconnected() {
			            	runOnUiThread(new Runnable() {
		            	            @Override
		            	            public void run() {
		            	            	Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
		            	            }
		            	        });
			            }
			        });

					loadDataWaktuSolat();
					db.updateUpdateWaktuSolat(downloadType);
				} else {
					waktukosong();
				}
		}
	}
}
}
