/*
 * A paginating list adapter that shows organizers. The base class calls inflater to create each
 * row binding and bindView to fill it with an avatar and a display name.
 */
package com.obvonor.ui.home.home.event.cohost_request

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obvonor.databinding.OrganizerRequestViewBinding
import com.obvonor.model.EventOrganizer
import com.obvonor.ui.MyPaginatingRvAdapter

class OrganizersRequestAdapter : MyPaginatingRvAdapter<EventOrganizer, OrganizerRequestViewBinding>() {
    override fun bindView(item: EventOrganizer, viewBinding: OrganizerRequestViewBinding) {
        // centerCrop fills the square first, and circleCrop then cuts that image to a circle.
        Glide.with(viewBinding.avatar)
            .load(item.avatar)
            .centerCrop()
            .circleCrop()
            .into(viewBinding.avatar)
        viewBinding.hostName.text = item.display_name
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): OrganizerRequestViewBinding  = OrganizerRequestViewBinding.inflate(layoutInflater, parent, attachToParent)

}
