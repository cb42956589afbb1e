// Stand-in for the glide-slider library's DefaultSliderView: a slide that is just its image,
// filling the slider. The image loads at once from its URI or file path; a slide whose image
// cannot be loaded leaves the slider (as the project's app.slider.ImageLoadCallback does).
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import app.slider.SliderBase;

public class DefaultSliderView extends BaseSliderView {
    private ImageView view;

    public DefaultSliderView(Context context) {
        super(context);
    }

    /** The image loads synchronously, so there is no loading time to show a progress bar for. */
    public BaseSliderView setProgressBarVisible(boolean visible) {
        return this;
    }

    @Override
    public View getView() {
        if (view == null) {
            view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onSliderClick(this);
            });
            view.setImageURI(url.contains("://") ? Uri.parse(url) : Uri.fromFile(new File(url)));
            if (view.getDrawable() == null) SliderBase.removeFromAdapter(this, false);
        }
        return view;
    }
}
