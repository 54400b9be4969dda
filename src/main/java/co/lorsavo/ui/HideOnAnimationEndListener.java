/*
 * Final step of the slide-up/slide-down chain: once the slide-down animation ends, the view is set
 * to GONE, so it no longer takes space or touches.
 */
package co.lorsavo.ui;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {

	final SlideDownRunnable runner;
	private final View view;
	
	HideOnAnimationEndListener(SlideDownRunnable runner, View view) {
		this.runner = runner;
		this.view = view;
	}
	
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}

}
