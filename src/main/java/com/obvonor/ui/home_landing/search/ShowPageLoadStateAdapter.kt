/*
 * Supplies the row shown under a paged list for its load state. Each row is the inflated loading
 * layout, and binding leaves it untouched, so the row looks the same for every state the paging
 * library shows.
 */
package com.obvonor.ui.home_landing.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.LayoutItemLoadingBinding

class ShowPageLoadStateAdapter : LoadStateAdapter<ShowPageLoadStateAdapter.LoaderViewHolder>() {

    inner class LoaderViewHolder(private val binding: LayoutItemLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Nothing is bound here, so the row does not change between loading and error.
     */
    override fun onBindViewHolder(holder: LoaderViewHolder, loadState: LoadState) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoaderViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        val itemBinding = LayoutItemLoadingBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return LoaderViewHolder(itemBinding)
    }
}
