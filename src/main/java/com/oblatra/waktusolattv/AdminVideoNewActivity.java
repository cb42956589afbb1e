/*
 * Manages a stored list of video file paths and shows them in a ListView. Rows are read from
 * DatabaseHandler, reshaped by LoadDataTask into the keys LazyAdapterAdminVideo reads, and shown;
 * when there are no rows, an info text is shown instead. Three user actions change the table: a
 * Reload that clears it and inserts every .mp4 in the public Downloads folder, a system picker
 * whose result onActivityResult turns into a file path, and a delete-all. Each of these ends in
 * loadList(), which refetches new_list before starting the task, because the task reads that field
 * from the activity. Two checkboxes store "ya" or "tidak" in their own SharedPreferences files,
 * and onCreate reads them back to set the checked state.
 */
package com.oblatra.waktusolattv;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatra.waktusolattv.adapter.LazyAdapterAdminVideo;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.iReference;

import query.ContentQuery;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AdminVideoNewActivity extends Activity {

    private Intent intent;
    int sizeList;
    public static File photo;

    /**
     * Request code for both the video picker and the image picker opened after a permission grant;
     * onActivityResult handles results from either one the same way.
     */
    private int FROMSD = 0;
    private ArrayList<HashMap<String, String>> data;
    ListView list;
    LazyAdapterAdminVideo adapter;
    TextView txtInfo, txt_info_harga;

    /**
     * new_list is replaced by loadList() and read by LoadDataTask, which adds display keys to its
     * maps in place.
     */
    ArrayList<HashMap<String, String>> new_list,new_list_info_speed,new_list_info_limit;
    ArrayList<HashMap<String, String>> rowsList;

    private ProgressDialog pDialog;

    static final String KEY_SONG = "song";
    static final String KEY_THUMB_URL = "thumb_url";
    /**
     * Same string as KEY_THUMB_URL, so both constants address the same map entry.
     */
    static final String KEY_GAMBAR = "thumb_url";
    static final String KEY_ARTIST = "artist";
    String xml;
    /**
     * After each speed loop this holds the speed_banner value of the last row returned, because
     * every pass overwrites it.
     */
    String newSpeedKuliah = "";
    String newLimitKuliah = "";
    /**
     * Matched in onRequestPermissionsResult to pick the branch that opens the image picker.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1;

    SharedPreferences SPA;
    /**
     * Language code read from default preferences: "1" and "3" choose their own string sets, and
     * any other value falls to the default texts.
     */
    String bahasaKeya;

    String paparVideo;
    String paparFullScreenVideo;
    private CheckBox paparYa;
    private CheckBox paparFullScreenVideoYa;

    String paparSampleVideo;
    private CheckBox paparSampleVideoYa;

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Map keys written by LoadDataTask for each row, and KEY_TITLE is reused as an extra name for
     * the edit screen.
     */
    public final static String KEY_ID = "title_id";
    public final static String KEY_TITLE = "title";
    public final static String KEY_DURATION = "duration";
    public final static String KEY_PACKAGE = "packagetext";
    static final String URL = "http://www.videoapp.example/android_connect/sms_category_xml.php";

    /**
     * Builds the rows for the list off the UI thread. It holds the activity only through a
     * WeakReference, so a pending task does not keep a closed screen in memory, and each callback
     * stops early when the activity is gone or finishing.
     */
    public static class LoadDataTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<AdminVideoNewActivity> activityReference;
        private ProgressDialog pDialog;
        /**
         * Each task instance collects its own rows, so running loadList() again builds a new list
         * instead of adding to an old one.
         */
        private ArrayList<HashMap<String, String>> rowsList = new ArrayList<>();

        public LoadDataTask(AdminVideoNewActivity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        public void onPreExecute() {
            AdminVideoNewActivity activity = activityReference.get();
            if (activity == null || activity.isFinishing()) return;
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Loading... a");
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot touch the list while rows are still being
            // prepared.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            AdminVideoNewActivity activity = activityReference.get();
            if (activity == null || activity.isFinishing()) return null;

            // Reads the list that loadList() assigned just before execute(); if that call order
            // changed, the task would see an old list or null.
            List<HashMap<String, String>> list = activity.new_list;
            for (int i = 0; i < list.size(); i++) {
                // The row id is the position in the fetched list, so the first row gets "0", the
                // second "1", and so on.
                String id_video = Integer.toString(i);
                HashMap<String, String> map = list.get(i);
                // The source map gets new keys in place. For example, {id: "5", key_content:
                // "/a.mp4", key_storage: "/a.mp4"} gains title_id "0", title "/a.mp4", duration
                // "/a.mp4" and packagetext "5".
                map.put(AdminVideoNewActivity.KEY_ID, id_video);
                map.put(AdminVideoNewActivity.KEY_TITLE, map.get("key_content"));
                map.put(AdminVideoNewActivity.KEY_DURATION, map.get("key_storage"));
                map.put(AdminVideoNewActivity.KEY_PACKAGE, map.get("id"));
                rowsList.add(map);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            AdminVideoNewActivity activity = activityReference.get();
            if (activity == null || activity.isFinishing()) return;

            pDialog.dismiss();
            // A non-empty result shows the list and hides the info text; an empty result does the
            // opposite.
            if (!rowsList.isEmpty()) {
                try {
                    activity.list.setVisibility(View.VISIBLE);
                    activity.txtInfo.setVisibility(View.GONE);
                    activity.adapter = new LazyAdapterAdminVideo(activity, rowsList);
                    activity.list.setAdapter(activity.adapter);
                    // Row taps go to openEditFromItem together with the activity taken from the
                    // weak reference.
                    activity.list.setOnItemClickListener((parent, view, position, id) ->
                            openEditFromItem(activity, parent, view, position, id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.txtInfo.setVisibility(View.VISIBLE);
                activity.list.setVisibility(View.GONE);
            }
        }

        /**
         * Reads the values from the tapped row's views, not from the data list, so it depends on
         * the adapter's row layout having all five TextView ids.
         */
        static void openEditFromItem(AdminVideoNewActivity activity, AdapterView<?> parent, View view, int position, long id) {
            String venueid = ((TextView) view.findViewById(R.id.packagetext)).getText().toString();
            String contentText = ((TextView) view.findViewById(R.id.title)).getText().toString();
            String strDateStart = ((TextView) view.findViewById(R.id.txtTarikhMula)).getText().toString();
            String strDateTamat = ((TextView) view.findViewById(R.id.txtTarikhTamat)).getText().toString();
            String strPosisi = ((TextView) view.findViewById(R.id.txtKedudukan)).getText().toString();

            // Integer.parseInt throws NumberFormatException for text that is not a whole number,
            // and then the edit screen is never started.
            Integer.parseInt(venueid);

            Intent in = new Intent(activity, AdminVideoNnewEdit.class);
            in.putExtra("banner_id", venueid);
            in.putExtra(AdminVideoNewActivity.KEY_TITLE, contentText);
            in.putExtra("tarikhMula", strDateStart);
            in.putExtra("tarikhTamat", strDateTamat);
            in.putExtra("posisi", strPosisi);
            // Request code 123 comes back through onActivityResult, which reloads the list
            // whatever the code is.
            activity.startActivityForResult(in, 123);
        }
    }

    /**
     * Adds the permission to the list only when it is not yet granted. It returns false only in
     * that case and only when no rationale should be shown; otherwise it returns true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission))
                return false;

        }
        return true;
    }

    /**
     * Uses a .temp folder on external storage when it is mounted, and the app cache folder
     * otherwise. File.createTempFile puts random characters between part and ext and uses ext as
     * given, so it must include its dot, such as ".mp4".
     */
    public static File createTemporaryFile(Context context, String part, String ext) throws Exception {
        File tempDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File esdPaticular = Environment.getExternalStorageDirectory();
            tempDir = new File(esdPaticular.getAbsolutePath() + "/.temp/");
            if (!tempDir.exists()) {
                tempDir.mkdir();
            }
        } else {
            tempDir = context.getCacheDir();
        }
        return File.createTempFile(part, ext, tempDir);
    }

    /**
     * Comparator for the Reload scan that ignores case: "b.mp4" sorts before "C.mp4", although a
     * plain compareTo would put "C.mp4" first.
     */
    static int compareFilesByName(File first, File second) {
        return first.getName().compareToIgnoreCase(second.getName());
    }

    /**
     * Asks the content provider for the DATA column and returns the first row's value.
     * onActivityResult skips the insert when this returns null.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String result;
        String[] proj = { MediaStore.Images.Media.DATA };
        
        Cursor cursor = new ContentQuery(this, contentUri, proj).query();
        int column_index =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Inserts the given string as both values of a new video row.
     */
    private void getRealPathFromURI_API19(AdminVideoNewActivity xiActivity, String xiUri) {
        DatabaseHandler dbH = new DatabaseHandler(this);
        dbH.addInfoVideo(xiUri, xiUri);
    }

    /**
     * Shown by Reload when no .mp4 file was found; the OK button only closes the dialog.
     */
    public void showNoFilesDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Harap Maaf");
        String hpx = "Tiada video yang terdapat di dalam folder tersebut. Anda perlu klik menu <font size=\"6\" color=\"#FBF228\">tutorial banner/video </font> untuk mengetahui bagaimana untuk memuat naik gambar atau video. ";
        alertDialog.setMessage(Html.fromHtml(hpx));
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Showing Alert Message
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the first one after onCreate, so the speed value is read
        // again each time the screen comes back.
        setupSettingsUi();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Keeps the speed_banner of the last row from getAllInfoSpeed(). Integer.parseInt throws
     * NumberFormatException unless that value is a decimal integer.
     */
    private void setupSettingsUi() {

        DatabaseHandler dbH = new DatabaseHandler(AdminVideoNewActivity.this);
        new_list_info_speed = dbH.getAllInfoSpeed();

        for (int i = 0; i < new_list_info_speed.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            newSpeedKuliah = new_list_info_speed.get(i).get("speed_banner").toString();
        }

        int speedKolej = Integer.parseInt(newSpeedKuliah);
    }

    /**
     * Returns null for a null uri. It reads the DATA column when the query returns a cursor, and
     * otherwise falls back to the uri's own path part.
     */
    public String getPath(Uri uri) {

        if( uri == null ) {
            return null;
        }

        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if( cursor != null ){
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            cursor.close();
            return path;
        }

        return uri.getPath();
    }

    /**
     * Saves the checkbox state as "ya" or "tidak" under key_video in PaparPref. commit() writes
     * synchronously, and onCreate reads the value later to restore the box.
     */
    public void itemClicked(View v) {
        if(((CheckBox) v).isChecked()) {
            getApplicationContext().getSharedPreferences("PaparPref", 0).edit().putString("key_video", "ya").commit();
        } else {
            getApplicationContext().getSharedPreferences("PaparPref", 0).edit().putString("key_video", "tidak").commit();
        }
    }

    /**
     * Same pattern as itemClicked, but stores key_video_full_screen in the PaparFullScreenPref
     * file.
     */
    public void itemClickedFullScreen(View v) {
        if(((CheckBox) v).isChecked()) {
            getApplicationContext().getSharedPreferences("PaparFullScreenPref", 0).edit().putString("key_video_full_screen", "ya").commit();
        } else {
            getApplicationContext().getSharedPreferences("PaparFullScreenPref", 0).edit().putString("key_video_full_screen", "tidak").commit();
        }
    }

    /**
     * Shows an HTML-formatted notice with an OK button that only closes it.
     */
    public void waktukosong() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Harap Maaf");
        String hpx = "Hanya  <font size=\"6\" color=\"#FF0000\"><b> 2 </b> </font> Isi Kandungan sahaja dibenarkan.<br><br>Naik taraf versi penuh untuk fungsi penuh aplikasi ini. ";
        alertDialog.setMessage(Html.fromHtml(hpx));
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Showing Alert Message
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * The fetch has to come before execute(), because doInBackground reads new_list.
     */
    public void loadList() {
        DatabaseHandler dbH = new DatabaseHandler(this);
        new_list = dbH.getAllInfoVideo();


        list = (ListView) findViewById(R.id.list);
        new LoadDataTask(AdminVideoNewActivity.this).execute();
    }

    /**
     * Every result reloads the list, including cancelled picks and returns from the edit screen,
     * so edits made there show up without any other refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null) {
            data.toString();

            DatabaseHandler dbH = new DatabaseHandler(AdminVideoNewActivity.this);

            // Only a successful result from a picker opened with FROMSD adds a row; other request
            // codes just fall through to the reload.
            if (requestCode == FROMSD && resultCode == Activity.RESULT_OK) {
                final Uri contentURI = data.getData();
                if (contentURI != null) {
                    String realPath = getRealPathFromURI(contentURI);

                    if (realPath != null) {
                        // The resolved path is stored as both values, the same shape Reload uses
                        // for scanned files.
                        dbH.addInfoVideo(realPath, realPath);
                    }
                }
            }
        }
        loadList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below.
        setContentView(R.layout.activity_admin_video_new);

        SPA = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to "2", which falls to the default texts. trim() stops stray whitespace from
        // pushing "1" or "3" into that default.
        bahasaKeya = SPA.getString("bahasaKey", "2");
        bahasaKeya = bahasaKeya.trim();

        txt_info_harga = (TextView) findViewById(R.id.txt_info_harga);
        txt_info_harga.setText(Html.fromHtml("<font size=\"6\" color=\"#33FF49\">Reload</font> : semua video (.mp4) dari folder Download akan dimasukkan ke dalam aplikasi."));

        txtInfo = (TextView) findViewById(R.id.txtInfo);
        String text = "Empty, Please add some content to your list.";
        txtInfo.setText(text);
        txtInfo.setVisibility(View.GONE);

        TextView txtInfoBanner = (TextView) findViewById(R.id.txtInfoBanner);
        String textInfoBanner = "Bahagian pengurusan video . ";
        txtInfoBanner.setText(Html.fromHtml(textInfoBanner));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen size is stored in static fields on iReference so other classes can read it
        // without a Display.
        iReference.scHeight = dm.heightPixels;
        iReference.scWidth = dm.widthPixels;

        final DatabaseHandler dbH = new DatabaseHandler(this);
        // Premium status is read from the database on each create.
        HashMap<String, String> mapPremium = dbH.getAllPremium();
        final String statusPremium = mapPremium.get("premiumornot");

        // The value is null when it was never saved, and then the box starts unchecked.
        paparVideo = getSharedPreferences("PaparPref", 0).getString("key_video", null);
        paparYa = (CheckBox) findViewById(R.id.cb_start_muted);

        // "1" uses the _my string, "3" uses the _id string, and every other code uses the default.
        if (bahasaKeya.equalsIgnoreCase("1")) {
            paparYa.setText(getResources().getString(R.string.txt_papar_my));
        } else if (bahasaKeya.equals("3")) {
            paparYa.setText(getResources().getString(R.string.txt_papar_id));

        } else {
            paparYa.setText(getResources().getString(R.string.txt_papar));
        }

        if("ya".equals(paparVideo)) {
            paparYa.setChecked(true);
        } else {
            paparYa.setChecked(false);
        }

        paparFullScreenVideo = getSharedPreferences("PaparFullScreenPref", 0).getString("key_video_full_screen", null);
        paparFullScreenVideoYa = (CheckBox) findViewById(R.id.cb_start_mute_fullscreen);

        // Only the exact value "ya" checks the box; "tidak" or a missing value leaves it
        // unchecked.
        if("ya".equals(paparFullScreenVideo)) {
            paparFullScreenVideoYa.setChecked(true);
        } else {
            paparFullScreenVideoYa.setChecked(false);
        }

        // Reload asks for confirmation before it replaces the table with a fresh scan.
        Button btnNew = (Button) findViewById(R.id.newBtn);
        btnNew.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AdminVideoNewActivity.this);

                alertDialog.setTitle("Reload ? ");

                alertDialog.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The table is emptied before the scan, so a reload replaces the
                                // whole list; if no .mp4 file is found the table stays empty and
                                // showNoFilesDialog() explains why.
                                dbH.deleteAllVideo();

                                // Only the public Downloads folder is scanned, and only its top
                                // level.
                                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                File[] listOfFiles = folder.listFiles();
                                // listFiles() returns null when the folder is missing or
                                // unreadable; treating that as an empty array sends the flow to
                                // showNoFilesDialog().
                                if (listOfFiles == null) {
                                    listOfFiles = new File[0];
                                }
                                int mp4Count = 0;
                                List<String> results = new ArrayList();

                                // Sort files by name, ignoring case
                                Arrays.sort(listOfFiles, AdminVideoNewActivity::compareFilesByName);

                                for (File file : listOfFiles) {
                                    // Folders are skipped, not entered, so videos inside
                                    // subfolders are never found.
                                    if (file.isDirectory()) {

                                    } else {
                                        results.add(new String(file.getName()));
                                        // The extension is the text after the last dot.
                                        // "clip.v2.mp4" gives "mp4", and a name without a dot
                                        // gives the whole name. The comparison is case-sensitive,
                                        // so "CLIP.MP4" is not counted.
                                        String jenisFile = file.getName().substring(file.getName().lastIndexOf(".") + 1);
                                        if (jenisFile.equals("mp4")) {
                                            mp4Count = mp4Count + 1;
                                            // The full path is built from the folder path plus "/"
                                            // plus the file name, and is stored as both values.
                                            dbH.addInfoVideo(folder + "/" + file.getName(), folder + "/" + file.getName());
                                        }
                                    }
                                }
                                // The list reloads before the empty-scan dialog appears, so the
                                // screen already shows the empty state behind it.
                                loadList();
                                if(mp4Count == 0)
                                    showNoFilesDialog();
                            }

                        });

                // Setting Negative "NO" Button
                alertDialog.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = alertDialog.create();
                alert.show();
            }
        });

        // These button labels depend on the language code in the same way as the checkbox text.
        final Button btnNew2 = (Button) findViewById(R.id.newBtnContoh);
        final Button btnNew3 = (Button) findViewById(R.id.newBtnDeleteAll);

        if(bahasaKeya.equalsIgnoreCase("1")) {
            btnNew2.setText("Masukkan Video");
        } else if (bahasaKeya.equals("3")) {
            btnNew2.setText("Masukkan Video");
        } else {
            btnNew2.setText("Insert Image");
        }

        if(bahasaKeya.equalsIgnoreCase("1")) {
            btnNew3.setText("Padam Semua Video");
        } else if (bahasaKeya.equals("3")) {
            btnNew3.setText("Padam Semua Video");
        } else {
            btnNew3.setText("Delete All");
        }

        // Delete-all asks for confirmation, then empties the video table and reloads so the empty
        // state appears.
        btnNew3.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AdminVideoNewActivity.this);

                alertDialog.setTitle("Padam ?");
                String hpz = "Tekan YES sekiranya anda ingin padam";
                alertDialog.setMessage(hpz);

                alertDialog.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A new handler is made from the application context here, not
                                // from the dbH created in onCreate.
                                DatabaseHandler dbAllBanner = new DatabaseHandler(getApplicationContext());
                                dbAllBanner.deleteAllVideo();
                                loadList();
                            }
                        });

                // Setting Negative "NO" Button
                alertDialog.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = alertDialog.create();
                alert.show();
            }
        });

        // Opens a picker for videos with request code FROMSD; onActivityResult turns the chosen
        // uri into a stored path.
        btnNew2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intentImage = new Intent(Intent.ACTION_PICK);
                intentImage.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");

                // The initial-uri extra points the picker at the external video collection, and
                // EXTRA_EXCLUDE_SELF asks it to leave this app out of the chooser.
                intentImage.putExtra("android.provider.extra.INITIAL_URI", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intentImage.putExtra(DocumentsContract.EXTRA_EXCLUDE_SELF, true);

                startActivityForResult(intentImage, FROMSD);

            }
        });

        // This replaces the placeholder text set earlier with a language-specific HTML string; it
        // stays hidden until LoadDataTask finds no rows.
        txtInfo = (TextView) findViewById(R.id.txtInfo);
        if (bahasaKeya.equalsIgnoreCase("1")) {
            txtInfo.setText(Html.fromHtml(getString(R.string.info_text_my)));
        } else if (bahasaKeya.equals("3")){
            txtInfo.setText(Html.fromHtml(getString(R.string.info_text_id)));
        } else {
            txtInfo.setText(Html.fromHtml(getString(R.string.info_text)));
        }
        txtInfo.setVisibility(View.GONE);

        // Same last-row speed read as setupSettingsUi, which runs again from onStart right after
        // onCreate; the same parse rule applies.
        new_list_info_speed = dbH.getAllInfoSpeed();

        for (int i = 0; i < new_list_info_speed.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            newSpeedKuliah = new_list_info_speed.get(i).get("speed_banner").toString();
        }

        int speedKolej = Integer.parseInt(newSpeedKuliah);
        // First fill of the list; later fills come from Reload, delete-all and onActivityResult.
        loadList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The home button in the action bar closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * -1 means no list position, the starting value of both drag fields.
     */
    private int draggedItemPosition = -1;
    private int droppedItemPosition = -1;
    private View draggedItemView;
    private TextView infoLokasi;

    /**
     * Only REQUEST_CODE_ASK_PERMISSIONS is handled here, and only the first grant result is
     * checked. Other request codes go to the framework.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DatabaseHandler dbH = new DatabaseHandler(this);
                    // Like the speed loop, this keeps the limit_banner of the last row, and
                    // parseInt below needs it to be a decimal integer.
                    new_list_info_limit = dbH.getAllInfoLimit();
                    for (int i = 0; i < new_list_info_limit.size(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        newLimitKuliah = new_list_info_limit.get(i).get("limit_banner").toString();
                    }

                    int limitKuliah = Integer.parseInt(newLimitKuliah);
                    // After the grant, this picker asks for images with request code FROMSD, so
                    // its result goes through the same branch of onActivityResult as a picked
                    // video.
                    Intent intentImage = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intentImage.setType("image/*");

                    startActivityForResult(intentImage, FROMSD);
                } else {
                    // When the permission is denied, a dialog that cannot be cancelled offers a
                    // way to the system settings page or No, which only closes it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("Permission");
                    builder.setMessage(Html.fromHtml("<font color='#212121'>'Storage' Permission was denied, but is needed for core functionality. </b></font><br>"));
                    builder.setPositiveButton("Settings",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent i = new Intent();
                                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A "package" uri with this app's name makes the settings
                                    // screen open on this app's details page.
                                    i.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(i);
                                }
                            });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }
}
