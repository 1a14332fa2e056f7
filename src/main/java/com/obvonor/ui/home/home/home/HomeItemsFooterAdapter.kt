/*
 * Draws the footer row for the paged items. Every load state becomes a row, so one holder switches
 * between a spinner, a tappable error, an empty row and an end-of-list message. The three
 * callbacks come from the screen: retry reloads, clearFilters drops the filters, and filterChecker
 * picks which end message to show.
 */
package com.obvonor.ui.home.home.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.LayoutPagedItemFooterBinding

class HomeItemsFooterAdapter(
    private val filterChecker: () -> Boolean,
    private val retry: () -> Unit,
    private val clearFilters: () -> Unit
) :
    LoadStateAdapter<HomeItemsFooterAdapter.LoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        // Each holder gets the same three callbacks.
        return LoadStateViewHolder(parent, filterChecker, retry, clearFilters)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    class LoadStateViewHolder(
        parent: ViewGroup,
        private val filterChecker: () -> Boolean,
        private val retry: () -> Unit,
        private val clearFilters: () -> Unit
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_paged_item_footer, parent, false)) {

        private val binding = LayoutPagedItemFooterBinding.bind(itemView)

        /**
         * Holders are rebound as the state changes, so each branch sets the visibility of both
         * views.
         */
        fun bind(loadState: LoadState) {
            // On error, tapping the text calls retry.
            if (loadState is LoadState.Error) {
                binding.text.text = binding.text.context.getString(R.string.generic_error_message)
                binding.text.setOnClickListener { retry() }
                binding.progress.isVisible = false
                binding.text.isVisible = true
            } else if (loadState is LoadState.Loading) {
                binding.progress.isVisible = true
                binding.text.isVisible = false
            } else if (loadState is LoadState.NotLoading) {
                // At the end the text stops being clickable; filterChecker is read now, so the
                // message follows the filters set when this bind runs.
                if (loadState.endOfPaginationReached) {
                    binding.text.setOnClickListener(null)
                    binding.text.isClickable = false
                    if (filterChecker()) {
                        binding.text.text = binding.text.context.getString(R.string.home_window_labels_paginator_no_items_with_filters)
                        // With filters set, a tap anywhere on the row clears them.
                        binding.root.setOnClickListener { clearFilters() }
                    } else {
                        binding.text.text = binding.text.context.getString(R.string.home_window_labels_paginator_no_items_without_filters)
                        binding.root.setOnClickListener(null)
                    }
                    binding.progress.isVisible = false
                    binding.text.isVisible = true
                } else {
                    binding.progress.isVisible = false
                    binding.text.isVisible = false
                }
            }
        }

    }

    /**
     * Returning true keeps the footer row for every state; by default LoadStateAdapter shows it
     * only for Loading and Error, which would hide the end-of-list message.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return true
    }
}
