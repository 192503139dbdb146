/*
 * Shows a full-screen list of sixteen anatomy chapters with a banner ad and opens the chosen
 * chapter in HumanAnatomy. onCreate builds the Trivia list through getOrders, wraps it in
 * RiddleAdapter and sets it as the list adapter. RiddleAdapter renders each row from the Trivia's
 * description and an image picked by its name. A tap maps the row position to a "Chapter N" string
 * passed as the param1 extra, which HumanAnatomy matches against its own chapter strings, so these
 * strings must stay identical in getOrders, getView, onListItemClick and HumanAnatomy. The options
 * menu adds a Help entry that shows an instruction dialog.
 */
package com.elneren.Anatomy;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class AnatomyListMain extends ListActivity {
	private RiddleAdapter m_adapter;
	/**
	 * Backing list for the adapter. getOrders replaces it with a new list, so the adapter must be
	 * built after that call.
	 */
	private ArrayList<Trivia> riddleTypes = null;
	private TextView title1;
	private TextView title2;
	public static ProgressDialog dialog;
	/**
	 * One-based index of the last tapped row, set in onListItemClick.
	 */
	private int riddleNumber;
	/**
	 * Help dialog, created anew each time the Help item is chosen.
	 */
	private android.app.AlertDialog diag4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags and the no-title feature are set before setContentView, because
		// requestWindowFeature fails once content has been set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.mainlist);
		
		
		// Loads a banner into the adView from the mainlist layout using a default request.
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		riddleTypes = new ArrayList<Trivia>();

		// getOrders assigns a new list to riddleTypes, so it must run before the adapter is
		// created; an adapter built first would keep the empty list from the line above.
		getOrders();

		m_adapter = new RiddleAdapter(this, R.layout.row, riddleTypes);
		setListAdapter(m_adapter);

		title1 = (TextView) findViewById(R.id.TextView01);
		title1.setText(" Human Anatomy ");
		title2 = (TextView) findViewById(R.id.TextView02);
		title2.setText("A Biological System");

		m_adapter.notifyDataSetChanged();

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Rows are zero-based and chapters one-based: position 0 gives 1 and "Chapter 1", and
		// position 15 gives "Chapter 16".
		riddleNumber = position + 1;
		// A position outside 0–15 keeps this empty string, which matches none of HumanAnatomy's
		// branches, so that screen would load no page.
		String category = "";

		if (riddleNumber == 1) {
			category = "Chapter 1";
		}
		if (riddleNumber == 2) {
			 category = "Chapter 2";
		}
		if (riddleNumber == 3) {
			 category = "Chapter 3";
		}
		if (riddleNumber == 4) {
			 category = "Chapter 4";
		}
		if (riddleNumber == 5) {
			 category = "Chapter 5";
		}
		if (riddleNumber == 6) {
			 category = "Chapter 6";
		}
		if (riddleNumber == 7) {
			 category = "Chapter 7";
		}
		if (riddleNumber == 8) {
			 category = "Chapter 8";
		}
		if (riddleNumber == 9) {
			 category = "Chapter 9";
		}
		if (riddleNumber == 10) {
			 category = "Chapter 10";
		}
		if (riddleNumber == 11) {
			 category = "Chapter 11";
		}
		if (riddleNumber == 12) {
			 category = "Chapter 12";
		}
		if (riddleNumber == 13) {
			 category = "Chapter 13";
		}
		if (riddleNumber == 14) {
			 category = "Chapter 14";
		}
		if (riddleNumber == 15) {
			 category = "Chapter 15";
		}
		if (riddleNumber == 16) {
			 category = "Chapter 16";
		}

		// The chapter string travels as the param1 extra, which HumanAnatomy reads under the same
		// key.
		Bundle bundle1 = new Bundle();
		bundle1.putString("param1", category);
	
		Intent i = new Intent(this, HumanAnatomy.class);
		i.putExtras(bundle1);
		startActivity(i);

	}

	/**
	 * Renders each Trivia as a row, with the description text on top and a chapter image chosen by
	 * the Trivia's name.
	 */
	private class RiddleAdapter extends ArrayAdapter<Trivia> {

		/**
		 * Same list instance handed to the superclass, so items.get(position) and the adapter's
		 * count refer to one list.
		 */
		private ArrayList<Trivia> items;

		public RiddleAdapter(Context context, int textViewResourceId,
				ArrayList<Trivia> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			

			


			// Inflates a new row only when the list offers no recycled view. Recycled rows are
			// refilled below, so text and image must be set on every call.
			if (v == null) {
				LayoutInflater vi2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi2.inflate(R.layout.row, null);
				

			}

			// A null entry leaves a recycled row's old text and image in place.
			Trivia o = items.get(position);
			if (o != null) {
				TextView tt = (TextView) v.findViewById(R.id.toptext);
				if (tt != null) {
					tt.setText(o.getRiddleTypeDescrption());
				}
				
				String t=o.getRiddleTypeName();
				
				ImageView vi = (ImageView) v.findViewById(R.id.mainlogo);
				
				Bitmap bmpCurrent=null;
				
				// Names match case-insensitively against the strings getOrders sets; a name
				// matching none leaves bmpCurrent null. Every call decodes the bitmap from
				// resources again, with no caching between rows.
				if(t.equalsIgnoreCase("Chapter 1"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch1);}
				if(t.equalsIgnoreCase("Chapter 2"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch2);}
				if(t.equalsIgnoreCase("Chapter 3"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch3);}
				if(t.equalsIgnoreCase("Chapter 4"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch4);}
				if(t.equalsIgnoreCase("Chapter 5"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch5);}
				if(t.equalsIgnoreCase("Chapter 6"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(),  R.drawable.ch6);}
				if(t.equalsIgnoreCase("Chapter 7"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch7);}
				if(t.equalsIgnoreCase("Chapter 8"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(),  R.drawable.ch8);}
				if(t.equalsIgnoreCase("Chapter 9"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch9);}
				if(t.equalsIgnoreCase("Chapter 10"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch10);}
				if(t.equalsIgnoreCase("Chapter 11"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch11);}
				if(t.equalsIgnoreCase("Chapter 12"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(),R.drawable.ch12);}
				if(t.equalsIgnoreCase("Chapter 13"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch13);}
				if(t.equalsIgnoreCase("Chapter 14"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch14);}
				if(t.equalsIgnoreCase("Chapter 15"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(),  R.drawable.ch15);}
				if(t.equalsIgnoreCase("Chapter 16"))
				{bmpCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.ch16);}
		
				
				

				BitmapDrawable bmd = new BitmapDrawable(bmpCurrent);
				vi.setImageDrawable(bmd);
				
				
				

				}

			return v;

		}

		/**
		 * Scales the decoded resource to exactly w by h, stretching each axis on its own: a
		 * 200×100 image asked for 100×100 gets factors 0.5 and 1.0, and the scaled copy is drawn
		 * with filtering on.
		 */
		public Drawable resizeImage(Context ctx, int resId, int w, int h) {
			// get the source image from its resource id
			Bitmap BitmapOrg = BitmapFactory.decodeResource(
					ctx.getResources(), resId);

			int width = BitmapOrg.getWidth();
			int heigth = BitmapOrg.getHeight();
			int newWidth = w;
			int newHeigth = h;

			// calculate the scale of the destination size
			float scaleWidth = (float) newWidth / width;
			float scaleHeigth = (float) newHeigth / heigth;

			// create matrix for modifying
			Matrix matrix = new Matrix();
			// resize img
			matrix.postScale(scaleWidth, scaleHeigth);
			// resize "source" to "destination"
			Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width,
					heigth, matrix, true);

			return new BitmapDrawable(resizedBitmap);
		}

	}

	/**
	 * Builds the sixteen chapters in display order. onListItemClick maps a tap by position, not by
	 * name, so the list order must follow chapter numbering or a row would open a different
	 * chapter than its label shows.
	 */
	private void getOrders() {

		riddleTypes = new ArrayList<Trivia>();
		
		Trivia o1 = new Trivia();
		o1.setRiddleTypeName("Chapter 1");
		o1.setRiddleTypeDescrption("Cardio Vascular System");

		Trivia o2 = new Trivia();
		o2.setRiddleTypeName("Chapter 2");
		o2.setRiddleTypeDescrption("Digestive System");

		Trivia o3 = new Trivia();
		o3.setRiddleTypeName("Chapter 3");
		o3.setRiddleTypeDescrption("Endocrine - Central Nervous System");

		Trivia o4 = new Trivia();
		o4.setRiddleTypeName("Chapter 4");
		o4.setRiddleTypeDescrption("Endocrine - Reproductive System");
		
		Trivia o5 = new Trivia();
		o5.setRiddleTypeName("Chapter 5");
		o5.setRiddleTypeDescrption("Endocrine - Alimentary System");
		
		Trivia o6 = new Trivia();
		o6.setRiddleTypeName("Chapter 6");
		o6.setRiddleTypeDescrption("Eye");
		
		Trivia o7 = new Trivia();
		o7.setRiddleTypeName("Chapter 7");
		o7.setRiddleTypeDescrption("Female Reproductive System");
		
		Trivia o8 = new Trivia();
		o8.setRiddleTypeName("Chapter 8");
		o8.setRiddleTypeDescrption("Lymphatic System");

		Trivia o9 = new Trivia();
		o9.setRiddleTypeName("Chapter 9");
		o9.setRiddleTypeDescrption("Male Reproductive System");

		Trivia o10 = new Trivia();
		o10.setRiddleTypeName("Chapter 10");
		o10.setRiddleTypeDescrption("Muscular System - Back");

		Trivia o11 = new Trivia();
		o11.setRiddleTypeName("Chapter 11");
		o11.setRiddleTypeDescrption("Muscular System - Front");
		
		Trivia o12 = new Trivia();
		o12.setRiddleTypeName("Chapter 12");
		o12.setRiddleTypeDescrption("Nervous System");
		
		Trivia o13 = new Trivia();
		o13.setRiddleTypeName("Chapter 13");
		o13.setRiddleTypeDescrption("Respiratory System");
		
		Trivia o14 = new Trivia();
		o14.setRiddleTypeName("Chapter 14");
		o14.setRiddleTypeDescrption("Skeletal System - Back");
		
		Trivia o15 = new Trivia();
		o15.setRiddleTypeName("Chapter 15");
		o15.setRiddleTypeDescrption("Skeletal System - Front");
		
		Trivia o16 = new Trivia();
		o16.setRiddleTypeName("Chapter 16");
		o16.setRiddleTypeDescrption("Urinary System");
		
		
		
		riddleTypes.add(o1);
		riddleTypes.add(o2);
		riddleTypes.add(o3);
		riddleTypes.add(o4);
		riddleTypes.add(o5);
		riddleTypes.add(o6);
		riddleTypes.add(o7);
		riddleTypes.add(o8);
		riddleTypes.add(o9);
		riddleTypes.add(o10);
		riddleTypes.add(o11);
		riddleTypes.add(o12);
		riddleTypes.add(o13);
		riddleTypes.add(o14);
		riddleTypes.add(o15);
		riddleTypes.add(o16);
		
		

		

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// The item has only a title, which onOptionsItemSelected compares against to recognise it.
		menu.add("Help");
		

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The method returns true for every item, matched or not, so any menu selection counts as
		// handled.
		if (item.getTitle().toString().compareTo("Help") == 0) {

			String title1 = "Help";

			diag4 = new AlertDialog.Builder(this).create();
			diag4.setTitle(title1);
			String description1 = "How To\n"
					+ "\n"
					+ "Choose biological system from list to view it. Each item in the biological system can be touched and when doing so the applicaton brings more information about the specific item. If the user wants he/she can get even more information from Wikipedia by pressing the Menu button -> More information - Wiki, when viewing a specific item.";

			diag4.setMessage(description1);
			diag4.setIcon(R.drawable.icon);
			// The empty listener is enough because an AlertDialog button dismisses the dialog
			// after its listener runs.
			diag4.setButton("Back", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});

			diag4.show();
		}

		return true;
	}
}
