/*
 * Robolectric tests that drive the app's screens: the launcher list, its help dialog, chapter
 * pages loaded from assets, back navigation through WebView history, and the item page with its
 * Wikipedia menu entry. The chapter, webView and asset helpers build a HumanAnatomy activity from
 * a "param1" extra, find its WebView01 and read an asset file whole. DESCRIPTIONS and PAGES are
 * parallel arrays indexed by chapter number minus one, so both must keep the same order and a
 * length of sixteen.
 */
package com.elneren.Anatomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AnatomyTest {
	static final String[] DESCRIPTIONS = { "Cardio Vascular System", "Digestive System",
			"Endocrine - Central Nervous System", "Endocrine - Reproductive System",
			"Endocrine - Alimentary System", "Eye", "Female Reproductive System", "Lymphatic System",
			"Male Reproductive System", "Muscular System - Back", "Muscular System - Front",
			"Nervous System", "Respiratory System", "Skeletal System - Back",
			"Skeletal System - Front", "Urinary System" };
	/**
	 * PAGES[i] is the asset name without ".html" for chapter i+1; for example, "Chapter 3" must
	 * load endocrine_nervous.html.
	 */
	static final String[] PAGES = { "cardio", "digestive", "endocrine_nervous",
			"endocrine_reproductive", "endocrine_alimentary", "eye", "female", "lymphatic", "male",
			"muscle_back", "muscle_front", "nervous", "respiratory", "skeletal_back",
			"skeletal_front", "urinary" };

	/**
	 * setup() takes the activity through create, start and resume, so its WebView has already been
	 * given its URL when this returns.
	 */
	static HumanAnatomy chapter(String param1) {
		Intent intent = new Intent().putExtra("param1", param1);
		return Robolectric.buildActivity(HumanAnatomy.class, intent).setup().get();
	}

	static WebView webView(Activity activity) {
		return (WebView) activity.findViewById(R.id.WebView01);
	}

	static String asset(Activity activity, String name) throws Exception {
		try (InputStream in = activity.getAssets().open(name)) {
			// The "\A" delimiter matches only at the start of input, so next() returns the whole
			// stream; an empty asset makes next() throw NoSuchElementException.
			return new Scanner(in).useDelimiter("\\A").next();
		}
	}

	@Test
	public void launcherShowsHeadersAndSixteenChaptersWithPictures() throws Exception {
		Activity main = Start.launch();
		assertTrue(main instanceof AnatomyListMain);
		assertEquals(" Human Anatomy ", ((TextView) main.findViewById(R.id.TextView01)).getText().toString());
		assertEquals("A Biological System", ((TextView) main.findViewById(R.id.TextView02)).getText().toString());
		ListView list = (ListView) main.findViewById(android.R.id.list);
		assertEquals(16, list.getCount());
		for (int i = 0; i < 16; i++) {
			assertEquals(DESCRIPTIONS[i], Start.rowText(list, i));
			ImageView logo = (ImageView) list.getAdapter().getView(i, null, list).findViewById(R.id.mainlogo);
			// The cast fails if a row's logo is not a BitmapDrawable, and the row's description
			// serves as the failure message.
			assertNotNull(DESCRIPTIONS[i], ((BitmapDrawable) logo.getDrawable()).getBitmap());
		}
	}

	@Test
	public void helpMenuShowsHelpDialogThatBackDismisses() {
		AnatomyListMain main = Robolectric.setupActivity(AnatomyListMain.class);
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertTrue(main.onOptionsItemSelected(menu.getItem(0)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Help", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("How To"));
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the dismissal posted by the button click before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void tappingARowOpensThatChapter() {
		AnatomyListMain main = Robolectric.setupActivity(AnatomyListMain.class);
		// Rows are zero-based while chapter names are one-based, so position 2 must send "Chapter
		// 3".
		main.getListView().performItemClick(null, 2, 2);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(HumanAnatomy.class.getName(), started.getComponent().getClassName());
		// A non-null result shows the target activity is declared in the manifest, not just named
		// in the intent.
		assertNotNull(started.resolveActivityInfo(main.getPackageManager(), 0));
		assertEquals("Chapter 3", started.getStringExtra("param1"));
	}

	@Test
	public void eachChapterLoadsItsPageWhoseLinksExist() throws Exception {
		for (int n = 1; n <= 16; n++) {
			HumanAnatomy chapter = chapter("Chapter " + n);
			String page = PAGES[n - 1] + ".html";
			assertEquals("file:///android_asset/" + page, shadowOf(webView(chapter)).getLastLoadedUrl());
			String html = asset(chapter, page);
			assertTrue(page, html.contains(DESCRIPTIONS[n - 1]));
			// Each quoted href value is opened as a path under the assets root, so a missing
			// target makes asset throw and fail the test.
			Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
			int links = 0;
			for (; link.find(); links++) {
				assertNotNull(asset(chapter, link.group(1)));
			}
			assertTrue(page, links >= 2);
		}
	}

	@Test
	public void unknownChapterLoadsNothing() {
		// "chapter 1" differs from "Chapter 1" only in case, so this shows chapter names are
		// matched case-sensitively.
		assertNull(shadowOf(webView(chapter("chapter 1"))).getLastLoadedUrl());
	}

	@Test
	public void backStepsThroughHistoryThenLeaves() {
		HumanAnatomy chapter = chapter("Chapter 1");
		// History is pushed by hand because the shadow WebView does not navigate by itself.
		shadowOf(webView(chapter)).pushEntryToHistory("file:///android_asset/cardio.html");
		shadowOf(webView(chapter)).pushEntryToHistory("file:///android_asset/Heart.html");
		pressBack(chapter);
		assertEquals(1, shadowOf(webView(chapter)).getGoBackInvocations());
		assertFalse(chapter.isFinishing());
		// After the first press only one entry is left, so this press has no history to go back to
		// and finishes the activity.
		pressBack(chapter);
		assertTrue(chapter.isFinishing());
	}

	static void pressBack(Activity activity) {
		// Both key down and key up are sent, like a real key press, because Activity handles back
		// on key up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void tappedItemOpensDescriptionWhoseWikiEntryOpensItsArticle() {
		HumanAnatomy chapter = chapter("Chapter 1");
		WebView web = webView(chapter);
		String url = "file:///android_asset/Heart.html";
		// Returning true means the chapter handles the link itself, by starting Description,
		// instead of loading it in its own WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
		Intent started = shadowOf(chapter).getNextStartedActivity();
		assertEquals(Description.class.getName(), started.getComponent().getClassName());
		assertNotNull(started.resolveActivityInfo(chapter.getPackageManager(), 0));
		assertEquals(url, started.getStringExtra("param1"));

		// Built from the very intent the chapter started, so the "param1" extra reaches
		// Description unchanged.
		Description description = Robolectric.buildActivity(Description.class, started).setup().get();
		assertEquals(url, shadowOf(webView(description)).getLastLoadedUrl());
		RoboMenu menu = new RoboMenu(description);
		description.onCreateOptionsMenu(menu);
		assertEquals("More information - Wiki", menu.getItem(0).getTitle().toString());
		description.onOptionsItemSelected(menu.getItem(0));
		Intent wiki = shadowOf(description).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, wiki.getAction());
		assertEquals("https://en.wikipedia.org/wiki/Heart", wiki.getDataString());
	}
}
