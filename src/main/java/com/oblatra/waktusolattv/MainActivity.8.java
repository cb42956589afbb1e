package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import callback.ScreenCallback;
import com.glide.slider.library.SliderLayout;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Kongsi;
import com.oblatra.waktusolattv.others.ScrollTextView;
import handler.ScreenHandler;
import java.util.HashMap;
import listener.ScreenListener;

public class MainActivity extends Activity
        implements ScreenListener, ScreenCallback, ScreenHandler {
    TextView namaA;
    ScrollTextView mMarqueeView;
    SliderLayout mDemoSlider;
    TextClock simpleDigitalClockKedua;
    CountDownTimer yourCountDownTimer;
    boolean isRunning = false;
    public int sudahMasukWaktuJgnPaparJam = 0;
    String paparSkrinHitam;
    SharedPreferences SPA;
    Integer bgKey;

    /**
     * Resolves an img src as a drawable name, first in this package and then in the android
     * package.
     */
    public class ImageGetter implements Html.ImageGetter {

        private ImageGetter() {}

        @Override
        public Drawable getDrawable(String source) {
            int id;

            id = getResources().getIdentifier(source, "drawable", getPackageName());
            if (id == 0) {
                // the drawable resource wasn't found in our package, maybe it is a stock android drawable?
                id = getResources().getIdentifier(source, "drawable", "android");
            }
            if (id == 0) {
                // prevent a crash if the resource still can't be found
                return null;
            } else {

                Drawable d = getResources().getDrawable(id);
                // Without bounds the drawable has zero size and nothing appears in the text.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

                return d;
            }
        }

    }

    /**
     * Shows the info dialog and closes it by itself after 10 seconds.
     */
    public void devidePirate(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Info")
                .setMessage(Html.fromHtml(
                        "<p>"
                                +"<img src='info_waktu_solat_tv_small' />"
                                +"<br><br>UNLOCK atau CUBA versi penuh aplikasi ini untuk memaparkan nama waktu solat ZOHOR, ASAR, MAGHRIB dan ISYAK."
                                +"<br><br>paparan ini hilang dalam 10 saat.</p>"
                        ,new MainActivity.ImageGetter(),null));
        builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = builder.create();

        alert.show();
        // dismiss the dialog automatically after 10 seconds
        final Handler handler  = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Guard so the runnable does nothing if the dialog is already closed.
                if (alert.isShowing()) {
                    alert.dismiss();
                }
            }
        };
        // Removes the pending auto-close when the dialog is closed any other way, for example with
        // OK, so the runnable is not left queued on the handler.
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(runnable);

            }
        });
        // 10000 ms, matching the ten seconds stated in the message.
        handler.postDelayed(runnable, 10000);
    }

    public void doSomething() {
        // The menu is not opened while a countdown is running.
        if (!isRunning) {
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, MenuActivity.class);
            // Started with request code 1.
            startActivityForResult(intent, 1);
        }
    }

    public int getConsumableItemCountValueFromPref(String productID) {
        // Returns 0 when the product has no stored count.
        int itemCount = getPreferenceObject().getInt(productID,0);
        return itemCount;
    }

    public boolean getNonConsumableItemValueFromPref(String productID) {
        // Returns false when nothing is stored for the product.
        boolean purchased = getPreferenceObject().getBoolean(productID,false);
        return purchased;
    }

    public boolean getSubscribeItemValueFromPref(String productID){
        // Reads the same kind of boolean key as getNonConsumableItemValueFromPref and also
        // defaults to false.
        boolean subscribed = getPreferenceObject().getBoolean(productID,false);
        return subscribed;
    }

    public void infoAzan(String waktu){
        final TextView namaLokasi = (TextView) findViewById(R.id.txt_nama);
        final TextView tarikhToday = (TextView) findViewById(R.id.tarikhToday);
        final View txtAlamat = (TextView) findViewById(R.id.txt_alamat);
        final ScrollTextView textBergerak = (ScrollTextView) findViewById(R.id.mMarqueeView);
        SharedPreferences SP1 = PreferenceManager.getDefaultSharedPreferences(this);
        String antaramuka = SP1.getString("antaramukaKey", "1");
        int variableName1;
        // Layout variants "1", "3", "4" and "5" use card_waktusolat and every other value uses
        // timeWidget. The same set of values decides which backgrounds are recoloured here and
        // restored in onFinish.
        if(antaramuka.equals("1") || antaramuka.equals("3") || antaramuka.equals("4") || antaramuka.equals("5")){
            variableName1 = R.id.card_waktusolat;
        }else{
            variableName1 = R.id.timeWidget;
        }
        final LinearLayout cardWaktuSolat = (LinearLayout)findViewById(variableName1);
        // black screen mode hides everything while the prayer is in progress
        if(paparSkrinHitam!=null) {
            if (paparSkrinHitam.equals("ya")) {
                namaLokasi.setVisibility(View.INVISIBLE);
                tarikhToday.setVisibility(View.INVISIBLE);
                txtAlamat.setVisibility(View.INVISIBLE);
                textBergerak.setVisibility(View.INVISIBLE);
                namaA.setVisibility(View.GONE);
                cardWaktuSolat.setVisibility(View.INVISIBLE);
                if (antaramuka.equals("1") || antaramuka.equals("3") || antaramuka.equals("4") || antaramuka.equals("5")) {
                    LinearLayout utama = (LinearLayout) findViewById(R.id.Utama);
                    RelativeLayout mainLocation = (RelativeLayout) findViewById(R.id.MainLocationa);
                    utama.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
                    mainLocation.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
                } else {
                    RelativeLayout r = (RelativeLayout) findViewById(R.id.linear_satua);
                    r.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
                }
            }
        }
        // Cancel any countdown still running before starting a new one. Otherwise the older
        // timer's onFinish would restore the normal screen part-way through the new one.
        if(isRunning){
            yourCountDownTimer.cancel();
            isRunning = false;
        }
        // Stays 0 when waktu matches none of the five names. CountDownTimer then calls onFinish at
        // once without a tick.
        int miliseconds = 0;
        DatabaseHandler db = new DatabaseHandler(this);
        HashMap<String, String> allInfo = db.getAllInfo();
        if(waktu.equals("subuh")){
            String reminderTimeSubuh = null;
            reminderTimeSubuh = SPA.getString("reminderfajrKeyDuration", "0");
            // parseInt throws NumberFormatException if the stored value is not an integer string.
            // The default "0" maps to one minute.
            int rT = Integer.parseInt(reminderTimeSubuh);
            // Minutes become milliseconds, for example 5 -> 5 * 60000 = 300000. Both 0 and 1 give
            // one minute. Any other value gives 100000 ms, which is 100 seconds.
            if(rT==0||rT==1) {
                miliseconds = 60000;
            }else if(rT==5){
                miliseconds = 300000;
            }else if(rT==10){
                miliseconds = 600000;
            }else if(rT==15){
                miliseconds = 900000;
            }else if(rT==20){
                miliseconds = 1200000;
            }else if(rT==30){
                miliseconds = 1800000;
            }else{
                miliseconds = 100000;
            }

        }else if(waktu.equals("zohor")){
            String reminderTimeZohor = null;
            reminderTimeZohor = SPA.getString("reminderdhuhrKeyDuration", "0");
            int rT = Integer.parseInt(reminderTimeZohor);
            if(rT==0||rT==1) {
                miliseconds = 60000;
            }else if(rT==5){
                miliseconds = 300000;
            }else if(rT==10){
                miliseconds = 600000;
            }else if(rT==15){
                miliseconds = 900000;
            }else if(rT==20){
                miliseconds = 1200000;
            }else if(rT==30){
                miliseconds = 1800000;
            }else{
                miliseconds = 100000;
            }
        }else if(waktu.equals("asar")){
            String reminderTimeAsar = null;
            reminderTimeAsar = SPA.getString("reminderasrKeyDuration", "0");
            int rT = Integer.parseInt(reminderTimeAsar);
            if(rT==0||rT==1) {
                miliseconds = 60000;
            }else if(rT==5){
                miliseconds = 300000;
            }else if(rT==10){
                miliseconds = 600000;
            }else if(rT==15){
                miliseconds = 900000;
            }else if(rT==20){
                miliseconds = 1200000;
            }else if(rT==30){
                miliseconds = 1800000;
            }else{
                miliseconds = 100000;
            }
        }else if(waktu.equals("maghrib")){
            String reminderTimeMaghrib = null;
            reminderTimeMaghrib = SPA.getString("remindermaghribKeyDuration", "0");
            int rT = Integer.parseInt(reminderTimeMaghrib);
            if(rT==0||rT==1) {
                miliseconds = 60000;
            }else if(rT==5){
                miliseconds = 300000;
            }else if(rT==10){
                miliseconds = 600000;
            }else if(rT==15){
                miliseconds = 900000;
            }else if(rT==20){
                miliseconds = 1200000;
            }else if(rT==30){
                miliseconds = 1800000;
            }else{
                miliseconds = 100000;
            }
        }else if(waktu.equals("isyak")){
            String reminderTimeIsyaa = null;
            reminderTimeIsyaa = SPA.getString("reminderisyaaKeyDuration", "0");
            // Isyak accepts longer durations than the other prayers, up to 120 minutes (7200000
            // ms).
            int rTi = Integer.parseInt(reminderTimeIsyaa);
            if(rTi==5){
                miliseconds = 300000;
            }else if(rTi==10)
                miliseconds = 600000;
            else if(rTi==15)
                miliseconds = 900000;
            else if(rTi==20)
                miliseconds = 1200000;
            else if(rTi==30)
                miliseconds = 1800000;
            else if(rTi==40)
                miliseconds = 2400000;
            else if(rTi==50)
                miliseconds = 3000000;
            else if(rTi==60)
                miliseconds = 3600000;
            else if(rTi==90)
                miliseconds = 5400000;
            else if(rTi==120)
                miliseconds = 7200000;
            else if(rTi==0||rTi==1)
                miliseconds = 60000;
            else{
                miliseconds = 100000;
            }

        }
        // Read once before the timer starts, so every tick shows the same text.
        final String sedang_solat = allInfo.get("sedang_solat");
        // Ticks every second until the chosen duration ends. Each tick rewrites namaA with the
        // same text and sets isRunning, so isRunning becomes true only after the first tick, not
        // when start() is called.
        yourCountDownTimer = new CountDownTimer(miliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = sedang_solat;
                namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\">"+text+"</font>"));
                isRunning = true;

                Kongsi k = new Kongsi();
            }
            @Override
            public void onFinish() {
                isRunning = false;
                mDemoSlider.c();
                simpleDigitalClockKedua.setVisibility(View.GONE);
                mDemoSlider.setVisibility(View.VISIBLE);
                namaA.setVisibility(View.GONE);
                Kongsi k = new Kongsi();
                // Clears the flag so the clock can be shown again once the countdown is over.
                sudahMasukWaktuJgnPaparJam = 0;
                namaLokasi.setVisibility(View.VISIBLE);
                tarikhToday.setVisibility(View.VISIBLE);
                textBergerak.setVisibility(View.VISIBLE);
                cardWaktuSolat.setVisibility(View.VISIBLE);
                if (antaramuka.equals("1") || antaramuka.equals("3") || antaramuka.equals("4") || antaramuka.equals("5")) {
                    LinearLayout utama = (LinearLayout) findViewById(R.id.Utama);
                    RelativeLayout mainLocation = (RelativeLayout) findViewById(R.id.MainLocationa);
                    // Puts back bgKey as the background. This runs whether or not black screen
                    // mode darkened the background first.
                    utama.setBackgroundColor(bgKey);
                    mainLocation.setBackgroundColor(bgKey);
                } else {
                    RelativeLayout r = (RelativeLayout) findViewById(R.id.linear_satua);
                    r.setBackgroundColor(bgKey);
                }
            }
        }.start();
    }

    public void infoWaktuSolat(){
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("Info");

        WebView wv=new WebView(this);
        wv.loadUrl("file:///android_asset/infonamasolat.html");
        // Returning true after loading the URL keeps followed links inside this WebView instead of
        // handing them to another app.
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        b.setView(wv);

        // add a button
        b.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // create and show the alert dialog
        AlertDialog dialog = b.create();
        dialog.show();
    }

    public native String isia();

}
