/*
 * Shows one event's detail screen, with the event id taken from navigation arguments, and adds
 * top-level helpers for sharing an event, formatting its date, toggling view visibility and
 * building a static map image URL. The fragment inflates its binding in onCreateView and ties the
 * motion layout to the app bar's collapse. In onViewCreated it asks the shared view model to load
 * the event and observes the result into mEvent. The loading and error callbacks then compare
 * mEvent's id with the argument id to tell a first load of this event apart from a refresh of one
 * already shown.
 */
package com.obvonor.ui.home.home.event

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.EventDetailFragmentBinding
import com.obvonor.model.Event
import com.obvonor.model.User
import com.obvonor.network.Failure
import com.obvonor.network.NetworkError
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.follow
import com.obvonor.ui.getColorCompat
import com.obvonor.ui.home.home.HomeViewModel
import com.obvonor.ui.home.home.event.detail.UpcomingEventAdapter
import com.obvonor.ui.home.setNavBarVisible
import com.obvonor.ui.setTextColorRes
import com.obvonor.ui.unfollow
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import android.content.Context
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventDetailFragment : ObvonorFragment() {
    private val args: EventDetailFragmentArgs by navArgs()
    /**
     * sharedViewModel scopes these view models to the host activity, so the collapsed state and
     * loaded event outlive this fragment instance.
     */
    internal val viewModel: EventDetailViewModel by sharedViewModel()
    internal val homeViewModel: HomeViewModel by sharedViewModel()
    internal val pref: SharedPreferences by inject()
    internal val reviewAdapter by lazy { EventReviewListAdapter() }
    internal val participantAdapter by lazy { EventParticipantAdapter() }
    internal val upcomingAdapter by lazy { UpcomingEventAdapter(this) }
    internal val languageAdapter by lazy { LanguageAdapter() }
    lateinit var dataBinding: EventDetailFragmentBinding
    lateinit var mEvent: Event
    /**
     * Reads mEvent when clicked, so it must only fire once an event has been observed.
     */
    internal val toOrganizerProfile by lazy {
        View.OnClickListener {
            navController.navigate(
                EventDetailFragmentDirections.actionEventDetailFragmentToOrganizerProfileFragment(mEvent.organizer.id)
            )
        }
    }
    lateinit var user: User

    lateinit var coverSize: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The app bar is restored to collapsed if the view model recorded that it was fully
        // collapsed for this same event id.
        setNavBarVisible(false)
        dataBinding = EventDetailFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        coverSize = getImgSize()
        coordinateMotion()
        return dataBinding.root
    }

    /**
     * Waits briefly after resume so layout has settled, then compares on-screen rectangles. If the
     * top view starts above the scroll view's visible top, the content is scrolled, and the app
     * bar is collapsed to match.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            delay(30)
            val scrollViewRect = Rect()
            dataBinding.scrollView.getGlobalVisibleRect(scrollViewRect)
            val topRect = Rect()
            dataBinding.top.getGlobalVisibleRect(topRect)
            // top is above the parent top, means it's off-screen
            if (topRect.top < scrollViewRect.top) {
                dataBinding.appBar.setExpanded(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.shouldCollapseAppBar(eventId = args.eventId)) {
            dataBinding.appBar.setExpanded(false)
        }

        // Starts the load; results arrive through viewModel.event, and loading or failure goes
        // through isLoading and onError.
        viewModel.updateEvent(args.eventId)

        dataBinding.apply {
            tipColor = requireContext().getColorCompat(R.color.green)
            attributesTip.visibility = View.GONE
            home.setOnClickListener { navController.popBackStack() }
        }
        viewModel.user.observe(viewLifecycleOwner, Observer { user ->
            if (user != null) {
                this.user = user
            }
        })

        var scrolledOnce = false
        // Storing each emitted event in mEvent lets the organizer click, isLoading and onError use
        // it.
        viewModel.event.observe(viewLifecycleOwner, getObserver { event: Event ->
            mEvent = event
            if (!scrolledOnce) {
                scrolledOnce = true
            }
        })
    }

    /**
     * Both follow buttons, the in-page one and the one ending in After, are updated together so
     * they never disagree.
     */
    internal fun EventDetailFragmentBinding.followOrganizer() {
        followOrganizer.follow()
        followOrganizerAfter.follow()
    }

    internal fun EventDetailFragmentBinding.unfollowOrganizer() {
        followOrganizer.unfollow()
        followOrganizerAfter.unfollow()
    }

    /**
     * The heart icon exists twice, in the page and in the bar, and both get the same drawable.
     */
    internal fun EventDetailFragmentBinding.heartsEmpty() {
        followEvent.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.follow_empty)
        )
        followEventBar.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.follow_empty)
        )
    }

    internal fun EventDetailFragmentBinding.heartsFilled() {
        followEvent.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.follow_filled)
        )
        followEventBar.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.follow_filled)
        )
    }

    /**
     * Picks a label and colour from remaining seats. The branches are checked in order, so sold
     * out and last seat win even when runningOut is set.
     */
    @Suppress("IntroduceWhenSubject")
    fun queueParams(
        text: TextView,
        count: Int,
        total: Int,
        runningOut: Boolean
    ) {
        val labelColor: Pair<String?, Int> = when {
            count == 0 -> {
                getString(R.string.event_window_labels_tickets_soldout) to R.color.primary
            }
            count == 1 -> {
                getString(R.string.event_window_labels_tickets_last_seat) to R.color.primary
            }
            // Uses half of total, rounded. For example, total 9 gives 4.5, which rounds to 5:
            // count 5 shows yellow and count 6 shows green, unless runningOut forces yellow.
            runningOut ||
                count <= (total * 0.5).roundToInt() -> {
                getString(R.string.event_window_labels_tickets_fake_running_out) to R.color.yellow
            }
            else -> getString(R.string.event_window_labels_tickets_available) to R.color.green
        }
        text.text = labelColor.first
        text.setTextColorRes(labelColor.second)
    }

    private fun coordinateMotion() {
        val appBar = dataBinding.appBar
        // drive the motion layout progress from the app bar's collapse fraction
        val ly = dataBinding.motionLayout
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val total = appBarLayout.totalScrollRange
            // The offset runs from 0 when expanded to minus totalScrollRange when collapsed. For
            // example, with a range of 300 and an offset of -150, fract is 0.5.
            val fract = -offset / total.toFloat()
            // Only an exactly full collapse counts as collapsed; onViewCreated reads this back for
            // the same event id.
            viewModel.setAppbarCollapsed(args.eventId, fract == 1f)
            ly.progress = fract
        })
    }

    override val isLoading: (Boolean) -> Unit = { show ->
        dataBinding.apply {
            // The spinner is shown only while no event for this id is on screen, so refreshing an
            // event already displayed keeps its content visible.
            if (show && (!::mEvent.isInitialized || mEvent.id != args.eventId)) {
                Log.d("EventDetailFragment", "Loading $show")
                arrayOf<View>(loading, loadingBg).showBlock()
                arrayOf<View>(bottomCardView).hideBlock()
            } else {
                arrayOf<View>(loading, loadingBg).hideBlock()
                arrayOf<View>(bottomCardView).showBlock()
            }
        }
    }

    override val onError: (Failure) -> Unit = {
        infoBottomSheet("", it.error.description!!)
        if (it is NetworkError || !::mEvent.isInitialized || mEvent.id != args.eventId) {
            navController.popBackStack()
        }
    }
}

