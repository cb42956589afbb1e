/*
 * Shows the locally stored important-date entries in a list and lets the user open the add and
 * edit screens, delete every entry, and copy entries fetched from a remote JSON endpoint into the
 * local database. It also sets a countdown preference and a speed slider. onCreate wires the
 * buttons and ends with loadList, which queries DatabaseHandler and hands the rows to LoadDataTask
 * to decorate and bind to the list. FetchDataTask downloads and parses the remote array into
 * infoList, then showDialog lets the user tick entries, insertSelectedInfo stores each one, and
 * the list is reloaded. Returning from the add or edit screen reloads the list through
 * onActivityResult.
 */
package com.oblatra.waktusolattv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatra.waktusolattv.adapter.InfoKuliah;
import com.oblatra.waktusolattv.adapter.LazyAdapterTabung;
import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TarikhPentingActivity extends AppCompatActivity {
	ListView list;
	LazyAdapterTabung adapter;
	ArrayList<HashMap<String, String>> rowsList ;
	private ArrayList<HashMap<String, String>> data;
	static final String KEY_ARTIST = "artist";
	/**
	 * LoadDataTask writes the KEY_ID, KEY_TITLE, KEY_DURATION and KEY_PACKAGE keys into each row
	 * map. KEY_PACKAGE carries the row's database id, which a row click reads back from the
	 * packagetext view.
	 */
	public static final String KEY_ID = "title_id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_DURATION = "duration";
	public static final String KEY_PACKAGE = "packagetext";
	static final String KEY_GAMBAR = "thumb_url";
	static final String KEY_THUMB_URL = "thumb_url";

	ArrayList<HashMap<String, String>> new_list;
	TextView txtInfo;
	Button btnOpenDialog;
	SeekBar seekbar;
	private ProgressDialog pDialog;

    int sizeList;
	int countCountdown;
	String paparCountdown;
	private CheckBox paparYa;

	String xml;

	ArrayList<HashMap<String, String>> new_list_info_speed ;
	String newSpeedKuliah = "";

	ArrayList<HashMap<String, String>> new_list_info_limit ;
	String newLimitKuliah = "";

//add from remote database
	private String[] getInfoArray() {
		// Builds one label per infoList entry in the same order, so dialog position i is always
		// infoList.get(i). The label is the date and the info joined with " - ", for example "date
		// - text".
		String[] infoArray = new String[infoList.size()];
		for (int i = 0; i < infoList.size(); i++) {
			infoArray[i] = infoList.get(i).getTarikhInfo() + " - " + infoList.get(i).getInfo();
		}
		return infoArray;
	}

	private void insertSelectedInfo(InfoKuliah selectedInfo) {
		// Stores all six fields of one fetched entry as a new row. The toast is shown per entry,
		// so confirming three ticked items shows three toasts.
		DatabaseHandler db = new DatabaseHandler(this);
		db.addInfoKuliah(
				selectedInfo.getJenis(),
				selectedInfo.getTarikhInfo(),
				selectedInfo.getMasaInfo(),
				selectedInfo.getInfoPenceramah(),
				selectedInfo.getInfo(),
				selectedInfo.getTarikhMasa()
		);
		Toast.makeText(this, "Tarikh Penting telah dimasukkan.", Toast.LENGTH_SHORT).show();
	}

	/**
	 * FetchDataTask.onPostExecute fills this list and clears it before each fill; getInfoArray and
	 * showDialog read it by index.
	 */
	ArrayList<InfoKuliah> infoList = new ArrayList<>();

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tarikh_penting);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Tarikh Penting");

		Button newBtn = (Button) findViewById(R.id.newBtn);

		// Only the exact string "ya" checks the box. A missing value (null) or "tidak", which
		// itemClicked writes, leaves it unchecked.
		SharedPreferences paparPref = getSharedPreferences("PaparPref", MODE_PRIVATE);
		paparCountdown = paparPref.getString("key_countdown", null);

		paparYa 	= (CheckBox) findViewById(R.id.cb_start_muted);

		if("ya".equals(paparCountdown)){
			paparYa.setChecked(true);
		}else{
			paparYa.setChecked(false);
		}


		txtInfo	 = (TextView) findViewById(R.id.txtInfo);
		txtInfo.setText("Belum ada apa-apa data.");
		txtInfo.setVisibility(View.GONE);

		DatabaseHandler db = new DatabaseHandler(TarikhPentingActivity.this);

		new_list_info_limit = db.getAllInfoLimit();

		// The loop keeps only the last row's limit_kuliah. parseInt below needs that value to be
		// digits; with no rows newLimitKuliah is still the empty string.
		for (int i = 0; i < new_list_info_limit.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();

			map = new_list_info_limit.get(i);

			newLimitKuliah = map.get("limit_kuliah").toString();

		}

		int limitIsiKandungan = Integer.parseInt(newLimitKuliah);

		newBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					Intent myIntent = new Intent();
					myIntent.setClass(TarikhPentingActivity.this, TarikhPentingNew.class);
					// Uses request code 0. onActivityResult reloads the list whatever the result
					// code is, so a cancelled add still refreshes.
					startActivityForResult(myIntent, 0);
			}
		});
