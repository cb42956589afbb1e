package com.oblatra.waktusolattv.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * TextView whose text rolls up without end like credits: it enters at the bottom, leaves at the
 * top and starts again. The speed is the time in ms for one pixel.
 */
public class VerticalScrollingTextView extends TextView {

	private Scroller scroller;
	private float speed = 15;
	private boolean scrolling = false;

	public VerticalScrollingTextView(Context context) {
		super(context);
		setup(context);
	}

	public VerticalScrollingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	public VerticalScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setup(context);
	}

	private void setup(Context context) {
		scroller = new Scroller(context, new LinearInterpolator());
		setScroller(scroller);
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	/** Starts a pass from below the view to above it; each finished pass starts the next. */
	public void scroll() {
		int visibleHeight = getHeight() - getPaddingBottom() - getPaddingTop();
		int distance = visibleHeight + getLineCount() * getLineHeight();
		scroller.startScroll(0, -visibleHeight, 0, distance, (int) (distance * speed));
		scrolling = true;
		invalidate();
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (scrolling && scroller.isFinished()) scroll();
	}
}
