package com.oblatra.waktusolattv;

import listener.StatusListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.glide.slider.library.SliderLayout;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.StretchVideoView;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Fullscreen display activity that rotates countdown, income, expense and Friday fund panels, and
 * receives subscription purchase results from the billing client.
 */
public class MainActivity extends Activity implements PurchasesUpdatedListener, X0.c_2, StatusListener {

    String bukanJakima, bahasaKeya;
    SharedPreferences SPAA;
    private BillingClient billingClient;
    Handler handlera = new Handler();

    String daysToGo, daysToGoToday;

    private ArrayList<HashMap<String, String>> contentList;
    ArrayList<HashMap<String, String>> contentListJumaat;
    ArrayList<HashMap<String, String>> contentListPerbelanjaan;
    ArrayList<HashMap<String, String>> contentListPendapatan;

    private int currentIndex = 0;
    int currentIndexJumaat = 0;
    int currentIndexPendapatan = 0;
    int currentIndexPerbelanjaan = 0;

    StretchVideoView videoView;
    SliderLayout mDemoSlider;
    DatabaseHandler db;

    SimpleDateFormat format;

    TextView namaEvent, tarikhEvent, countEvent;

    Calendar cal1;
    Calendar cal2;
    Date d1;
    Date d2;

    DateFormat df;
    Date today;
    String currentTime, paparVideo, paparPendapatan, paparPerbelanjaan, paparCountdown;
    int days = 0;

    RelativeLayout lVideo;
    RelativeLayout l4;
    TextClock simpleDigitalClockKedua;

    TextView namaA;

    /**
     * Sends each billing outcome to a handler or a short toast; toasts go through runOnUiThread so
     * they show whatever thread the callback arrives on.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();

        // An OK result with a null purchase list does not match here and falls through to the
        // generic error toast.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handleSusbcriptionPurchases(purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // For an already-owned item, the existing subscriptions are queried and passed to the
            // same handler a fresh purchase would use.
            QueryPurchasesParams params = QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();

            billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> list) {
                   if(queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                       // An empty result list does nothing and shows no message.
                       if(list.size() > 0){
                           handleSusbcriptionPurchases(list);
                       }
                   }else {
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               Toast.makeText(getApplicationContext(), " Error "
                                               + billingResult.getDebugMessage()
                                       , Toast.LENGTH_SHORT).show();
                           }
                       });
                   }
                }
            });
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onSliderClick(X0.d_2 slider) {

    }

    /**
     * Shows the first countdown event only, because currentIndex is reset to 0 before the lookup.
     * The db field is replaced here, so this method does not need it set beforehand.
     */
    public void paparCountdown() {
        // pick a random background image
        int[] imageResIds = {R.drawable.cax, R.drawable.e_cleanup, R.drawable.j_cleanup, R.drawable.k_cleanup, R.drawable.m_cleanup};
        // Picks one of the five backgrounds at random on each call; the same image can come up
        // twice in a row.
        int randomIndexa = new Random().nextInt(imageResIds.length);

        RelativeLayout bl = (RelativeLayout) findViewById(R.id.l4);
        bl.setBackgroundResource(imageResIds[randomIndexa]);

        currentIndex = 0;

        // This runs while handlera still holds the previous Handler; the new one is made only at
        // the end of this method.
        stopRepeatingTask();

        SharedPreferences sharedPreferences = this.getSharedPreferences("PaparPref",
                Context.MODE_PRIVATE);

        paparVideo = sharedPreferences.getString("key_video", null);

        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        //mula tetapan
        bukanJakima = SPAA.getString("calculationKey", "1");
        //ini buat bahasa
        bahasaKeya = SPAA.getString("bahasaKey", "2");

        // Formatting today as a day string and parsing it back below drops the time of day, so
        // 14:30 today becomes 00:00 today before the day count.
        df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        today = Calendar.getInstance().getTime();
        currentTime = df.format(today);

        d1 = null;
        d2 = null;

        format = new SimpleDateFormat("dd-MM-yyyy");
        cal1 = new GregorianCalendar();
        cal2 = new GregorianCalendar();

        mDemoSlider.setVisibility(View.GONE);
        namaA.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        lVideo.setVisibility(View.GONE);
        namaEvent.setVisibility(View.VISIBLE);
        tarikhEvent.setVisibility(View.VISIBLE);
        countEvent.setVisibility(View.VISIBLE);
        l4.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);

