/*
 * Runs a TVServer on port 8080 while this screen exists and shows the device's IPv4 address with
 * steps for using the phone remote. The server receives this activity and can report status
 * through updateTextView, which switches to the UI thread before showing the text in bold red.
 * goneTextView and visibleTextView hide or show that text. The server is stopped in onDestroy if
 * it was created.
 */
package com.oblatra.waktusolattv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.oblatra.waktusolattv.others.TVServer;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class ContentFromPhoneActivity extends androidx.appcompat.app.AppCompatActivity {

	SharedPreferences SPA;
	private TextView txtContentFromPhone;

	private TVServer server;

	String bahasaKeya;

	/**
	 * Returns the first IPv4 address that isn't loopback, in the order interfaces and addresses
	 * are enumerated. On any error, or when none exists, it returns a fixed message, which is then
	 * displayed in place of an address.
	 */
	private String getLocalIpAddress() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

			// Iterate through all the interfaces
			for (NetworkInterface networkInterface : interfaces) {
				// Get all the InetAddress associated with the current interface
				List<InetAddress> addresses = Collections.list(networkInterface.getInetAddresses());

				// Iterate through all the InetAddresses
				for (InetAddress inetAddress : addresses) {
					// Check if it's not a loopback address and is an IPv4 address
					if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress();
					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return "Unable to get IP address";
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Appends " ..." to the value and makes the whole text bold and red; e.g. "Uploading" becomes
	 * "Uploading ..." with both spans covering characters 0 to 13.
	 */
	private void applySpannedText(String value) {

		SpannableStringBuilder builder = new SpannableStringBuilder();
		int startIndex = builder.length();
		builder.append(value + " ...");
		int endIndex = builder.length();
		builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtContentFromPhone.setText(builder);

	}

	/**
	 * Calls applySpannedText directly without posting, so callers must already be on the UI
	 * thread.
	 */
	static void setTextOnUiThread(ContentFromPhoneActivity a, String value) { a.applySpannedText(value); }

	public void updateTextView(String contentHtml, String contentPlain) {

		// Only the plain text is shown; posting through runOnUiThread lets this be called from any
		// thread.
		runOnUiThread(() -> applySpannedText(contentPlain));

	}

	public void goneTextView() {

		// INVISIBLE keeps the text's layout space, so the views around it don't shift.
		txtContentFromPhone.setVisibility(View.INVISIBLE);

	}

	public void visibleTextView() {

		txtContentFromPhone.setVisibility(View.VISIBLE);

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content_from_phone);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Remote");

		// setup the actual server
		try {
			// If the server can't be created, the error is only printed and server stays null,
			// which onDestroy checks for; the instructions are still shown.
			server = new TVServer(8080, this, this);
		} catch (IOException e) {
			e.printStackTrace();
		}

		String ipAddress = getLocalIpAddress();

		TextView textView = (TextView) this.findViewById(R.id.activity_webview_webview);

		txtContentFromPhone = (TextView) this.findViewById(R.id.txt_content_from_phone_below);

		Spanned spanned = null;

		// The address shown here is the one step 2 tells the user to set on the phone;
		// FROM_HTML_MODE_LEGACY turns the br tags into line breaks.
		spanned = Html.fromHtml("<br>" + "IP Address: <strong style='color:green;'>" + ipAddress + "</strong>"
				+ "</br>" +

				"<h3>" + "Langkah untuk Upload/Download/Padam Content pada Aplikasi Waktu Solat TV" + "</h3>" +

				"1. Download aplikasi REMOTE Waktu Solat TV dari Google Play Store pada telefon Android anda. (Boleh scan QR code untuk download aplikasi)." + "</br>" +

				"<br>" + "2. Set IP Address pada aplikasi di REMOTE Waktu Solat TV pada telefon anda sama seperti di TV." + "</br>" +

				"<br>" + "3. Contoh: untuk kemaskini isi kandungan Text Bergerak, anda perlu masuk ke menu Text Bergerak di telefon bimbit anda. (Di TV, biarkan laman ini terbuka.)" + "</br>" +

				"<br>&nbsp;&nbsp;&nbsp;" + "a. Download dahulu isi kandungan Text Bergerak dari TV ke telefon anda." + "</br>" +

				"<br>&nbsp;&nbsp;&nbsp;" + "b. Tekan isi kandungan yang anda ingin edit." + "</br>" +

				"<br>&nbsp;&nbsp;&nbsp;" + "c. Setelah selesai, upload semula ke dalam TV." + "</br>" +

				"<br>&nbsp;&nbsp;&nbsp;" + "d. Anda boleh lakukan untuk kemaskini bahagian lain pula." + "</br>" +

				"<br>" + "4. Untuk gambar dan video, setakat ini remote ini hanya berfungsi untuk memuat naik gambar/video ke dalam folder Download di TV anda. Untuk paparan, masih perlu di kemaskini di menu aplikasi di TV." + "</br>",
				Html.FROM_HTML_MODE_LEGACY);

		textView.setText(spanned);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stopping the server when the screen is destroyed ends remote access along with it.
		if (server != null) {
			server.stop();
		}

	}

}
