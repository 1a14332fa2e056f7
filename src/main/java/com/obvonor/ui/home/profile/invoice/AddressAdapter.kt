/*
 * Shows address autocomplete suggestions in a list, and a tap on a row hands that suggestion to
 * the callback given to the constructor. Each row shows the text before the first comma of the
 * suggestion's description, plus the full description. Row views come from LayoutAddressBinding,
 * created through the inflater override.
 */
package com.obvonor.ui.home.profile.invoice

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.LayoutAddressBinding
import com.obvonor.repos.geolocation.AutocompleteItem
import com.obvonor.ui.MyRvAdapter

class AddressAdapter(private val onAddressSelected: (AutocompleteItem) -> Unit) :
    MyRvAdapter<AutocompleteItem, LayoutAddressBinding>() {
    override fun bindView(item: AutocompleteItem, viewBinding: LayoutAddressBinding) {
        // For a description "Lyon, France" this shows "Lyon"; when there is no comma,
        // substringBefore returns the whole description, trimmed.
        viewBinding.cityName.text = item.city
        viewBinding.cityLocation.text = item.description
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now, not the one it was first bound to.
        viewBinding.root.setOnClickListener { onAddressSelected(item) }
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutAddressBinding {
        return LayoutAddressBinding.inflate(layoutInflater, parent, attachToParent)
    }
}

/**
 * The place's name: the first part of the description the autocomplete service returns.
 */
private val AutocompleteItem.city: String
    get() = description.substringBefore(',').trim()
