/*
 * Shows recent user positions under a fixed header row. Assigning locationList prepends the header
 * and redraws. getItemViewType picks the header or item type for each entry, and
 * onCreateViewHolder builds the matching holder. Only item holders are bound, and each one
 * forwards taps to onLocationSelected.
 */
package com.obvonor.ui.home.home.filters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvonor.databinding.LayoutLastPositionBinding
import com.obvonor.model.PositionItem
import com.obvonor.model.UserPosition
import com.obvonor.model.UserPositionHeader

class LastLocationsAdapter(
    private val onLocationSelected: (UserPosition) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var locationList: List<PositionItem> = emptyList()
        set(value) {
            // The header always sits at index 0, so an empty input still yields one row, and the
            // size is the input size plus one.
            field = listOf(UserPositionHeader) + value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder.from(parent)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = LayoutLastPositionBinding.inflate(layoutInflater, parent, false)
            LastPositionViewHolder(binding,onLocationSelected)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LastPositionViewHolder) {
            val item = locationList[position]
            // Only item-type holders reach this point, and getItemViewType gives that type only to
            // UserPosition entries, so the cast holds.
            holder.bindItem(item as UserPosition)
        }
    }

    override fun getItemCount(): Int {
        return locationList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only if these two cases cover every
        // PositionItem.
        return when(locationList[position]) {
            is UserPosition -> TYPE_ITEM
            UserPositionHeader -> TYPE_HEADER
        }
    }
}

private const val TYPE_ITEM = 0
private const val TYPE_HEADER = 1
