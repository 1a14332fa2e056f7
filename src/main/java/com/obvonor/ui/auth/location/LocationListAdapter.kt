/*
 * Shows geolocation results in a RecyclerView and reports a tapped row through the
 * onLocationSelected callback. onListUpdate replaces the whole list at once. getItemViewType then
 * maps each item's subtype to a view type, onCreateViewHolder picks a holder for that type, and
 * onBindViewHolder fills only the row holders.
 */
package com.obvonor.ui.auth.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.LayoutLocationBinding
import com.obvonor.repos.geolocation.AutocompleteItem
import com.obvonor.repos.geolocation.GeocodeItem
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.repos.geolocation.LocationsHeader

private const val TAG = "LocationListAdapter"

/**
 * These are the view-type codes returned by getItemViewType, and only TYPE_HEADER gets a different
 * holder.
 */
internal const val TYPE_ITEM = 0
internal const val TYPE_HEADER = 1
internal const val TYPE_GEOCODE = -1

class LocationListAdapter(
    private val onLocationSelected: (location: GoogleResponseItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var locationList: List<GoogleResponseItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // TYPE_ITEM and TYPE_GEOCODE both fall to the else branch and share
            // LocationListViewHolder.
            TYPE_HEADER -> TextViewHolder.from(parent)
            else -> LocationListViewHolder(
                LayoutLocationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onLocationSelected
            )
        }
    }

    override fun getItemCount(): Int {
        return locationList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders are skipped here, so they receive no item data from this method.
        if (holder is LocationListViewHolder) {
            holder.setLocation(locationList[position])
        }
    }

    fun onListUpdate(newList: List<GoogleResponseItem>) {
        // The new list is kept only if it has more than one element. A list of size 0 or 1 leaves
        // the adapter empty, while a list of size 2 is shown in full.
        newList.takeIf { it.size > 1 }?.let { locationList = it }
            ?: run {
                locationList = emptyList()
            }

        // Redraws every row, since no per-item diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only because it covers every subtype of
        // GoogleResponseItem.
        return locationList[position].let {
            when (it) {
                is LocationsHeader -> TYPE_HEADER
                is AutocompleteItem -> TYPE_ITEM
                is GeocodeItem -> TYPE_GEOCODE
            }
        }
    }
}
