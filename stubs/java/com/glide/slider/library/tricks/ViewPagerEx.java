// Stand-in for the glide-slider library's ViewPagerEx (its copy of ViewPager); only the page
// change callback interface is used: SliderLayout itself shows the pages and reports only
// onPageSelected (the app's scroll callbacks are empty).
package com.glide.slider.library.tricks;

public final class ViewPagerEx {
    private ViewPagerEx() {
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
