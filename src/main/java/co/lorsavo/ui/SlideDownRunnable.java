/*
 * Starts the slide-down animation with a listener that hides the view when the animation ends.
 */
package co.lorsavo.ui;

import android.view.View;

class SlideDownRunnable implements Runnable {

	final SlideUpAnimationListener listener;
	private final View view;
	
	SlideDownRunnable(SlideUpAnimationListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}
	
	public void run() {				
		listener.runner.fragment.slideDownAnimation.setAnimationListener(new HideOnAnimationEndListener(this, view));
		view.startAnimation(listener.runner.fragment.slideDownAnimation);
	}

}
