/*
 * Gives adapters a view holder that keeps its binding, an item list whose size sets the item
 * count, and an optional listener taking a view, an item and an Int.
 */
package com.obvonor.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/*
 * Should contain common functionality across RecyclerViewAdapters
 */
abstract class BaseRecyclerViewAdapter<T, VB : ViewBinding> :
    RecyclerView.Adapter<BaseRecyclerViewAdapter.Companion.BaseViewHolder<VB>>() {
  companion object {
    class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
  }

  var listener: ((View, T, Int) -> Unit)? = null
  var items = mutableListOf<T>()

  override fun getItemCount() = items.size

  open fun addItems(items: List<T>) {
    // Copies the list, so later changes to the caller's list don't reach the adapter, then redraws
    // every row.
    this.items = items.toMutableList()
    notifyDataSetChanged()
  }
}
