package com.oblatra.waktusolattv;

import Z0.f_2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import com.glide.slider.library.SliderLayout;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.SplitWaktu;
import com.oblatra.waktusolattv.others.StretchVideoView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import q0.o_2;

/**
 * This screen cycles local videos and, around each prayer time, hides the media views and switches
 * to the azan display.
 */
public class MainActivity extends Activity implements o_2,X0.c_2,f_2 {
    /**
     * Position in videoList of the clip now playing. It only increases.
     */
    private int currentVideoIndex = 0;
    private boolean shouldContinuePlayback = true;
    String paparCuba;
    String txtmaghrib;
    String txtisyak;
    SliderLayout mDemoSlider;
    DatabaseHandler db;
    SimpleDateFormat format;
    ArrayList<HashMap<String, String>> videoList;
    private static MainActivity instance;
    private static MediaPlayer mps;
    /**
     * 0 allows the switch to the azan screen inside a prayer window. Any other value leaves the
     * current views in place.
     */
    public int sudahMasukWaktuJgnPaparJam = 0;
    TextView countEvent;
    TextView namaA;
    TextView namaEvent;
    TextView tarikhEvent;
    TextClock simpleDigitalClockKedua;
    RelativeLayout lVideo;
    StretchVideoView videoView;
    int firstSubuh;
    int firstSyuruk;
    int firstZohor;
    int firstAsar;
    int firstMaghrib;
    int firstIsyak;
    int secondSubuh;
    int secondSyuruk;
    int secondZohor;
    int secondAsar;
    int secondMaghrib;
    int secondIsyak;
    String waktuSyuruk;
    String waktuSubuhAlarm;
    String waktuZohorAlarm;
    String waktuAsarAlarm;
    String waktuMaghribAlarm;
    String waktuIsyakAlarm;
    String waktuMaghribContent;
    String waktuMaghribAMPM;
    String waktuIsyakContent;
    String waktuIsyakAMPM;

