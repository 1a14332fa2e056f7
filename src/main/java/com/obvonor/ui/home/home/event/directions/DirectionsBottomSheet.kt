/*
 * Shows where an offline event takes place in a bottom sheet, and lets the user open that spot in
 * a maps app or go to the event's chat. DirectionsViewModel loads the event using the eventId
 * argument. When it arrives as an EventOffline, the directions extension turns its location into
 * HTML for the sheet. Before the event's location date has passed, only the zone is shown and the
 * maps button is hidden. The chat button asks the shared EventChatViewModel for chat URLs, stores
 * them there and navigates to the first one.
 */
package com.obvonor.ui.home.home.event.directions

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.obvonor.HomeNavGraphDirections
import com.obvonor.databinding.BottomsheetDirectionsBinding
import com.obvonor.model.Coordinates
import com.obvonor.model.EventOffline
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.EventChatViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Date
import java.util.Locale
import android.content.Context
import com.obvonor.R

private const val TAG = "BroadcastMsgBottomSheet"

/**
 * Builds HTML for the directions text. After the location date, it lists address, zone, intercom,
 * details and extra details. Before that date, or with no location date at all, it shows only the
 * bold zone.
 */
fun EventOffline.directions(context: Context): String {
    if (dates?.location?.before(Date()) == true) {
        val address =
            if (location.address.isNullOrEmpty()) null else context.getString(
                R.string.direction_details_address_title,
                " <b>${location.address}</b>"
            )
        val zone =
            if (location.zone.isNotEmpty()) context.getString(R.string.event_window_labels_zone, location.zone) else null
        val intercom =
            if (location.intercom.isNullOrEmpty()) null else context.getString(
                R.string.event_window_labels_location_offline_intercom,
                " <b>${location.intercom}</b>"
            )
        val details =
            if (location.additional_details.isNullOrEmpty()) null else "\n${location.additional_details}"
        // Null parts are dropped and the rest are joined with <br>. Every colon then gets a break
        // after it, so a string such as "Zone: North" becomes "Zone:<br> North".
        return listOfNotNull(address, zone, intercom, location.details, details).joinToString("<br>")
            .replace(":", ":<br>")
    } else {
        return context.getString(
            R.string.event_window_labels_zone,
            " <b>${location.zone}</b>"
        )
    }
}

/**
 * BottomSheet that shows the directions to an offline event, lets the user open them in a maps app
 * and start the event chat.
 */
class DirectionsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity rather than this sheet, so chatUrls set here outlive the sheet
     * after navigation.
     */
    val eventChatViewModel: EventChatViewModel by sharedViewModel()

    /**
     * The eventId is read from the fragment arguments and handed by Koin to the
     * DirectionsViewModel constructor.
     */
    private val viewModel: DirectionsViewModel by viewModel {
        parametersOf(arguments?.getString("eventId"))
    }
    private lateinit var binding: BottomsheetDirectionsBinding

    /**
     * Inflates our views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetDirectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Makes the background of the sheet's container transparent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Begin observing our event and fill in the directions once it is loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isLoading flips the content and the spinner in opposite directions. It uses isInvisible,
        // so both keep their space in the layout.
        viewModel.event.observe(
            viewLifecycleOwner,
            ObvonorObserver(
                isLoading = { binding.container.isInvisible = it; binding.progressBar.isInvisible = !it },
                onDataSuccess = { event ->
                    if (event is EventOffline) {
                        binding.organizerView.layout(event.organizer)
                        binding.eventDirections.text = HtmlCompat.fromHtml(event.directions(requireContext()), HtmlCompat.FROM_HTML_MODE_LEGACY)

                        // Directions are only offered once the location date has passed
                        binding.directionBtn.isEnabled = true
                        binding.directionBtn.isVisible = event.dates?.location?.before(Date()) == true

                        binding.directionBtn.setOnClickListener {
                            val geo: Coordinates = event.location.coordinates
                            // Latitude and longitude are concatenated, with the same point used as
                            // both location and query. For example, 45.5 and 9.2 give
                            // geo:45.5,9.2?q=45.5,9.2.
                            val uri = String.format(
                                Locale.ENGLISH,
                                "geo:" +
                                        geo.latitude +
                                        "," + geo.longitude +
                                        "?q=" + geo.latitude +
                                        "," + geo.longitude
                            )
                            // If the fragment is detached, context is null and the tap does
                            // nothing.
                            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                        }

                        binding.chatBtn.setOnClickListener {
                            // Each tap starts a new observation bound to the view lifecycle.
                            // Navigation happens only when at least one chat URL comes back, and
                            // it uses the first.
                            eventChatViewModel.eventChatById(event.id).observe(
                                viewLifecycleOwner, ObvonorObserver(onDataSuccess = {
                                    if (it.isNotEmpty()) {
                                        eventChatViewModel.chatUrls = it
                                        (requireActivity() as HomeActivity).navigate(
                                            HomeNavGraphDirections.toChatChannelFragment(
                                                it[0]
                                            )
                                        )
                                    }
                                })
                            )
                        }
                    }
                }
            )
        )
    }
}
