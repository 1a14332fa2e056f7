/*
 * Shows one event, loaded by EventDetailViewModel for the eventId navigation argument, and
 * rebuilds the screen each time viewModel.event emits. Two observers share that LiveData: the
 * first fills the section views (dates, tags, hosts, crew, tickets, location), and the second
 * stores the event in mEvent, sets up the app bar, the chat button and the bottom action button.
 * Results posted by child sheets and by destinations opened from here refresh the event, and most
 * of them also pass an update result back to the caller through setResultToRefresh. The
 * alreadyOnPage flag ties these parts together: it decides whether loading covers the screen,
 * whether an error closes the page, and whether the post-purchase step still has to run.
 * onCreateView must run before onViewCreated, because the binding and coverSize come from it, and
 * user must be assigned before any observer callback reads it.
 */
package com.obvonor.ui.home.home.event

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.EventDetailOldFragmentBinding
import com.obvonor.model.Event
import com.obvonor.model.EventOffline
import com.obvonor.model.EventOnline
import com.obvonor.model.OfflineEventLocation
import com.obvonor.model.OnlineEventLocation
import com.obvonor.model.Tag
import com.obvonor.model.TicketType
import com.obvonor.model.User
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.model.tipParams
import com.obvonor.model.toFbProduct
import com.obvonor.network.ObvonorObserver
import com.obvonor.network.Failure
import com.obvonor.network.NetworkError
import com.obvonor.repos.accessToken
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.checkAlert
import com.obvonor.ui.getImgSize
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.cancel_event.CancelEventBottomSheet
import com.obvonor.ui.home.home.event.directions.DirectionsBottomSheet
import com.obvonor.ui.home.home.event.sections.join_crew.EventJoinCrewFragment
import com.obvonor.ui.home.home.event.sections.next_events.EventNextEventsFragment
import com.obvonor.ui.invitation.accept.AcceptGiftedTicketBottomsheet
import com.obvonor.ui.invitation.extractIdsFromInvitationUri
import com.obvonor.utils.OptionPickerBottomSheet
import com.obvonor.utils.services.AnalyticsService
import com.obvonor.widgets.extensions.formatTimeDifferenceGreatestUnit
import com.google.android.material.appbar.AppBarLayout
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.content.Context
import java.text.SimpleDateFormat

class EventDetailOldFragment : ObvonorFragment() {

    /**
     * The event from the latest emission of the second event observer, read later by click
     * handlers, result listeners, isLoading and onError; it is lateinit, so the two overrides
     * check isInitialized before reading it.
     */
    @Deprecated("use flow")
    private lateinit var mEvent: Event

    companion object {
        /**
         * Ids parsed from an invitation Uri, stored in the companion and therefore shared by every
         * instance; first is compared with the event id in hasPendingInvitation, and both values
         * are handed to AcceptGiftedTicketBottomsheet.
         */
        var pendingInvitation: Pair<String, String>? = null
    }

    @Deprecated("pecetta")
    private var alreadyOnPage: Boolean = false

    private val args: EventDetailOldFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; its lifecycleOwner is the view lifecycle, so the bound LiveData
     * follows the view and not the fragment.
     */
    lateinit var dataBinding: EventDetailOldFragmentBinding

    @Deprecated("accedere con flow")
    lateinit var user: User


    /**
     * Koin builds the view model with the event id as a parameter, so each event id gets its own
     * view model bound to this fragment.
     */
    val viewModel: EventDetailViewModel by viewModel {
        parametersOf(args.eventId)
    }

    private val pref: SharedPreferences by inject()

    /**
     * Reads mEvent only when clicked, so it needs an event to have been displayed first.
     */
    private val toOrganizerProfile by lazy {
        View.OnClickListener {
            navigate(HomeNavGraphDirections.toComehomerProfile(mEvent.organizer.id))
        }
    }

    /**
     * Image size from getImgSize, added as the type query parameter of the cover URL.
     */
    private lateinit var coverSize: String

