/*
 * Shows a tappable "location unlocked" section inside a FrameLayout, with the layout's binding
 * inflated straight into the view. After construction, `init` picks a title and subtitle by
 * whether the event is online. It then sends taps on the section to the caller's callback.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.obvonor.R
import com.obvonor.databinding.LayoutEventDetailLocationUnlockedBinding

class EventDetailLocationUnlocked : FrameLayout {

    /**
     * This initializer runs after the superclass constructor, so `this.context` is set.
     * `attachToRoot` is true, so the inflated layout becomes this view's child.
     */
    private val binding: LayoutEventDetailLocationUnlockedBinding = LayoutEventDetailLocationUnlockedBinding.inflate(
        LayoutInflater.from(this.context),
        this,
        true
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Call this after construction. Calling it again replaces both texts and the click listener.
     */
    fun init(isOnline: Boolean, onClicked: () -> Unit) {
        if (!isOnline) {
            binding.locationUnlockedTitle.text = context.getString(R.string.event_window_location_unlocked_title_offline)
            binding.locationUnlockedSubtitle.text = context.getString(R.string.event_window_location_unlocked_subtitle_offline)
        } else {
            binding.locationUnlockedTitle.text = context.getString(R.string.event_window_location_unlocked_title_online)
            binding.locationUnlockedSubtitle.text = context.getString(R.string.event_window_location_unlocked_subtitle_online)
        }

        binding.root.setOnClickListener {
            onClicked()
        }
    }
}
