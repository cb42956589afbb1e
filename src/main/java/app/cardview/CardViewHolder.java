package app.cardview;

import android.view.View;

/** A card view with its background drawable. */
public class CardViewHolder {
    public Object background;
    public Object cardView;

    /** Keeps room for the shadow around the card's content. */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        ((View) cardView).setPadding(left, top, right, bottom);
    }
}
