/*
 * Manages a list of banner images kept by DatabaseHandler: rows come from a gallery pick, from a
 * rescan of the public Downloads folder for jpeg, jpg and png files, and can all be deleted at
 * once. After each change loadList rereads the rows into new_list and starts LoadDataTask, which
 * adds display keys to each row and then binds LazyAdapterAdminBanner, or shows txtInfo when there
 * are no rows. Tapping a row opens AdminBannerEdit, and its result comes back through
 * onActivityResult, which reloads the list. A seek bar, rebuilt on every onStart, writes the
 * banner interval to the database on each change. All user-facing text follows the "bahasaKey"
 * preference: "1", "3", or any other value for the default texts.
 */
package com.oblatra.waktusolattv;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatra.waktusolattv.adapter.LazyAdapterAdminBanner;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.iReference;

import query.ContentQuery;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AdminBannerActivity extends Activity {
	static final String KEY_SONG = "song";
	public static final String KEY_ID = "title_id";
	static final String KEY_THUMB_URL = "thumb_url";

	static final String KEY_ARTIST = "artist";
	/**
	 * Holds the same key string as KEY_THUMB_URL, so both constants address one map entry.
	 */
	static final String KEY_GAMBAR = "thumb_url";
	public static final String KEY_TITLE = "title";
	public static final String KEY_DURATION = "duration";
	public static final String KEY_PACKAGE = "packagetext";
	public static File photo;

	/**
	 * Language code from the "bahasaKey" preference; "1" and "3" pick their own texts and every
	 * other value falls back to the default strings.
	 */
	String bahasaKeya;
	SharedPreferences SPA;

	SeekBar seekbar;
	/**
	 * new_list is filled on the main thread by loadList and then walked by
	 * LoadDataTask.doInBackground; the other two lists are reread from the database and only their
	 * last row is used.
	 */
	ArrayList<HashMap<String, String>> new_list, new_list_info_limit, new_list_info_speed ;
	ArrayList<HashMap<String, String>> rowsList;
	LazyAdapterAdminBanner adapter;
	ListView list;
	TextView txtInfo, txt_info_harga;
	private ProgressDialog pDialog;
	static final String URL = "http://www.banner-host.example/android_connect/sms_category_xml.php";
	String xml;
	private Intent intent;
	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	private final int REQUEST_CODE_ASK_PERMISSIONS = 1;
	/**
	 * Request code 0, used by both image pickers so that onActivityResult handles their results in
	 * one branch.
	 */
	private int FROMSD = 0;
	/**
	 * Holds the last speed_banner value read and is passed to Integer.parseInt, so it must contain
	 * digits by then; with no speed rows it stays "" and the parse throws NumberFormatException.
	 */
	String newSpeedKuliah = "";
	String newLimitKuliah = "";

	private ArrayList<HashMap<String, String>> data;
	private View draggedItemView;
	private TextView infoLokasi;
	int sizeList;
	private int draggedItemPosition = -1;
	private int droppedItemPosition = -1;

	@TargetApi(Build.VERSION_CODES.M)
	private boolean addPermission(List<String> permissionsList, String permission) {
		if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			permissionsList.add(permission);
			// Check for Rationale Option
			if (!shouldShowRequestPermissionRationale(permission))
				return false;
		}
		return true;
	}

	/**
	 * Uses a hidden ".temp" folder under the external storage root when that storage is mounted,
	 * otherwise the app cache dir; File.createTempFile puts random digits between part and ext,
	 * needs part to be at least three characters and uses ".tmp" when ext is null.
	 */
	public static File createTemporaryFile(Context ctx, String part, String ext) throws Exception
	{
		File tempDir;

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			tempDir= Environment.getExternalStorageDirectory();
			tempDir=new File(tempDir.getAbsolutePath()+"/.temp/");
			if(!tempDir.exists())
			{
				// mkdir creates a single level and its result is not checked, so createTempFile
				// fails if the folder still does not exist.
				tempDir.mkdir();
			}
		}
		else
		{
			tempDir=ctx.getCacheDir();
		}

		return File.createTempFile(part, ext, tempDir);
	}

	/**
	 * Resolves a content URI to a file path by reading the MediaStore DATA column through
	 * ContentQuery; it returns null when the query gives no cursor, the column is absent or there
	 * are no rows, and onActivityResult then adds nothing.
	 */
	private String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = new ContentQuery(AdminBannerActivity.this, contentUri, proj).query();
		if (cursor == null) {
			return null;
		}
		int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		String path = null;
		if (column_index >= 0 && cursor.moveToFirst()) {
			path = cursor.getString(column_index);
		}

		cursor.close();

		return path;
	}

	private void getRealPathFromURI_API19(AdminBannerActivity activity, String frontImagePath) {
		// Stores frontImagePath as both values of a new banner row, the same call onActivityResult
		// makes.
		DatabaseHandler db = new DatabaseHandler(this);
		db.addInfoBanner(frontImagePath, frontImagePath);
	}

	private void setupSettingsUi() {
		// The final db is captured by the seek bar listener, so every progress change goes through
		// this handler.
		final DatabaseHandler db = new DatabaseHandler(this);
		new_list_info_speed = db.getAllInfoSpeed();

		// Each pass overwrites the value, so the last speed row wins.
		for (int i = 0; i < new_list_info_speed.size(); i++) {
			newSpeedKuliah = new_list_info_speed.get(i).get("speed_banner").toString();
		}

		int getDefaultIntervalSettings = Integer.parseInt(newSpeedKuliah);

		seekbar = (SeekBar)findViewById(R.id.seekbar_interval);
		// The interval is in milliseconds, from 0 to 30000; a stored value such as "45000" is
		// clamped to 30000 by setProgress.
		seekbar.setMax(30000);
		seekbar.setProgress(getDefaultIntervalSettings);

		// Attached after setProgress, so restoring the stored value neither shows a toast nor
		// writes it back.
		seekbar.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {

					int progressChangedValue = 0;

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						progressChangedValue = progress;
						Toast.makeText(getApplicationContext(), progress + "miliseconds", Toast.LENGTH_SHORT).show();
						String kod_speed = Integer.toString(progressChangedValue);
						db.updateSpeedBanner(kod_speed);
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

				}

		);
	}

	/**
	 * Shown after a Downloads rescan that added no image; OK only closes the dialog.
	 */
	public void showNoFilesDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(AdminBannerActivity.this);
		alert.setTitle("Harap Maaf");
		alert.setMessage(Html.fromHtml("Tiada gambar yang terdapat di dalam folder tersebut. Anda perlu klik menu <font size=\"6\" color=\"#FBF228\">tutorial banner/video </font> untuk mengetahui bagaimana untuk memuat naik gambar atau video. "));
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}
		);
		alert.show();
	}
	/**
	 * Returns uri.getPath() when managedQuery gives no cursor; getColumnIndexOrThrow throws
	 * IllegalArgumentException when the DATA column is missing.
	 */
	public String getPath(Uri uri) {
		if( uri == null ) {
			return null;
		}

		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if(cursor != null){
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			String path = cursor.getString(column_index);
			cursor.close();
			return path;
		} else return uri.getPath();
	}

	/**
	 * Every call rereads all rows and starts a fresh LoadDataTask, which replaces the adapter;
	 * callers invoke it after each add or delete so the screen matches the database.
	 */
	public void loadList(){
		final DatabaseHandler db = new DatabaseHandler(this);
		new_list = db.getAllInfoBanner();

		list =  (ListView)findViewById(R.id.list);
		LoadDataTask task = new LoadDataTask(AdminBannerActivity.this);
		task.execute();
	}
	/**
	 * Case-insensitive name order, so "a.png", "B.jpg", "c.jpg" sort in that order instead of
	 * putting "B.jpg" first.
	 */
	static int compareFileNames(File file1, File file2) {
		String name1 = file1.getName();
		String name2 = file2.getName();
		return name1.compareToIgnoreCase(name2);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
		super.onActivityResult(requestCode, resultCode, returnIntent);
		if (returnIntent != null) {
			final DatabaseHandler db = new DatabaseHandler(this);
			// Only a picker result with RESULT_OK adds a row, and only when its URI resolves to a
			// path.
			if (requestCode == FROMSD && resultCode == RESULT_OK) {
				Uri imageUri = returnIntent.getData();
				if (imageUri != null) {
					String frontImagePath = getRealPathFromURI(imageUri);
					if (frontImagePath != null) {
						db.addInfoBanner(frontImagePath, frontImagePath);
					}
				}
			}
		}
		loadList();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_banner);

		SPA = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to "2" when the preference is unset, which selects the default texts; trim
		// drops stray spaces around the stored code.
		bahasaKeya = SPA.getString("bahasaKey","2").trim();

		txt_info_harga = findViewById(R.id.txt_info_harga);

		if (bahasaKeya.equalsIgnoreCase("1"))  {
			txt_info_harga.setText(
					Html.fromHtml(
							getString(R.string.info_harga_text_my)
					)
			);
		}
		else
		if (bahasaKeya.equals("3")) {
			txt_info_harga.setText(
					Html.fromHtml(
							getString(R.string.info_harga_text_id)
					)
			);
		}
		else {
			txt_info_harga.setText(
					Html.fromHtml(
							getString(R.string.info_harga_text)
					)
			);
		}

		txtInfo = findViewById(R.id.txtInfo);

		if (bahasaKeya.equalsIgnoreCase("1"))  {
			txtInfo.setText(
					Html.fromHtml(
							getString(R.string.info_text_my)
					)
			);
		}
		else
		if (bahasaKeya.equals("3")) {
			txtInfo.setText(
					Html.fromHtml(
							getString(R.string.info_text_id)
					)
			);
		}
		else {
			txtInfo.setText(
					Html.fromHtml(
							getString(R.string.info_text)
					)
			);
		}

		// Stays hidden until LoadDataTask finds no rows and shows it.
		txtInfo.setVisibility(View.GONE);

		TextView txtISK = findViewById(R.id.txtInfoBanner);

		if (bahasaKeya.equalsIgnoreCase("1"))  {
			txtISK.setText(
					Html.fromHtml(
							getString(R.string.new_info_kuliah_text_my)
					)
			);
		}
		else
		if (bahasaKeya.equals("3")) {
			txtISK.setText(
					Html.fromHtml(
							getString(R.string.new_info_kuliah_text_id)
					)
			);
		}
		else {
			txtISK.setText(
					Html.fromHtml(
							getString(R.string.new_info_kuliah_text)
					)
			);
		}
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
	       // Screen size is stored in static iReference fields for other code to read.
	       iReference.scHeight = dm.heightPixels;
	       iReference.scWidth = dm.widthPixels;

	    final DatabaseHandler db = new DatabaseHandler(this);

		HashMap<String, String> user = db.getAllPremium();
		final String premiumornot = user.get("premiumornot");

		Button newBtn = findViewById(R.id.newBtn);
		newBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(AdminBannerActivity.this);
				alert.setTitle("Reload ? ");
				alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								// Rescan replaces everything: all rows are deleted first, then
								// each regular file in Downloads with a lowercase jpeg, jpg or png
								// extension is added, so "PHOTO.JPG" is skipped.
								db.deleteAllBanner();

								ArrayList<String> items = new ArrayList<String>();

								// The trailing "/" lets targetPath2 + file name form a full path
								// for each row.
								String targetPath2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";

								File downloadFolder = new File(targetPath2);

								File[] fileList = downloadFolder.listFiles();
								// listFiles() returns null when the folder is missing or unreadable
								if (fileList == null) {
									fileList = new File[0];
								}

								// Sorting by name makes rows go into the database in alphabetical
								// file order.
								Arrays.sort(fileList, AdminBannerActivity::compareFileNames);

								int nd = 0;

								for (File file : fileList) {

									if (!file.isDirectory()) {
										items.add(new String(file.getName()));

										// Takes the text after the last dot; a name without a dot
										// gives lastIndexOf -1, so substring(0) returns the whole
										// name, e.g. "README" stays "README" and is skipped.
										String getPathExt = file.getName().substring(file.getName().lastIndexOf(".")+1);

										if (getPathExt.equals("jpeg") || getPathExt.equals("jpg")
												|| getPathExt.equals("png") ) {
											// nd counts the images added; zero triggers the
											// no-files dialog after the reload.
											nd = nd + 1;

											db.addInfoBanner(targetPath2 + file.getName(), targetPath2 + file.getName());

										}

									}
								}

								loadList();
								if (nd == 0) {
									showNoFilesDialog();
								}

							}
						}
				);
				alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								// Canceled.
								dialog.cancel();
							}
						}
				);
				alert.show();
			}
		});

		Button newBtnContoh = findViewById(R.id.newBtnContoh);
		Button newBtnDeleteAll = findViewById(R.id.newBtnDeleteAll);

			if (bahasaKeya.equalsIgnoreCase("1")) {
				newBtnContoh.setText("Masukkan Gambar");
			}
			else
			if (bahasaKeya.equals("3")) {
				newBtnContoh.setText("Masukkan Gambar");
			}
			else {
				newBtnContoh.setText("Insert Image");
			}

			if (bahasaKeya.equals("1")) {
				newBtnDeleteAll.setText("Padam Semua Gambar");
			}
			else
			if (bahasaKeya.equals("3")) {
				newBtnDeleteAll.setText("Padam Semua Gambar");
			}
			else {
				newBtnDeleteAll.setText("Delete All");
			}

		newBtnDeleteAll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				 AlertDialog.Builder alert = new AlertDialog.Builder(AdminBannerActivity.this);
		            alert.setTitle("Padam ?");
		            alert.setMessage("Tekan YES sekiranya anda ingin padam");
		            alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
		                @Override
		                public void onClick(DialogInterface dialog, int whichButton) {
		                	// Uses the application context for this handler, unlike the
		                	// activity-bound one captured above.
		                	final DatabaseHandler db = new DatabaseHandler(getApplicationContext());
		                    db.deleteAllBanner();
		                    loadList();
		            	}
		            });
		            alert.setNegativeButton("NO", new DialogInterface.OnClickListener() { 
		                @Override
		                public void onClick(DialogInterface dialog, int whichButton) { 
		                	dialog.cancel();
		            	} 
		            });
		            alert.show();
			}
		});

		newBtnContoh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// ACTION_PICK on the MediaStore images collection; the result returns under FROMSD
				// and is stored by onActivityResult.
				Intent intent = new Intent(Intent.ACTION_PICK);
				Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				intent.setDataAndType(imagesUri, "image/*");
				intent.putExtra("android.provider.extra.INITIAL_URI", imagesUri);
				intent.putExtra("android.provider.extra.EXCLUDE_SELF", true);
				startActivityForResult(intent, FROMSD);
			}

		});

		txtInfo = (TextView) findViewById(R.id.txtInfo);

		if (bahasaKeya.equalsIgnoreCase("1"))  {
			txtInfo.setText(
					Html.fromHtml(
							getString(R.string.info_text_my)
					)
			);
		}
		else
		if (bahasaKeya.equals("3")) {
			txtInfo.setText(
					Html.fromHtml(
							getString(R.string.info_text_id)
					)
			);
		}
		else {
			txtInfo.setText(
					Html.fromHtml(
							getString(R.string.info_text)
					)
			);
		}

		txtInfo.setVisibility(View.GONE);

		new_list_info_speed = db.getAllInfoSpeed();

		for (int i = 0; i < new_list_info_speed.size(); i++) {
			newSpeedKuliah = new_list_info_speed.get(i).get("speed_banner").toString();
		}

		int getDefaultIntervalSettings = Integer.parseInt(newSpeedKuliah);

		// First load of the list; later loads come from the buttons and onActivityResult.
		loadList();
		
	} 

	
	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
	        // Respond to the action bar's Up/Home button
	        case android.R.id.home:
	            // The Up/Home button closes this screen instead of navigating to a parent.
	            finish();
	            return true;
	    }
		return super.onOptionsItemSelected(item);
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only REQUEST_CODE_ASK_PERMISSIONS is handled here; the first grant result decides
		// between opening a picker and showing the denial dialog.
		switch (requestCode) {
			case REQUEST_CODE_ASK_PERMISSIONS:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Permission Granted

					final DatabaseHandler db = new DatabaseHandler(this);
					new_list_info_limit = db.getAllInfoLimit();
					// As with the speed rows, the last limit row wins and must parse as an
					// integer.
					for (int i = 0; i < new_list_info_limit.size(); i++) {
						newLimitKuliah = new_list_info_limit.get(i).get("limit_banner").toString();
					}

					int pilihanTempahSMS = Integer.parseInt(newLimitKuliah);

					// ACTION_GET_CONTENT with FROMSD, so the chosen image goes through the same
					// onActivityResult branch as the ACTION_PICK button.
					Intent intent = new Intent(
							Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					intent.setType("image/*");
					startActivityForResult(intent, FROMSD);
				}
				else {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(AdminBannerActivity.this);
					// The dialog cannot be dismissed by back or an outside tap; only Settings or
					// No closes it.
					alertDialog.setCancelable(false);
					alertDialog.setTitle("Permission");
					alertDialog.setMessage(Html.fromHtml("<font color='#212121'>'Storage' Permission was denied, but is needed for core functionality. </b></font><br>"));

					alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent myAppSettings = new Intent();
							myAppSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							// A "package" URI with this app's package name is what the application
							// details settings screen expects.
							myAppSettings.setData(Uri.fromParts("package", AdminBannerActivity.this.getPackageName(), null));
							startActivity(myAppSettings);
						}
					});

					alertDialog.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {

								}
							});

					alertDialog.show();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onStart(){
		super.onStart();
		// Rebuilding the seek bar in onStart rereads the stored interval each time the screen
		// becomes visible, e.g. on return from AdminBannerEdit.
		setupSettingsUi();
	}

	@Override
	public void onStop(){
		super.onStop();
	}

	/**
	 * Copies the banner rows into rowsList off the main thread, then binds them to the list. It
	 * holds only a weak reference so that a finished activity can still be collected.
	 */
	public static class LoadDataTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog pDialog;
		/**
		 * Built in the background step and only read in onPostExecute, so it is never shared with
		 * the activity's rowsList field.
		 */
		private ArrayList<HashMap<String, String>> rowsList;
		private WeakReference<AdminBannerActivity> activityReference;

		// only retain a weak reference to the activity
		public LoadDataTask(AdminBannerActivity context)
		{
			activityReference = new WeakReference<>(context);
			rowsList = new ArrayList<>();
		}

		@Override
		public void onPreExecute()
		{
			AdminBannerActivity activity = activityReference.get();
			// A gone or finishing activity skips the dialog, and the later steps return early as
			// well.
			if (activity == null || activity.isFinishing())
			{
				return;
			}

			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Loading... a");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);

			pDialog.show();
		}

		@Override
		public Void doInBackground(Void... params)
		{
			AdminBannerActivity activity = activityReference.get();
			if (activity == null || activity.isFinishing()) {
				return null;
			}

			// Mutates the maps in new_list in place, so rowsList and new_list share the same map
			// objects.
			for (int i = 0; i < activity.new_list.size(); i++) {
				String id= Integer.toString(i);
				HashMap<String, String> map = activity.new_list.get(i);

				// title_id is the list position, while packagetext holds the database "id"; e.g. a
				// first row with id "7" gets title_id "0" and packagetext "7".
				map.put(KEY_ID, id);
				map.put(KEY_TITLE, map.get("key_content"));
				map.put(KEY_DURATION, map.get("key_storage"));
				map.put(KEY_PACKAGE, map.get("id"));
				// adding HashList to ArrayList
				rowsList.add(map);
			}

			return null;
		}

		@Override
		public void onPostExecute(Void result)
		{
			AdminBannerActivity activity = activityReference.get();
			if (activity == null || activity.isFinishing()) {
				return;
			}

			// Dismissed before binding, so the progress dialog closes whether or not rows were
			// found.
			pDialog.dismiss();
			
		    // With rows, the list is shown and txtInfo hidden; with none, the reverse, which is
		    // the only path that makes txtInfo visible.
		    if (!rowsList.isEmpty()) {
				try {
					activity.list.setVisibility(View.VISIBLE);
					activity.txtInfo.setVisibility(View.GONE);

					activity.adapter = new LazyAdapterAdminBanner(activity, rowsList);
					activity.list.setAdapter(activity.adapter);
					// The lambda hands the activity to the static onItemClick, so the click
					// handler works without an outer instance.
					activity.list.setOnItemClickListener((parent, view, position, id) ->
							onItemClick(activity, parent, view, position, id));
				} catch (Exception e) {
					e.printStackTrace();
				}
		    } else {
				activity.txtInfo.setVisibility(View.VISIBLE);
		    	activity.list.setVisibility(View.GONE);	
		    }

		}

		/**
		 * Reads the row's values from the clicked row's TextViews rather than from rowsList; the
		 * packagetext view must hold a decimal integer, since Integer.parseInt throws otherwise.
		 */
		public static void onItemClick(final AdminBannerActivity activity, AdapterView<?> parent, View view, int position, long id) {
			TextView pack = (TextView)view.findViewById(R.id.packagetext);// id
			String itemId = pack.getText().toString();

			TextView title = (TextView)view.findViewById(R.id.title);// song
			String songid = title.getText().toString();

			TextView txtTarikhMula = (TextView)view.findViewById(R.id.txtTarikhMula);
			String txtTarikhMulaId = txtTarikhMula.getText().toString();

			TextView txtTarikhTamat = (TextView)view.findViewById(R.id.txtTarikhTamat);
			String txtTarikhTamatId = txtTarikhTamat.getText().toString();

			TextView txtKedudukan = (TextView)view.findViewById(R.id.txtKedudukan);
			String txtKedudukanId = txtKedudukan.getText().toString();

			int iditem = Integer.parseInt(itemId);

			Intent in = new Intent(activity, AdminBannerEdit.class);
			in.putExtra("banner_id", itemId);
			in.putExtra("title", songid);
			in.putExtra("tarikhMula", txtTarikhMulaId);
			in.putExtra("tarikhTamat", txtTarikhTamatId);
			in.putExtra("posisi", txtKedudukanId);

			// Request code 123 brings the result back to onActivityResult, which reloads the list.
			activity.startActivityForResult(in, 123);
		}
	}

	/**
	 * Shows a fixed message dialog whose OK button only closes it.
	 */
	public void waktukosong() {
		AlertDialog.Builder alert = new AlertDialog.Builder(AdminBannerActivity.this);
		alert.setTitle("Harap Maaf");
		alert.setMessage(Html.fromHtml("Hanya  <font size=\"6\" color=\"#FF0000\"><b> 2 </b> </font> Isi Kandungan sahaja dibenarkan.<br><br>Naik taraf versi penuh untuk fungsi penuh aplikasi ini. "));
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}
		);
		alert.show();
	}

}
