// Stand-in for the glide-slider library's ViewPagerEx (its copy of ViewPager); only the page
// change callback interface and the scroll states it reports are used: SliderLayout itself
// shows the pages.
package com.glide.slider.library.tricks;

public final class ViewPagerEx {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;

    private ViewPagerEx() {
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
