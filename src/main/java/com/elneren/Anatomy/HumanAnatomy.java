/*
 * Displays one chapter's bundled HTML page in a zoomable full-screen WebView with a banner ad.
 * onCreate reads the param1 extra sent by AnatomyListMain, loads the matching asset page and sets
 * an initial zoom that getScale derives from the screen width. MyWebViewClient intercepts link
 * taps inside the page and opens Description, passing the tapped URL as that activity's own param1
 * extra. The back key steps back through WebView history before leaving the activity.
 */
package com.elneren.Anatomy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HumanAnatomy extends Activity {
	// Declare Variables
	WebView webview;
	/**
	 * Installed on the WebView so that link taps go to Description rather than loading in place.
	 */
	MyWebViewClient myWeb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request comes before setContentView, as Android requires. Fullscreen is
		// then added and the forced non-fullscreen flag cleared.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.webview1);
		webview = (WebView) findViewById(R.id.WebView01);
		myWeb = new MyWebViewClient();
		webview.setWebViewClient(myWeb);
		
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		Intent intent = getIntent();

		
		// Expects extras carrying a param1 string. If the bundle or the key is missing, b or
		// param1 is null and the calls below throw.
		Bundle b = intent.getExtras();
		String param1 = b.getString("param1");
		
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);
				
		WebSettings webSettings = webview.getSettings();
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		
		// Each branch pairs a chapter string with an asset page and a reference width for
		// getScale; a smaller reference width zooms in further. A string matching no branch loads
		// nothing.
		if(param1.compareTo("Chapter 1") ==0){
			webview.loadUrl("file:///android_asset/cardio.html");
			webview.setInitialScale(getScale(490));
		}
		
		if(param1.compareTo("Chapter 2") ==0){
			webview.loadUrl("file:///android_asset/digestive.html");
			webview.setInitialScale(getScale(490));
		}
		
		if(param1.compareTo("Chapter 3") ==0){
			webview.loadUrl("file:///android_asset/endocrine_nervous.html");
			webview.setInitialScale(getScale(490));
		}
		
		if(param1.compareTo("Chapter 4") ==0){
			webview.loadUrl("file:///android_asset/endocrine_reproductive.html");
			webview.setInitialScale(getScale(490));
		}
		
		if(param1.compareTo("Chapter 5") ==0){
			webview.loadUrl("file:///android_asset/endocrine_alimentary.html");
			webview.setInitialScale(getScale(490));
		}
		
		if(param1.compareTo("Chapter 6") ==0){
			webview.loadUrl("file:///android_asset/eye.html");
			webview.setInitialScale(getScale(490));
		}
		
		if(param1.compareTo("Chapter 7") ==0){
			webview.loadUrl("file:///android_asset/female.html");
			webview.setInitialScale(getScale(490));
		}
		
		if(param1.compareTo("Chapter 8") ==0){
			webview.loadUrl("file:///android_asset/lymphatic.html");
			webview.setInitialScale(getScale(490));
		}
		
		if(param1.compareTo("Chapter 9") ==0){
			webview.loadUrl("file:///android_asset/male.html");
			webview.setInitialScale(getScale(490));
		}
		
		if(param1.compareTo("Chapter 10") ==0){
			webview.loadUrl("file:///android_asset/muscle_back.html");
			webview.setInitialScale(getScale(490));
		}
		
		if(param1.compareTo("Chapter 11") ==0){
			webview.loadUrl("file:///android_asset/muscle_front.html");
			webview.setInitialScale(getScale(520));
		}
		
		if(param1.compareTo("Chapter 12") ==0){
			webview.loadUrl("file:///android_asset/nervous.html");
			webview.setInitialScale(getScale(520));
		}
		
		if(param1.compareTo("Chapter 13") ==0){
			webview.loadUrl("file:///android_asset/respiratory.html");
			webview.setInitialScale(getScale(480));
		}
		
		if(param1.compareTo("Chapter 14") ==0){
			webview.loadUrl("file:///android_asset/skeletal_back.html");
			webview.setInitialScale(getScale(480));
		}
		
		if(param1.compareTo("Chapter 15") ==0){
			webview.loadUrl("file:///android_asset/skeletal_front.html");
			webview.setInitialScale(getScale(480));
		}
		
		if(param1.compareTo("Chapter 16") ==0){
			webview.loadUrl("file:///android_asset/urinary.html");
			webview.setInitialScale(getScale(540));
		}
		
		
	}
	
	/**
	 * Turns a reference width into a percentage scale as screen width / value × 100, truncated: a
	 * 1080-pixel-wide screen with value 490 gives 220.4, returned as 220.
	 */
	private int getScale(int value){
		Display display = ( (WindowManager) getSystemService(Context.WINDOW_SERVICE))
		.getDefaultDisplay();
		int width = display.getWidth();
		Double val = new Double(width) / new Double(value);
		val = val * 100d;
		return val.intValue();
		}
	
	
	//Overriding on keydown
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	     // Back moves through WebView history while any exists; otherwise the default handling
	     // runs.
	     if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
	        webview.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}   

	// MyWebViewClient extends from WebViewClient
	private class MyWebViewClient extends WebViewClient {
		/**
		 * Returning true stops the WebView from navigating, so the chapter page stays shown while
		 * Description opens for the URL.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			System.out.println("DDD URL: " + url.toString());
			
			Bundle bundle = new Bundle();
			bundle.putString("param1", url.toString());
		
			Intent i = new Intent(HumanAnatomy.this, Description.class);
			i.putExtras(bundle);	
			
			HumanAnatomy.this.startActivity(i);
			
			return true;
		}
	}

}