/**
 * The pattern includes a quoted literal word between the date and time, and the default locale
 * sets the names of days and months.
 */
val eventDateFormat = SimpleDateFormat("EEE d MMMM 'dalle' HH:mm", Locale.getDefault())

/**
 * Opens the system chooser with a plain-text message built from a string resource with the event
 * id.
 */
fun Context.shareEvent(eventId: String) {
  val sendIntent: Intent = Intent().apply {
    action = Intent.ACTION_SEND
    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_sheets_labels_event, eventId))
    type = "text/plain"
  }
  startActivity(Intent.createChooser(sendIntent, "Condividi"))
}

fun Date.formatEventDate(): String {
  return eventDateFormat.format(this)
}

/**
 * GONE in hideBlock also removes the views from layout; these overloads accept either varargs or a
 * collection.
 */
fun showBlock(vararg views: View) {
  for (v in views) {
    v.visibility = View.VISIBLE
  }
}

fun showBlock(views: Collection<View>) {
  for (v in views) {
    v.visibility = View.VISIBLE
  }
}

fun hideBlock(vararg views: View) {
  for (v in views) {
    v.visibility = View.GONE
  }
}

fun hideBlock(views: Collection<View>) {
  for (v in views) {
    v.visibility = View.GONE
  }
}

private const val TAG = "EventDetailFragment"

private const val MAPBOX_TOKEN =
  "YOUR_MAPBOX_ACCESS_TOKEN"

private fun mapUrl(
  latitude: Double,
  longitude: Double,
  width: Int,
  style: String = "light-v10",
  zoom: Int = 14
): String {
  // Longitude comes before latitude in this path, followed by zoom and a rotation of 0.
  return "https://api.mapbox.com/styles/v1/mapbox/$style/static/$longitude,$latitude,$zoom,0/${width}x${width * 2 / 3}@2x?logo=false&access_token=$MAPBOX_TOKEN"
}
