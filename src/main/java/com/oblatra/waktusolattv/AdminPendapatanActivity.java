/*
 * Shows the rows from getAllPendapatan in a ListView through LazyAdapterTabung, or an empty-state
 * text when there are none. onCreate and onActivityResult each run the same AsyncTask: every row
 * map gets its list index under KEY_ID and strings built by util.HtmlSpanAppender under KEY_TITLE,
 * KEY_DURATION and KEY_PACKAGE, and then the rows are bound. Tapping a row opens PendapatanEdit
 * with that row's packagetext, and the new button opens PendapatanNew; both use
 * startActivityForResult, so coming back reloads the list. itemClicked stores "ya" or "tidak"
 * under key_pendapatan in the PaparPref preferences, and onCreate sets the checkbox from that
 * value.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatra.waktusolattv.adapter.LazyAdapterTabung;
import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class AdminPendapatanActivity extends Activity {

    // Map keys
    static final String KEY_GAMBAR = "thumb_url";
    /**
     * KEY_ID, KEY_TITLE, KEY_DURATION and KEY_PACKAGE are the keys each load writes into the row
     * maps; KEY_GAMBAR and KEY_THUMB_URL share the value "thumb_url" and so name the same map
     * entry.
     */
    public static final String KEY_ID = "title_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DURATION = "duration";
    static final String KEY_ARTIST = "artist";
    static final String KEY_THUMB_URL = "thumb_url";
    public static final String KEY_PACKAGE = "packagetext";

    String xml;
    ListView list;
    LazyAdapterTabung adapter;
    TextView txtInfo;
    private ProgressDialog pDialog;
    /**
     * new_list holds the rows read from the database and rowsList the rows handed to the adapter;
     * both hold the same map objects after a load.
     */
    ArrayList<HashMap<String, String>> rowsList;
    ArrayList<HashMap<String, String>> new_list;
    private ArrayList<HashMap<String, String>> data;
    String paparPendapatan;
    TextView txtMaklumat;
    ArrayList<HashMap<String, String>> new_list_info_limit;
    ArrayList<HashMap<String, String>> new_list_info_speed;
    String newSpeedKuliah = "";
    String newLimitKuliah = "";
    /**
     * Row count read once in onCreate; later reloads do not refresh it.
     */
    int countPendapatan;
    int sizeList;
    private CheckBox paparYa;
    /**
     * Called from onStart each time the activity becomes visible; it keeps the speed_running value
     * of the last row returned and parses it as an integer.
     */
    private void setupSettingsUi() {
        DatabaseHandler db = new DatabaseHandler(AdminPendapatanActivity.this);
        new_list_info_speed = db
                .getAllInfoSpeed();
        // Each pass overwrites newSpeedKuliah, so with three rows only the third value remains;
        // with no rows it keeps its earlier value, which is "" before any load and makes parseInt
        // throw NumberFormatException.
        for (int i = 0; i < new_list_info_speed.size(); i++) {
            final HashMap<String, String> songs = new HashMap<String, String>();
            newSpeedKuliah = new_list_info_speed.get(i).get("speed_running")
                    .toString();
        }

        int runningSpeed = Integer.parseInt(newSpeedKuliah);
    }
    /**
     * v must be a CheckBox because it is cast directly; the checked state is saved as "ya" and the
     * unchecked state as "tidak". commit() writes synchronously, so onCreate reads the new value
     * on the next launch.
     */
    public void itemClicked(View v) {
        //code to check if this checkbox is checked!
        CheckBox checkBox = (CheckBox)v;
        if(checkBox.isChecked()){
            SharedPreferences settings = getApplicationContext().getSharedPreferences("PaparPref", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("key_pendapatan", "ya");
            editor.commit();
        }else{
            SharedPreferences settings = getApplicationContext().getSharedPreferences("PaparPref", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("key_pendapatan", "tidak");
            editor.commit();
        }
    }
    /**
     * Runs after PendapatanNew or PendapatanEdit returns, whatever the request and result codes
     * are, and reloads the list from the database.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        DatabaseHandler db = new DatabaseHandler(AdminPendapatanActivity.this);
        new_list_info_limit = db
                .getAllInfoLimit();
        // As in setupSettingsUi, the last row's limit_kuliah wins, and the parse below needs at
        // least one row to have been read.
        for (int i = 0; i < new_list_info_limit.size(); i++) {
            final HashMap<String, String> songs = new HashMap<String, String>();
            newLimitKuliah = new_list_info_limit.get(i).get("limit_kuliah")
                    .toString();
        }

        int paparLimitKuliah = Integer.parseInt(newLimitKuliah);

        // getting data from database
        HashMap<String, String> premium = db.getAllPremium();
        String premiumornot = premium.get("premiumornot");

        // Rows are read on the main thread; the background step only reshapes them.
        new_list = db
                .getAllPendapatan();
        list = (ListView) findViewById(R.id.list);
        AsyncTask<Void, Void, Void> j = new AsyncTask<Void, Void, Void>() {
            ProgressDialog p;

            // Shows a progress dialog that cannot be cancelled; onPostExecute dismisses it, and
            // the dialog is kept in the pDialog field rather than in p.
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                pDialog = new ProgressDialog(AdminPendapatanActivity.this);
                pDialog.setMessage("Loading...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.show();
            }

            @Override
            public Void doInBackground(Void... params) {

                // A new list is built on each run, so a reload replaces rows instead of appending
                // to the old ones.
                rowsList = new ArrayList<HashMap<String, String>>();
                for (int i = 0; i < new_list.size(); i++) {
                    // The id is the position in this list, e.g. "2" for the third row, and not a
                    // database key.
                    String id = Integer.toString(i);

                    HashMap<String, String> map = new HashMap<String, String>();
                    // The map is taken by reference, so these puts change the entries of new_list
                    // as well. rowsList and new_list share the same maps.
                    map = new_list.get(i);
                    final HashMap<String, String> songs = map;
                    // adding each child node to HashMap key => value

                    songs.put(KEY_ID, id);
                    // The String returned by the first putAndGet call, made with KEY_TITLE and
                    // "tabung_jumlah", becomes the first argument of the second call, made with
                    // KEY_DURATION and "id", and the second call's result is stored under
                    // KEY_PACKAGE.
                    String jumlah = (String) util.HtmlSpanAppender.putAndGet(songs.get("tabung_nota"), songs, KEY_TITLE, "tabung_jumlah");
                    songs.put(KEY_PACKAGE, ((String) util.HtmlSpanAppender.putAndGet(jumlah, songs, KEY_DURATION, "id")).toString());

                    // adding HashList to ArrayList
                    rowsList.add(songs);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {

                // The dialog is closed before binding, so it closes even when binding fails inside
                // the try.
                pDialog.dismiss();
                // updating listview

                if (!(new_list.size() == 0)) {
                    // Empty data shows txtInfo and hides the list; otherwise the reverse, and any
                    // exception while binding is printed.
                    try {
                        list.setVisibility(View.VISIBLE);
                        txtInfo.setVisibility(View.GONE);

                        adapter = new LazyAdapterTabung(
                                AdminPendapatanActivity.this,
                                rowsList);
                        list.setAdapter(adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(
                                    AdapterView<?> parent,
                                    final View view,
                                    int position, long id) {
                                // The text of the tapped row's packagetext view becomes the
                                // "Value1" extra; request code 0 sends the return through
                                // onActivityResult, which reloads the list.
                                final TextView vid = (TextView) view
                                        .findViewById(R.id.packagetext);
                                final String ddid = vid.getText()
                                        .toString();
                                Intent intent2 = new Intent();
                                intent2.setClass(
                                        AdminPendapatanActivity.this,
                                        PendapatanEdit.class);
                                intent2.putExtra("Value1", ddid);
                                startActivityForResult(intent2, 0);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    txtInfo.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);

                }

            }

        };
        j.execute();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_tabung_jumaat);

        Button butNew = (Button) findViewById(R.id.newBtn);

        // Mode 0 is a private preferences file; if no value has been stored the result is null,
        // and "ya".equals(null) is false, so the box starts unchecked.
        SharedPreferences settings = getSharedPreferences("PaparPref", 0);
        paparPendapatan =settings.getString("key_pendapatan", null);

        paparYa =(CheckBox) findViewById(R.id.cb_start_muted);

        if("ya".equals(paparPendapatan)){

            paparYa.setChecked(true);

        }else{

            paparYa.setChecked(false);

        }

        txtInfo = (TextView) findViewById(R.id.txtInfo);
        // This text is replaced at the later setText call, so the empty state shows the second
        // message.
        txtInfo.setText("Belum ada apa-apa data.");
        txtInfo.setVisibility(View.GONE);
        txtMaklumat = (TextView) findViewById(R.id.txtMaklumat);
        txtMaklumat.setText("Pendapatan");

        // display infolimit
        DatabaseHandler db2 = new DatabaseHandler(AdminPendapatanActivity.this);
        new_list_info_limit = db2
                .getAllInfoLimit();
        for (int i = 0; i < new_list_info_limit.size(); i++) {
            final HashMap<String, String> songs = new HashMap<String, String>();
            newLimitKuliah = new_list_info_limit.get(i).get("limit_kuliah")
                    .toString();
        }

        int paparLimitKuliah = Integer.parseInt(newLimitKuliah);

        // Loaded before the task starts so that doInBackground has rows to transform.
        new_list = db2.getAllPendapatan();

        countPendapatan = db2.getRowCountPendapatan();

        butNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Request code 0, so returning from PendapatanNew triggers onActivityResult and
                // the list is reloaded.
                Intent intent = new Intent();
                intent.setClass(AdminPendapatanActivity.this,
                        PendapatanNew.class);
                startActivityForResult(intent, 0);

            }
        });

        // listview
        txtInfo = (TextView) findViewById(R.id.txtInfo);
        txtInfo.setText("Empty, Please add some content list.");
        txtInfo.setVisibility(View.GONE);

        list = (ListView) findViewById(R.id.list);
        // Same load as in onActivityResult, except for its progress message.
        AsyncTask<Void, Void, Void> j = new AsyncTask<Void, Void, Void>() {
            ProgressDialog p;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                pDialog = new ProgressDialog(AdminPendapatanActivity.this);
                pDialog.setMessage("Loading 2...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.show();
            }

            @Override
            public Void doInBackground(Void... params) {

                // Each row gets its position under KEY_ID, e.g. "0" for the first row.
                rowsList = new ArrayList<HashMap<String, String>>();
                for (int i = 0; i < new_list.size(); i++) {
                    String id = Integer.toString(i);

                    HashMap<String, String> map = new HashMap<String, String>();
                    map = new_list.get(i);
                    final HashMap<String, String> songs = map;
                    // adding each child node to HashMap key => value

                    songs.put(KEY_ID, id);
                    // Same putAndGet chain as in onActivityResult, with the second result stored
                    // under KEY_PACKAGE.
                    String jumlah = (String) util.HtmlSpanAppender.putAndGet(songs.get("tabung_nota"), songs, KEY_TITLE, "tabung_jumlah");
                    songs.put(KEY_PACKAGE, ((String) util.HtmlSpanAppender.putAndGet(jumlah, songs, KEY_DURATION, "id")).toString());

                    // adding HashList to ArrayList
                    rowsList.add(songs);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {

                pDialog.dismiss();
                // updating listview

                if (!(new_list.size() == 0)) {
                    try {
                        list.setVisibility(View.VISIBLE);
                        txtInfo.setVisibility(View.GONE);


                        adapter = new LazyAdapterTabung(
                                AdminPendapatanActivity.this,
                                rowsList);
                        list.setAdapter(adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    final View view, int position, long id) {
                                final TextView vid = (TextView) view
                                        .findViewById(R.id.packagetext);
                                final String ddid = vid.getText().toString();
                                Intent intent2 = new Intent();
                                intent2.setClass(AdminPendapatanActivity.this,
                                        PendapatanEdit.class);
                                intent2.putExtra("Value1", ddid);
                                startActivityForResult(intent2, 0);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    txtInfo.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);

                }

            }

        };
        j.execute();

    }

    /**
     * onStart follows onCreate and also runs on every return to the foreground, so the speed value
     * is re-read each time.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        setupSettingsUi();
    }
    // limit upgrade
    public void waktukosong() {
        // Shows a notice whose HTML message has the count 2 written into its text; the OK listener
        // does nothing beyond the button's default dismissal.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(
                AdminPendapatanActivity.this);
        builder2.setTitle("Harap Maaf");
        builder2.setMessage(Html
                .fromHtml("Hanya  <font size=\"6\" color=\"#FF0000\"><b> "
                        + "2" + " </b> </font> Isi Kandungan sahaja dibenarkan."
                        + "<br><br>Naik taraf versi penuh (365 hari) untuk fungsi penuh aplikasi ini. "));

        builder2.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });

        builder2.show();
    }

}
