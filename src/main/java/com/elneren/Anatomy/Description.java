/*
 * Shows one item page in a WebView and offers a menu entry that opens the matching Wikipedia
 * article in the browser. onCreate stores the page URL in url, and onOptionsItemSelected later
 * derives the article name from it, so the menu depends on onCreate having run first.
 */
package com.elneren.Anatomy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class Description extends Activity {
	WebView webview;
	String url;

	/**
	 * Shows the page of the item tapped on a chapter page; "param1" holds that link's full URL.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.description);
		webview = (WebView) findViewById(R.id.WebView01);
		url = getIntent().getExtras().getString("param1");
		webview.loadUrl(url);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add("More information - Wiki");
		return true;
	}

	/**
	 * An item's page is named after its Wikipedia article, so Heart.html opens
	 * https://en.wikipedia.org/wiki/Heart in the browser.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item is matched by its title text, so this string must stay identical to the one
		// added in onCreateOptionsMenu.
		if (item.getTitle().toString().compareTo("More information - Wiki") == 0) {
			// replace removes every ".html" in the segment, not only a trailing one.
			String article = Uri.parse(url).getLastPathSegment().replace(".html", "");
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://en.wikipedia.org/wiki/" + article)));
		}
		return true;
	}
}
