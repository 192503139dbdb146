// Stand-in for the ad service's banner view, not the real ad library: it fetches and shows no
// ads, only a plain grey bar where the banner stands.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	/**
	 * Only the layout constructor exists, so the view can come from XML but, unlike the real
	 * AdView, not from code with a context alone.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
	}

	public void loadAd(AdRequest request) {
	}
}
