package com.obvonor.ui.home_landing.search

import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The footer follows only the append state, so it sits below the list while the next page loads or
 * fails.
 */
fun <T: Any, V: RecyclerView.ViewHolder> PagingDataAdapter<T, V>.withLoadStateAdapters(
    footer: LoadStateAdapter<*>
): ConcatAdapter {

    this.addLoadStateListener { loadState ->
        footer.loadState = loadState.append
    }

    return ConcatAdapter(this, footer)
}
