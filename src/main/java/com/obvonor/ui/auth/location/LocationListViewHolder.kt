/*
 * Binds one geolocation result to the row layout and passes taps on the row to the adapter's
 * selection callback.
 */
package com.obvonor.ui.auth.location

import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.LayoutLocationBinding
import com.obvonor.repos.geolocation.GoogleResponseItem

class LocationListViewHolder(
    private val databinding: LayoutLocationBinding,
    private val onLocationSelected: (location: GoogleResponseItem) -> Unit
) :
    RecyclerView.ViewHolder(databinding.root) {

    fun setLocation(location: GoogleResponseItem) = with(databinding) {
        this.location = location
        // Applies the binding at once, so the row shows the new item before it is laid out.
        executePendingBindings()
        // The click listener is replaced on each bind, so a recycled holder reports the item it
        // shows now.
        itemView.setOnClickListener {
            onLocationSelected(location)
        }
    }
}
