/*
 * Shows a clickable block on the event page only to the event's owner, and only when the event
 * allows its host to contact followers. A click runs a callback supplied by the caller.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.obvonor.databinding.LayoutEventDetailSeeFollowersBinding
import com.obvonor.model.Event

class EventDetailSeeFollowers : FrameLayout {

    /**
     * Inflated and attached at construction, so init may follow any constructor.
     */
    private val binding = LayoutEventDetailSeeFollowersBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun init(event: Event, userId: String, onClicked: () -> Unit) {
        // hostCanContactEventFollowers is compared with true, so null counts as false: a null
        // value hides the block even for the owner.
        binding.root.isVisible = event.hostCanContactEventFollowers == true && event.isOwner(userId)
        binding.root.setOnClickListener { onClicked() }
    }

}
