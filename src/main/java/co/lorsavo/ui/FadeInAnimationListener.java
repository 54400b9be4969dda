package co.lorsavo.ui;

import android.view.View;
import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {

	final FadeInRunnable runner;
	private final View view;
	
	FadeInAnimationListener(FadeInRunnable runner, View view) {
		this.runner = runner;
		this.view = view;
	}
	
	public void onAnimationEnd(Animation animation) {
		// Keeps the view shown for 10 seconds after it slides in, then slides it down.
		view.postDelayed(new FadeOutRunnable(this, view), 10000);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}

}