    /**
     * Plays one clip from videoList, muted, then advances on completion. An index outside
     * 0..size-1 does nothing, and the continue flag has already been set to true by then.
     */
    private void playVideo(final int index) {
        shouldContinuePlayback = true;
        if (index >= 0 && index < videoList.size()) {
            // The same stored string is used both as a file path and as a parsed URI.
            String videoPath = videoList.get(index).get("key_storage");
            MediaController mediacontroller = new MediaController(this);
            mediacontroller.setAnchorView(videoView);
            videoView = (StretchVideoView) findViewById(R.id.videoView1);

            DisplayMetrics dm = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dm);

            int screenWidth = videoView.getWidth();
            int screenHeight = videoView.getHeight();
            videoView.setVideoPath(videoPath);
            videoView.setMediaController(mediacontroller);
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.requestFocus();
            videoView.setMediaController(null);
            videoView.start();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Volume is forced to zero on every prepare, so clips always play silent.
                    // start() runs after prepare so playback begins once the source is ready.
                    mp.setVolume(0f, 0f);
                    mp.start();
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clearing this flag stops the chain of clips. playVideo sets it back to true
                    // on every call.
                    if (shouldContinuePlayback) {
                        currentVideoIndex++;

                        // The index is not reset here, so currentVideoIndex stays at or past the
                        // list size. A later playVideo(currentVideoIndex) would fall outside the
                        // range check and do nothing.
                        if (currentVideoIndex >= videoList.size()) {
                            tes();
                        } else {
                            SharedPreferences prefsCuba = getSharedPreferences("PaparPref", MODE_PRIVATE);
                            paparCuba = prefsCuba.getString("key_cuba", null);

                            prefsCuba.edit();

                            SplitWaktu alarmWaktu = new SplitWaktu(MainActivity.this);
                            // This string is the lookup key passed to every db getter. A different
                            // pattern changes which day's times are read.
                            String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                            String strSubuh = db.getSubuh(currentDate);
                            String strZohor = db.getZohor(currentDate);
                            String strAsar = db.getAsar(currentDate);
                            String strMaghrib = db.getMaghrib(currentDate);
                            String strIsyak = db.getIsyak(currentDate);
                            waktuSyuruk = db.getSyuruk(currentDate);
                            waktuSubuhAlarm = alarmWaktu.waktuDekat(strSubuh);
                            waktuZohorAlarm = alarmWaktu.waktuDekat(strZohor);
                            waktuAsarAlarm = alarmWaktu.waktuDekat(strAsar);
                            waktuMaghribAlarm = alarmWaktu.waktuDekat(strMaghrib);
                            waktuIsyakAlarm = alarmWaktu.waktuDekat(strIsyak);
                            // Each time from waktuDekat must be "H:M" with numeric parts. A value
                            // with no ':' throws ArrayIndexOutOfBoundsException and a non-number
                            // throws NumberFormatException. Either one escapes the completion
                            // listener.
                            String[] day_syuruk = alarmWaktu.waktuDekat(waktuSyuruk).split(":");
                            firstSyuruk = Integer.parseInt(day_syuruk[0]);
                            secondSyuruk = Integer.parseInt(day_syuruk[1]);
                            String[] day_subuh = waktuSubuhAlarm.split(":");
                            firstSubuh = Integer.parseInt(day_subuh[0]);
                            secondSubuh = Integer.parseInt(day_subuh[1]);
                            String[] day_zohor = waktuZohorAlarm.split(":");
                            firstZohor = Integer.parseInt(day_zohor[0]);
                            secondZohor = Integer.parseInt(day_zohor[1]);
                            String[] day_asar = waktuAsarAlarm.split(":");
                            firstAsar = Integer.parseInt(day_asar[0]);
                            secondAsar = Integer.parseInt(day_asar[1]);
                            String[] day_maghrib = waktuMaghribAlarm.split(":");
                            firstMaghrib = Integer.parseInt(day_maghrib[0]);
                            secondMaghrib = Integer.parseInt(day_maghrib[1]);
                            String[] day_isyak = waktuIsyakAlarm.split(":");
                            firstIsyak = Integer.parseInt(day_isyak[0]);
                            secondIsyak = Integer.parseInt(day_isyak[1]);

                            // Calendar.getInstance() is lenient, so a minute outside 0..59 rolls
                            // into the next or previous hour. For example, Maghrib 19:02 gives a
                            // window start of minute -3, which becomes 18:57:00, and an end of
                            // 19:03:00. Subuh at 6:59 gives an end of minute 60, which becomes
                            // 7:00:00. Only SECOND is zeroed, so each boundary keeps the current
                            // millisecond.
                            Calendar masaGanggu78 = Calendar.getInstance();
                            masaGanggu78.set(Calendar.HOUR_OF_DAY, firstMaghrib);
                            masaGanggu78.set(Calendar.MINUTE, (secondMaghrib+1));
                            masaGanggu78.set(Calendar.SECOND, 0);
                            Calendar masaGanggu79 = Calendar.getInstance();
                            masaGanggu79.set(Calendar.HOUR_OF_DAY, firstMaghrib);
                            masaGanggu79.set(Calendar.MINUTE, secondMaghrib);
                            masaGanggu79.set(Calendar.SECOND, 0);
                            Calendar masaGanggu80 = Calendar.getInstance();
                            masaGanggu80.set(Calendar.HOUR_OF_DAY, firstMaghrib);
                            masaGanggu80.set(Calendar.MINUTE, (secondMaghrib-5));
                            masaGanggu80.set(Calendar.SECOND, 0);

                            Calendar masaGanggu81 = Calendar.getInstance();
                            masaGanggu81.set(Calendar.HOUR_OF_DAY, firstIsyak);
                            masaGanggu81.set(Calendar.MINUTE, (secondIsyak+1));
                            masaGanggu81.set(Calendar.SECOND, 0);
                            Calendar masaGanggu82 = Calendar.getInstance();
                            masaGanggu82.set(Calendar.HOUR_OF_DAY, firstIsyak);
                            masaGanggu82.set(Calendar.MINUTE, secondIsyak);
                            masaGanggu82.set(Calendar.SECOND, 0);
                            Calendar masaGanggu87 = Calendar.getInstance();
                            masaGanggu87.set(Calendar.HOUR_OF_DAY, firstIsyak);
                            masaGanggu87.set(Calendar.MINUTE, (secondIsyak-5));
                            masaGanggu87.set(Calendar.SECOND, 0);

                            Calendar masaGanggu07 = Calendar.getInstance();
                            masaGanggu07.set(Calendar.HOUR_OF_DAY, firstSubuh);
                            masaGanggu07.set(Calendar.MINUTE, (secondSubuh+1));
                            masaGanggu07.set(Calendar.SECOND, 0);
                            Calendar masaGanggu05 = Calendar.getInstance();
                            masaGanggu05.set(Calendar.HOUR_OF_DAY, firstSubuh);
                            masaGanggu05.set(Calendar.MINUTE, secondSubuh);
                            masaGanggu05.set(Calendar.SECOND, 0);
                            Calendar masaGanggu01 = Calendar.getInstance();
                            masaGanggu01.set(Calendar.HOUR_OF_DAY, firstSubuh);
                            masaGanggu01.set(Calendar.MINUTE, (secondSubuh-5));
                            masaGanggu01.set(Calendar.SECOND, 0);
                            Calendar masaGanggu03 = Calendar.getInstance();
                            masaGanggu03.set(Calendar.HOUR_OF_DAY, firstSyuruk);
                            masaGanggu03.set(Calendar.MINUTE, (secondSyuruk+1));
                            masaGanggu03.set(Calendar.SECOND, 0);
                            Calendar masaGanggu04 = Calendar.getInstance();
                            masaGanggu04.set(Calendar.HOUR_OF_DAY, firstSyuruk);
                            masaGanggu04.set(Calendar.MINUTE, (secondSyuruk-5));
                            masaGanggu04.set(Calendar.SECOND, 0);
                            Calendar masaGanggu17 = Calendar.getInstance();
                            masaGanggu17.set(Calendar.HOUR_OF_DAY, firstZohor);
                            masaGanggu17.set(Calendar.MINUTE, (secondZohor+1));
                            masaGanggu17.set(Calendar.SECOND, 0);
                            Calendar masaGanggu18 = Calendar.getInstance();
                            masaGanggu18.set(Calendar.HOUR_OF_DAY, firstZohor);
                            masaGanggu18.set(Calendar.MINUTE, secondZohor);
                            masaGanggu18.set(Calendar.SECOND, 0);
                            Calendar masaGanggu19 = Calendar.getInstance();
                            masaGanggu19.set(Calendar.HOUR_OF_DAY, firstZohor);
                            masaGanggu19.set(Calendar.MINUTE, (secondZohor-5));
                            masaGanggu19.set(Calendar.SECOND, 0);
                            Calendar masaGanggu28 = Calendar.getInstance();
                            masaGanggu28.set(Calendar.HOUR_OF_DAY, firstAsar);
                            masaGanggu28.set(Calendar.MINUTE, (secondAsar+1));
                            masaGanggu28.set(Calendar.SECOND, 0);
                            Calendar masaGanggu29 = Calendar.getInstance();
                            masaGanggu29.set(Calendar.HOUR_OF_DAY, firstAsar);
                            masaGanggu29.set(Calendar.MINUTE, secondAsar);
                            masaGanggu29.set(Calendar.SECOND, 0);
                            Calendar masaGanggu38 = Calendar.getInstance();
                            masaGanggu38.set(Calendar.HOUR_OF_DAY, firstAsar);
                            masaGanggu38.set(Calendar.MINUTE, (secondAsar-5));
                            masaGanggu38.set(Calendar.SECOND, 0);

                            // Each prayer window runs from five minutes before until one minute after its time
                            if ((System.currentTimeMillis() > masaGanggu01.getTimeInMillis())
                                    && (System.currentTimeMillis() < masaGanggu07.getTimeInMillis())) {
                                // Views are hidden and the azan screen is started only while this
                                // flag is 0. The namaA text below is set whatever the flag holds.
                                if (sudahMasukWaktuJgnPaparJam == 0) {
                                    mDemoSlider.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    lVideo.setVisibility(View.GONE);
                                    namaEvent.setVisibility(View.GONE);
                                    tarikhEvent.setVisibility(View.GONE);
                                    countEvent.setVisibility(View.GONE);
                                    namaA.setVisibility(View.VISIBLE);
                                    simpleDigitalClockKedua.setVisibility(View.GONE);

                                    masukWaktuSolatUntukAzan("Subuh", masaGanggu05);
                                }
                                // Subuh, Zohor and Asar leave namaA empty. Only Maghrib and Isyak
                                // show a name and time.
                                namaA.setText(Html.fromHtml(""));
                            }
                            else if ((System.currentTimeMillis() > masaGanggu19.getTimeInMillis())
                                        && (System.currentTimeMillis() < masaGanggu17.getTimeInMillis())) {
                                if (sudahMasukWaktuJgnPaparJam == 0) {
                                    mDemoSlider.d();
                                    mDemoSlider.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    lVideo.setVisibility(View.GONE);
                                    namaEvent.setVisibility(View.GONE);
                                    tarikhEvent.setVisibility(View.GONE);
                                    countEvent.setVisibility(View.GONE);
                                    namaA.setVisibility(View.VISIBLE);
                                    simpleDigitalClockKedua.setVisibility(View.GONE);

                                    masukWaktuSolatUntukAzan("Zohor", masaGanggu18);
                                }
                                namaA.setText(Html.fromHtml(""));
                            }
                            else if ((System.currentTimeMillis() > masaGanggu38.getTimeInMillis())
                                    && (System.currentTimeMillis() < masaGanggu28.getTimeInMillis())) {
                                if (sudahMasukWaktuJgnPaparJam == 0) {
                                    mDemoSlider.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    lVideo.setVisibility(View.GONE);
                                    namaEvent.setVisibility(View.GONE);
                                    tarikhEvent.setVisibility(View.GONE);
                                    countEvent.setVisibility(View.GONE);
                                    namaA.setVisibility(View.VISIBLE);
                                    simpleDigitalClockKedua.setVisibility(View.GONE);

                                    masukWaktuSolatUntukAzan("Asar", masaGanggu29);
                                }
                                namaA.setText(Html.fromHtml(""));
                            }
                            else if ((System.currentTimeMillis() > masaGanggu80.getTimeInMillis())
                                    && (System.currentTimeMillis() < masaGanggu78.getTimeInMillis())) {
                                if (sudahMasukWaktuJgnPaparJam == 0) {
                                    mDemoSlider.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    lVideo.setVisibility(View.GONE);
                                    namaEvent.setVisibility(View.GONE);
                                    tarikhEvent.setVisibility(View.GONE);
                                    countEvent.setVisibility(View.GONE);
                                    namaA.setVisibility(View.VISIBLE);
                                    simpleDigitalClockKedua.setVisibility(View.GONE);

                                    masukWaktuSolatUntukAzan("Maghrib", masaGanggu79);
                                }
                                // String concatenation turns a null txtmaghrib,
                                // waktuMaghribContent or waktuMaghribAMPM into the literal text
                                // "null".
                                namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> " + txtmaghrib + " </font><br> " + waktuMaghribContent + " " + waktuMaghribAMPM));
                            }
                            else if ((System.currentTimeMillis() > masaGanggu87.getTimeInMillis())
                                    && (System.currentTimeMillis() < masaGanggu81.getTimeInMillis())) {
                                if (sudahMasukWaktuJgnPaparJam == 0) {
                                    mDemoSlider.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    lVideo.setVisibility(View.GONE);
                                    namaEvent.setVisibility(View.GONE);
                                    tarikhEvent.setVisibility(View.GONE);
                                    countEvent.setVisibility(View.GONE);
                                    namaA.setVisibility(View.VISIBLE);
                                    simpleDigitalClockKedua.setVisibility(View.GONE);

                                    masukWaktuSolatUntukAzan("Isyak", masaGanggu82);
                                }
                                // String concatenation turns a null txtisyak, waktuIsyakContent or
                                // waktuIsyakAMPM into the literal text "null".
                                namaA.setText((Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> " + txtisyak + " </font><br> " + waktuIsyakContent + " " + waktuIsyakAMPM + "")));
                            }
                            else {
                                // This is the only path that keeps the video loop going. Inside
                                // any prayer window no further playVideo call is made here, so
                                // playback stops after the current clip.
                                playVideo(currentVideoIndex);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Null-safe and idempotent. The static field is cleared after release, so a second call does
     * nothing.
     */
    private static void releaseMediaPlayer() {
        if (mps != null) {
            mps.stop();
            mps.release();
            mps = null;
        }
    }

    private void requestNotificationPermission() {
        try {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip
            // the request. Request code 100 identifies the result. Any exception is printed and
            // otherwise ignored.
            if (Build.VERSION.SDK_INT > 32) {
                w.b_2.d(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveNonConsumableItemValueToPref(String key, boolean value) {
        // commit() writes synchronously and returns a success flag, which is discarded here.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    private void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit() writes synchronously and returns a success flag, which is discarded here.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    private void saveConsumableItemCountValueToPref(String key, int value) {
        // commit() writes synchronously and returns a success flag, which is discarded here.
        getPreferenceEditObject().putInt(key, value).commit();
    }

    private void scheduleWork() {
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                .format(Calendar.getInstance().getTime());

        SplitWaktu alarmWaktu = new SplitWaktu();

        String[] day_syuruk = alarmWaktu.waktuDekat(db.getSyuruk(currentDate)).split(":");

        // Syuruk is the only time re-read from the database here. Request codes 1 to 7 are
        // distinct, one per scheduled task.
        scheduleSyuruk(1, getDelayUntil(Integer.parseInt(day_syuruk[0]), Integer.parseInt(day_syuruk[1])));
        scheduleMidnight(2, getDelayUntil(24, 0));
        // These five delays use the hour and minute fields assigned in the playVideo completion
        // handler. Whatever those fields hold when this runs is what gets scheduled.
        scheduleSubuh(3, getDelayUntilWaktuSolat(firstSubuh, secondSubuh));
        scheduleZohor(4, getDelayUntilWaktuSolat(firstZohor, secondZohor));
        scheduleAsar(5, getDelayUntilWaktuSolat(firstAsar, secondAsar));
        scheduleMaghrib(6, getDelayUntilWaktuSolat(firstMaghrib, secondMaghrib));
        scheduleIsyak(7, getDelayUntilWaktuSolat(firstIsyak, secondIsyak));
    }
    private void scheduleTextViewUpdate(int requestCode, long delayUntil) {
    }
}
