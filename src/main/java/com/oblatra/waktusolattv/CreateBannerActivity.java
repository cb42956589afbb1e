/*
 * Lets the user edit four text views inside a frame and save the frame as a JPEG image. Each text
 * view opens its own AlertDialog whose EditText is prefilled with the current text, limited to 20
 * characters, and copied back on "Save Text". The save button draws the frame into a bitmap
 * through viewToBitmap and writes it into the DCIM folder of external storage under a random name.
 * It then asks the media scanner to index the file and closes the activity.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatra.waktusolattv.adapter.LazyAdapterPrayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

public class CreateBannerActivity extends Activity {
	private static final String TAG = "MainFragment";
	ArrayList<HashMap<String, String>> new_list_info_kuliah;
	SharedPreferences SPA;

	private ProgressDialog pDialog;
	public static LazyAdapterPrayer adapter;
	private static final int TEXT_ID = 0;
	TextView txt_info;

	TextView mTextField, namaEvent, tarikhEvent, countEvent;
	AlertDialog dialog, dialog2, dialog3, dialog4;
	EditText edtText, edtText2, edtText3, edtText4;
	ImageView draw;
	MainActivity alar = new MainActivity();

	FileOutputStream output;
	OutputStream FileOut = null;

	/**
	 * Returns 0 to 49 characters, each a lowercase letter from 'a' to 'z' (nextInt(26) gives
	 * 0..25, plus 'a'). The result is used as the saved file name, so a zero-length result gives
	 * the name ".jpeg".
	 */
	public static String random() {
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		int n = random.nextInt(50);
		for (int i = 0; i < n; i++) {
			// Lowercase letter, safe in file names on external storage
			char c = (char) (random.nextInt(26) + 'a');
			sb.append(c);
		}
		return sb.toString();
	}

	FrameLayout fr_frame;

	/**
	 * Whole days from d1 to d2, got by dividing the millisecond difference by 86,400,000 and
	 * truncating toward zero; for example 36 hours apart gives 129,600,000 / 86,400,000 = 1, and a
	 * d2 before d1 gives a negative count.
	 */
	public int daysBetween(Date d1, Date d2) {
		return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_banner);
		txt_info = (TextView) findViewById(R.id.txt_info);
		// The black help text lists the steps: tap a text above to change it, press save, then
		// pick the created image from the gallery for the slide.
		txt_info.setText(Html.fromHtml("<font size=\"36\" color=\"#000000\">"
				+ "1. Klik pada tulisan diatas untuk mengubahnya.<br>"
				+ "2. Tekan save.<br>"
				+ "3. Pilih menu 'Pensil' dan cari gambar yang telah anda cipta di dalam gallery untuk dipaparkan pada slide. </font> "));

		// One array object is reused for every EditText; each slot assignment below puts in a new
		// 20-character LengthFilter, so each field ends up limited to 20 characters.
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(20);

		namaEvent = (TextView) findViewById(R.id.txt_nama_event);
		dialog2 = new AlertDialog.Builder(this).create();

		edtText2 = new EditText(this);

		FilterArray[0] = new InputFilter.LengthFilter(20);
		edtText2.setFilters(FilterArray);

		dialog2.setTitle("Edit this text");
		dialog2.setView(edtText2);

		// Only the positive button writes back; closing the dialog any other way leaves the text
		// view unchanged.
		dialog2.setButton(DialogInterface.BUTTON_POSITIVE, "Save Text",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						namaEvent.setText(edtText2.getText());

					}
				});

		namaEvent.setOnClickListener(new View.OnClickListener() {

			// Clicking on textview brings the alert dialog
			@Override
			public void onClick(View v) {

				// Prefilling lets the user edit the current text instead of retyping it; the same
				// EditText instance is reused on every opening.
				edtText2.setText(namaEvent.getText());
				dialog2.show();

			}
		});


		tarikhEvent = (TextView) findViewById(R.id.txt_tarikh_event);
		dialog4 = new AlertDialog.Builder(this).create();

		edtText4 = new EditText(this);

		FilterArray[0] = new InputFilter.LengthFilter(20);
		edtText4.setFilters(FilterArray);

		dialog4.setTitle("Edit this text");
		dialog4.setView(edtText4);

		dialog4.setButton(DialogInterface.BUTTON_POSITIVE, "Save Text",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						tarikhEvent.setText(edtText4.getText());

					}
				});

		tarikhEvent.setOnClickListener(new View.OnClickListener() {

			// Clicking on textview brings the alert dialog
			@Override
			public void onClick(View v) {

				edtText4.setText(tarikhEvent.getText());
				dialog4.show();

			}
		});

		countEvent = (TextView) findViewById(R.id.txt_count_event);
		dialog3 = new AlertDialog.Builder(this).create();

		edtText3 = new EditText(this);

		FilterArray[0] = new InputFilter.LengthFilter(20);
		edtText3.setFilters(FilterArray);
		edtText3.setHintTextColor(Color.BLACK);

		dialog3.setTitle("Edit this text");
		dialog3.setView(edtText3);

		dialog3.setButton(DialogInterface.BUTTON_POSITIVE, "Save Text",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						countEvent.setText(edtText3.getText());
						countEvent.setHintTextColor(Color.BLACK);


					}
				});

		countEvent.setOnClickListener(new View.OnClickListener() {

			// Clicking on textview brings the alert dialog
			@Override
			public void onClick(View v) {

				edtText3.setText(countEvent.getText());
				edtText3.setHintTextColor(Color.BLACK);
				dialog3.show();

			}
		});

		mTextField = (TextView) findViewById(R.id.txt_nama);
		dialog = new AlertDialog.Builder(this).create();

		edtText = new EditText(this);



		edtText.setFilters(FilterArray);
		edtText.setHintTextColor(Color.BLACK);
		edtText.setTextColor(Color.BLACK);

		dialog.setTitle("Edit this text");
		dialog.setView(edtText);

		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Save Text",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						mTextField.setText(edtText.getText());

					}
				});

		mTextField.setOnClickListener(new View.OnClickListener() {

			// Clicking on textview brings the alert dialog
			@Override
			public void onClick(View v) {

				edtText.setText(mTextField.getText());
				dialog.show();

			}
		});
		draw = (ImageView) findViewById(R.id.imageView);

		// Saving happens on this click, not in onCreate, because viewToBitmap needs the frame
		// already laid out with a nonzero size.
		Button button = (Button)findViewById(R.id.btn_success_next);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				FrameLayout fr_frame = (FrameLayout) findViewById(R.id.fr_frame);
				Bitmap b = viewToBitmap(fr_frame);
				// The image goes straight into the DCIM folder at the root of external storage;
				// nothing here creates that folder, so a missing one surfaces as
				// FileNotFoundException below.
				String root = Environment.getExternalStorageDirectory().toString();
				File myDir = new File(root, "DCIM");

				// A '/' in the random name would point into a missing folder, so it is replaced.
				String fname = CreateBannerActivity.random().replace('/', '_') + ".jpeg";
				File file = new File(myDir, fname);

				try {
					FileOut = new FileOutputStream(file);

					b.compress(Bitmap.CompressFormat.JPEG, 100, FileOut);

					FileOut.flush();
					FileOut.close();

					 // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE for the new file lets the
					 // gallery list it, which step 3 of the help text relies on.
					 sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							(Uri.fromFile(file))));
					// finish only runs after a successful write; on either exception the stack
					// trace is printed and the screen stays open with the banner intact.
					finish();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		});


		// The defaults are set last, after the listeners exist; this white HTML text is what the
		// first opening of each dialog copies into its EditText.
		namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#ffffff\"> Islam Itu Indah  "
				+ "</font> "));

		tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#ffffff\"> 18/10/2018 Jam 9 Malam  "
				+ "</font> "));

		countEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#ffffff\"> Ustaz Ahamad Bin Abu "
				+ " </font>"));

		mTextField.setText(Html.fromHtml("<font size=\"36\" color=\"#ffffff\"><b> Kuliah Isyak "
				+ "</b> </font> "));
	}

	/**
	 * Renders the view's current drawing into a new ARGB_8888 bitmap of the same size, at 4 bytes
	 * per pixel, so a 1280 by 720 frame takes 3,686,400 bytes. A view not yet laid out has width
	 * or height 0, for which Bitmap.createBitmap throws IllegalArgumentException.
	 */
	public Bitmap viewToBitmap(View view) {
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		view.draw(canvas);
		return returnedBitmap;
	}
}