//add from remote database
		btnOpenDialog = findViewById(R.id.btnOpenDialog);
		btnOpenDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The download runs off the main thread. Parsing and the selection dialog happen
				// afterwards in onPostExecute on the UI thread.
				new FetchDataTask().execute("https://api.example/web_addin_two_month/tarikh_penting_data.php");
			}
		});

// BUTANG UNTUK PADAM SEMUA LIST
		Button padam_semua = (Button) findViewById(R.id.newBtnDeleteAll);

		padam_semua.setOnClickListener(new View.OnClickListener() {
			public void onClick(View viewClicked) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(TarikhPentingActivity.this);

				// Setting Dialog Title
				alertDialog.setTitle("Padam ?");
				// Setting Dialog Message
				alertDialog.setMessage("Tekan YES sekiranya anda ingin padam");
				// On pressing YES button
				alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						DatabaseHandler db = new DatabaseHandler(getApplicationContext());
						// Reloading right after the bulk delete lets LoadDataTask find no rows and
						// show txtInfo in place of the list.
						db.deleteAllTarikhPenting();
						loadList();
					}
				});
				// on pressing cancel button
				alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				// Showing Alert Message
				alertDialog.show();
			}
		});


				

		// This text replaces the one set earlier in onCreate. The view stays hidden until
		// LoadDataTask finds an empty table.
		txtInfo	 = (TextView) findViewById(R.id.txtInfo);
		txtInfo.setText("Empty, Please add some content list.");
		txtInfo.setVisibility(View.GONE);

		// Runs last because LoadDataTask takes the txtInfo reference, which must already be found
		// and set up.
		loadList();



	}

