/*
 * Shows a list of invited friends, one row each with the friend's name and surname and a delete
 * button; MyRvAdapter calls inflater to create a row's binding and bindView to fill it, and a tap
 * on delete passes that row's friend to the onDelete callback.
 */
package com.obvonor.ui.home.home.event.pre_checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.LayoutFriendToBuyItemBinding
import com.obvonor.model.InvitedFriend
import com.obvonor.ui.MyRvAdapter

class InvitedFriendsToBuyAdapter(private val onDelete: (InvitedFriend) -> Unit) :
    MyRvAdapter<InvitedFriend, LayoutFriendToBuyItemBinding>() {

    init {
        this.items = items
    }


    override fun bindView(item: InvitedFriend, viewBinding: LayoutFriendToBuyItemBinding) {
        viewBinding.friend.text = item.name + " " + item.surname

        // The listener is set again on every bind, so a recycled row always reports the friend it
        // currently shows.
        viewBinding.delete.setOnClickListener {
            onDelete(item)
        }
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutFriendToBuyItemBinding {
        return LayoutFriendToBuyItemBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
    }

}