    /**
     * The result listeners are registered here and not per view, so they exist before any child
     * sheet or later destination posts a result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set only when the navigation carried an invitation Uri; any pair already stored stays
        // otherwise.
        args.invitationUri?.let {
            pendingInvitation = it.extractIdsFromInvitationUri()
        }
        // The option picker returns the chosen label, and it is compared with the same localized
        // strings that build the menu in the manage button, so the three cases match by text; an
        // unknown label does nothing.
        childFragmentManager.setFragmentResultListener("OPTION_PICKER_REQUEST_CODE", this) { _, result ->
           result.getString("OPTION_PICKER_RESULT_KEY")?.let {  optionSelected ->
                when(optionSelected) {
                    getString(R.string.edit_event_menu_edit_event) -> {
                        onEditEventRequested()
                    }
                    getString(R.string.edit_event_menu_reschedule_event) -> {
                        onRescheduleEventRequested()
                    }
                    getString(R.string.edit_event_menu_cancel_event) -> {
                        CancelEventBottomSheet(mEvent.id).show(childFragmentManager)
                    }
                }
            }

        }
        // After a cancellation, shows the alert, reloads the event and the config, and tells the
        // caller that this event changed.
        childFragmentManager.setFragmentResultListener("CANCEL_EVENT_REQUEST_CODE", this) { _, _ ->
            (requireActivity() as? HomeActivity)?.checkAlert(getString(R.string.alert_event_canceled))
            viewModel.refreshCurrentEvent()
            viewModel.refreshConfig()
            setResultToRefresh()
        }
        // Reached when the share-tickets screen closes after a purchase; it reads user, which is
        // only assigned in onViewCreated.
        setFragmentResultListener("SHARE_TICKETS_AFTER_BUYING_DISMISSED") { _, _ ->
            canNotify(user.name.orEmpty())
        }
        // An edit reloads the event and the config but posts no result to the caller.
        setFragmentResultListener("EDIT_EVENT_REQUEST_CODE") { _, _ ->
            viewModel.refreshCurrentEvent()
            viewModel.refreshConfig()
        }
        // Refunds and reschedules both reload the event and tell the caller that it changed.
        setFragmentResultListener("REFUND_REQUEST_CODE") { _, _ ->
            viewModel.refreshCurrentEvent()
            setResultToRefresh()
        }
        setFragmentResultListener("RESCHEDULE_EVENT_REQUEST_CODE") { _, _ ->
            viewModel.refreshCurrentEvent()
            setResultToRefresh()
        }
        // Marks the post-purchase step as handled, so the justBought branch of the first observer
        // does not run it again.
        setFragmentResultListener("NOTIFY_EVENT_BOUGHT_REQUEST_CODE") { _, _ ->
            alreadyOnPage = true
        }
    }

    /**
     * Builds the web editor URL from the Koin frontendUrl property, the event id, the stored
     * access token, the device language and the platform; the inline edit button below builds the
     * same URL.
     */
    private fun onEditEventRequested() {
        val url = "${getKoin().getProperty("frontendUrl") }" +
            "/app/events/${mEvent.id}/edit?section=info&agent=app&auth=${pref.accessToken}&language=${Locale.getDefault().language}&platform=android"
        navigate(EventDetailOldFragmentDirections.actionEventDetailFragmentToEditEventFragment(getString(R.string.event_window_buttons_manage), url))
    }

