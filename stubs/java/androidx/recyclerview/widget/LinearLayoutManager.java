// Stand-in for androidx.recyclerview's LinearLayoutManager: reports, for the RecyclerView
// stand-in it is set on, the item views in the visible area and the adapter's item count. Items
// are always laid out vertically (the only orientation the app uses).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    /** Item views inside the visible area (0 before the view is laid out). */
    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.visibleCount();
    }

    public int getItemCount() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    /** Adapter position of the first visible item view, or -1 when none is. */
    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.firstVisible();
    }
}
