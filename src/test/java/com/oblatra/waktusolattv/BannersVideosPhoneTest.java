/*
 * Drives the app end to end under Robolectric: tests open admin screens from the main screen's
 * menu, click buttons, answer dialogs, then check database rows and what the main screen's slider,
 * marquee and video views show. Gallery picks are answered by a test content provider registered
 * under the MediaStore authority, so Gallery.path has to be set and the provider registered before
 * a pick result is delivered. Two tests talk to the app's HTTP server on loopback port 8080 while
 * the phone-content screen is open. Work that lands later is awaited by polling through
 * TestEnv.runUntil with time limits, rather than by fixed sleeps.
 */
package com.oblatra.waktusolattv;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The qualifiers give a 960x540 dp landscape mdpi screen, so every activity lays out at a TV-like
 * size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BannersVideosPhoneTest {

    /** The gallery: the MediaStore answers a picked item's DATA column with this path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so a test can set it before registering the provider; each query returns one row
         * holding it, whatever Uri or selection was asked for.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] proj, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(proj);
            // The row carries one value, so the projection has to name exactly one column, as a
            // DATA-only lookup does; a wider projection would not match the row.
            c.addRow(new Object[] {path});
            return c;
        }
        /**
         * The other operations do nothing, since the tests only read through this provider.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void bannersFromDownloadAndGalleryShowOnTheSliderByPositionAndDate() throws Exception {
        MainActivity main = TestEnv.startApp();
        AdminBannerActivity admin = TestEnv.openFromMenu(TestEnv.openMenu(main), AdminBannerActivity.class);
        // Three images and one text file go into Download; each reload below expects 3 rows, so
        // the .txt file must be skipped.
        File a = image(download(), "a.jpg"), b = image(download(), "b.png"), d = image(download(), "d.jpeg");
        new FileOutputStream(new File(download(), "notes.txt")).close();
        ListView list = admin.findViewById(R.id.list);

        // Reload runs after the confirm dialog's positive button, and rows show up later, so
        // waitRows polls instead of checking at once.
        admin.findViewById(R.id.newBtn).performClick();
        yes();
        waitRows(list, 3);
        // Delete-all empties the table: the list is hidden and the info text shown; a second
        // reload then brings back the same 3 rows for the steps that follow.
        admin.findViewById(R.id.newBtnDeleteAll).performClick();
        yes();
        TestEnv.runUntil(() -> admin.findViewById(R.id.txtInfo).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, list.getVisibility());
        admin.findViewById(R.id.newBtn).performClick();
        yes();
        waitRows(list, 3);

        // Insert Image: the gallery picker returns a MediaStore item whose DATA is the file.
        File c = image(admin.getExternalFilesDir(null), "c.png");
        Gallery.path = c.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        admin.findViewById(R.id.newBtnContoh).performClick();
        // The Insert button starts an ACTION_PICK; receiveResult hands a MediaStore image Uri back
        // to the activity as if the gallery had answered.
        Intent pick = Shadows.shadowOf(admin).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(admin).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        waitRows(list, 4);

        ((SeekBar) admin.findViewById(R.id.seekbar_interval)).setProgress(7000);
        assertEquals("7000", new DatabaseHandler(admin).getAllInfoSpeed().get(0).get("speed_banner"));

        // c (position 4) moves to position 1.
        AdminBannerEdit edit = editRow(admin, list, 3);
        moveToFirst(edit);
        back(admin, edit);
        waitRows(list, 4);
        // a (now position 2) starts tomorrow; then its end date is set with "no end".
        edit = editRow(admin, list, 1);
        Calendar tomorrow = startTomorrowWithNoEnd(edit);
        // The expected end date is today plus 20 years and 4 days, the date the edit screen is
        // expected to fill in once the no-end box is ticked.
        Calendar noEnd = Calendar.getInstance();
        noEnd.add(Calendar.YEAR, 20);
        noEnd.add(Calendar.DAY_OF_YEAR, 4);
        assertEquals(ddMMyyyy(noEnd), ((TextView) edit.findViewById(R.id.txtDobValueTamat)).getText().toString());
        back(admin, edit);
        waitRows(list, 4);
        // getAllInfoBanner returns rows in position order, so index 1 is position 2, which is a
        // after c moved to the top.
        HashMap<String, String> rowA = new DatabaseHandler(admin).getAllInfoBanner().get(1);
        assertEquals(a.getPath(), rowA.get("key_content"));
        assertEquals(ddMMyyyy(tomorrow), rowA.get("content_tarikh_mula"));
        assertEquals(ddMMyyyy(noEnd), rowA.get("content_tarikh_tamat"));

        // b (position 3) is deleted: d moves up to 3.
        edit = editRow(admin, list, 2);
        edit.findViewById(R.id.deleteBtn).performClick();
        yes();
        back(admin, edit);
        waitRows(list, 3);
        // Order after the delete: c 1, a 2, d 3.
        assertEquals(Arrays.asList(c.getPath(), a.getPath(), d.getPath()), contents(new DatabaseHandler(admin).getAllInfoBanner()));

        // The main screen, on coming back, shows today's banners in position order (a starts
        // tomorrow), then its 6 built-in slides (fewer than 4 banners today).
        admin.finish();
        // comeBack runs main's pause and resume, so its resume path rebuilds the slider from the
        // database.
        comeBack(main);
        List<String> slides = slides(main);
        assertEquals(Arrays.asList(c.getPath(), d.getPath()), slides.subList(0, 2));
        // Two banners are in today's window (c and d); adding the 6 built-in slides gives 8.
        assertEquals(2 + 6, slides.size());
    }

    @Test
    public void bannerPositionsAfterMoveAndDeleteAndTheDateWindowOfToday() {
        DatabaseHandler db = new DatabaseHandler(TestEnv.startApp());
        for (String n : new String[] {"p1", "p2", "p3", "p4"}) db.addInfoBanner(n, n);
        int[] ids = new int[4];
        // Rows come back in position order, not insertion order; the second character of p1..p4
        // minus '1' gives 0..3, so ids[k] is the row id of p(k+1).
        for (HashMap<String, String> r : db.getAllInfoBanner()) ids[r.get("key_content").charAt(1) - '1'] = Integer.parseInt(r.get("id"));
        db.updateInfoBanner("1", ids[3]);       // p4 up to 1
        assertEquals(Arrays.asList("p4", "p1", "p2", "p3"), contents(db.getAllInfoBanner()));
        db.updateInfoBanner("4", ids[0]);       // p1 down to 4
        assertEquals(Arrays.asList("p4", "p2", "p3", "p1"), contents(db.getAllInfoBanner()));
        // deleteInfoBanner takes the row id and the row's current position; after p2 leaves, the
        // remaining p4, p3, p1 are renumbered 1, 2, 3.
        db.deleteInfoBanner(ids[1], 2);         // p2 out: the rest renumber 1..3
        assertEquals(Arrays.asList("1", "2", "3"), column(db.getAllInfoBanner(), "content_kedudukan"));
        // A new row takes the next position after the existing ones: 4 when three rows remain.
        db.addInfoBanner("p5", "p5");
        assertEquals("4", db.getAllInfoBanner().get(3).get("content_kedudukan"));

        // One calendar is stepped by -1 and then +2 days, which gives yesterday and then tomorrow
        // from today's value.
        Calendar day = Calendar.getInstance();
        String today = ddMMyyyy(day);
        day.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = ddMMyyyy(day);
        day.add(Calendar.DAY_OF_YEAR, 2);
        String tomorrow = ddMMyyyy(day);
        db.updateInfoBannerTarikhMula(today, ids[3]);      // p4: from today
        db.updateInfoBannerTarikhTamat(today, ids[3]);     //     to today: shown
        db.updateInfoBannerTarikhTamat(yesterday, ids[2]); // p3 ended yesterday: hidden
        db.updateInfoBannerTarikhMula(tomorrow, ids[0]);   // p1 starts tomorrow: hidden
        // getAllInfoGambar keeps only rows whose date window includes today: p4 (today to today)
        // and p5 (no dates set), in position order.
        assertEquals(Arrays.asList("p4", "p5"), contents(db.getAllInfoGambar()));
    }

    @Test
    public void phoneSendsRunningTextAndMosqueInfoAndAnUploadTheBannerScreenReloads() throws Exception {
        MainActivity main = TestEnv.startApp();
        ContentFromPhoneActivity remote = TestEnv.openFromMenu(TestEnv.openMenu(main), ContentFromPhoneActivity.class);
        TextView status = remote.findViewById(R.id.txt_content_from_phone_below);
        // The finally block finishes and destroys the phone screen even if an assertion fails, so
        // its teardown always runs before the next step.
        try {
            // The screen shows the address a phone should connect to.
            assertTrue(((TextView) remote.findViewById(R.id.activity_webview_webview)).getText().toString().contains("IP Address: "));
            // alamat is read before the umum post, which does not send it, so the later GET must
            // still return this stored value.
            String alamat = new DatabaseHandler(remote).getAllInfo().get("alamat");

            // http joins the status code and body, so "200 OK" means code 200 with body OK.
            assertEquals("200 OK", http("POST", "/add", "application/json",
                    "{\"keyword\":\"TextBergerak\",\"runningtext\":\"Kuliah Maghrib malam ini\"}".getBytes(UTF_8)));
            waitStatus(status, "TEXT BERGERAK telah di muat naik");
            // The GET keyword is lower case even though the POST used TextBergerak.
            assertTrue(http("GET", "/get?keyword=textbergerak", null, null).contains("Kuliah Maghrib malam ini"));

            assertEquals("200 OK", http("POST", "/add", "application/json", new JSONObject()
                    .put("keyword", "umum").put("edit_nama", "Masjid Al-Falah").put("edit_azan", "3")
                    .put("edit_iqamah", "10").put("edit_sedang_solat", "15").put("edit_waktu_jumaat", "20")
                    .put("edit_title_tabung_jumaat", "Tabung").put("edit_title_pendapatan", "Masuk")
                    .put("edit_title_perbelanjaan", "Keluar").toString().getBytes(UTF_8)));
            waitStatus(status, "UMUM telah di muat naik ke TV --- Masjid Al-Falah");
            // substring(4) removes the "200 " prefix and leaves the JSON body.
            JSONObject umum = new JSONObject(http("GET", "/get?keyword=umum", null, null).substring(4));
            assertEquals("Masjid Al-Falah", umum.getString("nama"));
            assertEquals(alamat, umum.getString("alamat"));
            assertEquals("3", umum.getString("azan"));
            assertEquals("Keluar", umum.getString("title_perbelanjaan"));

            // The multipart body uses boundary XyZ, matching the Content-Type header given here.
            String up = http("POST", "/upload", "multipart/form-data; boundary=XyZ", multipart(png(Color.GREEN)));
            assertTrue(up, up.startsWith("200 File uploaded successfully: IMG_"));
            // The answer ends with the saved file's name, starting at IMG_, and that name is
            // looked up in Download.
            File uploaded = new File(download(), up.substring(up.indexOf("IMG_")));
            assertTrue(uploaded.isFile());
            waitStatus(status, "Image telah di UPLOAD ke folder Download");
        } finally {
            remote.finish();
            remote.onDestroy();
        }

        AdminBannerActivity admin = TestEnv.openFromMenu(TestEnv.openMenu(main), AdminBannerActivity.class);
        // The banner screen's reload scans Download; the test expects one row, the uploaded image.
        admin.findViewById(R.id.newBtn).performClick();
        yes();
        waitRows(admin.findViewById(R.id.list), 1);
        admin.finish();
        // A new MainActivity built after the admin changes reads the stored banner, running text
        // and mosque name at startup.
        MainActivity again = TestEnv.startApp();
        // The expected name is IMG_, an 8-digit and a 6-digit group, and .jpg, although PNG bytes
        // were sent.
        assertTrue(slides(again).get(0).matches(".*/Download/IMG_\\d{8}_\\d{6}\\.jpg"));
        assertTrue(((TextView) again.findViewById(R.id.mMarqueeView)).getText().toString().contains("Kuliah Maghrib malam ini"));
        assertEquals("Masjid Al-Falah", ((TextView) again.findViewById(R.id.txt_nama)).getText().toString());
    }

    @Test
    public void videosReloadPickEditAndPlayInPositionOrder() throws Exception {
        MainActivity main = TestEnv.startApp();
        AdminVideoNewActivity admin = TestEnv.openFromMenu(TestEnv.openMenu(main), AdminVideoNewActivity.class);
        // Two videos and one image go into Download; the reload expects 2 rows, so only the .mp4
        // files count.
        File v1 = video(download(), "v1.mp4"), v2 = video(download(), "v2.mp4");
        image(download(), "poster.png");
        ListView list = admin.findViewById(R.id.list);

        admin.findViewById(R.id.newBtn).performClick();
        yes();
        waitRows(list, 2);
        admin.findViewById(R.id.newBtnDeleteAll).performClick();
        yes();
        TestEnv.runUntil(() -> admin.findViewById(R.id.txtInfo).getVisibility() == View.VISIBLE, 5000);
        admin.findViewById(R.id.newBtn).performClick();
        yes();
        waitRows(list, 2);

        // Insert Video: the picker offers the MediaStore's videos; the picked one's DATA is stored.
        File v3 = video(admin.getExternalFilesDir(null), "v3.mp4");
        Gallery.path = v3.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        admin.findViewById(R.id.newBtnContoh).performClick();
        Intent pick = Shadows.shadowOf(admin).getNextStartedActivity();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertEquals("video/*", pick.getType());
        Shadows.shadowOf(admin).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "9")));
        waitRows(list, 3);

        // Each checkbox stores "ya" in its own preferences file: PaparPref and
        // PaparFullScreenPref.
        admin.findViewById(R.id.cb_start_muted).performClick();
        admin.findViewById(R.id.cb_start_mute_fullscreen).performClick();
        assertEquals("ya", admin.getSharedPreferences("PaparPref", 0).getString("key_video", null));
        assertEquals("ya", admin.getSharedPreferences("PaparFullScreenPref", 0).getString("key_video_full_screen", null));

        // v3 moves to position 1; v1 (then 2) starts tomorrow and gets "no end"; v2 is deleted.
        AdminVideoNnewEdit edit = editVideoRow(admin, list, 2);
        moveToFirst(edit);
        back(admin, edit);
        waitRows(list, 3);
        edit = editVideoRow(admin, list, 1);
        Calendar tomorrow = startTomorrowWithNoEnd(edit);
        back(admin, edit);
        waitRows(list, 3);
        edit = editVideoRow(admin, list, 2);
        edit.findViewById(R.id.deleteBtn).performClick();
        yes();
        back(admin, edit);
        waitRows(list, 2);
        DatabaseHandler db = new DatabaseHandler(admin);
        assertEquals(Arrays.asList(v3.getPath(), v1.getPath()), contents(db.getAllInfoVideo()));
        assertEquals(Arrays.asList("1", "2"), column(db.getAllInfoVideo(), "content_kedudukan"));
        assertEquals(ddMMyyyy(tomorrow), db.getAllInfoVideo().get(1).get("content_tarikh_mula"));
        // getAllInfoGambarVideo filters by today's date window, so v1, starting tomorrow, drops
        // out and only v3 remains.
        assertEquals(Arrays.asList(v3.getPath()), contents(db.getAllInfoGambarVideo()));

        // The main screen's video slot plays today's first video; VideoActivity plays position 1.
        admin.finish();
        // main.video() loads the first of today's videos into videoView1.
        main.video();
        assertEquals(v3.getPath(), Shadows.shadowOf((VideoView) main.findViewById(R.id.videoView1)).getVideoURIString());
        // The extra nombor "0" is a string and selects list index 0, which is position 1.
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class,
                new Intent(main, VideoActivity.class).putExtra("nombor", "0")).setup().get();
        assertEquals(v3.getPath(), Shadows.shadowOf((VideoView) player.findViewById(R.id.videoView1)).getVideoURIString());
    }

    @Test
    public void createdTextBannerIsSavedAsAJpegThatTheBannerScreenAdds() throws Exception {
        MainActivity main = TestEnv.startApp();
        CreateBannerActivity maker = TestEnv.openFromMenu(TestEnv.openMenu(main), CreateBannerActivity.class);
        int[] texts = {R.id.txt_nama, R.id.txt_nama_event, R.id.txt_tarikh_event, R.id.txt_count_event};
        String[] typed = {"Kuliah Subuh", "Tafsir Al-Quran", "Ahad 6.30 pagi", "Ustaz Ali"};
        // Each field opens a dialog whose view is an EditText; the typed text is set, confirmed,
        // and shown back in the field after the looper runs.
        for (int i = 0; i < 4; i++) {
            maker.findViewById(texts[i]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((android.widget.EditText) Shadows.shadowOf(dialog).getView()).setText(typed[i]);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(typed[i], ((TextView) maker.findViewById(texts[i])).getText().toString());
        }
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // The directory is created first so that listFiles returns an array rather than null.
        dcim.mkdirs();
        // The next button saves the banner and finishes the maker screen.
        maker.findViewById(R.id.btn_success_next).performClick();
        assertTrue(maker.isFinishing());
        File[] saved = dcim.listFiles((d, n) -> n.endsWith(".jpeg"));
        assertEquals(1, saved.length);
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        // inJustDecodeBounds reads only the image header, which gives the mime type and width
        // without decoding pixels; the width must equal the frame view's.
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(saved[0].getPath(), size);
        View frame = maker.findViewById(R.id.fr_frame);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(frame.getWidth(), size.outWidth);

        // The gallery now offers it: Insert Image on the banner screen adds it to the slider.
        AdminBannerActivity admin = TestEnv.openFromMenu(TestEnv.openMenu(main), AdminBannerActivity.class);
        // The saved JPEG is offered through the test gallery, so the banner screen's Insert adds
        // it like any picked image.
        Gallery.path = saved[0].getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        admin.findViewById(R.id.newBtnContoh).performClick();
        Shadows.shadowOf(admin).receiveResult(Shadows.shadowOf(admin).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3")));
        waitRows(admin.findViewById(R.id.list), 1);
        admin.finish();
        comeBack(main);
        assertEquals(saved[0].getPath(), slides(main).get(0));
    }

    @Test
    public void serverAnswersBadRequestsWithTheirErrorCodesAndDeletesOnPadam() throws Exception {
        MainActivity main = TestEnv.startApp();
        ContentFromPhoneActivity remote = TestEnv.openFromMenu(TestEnv.openMenu(main), ContentFromPhoneActivity.class);
        TextView status = remote.findViewById(R.id.txt_content_from_phone_below);
        try {
            // Each bad request comes back with its own code and message: malformed JSON, an
            // unhandled keyword, an empty body, a missing keyword, and a keyword in the wrong
            // case.
            assertEquals("400 Bad Request: Invalid JSON", http("POST", "/add", "application/json", "{keyword:".getBytes(UTF_8)));
            assertEquals("400 Unknown Task", http("POST", "/add", "application/json", "{\"keyword\":\"banner\"}".getBytes(UTF_8)));
            assertEquals("400 Bad Request: No Data", http("POST", "/add", null, null));
            assertEquals("400 Missing keyword", http("GET", "/get", null, null));
            assertEquals("400 Unknown keyword", http("GET", "/get?keyword=UMUM", null, null));
            // The multipart body holds only a text field named note and no file part.
            assertEquals("400 No file received.", http("POST", "/uploadvideo", "multipart/form-data; boundary=XyZ",
                    "--XyZ\r\nContent-Disposition: form-data; name=\"note\"\r\n\r\nhi\r\n--XyZ--\r\n".getBytes(UTF_8)));
            // GET on /add, a POST route, gets 404.
            assertEquals("404 Not Found", http("GET", "/add", null, null));

            // A video upload lands in Download as VID_…mp4; a base64 upload under its base name.
            String up = http("POST", "/uploadvideo", "multipart/form-data; boundary=XyZ", multipart(new byte[] {0, 0, 0, 24}));
            assertTrue(up, new File(download(), up.substring(up.indexOf("VID_"))).isFile());
            waitStatus(status, "Video telah di UPLOAD");
            // The name "../sdcard/poster.png" is expected as Download/poster.png, while the status
            // line repeats the name as it was sent.
            assertEquals("200 OK", http("POST", "/add", "application/json", new JSONObject().put("keyword", "uploadPhotoVideo")
                    .put("file_name", "../sdcard/poster.png").put("file_data", android.util.Base64.encodeToString(png(Color.RED), 0))
                    .toString().getBytes(UTF_8)));
            waitStatus(status, "File uploaded successfully: ../sdcard/poster.png");
            assertTrue(Arrays.equals(png(Color.RED), java.nio.file.Files.readAllBytes(new File(download(), "poster.png").toPath())));

            // Each list keyword adds a row that /get returns; its padam keyword empties it.
            String[][] adds = {
                    {"pendapatan", "{\"tabung_nota\":\"Derma Jumaat\",\"tabung_jumlah\":\"150\"}"},
                    {"perbelanjaan", "{\"tabung_nota\":\"Bil Elektrik\",\"tabung_jumlah\":\"80\"}"},
                    {"tabungjumaat", "{\"content_tarikh\":\"2026-12-18\",\"tabung_nota\":\"Derma Jumaat\",\"tabung_jumlah\":\"320\"}"},
                    {"tarikhpenting", "{\"content_tarikh_info\":\"18-12-2026\",\"content_masa_info\":\"21:00\",\"content_info\":\"Derma Jumaat\","
                            + "\"content_info_penceramah\":\"Ustaz Ali\",\"content_tarikh_masa\":\"2026-12-18 21:00\"}"}};
            for (String[] add : adds) {
                // Each row's JSON gets its keyword added before it is posted.
                JSONObject body = new JSONObject(add[1]).put("keyword", add[0]);
                assertEquals("200 OK", http("POST", "/add", "application/json", body.toString().getBytes(UTF_8)));
            }
            // The keyword is "get" plus the list name, for example getpendapatan; the regex
            // matches when either note appears.
            for (String[] add : adds) waitGet("get" + add[0], "Derma Jumaat|Bil Elektrik");
            // A running-text row is added straight to the database so that padam has something to
            // empty.
            new DatabaseHandler(remote).addRunning("Selamat datang");
            for (String k : new String[] {"padam", "padampendapatan", "padamperbelanjaan", "padamtabungjumaat", "padamtarikhpenting"}) {
                assertEquals("200 OK", http("POST", "/add", "application/json", ("{\"keyword\":\"" + k + "\"}").getBytes(UTF_8)));
            }
            // ^\[\]$ matches only a body that is exactly an empty JSON array.
            waitGet("textbergerak", "^\\[\\]$");
            for (String[] add : adds) waitGet("get" + add[0], "^\\[\\]$");
        } finally {
            remote.finish();
            remote.onDestroy();
        }
    }

    // ---- helpers ----

    /** The main screen is shown again (paused under the admin screens, resumed after). */
    private static void comeBack(Activity main) {
        // The pause and resume calls are followed by idling the main looper, so anything the
        // resume posts runs before the caller checks.
        new android.app.Instrumentation().callActivityOnPause(main);
        new android.app.Instrumentation().callActivityOnResume(main);
        ShadowLooper.idleMainLooper();
    }

    private static File download() {
        // mkdirs makes Download exist before the tests write files into it.
        File d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        d.mkdirs();
        return d;
    }

    /**
     * An 8x8 bitmap filled with one colour, compressed losslessly to PNG; the same colour always
     * gives the same bytes, which the base64 upload check compares.
     */
    private static byte[] png(int color) {
        Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static File image(File dir, String name) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(png(Color.BLUE));
        }
        return f;
    }

    private static File video(File dir, String name) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The device's player can open it: 5 s long.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(f.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        return f;
    }

    private static void yes() {
        // Clicks the positive button of the most recent dialog, then idles the looper so the work
        // posted by the click runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitRows(ListView list, int n) {
        // The 5 s wait needs the list visible with exactly n rows; fewer or more keeps it waiting.
        assertTrue("rows: " + (list.getAdapter() == null ? 0 : list.getAdapter().getCount()),
                TestEnv.runUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                        && list.getAdapter().getCount() == n, 5000));
    }

    /** Polls GET /get?keyword=k until its 200 body has a match of the regex. */
    private static void waitGet(String k, String regex) {
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(regex);
        // An array so the lambda can update it; the last answer goes into the failure message.
        String[] last = {""};
        boolean found = TestEnv.runUntil(() -> {
            try {
                last[0] = http("GET", "/get?keyword=" + k, null, null);
            } catch (Exception e) {
                // A failed request ends the wait at once, with the cause attached.
                throw new AssertionError(e);
            }
            // Only 200 answers count; substring(4) removes the three-digit code and the space
            // before the regex is matched.
            return last[0].startsWith("200 ") && p.matcher(last[0].substring(4)).find();
        }, 8000);
        assertTrue(k + ": " + last[0], found);
    }

    private static void waitStatus(TextView status, String text) {
        assertTrue(status.getText().toString(), TestEnv.runUntil(() -> status.getText().toString().contains(text), 8000));
    }

    /** Taps list row i and returns the edit screen it opens. */
    private static AdminBannerEdit editRow(AdminBannerActivity admin, ListView list, int i) {
        // getView builds a row view so performItemClick has a view to pass; the position and id
        // passed are both the index.
        View row = list.getAdapter().getView(i, null, list);
        list.performItemClick(row, i, i);
        return TestEnv.follow(admin, AdminBannerEdit.class);
    }

    private static AdminVideoNnewEdit editVideoRow(AdminVideoNewActivity admin, ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        list.performItemClick(row, i, i);
        return TestEnv.follow(admin, AdminVideoNnewEdit.class);
    }

    /** The edit screen closes; the list screen gets its result as Android would deliver it. */
    private static void back(Activity caller, Activity child) {
        // The child finishes first; receiveResult then delivers a cancel with no data to the
        // caller, keyed by the child's intent, as Android would on return.
        child.finish();
        Shadows.shadowOf(caller).receiveResult(child.getIntent(), Activity.RESULT_CANCELED, null);
    }

    private static String ddMMyyyy(Calendar c) {
        // Formats a day in the same dd-MM-yyyy text the database rows hold.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(c.getTime());
    }

    private static List<String> contents(List<HashMap<String, String>> rows) {
        return column(rows, "key_content");
    }

    private static List<String> column(List<HashMap<String, String>> rows, String key) {
        List<String> out = new ArrayList<>();
        for (HashMap<String, String> r : rows) out.add(r.get(key));
        return out;
    }

    /** The image addresses of the slider's slides, in order. */
    private static List<String> slides(MainActivity main) throws Exception {
        SliderLayout slider = main.findViewById(R.id.slider);
        // The slider's adapter and each slide's url are private, so reflection reads them.
        Field adapter = SliderLayout.class.getDeclaredField("adapter");
        Field url = BaseSliderView.class.getDeclaredField("url");
        adapter.setAccessible(true);
        url.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (Object s : ((app.adapter.SliderAdapter) adapter.get(slider)).sliders) out.add((String) url.get(s));
        // Checks that the list read through reflection has as many entries as the slider reports.
        assertEquals(out.size(), slider.getSliderImageCount());
        return out;
    }

    /** "code body" of a request to the TV's server on this device's loopback port 8080. */
    private static String http(String method, String path, String type, byte[] body) throws Exception {
        // Builds the request URL on the loopback address, port 8080.
        URL url = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), 8080, path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            c.getOutputStream().write(body);
        }
        int code = c.getResponseCode();
        // Codes of 400 and above carry their body on the error stream, because getInputStream
        // throws for them.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return code + " " + new String(in.readAllBytes(), UTF_8);
        }
    }

    private static byte[] multipart(byte[] file) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // One part named file with filename photo.jpg and type image/jpeg, whatever bytes follow,
        // closed by the XyZ end boundary.
        out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"photo.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\n").getBytes(UTF_8));
        out.write(file);
        out.write("\r\n--XyZ--\r\n".getBytes(UTF_8));
        return out.toByteArray();
    }

    /** In an edit screen: the position dialog's first entry, saved. */
    private static void moveToFirst(Activity edit) {
        edit.findViewById(R.id.editPosisi).performClick();
        // Item 0 of the position dialog is position 1; saving applies it.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        edit.findViewById(R.id.saveBtn).performClick();
    }

    /** In an edit screen: start date tomorrow through the date picker, and "no end" ticked. */
    private static Calendar startTomorrowWithNoEnd(Activity edit) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        edit.findViewById(R.id.txtDobValue).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The picker is set to tomorrow's year, month and day, then confirmed; ticking the box
        // asks for no end date.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((CheckBox) edit.findViewById(R.id.checkBoxTarikhTamat)).setChecked(true);
        return tomorrow;
    }
}
