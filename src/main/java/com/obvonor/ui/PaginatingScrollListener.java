package com.obvonor.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls loadMore when a list laid out by a LinearLayoutManager shows its last row, after a layout
 * (the list's own (0, 0) call) or a scroll down, unless a page is loading or the last page was
 * reached. totalItemCount is the row count at that moment, the offset of the next page.
 */
public abstract class PaginatingScrollListener extends RecyclerView.OnScrollListener {
    private boolean loading = false;
    private boolean lastPage = false;
    private int totalItemCount = 0;

    public abstract void loadMore();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager) || dy < 0) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
        totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (!loading && !lastPage && totalItemCount > 0 && lastVisible >= totalItemCount - 1) {
            loadMore();
        }
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
