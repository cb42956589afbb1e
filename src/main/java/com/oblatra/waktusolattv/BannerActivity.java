/*
 * Manages the banner images stored in the app's database. The user can rebuild the list from every
 * jpg, jpeg or png file in the Download folder, add one image picked from the gallery, or delete a
 * row after confirming. Each change goes through DatabaseHandler and is followed by loadList.
 * loadList reads the rows on a worker thread, maps their columns onto the keys the list adapter
 * reads, then shows either the list or the empty-folder hint on the UI thread. On every start a
 * seek bar loads the stored banner interval in milliseconds and writes back each change.
 */
package com.oblatra.waktusolattv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatra.waktusolattv.adapter.LazyAdapterTabung;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.iReference;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

public class BannerActivity extends androidx.appcompat.app.AppCompatActivity {

	/**
	 * Map key holding a banner's database row id; loadList copies the "id" column into it, and the
	 * click handler parses the packagetext view of the tapped row as that id.
	 */
	public static final String KEY_PACKAGE = "packagetext";
	/**
	 * Set by loadList to the row's position in the list as a decimal string, e.g. "0" for the
	 * first row.
	 */
	public static final String KEY_ID = "title_id";
	public static final String KEY_DURATION = "duration";

	static final String KEY_SONG = "song";
	public static final String KEY_TITLE = "title";
	static final String KEY_ARTIST = "artist";
	static final String KEY_GAMBAR = "thumb_url";
	private ProgressDialog pDialog;

	static final String KEY_THUMB_URL = "thumb_url";

	LazyAdapterTabung adapter;
	ListView list;

	private ArrayList<HashMap<String, String>> data;

	static final String URL = "http://www.appserver.example/android_connect/sms_category_xml.php";
	String xml;
	TextView txt_info;
	TextView subscribeItem1Text;
	TextView subscribeItem2Text;

	int sizeList;
	TextView txtInfo;
	ArrayList<HashMap<String, String>> rowsList;
	ArrayList<HashMap<String, String>> new_list;
	SeekBar seekbar;
	TextView txt_info_harga;
	private TextView infoLokasi;
	private Intent intent;
	public static File photo;
	private static String[] PERMISSIONS_STORAGE = { "android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE" };
	/**
	 * Request code for both image pickers; onActivityResult only adds a row for results carrying
	 * this code.
	 */
	private int FROMSD = 0;
	ArrayList<HashMap<String, String>> new_list_info_speed;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	String newSpeedKuliah = "";
	String newLimitKuliah = "";

