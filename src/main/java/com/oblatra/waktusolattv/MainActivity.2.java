package com.oblatra.waktusolattv;

import listener.PurchaseListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import app.slider.OnSliderClickListener;
import com.android.billingclient.api.Purchase;
import com.glide.slider.library.SliderLayout;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.SplitWaktu;
import com.oblatra.waktusolattv.others.StretchVideoView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import billing.AcknowledgeListener;
import billing.BillingManager;
import billing.PageSelectListener;
import billing.PurchaseResult;
import params.AcknowledgeParams;

/**
 * Implements the slider page callback, the slider click callback and the purchase callback, so the
 * slider and the billing client both call back into this activity.
 */
public class MainActivity extends Activity
        implements PageSelectListener , OnSliderClickListener, PurchaseListener {

    private static MainActivity instance;

    private BillingManager billingClient;

    SimpleDateFormat format;

    RelativeLayout lVideo;

    DatabaseHandler db;

    TextView namaA, namaEvent, tarikhEvent, countEvent;

    TextView txt_waktu_zohor, txt_waktu_asar, txt_waktu_maghrib, txt_waktu_isyak;

    String txtzohor, txtasar, txtmaghrib, txtisyak;

    TextClock simpleDigitalClockKedua;

    public static ArrayList<String> subcribeItemIDs;

    String waktuZohorAlarm, waktuAsarAlarm, waktuMaghribAlarm, waktuIsyakAlarm;

    String waktuSubuhAlarm, waktuSyuruk;

    String waktuIsyakContent;

    String waktuMaghribAMPM, waktuMaghribContent;

    String waktuIsyakAMPM;

    int firstSubuh,secondSubuh,firstZohor,secondZohor,firstAsar,
            secondAsar,firstMaghrib,secondMaghrib,firstIsyak,secondIsyak,firstSyuruk, secondSyuruk;

    String newSpeedBanner = "";

    StretchVideoView videoView;

    String paparCuba, paparVideo, paparTabung, paparCountdown, paparPendapatan, paparPerbelanjaan;

    CountDownTimer yourCountDownTimera;

    int countJumlahCountdownTabung, countJumlahCountdown, CountPendapatan, CountPerbelanjaan;

    public int sudahMasukWaktuJgnPaparJam = 0;

    SliderLayout mDemoSlider;

    static String subscribeItem1ID;
    static String subscribeItem2ID;
    static String subscribeItem3ID;

    /**
     * Matches each purchase against every ID in subcribeItemIDs by substring, so one purchase can
     * mark several items if their IDs contain one another. Every branch ends in continue, so a
     * purchase is handled once for each matching ID. Preference writes and toasts always run on
     * the UI thread.
     */
    public void handleSusbcriptionPurchases(List<Purchase> purchases) {
        for(int p = 0; p < purchases.size(); p++) {
            for(int j = 0; j < subcribeItemIDs.size(); j++) {
                if(purchases.get(p).a().contains(subcribeItemIDs.get(j))) {
                    // The anonymous Runnables and the listener can only capture an effectively
                    // final copy of the loop index.
                    final int finalJ = j;
                    if (purchases.get(p).b() == 1) {
                        // A purchase that fails the signature check is never acknowledged and
                        // never changes the stored flag.
                        if (!verifyValidSignature(purchases.get(p).a, purchases.get(p).b)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                                }
                            });
                            continue;
                        } else if (!purchases.get(p).c.optBoolean("acknowledged", true)) {
                            String purchaseToken = purchases.get(p).c();
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            } else {
                                AcknowledgeParams params = new AcknowledgeParams(2);
                                params.purchaseToken = purchaseToken;
                                billingClient.acknowledgePurchase(params, new AcknowledgeListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(PurchaseResult result) {
                                        // The item is stored as subscribed only when the
                                        // acknowledge result code is 0. On any other code the flag
                                        // keeps its old value.
                                        if (result.responseCode == 0) {
                                            MainActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ), true);
                                                    Toast.makeText(getApplicationContext(), "Subscribe Item "+subcribeItemIDs.get(finalJ) + " is Subscribed", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                    }
                                });
                                continue;
                            }
                        } else if (!getSubscribeItemValueFromPref(subcribeItemIDs.get(j))) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ), true);
                                    Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ) + " is Subscribed.", Toast.LENGTH_SHORT).show();
                                }
                            });
                            continue;
                        } else {
                            continue;
                        }
                    }
                    if (purchases.get(p).b() == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ) + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                            }
                        });
                        continue;
                    } else if (purchases.get(p).b() != 0) {
                        continue;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A b() of 0 clears the stored flag, so the item counts as not
                                // subscribed afterwards.
                                saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ), false);
                                Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ) + " Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                            }
                        });
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Runs on every slide change and does three things. It shows or masks the prayer times
     * according to subscription or trial state. On page 1 it checks the azan windows. On the last
     * page it schedules the next screen.
     */
    @Override
    public void onPageSelected(int position) {
        SharedPreferences kawen = getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
        String kawenKey = kawen.getString("key_cuba", null);
        SharedPreferences.Editor editor = kawen.edit();

        // Any one of the three subscription flags is enough to show the real times, and the trial
        // key is then not read at all.
        if(getSubscribeItemValueFromPref(subscribeItem1ID) || getSubscribeItemValueFromPref(subscribeItem2ID) || getSubscribeItemValueFromPref(subscribeItem3ID)) {
            txt_waktu_zohor.setText(txtzohor);
            txt_waktu_asar.setText(txtasar);
            txt_waktu_maghrib.setText(txtmaghrib);
            txt_waktu_isyak.setText(txtisyak);
        }
        else if(kawenKey != null && !kawenKey.isEmpty() && !kawenKey.equals("00-00-0000 00:00")){
            // Only the time after the space is used, and the date part is ignored. The trial
            // therefore ends at that clock time plus 30 minutes on the current day. With no space,
            // the time stays "00:00" and the end is 00:30.
            String waktuWaktu[] = kawenKey.split(" ");
            String time = "00:00";
            if (waktuWaktu.length >= 2) {
                String date = waktuWaktu[0]; // <-- date
                time = waktuWaktu[1]; // <-- time
            }
            String jamAndMin[] = time.split(":");
            int jam = Integer.parseInt(jamAndMin[0]);
            int min = Integer.parseInt(jamAndMin[1]);
            Calendar cLejat = Calendar.getInstance();
            // Calendar is lenient, so a minute past 59 rolls into the next hour. For example,
            // 14:45 plus 30 gives 15:15.
            cLejat.set(Calendar.HOUR_OF_DAY, jam);
            cLejat.set(Calendar.MINUTE, min+30); //Ini dia untuk bagi lebih kat 30 min
            cLejat.set(Calendar.SECOND, 0);

            if (System.currentTimeMillis() <= cLejat.getTimeInMillis()) {
                txt_waktu_zohor.setText(txtzohor);
                txt_waktu_asar.setText(txtasar);
                txt_waktu_maghrib.setText(txtmaghrib);
                txt_waktu_isyak.setText(txtisyak);
            } else {
                // Writing the sentinel value makes every later call skip this branch and go
                // straight to the masked display.
                editor.putString("key_cuba", "00-00-0000 00:00");
                editor.commit();
                txt_waktu_zohor.setText("----");
                txt_waktu_asar.setText("----");
                txt_waktu_maghrib.setText("----");
                txt_waktu_isyak.setText("----");
            }
        }
        else{
            txt_waktu_zohor.setText("----");
            txt_waktu_asar.setText("----");
            txt_waktu_maghrib.setText("----");
            txt_waktu_isyak.setText("----");
        }

        int noOfPage = mDemoSlider.getSliderImageCount();
        int lastItem = noOfPage - 1;

        // Times are reloaded from the database on every visit to page 1, so a change of day is
        // picked up here.
        if(position == 1){

            SplitWaktu splitwaktu = new SplitWaktu(MainActivity.this);

            Calendar dateTime = Calendar.getInstance();
            // The key must match the date format stored in the database. A key with no matching
            // row reaches the parsing below.
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String dateString = sdf1.format(dateTime.getTime());
            String waktuSubuh = db.getSubuh(dateString);
            String waktuZohor = db.getZohor(dateString);
            String waktuAsar = db.getAsar(dateString);
            String waktuMaghrib = db.getMaghrib(dateString);
            String waktuIsyak = db.getIsyak(dateString);
            waktuSyuruk = db.getSyuruk(dateString);

            waktuSubuhAlarm = splitwaktu.waktuDekat(waktuSubuh);
            waktuZohorAlarm = splitwaktu.waktuDekat(waktuZohor);
            waktuAsarAlarm = splitwaktu.waktuDekat(waktuAsar);
            waktuMaghribAlarm = splitwaktu.waktuDekat(waktuMaghrib);
            waktuIsyakAlarm = splitwaktu.waktuDekat(waktuIsyak);
            String syuruk = splitwaktu.waktuDekat(waktuSyuruk);

            // Each value must have the form "H:MM" after waktuDekat. Anything else throws
            // NumberFormatException and ends this callback.
            String divideSyuruk[] = syuruk.split(":");
            firstSyuruk = Integer.parseInt(divideSyuruk[0]);
            secondSyuruk = Integer.parseInt(divideSyuruk[1]);

            String divideSubuh[] = waktuSubuhAlarm.split(":");
            firstSubuh = Integer.parseInt(divideSubuh[0]);
            secondSubuh = Integer.parseInt(divideSubuh[1]);

            String divideZohor[] = waktuZohorAlarm.split(":");
            firstZohor = Integer.parseInt(divideZohor[0]);
            secondZohor = Integer.parseInt(divideZohor[1]);

            String divideAsar[] = waktuAsarAlarm.split(":");
            firstAsar = Integer.parseInt(divideAsar[0]);
            secondAsar = Integer.parseInt(divideAsar[1]);

            String divideMaghrib[] = waktuMaghribAlarm.split(":");
            firstMaghrib = Integer.parseInt(divideMaghrib[0]);
            secondMaghrib = Integer.parseInt(divideMaghrib[1]);

            String divideIsyak[] = waktuIsyakAlarm.split(":");
            firstIsyak = Integer.parseInt(divideIsyak[0]);
            secondIsyak = Integer.parseInt(divideIsyak[1]);

            // For each prayer: one minute after, the exact time, and five minutes before
            Calendar cSubuh = Calendar.getInstance();
            cSubuh.set(Calendar.HOUR_OF_DAY, firstSubuh);
            cSubuh.set(Calendar.MINUTE, secondSubuh + 1);
            cSubuh.set(Calendar.SECOND, 0);


            Calendar cSebenar = Calendar.getInstance();
            cSebenar.set(Calendar.HOUR_OF_DAY, firstSubuh);
            cSebenar.set(Calendar.MINUTE, secondSubuh);
            cSebenar.set(Calendar.SECOND, 0);

            Calendar cLima = Calendar.getInstance();
            cLima.set(Calendar.HOUR_OF_DAY, firstSubuh);
            // Minutes below 0 roll back into the previous hour through lenient Calendar. For
            // example, Zohor at 13:02 gives a window start of 12:57.
            cLima.set(Calendar.MINUTE, secondSubuh - 5);
            cLima.set(Calendar.SECOND, 0);

            //Waktu Syuruk
            Calendar cSyuruk = Calendar.getInstance();
            cSyuruk.set(Calendar.HOUR_OF_DAY, firstSyuruk);
            cSyuruk.set(Calendar.MINUTE, secondSyuruk + 1);
            cSyuruk.set(Calendar.SECOND, 0);

            Calendar cSyurukBl = Calendar.getInstance();
            cSyurukBl.set(Calendar.HOUR_OF_DAY, firstSyuruk);
            cSyurukBl.set(Calendar.MINUTE, secondSyuruk - 5);
            cSyurukBl.set(Calendar.SECOND, 0);

            Calendar cZohor = Calendar.getInstance();
            cZohor.set(Calendar.HOUR_OF_DAY, firstZohor);
            cZohor.set(Calendar.MINUTE, secondZohor + 1);
            cZohor.set(Calendar.SECOND, 0);


            Calendar cZohorSebenar = Calendar.getInstance();
            cZohorSebenar.set(Calendar.HOUR_OF_DAY, firstZohor);
            cZohorSebenar.set(Calendar.MINUTE, secondZohor);
            cZohorSebenar.set(Calendar.SECOND, 0);


            Calendar cLimaZohor = Calendar.getInstance();
            cLimaZohor.set(Calendar.HOUR_OF_DAY, firstZohor);
            cLimaZohor.set(Calendar.MINUTE, secondZohor - 5);
            cLimaZohor.set(Calendar.SECOND, 0);


            Calendar cAsar = Calendar.getInstance();
            cAsar.set(Calendar.HOUR_OF_DAY, firstAsar);
            cAsar.set(Calendar.MINUTE, secondAsar + 1);
            cAsar.set(Calendar.SECOND, 0);

            Calendar cAsarSebenar = Calendar.getInstance();
            cAsarSebenar.set(Calendar.HOUR_OF_DAY, firstAsar);
            cAsarSebenar.set(Calendar.MINUTE, secondAsar);
            cAsarSebenar.set(Calendar.SECOND, 0);

            Calendar cLimaAsar = Calendar.getInstance();
            cLimaAsar.set(Calendar.HOUR_OF_DAY, firstAsar);
            cLimaAsar.set(Calendar.MINUTE, secondAsar - 5);
            cLimaAsar.set(Calendar.SECOND, 0);

            Calendar cMaghrib = Calendar.getInstance();
            cMaghrib.set(Calendar.HOUR_OF_DAY, firstMaghrib);
            cMaghrib.set(Calendar.MINUTE, secondMaghrib + 1);
            cMaghrib.set(Calendar.SECOND, 0);

            Calendar cMaghribSebenar = Calendar.getInstance();
            cMaghribSebenar.set(Calendar.HOUR_OF_DAY, firstMaghrib);
            cMaghribSebenar.set(Calendar.MINUTE, secondMaghrib);
            cMaghribSebenar.set(Calendar.SECOND, 0);

            Calendar cLimaMaghrib = Calendar.getInstance();
            cLimaMaghrib.set(Calendar.HOUR_OF_DAY, firstMaghrib);
            cLimaMaghrib.set(Calendar.MINUTE, secondMaghrib - 5);
            cLimaMaghrib.set(Calendar.SECOND, 0);


            Calendar cIsyak = Calendar.getInstance();
            cIsyak.set(Calendar.HOUR_OF_DAY, firstIsyak);
            cIsyak.set(Calendar.MINUTE, secondIsyak + 1);
            cIsyak.set(Calendar.SECOND, 0);

            Calendar cIsyakSebenar = Calendar.getInstance();
            cIsyakSebenar.set(Calendar.HOUR_OF_DAY, firstIsyak);
            cIsyakSebenar.set(Calendar.MINUTE, secondIsyak);
            cIsyakSebenar.set(Calendar.SECOND, 0);


            Calendar cLimaIsyak = Calendar.getInstance();
            cLimaIsyak.set(Calendar.HOUR_OF_DAY, firstIsyak);
            cLimaIsyak.set(Calendar.MINUTE, secondIsyak - 5);
            cLimaIsyak.set(Calendar.SECOND, 0);

            // The windows are open intervals, from five minutes before to one minute after each
            // time. They are tested in order and only the first match runs, so a later window
            // cannot override an earlier one.
            if(System.currentTimeMillis() > cLima.getTimeInMillis() && System.currentTimeMillis() < cSubuh.getTimeInMillis()){

                // The screen only switches to the azan view while this field is 0. The exact
                // prayer time, not the window edge, is passed on.
                if(sudahMasukWaktuJgnPaparJam == 0){
                    mDemoSlider.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    lVideo.setVisibility(View.GONE);
                    namaEvent.setVisibility(View.GONE);
                    tarikhEvent.setVisibility(View.GONE);
                    countEvent.setVisibility(View.GONE);
                    namaA.setVisibility(View.VISIBLE);
                    simpleDigitalClockKedua.setVisibility(View.GONE);
                    masukWaktuSolatUntukAzan("Subuh", cSebenar);


                }
                // Subuh, Zohor and Asar clear the text, while Maghrib and Isyak show their name
                // and time.
                namaA.setText(Html.fromHtml(""));

            }
            else if(System.currentTimeMillis() > cSyurukBl.getTimeInMillis() && System.currentTimeMillis() < cSyuruk.getTimeInMillis()){
                // Nothing is shown around syuruk
            }
            else if(System.currentTimeMillis() > cLimaZohor.getTimeInMillis() && System.currentTimeMillis() < cZohor.getTimeInMillis()){

                if(sudahMasukWaktuJgnPaparJam == 0){
                    // Only the Zohor branch calls this before hiding the slider.
                    mDemoSlider.d();
                    mDemoSlider.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    lVideo.setVisibility(View.GONE);
                    namaEvent.setVisibility(View.GONE);
                    tarikhEvent.setVisibility(View.GONE);
                    countEvent.setVisibility(View.GONE);
                    namaA.setVisibility(View.VISIBLE);
                    simpleDigitalClockKedua.setVisibility(View.GONE);
                    masukWaktuSolatUntukAzan("Zohor", cZohorSebenar);


                }
                namaA.setText(Html.fromHtml(""));
            }
            else if (System.currentTimeMillis() > cLimaAsar.getTimeInMillis() && System.currentTimeMillis() < cAsar.getTimeInMillis()){

                if(sudahMasukWaktuJgnPaparJam == 0){
                    mDemoSlider.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    lVideo.setVisibility(View.GONE);
                    namaEvent.setVisibility(View.GONE);
                    tarikhEvent.setVisibility(View.GONE);
                    countEvent.setVisibility(View.GONE);
                    namaA.setVisibility(View.VISIBLE);
                    simpleDigitalClockKedua.setVisibility(View.GONE);
                    masukWaktuSolatUntukAzan("Asar", cAsarSebenar);


                }
                namaA.setText(Html.fromHtml(""));
            }
            else if (System.currentTimeMillis() > cLimaMaghrib.getTimeInMillis() && System.currentTimeMillis() < cMaghrib.getTimeInMillis()){

                if(sudahMasukWaktuJgnPaparJam == 0){
                    mDemoSlider.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    lVideo.setVisibility(View.GONE);
                    namaEvent.setVisibility(View.GONE);
                    tarikhEvent.setVisibility(View.GONE);
                    countEvent.setVisibility(View.GONE);
                    namaA.setVisibility(View.VISIBLE);
                    simpleDigitalClockKedua.setVisibility(View.GONE);
                    masukWaktuSolatUntukAzan("Maghrib", cMaghribSebenar);

                }
                namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> "+txtmaghrib+" </font><br> "+waktuMaghribContent+" "+waktuMaghribAMPM+""));

            }
            else if (System.currentTimeMillis() > cLimaIsyak.getTimeInMillis() && System.currentTimeMillis() < cIsyak.getTimeInMillis()){

                if(sudahMasukWaktuJgnPaparJam == 0){
                    mDemoSlider.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    lVideo.setVisibility(View.GONE);
                    namaEvent.setVisibility(View.GONE);
                    tarikhEvent.setVisibility(View.GONE);
                    countEvent.setVisibility(View.GONE);
                    namaA.setVisibility(View.VISIBLE);
                    simpleDigitalClockKedua.setVisibility(View.GONE);
                    masukWaktuSolatUntukAzan("Isyak", cIsyakSebenar);

                }

                namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> "+txtisyak+" </font><br> "+waktuIsyakContent+" "+waktuIsyakAMPM+""));
                        
            }

        }

        // With a single slide, lastItem is 0. If there are exactly two slides, page 1 is also the
        // last page, and both blocks run on that call.
        if(position == lastItem){
            // newSpeedBanner must hold a decimal integer by now. The empty initial value would
            // throw NumberFormatException.
            int lastSpeedBanner = Integer.parseInt(newSpeedBanner);
            long multiLastSpeedBanner = lastSpeedBanner;
            // With the interval equal to the duration, onTick does no work, and the timer only
            // delays onFinish by that many milliseconds.
            yourCountDownTimera = new CountDownTimer(multiLastSpeedBanner, multiLastSpeedBanner) {
                public void onTick(long millisUntilFinished) { }
                @Override
                public void onFinish() {
                    SharedPreferences kawen = getSharedPreferences("counterStat", Context.MODE_PRIVATE);
                    SharedPreferences.Editor kawenEdit  = kawen.edit();
                    // The count persists across restarts of this activity, because it is kept in
                    // shared preferences rather than in a field.
                    int count = kawen.getInt("counter", 0) + 1;
                    kawenEdit.putInt("counter", count).commit();

                    SharedPreferences kawenn = getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
                    paparCuba = kawenn.getString("key_cuba", null);
                    SharedPreferences.Editor editor = kawenn.edit();

                    // After 50 completed cycles the activity finishes and opens
                    // SplashBackActivity. finish() does not return early here, so the branch below
                    // still runs once.
                    if (count >= 50){
                        MainActivity.this.finish();
                        Intent intentToSplashback = new Intent( MainActivity.this, SplashBackActivity.class );
                        MainActivity.this.startActivity(intentToSplashback);
                    }
                    // Only the first enabled item that has content is shown, in this order:
                    // tabung, countdown, pendapatan, perbelanjaan, video, and then tes(). Each
                    // papar flag must be non-null before this point, or equals throws.
                    if (paparTabung.equals("ya") && countJumlahCountdownTabung > 0) {
                        paparTabungJumaat();
                    }
                    else if(paparCountdown.equals("ya") && countJumlahCountdown > 0){
                        paparCountdown();
                    }
                    else if(paparPendapatan.equals("ya") && CountPendapatan > 0){
                        paparPendapatan();
                    }
                    else if(paparPerbelanjaan.equals("ya") && CountPerbelanjaan > 0){
                        paparPerbelanjaan();
                    }
                    else if(paparVideo.equals("ya") && db.getRowCountInfoVideo() >= 1){
                        video();
                    }
                    else{
                        tes();
                    }

                }

            }.start();
        }

    }

}