//add from remote database
	private void showDialog() {
		View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
		ListView listView = dialogView.findViewById(R.id.listView);

		boolean[] itemChecked = new boolean[infoList.size()];
		String[] infoArray = getInfoArray();
		// In multiple-choice mode the ListView itself tracks which rows are ticked, and the
		// Confirm handler reads that state with isItemChecked.
		listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, infoArray));
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Pilih untuk dimasukkan ke dalam list anda");
		builder.setView(dialogView);
		builder.setPositiveButton("Confirm", (dialog, which) -> {
			// Positions match infoList indices because the adapter was built from getInfoArray.
			// The list is reloaded once, after all ticked entries are inserted.
			for (int i = 0; i < listView.getCount(); i++) {
				if (listView.isItemChecked(i)) {
					InfoKuliah selectedInfo = infoList.get(i);
					insertSelectedInfo(selectedInfo);
				}
			}
			loadList(); // Reload the list after confirming changes
		});
		builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
		builder.create().show();
	}

	static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	// Nested AsyncTask class for fetching data from the web server
	public class FetchDataTask extends AsyncTask<String, Void, String> {

		private FetchDataTask() {
		}

		@Override
		public String doInBackground(String... urls) {
			// Appends the lines with their line breaks dropped. On any exception it returns
			// whatever was read so far, possibly an empty string, which onPostExecute then fails
			// to parse, showing the error toast.
			StringBuilder result = new StringBuilder();
			HttpURLConnection conn = null;
			BufferedReader reader = null;
			try {
				URL url = new URL(urls[0]);
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("GET");
				reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					result.append(line);
				}
				reader.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The reader is closed again here because the try block may have thrown before its
				// own close. The connection is released on both paths.
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException ignored) {
					}
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
			return result.toString();
		}

		@Override
		public void onPostExecute(String result) {
			try {
				// Expects a top-level array of objects that each carry the six txt_ string keys.
				// infoList is cleared only after the array parses, so a non-array reply keeps the
				// old entries. A bad object part-way through leaves a partial list and shows no
				// dialog.
				JSONArray jsonArray = new JSONArray(result);
				infoList.clear();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					InfoKuliah infoKuliah = new InfoKuliah(
							jsonObject.getString("txt_jenis"),
							jsonObject.getString("txt_tarikh_info"),
							jsonObject.getString("txt_masa_info"),
							jsonObject.getString("txt_info_penceramah"),
							jsonObject.getString("txt_info"),
							jsonObject.getString("txt_tarikh_masa")
					);
					infoList.add(infoKuliah);
				}
				showDialog();
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(TarikhPentingActivity.this, "Error parsing data", Toast.LENGTH_SHORT).show();
			}
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Untuk had kuliah
		DatabaseHandler db = new DatabaseHandler(this);
		// Re-reads the limit the same way onCreate does, with the same last-row and digits-only
		// rules, before reloading the list.
		new_list_info_limit = db.getAllInfoLimit();

		for (int i = 0; i < new_list_info_limit.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();

			map = new_list_info_limit.get(i);

			newLimitKuliah = map.get("limit_kuliah").toString();
		}

		int limitKuliah = Integer.parseInt(newLimitKuliah);

		HashMap<String, String> map_premium = db.getAllPremium();
		String pengguna_premium = map_premium.get("premiumornot");
		loadList();

	}

/**
 * Static, and holds the activity only through a WeakReference, so a running task does not keep a
 * closed screen in memory. The list, views and rows come from loadList.
 */
public static class LoadDataTask extends AsyncTask<Void, Void, Void> {
    private WeakReference<TarikhPentingActivity> activityReference;
    private List<HashMap<String, String>> new_list;
    private ListView list;
    private View txtInfo;
    private ProgressDialog pDialog;
    private ArrayList<HashMap<String, String>> rowsList = new ArrayList<>();

    public LoadDataTask(TarikhPentingActivity context, List<HashMap<String, String>> new_list, ListView list, View txtInfo) {
        this.activityReference = new WeakReference<>(context);
        this.new_list = new_list;
        this.list = list;
        this.txtInfo = txtInfo;
    }

