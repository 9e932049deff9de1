/*
 * Collects touch points into one Path and draws it on each onDraw. onTouchEvent extends the path
 * and calls invalidate, which leads to the redraw. Strokes pile up because the path is emptied
 * only by clear().
 */
package com.dorvevia.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent drawing surface laid over a picture: a finger leaves a stroke in the colour given,
 * and strokes add up until {@link #clear()}.
 */
public class Signature extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();

	public Signature(Context context, AttributeSet attrs, int color) {
		super(context, attrs);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// Six density-independent pixels: at density 2.0 the line is 12 px wide.
		paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// moveTo starts a new subpath, so a second stroke is not joined by a line to the end
			// of the previous one.
			path.moveTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			// Points batched into one MOVE event are added oldest first, so a fast stroke keeps
			// its shape instead of jumping straight to the latest point.
			for (int i = 0; i < event.getHistorySize(); i++) {
				path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			path.lineTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			path.lineTo(event.getX(), event.getY());
			break;
		default:
			// Other actions are not consumed and cause no redraw.
			return false;
		}
		invalidate();
		return true;
	}

	/** Wipes every stroke and redraws. */
	public void clear() {
		path.reset();
		invalidate();
	}
}
