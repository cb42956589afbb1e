package com.oblatra.waktusolattv;

import app.slider.OnSliderClickListener;

import timer.TimerListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.retrofit.RegisterAPI;
import com.oblatra.waktusolattv.retrofit.Result;
import com.oblatra.waktusolattv.retrofit.ResultIndo;
import com.oblatra.waktusolattv.retrofit.Value;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import listener.ResultListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

    public class MainActivity extends Activity implements ResultListener, OnSliderClickListener, TimerListener {
        static String ya_saya_subscribe;
        private static MainActivity instance;
        static Handler handlerSound;
        private static MediaPlayer mps;
        String TAG = "MainActivity";
        String KodKawasan;
        private String Tarikh;
        DatabaseHandler db;
        SharedPreferences SPA;
        SimpleDateFormat format;
        private ProgressDialog pDialog_update;
        private TextView hari;
        private List<Result> results = new ArrayList<>();
        private List<ResultIndo> resultsIndo = new ArrayList<>();

        /**
         * Returns whatever instance holds, which is null until it is assigned.
         */
        public static MainActivity getInstance() {
            return instance;
        }

        /**
         * Checks both null and showing, so it can be called from every callback path without
         * checking first.
         */
        private void dismissProgressDialog() {
            if (pDialog_update != null && pDialog_update.isShowing()) {
                pDialog_update.dismiss();
            }
        }

        /**
         * Returns milliseconds until the next hour:minute:00, from 0 up to just under a day.
         * Example: at 22:30, asking for 06:00 gives 7.5 hours, or 27,000,000 ms. Adding a day
         * keeps the wall-clock time, so across a daylight-saving change the delay can be an hour
         * off a plain 24 hours.
         */
        private long getDelayUntil(int hour, int minute) {
            java.util.Calendar now = java.util.Calendar.getInstance();
            java.util.Calendar scheduledTime = (java.util.Calendar) now.clone();
            scheduledTime.set(java.util.Calendar.HOUR_OF_DAY, hour);
            scheduledTime.set(java.util.Calendar.MINUTE, minute);
            scheduledTime.set(java.util.Calendar.SECOND, 0);
            scheduledTime.set(java.util.Calendar.MILLISECOND, 0);

            // If already passed, schedule for the next day
            if (now.after(scheduledTime)) {
                scheduledTime.add(java.util.Calendar.DAY_OF_YEAR, 1);
            }

            return scheduledTime.getTimeInMillis() - now.getTimeInMillis();
        }

        /**
         * Targets five minutes and one second before hour:minute, e.g. 13:15 gives 13:09:59.
         * Calendar is lenient by default, so a minute below 6 rolls back into the previous hour:
         * 13:02 becomes 12:56:59. Returns milliseconds and moves to the next day once that moment
         * has passed.
         */
        private long getDelayUntilWaktuSolat(int hour, int minute) {
            java.util.Calendar now = java.util.Calendar.getInstance();
            java.util.Calendar scheduledTime = (java.util.Calendar) now.clone();
            scheduledTime.set(java.util.Calendar.HOUR_OF_DAY, hour);
            scheduledTime.set(java.util.Calendar.MINUTE, minute - 6);
            scheduledTime.set(java.util.Calendar.SECOND, 59);
            scheduledTime.set(java.util.Calendar.MILLISECOND, 0);

            // If already passed, schedule for the next day
            if (now.after(scheduledTime)) {
                scheduledTime.add(java.util.Calendar.DAY_OF_YEAR, 1);
            }

            return scheduledTime.getTimeInMillis() - now.getTimeInMillis();
        }

        /**
         * Returns the text after the last '/', e.g. "/a/b.png" gives "b.png". A path ending in '/'
         * gives "", and a path with no '/' gives null.
         */
        public static String getFileName(Uri uri) {
            String fileName = null;
            if (uri == null) {
                return null;
            }
            String path = uri.getPath();
            int slash = path.lastIndexOf('/');
            if (slash != -1) {
                fileName = path.substring(slash + 1);
            }
            return fileName;
        }

        private void getImages() {
            List<String> list = new ArrayList<>();
            String[] names = new String[0];
            File file = new File(Environment.getExternalStorageDirectory() + "/Downloads");
            if (file.exists()) {
                // File.list() returns null when the path is not a readable directory. In that case
                // names stays empty.
                String[] listed = file.list();
                if (listed != null) {
                    names = listed;
                }
            }
            for (int i = 0; i < names.length; i++) {
                list.add(file.getPath() + "/" + names[i]);
            }
        }

        /**
         * Both preference helpers must use the same "MyPref" name to read what the other writes.
         * Mode 0 is MODE_PRIVATE.
         */
        private SharedPreferences.Editor getPreferenceEditObject() {
            return getApplicationContext().getSharedPreferences("MyPref", 0).edit();
        }

        private SharedPreferences getPreferenceObject() {
            return getApplicationContext().getSharedPreferences("MyPref", 0);
        }

        public static Uri getUrlDrawable(int resId) {
            // The package in this URI has to match the app's package, or the resource id will not
            // resolve.
            return Uri.parse("android.resource://com.oblatra.waktusolattv/" + resId);
        }

        private boolean hasNotificationPermission() {
            // A result of 0 equals PackageManager.PERMISSION_GRANTED.
            return ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0;
        }

        private void loadDataWaktuSolat() {
            showProgressDialog();
            Date date = new Date();
            // The date is sent as year-month-day with dashes. SimpleDateFormat is not thread-safe,
            // so a new one is made for each call.
            Tarikh = new SimpleDateFormat("yyyy-MM-dd").format(date);
            String downloadType = SPA.getString("downloadType", "NA");
            String downloadTypeIndo = SPA.getString("downloadTypeIndo", "NA");
            final String bukanJakim = SPA.getString("calculationKey", "1");
            String nama = (String) db.getAllInfo().get("nama");
            // Pick the zone code according to the selected calculation method
            if (!bukanJakim.equals("1")) {
                // "9" reads the Indonesian zone code. The separate Indonesian loader reads
                // downloadTypeIndoKota instead.
                if (bukanJakim.equals("9")) {
                    KodKawasan = downloadTypeIndo;
                } else {
                    downloadType = bukanJakim.equals("10") ? "SBH01" : "JHR01";
                    KodKawasan = downloadType;
                }
            } else {
                KodKawasan = downloadType;
            }
            // The stored times are cleared before the request is sent, so a failed or rejected
            // call leaves the table empty until the next load.
            db.deleteContent();
            String encodedNama;
            try {
                // URL-encoding turns spaces in the name into '+', so the name stays one token in
                // the space-separated third field. UTF-8 is always supported, so the catch never
                // runs in practice.
                encodedNama = URLEncoder.encode(nama, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            Call<Value> call = new Retrofit.Builder().baseUrl(msia()).addConverterFactory(GsonConverterFactory.create())
                    .build().create(RegisterAPI.class).wsmview(Tarikh, KodKawasan, "7.0.0 " + encodedNama + " " + ya_saya_subscribe);
            Objects.toString(call);
            // Retrofit on Android delivers these callbacks on the main thread, so they can dismiss
            // the dialog and go on to the next screen step directly.
            call.enqueue(new Callback<Value>() {
                @Override
                public void onFailure(Call<Value> call, Throwable e) {
                    Objects.toString(e);
                    MainActivity.this.dismissProgressDialog();
                }

                @Override
                public void onResponse(Call<Value> call, Response<Value> response) {
                    if (response.isSuccessful()) {
                        String value = response.body().getValue();
                        String kemaskiniversi = response.body().getKemaskiniversi();
                        // Rows are saved only when the server answers "1". After saving,
                        // kemaskiniversi "0" continues with processUtama(0), and any other value
                        // takes the update path.
                        if (value.equals("1")) {
                            MainActivity.this.results = response.body().getResult();
                            for (int i = 0; i < MainActivity.this.results.size(); i++) {
                                Result result = MainActivity.this.results.get(i);
                                String tag = MainActivity.this.TAG;
                                result.getTarikh();
                                result.getImsak();
                                DatabaseHandler db;
                                String kod;
                                String tarikh;
                                String hari;
                                String imsak;
                                String subuh;
                                String terbit;
                                String zohor;
                                String asar;
                                String maghrib;
                                String isyak;
                                String tarikhServer;
                                // Method "10" keeps the date and zone but stores "--:--" for every
                                // prayer time, so anything reading these rows must accept that
                                // text in place of a time.
                                if (!bukanJakim.equals("10")) {
                                    db = MainActivity.this.db;
                                    kod = result.getKod();
                                    tarikh = result.getTarikh();
                                    hari = result.getHari();
                                    imsak = result.getImsak();
                                    subuh = result.getSubuh();
                                    terbit = result.getTerbit();
                                    zohor = result.getZohor();
                                    asar = result.getAsar();
                                    maghrib = result.getMaghrib();
                                    isyak = result.getIsyak();
                                    tarikhServer = result.getTarikhServer();
                                } else {
                                    // Prayer times are stored blank for this method
                                    db = MainActivity.this.db;
                                    kod = result.getKod();
                                    tarikh = result.getTarikh();
                                    hari = result.getHari();
                                    isyak = "--:--";
                                    tarikhServer = result.getTarikhServer();
                                    imsak = "--:--";
                                    subuh = "--:--";
                                    terbit = "--:--";
                                    zohor = "--:--";
                                    asar = "--:--";
                                    maghrib = "--:--";
                                }
                                db.addContentPre(kod, tarikh, hari, imsak, subuh, terbit, zohor, asar, maghrib, isyak,
                                        tarikhServer);
                                result.getKod();
                                result.getTarikh();
                                result.getTarikhServer();
                            }
                            MainActivity.this.dismissProgressDialog();
                            if (kemaskiniversi.equals("0")) {
                                MainActivity.this.processUtama(0);
                            } else {
                                MainActivity.this.waktukosongKemaskini();
                            }
                        } else {
                            MainActivity.this.dismissProgressDialog();
                            String tag = MainActivity.this.TAG;
                        }
                    }
                }
            });
        }

        private void loadDataWaktuSolatIndo() {
            showProgressDialog();
            Date date = new Date();
            Tarikh = new SimpleDateFormat("yyyy-MM-dd").format(date);
            SPA.getString("calculationKey", "1");
            String downloadTypeIndoKota = SPA.getString("downloadTypeIndoKota", "NA");
            SPA.getString("downloadTypeIndo", "NA");
            KodKawasan = downloadTypeIndoKota;
            String nama = (String) db.getAllInfo().get("nama");
            db.deleteContent();
            String encodedNama;
            try {
                encodedNama = URLEncoder.encode(nama, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            new Retrofit.Builder().baseUrl(msia()).addConverterFactory(GsonConverterFactory.create()).build()
                    .create(RegisterAPI.class).wsmindonesia(Tarikh, KodKawasan, "7.0.0 " + encodedNama + " " + ya_saya_subscribe)
                    .enqueue(new Callback<Value>() {
                @Override
                public void onFailure(Call<Value> call, Throwable e) {
                    MainActivity.this.dismissProgressDialog();
                }

                @Override
                public void onResponse(Call<Value> call, Response<Value> response) {
                    if (response.isSuccessful()) {
                        String value = response.body().getValue();
                        String kemaskiniversi = response.body().getKemaskiniversi();
                        if (value.equals("1")) {
                            MainActivity.this.resultsIndo = response.body().getResultIndo();
                            for (int i = 0; i < MainActivity.this.resultsIndo.size(); i++) {
                                ResultIndo indo = MainActivity.this.resultsIndo.get(i);
                                // City goes into the column the Malaysian path fills with the day
                                // name, and the kota code goes into the zone-code column.
                                MainActivity.this.db.addContentPre(indo.getKotaKod(), indo.getTarikh(), indo.getCity(),
                                        indo.getImsak(), indo.getSubuh(), indo.getTerbit(), indo.getZohor(), indo.getAsar(),
                                        indo.getMaghrib(), indo.getIsyak(), indo.getTarikh_Server());
                                indo.getKotaKod();
                                indo.getTarikh();
                                indo.getTarikh_Server();
                                String tag = MainActivity.this.TAG;
                                indo.getImsak();
                            }
                            MainActivity.this.dismissProgressDialog();
                            if (kemaskiniversi.equals("0")) {
                                MainActivity.this.processUtama(0);
                            } else {
                                MainActivity.this.waktukosongKemaskiniIndo();
                            }
                        } else {
                            MainActivity.this.dismissProgressDialog();
                            String tag = MainActivity.this.TAG;
                        }
                    }
                }
            });
        }

        private static void playSound(Context context, int sound) {
            // Only one player is kept. The previous one is released before a new one is created,
            // so a new sound cuts off the old.
            if (mps != null) {
                mps.release();
            }
            // Unlisted numbers, including 2, fall back to alarm_a. Sound 1 plays the silence
            // track.
            int soundRes = R.raw.alarm_a;
            switch (sound) {
                case 1:
                    soundRes = R.raw.silence;
                    break;
                case 3:
                    soundRes = R.raw.tiger;
                    break;
                case 4:
                    soundRes = R.raw.eagle;
                    break;
                case 5:
                    soundRes = R.raw.bird;
                    break;
                case 6:
                    soundRes = R.raw.wave;
                    break;
                case 7:
                    soundRes = R.raw.intro;
                    break;
                case 8:
                    soundRes = R.raw.countdown;
                    break;
                case 9:
                    soundRes = R.raw.ringing;
                    break;
                case 10:
                    soundRes = R.raw.alarm_b;
                    break;
                case 11:
                    soundRes = R.raw.alarm_d_quick;
                    break;
                case 12:
                    soundRes = R.raw.alarm_e;
                    break;
                case 13:
                    soundRes = R.raw.alarm_f_bunyi;
                    break;
                default:
                    break;
            }
            mps = MediaPlayer.create(context, soundRes);
            mps.start();
            // Stop the sound after 15 seconds
            handlerSound = new Handler();
            handlerSound.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The null check skips players already released and cleared by a newer call.
                    if (mps != null) {
                        mps.stop();
                        mps.release();
                        mps = null;
                    }
                }
            }, 15000L);
        }

    }
