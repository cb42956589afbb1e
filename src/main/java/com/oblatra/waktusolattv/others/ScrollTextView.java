package com.oblatra.waktusolattv.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * One-line marquee: the text enters from the right edge, leaves on the left and starts again. A
 * full pass takes the round duration (setRndDuration, ms) whatever the text's length.
 */
public class ScrollTextView extends TextView {

	private Scroller mSlr;
	private int mRndDuration = 10000;
	private int mXPaused = 0;
	private boolean mPaused = true;

	public ScrollTextView(Context context) {
		super(context);
		setup();
	}

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setup();
	}

	private void setup() {
		setSingleLine();
		setEllipsize(null);
	}

	public void setRndDuration(int duration) {
		mRndDuration = duration;
	}

	/** Starts a pass with the text just beyond the right edge. */
	public void startScroll() {
		mXPaused = -1 * getWidth();
		mPaused = true;
		resumeScroll();
	}

	/** Goes on from where the text stopped; does nothing while already scrolling. */
	public void resumeScroll() {
		if (!mPaused) return;
		setHorizontallyScrolling(true);
		mSlr = new Scroller(getContext(), new LinearInterpolator());
		setScroller(mSlr);
		int scrollingLen = calculateScrollingLen();
		int distance = scrollingLen - (getWidth() + mXPaused);
		int duration = (int) ((long) mRndDuration * distance / Math.max(scrollingLen, 1));
		mSlr.startScroll(mXPaused, 0, distance, 0, duration);
		invalidate();
		mPaused = false;
	}

	/** Width of the text plus the view's width: the way from entering to having left. */
	private int calculateScrollingLen() {
		return (int) getPaint().measureText(getText().toString()) + getWidth();
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (mSlr == null) return;
		if (mSlr.isFinished() && !mPaused) startScroll();
	}
}