    /**
     * Each call attaches a new observer to canReschedule; on error the description is shown
     * (falling back to "Error"), and on success its data goes to the reschedule destination
     * together with the event id.
     */
    private fun onRescheduleEventRequested() {
        viewModel.canReschedule().observe(viewLifecycleOwner, ObvonorObserver(onError = {
            confirmBottomSheet("", it.error.description ?: "Error")
        }, onDataSuccess = {
            navigate(
                EventDetailOldFragmentDirections.toRescheduleEvent(
                    mEvent.id,
                    it
                )
            )
        }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, as the fragment framework expects; the root is returned
        // below.
        dataBinding = EventDetailOldFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // Computed once per view creation and reused for every cover load.
        coverSize = getImgSize()
        // Hooks the app bar offset to the motion layout; it needs the binding assigned just above.
        coordinateMotion()
        return dataBinding.root
    }

    fun shareEvent() {
        // Each call asks the view model for a link and opens the share sheet with it once the
        // observer gets data.
        viewModel.share().observe(viewLifecycleOwner, ObvonorObserver(onDataSuccess = {
            requireContext().shareEvent(it.link)
        }))
    }

    /**
     * A fragment field and not a view one, so the analytics view event is sent once per fragment
     * instance even when the view is rebuilt.
     */
    private var loggedEventView = false

    private fun setResultToRefresh() {
        // Posts the updated event id to the caller under a fixed request key; callers listening
        // for that key can reload this event.
        setFragmentResult("EVENT_DETAIL_FRAGMENT_RESULT_CODE", bundleOf("EVENT_DETAIL_FRAGMENT_UPDATED_EVENT_ID" to args.eventId))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the view model to the layout, which binds its own expressions to it.
        dataBinding.setEventDetailViewModel(viewModel)

        // Each completed on-demand request shows a confirmation alert.
        viewModel.onDemandRequestCompleted.collectWhenStarted {
            checkAlert(getString(R.string.event_window_request_demand_message))
        }


        // As soon as the view model reports sections, the screen switches from the coordinator
        // layout to newLayout; both stay bound and only their visibility changes.
        viewModel.sections.filter { it.isNotEmpty() }.collectWhenStarted {
            dataBinding.coordinatorLayout.visibility = View.GONE
            dataBinding.newLayout.visibility = View.VISIBLE
        }

        // LiveData delivers nothing until the view lifecycle is started, which happens after
        // onViewCreated returns, so user is already assigned when this runs.
        viewModel.event.observe(
            viewLifecycleOwner,
            getObserver {
                // Logs the view on the first emission only; later refreshes of the same event are
                // not logged.
                if (!loggedEventView) {
                    AnalyticsService.logEventView(it)
                    loggedEventView = true
                }
                when {
                     (args.justBought && alreadyOnPage.not()) -> {
                        // After a purchase that is not yet handled, gifted invitation tickets open
                        // the share screen, and with none the notify step runs directly; setting
                        // alreadyOnPage stops this from running again on the next emission.
                        it.invitationTickets.takeIf { !it.isNullOrEmpty() }?.let {
                            navigate(EventDetailOldFragmentDirections.toShareTickets(it.toTypedArray()))
                        } ?: run {
                            canNotify(user.name.orEmpty())
                        }
                        alreadyOnPage = true
                        setResultToRefresh()
                        // Runs only after a purchase, so the event gets a chat id if it still
                        // lacks one.
                        viewModel.refreshIfNeedChatId()
                    }
                }
                dataBinding.locationUnlocked.apply {
                    // Shown to a guest who bought, does not own the event, and whose location
                    // reveal date has passed while the event is not ended; an owner never sees it.
                    visibility = if (it.attributes.bought && it.isOwner(user.id).not() && it.dates?.location?.before(Date()) == true && !it.isEnded) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                dataBinding.locationUnlocked.init(it.isOnline, ScrollToShownSectionFunction(this@EventDetailOldFragment))

                // Start and end are forced non-null, and for offline events the zone has ", "
                // replaced by " - ", so "Centre, North" becomes "Centre - North".
                dataBinding.dateLocationRecap.init(it.isOnline,
                    it.dates?.start!!,
                    it.dates?.end!!,
                    it.line,
                    it.line_tag,
                    (it as? EventOffline)?.location?.zone?.replace(", ", " - ")
                )

                // The age bounds become an inclusive range, so min 18 and max 30 pass 18..30.
                dataBinding.titleAgeCategory.init(it.title,
                    it.subject?.label, it.activity?.label, it.ages.min..it.ages.max, it.ages.range)

                // A null or empty language list hides the section instead of passing an empty
                // list.
                if (!it.languages.isNullOrEmpty()) {
                    dataBinding.languages.init(it.languages!!)
                } else {
                    dataBinding.languages.visibility = View.GONE
                }

                // The checklist shows only to the owner and only once the event has started.
                dataBinding.checklist.visibility = if (it.isStarted && it.isOwner(user.id)) View.VISIBLE else View.GONE
                dataBinding.checklist.init(NavigateToChecklistFunction(this@EventDetailOldFragment, it))

                // With more than one organizer, the co-host list replaces the single host views
                // and their review stats; a null list counts as zero.
                if ((it.organizers?.size ?: 0) > 1) {
                    dataBinding.host.visibility = View.GONE
                    dataBinding.hostExtended.visibility = View.GONE
                    dataBinding.reviewsStats.visibility = View.GONE
                    dataBinding.coHosts.init(it.organizers!!, NavigateToHostProfileFunction(this@EventDetailOldFragment))
                } else {
                    dataBinding.coHosts.visibility = View.GONE
                    dataBinding.coHostsReviews.visibility = View.GONE
                }

                // Both crew containers get the same crew details and are shown together, or both
                // are hidden when the event has none.
                it.crew_details?.let { crewDetails ->
                    dataBinding.crew.visibility = View.VISIBLE
                    dataBinding.crew2.visibility = View.VISIBLE
                    val crewFragment = dataBinding.crew.getFragment<EventJoinCrewFragment>()
                    crewFragment.setArguments(crewDetails)
                    crewFragment.init()
                    val crew2Fragment = dataBinding.crew2.getFragment<EventJoinCrewFragment>()
                    crew2Fragment.setArguments(crewDetails)
                    crew2Fragment.init()
                } ?: run {
                    dataBinding.crew.visibility = View.GONE
                    dataBinding.crew2.visibility = View.GONE
                }

                // Tags are built in a fixed order: mood, the first location type, then additional
                // activities and tags; null entries are dropped, and an empty result hides the
                // section but is still passed to init.
                mutableListOf<Tag>().apply {
                    addAll(listOfNotNull(it.mood))
                    addAll(listOfNotNull(it.location_types?.firstOrNull()))
                    addAll(it.additional_activities.orEmpty())
                    addAll(it.additional_tags.orEmpty())
                }.run {
                    dataBinding.tags.visibility = if (this.isEmpty()) View.GONE else View.VISIBLE
                    dataBinding.tags.init(this)
                }

                dataBinding.tickets.init(it.tickets, it.attributes)

                dataBinding.description.init(it.description.orEmpty(), it.needed_from_guests, RouteFunction(this@EventDetailOldFragment))

                dataBinding.share.init(ShareEventAction(this@EventDetailOldFragment))

                dataBinding.cost.init(it.prices, it.dates, user)

                // isInvited uses the same check as the accept-ticket branch of the bottom button.
                dataBinding.buyForFriend.init(
                    isEnabled = viewModel.isBuyForFriendsGloballyEnabled,
                    isBought = it.attributes.bought,
                    isEventAvailable = it.isAvalable,
                    maxPurchasableTickets = it.maxPurchasableTickets,
                    isInvited = hasPendingInvitation(it),
                    isMyEvent = it.isOwner(user.id),
                    onClick = AddFriendToBuyAction(this@EventDetailOldFragment, it),
                )
                dataBinding.invitedFriends.init(it.isEnded, it.invitationTickets)

                // Built on every emission, so the reviews screen always opens for the organizer of
                // the latest event.
                val onClickReviews = View.OnClickListener { _ ->
                    navigate(HomeNavGraphDirections.toReviewsList(it.organizer.id))
                }

                // An average of exactly 0 is treated as no reviews, so the stats stay hidden.
                if (it.organizer.rating.average == 0f) {
                    dataBinding.reviewsStats.visibility = View.GONE
                } else {
                    dataBinding.reviewsStats.init(
                        it.organizer.rating.average,
                        it.organizer.rating.distribution,
                    )
                    dataBinding.reviewsStats.setOnClickListener(onClickReviews)
                }

                // A crew event lists the crew's events, otherwise the organizer's upcoming ones,
                // and in both cases the mapper is given the current event to exclude.
                dataBinding.upcomingFragment.getFragment<EventNextEventsFragment>().apply {
                    eventList =
                        if (it.crew_details != null) this@EventDetailOldFragment.viewModel.crewEvents
                            .map(ExcludeEventFromCrewEvents(it))
                        else
                            this@EventDetailOldFragment.viewModel.getUpcomingEvents(it.organizer.id).map(ExcludeEventFromUpcomingEvents(it))
                    listInfosLiveData = this@EventDetailOldFragment.viewModel.event.map(EventCrewLabelMapper(it, this@EventDetailOldFragment))
                    tipTargetLiveData = this@EventDetailOldFragment.viewModel.event.map(CrewTipTargetFunction)
                }
                    .init()

                // For offline events the address replaces the online room; when the event is ended
                // and cancelled and the user is not going, neither view is initialized here.
                dataBinding.address.run {
                    if (it.isOffline) {
                        if (it.isEnded && it.isCancelled && it.notGoing(user.id)) {
                            false
                        } else {
                            dataBinding.onlineRoom.visibility = View.GONE
                            // The cast relies on isOffline meaning the location is an
                            // OfflineEventLocation.
                            init(
                                it.id,
                                it.location as OfflineEventLocation,
                                it.dates,
                                it.attributes,
                                it.isOwner(user.id),
                                DialPhoneNumberFunction(this@EventDetailOldFragment),
                            )
                            true
                        }
                    } else {
                        false
                    }
                }
                // Mirrors the address block for online events, where the online room hides the
                // address.
                dataBinding.onlineRoom.run {
                    if (it.isOnline) {
                        if (it.isEnded && it.isCancelled && it.notGoing(user.id)) {
                            false
                        } else {
                            dataBinding.address.visibility = View.GONE
                            this.init(
                                it.location as OnlineEventLocation,
                                it.dates,
                                it.attributes,
                                it.isOwner(user.id),
                                OpenUrlFunction(this@EventDetailOldFragment),
                                CopyPasswordFunction(this@EventDetailOldFragment),
                            )
                            true
                        }
                    } else {
                        false
                    }
                }

                // The appointment time is hidden when there are no dates or in the same ended,
                // cancelled, not-going case as the location views.
                dataBinding.appointmentTime.run {
                    if (it.dates != null && !(it.isEnded && it.isCancelled && it.notGoing(user.id))) {
                        init(it.dates!!)
                        true
                    } else {
                        visibility = View.GONE
                        false
                    }
                }
            },
        )
        // Runs before any emission reaches the observers above, so each new view starts as not yet
        // displayed.
        alreadyOnPage = false

        // The view model decides whether the app bar opens collapsed for this event id.
        if (viewModel.shouldCollapseAppBar(args.eventId)) {
            dataBinding.appBar.setExpanded(false)
        }

        dataBinding.reportButton.paint?.isUnderlineText = true
        // The report pre-fills a feedback ticket with the event title and id on two lines; it
        // needs eventSync to be loaded when clicked.
        dataBinding.reportButton.setOnClickListener {
            viewModel.eventSync!!.let {
                navigate(
                    EventDetailOldFragmentDirections.toCrm(
                        TicketType.Feedback,
                        getString(R.string.event_window_labels_flag_event),
                        it.title + "\n" + it.id
                    )
                )
            }
        }
        // Starts the load of the event whose emissions feed both observers.
        viewModel.updateEvent(args.eventId, false)
        dataBinding.shareView.setImage(R.drawable.ic_share, R.drawable.ic_share)
        dataBinding.backButton.setImage(R.mipmap.elements_icon_chevron, R.mipmap.elements_icon_chevron)

        dataBinding.backButton.setOnClickListener {
            navController.popBackStack()
        }


        // userSync must already be present here, since the non-null assertion throws otherwise.
        user = viewModel.userSync!!

        // Local to this view creation and captured by the second observer, so the location retry
        // below happens once per view.
        var refreshTried = false

        // Local to this view creation, so the unread counts are observed once per view.
        var unreadCountsObserved = false

        // A second refresh two seconds after the view is created, run on the main thread; it uses
        // the fragment's lifecycle scope, not the view's.
        lifecycleScope.launch {
            delay(2000)
            withContext(Dispatchers.Main) {
                viewModel.refreshCurrentEvent()
            }
        }

        // The remaining time comes in seconds and is formatted in milliseconds, so 3725 becomes
        // 3725000 before it is put into the HTML string.
        viewModel.remainingToTicketStart.filterNotNull().collectWhenStarted { remainingSeconds ->
            dataBinding.ticketsStartCountdown.visibility = View.VISIBLE
            dataBinding.ticketsStartCountdown.text = Html.fromHtml(
                getString(
                    R.string.event_window_tickets_available_in,
                    String.formatTimeDifferenceGreatestUnit(
                        requireContext(),
                        remainingSeconds * 1000,
                        2
                    )
                )
            )
        }
        // When selling starts, the countdown hides and the event reloads so the buy state updates.
        viewModel.ticketsStartedSelling.collectWhenStarted {
            if (it) {
                dataBinding.ticketsStartCountdown.visibility = View.GONE
                viewModel.refreshCurrentEvent()
            }
        }

        // Emits once per canJoin result, with the latest loaded event. A null error from canJoin
        // means joining is allowed.
        viewModel.canJoin.map { error ->
            Pair(viewModel.eventFlow.filterNotNull().first(), error)
        }.collectWhenStarted { (event, error) ->
            if (error == null) {
                // The price is divided by 100 for the log, so 2500 is logged as 25.0, along with
                // the id, currency and product data.
                fbAppEventLogger.logEvent(
                    "fb_mobile_add_to_cart",
                    event.price.toDouble() / 100,
                    bundleOf(
                        "fb_content_type" to "product",
                        "fb_content_id" to event.id,
                        "fb_currency" to event.currency,
                        "fb_content" to event.toFbProduct()
                    )
                )
                // The navigation passes the event id and true to the pre-checkout screen.
                navigate(
                    EventDetailOldFragmentDirections.actionEventDetailFragmentToPreCheckoutFragment(
                        event.id,
                        true
                    )
                )
            } else {
                // A non-null canJoin result is shown as the error text of the join panel.
                infoBottomSheet(
                    getString(R.string.event_window_panels_join_error_title),
                    error,
                    getString(R.string.event_window_panels_join_error_button)
                )
            }
        }

        // Registered after user is set; like the first observer, it runs on every event emission,
        // including refreshes.
        viewModel.event.observe(
            viewLifecycleOwner,
            getObserver { event ->
                dataBinding.cohostRequest.visibility =
                    if (event.co_host_request != null) View.VISIBLE
                    else View.GONE
                // mEvent and alreadyOnPage are updated here, so isLoading and onError treat this
                // event as displayed from now on.
                mEvent = event
                alreadyOnPage = true
                // A bought event whose reveal date has passed but whose location is still
                // unavailable is reloaded once; a second such emission in the same view only logs
                // a warning.
                if (event.attributes.bought && event.dates?.location?.before(Date()) == true && event.location.isAvailable == false) {
                    if (refreshTried == false) {
                        refreshTried = true
                        viewModel.updateEvent(event.id, false)
                    } else {
                        Log.w("EventDetailFragment", "Location not available before location date")
                    }
                }
                    // Owners open the event chat with the id, title and end time (0 when missing);
                    // buyers request the event chat, and everyone else requests the host chat
                    // channel; each click attaches a new observer.
                    val fabListener: View.OnClickListener = View.OnClickListener {
                        if (event.isOwner(user.id)) {
                            // The host's chats of the event, with the message to all its guests
                            // in their toolbar.
                            navigate(EventDetailOldFragmentDirections.eventDetailToEventChat(
                                event.id, event.title, event.dates?.end?.time ?: 0L))
                        } else if (event.attributes.bought) {
                            //Comehomer Chat
                            viewModel.eventChat().observe(
                                viewLifecycleOwner,
                                getObserver(OpenEventChatAction(this@EventDetailOldFragment, event)),
                            )
                        } else {
                            //Host Chat
                            viewModel.hostChatChannelUrl.observe(
                                viewLifecycleOwner,
                                getObserver(OpenChatChannelAction(dataBinding, this@EventDetailOldFragment)),
                            )
                        }
                    }

                dataBinding.apply {
                    // Sets the binding's event variable so the layout expressions see the latest
                    // event.
                    setEvent(event)
                    fabLayout.setOnClickListener(fabListener)
                    seeFollowers.init(event, user.id, OpenFollowersListAction(this@EventDetailOldFragment, event))
                    // Owners get the plain chat button; guests who did not buy an ended event lose
                    // the button entirely; everyone else gets the host chat style.
                    if (event.isOwner(user.id)) {
                        fabLayout.isChatWithHost = false
                    } else if (!event.attributes.bought && event.isEnded) {
                        fabFrame.visibility = View.GONE
                    } else {
                        fabLayout.isChatWithHost = true
                    }

                    // The unread counts are observed once per view; the observer reads mEvent when
                    // it fires, and later emissions apply the latest known counts to the new event
                    // right away.
                    if (!unreadCountsObserved) {
                        unreadCountsObserved = true
                        viewModel.unreadEventChatCounts.observe(viewLifecycleOwner) { unreadCounts ->
                            UpdateChatBadgeAction(dataBinding, mEvent)(unreadCounts)
                        }
                    } else {
                        viewModel.unreadEventChatCounts.value?.let { UpdateChatBadgeAction(dataBinding, event)(it) }
                    }
                    dateBar.text = event.title
                    // Loads the first cover with the size added as an extra query parameter, so
                    // covers must hold at least one entry and that URL must already have a query
                    // part.
                    Glide.with(root)
                        .load("${event.covers[0]}&type=$coverSize")
                        .centerCrop()
                        .into(background)
                    // The tip is shown only when tipParams returns a pair of text resource and
                    // color resource; otherwise it keeps its previous state.
                    event.attributes.tipParams()?.let { (id, color) ->
                        attributesTip.text = getString(id)
                        attributesTip.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color))
                        attributesTip.visibility = View.VISIBLE
                    }

                    // The share icon shows only to non-owners of an available event.
                    shareView.visibility =
                        when {
                            event.isOwner(user.id) -> {
                                View.GONE
                            }
                            event.isAvalable -> {
                                View.VISIBLE
                            }
                            else -> {
                                View.GONE
                            }
                        }

                    // Like visibility depends only on availability, but the click handler below
                    // ignores clicks from owners.
                    likeView.visibility =
                        when {
                            event.isAvalable.not() -> {
                                View.GONE
                            }
                            else -> {
                                View.VISIBLE
                            }
                        }
                    val followers = event.followers

                    // A count of 0 leaves the text empty, which also hides the counter.
                    likeView.binding.counter.text = if (followers > 0) event.followers.toString() else ""
                    likeView.binding.counter.visibility =
                        if (likeView.binding.counter.text.isNotEmpty()) View.VISIBLE else View.GONE
                    // The like state flips in the view before the follow or unfollow request is
                    // sent; adding a favourite is also sent to analytics.
                    val likeClick = View.OnClickListener {
                        if (event.isOwner(user.id)) {
                            return@OnClickListener
                        }
                        if (event.attributes.following) {
                            likeView.isLiked = false
                            viewModel.unfollowEvent(event.id)
                        } else {
                            likeView.isLiked = true
                            AnalyticsService.logAddFavorite(event)
                            viewModel.followEvent(event.id)
                        }
                    }
                    likeView.isLiked = event.attributes.following
                    likeView.setOnClickListener(
                        likeClick,
                    )

                    shareView.setOnClickListener {
                        shareEvent()
                    }

                    val reloadObserver = ObvonorObserver<Any>(
                        onError = {
                            viewModel.updateEvent(event.id, false)
                        },
                    )

                    // The refund hint link is shown by default; the branches below hide it where
                    // it does not apply.
                    bottomLink.text = event.refund?.hint
                    bottomLink.visibility = View.VISIBLE
                    bottomLink.setOnClickListener {
                        navigate(EventDetailOldFragmentDirections.toRefund(event.id))
                    }

                    val alreadyOwn = event.isOwner(user.id)
                    val ticketsSellingStartDate = event.dates?.ticketsSellingStart

                    // Clears the follow icon that an earlier emission may have set on the same
                    // button.
                    bottomButton.setCompoundDrawables(null, null, null, null)
                    bottomLink.visibility = View.VISIBLE
                    // Only the first matching case applies: pending invitation, owner with an
                    // available event, owner without, sold out but requestable, available or
                    // bought, then share.
                    when {
                        // User has received an invitation for this event
                        hasPendingInvitation(event) -> {
                            bottomLink.visibility = View.GONE
                            bottomButton.text = getString(R.string.buy_for_a_friend_accept_ticket_cta)
                            bottomButton.setOnClickListener {
                                // Both callbacks reload the event, so the invitation branch stops
                                // matching once the ticket counts as bought.
                                AcceptGiftedTicketBottomsheet(
                                    pendingInvitation!!.first,
                                    pendingInvitation!!.second,
                                    { _ -> viewModel.refreshCurrentEvent() },
                                    { viewModel.refreshCurrentEvent() }
                                ).show(childFragmentManager, "AcceptGiftedTicketBottomsheet")
                            }
                        }
                        // User already owns this event
                        alreadyOwn && event.isAvalable -> {
                            // Hosts whose status allows reschedule and cancel get the three-option
                            // menu; others go straight to the web editor.
                            if (user.status?.canRescheduleCancel() == true) {
                                bottomButton.text = getString(R.string.event_window_buttons_manage)
                                bottomButton.setOnClickListener {
                                    val bottomSheet = OptionPickerBottomSheet(
                                        listOf(getString(R.string.edit_event_menu_edit_event), getString(R.string.edit_event_menu_reschedule_event), getString(R.string.edit_event_menu_cancel_event))
                                    )
                                    bottomSheet.show(childFragmentManager)
                                }
                            } else {
                                bottomButton.text = getString(R.string.edit_event_menu_edit_event)
                                bottomButton.setOnClickListener {
                                    val url = "${getKoin().getProperty("frontendUrl") }" +
                                        "/app/events/${event.id}/edit" +
                                        "?section=info&agent=app&auth=${pref.accessToken}&language=${Locale.getDefault().language}&platform=android"
                                    navigate(
                                        EventDetailOldFragmentDirections.actionEventDetailFragmentToEditEventFragment(
                                            getString(R.string.event_window_buttons_manage),
                                            url,
                                        ),
                                    )
                                }
                            }
                        }
                        // An owner of an unavailable event gets a duplicate action, which opens
                        // the organize page in the web view with copyFrom set to this event id.
                        alreadyOwn && !event.isAvalable -> {
                            bottomLink.visibility = View.GONE
                            bottomButton.text =
                                getString(R.string.event_window_buttons_duplicate)
                            bottomButton.setOnClickListener {
                                val url = "${getKoin().getProperty("frontendUrl")}" +
                                    "/app/hosts/events/organize" +
                                    "?section=info&agent=app&auth=${pref.accessToken}&language=${Locale.getDefault().language}&platform=android&copyFrom=${event.id}"
                                findNavController().navigate(
                                    R.id.webViewFragment,
                                    bundleOf(
                                        "webViewTitleKey" to getString(R.string.event_window_buttons_duplicate),
                                        "webViewUriKey" to url,
                                    ),
                                    defaultNavOptions
                                )
                            }
                        }
                        // A sold-out event that accepts requests sends an on-demand request; its
                        // completion shows the alert collected above.
                        event.attributes.soldout && event.attributes.canBeRequested -> {
                            bottomLink.visibility = View.GONE
                            bottomButton.text =
                                getString(R.string.event_window_buttons_request_on_demand)
                            bottomButton.setOnClickListener {
                                viewModel.sendOnDemandRequest()
                            }
                        }

                        (event.isAvalable && !event.attributes.soldout) || event.attributes.bought -> {
                            // User has bought this event
                            if (event.attributes.bought) {
                                // A buyer gets the room or the directions depending on the event
                                // type.
                                when (event) {
                                    is EventOnline -> {
                                        bottomButton.text =
                                            getString(R.string.event_window_buttons_join_the_room)
                                        // Opens the provider guide, used before the room opens or
                                        // when no app can handle the room URL.
                                        val onlineRoomButtonClick = {
                                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.location.provider.guide)))
                                        }
                                        bottomButton.setOnClickListener {
                                            // After the reveal date, a null room URL makes the
                                            // click do nothing.
                                            if (event.dates?.location?.before(Date()) == true) {
                                                event.location.url?.let { roomUrl ->
                                                    val intent =
                                                        Intent(Intent.ACTION_VIEW, Uri.parse(roomUrl))
                                                    // Asks the package manager for activities that can
                                                    // open the room URL and falls back to the guide when
                                                    // none are found.
                                                    if (requireContext().packageManager.queryIntentActivities(
                                                            intent,
                                                            0
                                                        ).size > 0
                                                    ) {
                                                        startActivity(intent)
                                                    } else {
                                                        onlineRoomButtonClick()
                                                    }
                                                }
                                            } else {
                                                onlineRoomButtonClick()
                                            }
                                        }
                                    }

                                    is EventOffline -> {
                                        bottomButton.text =
                                            getString(R.string.event_window_buttons_show_directions)
                                        bottomButton.setOnClickListener {
                                            // The directions sheet opens only after the reveal
                                            // date and gets the event id as an argument; before
                                            // that date a placeholder text is shown.
                                            if (event.dates?.location?.before(Date()) == true) {

                                                val bottomSheet = DirectionsBottomSheet()
                                                bottomSheet.arguments = bundleOf("eventId" to event.id)
                                                bottomSheet.show(
                                                    parentFragmentManager,
                                                    "DirectionsBottomSheet"
                                                )
                                            } else {
                                                infoBottomSheet(
                                                    getString(R.string.event_window_labels_location_title),
                                                    getString(R.string.event_window_labels_location_offline_joined_placeholder)
                                                )
                                            }
                                        }
                                    }
                                }
                            } else if (ticketsSellingStartDate != null && ticketsSellingStartDate.after(
                                    Date()
                                )
                            ) {
                                // While tickets are not yet on sale, the button follows the sale;
                                // the icon is shown only when the user is not yet following.
                                bottomButton.text =
                                    getString(R.string.event_window_buttons_follow_sale)
                                bottomLink.visibility = View.GONE

                                if (!event.attributes.following) {
                                    bottomButton.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.follow_white,
                                        0,
                                        0,
                                        0
                                    )
                                }

                                bottomButton.setOnClickListener {
                                    // Routes through likeClick, so the follow state, the like icon
                                    // and the request stay in step.
                                    likeView.performClick()
                                }
                            } else {
                                bottomButton.text =
                                    getString(R.string.event_window_buttons_buy)
                                bottomButton.setOnClickListener {
                                    // Only starts the check; the canJoin collector above either
                                    // opens pre-checkout or shows the error.
                                    viewModel.canJoin()
                                }
                            }
                        }
                        else -> {
                            // Any other case, such as an unavailable event the user does not own
                            // or did not buy, only offers sharing.
                            bottomLink.visibility = View.GONE
                            bottomButton.text = getString(R.string.event_window_buttons_share_long)
                            bottomButton.setOnClickListener {
                                shareEvent()
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * True only while the stored invitation points at this event and the user has not bought it
     * yet.
     */
    private fun hasPendingInvitation(event: Event) =
        pendingInvitation?.first == event.id && !event.attributes.bought
    private fun coordinateMotion() {
        dataBinding.let {
            val motionLayout = it.appbarMotionLayout
            // The scroll factor is the collapsed fraction of the app bar: an offset of -150 with a
            // range of 300 gives 0.5, so the date bar and background both get about 0.71 alpha and
            // the tip gets 0.5.
            val appBarOffsetListener =
                AppBarLayout.OnOffsetChangedListener { appbarLayout, offset ->
                    val scrollFactor =
                        (-offset).toFloat() / appbarLayout.totalScrollRange
                    motionLayout.setProgress(scrollFactor)
                    it.dateBar.alpha = sqrt(scrollFactor)
                    it.background.alpha = sqrt(1 - scrollFactor)
                    it.attributesTip.alpha = 1 - scrollFactor
                    listOf(
                        it.likeView,
                        it.backButton,
                        it.shareView,
                    )
                        .forEach { view ->
                            view.fadingPercentage = scrollFactor
                        }
                }
            // The listener is added once per view creation, and the binding it captures belongs to
            // that view.
            it.appBar.addOnOffsetChangedListener(appBarOffsetListener)
        }
    }

    /**
     * The overlay covers the page only while loading an event not yet displayed here; a refresh of
     * the displayed event keeps the content and the bottom card visible.
     */
    override val isLoading: (Boolean) -> Unit = {
        if (it && (!alreadyOnPage || !::mEvent.isInitialized || mEvent.id != args.eventId)) {
            showBlock(dataBinding.loading, dataBinding.loadingBg)
            hideBlock(dataBinding.bottomCardView)
        } else {
            hideBlock(dataBinding.loading, dataBinding.loadingBg)
            showBlock(dataBinding.bottomCardView)
        }
    }

    /** Set once the page has asked to leave, so the failures that each observer reports after it add nothing. */
    private var left = false

    /**
     * The message is shown, until the page has left. The screen is left (once) on any NetworkError,
     * or when the failure comes before this event was displayed, because there is nothing valid to
     * show. Other errors on a displayed event keep the page open.
     */
    override val onError: (Failure) -> Unit = {
        val description = it.error.description ?: getString(R.string.generic_error_message)
        if (!left) infoBottomSheet("", description)
        if (!left && (it is NetworkError || !(alreadyOnPage && ::mEvent.isInitialized && mEvent.id == args.eventId))) {
            left = true
            navController.popBackStack()
        }
    }
}

/**
 * Holds the same text as the tag passed to Log.w in the location retry.
 */
private const val TAG = "EventDetailFragment"
