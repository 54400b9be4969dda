/*
 * Adds action bar and StrictMode behaviour to ActivityHelper. The host's action bar is fetched
 * once in the constructor and may be null, so every use is guarded. setupActivity puts a tiled
 * title background on the action bar and the two header views, unless the app reports a custom
 * title background. The remaining overrides turn on home-as-up, set StrictMode policies and
 * invalidate the options menu.
 */
package co.lorsavo.format;

import android.app.ActionBar;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.ViewGroup;

import co.lorsavo.OneIdApplication;
import co.lorsavo.oneid.DrawableRes;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.ui.FragmentHost;

public class ActivityHelperHoneycomb extends ActivityHelper {

	protected ActionBar actionBar;

	protected ActivityHelperHoneycomb(FragmentHost activity) {
		super(activity);

		actionBar = activity.getHostActivity()
				.getActionBar();
	}

	@Override
	public void setupActivity() {
		super.setupActivity();

		// The backgrounds are applied only when Utils allows a title background and the host has
		// none of its own. Otherwise the theme's default stays.
		if (Utils.useTitleBackground() && !OneIdApplication.hasCustomTitleBackground(activity.getHostActivity())) {
			BitmapDrawable drawable = new BitmapDrawable(
					BitmapFactory.decodeResource(activity.getHostActivity()
							.getResources(), DrawableRes.title_background_default));
			// REPEAT tiles the bitmap horizontally, so a narrow image fills the full bar width.
			drawable.setTileModeX(android.graphics.Shader.TileMode.REPEAT);
			if (actionBar != null)
				actionBar.setBackgroundDrawable(drawable);

			ViewGroup mousepadHeader = (ViewGroup) activity.getHostActivity().findViewById(
					ViewIds.mousePadHeader);

			ViewGroup functionHeader = (ViewGroup) activity.getHostActivity().findViewById(
					ViewIds.functionHeader);

			if (mousepadHeader != null) {
				// Each view gets its own drawable, because a single Drawable instance tracks only
				// one host view.
				BitmapDrawable mousepadBackground = new BitmapDrawable(
						BitmapFactory.decodeResource(activity.getHostActivity()
								.getResources(), DrawableRes.title_background_default));
				mousepadBackground.setTileModeX(android.graphics.Shader.TileMode.REPEAT);
				mousepadHeader.setBackgroundDrawable(mousepadBackground);
			}

			if (functionHeader != null) {

				BitmapDrawable functionBackground = new BitmapDrawable(
						BitmapFactory.decodeResource(activity.getHostActivity()
								.getResources(), DrawableRes.title_background_default));
				functionBackground.setTileModeX(android.graphics.Shader.TileMode.REPEAT);
				functionHeader.setBackgroundDrawable(functionBackground);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Log.d("activityHelperHoneycomb", "onActivityCreated.");
	}

	@Override
	public void enableHomeUp() {
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public void enableStrictModeThreadPolicy() {
		// Every thread-policy violation is detected except network access, which stays permitted
		// on this thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectAll().permitNetwork().build());
	}

	@Override
	public void enableStrictModeDefaults() {
		StrictMode.enableDefaults();
	}

	@Override
	public void invalidateMenu() {
		// Invalidate the menu
		activity.getHostActivity().invalidateOptionsMenu();
	}
}
