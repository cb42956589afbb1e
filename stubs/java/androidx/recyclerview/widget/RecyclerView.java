// Stand-in for androidx.recyclerview's RecyclerView: a ScrollView holding one vertical
// LinearLayout with a view per adapter item (no recycling). Items are created and bound when the
// adapter is set and on each notifyItem*; scrolling (by touch or scrollBy/scrollTo) and every layout
// that changes the visible range call the OnScrollListeners' onScrolled.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's RecyclerView, which creates and binds views only for items near the visible
 * area and recycles them, this one is a ScrollView that creates and binds a view for every adapter
 * item and keeps all of them.
 */
public class RecyclerView extends ScrollView {
    final LinearLayout items;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter adapter;
    private int lastFirst = -1, lastCount = 0;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        for (int i = 0; i < adapter.getItemCount(); i++) insert(i);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    void insert(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(items, adapter.getItemViewType(position));
        items.addView(holder.itemView, position);
        adapter.onBindViewHolder(holder, position);
    }

    void remove(int position) {
        items.removeViewAt(position);
    }

    /** Position of the first item view inside the visible area, or -1 (none laid out/visible). */
    int firstVisible() {
        for (int i = 0; i < items.getChildCount(); i++) if (isVisible(items.getChildAt(i))) return i;
        return -1;
    }

    /** Number of item views inside the visible area. */
    int visibleCount() {
        int n = 0;
        for (int i = 0; i < items.getChildCount(); i++) if (isVisible(items.getChildAt(i))) n++;
        return n;
    }

    private boolean isVisible(View child) {
        int top = items.getTop() + child.getTop() - getScrollY();
        int bottom = items.getTop() + child.getBottom() - getScrollY();
        return child.getVisibility() != GONE && getHeight() > 0 && bottom > 0 && top < getHeight() && bottom > top;
    }

    private void dispatchScrolled(int dx, int dy) {
        lastFirst = firstVisible();
        lastCount = visibleCount();
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, dx, dy);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatchScrolled(l - oldl, t - oldt);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (firstVisible() != lastFirst || visibleCount() != lastCount) dispatchScrolled(0, 0);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyItemInserted(int position) {
            // The new item's view is created and bound at once, whereas the library only records
            // the change and binds on its next layout pass, where it can animate it.
            if (recyclerView != null) recyclerView.insert(position);
        }

        public final void notifyItemRemoved(int position) {
            if (recyclerView != null) recyclerView.remove(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
