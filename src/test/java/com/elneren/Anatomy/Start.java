/*
 * Launches the app the way the home screen would: it asks the package manager for the launch
 * intent and builds whatever activity that intent names. It also provides the row-text helper that
 * AnatomyTest uses. Its own test prints the header texts and every row, then draws the whole
 * window into a PNG. The fixed screen qualifiers and native graphics mode make that image real
 * pixels at a set size.
 */
package com.elneren.Anatomy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android does, from its launcher intent, with Robolectric as the host. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
public class Start {
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// This is null if the manifest declares no launcher activity, and the next line would then
		// fail.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> main = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(main.asSubclass(Activity.class), intent).setup().get();
	}

	static String rowText(ListView list, int position) {
		// Passing null as convertView makes the adapter build a fresh row on every call.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.toptext)).getText().toString();
	}

	@Test
	public void start() throws Exception {
		Activity main = launch();
		System.out.println(((TextView) main.findViewById(R.id.TextView01)).getText());
		System.out.println(((TextView) main.findViewById(R.id.TextView02)).getText());
		ListView list = (ListView) main.findViewById(android.R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(rowText(list, i));
		}
		View screen = main.getWindow().getDecorView();
		// The decor size follows the configured qualifiers; at xhdpi one dp is two pixels, so the
		// width is 720.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target directory must already exist, or FileOutputStream throws
		// FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/start.png");
	}
}
