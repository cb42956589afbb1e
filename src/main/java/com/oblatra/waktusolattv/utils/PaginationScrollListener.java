/*
 * Starts paging from RecyclerView scroll events. On every onScrolled call it reads the visible,
 * first-visible and total counts from the LinearLayoutManager and calls loadMoreItems once the end
 * of the loaded items is reached. Subclasses supply the loading state, the last-page state and the
 * threshold that the checks use.
 */
package com.oblatra.waktusolattv.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Muatkan halaman seterusnya apabila tiada muatan berjalan, bukan halaman terakhir,
        // dan senarai telah ditatal hingga ke hujung item yang ada.
        if (!isLoading() && !isLastPage()) {
            // Example: 5 visible children starting at position 15 with 20 items gives 5 + 15 = 20,
            // which is at least 20, so loading starts if getTotalPageCount() returns 20 or less.
            // firstVisibleItemPosition is -1 when nothing is shown, and the >= 0 check rules that
            // case out. dx and dy are not read, so scroll direction does not matter.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    &&
                    firstVisibleItemPosition >= 0 && totalItemCount >= getTotalPageCount()) {
                loadMoreItems();
            }
        }
    }

    /**
     * The result is compared with totalItemCount, so no load starts until at least that many items
     * are present.
     */
    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();
    /**
     * While this returns true, onScrolled does not call loadMoreItems, so repeated scroll events
     * cannot start overlapping loads.
     */
    public abstract boolean isLoading();
    public abstract void loadMoreItems();
}
