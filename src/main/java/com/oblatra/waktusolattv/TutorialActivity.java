/*
 * Shows a bundled HTML page from the app's assets in the layout's WebView, with the WebView
 * background made transparent so the layout behind it shows through.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class TutorialActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(AppResources.layout.activity_tutorial);
		
		// The WebView built here is not kept; the page loads into the one from the layout.
		new WebView(this);
        WebView webview;
        WebView screen = (WebView) findViewById(AppResources.id.activity_webview_webview);
        webview = screen;
        webview.loadUrl("file:///android_asset/solatsunatjamaqasar_malay.html");
        webview.setBackgroundColor(0x00000000);
	}
	@Override
	public void onStart()
	{
		super.onStart();
	}
	  @Override  
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {  
	        super.onActivityResult(requestCode, resultCode, data);  
	        

	    }
}