	/**
	 * Shown after a reload that stored no jpg, jpeg or png file; the OK button only dismisses the
	 * dialog.
	 */
	public void showNoFilesDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final String s = "Harap Maaf";
		builder.setTitle(s);
		final String s2 = "Tiada gambar yang terdapat di dalam folder tersebut. Anda boleh upload gambar/video menggunakan tumbdrive atau menggunakan aplikasi Send Anywhere yang terdapat di google play. Install di TV dan juga Di Phone anda. ";
		builder.setMessage(Html.fromHtml(s2));
		final String s3 = "OK";
		AlertDialog.OnClickListener callback = new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int n) {
			}
		};
		builder.setPositiveButton(s3, callback);
		builder.show();
	}

	public void waktukosong() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final String s = "Harap Maaf";
		builder.setTitle(s);
		// The text goes through Html.fromHtml so the font tags render the number in bold red.
		final String s2 = "Hanya  <font size=\"6\" color=\"#FF0000\"><b> 2 </b> </font> Isi Kandungan sahaja dibenarkan.<br><br>"
				+ "Naik taraf versi penuh untuk fungsi penuh aplikasi ini. ";
		builder.setMessage(Html.fromHtml(s2));
		final String s3 = "OK";
		AlertDialog.OnClickListener callback = new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int n) {
			}
		};
		builder.setPositiveButton(s3, callback);
		builder.show();
	}

	/**
	 * Creates an empty, uniquely named file with s as prefix and s2 as suffix. It goes in a .temp
	 * folder on external storage when the storage state is "mounted", otherwise in the app cache
	 * folder. File.createTempFile throws IllegalArgumentException for a prefix shorter than three
	 * characters, and IOException if the file can't be made.
	 */
	public static File createTemporaryFile(Context context, String s, String s2) throws Exception {
		File file = null;
		if (Environment.getExternalStorageState().equals("mounted")) {
			File in = Environment.getExternalStorageDirectory();
			String path = in.getAbsolutePath() + "/.temp/";
			file = new File(path);
			// Only the last path part is created, so the storage root must already exist.
			if (!file.exists())
				file.mkdir();
		} else {
			file = context.getCacheDir();
		}
		return File.createTempFile(s, s2, file);
	}

	/**
	 * Orders files by name ignoring case, so "b.png" sorts before "C.jpg"; Reload sorts the
	 * Download folder with it before adding rows.
	 */
	static int compareFileNames(File file1, File file2) {
		return file1.getName().compareToIgnoreCase(file2.getName());
	}

	/**
	 * Stores the same path as both the directory and the file name of a new banner row.
	 */
	private void getRealPathFromURI_API19(BannerActivity context, String fileName) {
		DatabaseHandler db = new DatabaseHandler(this);
		String wallpaperDirectory = fileName;
		String fileNamebanner = fileName;
		db.addInfoGambar(wallpaperDirectory, fileNamebanner);
	}

	/**
	 * Reads the stored interval from the speed_banner column into the seek bar and saves every
	 * later change. When several rows come back, the loop keeps the last row's value. parseInt
	 * needs that value to be a decimal string, so at least one row must exist.
	 */
	private void setupSettingsUi() {

		DatabaseHandler db = new DatabaseHandler(this);
		new_list_info_speed = db.getAllInfoSpeed();
		for (int i = 0; i < new_list_info_speed.size(); i++) {
			// creating new HashMap
			HashMap<String, String> map = new HashMap<String, String>();
			map = new_list_info_speed.get(i);
			newSpeedKuliah = map.get("speed_banner").toString();
		}
		int speedSettingBanner = Integer.parseInt(newSpeedKuliah);
		// Seekbar
		seekbar = (SeekBar) findViewById(R.id.seekbar_interval);
		seekbar.setMax(30000);
		// The progress is set before the listener is attached, so loading the stored value neither
		// shows a toast nor writes back to the database.
		seekbar.setProgress(speedSettingBanner);
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int progressChangedValue = 0;

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				progressChangedValue = progress;
				Toast.makeText(getApplicationContext(), progress + "miliseconds", Toast.LENGTH_SHORT).show();
				String ResultSpeed = Integer.toString(progressChangedValue);
				// Each step of a drag is saved at once with its own toast, e.g. dragging to 5000
				// stores "5000". Values stay in 0 to 30000 because of setMax above.
				db.updateSpeedBanner(ResultSpeed);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

	}

	/**
	 * Resolves a content Uri to a file path by reading the DATA column of the first row of a
	 * managed query. When the query gives no cursor, the Uri's own path part is returned; a null
	 * Uri gives null.
	 */
	public String getPath(final Uri contentUri) {
		if (contentUri == null)
			return null;
		String res = null;
		final String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		if (cursor != null) {
			int columnIndex;
			columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			res = cursor.getString(columnIndex);
			cursor.close();
		} else
			res = contentUri.getPath();
		return res;
	}

	/**
	 * Queries all columns of the Uri and returns the DATA column of the first row. Returns null
	 * when there is no cursor or no rows; the finally block closes the cursor on every path,
	 * including the early return.
	 */
	public String getRealPathFromURI(final Uri contentUri) {

		Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
		if (cursor == null)
			return null;
		try {
			if (cursor.getCount() == 0) {
				return null;
			} else {
				cursor.moveToFirst();
				return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
			}
		} finally {
			cursor.close();
		}

	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// A result with no intent adds no row and doesn't reload the list.
		if (intent != null) {
			intent.toString();

			DatabaseHandler db = new DatabaseHandler(this);

			// Only a successful FROMSD result whose Uri resolves to a path adds a row; the list is
			// reloaded for any result that carried an intent.
			if (requestCode == FROMSD && resultCode == RESULT_OK) { // recupere directement depuis la gallerie
				final Uri imageUri = intent.getData();
				final String valueUri = Objects.toString(imageUri);
				if (imageUri != null) {
					String fileName = getRealPathFromURI(imageUri);
					if (fileName != null) {
						// The resolved path is stored as both the directory and the file name of
						// the row.
						db.addInfoGambar(fileName, fileName);
					}
				}
			}
			loadList();
		}
	}

	/**
	 * Rebuilds the visible list from the database. The query and key mapping run on a new
	 * single-thread executor so the UI thread isn't blocked. The adapter and visibility changes
	 * are posted back with runOnUiThread because views may only be changed there. Each call
	 * creates a new executor.
	 */
	public void loadList() {

		Executors.newSingleThreadExecutor().execute(new Runnable() {
			@Override
			public void run() {

				DatabaseHandler db = new DatabaseHandler(BannerActivity.this);
				List<HashMap<String, String>> new_list = db.getAllInfoGambar();

				ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();

				list = (ListView) findViewById(R.id.list);

				for (int i = 0; i < new_list.size(); i++) {
					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();
					String s = Integer.toString(i);
					map = new_list.get(i);
					// Every row gets its position as title_id, key_content copied to title,
					// key_storage copied to duration, and id copied to packagetext. A row whose id
					// is null makes the toString call below throw.
					map.put(KEY_ID, s);

					String KEY_TITLE1 = "title";
					String KEY_DESCRIP1 = "key_storage";

					String KEY_DURATION1 = "duration";

					String gettitle = map.get("key_content");
					map.put(KEY_TITLE1, gettitle);

					String getdescrip = map.get(KEY_DESCRIP1);
					map.put(KEY_DURATION1, getdescrip);

					// packagetext carries the row id used when the banner is deleted
					String getduration = map.get("id");
					map.put(KEY_PACKAGE, getduration.toString());

					rowsList.add(map);

				}

				BannerActivity.this.runOnUiThread(new Runnable() {
					public void run() {

						// The check uses the database result, so an empty table shows the
						// Download-folder hint and hides the list rather than showing an empty
						// list.
						if (new_list.size() != 0) {
							list.setVisibility(View.VISIBLE);
							txtInfo.setVisibility(View.GONE);

							adapter = new LazyAdapterTabung(BannerActivity.this, rowsList);
							list.setAdapter(adapter);

							list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

									TextView textid = (TextView) view.findViewById(R.id.packagetext);

									// The row's database id as read back from its packagetext
									// view; e.g. a row whose id column is "7" deletes row 7.
									final int foo = Integer.parseInt(textid.getText().toString());

									// As in setupSettingsUi, only the last row's limit_banner
									// value is kept, and it must parse as an int.
									new_list_info_limit = db.getAllInfoLimit();

									for (int i = 0; i < new_list_info_limit.size(); i++) {
										// creating new HashMap
										HashMap<String, String> map = new HashMap<String, String>();
										map = new_list_info_limit.get(i);
										newLimitKuliah = map.get("limit_banner").toString();
									}
									final int ResultLimit = Integer.parseInt(newLimitKuliah);

									AlertDialog.Builder builder = new AlertDialog.Builder(BannerActivity.this);
									final String s = "Padam Banner Ini ?";
									builder.setTitle(s);
									final String s3 = "YES";
									DialogInterface.OnClickListener callback = new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int n) {
											// Deleting lowers the stored banner limit by one, e.g.
											// 5 becomes "4". The row is then removed and the list
											// reloaded on a fresh worker thread.
											String s = Integer.toString(ResultLimit - 1);
											db.updateLimitBanner(s);
											db.deleteInfoGambarA(foo);
											loadList();
										}
									};
									builder.setPositiveButton(s3, callback);
									final String s2 = "NO";
									builder.setNegativeButton(s2, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int n) {
											dialog.cancel();
										}
									});
									builder.show();
								}
							});

						} else {
							txtInfo.setVisibility(View.VISIBLE);
							list.setVisibility(View.GONE);
						}

					}
				});
			}
		});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gambar_select);

		txt_info_harga = (TextView) findViewById(R.id.txt_info_harga);
		String e = "<font size=\"6\" color=\"#33FF49\">Reload</font> : semua gambar dari folder Download akan dimasukkan ke dalam aplikasi.<br>"
				+ "<font size=\"6\" color=\"#33FF49\">Pilih Banner</font> : Anda boleh pilih gambar yang anda mahukan satu persatu.";
		txt_info_harga.setText(Html.fromHtml(e));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Banner");

		txtInfo = (TextView) findViewById(R.id.txtInfo);
		String e2 = "<font size=\"6\" color=\"#FFFFFF\">Tiada gambar, sila masukkan gambar ke dalam folder /storage/emulated/Download," +
			" kemudian masuk semula ke sini, dan tekan reload.</font>";
		txtInfo.setText(Html.fromHtml(e2));
		txtInfo.setVisibility(View.GONE);



		txt_info = (TextView) findViewById(R.id.txtInfoBanner);
		String ee = "Bahagian pengurusan banner . ";
		txt_info.setText(Html.fromHtml(ee));

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		// Publishes the screen size in pixels to static fields of iReference.
		iReference.scHeight = height;
		iReference.scWidth = width;

		DatabaseHandler db = new DatabaseHandler(this);
		HashMap<String, String> map = db.getAllPremium();
		String premiumornot = map.get("premiumornot");

		Button btnNewList = (Button) findViewById(R.id.newBtn);
		btnNewList.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(BannerActivity.this);
				final String s = "Reload ? ";
				builder.setTitle(s);
				final String s3 = "YES";
				DialogInterface.OnClickListener callback = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int n) {

						// Reload first clears every banner row, so images added from the gallery
						// are dropped too. It then re-adds the images found in the Download
						// folder.
						db.deleteInfoGambar();

						int nFiles = 0;

						List<String> filenames = new ArrayList<String>();

						File[] list = new File("/storage/emulated/0/Download/").listFiles();
						// the folder may be missing or unreadable
						if (list == null)
							list = new File[0];

						Arrays.sort(list, BannerActivity::compareFileNames);

						for (File fil : list) {
							if (fil.isDirectory() == false) {

								filenames.add(new String(fil.getName()));
								// The extension is the text after the last dot, or the whole name
								// if there is none. The match is case sensitive, so "photo.JPG"
								// yields "JPG": it is added to filenames but not stored as a
								// banner.
								String ext = fil.getName().substring(fil.getName().lastIndexOf(".") + 1);
								
								if (ext.equals("jpeg") || ext.equals("jpg") || ext.equals("png")) {
									nFiles++;

									String wallpaperDirectory = "/storage/emulated/0/Download/" + fil.getName();
									String fileName = "/storage/emulated/0/Download/" + fil.getName();
									db.addInfoGambar(wallpaperDirectory, fileName);
								}

							}
						}

						// loadList returns before the worker finishes, so the no-files dialog can
						// appear before the list view updates.
						loadList();
						if (nFiles == 0) {
							showNoFilesDialog();
						}

					}
				};
				builder.setPositiveButton(s3, callback);
				final String s2 = "NO";
				builder.setNegativeButton(s2, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int n) {
						dialog.cancel();
					}
				});
				builder.show();
			}
		});

		Button btnNewListContoh = (Button) findViewById(R.id.newBtnContoh);
		btnNewListContoh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Picks a single image from the gallery; the result arrives in onActivityResult
				// under FROMSD.
				final Intent galleryPickIntent = new Intent(Intent.ACTION_PICK); // choisir depuis galery
				galleryPickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				galleryPickIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				galleryPickIntent.putExtra(DocumentsContract.EXTRA_EXCLUDE_SELF, true);
				startActivityForResult(galleryPickIntent, FROMSD);
			}
		});

		txtInfo = (TextView) findViewById(R.id.txtInfo);
		String ee2 = "<font size=\"6\" color=\"#FFFFFF\">Tiada gambar, sila masukkan gambar ke dalam folder /storage/emulated/Download, kemudian masuk semula ke sini, dan tekan reload.</font>";
		txtInfo.setText(Html.fromHtml(ee2));
		txtInfo.setVisibility(View.GONE);

		// begin
		loadList();

		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home :

				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * The settings UI is rebuilt on every start, so the seek bar shows the stored interval each
	 * time the screen becomes visible.
	 */
	@Override
	public void onStart() {
		super.onStart();
		setupSettingsUi();
	}

	/**
	 * When the permission isn't granted, adds it to the list and returns false if no rationale
	 * should be shown, true otherwise. A granted permission returns true without touching the
	 * list.
	 */
	private boolean addPermission(List<String> permissionsList, String permission) {
		if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			permissionsList.add(permission);
			// Check for Rationale Option
			if (!shouldShowRequestPermissionRationale(permission))
				return false;
		}
		return true;
	}

	private final int REQUEST_CODE_ASK_PERMISSIONS = 1;

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {

		switch (requestCode) {
		case REQUEST_CODE_ASK_PERMISSIONS:
			// Only the first grant result is checked. On grant, the picker opens with
			// ACTION_GET_CONTENT under FROMSD, so its result takes the same onActivityResult path
			// as the gallery button.
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				DatabaseHandler db = new DatabaseHandler(this);
				new_list_info_limit = db.getAllInfoLimit();
				for (int i = 0; i < new_list_info_limit.size(); i++) {
					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();
					map = new_list_info_limit.get(i);
					newLimitKuliah = map.get("limit_banner").toString();
				}
				final int ResultLimit = Integer.parseInt(newLimitKuliah);

				final Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(intent, FROMSD);

			} else {
				// Permission Denied
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setCancelable(false);
				dialogBuilder.setTitle("Permission");
				dialogBuilder.setMessage(Html
						.fromHtml("<font color='#212121'>'Storage'"
								+ " Permission was denied, but is needed for core functionality. </b></font><br>"));
				// Settings opens this app's details page in system settings, built from the
				// package name, where storage access can be granted.
				dialogBuilder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						startActivity(intent);
					}
				});
				dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				dialogBuilder.show();
			}
			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	}
}
