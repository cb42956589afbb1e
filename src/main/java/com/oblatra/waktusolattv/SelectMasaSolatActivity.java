/*
 * Shows a list of rows from DatabaseHandler and saves the title of the tapped row in the
 * "MyTemplatePref" preferences under "key_bilal", then closes. onCreate loads rows with
 * getAllSenaraiMasaSolatAnimal. An AsyncTask then shows a progress dialog that cannot be
 * cancelled, adds keys to each row on a background thread, and on the UI thread either binds the
 * rows to LazyAdapterOthersNew or shows the empty-state text. onActivityResult runs the same steps
 * on getAllSenaraiNamaAnimal, but its tap handler only toasts and closes. Both runs share the
 * new_list, rowsList, pDialog, list and txtInfo fields.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatra.waktusolattv.adapter.LazyAdapterOthersNew;
import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectMasaSolatActivity extends Activity {

	int sizeList;

	ListView list;

	LazyAdapterOthersNew adapter;

	static final String KEY_THUMB_URL = "thumb_url";

	static final String KEY_GAMBAR = "thumb_url";
	static final String KEY_ARTIST = "artist";

	/**
	 * Row key that holds the row's position as a decimal string. doInBackground writes it.
	 */
	public static final String KEY_ID = "title_id";

	/**
	 * Row key that doInBackground sets to the app's package name on every row.
	 */
	public static final String KEY_PACKAGE = "packagetext";

	/**
	 * Row key that receives the string StringPadding.HtmlSpanAppender builds from the row's
	 * "runningtext" value.
	 */
	public static final String KEY_DURATION = "duration";

	SeekBar seekbar;

	ArrayList<HashMap<String, String>> new_list_info_speed;
	ArrayList<HashMap<String, String>> new_list_info_limit;

	int countRunningText;
	/**
	 * Rows exactly as DatabaseHandler returns them. doInBackground adds keys to these same map
	 * objects.
	 */
	ArrayList<HashMap<String, String>> new_list;

	public static final String KEY_TITLE = "title";

	/**
	 * Rebuilt on each background run and handed to the adapter. It holds the same maps as
	 * new_list, in the same order.
	 */
	ArrayList<HashMap<String, String>> rowsList;

	/**
	 * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
	 */
	private ProgressDialog pDialog;

	private ArrayList<HashMap<String, String>> data;
	String xml;

	String newSpeedKuliah = "";
	String newLimitKuliah = "";

	/**
	 * Empty-state message. It is visible only when the loaded list has no rows.
	 */
	TextView txtInfo;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DatabaseHandler dbHandler = new DatabaseHandler(SelectMasaSolatActivity.this);

		HashMap<String, String> hashMap = dbHandler.getAllPremium();
		String premium = hashMap.get("premiumornot");

		new_list = dbHandler.getAllSenaraiNamaAnimal();
		list = (ListView) findViewById(R.id.list);

		new AsyncTask<Void, Void, Void>() {
			ProgressDialog progress;

			@Override
			public Void doInBackground(Void... params) {

				int i = 0;

				// A fresh list on each run keeps rows from an earlier run out of the adapter.
				rowsList = new ArrayList<HashMap<String, String>>();
				for (i = 0; i < new_list.size(); i++) {

					// The position becomes the row id. For example, the third row gets "2".
					String id = Integer.toString(i);

					HashMap<String, String> map = new HashMap<String, String>();

					// get returns the stored map itself, so the keys added below also appear in
					// new_list.
					map = new_list.get(i);
					map.put(KEY_ID, id);

					String dummySenaraiNama = map.get("runningtext");

					// Builds the display string from "runningtext", the row map, the title key and
					// "id". The toString result is stored under KEY_DURATION.
					String replacedummySenaraiNama = StringPadding.HtmlSpanAppender.append(dummySenaraiNama, map, KEY_TITLE, "id")
							.toString();
					map.put(KEY_DURATION, replacedummySenaraiNama);
					map.put(KEY_PACKAGE, "com.oblatra.waktusolattv");

					rowsList.add(map);
				}

				return null;
			}

			@Override
			public void onPostExecute(Void result) {

				// The dialog is dismissed first, before the list or the empty text is shown.
				pDialog.dismiss();

				// rowsList has one entry per row of new_list, so a zero size means nothing to
				// show and the info text replaces the list.
				if (new_list.size() != 0) {

					try {
						list.setVisibility(View.VISIBLE);
						txtInfo.setVisibility(View.GONE);

						// A new adapter over the freshly built rowsList replaces any earlier one.
						adapter = new LazyAdapterOthersNew(SelectMasaSolatActivity.this, rowsList);
						list.setAdapter(adapter);

						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// getting values from selected ListItem
								String title = ((TextView) view.findViewById(R.id.title)).getText().toString();

								// The title is read from the tapped row's title view, so it is
								// whatever the adapter rendered there.
								Toast.makeText(SelectMasaSolatActivity.this, title, Toast.LENGTH_SHORT).show();

								// This handler stores nothing. Unlike the one set in onCreate, it
								// only closes the screen.
								SelectMasaSolatActivity.this.finish();

							}
						});
					} catch (Exception ex) {
						// A failure while setting the adapter or listener is only logged. The list
						// stays visible and the empty text stays hidden.
						ex.printStackTrace();
					}
				} else {

					txtInfo.setVisibility(View.VISIBLE);
					list.setVisibility(View.GONE);
				}

			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();

				// setCancelable(false) keeps the user from dismissing the dialog while rows are
				// being built.
				pDialog = new ProgressDialog(SelectMasaSolatActivity.this);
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

		setContentView(R.layout.activity_select_nama);

		txtInfo = (TextView) findViewById(R.id.txtInfo);
		txtInfo.setText("Belum ada apa-apa data.");
		txtInfo.setVisibility(View.GONE);

		DatabaseHandler dbHandler = new DatabaseHandler(SelectMasaSolatActivity.this);

		// onCreate reads getAllSenaraiMasaSolatAnimal, while onActivityResult reads
		// getAllSenaraiNamaAnimal.
		new_list = dbHandler.getAllSenaraiMasaSolatAnimal();
		txtInfo = (TextView) findViewById(R.id.txtInfo);
		// This replaces the text set a few lines above, so it is the message the empty state
		// shows.
		txtInfo.setText("Empty, Please add some content list.");
		txtInfo.setVisibility(View.GONE);

		list = (ListView) findViewById(R.id.list);

		// Same loading steps as in onActivityResult. Only the tap handler differs.
		new AsyncTask<Void, Void, Void>() {
			ProgressDialog progress;

			@Override
			public Void doInBackground(Void... params) {

				int i = 0;

				rowsList = new ArrayList<HashMap<String, String>>();
				for (i = 0; i < new_list.size(); i++) {

					String id = Integer.toString(i);

					HashMap<String, String> map = new HashMap<String, String>();

					map = new_list.get(i);
					map.put(KEY_ID, id);

					String dummySenaraiNama = map.get("runningtext");

					String replacedummySenaraiNama = StringPadding.HtmlSpanAppender.append(dummySenaraiNama, map, KEY_TITLE, "id")
							.toString();
					map.put(KEY_DURATION, replacedummySenaraiNama);
					map.put(KEY_PACKAGE, "com.oblatra.waktusolattv");

					rowsList.add(map);
				}

				return null;
			}

			@Override
			public void onPostExecute(Void result) {

				pDialog.dismiss();

				if (new_list.size() != 0) {

					try {
						list.setVisibility(View.VISIBLE);
						txtInfo.setVisibility(View.GONE);

						adapter = new LazyAdapterOthersNew(SelectMasaSolatActivity.this, rowsList);
						list.setAdapter(adapter);

						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// getting values from selected ListItem
								String title = ((TextView) view.findViewById(R.id.title)).getText().toString();

								Toast.makeText(SelectMasaSolatActivity.this, title, Toast.LENGTH_SHORT).show();

								// commit writes synchronously, so the title is stored before
								// finish closes the screen.
								SharedPreferences prefs = getApplicationContext().getSharedPreferences(
										"MyTemplatePref", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = prefs.edit();
								// SelectNamaBilalActivity writes the same key, so whichever of the
								// two screens saves last decides the stored value.
								editor.putString("key_bilal", title);
								editor.commit();

								SelectMasaSolatActivity.this.finish();

							}
						});
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else {

					txtInfo.setVisibility(View.VISIBLE);
					list.setVisibility(View.GONE);
				}

			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();

				pDialog = new ProgressDialog(SelectMasaSolatActivity.this);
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
		// Runs on every start, including each time the screen becomes visible again.
		setupSettingsUi();

	}

	/**
	 * Only opens a DatabaseHandler into a local variable.
	 */
	private void setupSettingsUi() {
		DatabaseHandler sp = new DatabaseHandler(this);

	}

}
