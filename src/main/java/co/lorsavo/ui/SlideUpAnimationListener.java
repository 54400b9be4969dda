/*
 * When the slide-up animation finishes, this schedules the slide-down of the same view 10000 ms
 * later by posting a runnable to it.
 */
package co.lorsavo.ui;

import android.view.View;
import android.view.animation.Animation;

class SlideUpAnimationListener implements Animation.AnimationListener {

	final SlideUpRunnable runner;
	private final View view;
	
	SlideUpAnimationListener(SlideUpRunnable runner, View view) {
		this.runner = runner;
		this.view = view;
	}
	
	public void onAnimationEnd(Animation animation) {
		view.postDelayed(new SlideDownRunnable(this, view), 10000);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}

}
