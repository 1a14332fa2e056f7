/*
 * Tells DiffUtil how the adapter's old and new lists differ: items with equal order_id count as
 * the same row, which is redrawn only when the two items are not equal.
 */
package com.obvonor.ui.home.home

import androidx.recyclerview.widget.DiffUtil
import com.obvonor.model.Item

class ItemsListUtilCallback(
    private val oldList: List<Item>,
    private val newList: List<Item>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].order_id == newList[newItemPosition].order_id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
