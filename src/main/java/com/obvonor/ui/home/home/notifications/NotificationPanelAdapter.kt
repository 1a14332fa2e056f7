/*
 * Binds NotificationPanelItem entries to data-bound panel rows for the paginating base adapter and
 * passes each tapped item to the constructor callback.
 */
package com.obvonor.ui.home.home.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.NotificationPanelLayoutBinding
import com.obvonor.model.NotificationPanelItem
import com.obvonor.ui.MyPaginatingRvAdapter

class NotificationPanelAdapter(
    val onItemClicked: (item: NotificationPanelItem) -> Unit
) : MyPaginatingRvAdapter<NotificationPanelItem, NotificationPanelLayoutBinding>() {


    override fun bindView(item: NotificationPanelItem, viewBinding: NotificationPanelLayoutBinding) {
        // Running pending bindings now makes a recycled row show this item at once instead of on
        // the next frame.
        viewBinding.item = item
        viewBinding.executePendingBindings()

        viewBinding.root.setOnClickListener {
            onItemClicked(item)
        }

    }

    override fun inflater(parent: ViewGroup,
                          attachToParent: Boolean,
                          layoutInflater: LayoutInflater
    ): NotificationPanelLayoutBinding {
        return NotificationPanelLayoutBinding.inflate(layoutInflater, parent, attachToParent)
    }


}
