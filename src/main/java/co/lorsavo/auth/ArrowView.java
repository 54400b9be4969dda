package co.lorsavo.auth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

class ArrowView extends View {
	private boolean attached;
	final AcceleAuthActivity activity;
	private Paint	paint = new Paint();
	private Path 	path = new Path();

	public ArrowView(AcceleAuthActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// The path is centred on the origin with its tip at y=-50, so it points up before
		// rotation.
		this.path.moveTo(0,-50);
		this.path.lineTo(-20,60);
		this.path.lineTo(0,50);
		this.path.lineTo(20,60);
		this.path.close();
	}

	@Override
	protected void onAttachedToWindow() {
		this.attached = true;
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		this.attached = false;
		super.onDetachedFromWindow();
	}
	
	/**   
	 * Draws a vector arrow, pointing up.   
	 * To spin, rotate the canvas and call the invalidate() method  
	 * (which will call this)   
	 */ @Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		//set up anti-aliasing   
		paint.setAntiAlias(true);   
		paint.setColor(Color.BLACK);   
		paint.setStyle(Paint.Style.FILL);
		int w=canvas.getWidth();   
		int h=canvas.getHeight(); 
		
		// put origin in the middle  
		canvas.translate(w/2, h/2);
		if (activity.rotation != null){
			// Positive canvas angles turn clockwise, so a rotation[0] of 90 turns the arrow 90
			// degrees counterclockwise.
			canvas.rotate(-this.activity.rotation[0]);
		}
		//Draw the Arrow
		canvas.drawPath(this.path, this.paint);
	}  
}