    @Override
    public void onPreExecute() {
        TarikhPentingActivity activity = activityReference.get();
        // The progress dialog is created only while the activity is still usable, so pDialog may
        // stay null.
        if (activity != null && !activity.isFinishing()) {
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Loading...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The maps in new_list are changed in place, and rowsList holds those same map objects.
        for (int i = 0; i < new_list.size(); i++) {
            HashMap<String, String> map = new_list.get(i);
            // KEY_ID is the list position, not the database id; for example, the third row gets
            // "2". The real id goes into KEY_PACKAGE from the "id" column.
            map.put(KEY_ID, Integer.toString(i));
            map.put(KEY_TITLE, map.get("content_tarikh_info"));
            map.put(KEY_DURATION, map.get("content_info"));
            map.put(KEY_PACKAGE, map.get("id"));
            rowsList.add(map);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        TarikhPentingActivity activity = activityReference.get();
        // The dismiss is skipped once the activity is destroyed, since its window is already gone.
        if (pDialog != null && pDialog.isShowing() && activity != null && !activity.isDestroyed()) {
            pDialog.dismiss();
        }
        if (activity != null && !activity.isFinishing()) {
            // A non-empty table shows the list with a fresh adapter; an empty one hides the list
            // and shows txtInfo.
            if (!new_list.isEmpty()) {
                try {
                    list.setVisibility(View.VISIBLE);
					txtInfo.setVisibility(View.GONE);
					//this is for edit screen
					LazyAdapterTabung adapter = new LazyAdapterTabung(activity, rowsList);
					list.setAdapter(adapter);
					list.setOnItemClickListener((av, v, position, id) -> onItemClick(activity, av, v, position, id));



                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                txtInfo.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
            }
        }
    }

    static void onItemClick(TarikhPentingActivity activity, android.widget.AdapterView<?> av, View v, int position, long id) {
        // Sends the text shown in the row's packagetext view as Value1, and TarikhPentingEdit
        // parses it as the integer row id. Request code 0 routes the return through
        // onActivityResult, which reloads the list.
        String valueData = ((TextView) v.findViewById(R.id.packagetext)).getText().toString();
        Intent in = new Intent(activity, TarikhPentingEdit.class);
        in.putExtra("Value1", valueData);
        activity.startActivityForResult(in, 0);
    }
}

	/**
	 * Writes "ya" or "tidak" under key_countdown in the same PaparPref file that onCreate reads.
	 * commit writes synchronously before returning.
	 */
	public void itemClicked(View v) {
		if (((CheckBox) v).isChecked()) {
			SharedPreferences settings = getApplicationContext().getSharedPreferences("PaparPref", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("key_countdown","ya");
			editor.commit();

		} else {
			SharedPreferences settings = getApplicationContext().getSharedPreferences("PaparPref", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("key_countdown","tidak");
			editor.commit();

		}	
				
	
	}
		


    /**
     * Each call runs a fresh query and starts a new LoadDataTask, which replaces the list's
     * adapter when it finishes.
     */
    public void loadList() {
		// updating listview
		DatabaseHandler db = new DatabaseHandler(this);
		new_list = db.getAllInfoKuliah();

		list = (ListView) findViewById(R.id.list);
		LoadDataTask loadDataTask = new LoadDataTask(this, new_list, list, txtInfo);
		loadDataTask.execute();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The action-bar up arrow behaves like the back button.
			case android.R.id.home:
				onBackPressed();
				return true; 
		}
		
		return super.onOptionsItemSelected(item);	
	}	
	
	@Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the slider shows the stored speed again after returning from
        // another screen.
        setupSettingsUi();
    }

	private void setupSettingsUi() {
		DatabaseHandler db = new DatabaseHandler(TarikhPentingActivity.this);

		new_list_info_speed = db.getAllInfoSpeed();

		for (int i = 0; i < new_list_info_speed.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();

			map = new_list_info_speed.get(i);

			newSpeedKuliah = map.get("speed_kuliah").toString();

			// A stored "50" is rewritten as "5000" in both the field and the database; any other
			// value is kept as it is. With several rows, only the last row's value sets the
			// slider.
			if (newSpeedKuliah.equals("50") ) {
				// tukar terus saje
				newSpeedKuliah = "5000";
				db.updateSpeedKuliah("5000");

			} else {
				// terima seadanya saje
				newSpeedKuliah = map.get("speed_kuliah").toString();
			}

		}

		int interval = Integer.parseInt(newSpeedKuliah);

		seekbar = (SeekBar) findViewById(R.id.seekbar_interval);
		// The slider range is 0 to 30000 milliseconds. The stored interval is applied before the
		// listener is attached, so this initial set triggers no toast and no database write.
		seekbar.setMax(30000);
		seekbar.setProgress(interval);

		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int progress_value = 0;
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
				progress_value = progress;
				Toast.makeText(getApplicationContext(), progress + "miliseconds",
						Toast.LENGTH_SHORT).show();

				// Save progress_value in database.
				String interval1 = Integer.toString(progress_value);
				// Every progress change writes to the database, including each step of a drag, and
				// shows a toast with the value.
				db.updateSpeedKuliah(interval1);
			}
		});
	}

	/**
	 * Shows a notice that only 2 content items are allowed. OK just closes the dialog.
	 */
	public void waktukosong(){

		AlertDialog.Builder waktu = new AlertDialog.Builder(this);
		waktu.setTitle("Harap Maaf");

		// Html.fromHtml renders the font and bold tags, so the number 2 appears large, red and
		// bold.
		waktu.setMessage(Html.fromHtml("Hanya  <font size=\"6\" color=\"#FF0000\"><b> 2 </b> </font> Isi Kandungan sahaja dibenarkan.<br><br>Naik taraf versi penuh (365 hari) untuk fungsi penuh aplikasi ini. "));
		waktu.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		waktu.show();
	}
}
