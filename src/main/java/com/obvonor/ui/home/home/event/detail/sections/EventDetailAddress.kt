/*
 * A FrameLayout that inflates its own layout and, once init runs, fills in an event's location: a
 * title, the zone, an address line, optional extra details, a map image and a tappable contact
 * line. What shows depends on three inputs: whether the viewer bought a ticket
 * (attributes.bought), whether they own the event, and whether dates.location is already in the
 * past. The map image URL comes from mapUrl, which picks a light or dark theme from the current
 * night mode, and the image is loaded through buildApiImageUrl and Glide.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.obvonor.R
import com.obvonor.databinding.LayoutEventDetailAddressBinding
import com.obvonor.model.EventAttributes
import com.obvonor.model.EventDates
import com.obvonor.model.OfflineEventLocation
import com.obvonor.ui.commons.GlideCenterZoomTransformation
import com.obvonor.utils.buildApiImageUrl
import com.obvonor.utils.GlideApp
import java.util.Date

class EventDetailAddress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutEventDetailAddressBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(
        eventId: String,
        location: OfflineEventLocation,
        dates: EventDates?,
        attributes: EventAttributes,
        isOwner: Boolean,
        onPhoneNumberClicked: (phoneNumber: String) -> Unit,
    ) {
        binding.addressLabel.text =
            context.getString(R.string.event_window_labels_location_title)
        binding.addressZone.text =
            context.getString(R.string.event_window_labels_zone, location.zone)

        // Three outcomes. A viewer who neither bought nor owns the event gets the unjoined
        // placeholder. A buyer gets the joined placeholder until the location date passes. Owners,
        // and buyers after that date, see the real address.
        binding.address.text = if (!attributes.bought && !isOwner) {
            context.getString(R.string.event_window_labels_location_offline_unjoined_placeholder)
        } else {
            // `!= true` sends a null dates or a null dates.location into the placeholder branch,
            // so a non-owner sees the address only when a reveal date exists and has passed.
            if (dates?.location?.before(Date()) != true && !isOwner) {
                context.getString(R.string.event_window_labels_location_offline_joined_placeholder)
            } else {
                context.getString(
                    R.string.event_window_labels_location_value, location.address
                )
            }
        }

        // listOfNotNull drops missing parts, so both fields null yields "" and the block is hidden
        // below.
        val additionalDetails = listOfNotNull(location.details, location.additional_details)
            .joinToString("\n")
        // This condition checks only the date or ownership, not attributes.bought.
        if ((dates?.location?.before(Date()) == true || isOwner) && additionalDetails.isNotEmpty()) {
            binding.addressAdditionalDetails.visibility = View.VISIBLE
            binding.addressAdditionalDetails.text = additionalDetails
        } else {
            binding.addressAdditionalDetails.visibility = View.GONE
        }

        // Both caches are off, so each init fetches the map again. The 2560x1600 size is requested
        // first, then the zoom transformation and the center crop are applied in that order.
        buildApiImageUrl(mapUrl(eventId)) { url ->
            GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override(2560, 1600)
                .transform(
                    GlideCenterZoomTransformation(4f),
                    CenterCrop()
                )
                .into(binding.map)
        }

        // The contact line needs a purchase but ignores isOwner, so an owner who has not bought
        // sees no contact line.
        if (attributes.bought && location.details != null) {
            binding.contactDetails.visibility = View.VISIBLE
            binding.contactDetails.text = location.details
            binding.contactDetails.setOnClickListener {
                // The last space-separated token is taken as the number, e.g. "Phone: 12345"
                // passes "12345". A text with no spaces is passed whole.
                onPhoneNumberClicked(location.details!!.split(" ").last())
            }
        } else {
            binding.contactDetails.visibility = View.GONE
        }
    }

    /**
     * For example, eventId "abc" in night mode gives "v2/events/abc/map?theme=dark". Any other
     * night-mode value gives "light".
     */
    private fun mapUrl(eventId: String): String {
        return "v2/events/${eventId}/map?theme=${
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
        }"
    }

}
