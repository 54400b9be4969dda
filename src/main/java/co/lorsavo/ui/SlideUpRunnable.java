/*
 * Makes the view visible and starts the fragment's slide-up animation, with a listener that later
 * schedules the slide-down.
 */
package co.lorsavo.ui;

import android.view.View;

class SlideUpRunnable implements Runnable {

	final MouseFragment fragment;
	private final View view;

	SlideUpRunnable(MouseFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	public void run() {
		fragment.slideUpAnimation.setAnimationListener(new SlideUpAnimationListener(this, view));
		view.setVisibility(View.VISIBLE);
		view.startAnimation(fragment.slideUpAnimation);
	}

}
