// Stand-in for androidx.cardview's CardView: a FrameLayout (no shadow drawing) answering the two
// padding flags the app reads with the library's defaults (no compat padding, prevent corner
// overlap), which no layout here changes.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getUseCompatPadding() {
        return false;
    }

    public boolean getPreventCornerOverlap() {
        return true;
    }
}
