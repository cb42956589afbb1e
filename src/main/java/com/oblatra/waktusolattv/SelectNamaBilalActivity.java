/*
 * Presents rows from DatabaseHandler as a tappable list and records the title of the chosen row in
 * the "MyTemplatePref" preferences under "key_bilal", then finishes. onCreate fills new_list from
 * getAllSenaraiNamaAnimal. An AsyncTask shows a progress dialog that cannot be cancelled, adds an
 * id, a package name and a built string to each row in the background, and then binds
 * LazyAdapterOthersNew or shows the empty-state text. onActivityResult reloads the same query and
 * repeats these steps, but its tap handler closes the screen without saving. The fields list,
 * txtInfo, pDialog, new_list and rowsList are shared by both runs.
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

public class SelectNamaBilalActivity extends Activity {

	int sizeList;

	ListView list;

	LazyAdapterOthersNew adapter;

	static final String KEY_THUMB_URL = "thumb_url";

	static final String KEY_GAMBAR = "thumb_url";
	static final String KEY_ARTIST = "artist";

	/**
	 * Row key for the row index as a string, set in doInBackground.
	 */
	public static final String KEY_ID = "title_id";

	/**
	 * Row key that gets the package name on every row.
	 */
	public static final String KEY_PACKAGE = "packagetext";

	/**
	 * Row key that receives the output of StringPadding.HtmlSpanAppender for the row's
	 * "runningtext".
	 */
	public static final String KEY_DURATION = "duration";

	SeekBar seekbar;

	ArrayList<HashMap<String, String>> new_list_info_speed;
	ArrayList<HashMap<String, String>> new_list_info_limit;

	int countRunningText;
	/**
	 * Rows read from the database. The background loop adds keys directly to these maps.
	 */
	ArrayList<HashMap<String, String>> new_list;

	public static final String KEY_TITLE = "title";

	/**
	 * Rebuilt on each run and given to the adapter. It contains the same maps as new_list, in
	 * order.
	 */
	ArrayList<HashMap<String, String>> rowsList;

	/**
	 * Created in onPreExecute and dismissed in onPostExecute.
	 */
	private ProgressDialog pDialog;

	private ArrayList<HashMap<String, String>> data;
	String xml;

	String newSpeedKuliah = "";
	String newLimitKuliah = "";

	/**
	 * Visible only when there are no rows to list.
	 */
	TextView txtInfo;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DatabaseHandler dbHandler = new DatabaseHandler(SelectNamaBilalActivity.this);

		HashMap<String, String> hashMap = dbHandler.getAllPremium();
		String premium = hashMap.get("premiumornot");

		new_list = dbHandler.getAllSenaraiNamaAnimal();
		list = (ListView) findViewById(R.id.list);

		new AsyncTask<Void, Void, Void>() {
			ProgressDialog progress;

			@Override
			public Void doInBackground(Void... params) {

				int i = 0;

				// A new list per run keeps stale rows away from the adapter.
				rowsList = new ArrayList<HashMap<String, String>>();
				for (i = 0; i < new_list.size(); i++) {

					// The index is the id. For example, with two rows the ids are "0" and "1".
					String id = Integer.toString(i);

					HashMap<String, String> map = new HashMap<String, String>();

					// This is the same map stored in new_list, so new_list sees every put below.
					map = new_list.get(i);
					map.put(KEY_ID, id);

					String dummySenaraiNama = map.get("runningtext");

					// Built from the row's "runningtext" together with the map, the title key and
					// "id". The string result goes under KEY_DURATION.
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

				// The dialog is dismissed before any visibility change.
				pDialog.dismiss();

				// rowsList mirrors new_list row for row, so an empty result shows the info text
				// and hides the list.
				if (new_list.size() != 0) {

					try {
						list.setVisibility(View.VISIBLE);
						txtInfo.setVisibility(View.GONE);

						// A new adapter over the freshly built rows replaces the previous one.
						adapter = new LazyAdapterOthersNew(SelectNamaBilalActivity.this, rowsList);
						list.setAdapter(adapter);

						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// getting values from selected ListItem
								String title = ((TextView) view.findViewById(R.id.title)).getText().toString();

								// Reads the text the adapter put in the tapped row's title view.
								Toast.makeText(SelectNamaBilalActivity.this, title, Toast.LENGTH_SHORT).show();

								// This handler writes no preference. It only closes the screen.
								SelectNamaBilalActivity.this.finish();

							}
						});
					} catch (Exception ex) {
						// Exceptions are only logged. The list stays visible and the info text
						// stays hidden.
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

				// Because the dialog cannot be cancelled, it blocks input until onPostExecute
				// dismisses it.
				pDialog = new ProgressDialog(SelectNamaBilalActivity.this);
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

		DatabaseHandler dbHandler = new DatabaseHandler(SelectNamaBilalActivity.this);

		// onCreate and onActivityResult both use getAllSenaraiNamaAnimal here.
		new_list = dbHandler.getAllSenaraiNamaAnimal();
		txtInfo = (TextView) findViewById(R.id.txtInfo);
		// This overrides the earlier text, so this message is what an empty list shows.
		txtInfo.setText("Empty, Please add some content list.");
		txtInfo.setVisibility(View.GONE);

		list = (ListView) findViewById(R.id.list);

		// Same steps as the run in onActivityResult. Only the tap handler adds the save.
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

						adapter = new LazyAdapterOthersNew(SelectNamaBilalActivity.this, rowsList);
						list.setAdapter(adapter);

						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// getting values from selected ListItem
								String title = ((TextView) view.findViewById(R.id.title)).getText().toString();

								Toast.makeText(SelectNamaBilalActivity.this, title, Toast.LENGTH_SHORT).show();

								// commit writes synchronously, so the title is stored before
								// finish closes the screen.
								SharedPreferences prefs = getApplicationContext().getSharedPreferences(
										"MyTemplatePref", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = prefs.edit();
								// SelectMasaSolatActivity writes this same key, so a later choice
								// on either screen replaces this value.
								editor.putString("key_bilal", title);
								editor.commit();

								SelectNamaBilalActivity.this.finish();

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

				pDialog = new ProgressDialog(SelectNamaBilalActivity.this);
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
		// Called on every start of the activity, including returns to it.
		setupSettingsUi();

	}

	/**
	 * Only creates a DatabaseHandler in a local variable.
	 */
	private void setupSettingsUi() {
		DatabaseHandler sp = new DatabaseHandler(this);

	}

}
