/*
 * Lists rows from DatabaseHandler.getAllJadualKuliah and lets the user add or edit them in
 * separate activities. onCreate and onActivityResult each load the rows, then an AsyncTask builds
 * a display string per row on a worker thread and, back on the UI thread, binds the rows to a
 * LazyAdapterTabung or shows the empty message. Adding and row clicks start JadualKuliahNew or
 * JadualKuliahEdit for a result, and any result reloads everything. A checkbox keeps a "ya" or
 * "tidak" flag under key_jadual in PaparPref.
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

import util.HtmlSpanAppender;

public class JadualKuliahActivity extends Activity {
	static final String KEY_THUMB_URL = "thumb_url";
	static final String KEY_ARTIST = "artist";
	static final String KEY_GAMBAR = "thumb_url";
	TextView txtInfo;
	private ProgressDialog pDialog;
	ListView list;
	LazyAdapterTabung adapter;
	String xml;
	ArrayList<HashMap<String, String>> new_list;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	ArrayList<HashMap<String, String>> new_list_info_speed;
	ArrayList<HashMap<String, String>> rowsList;
	int sizeList;

	String newLimitKuliah = "";
	String newSpeedKuliah = "";

	public static final String KEY_ID = "title_id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_DURATION = "duration";
	public static final String KEY_PACKAGE = "packagetext";

	int countCountdown;
	private CheckBox paparYa;
	String paparCountdown;

	private ArrayList<HashMap<String, String>> data;
	
	/**
	 * Walks every speed row and keeps the speed_running value of the last one, then parses it only
	 * as a check: a non-numeric value, or no rows at all, throws NumberFormatException out of
	 * onStart.
	 */
	private void setupSettingsUi() {
		


	    	DatabaseHandler db = new DatabaseHandler(this);
			new_list_info_speed = db.getAllInfoSpeed();
			for (int i = 0; i < new_list_info_speed.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				
				newSpeedKuliah = new_list_info_speed.get(i).get("speed_running").toString();
				

			}
			Integer.parseInt(newSpeedKuliah);
			

	}

	/**
	 * Stores "ya" when checked and "tidak" otherwise; commit writes synchronously, so the next
	 * onCreate reads the new value.
	 */
	public void itemClicked(View v) {

		//code to check if this checkbox is checked!
		boolean checked = ((CheckBox) v).isChecked();

		if (checked) {
			SharedPreferences savePapar = getApplicationContext()
					.getSharedPreferences("PaparPref", 0); // 0 - for private
			// mode
			SharedPreferences.Editor editor = savePapar.edit();
			editor.putString("key_jadual", "ya");
			editor.commit();
		} else {
			SharedPreferences savePapar = getApplicationContext()
					.getSharedPreferences("PaparPref", 0); // 0 - for private
			// mode
			SharedPreferences.Editor editor = savePapar.edit();
			editor.putString("key_jadual", "tidak");
			editor.commit();


		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DatabaseHandler db = new DatabaseHandler(this);
		new_list = db.getAllJadualKuliah();

		list = (ListView) findViewById(R.id.list);

		new AsyncTask<Void, Void, Void>() {

			ProgressDialog p;

			@Override
			public Void doInBackground(Void... unused) {
				// A fresh list is built on each run, and the adapter is created only in
				// onPostExecute, so the UI never sees the list half filled.
				rowsList = new ArrayList<HashMap<String, String>>();

				for (int i = 0; i < new_list.size(); i++) {
					String ID = Integer.toString(i);
					HashMap<String, String> map = new HashMap<String, String>();
					// The row map from the database list is reused and changed in place; the
					// HashMap made on the line above is discarded.
					map = new_list.get(i);

					// adding each child node to HashMap key => value
					map.put(KEY_ID, ID);

					// The display text is the row's content_tarikh_info passed through
					// HtmlSpanAppender.append twice, first with KEY_TITLE and content_info, then
					// with duration and id.
					map.put(KEY_PACKAGE,
							((String) HtmlSpanAppender.append((String) HtmlSpanAppender
									.append(map.get("content_tarikh_info"), map, KEY_TITLE, "content_info"),
									map, "duration", "id"))
									.toString());

					rowsList.add(map);
				}

				return null;
			}

			@Override
			public void onPostExecute(Void unused) {
				// pDialog is the field set in onPreExecute; it is dismissed before either branch
				// because, being non-cancelable, it would otherwise keep blocking the screen.
				pDialog.dismiss();

				if (new_list.size() != 0) {
					try {
						list.setVisibility(View.VISIBLE);
						txtInfo.setVisibility(View.GONE);
						adapter = new LazyAdapterTabung(
								JadualKuliahActivity.this, rowsList);
						list.setAdapter(adapter);

						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> adapterView, View view,
									int position, long l) {
								// The extra is taken from the row's displayed text rather than
								// from rowsList at this position.
								String itemValue1 = ((TextView) view
										.findViewById(R.id.packagetext)).getText()
												.toString();
								Intent i = new Intent();
								i.setClass(JadualKuliahActivity.this,
										JadualKuliahEdit.class);
								// JadualKuliahEdit receives the row's text under the key "Value1",
								// and request code 0 brings its return back to onActivityResult.
								i.putExtra("Value1", itemValue1);
								startActivityForResult(i, 0);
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

			@Override
			public void onPreExecute() {
				super.onPreExecute();

				pDialog = new ProgressDialog(JadualKuliahActivity.this);
				pDialog.setMessage("Loading...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(false);
				pDialog.show();
			}

		}.execute();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jadual_kuliah);
		Button btnadd = (Button) findViewById(R.id.newBtn);

		// A missing key_jadual, as on first launch, gives null, and only the exact string "ya"
		// checks the box.
		SharedPreferences getPapar = getSharedPreferences("PaparPref",
				MODE_PRIVATE);

		//load kali pertama;
		paparCountdown = getPapar.getString("key_jadual", null);
		paparYa = (CheckBox) findViewById(R.id.cb_start_muted);
		if ("ya".equals(paparCountdown)) {
			paparYa.setChecked(true);
		} else {
			paparYa.setChecked(false);
		}

		txtInfo = (TextView) findViewById(R.id.txtInfo);
		txtInfo.setText("Belum ada apa-apa data.");
		txtInfo.setVisibility(View.GONE);

		// Like setupSettingsUi, keeps the last row's limit_kuliah and parses it only as a check
		// that throws NumberFormatException for a non-numeric value.
		DatabaseHandler db4 = new DatabaseHandler(JadualKuliahActivity.this);
		new_list_info_limit = db4.getAllInfoLimit();
		for (int i = 0; i < new_list_info_limit.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			newLimitKuliah = new_list_info_limit.get(i).get("limit_kuliah").toString();

		}
		Integer.parseInt(newLimitKuliah);

		// The rows are read on the UI thread before the task starts, so doInBackground only builds
		// display strings.
		new_list = db4.getAllJadualKuliah();

		btnadd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent();
				i.setClass(JadualKuliahActivity.this, JadualKuliahNew.class);
				// Request code 0 is shared with the edit screen; onActivityResult does not tell
				// the two apart.
				startActivityForResult(i, 0);
			}
		});

		// This second setup overrides the message set above, so "Empty, Please add some content
		// list." is what an empty table shows.
		txtInfo = (TextView) findViewById(R.id.txtInfo);
		txtInfo.setText("Empty, Please add some content list.");
		txtInfo.setVisibility(View.GONE);

		list = (ListView) findViewById(R.id.list);

		// Same task as in onActivityResult; the two copies must be changed together.
		new AsyncTask<Void, Void, Void>() {

			ProgressDialog p;

			@Override
			public Void doInBackground(Void... unused) {
				rowsList = new ArrayList<HashMap<String, String>>();

				for (int i = 0; i < new_list.size(); i++) {
					String ID = Integer.toString(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map = new_list.get(i);

					// adding each child node to HashMap key => value
					map.put(KEY_ID, ID);

					map.put(KEY_PACKAGE,
							((String) HtmlSpanAppender.append((String) HtmlSpanAppender
									.append(map.get("content_tarikh_info"), map, KEY_TITLE, "content_info"),
									map, "duration", "id"))
									.toString());

					rowsList.add(map);
				}

				return null;
			}

			@Override
			public void onPostExecute(Void unused) {
				pDialog.dismiss();

				if (new_list.size() != 0) {
					try {
						list.setVisibility(View.VISIBLE);
						txtInfo.setVisibility(View.GONE);
						adapter = new LazyAdapterTabung(
								JadualKuliahActivity.this, rowsList);
						list.setAdapter(adapter);

						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> adapterView, View view,
									int position, long l) {
								String itemValue1 = ((TextView) view
										.findViewById(R.id.packagetext)).getText()
												.toString();
								Intent i = new Intent();
								i.setClass(JadualKuliahActivity.this,
										JadualKuliahEdit.class);
								i.putExtra("Value1", itemValue1);
								startActivityForResult(i, 0);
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

			@Override
			public void onPreExecute() {
				super.onPreExecute();

				pDialog = new ProgressDialog(JadualKuliahActivity.this);
				pDialog.setMessage("Loading...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(false);
				pDialog.show();
			}

		}.execute();


	}

	@Override
	public void onStart() {
		super.onStart();
		
		// onStart also runs when the screen comes back into view from the add or edit activity, so
		// the speed setting is reread then too.
		setupSettingsUi();
	}
	
	public void waktukosong() {
		// Tells the user that only 2 content items are allowed and offers the full 365-day
		// version; the OK listener is empty, so the button only closes the dialog.
		AlertDialog.Builder bd = new AlertDialog.Builder(this);
		bd.setTitle("Harap Maaf");
		bd.setMessage(Html.fromHtml("Hanya  <font size=\"6\" color=\"#FF0000\"><b> 2 "
				+ "</b> </font> Isi Kandungan sahaja dibenarkan.<br><br>"
				+ "Naik taraf versi penuh (365 hari) untuk fungsi penuh aplikasi ini. "));

		bd.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(final DialogInterface dialog, final int which) {
			}

		});

		bd.show();
	}

}
