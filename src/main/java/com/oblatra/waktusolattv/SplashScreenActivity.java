/*
 * Displays an "Info" screen with two parts: a text block of device and app details built from
 * Build fields, the secure Android ID and the package version name, and a notice fetched over the
 * network with Retrofit. prepareInfo builds the client on the base URL returned by the native
 * statusLed method, calls wsmLed asynchronously and writes into txt_infob from the response, so
 * onCreate looks up txt_infob before calling it. The details text is set right after, without
 * waiting for the network call.
 */
package com.oblatra.waktusolattv;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatra.waktusolattv.retrofit.RegisterAPI;
import com.oblatra.waktusolattv.retrofit.ResultMenu;
import com.oblatra.waktusolattv.retrofit.Value;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashScreenActivity extends AppCompatActivity{
	
	/**
	 * Replaced by the menu list of each successful response.
	 */
	private List<ResultMenu> resultsMenu=new ArrayList<>();
	TextView txt_infob;
	/**
	 * HardwareIds is suppressed because the Android ID is read to be shown in the details.
	 */
	@SuppressLint("HardwareIds")
	private String getSystemAndAppDetails() {
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			ContentResolver contentResolver = getContentResolver();

			// System details
			String brand = Build.BRAND;
			String deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
			String model = Build.MODEL;
			String id = Build.ID;
			int sdkVersion = Build.VERSION.SDK_INT;
			String manufacture = Build.MANUFACTURER;
			String user = Build.USER;
			String type = Build.TYPE;
			String base = "1";
			String incremental = Build.VERSION.INCREMENTAL;
			String board = Build.BOARD;
			String host = Build.HOST;
			String fingerPrint = Build.FINGERPRINT;
			String versionCode = Build.VERSION.RELEASE;

			// App details
			String appVersion = packageInfo.versionName;

			// Builds one newline-separated block that onCreate puts into tv_displayInfo.
			return "System Details:"
					+ "\nBrand: " + brand
					+ "\nDeviceID: " + deviceId
					+ "\nModel: " + model
					+ "\nID: " + id
					+ "\nSDK: " + sdkVersion
					+ "\nManufacture: " + manufacture
					+ "\nBrand: " + brand
					+ "\nUser: " + user
					+ "\nType: " + type
					+ "\nBase: " + base
					+ "\nIncremental: " + incremental
					+ "\nBoard: " + board
					+ "\nHost: " + host
					+ "\nFingerPrint: " + fingerPrint
					+ "\nAndroid Version Code: " + versionCode
					+ "\n\nApp Version:"
					+ "\nApp Version: " + appVersion;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Reached only when this app's own package cannot be found; the message is then shown
			// in place of the details.
			return "Unable to get system and app details.";
		}
	}

	private void prepareInfo(Context c){
		// Base URL comes from the native library
		Retrofit retrofit = new Retrofit.Builder().baseUrl(statusLed()).addConverterFactory(GsonConverterFactory.create()).build();
		RegisterAPI api = retrofit.create(RegisterAPI.class);

		// Both request arguments are fixed in code, so every call sends the same values.
		String proj ="PRK06";

		String datemonth = "2023-10-24";

		Call<Value> call = api.wsmLed(datemonth,proj);

		// enqueue returns at once; Retrofit on Android delivers the callback on the main thread,
		// which lets onResponse update txt_infob directly.
		call.enqueue(new Callback<Value>() {
			@Override
			public void onResponse(Call<Value> call, Response<Value> response) {

				if(response.isSuccessful()){

					Value value=response.body();
					// A successful status with an empty body leaves txt_infob unchanged.
					if(value ==null){
						return;
					}
					String requestStatus=response.body().getValue();
					resultsMenu = response.body().getResultMenu();
					for(int i=0; i< resultsMenu.size(); i++){
						ResultMenu resultsMenuku=resultsMenu.get(i);
						String flagIklanEka = resultsMenuku.getFlag_iklaneka_my();
						String flagCommunityID = resultsMenuku.getFlag_community_id();
						String flagOverlay = resultsMenuku.getFlag_overlay();
						String InfoBox= resultsMenuku.getFlag_info_id();
						// Putting the constant first also handles a null flag; only entries whose
						// info flag is "0" are shown.
						if("0".equals(InfoBox)){
							// Each matching entry overwrites the text, so the last match in the
							// list is what stays visible.
							txt_infob.setText(Html.fromHtml(resultsMenuku.getFlag_menu_my()));
						}
					}

				}

			}

			// Network errors are ignored and txt_infob keeps whatever text the layout gave it.
			@Override
			public void onFailure(Call<Value> call, Throwable t) {
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Info");
		txt_infob =findViewById(R.id.txt_infob);
		prepareInfo(SplashScreenActivity.this);
		TextView tvDisplayInfo = findViewById(R.id.tv_displayInfo);
		tvDisplayInfo.setText(getSystemAndAppDetails());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			// The action bar's up arrow behaves like the back key.
			onBackPressed();
			return true;
			default:
				return super.onOptionsItemSelected(item);
		}

	}
	/**
	 * Has no Java body; a native library providing it must be loaded before prepareInfo runs, or
	 * the call throws UnsatisfiedLinkError.
	 */
	public native String statusLed();

}