        db = new DatabaseHandler(this);
        // With an empty list the event views stay visible but keep whatever text they had before.
        contentList = db.getAllInfoKuliahDisplay();

        if (currentIndex < contentList.size()) {
            HashMap<String, String> kandungan = contentList.get(currentIndex);

            // content_tarikh_info must be present and in dd-MM-yyyy form. This line is outside the
            // try, so a missing key throws here.
            String dates = kandungan.get("content_tarikh_info").toString();

            // If either date fails to parse, the exception is only printed and days keeps its
            // value from the last successful call.
            try {

                d1 = format.parse(currentTime);

                cal1.setTime(d1);
                d2 = format.parse(dates);
                cal2.setTime(d2);
                days = daysBetween(cal1.getTime(), cal2.getTime());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only "1" and "3" select the Malay labels; any other value, including the default
            // "2", selects the English ones.
            if ((bahasaKeya.equals("1")) || (bahasaKeya.equals("3"))) {
                daysToGo = "Hari Lagi";
                daysToGoToday = "Hari Ini";

            } else {
                daysToGo = "days to go";
                daysToGoToday = "Today";

            }

            namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + kandungan.get("content_info") + "  </font> "));
            tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + kandungan.get("content_tarikh_info") + "  </font> "));

            // A day count of 0 shows the "today" label with no number, for example "Today" instead
            // of "0 days to go".
            if (days == 0) {
                countEvent.setText(Html.fromHtml(daysToGoToday));

            } else {
                countEvent.setText(Html.fromHtml(days + " " + daysToGo));
            }

            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");
            namaEvent.setTypeface(font);
            tarikhEvent.setTypeface(font);
            countEvent.setTypeface(font);

            namaEvent.setTextColor(Color.WHITE);
            tarikhEvent.setTextColor(Color.WHITE);
            countEvent.setTextColor(Color.WHITE);

            currentIndex++;

        }

       // A new Handler is created on every call before updateTextView is invoked.
       handlera = new Handler();
        updateTextView();
    }

    /**
     * Shows the next income entry under the income title. db must already be set when this is
     * called, because it is read before it is recreated below.
     */
    public void paparPendapatan() {

        //ambil profil
        HashMap<String, String> kandungan = db.getAllInfo();
        HashMap<String, String> kandungan2 = db.getAllInfoDua();

        String nama = kandungan.get("nama");

        //ini untuk hadir tajuk di depan sekali dan Tabung event
        String gelaranTabung = kandungan2.get("title_pendapatan");

        int[] imageResIds = {R.drawable.cax, R.drawable.e_cleanup, R.drawable.j_cleanup, R.drawable.k_cleanup, R.drawable.m_cleanup};
        int randomIndexa = new Random().nextInt(imageResIds.length);

        RelativeLayout bl = (RelativeLayout) findViewById(R.id.l4);
        bl.setBackgroundResource(imageResIds[randomIndexa]);

        stopRepeatingTask();

        SharedPreferences sharedPreferences = this.getSharedPreferences("PaparPref",
                Context.MODE_PRIVATE);

        paparVideo = sharedPreferences.getString("key_video", null);

        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        //mula tetapan
        bukanJakima = SPAA.getString("calculationKey", "1");
        //ini buat bahasa
        bahasaKeya = SPAA.getString("bahasaKey", "2");

        df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        today = Calendar.getInstance().getTime();
        currentTime = df.format(today);

        d1 = null;
        d2 = null;

        format = new SimpleDateFormat("dd-MM-yyyy");
        cal1 = new GregorianCalendar();
        cal2 = new GregorianCalendar();

        mDemoSlider.setVisibility(View.GONE);
        namaA.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        lVideo.setVisibility(View.GONE);
        namaEvent.setVisibility(View.VISIBLE);
        tarikhEvent.setVisibility(View.VISIBLE);
        countEvent.setVisibility(View.VISIBLE);
        l4.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");

        db = new DatabaseHandler(this);
        contentListPendapatan = db.getAllPendapatan();

        //tajuk untuk event tabung
        countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + gelaranTabung));
        // The centered gravity set here stays on countEvent for the other panels, because
        // paparTabungJumaat does not set gravity.
        countEvent.setGravity(Gravity.CENTER);

        countEvent.setTypeface(font);
        countEvent.setTextColor(Color.WHITE);

        int totalContent = contentListPendapatan.size();

        // currentIndexPendapatan is not reset in this method, so each call moves to the next
        // entry. Once it reaches the list size, only the title changes and the previous entry's
        // text stays on screen.
        if (currentIndexPendapatan < contentListPendapatan.size()) {
            HashMap<String, String> kandunganTabung = contentListPendapatan.get(currentIndexPendapatan);

            namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + kandunganTabung.get("tabung_nota") + "  </font> "));
            tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + kandunganTabung.get("tabung_jumlah") + "  </font> "));

            namaEvent.setTypeface(font);
            tarikhEvent.setTypeface(font);

            namaEvent.setTextColor(Color.WHITE);
            tarikhEvent.setTextColor(Color.WHITE);

            currentIndexPendapatan++;

        }

       updateTextViewPendapatan();
    }

    /**
     * Shows the next expense entry. Like paparPendapatan, it needs db set on entry and uses its
     * own index, currentIndexPerbelanjaan.
     */
    public void paparPerbelanjaan() {

        //ambil profil
        HashMap<String, String> kandungan = db.getAllInfo();

        HashMap<String, String> kandungan2 = db.getAllInfoDua();
        String nama = kandungan.get("nama");

        //ini untuk hadir tajuk di depan sekali dan Tabung event
        String gelaranTabung = kandungan2.get("title_perbelanjaan");

        int[] imageResIds = {R.drawable.cax, R.drawable.e_cleanup, R.drawable.j_cleanup, R.drawable.k_cleanup, R.drawable.m_cleanup};
        int randomIndexa = new Random().nextInt(imageResIds.length);

        RelativeLayout bl = (RelativeLayout) findViewById(R.id.l4);
        bl.setBackgroundResource(imageResIds[randomIndexa]);

        // This resets the countdown index, not currentIndexPerbelanjaan, so the expense rotation
        // continues from where it was.
        currentIndex = 0;

        stopRepeatingTask();

        SharedPreferences sharedPreferences = this.getSharedPreferences("PaparPref",
                Context.MODE_PRIVATE);

        paparVideo = sharedPreferences.getString("key_video", null);

        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        //mula tetapan
        bukanJakima = SPAA.getString("calculationKey", "1");
        //ini buat bahasa
        bahasaKeya = SPAA.getString("bahasaKey", "2");

        df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        today = Calendar.getInstance().getTime();
        currentTime = df.format(today);

        d1 = null;
        d2 = null;

        format = new SimpleDateFormat("dd-MM-yyyy");
        cal1 = new GregorianCalendar();
        cal2 = new GregorianCalendar();

        mDemoSlider.setVisibility(View.GONE);
        namaA.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        lVideo.setVisibility(View.GONE);
        namaEvent.setVisibility(View.VISIBLE);
        tarikhEvent.setVisibility(View.VISIBLE);
        countEvent.setVisibility(View.VISIBLE);
        l4.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");

        db = new DatabaseHandler(this);
        contentListPerbelanjaan = db.getAllPerbelanjaan();

        //tajuk untuk perbelanjaan
        countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + gelaranTabung));
        countEvent.setGravity(Gravity.CENTER);

        countEvent.setTypeface(font);
        countEvent.setTextColor(Color.WHITE);

        // Past the end of the list no entry is drawn, and the views keep the last expense text
        // under the new title.
        if (currentIndexPerbelanjaan < contentListPerbelanjaan.size()) {
            HashMap<String, String> kandunganTabung = contentListPerbelanjaan.get(currentIndexPerbelanjaan);

            namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + kandunganTabung.get("tabung_nota") + "  </font> "));
            tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + kandunganTabung.get("tabung_jumlah") + "  </font> "));

            namaEvent.setTypeface(font);
            tarikhEvent.setTypeface(font);

            namaEvent.setTextColor(Color.WHITE);
            tarikhEvent.setTextColor(Color.WHITE);

            currentIndexPerbelanjaan++;

        }

       updateTextViewPerbelanjaan();
    }

    /**
     * Shows the next Friday fund entry, with its date in namaEvent and its amount in tarikhEvent.
     * db must already be set on entry.
     */
    public void paparTabungJumaat() {

        //ambil profil
        HashMap<String, String> kandungan = db.getAllInfo();

        HashMap<String, String> kandungan2 = db.getAllInfoDua();
        String nama = kandungan.get("nama");

        //ini untuk hadir tajuk di depan sekali dan Tabung event
        String gelaranTabung = kandungan2.get("title_jumaat");

        int[] imageResIds = {R.drawable.cax, R.drawable.e_cleanup, R.drawable.j_cleanup, R.drawable.k_cleanup, R.drawable.m_cleanup};
        int randomIndexa = new Random().nextInt(imageResIds.length);

        RelativeLayout bl = (RelativeLayout) findViewById(R.id.l4);
        bl.setBackgroundResource(imageResIds[randomIndexa]);

        currentIndex = 0;

        stopRepeatingTask();

        SharedPreferences sharedPreferences = this.getSharedPreferences("PaparPref",
                Context.MODE_PRIVATE);

        paparVideo = sharedPreferences.getString("key_video", null);

        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        //mula tetapan
        bukanJakima = SPAA.getString("calculationKey", "1");
        //ini buat bahasa
        bahasaKeya = SPAA.getString("bahasaKey", "2");

        df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        today = Calendar.getInstance().getTime();
        currentTime = df.format(today);

        d1 = null;
        d2 = null;

        format = new SimpleDateFormat("dd-MM-yyyy");
        cal1 = new GregorianCalendar();
        cal2 = new GregorianCalendar();

        mDemoSlider.setVisibility(View.GONE);
        namaA.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        lVideo.setVisibility(View.GONE);
        namaEvent.setVisibility(View.VISIBLE);
        tarikhEvent.setVisibility(View.VISIBLE);
        countEvent.setVisibility(View.VISIBLE);
        l4.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");

        db = new DatabaseHandler(this);
        contentListJumaat = db.getAllTabung();

        //tajuk untuk event tabung
        countEvent.setText(Html.fromHtml(" <font size=\"76\" color=\"#ffffff\">" + gelaranTabung));

        // Gravity is not set here, so countEvent keeps whatever gravity an earlier panel applied.
        countEvent.setTypeface(font);
        countEvent.setTextColor(Color.WHITE);

        // currentIndexJumaat advances one entry per call and is not reset here; after the last
        // entry the earlier text remains.
        if (currentIndexJumaat < contentListJumaat.size()) {
            HashMap<String, String> kandunganTabung = contentListJumaat.get(currentIndexJumaat);

            namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + kandunganTabung.get("content_tarikh") + "  </font> "));
            tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + kandunganTabung.get("tabung_jumlah") + "  </font> "));

            namaEvent.setTypeface(font);
            tarikhEvent.setTypeface(font);

            namaEvent.setTextColor(Color.WHITE);
            tarikhEvent.setTextColor(Color.WHITE);

            currentIndexJumaat++;

        }

      updateTextViewJumaat();
    }

   }
