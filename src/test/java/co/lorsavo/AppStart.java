/*
 * Starts the home screen with Wi-Fi on and polls the main looper until the node list has a row or
 * the wait runs out. It then prints the visible view tree and saves a PNG of the window. The run
 * reuses HomeTest's start, list, idle and static controller, so it sets that controller itself and
 * destroys the activity at the end.
 */
package co.lorsavo;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import co.lorsavo.oneid.ViewIds;
import co.lorsavo.oneid.personal.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (./start.sh, not part of the test run): starts the app as Android does, on a
 * Wi-Fi network, waits for the nodes that announce themselves, prints what the home screen shows
 * and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		MainActivity a = HomeTest.start(true);
		System.out.println("Device id: " + OneIdApplication.deviceId);
		final ListView list = HomeTest.list(a);
		// The wait defaults to 8000 ms and can be changed with the oneid.start.wait system
		// property. With no node heard, the loop simply ends after that time.
		long end = System.currentTimeMillis() + Long.getLong("oneid.start.wait", 8000L);
		while (System.currentTimeMillis() < end && list.getAdapter().getCount() == 0) {
			HomeTest.idle();
			Thread.sleep(100);
		}
		// One more pass runs whatever was posted after the last check, before anything is printed.
		HomeTest.idle();
		System.out.println("Home screen (" + a.getTitle() + "):");
		print(a.findViewById(ViewIds.home_root), "  ");

		View root = a.getWindow().getDecorView();
		// The bitmap is sized from the laid-out decor view; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		// The stream is closed by try-with-resources, and the target directory must already exist.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + png.getAbsolutePath());
		assertNotNull(a.findViewById(ViewIds.home_root));
		// There is no @After in this class, so the activity is ended here by hand.
		HomeTest.controller.pause().stop().destroy();
	}

	/**
	 * Visits only visible views, and empty text views print nothing. List views are printed
	 * through their adapter, one freshly built row per item, indented four more spaces. They are
	 * checked before the ViewGroup branch because a ListView is also a ViewGroup. Other groups
	 * recurse at the same indent.
	 */
	private static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(indent + ((TextView) v).getText());
		else if (v instanceof ListView) {
			ListView list = (ListView) v;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.println(indent + "- row " + (i + 1) + ":");
				print(list.getAdapter().getView(i, null, list), indent + "    ");
			}
		} else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
		else if (v.getClass().getName().startsWith("com.google.ads"))
			System.out.println(indent + "[ad banner: no ad served]");
	}
}
