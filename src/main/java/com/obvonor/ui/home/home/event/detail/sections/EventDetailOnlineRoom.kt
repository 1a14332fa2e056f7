/*
 * Shows an online event's room details: the provider's name, logo and guide link, and, when
 * allowed, the room password. The caller supplies the event's location, attributes and ownership
 * flag once through `init`. Taps on the guide or the password go back to the caller as callbacks,
 * so this view does no navigation or clipboard work itself.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutEventDetailOnlineRoomBinding
import com.obvonor.model.EventAttributes
import com.obvonor.model.EventDates
import com.obvonor.model.OnlineEventLocation

class EventDetailOnlineRoom : FrameLayout {

    private val binding: LayoutEventDetailOnlineRoomBinding = LayoutEventDetailOnlineRoomBinding.inflate(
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

    fun init(
        location: OnlineEventLocation,
        dates: EventDates?,
        attributes: EventAttributes,
        isOwner: Boolean,
        onProviderGuideClicked: (url: String) -> (Unit),
        onCopyPasswordClicked: (pwd: String) -> (Unit)
    ) {
        // The provider name is formatted into the string resource, so both must agree on one
        // placeholder.
        binding.addressZone.text = context.getString(R.string.event_window_labels_location_online_subtitle, location.provider.name)

        binding.providerGuide.text =
            context.getString(R.string.event_window_labels_location_online_joined_available_placeholder, location.provider.name)
        // The guide URL is read from the location passed to `init` and handed to the callback when
        // tapped. The view opens nothing itself.
        binding.providerGuide.setOnClickListener {
            onProviderGuideClicked(location.provider.guide)
        }
        // Glide is scoped to this view's root, so the load follows the view's lifecycle.
        // `fitCenter` scales the logo to fit inside its view without cropping.
        Glide.with(binding.root).load(location.provider.logo).fitCenter().into(binding.providerLogo)

        // The password is shown only if it exists and the viewer owns the event or has bought it.
        // For example, a non-null password with `isOwner` false and `bought` false leaves the
        // container at its layout-defined visibility.
        if (location.password != null && (isOwner || attributes.bought)) {
            binding.pwdContainer.visibility = VISIBLE
            binding.pwd.text = location.password
            // A tap passes the same password to the callback.
            binding.pwdContainer.setOnClickListener {
                onCopyPasswordClicked(location.password)
            }
        }
    }
}
