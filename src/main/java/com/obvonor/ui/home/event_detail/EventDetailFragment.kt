/*
 * Shows one event's detail screen, backed by an EventDetailViewModel shared with the parent
 * fragment, and serves as the EventDetailActionListener for the section list. onViewCreated
 * subscribes to the view model's flows. The sections list is split three ways: the travel header
 * goes into the collapsing header, the anchors become tabs, and the rest goes to
 * EventDetailAdapter. Each event emission rebuilds the bottom call-to-action and the chat button.
 * Tabs and list stay in step both ways: selecting a tab scrolls to its section, and scrolling
 * selects the tab whose section is first visible. Clicks in the header, the CTA and the adapter
 * callbacks either call into the view model or navigate to another screen.
 */
package com.obvonor.ui.home.event_detail

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentEventDetailBinding
import com.obvonor.model.CrewResponseBase
import com.obvonor.model.Event
import com.obvonor.model.EventActionState
import com.obvonor.model.EventCard
import com.obvonor.model.EventOnline
import com.obvonor.model.EventOrganizer
import com.obvonor.model.EventV4CrewDetails
import com.obvonor.model.event.EventDetailAnchorsSection
import com.obvonor.model.event.EventDetailInclusionsEntry
import com.obvonor.model.event.EventDetailInterestedPeopleType
import com.obvonor.model.event.EventDetailItineraryEntry
import com.obvonor.model.event.EventDetailPricingOptionsSection
import com.obvonor.model.event.EventDetailSectionType
import com.obvonor.model.event.EventDetailTravelHeaderSection
import com.obvonor.model.event.EventDetailTravelHeaderItem
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.repos.accessToken
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.extensions.selectTabWithoutTriggeringListener
import com.obvonor.ui.dpToPx
import com.obvonor.ui.home.home.event.EventDetailOldFragmentDirections
import com.obvonor.ui.home.home.event.EventDetailViewModel
import com.obvonor.ui.home.home.event.cohost_request.CoHostRequestBottomSheet
import com.obvonor.ui.home.home.event.directions.DirectionsBottomSheet
import com.obvonor.ui.home.home.event.shareEvent
import com.obvonor.utils.OptionPickerBottomSheet
import com.obvonor.utils.services.AnalyticsService
import com.obvonor.widgets.extensions.formatTimeDifferenceGreatestUnit
import com.google.android.material.tabs.TabLayout
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class EventDetailFragment : ObvonorFragment(), EventDetailActionListener {
    /**
     * Assigned in onCreateView; reading it before that throws, since it is lateinit.
     */
    internal lateinit var binding: FragmentEventDetailBinding
    /**
     * Taken from the parent fragment, so this screen shares the parent's view model;
     * requireParentFragment throws IllegalStateException when there is no parent fragment.
     */
    val viewModel by lazy {
        requireParentFragment().getViewModel<EventDetailViewModel>()
    }

    /**
     * Built on first use with the signed-in user's id, so the user must already be loaded at that
     * point or the !! throws; the first access is the adapter assignment at the end of
     * onViewCreated.
     */
    private val sectionsAdapter by lazy { EventDetailAdapter(viewModel.userRepository.user.value?.id!!, this) }
    /**
     * Supplies the access token that goes into the duplicate-event URL.
     */
    private val pref: SharedPreferences by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setupLoadingWithBaseViewModel(viewModel)
        setupErrorWithBaseViewModel(viewModel)
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // Only non-empty lists pass. The list must contain a TravelHeader section, or first throws
        // NoSuchElementException. Header and anchors are drawn outside the list and left out of
        // what the adapter gets, so adapter positions, which the tab logic finds by section type,
        // match RecyclerView positions.
        viewModel.sections.filterNotNull().filter { it.isNotEmpty() }.collectWhenStarted { sections ->
            val travelHeader = sections.first { it.type == EventDetailSectionType.TravelHeader } as EventDetailTravelHeaderSection
            setUpTravelHeader(travelHeader.item)

            val anchors = sections.firstOrNull { it.type == EventDetailSectionType.Anchors } as? EventDetailAnchorsSection
            setUpAnchors(anchors)

            sectionsAdapter.sections = sections.filter { it.type != EventDetailSectionType.TravelHeader && it.type != EventDetailSectionType.Anchors }
        }

        // Each emission redraws the CTA and chat button from scratch, so a new actionState
        // replaces the previous button setup.
        viewModel.eventFlow.filterNotNull().collectWhenStarted {
            setUpCTA(it, it.actionState)
            setUpChatButton(it)
        }

        viewModel.onShareLinkFetched.collectWhenStarted { link ->
            requireContext().shareEvent(link)
        }

        // Replaces the start time that setUpTravelHeader wrote into the collapsed subtitle with a
        // countdown; the value is multiplied by 1000 before formatting, so 90 is passed as 90000.
        viewModel.remainingToTicketStart.filterNotNull().collectWhenStarted { nToSale ->
            binding.collapsedSubtitle.text = "- ${String.formatTimeDifferenceGreatestUnit(
                requireContext(),
                nToSale.times(1000),
                2
            )}"
        }

        // When sales open, the event is reloaded so eventFlow emits the new actionState and the
        // countdown CTA gets replaced.
        viewModel.ticketsStartedSelling.collectWhenStarted { hasStarted ->
            if(hasStarted) viewModel.refreshCurrentEvent()
        }

        binding.followButton.setOnClickListener { onFollowEvent() }
        binding.shareButton.setOnClickListener { viewModel.fetchShareLink() }
        binding.backButton.setOnClickListener { popBackStack() }
        // Vertical list; the decoration adds the margin_big dimension below each section.
        binding.sections.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.sections.addItemDecoration(
            MarginItemDecoration(
                bottom = resources.getDimension(R.dimen.margin_big).toInt()
            )
        )
        binding.sections.adapter = sectionsAdapter
    }

    private fun setUpChatButton(event: Event){
        // Owners get a FAB for the event's own chats, non-buyers of an ended event get no FAB, and
        // everyone else gets a FAB that chats with the host.
        when {
            event.isOwner(viewModel.userId) -> {
                binding.chatFab.isChatWithHost = false
            }
            !event.attributes.bought && event.isEnded -> {
                binding.chatFab.visibility = View.GONE
            }
            else -> {
                binding.chatFab.isChatWithHost = true
            }
        }
        // Shows the unread mark when the count stored under this event id is above zero; a missing
        // entry counts as 0.
        viewModel.unreadEventChatCounts.observe(viewLifecycleOwner){
            binding.chatFab.hasMessages = (it[viewModel.eventId] ?: 0) > 0
        }

        binding.chatFab.setOnClickListener {
            // Owners and buyers use the event chat: with no channel the event is refreshed, with
            // one channel it opens directly, and with several the event's channel list opens.
            when {
                event.isOwner(viewModel.userId) || event.attributes.bought -> {
                    viewModel.eventChat().observe(
                        viewLifecycleOwner,
                        getObserver { channels: List<String> ->
                            when (channels.size) {
                                0 -> {
                                    viewModel.refreshCurrentEvent()
                                }
                                1 -> {
                                    navigate(
                                        EventDetailOldFragmentDirections.toChatChannelFragment(
                                            channels[0]
                                        )
                                    )
                                }
                                else -> {
                                    navigate(EventDetailOldFragmentDirections.toEventChats(event.id))
                                }
                            }
                        }
                    )
                }
                else -> {
                    // Everyone else goes to the host channel; an empty channel list raises
                    // IllegalStateException carrying the generic error text.
                    viewModel.hostChatChannelUrl.observe(
                        viewLifecycleOwner,
                        getObserver { channels: List<String> ->
                            navigate(
                                EventDetailOldFragmentDirections.toChatChannelFragment(
                                    channels.firstOrNull() ?: throw IllegalStateException(getString(R.string.generic_error_message)),
                                )
                            )
                        }
                    )
                }
            }
        }

        // A FAB not yet shrunk is passed to shrinkChatButton two seconds later.
        if(!binding.chatFab.shrink){
            lifecycleScope.launch {
                delay(2000)
                withContext(Dispatchers.Main){
                    shrinkChatButton(this@EventDetailFragment)
                }
            }
        }
    }


    private fun setUpCTA(event: Event, actionState: EventActionState?){
        // The refund hint link is wired for every state, but only the Join and Navigate branches
        // make it visible.
        binding.ctaLink.text = event.refund?.hint
        binding.ctaLink.setOnClickListener {
            val action = EventDetailOldFragmentDirections.toRefund(event.id)
            navigate(action)
        }

        // Every CTA view is reset first because the same views are reused on each emission and
        // each branch below only turns on what its state needs; without this, a previous state's
        // icon, price or co-host text would remain.
        binding.ctaButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.coHostInfo.visibility = View.GONE
        binding.ctaLink.visibility = View.GONE
        binding.ctaPrice.visibility = View.GONE
        binding.ctaPriceLabel.visibility = View.GONE
        binding.ctaButton.visibility = View.VISIBLE
        binding.ctaContainer.visibility = View.VISIBLE

        // Any state not matched below, including null, hides the whole CTA container.
        when(actionState){
            EventActionState.Manage -> {
                binding.ctaLink.visibility = View.GONE
                binding.ctaButton.text = getString(R.string.event_window_buttons_manage)
                // Opens a picker sheet with the edit, reschedule and cancel choices.
                binding.ctaButton.setOnClickListener {
                    val options = listOf(
                        getString(R.string.edit_event_menu_edit_event),
                        getString(R.string.edit_event_menu_reschedule_event),
                        getString(R.string.edit_event_menu_cancel_event)
                    )
                    OptionPickerBottomSheet(options).show(parentFragmentManager)
                }
            }
            EventActionState.Duplicate -> {
                binding.ctaButton.text = getString(R.string.event_window_buttons_duplicate)
                binding.ctaButton.setOnClickListener {
                    // Builds the web organizer URL from the Koin property frontendUrl plus the
                    // access token, the device language and this event's id as copyFrom, then
                    // opens it in the in-app web view under the duplicate title.
                    val url = "${getKoin().getProperty<String>("frontendUrl")}/app/hosts/events/organize" +
                            "?section=info" +
                            "&agent=app&auth=${pref.accessToken}&language=${Locale.getDefault().language}" +
                            "&platform=android&copyFrom=${event.id}"
                    findNavController().navigate(
                        R.id.webViewFragment,
                        bundleOf(
                            Pair("webViewTitleKey", getString(R.string.event_window_buttons_duplicate)),
                            Pair("webViewUriKey", url)
                        ),
                        defaultNavOptions
                    )
                }
            }
            // In both states the button only forwards to the header follow button, so the follow
            // logic stays in onFollowEvent; when the user already follows the event, the button is
            // hidden.
            EventActionState.Follow, EventActionState.CountDown -> {
                binding.ctaButton.text = getString(R.string.event_window_buttons_follow_sale)
                if(!event.attributes.following){
                    binding.ctaButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_white, 0, 0, 0)
                    binding.ctaButton.setOnClickListener { binding.followButton.performClick() }
                }else binding.ctaButton.visibility = View.GONE
            }
            EventActionState.Share -> {
                binding.ctaButton.text = getString(R.string.event_window_buttons_share_long)
                binding.ctaButton.setOnClickListener { viewModel.fetchShareLink() }
            }
            EventActionState.Join -> {
                binding.ctaLink.visibility = View.VISIBLE
                binding.ctaButton.text = getString(R.string.event_window_buttons_join_the_room)
                binding.ctaButton.setOnClickListener { onJoinOnlineEvent(event) }
            }
            EventActionState.Navigate -> {
                binding.ctaLink.visibility = View.VISIBLE
                binding.ctaButton.text = getString(R.string.event_window_buttons_show_directions)
                binding.ctaButton.setOnClickListener {
                    // The event counts as started when its location date is before now; with no
                    // date it never does, so only the info sheet appears.
                    val isStarted = event.dates?.location?.before(Date()) ?: false
                    if (isStarted) {
                        DirectionsBottomSheet().apply {
                            arguments = bundleOf("eventId" to event.id)
                        }.show(parentFragmentManager, "DirectionsBottomSheet")
                    } else {
                        infoBottomSheet(
                            getString(R.string.event_window_labels_location_title),
                            getString(R.string.event_window_labels_location_offline_joined_placeholder)
                        )
                    }
                }
            }
            EventActionState.Buy -> {
                binding.ctaButton.text = getString(R.string.event_window_buttons_buy)
                binding.ctaButton.setOnClickListener { onBuy() }
                // The price comes from the PricingOptions section of the latest sections value.
                // Variable pricing uses the starting-from label, and the amount shown is the
                // current price, or the initial one when current is null. Without a pricing
                // section only the buy button shows.
                val pricing = viewModel.sections.value?.firstOrNull {
                    it.type == EventDetailSectionType.PricingOptions
                } as? EventDetailPricingOptionsSection
                pricing?.item?.price?.let { price ->
                    binding.ctaPriceLabel.text =
                        getString(if(price.isVariable) R.string.event_detail_pricing_starting_from else R.string.event_window_labels_price_title)
                    binding.ctaPrice.text = price.formatValuePost(price.current ?: price.initial, true)
                    binding.ctaPriceLabel.visibility = View.VISIBLE
                    binding.ctaPrice.visibility = View.VISIBLE
                }
            }
            EventActionState.Request -> {
                binding.ctaButton.text = getString(R.string.event_window_buttons_request_on_demand)
                binding.ctaButton.setOnClickListener { viewModel.sendOnDemandRequest() }
            }
            EventActionState.CoHostRequest -> {
                // The co-host text, button label and click handler are set only when an expiring
                // date exists; the date is formatted to one unit.
                event.co_host_request?.expiring_date.let { dayLimit ->
                    dayLimit?.let{
                        binding.coHostInfo.text = getString(
                            R.string.event_detail_co_host_info,
                            String.formatTimeDifferenceGreatestUnit(requireContext(), dayLimit, numberOfUnits = 1)
                        )
                        binding.ctaButton.text = getString(R.string.event_detail_co_host_button)
                        binding.ctaButton.setOnClickListener { CoHostRequestBottomSheet().show(parentFragmentManager) }
                        binding.coHostInfo.visibility = View.VISIBLE
                    }
                }
            }
            else -> { binding.ctaContainer.visibility = View.GONE }
        }
    }

    private fun setUpTravelHeader(item: EventDetailTravelHeaderItem) {
        Glide.with(requireContext()).load(item.cover).into(binding.cover)

        binding.title.text = item.title
        binding.expandedSubtitle2.text = item.duration
        binding.expandedSubtitle1.text = item.startingAt
        binding.collapsedSubtitle.text = item.startingAt

        // Badge 0 goes in the right badge and badge 1 in the left, each tinted from its colorRes;
        // a missing badge hides its view, so with a single badge only the right one shows.
        item.badges.getOrNull(0)?.let { badge ->
            binding.rightBadge.text = badge.title
            binding.rightBadge.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(),badge.tint.colorRes)
            )
            binding.rightBadge.visibility = View.VISIBLE
        } ?: run {
            binding.rightBadge.visibility = View.GONE
        }

        item.badges.getOrNull(1)?.let { badge ->
            binding.leftBadge.text = badge.title
            binding.leftBadge.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(),badge.tint.colorRes)
            )
            binding.leftBadge.visibility = View.VISIBLE
        } ?: run {
            binding.leftBadge.visibility = View.GONE
        }
    }

    /**
     * Scrolls the section list to the section tagged on the selected tab,
     * only while the list is idle.
     */
    private val anchorsClickListener = object: TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // The tab tag holds the anchor's target section type, set in setUpAnchors; -1 means
            // that section is not in the adapter, and the tap is ignored.
            val sectionPos = sectionsAdapter.sections.indexOfFirst { it.type == tab.tag as EventDetailSectionType }
            if(sectionPos < 0) { return }
            // Jumps only while the list is idle, so a selection made during a drag or fling does
            // not interrupt the ongoing scroll.
            if (binding.sections.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                (binding.sections.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(sectionPos, 0)
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab) { }
        override fun onTabReselected(tab: TabLayout.Tab) { }
    }

    private fun setUpAnchors(item: EventDetailAnchorsSection?){

        // Each new label is compared with the tab at the same index; a missing tab yields the
        // string "null" and counts as changed. On the first run there are no tabs, so tabCount 0
        // differs from the anchor count and the tabs are built.
        item?.item?.anchors?.let { anchors ->
            val anchorsChanged = anchors.withIndex().any { (pos, anchor) ->
                binding.anchorsTabs.getTabAt(pos)?.text.toString() != anchor.label
            }

            if(binding.anchorsTabs.tabCount != anchors.size || anchorsChanged) {
                // The listener is detached during the rebuild because adding the first tab to an
                // empty TabLayout selects it, which would otherwise scroll the list.
                binding.anchorsTabs.removeOnTabSelectedListener(anchorsClickListener)
                binding.anchorsTabs.removeAllTabs()
                anchors.forEach {
                    binding.anchorsTabs.addTab(
                        binding.anchorsTabs
                            .newTab()
                            .setText(it.label)
                            .setTag(it.target)
                    )
                }
                binding.anchorsTabs.addOnTabSelectedListener(anchorsClickListener)
            }

            // Re-registered on every anchors emission so it uses the current anchors; an event
            // whose oldScrollY is 0 is skipped.
            binding.sections.setOnScrollChangeListener { _, _, _, _, oldScrollY ->
                if(oldScrollY == 0) return@setOnScrollChangeListener
                val firstVisiblePos = (binding.sections.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Maps each anchor to its section's adapter position and picks the anchor whose
                // section is the first visible item. For example, with anchors at positions 0, 2
                // and 5 and item 2 first visible, tab 1 is selected; when the first visible item
                // is not an anchored section, the index is -1.
                val selectedTabPos = anchors.map {
                    sectionsAdapter.sections.indexOfFirst { section -> section.type == it.target }
                }.indexOf(firstVisiblePos)
                if(binding.anchorsTabs.selectedTabPosition != selectedTabPos) {
                    binding.anchorsTabs.selectTabWithoutTriggeringListener(selectedTabPos, anchorsClickListener)
                }
            }

            // The collapsed toolbar height is the theme's actionBarSize, or 56dp when that
            // attribute does not resolve.
            val typedValue = TypedValue()
            val minToolbarHeight =
                if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
                } else {
                    56.dpToPx
                }

            // Posted so the tab row has been measured first. Its height is added to the toolbar
            // height, so 168px plus 144px gives 312px, which becomes both the collapsing toolbar's
            // minimum height and the guideline's bottom margin.
            binding.anchorsTabs.post {
                val collapsedHeight = minToolbarHeight + binding.anchorsTabs.height
                binding.collapsingToolbar.minimumHeight = collapsedHeight
                val params = binding.collapsedToolbarGuideline.layoutParams
                // Copies the current params, changes the margin, then reassigns them so the layout
                // applies the change.
                val layoutParams = ConstraintLayout.LayoutParams(params)
                layoutParams.setMargins(0,0,0,collapsedHeight)
                binding.collapsedToolbarGuideline.layoutParams = layoutParams
            }

        } ?: run {
            // Without an anchors section the tab row is hidden.
            binding.anchorsTabs.visibility = View.GONE
        }
    }

    override fun onFollowOrUnfollowEvent(event: EventCard): Job {
        // The adapter is told first, so the card updates at once. The card's following flag is
        // taken as the wanted state: false unfollows and true follows.
        return lifecycleScope.launch {
            sectionsAdapter.notifyEventChanged(event)
            when {
                !event.following -> viewModel.unfollowSuggestedEvent(event.eventId)
                else -> viewModel.followSuggestedEvent(event.eventId)
            }
        }
    }

    private fun onJoinOnlineEvent(event: Event) {
        // Only online events are handled here; other event types make the tap do nothing.
        if (event is EventOnline) {
            // Fallback sheet that names the location provider; its continue button runs
            // OpenEventGuideAction for this event.
            val infoBottomSheetFn = {
                confirmBottomSheet(
                    getString(R.string.event_window_labels_location_title),
                    getString(R.string.event_window_labels_location_online_joined_unavailable_placeholder, event.location.provider.name),
                    getString(R.string.common_labels_continue)
                ) {
                    OpenEventGuideAction(this@EventDetailFragment, event)()
                }
            }

            // Before the start time only the fallback sheet is shown.
            val isStarted = event.dates?.location?.before(Date()) ?: false

            if (!isStarted){
                infoBottomSheetFn()
                return
            }

            val uri = event.location.url
            uri?.let {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(uri)
                // Opens the room URL with ACTION_VIEW when at least one activity can handle it,
                // and shows the fallback sheet when none can; a null URL makes the tap do nothing.
                if(requireContext().packageManager.queryIntentActivities(i, 0).apply{
                        if(size > 0){
                            startActivity(i)
                        }
                    }.count() == 0){
                    infoBottomSheetFn()
                }
            }
        }
    }

    override fun onBuy() { viewModel.canJoin() }
    /**
     * Needs a loaded event for its title, since eventFlow.value is read with !!; a null itinerary
     * is passed as an empty array.
     */
    override fun onDiscoverItinerary(itinerary: List<EventDetailItineraryEntry>?) {
        navigate(
            EventDetailOldFragmentDirections.toTravelItinerary(
                itinerary.orEmpty().toTypedArray(),
                viewModel.eventFlow.value!!.title,
                viewModel.eventId
            )
        )
    }

    override fun onWhatsNotIncluded(entries: List<EventDetailInclusionsEntry>?) {
        // A null list is passed as an empty array.
        navigate(EventDetailOldFragmentDirections.toWhatsNotIncluded(entries.orEmpty().toTypedArray()))
    }

    override fun onFollowHost(host: EventOrganizer?) {
        // A null host is ignored; otherwise the host's current following flag decides between
        // unfollow and follow.
        host ?: return
        when {
            host.following -> viewModel.unfollowUser(host.id)
            else -> viewModel.followUser(host.id)
        }
    }

    override fun onViewUser(userId: String) {
        navigate(HomeNavGraphDirections.toComehomerProfile(userId))
    }

    override fun onChatWithHost() {
        viewModel.hostChatChannelUrl.observe(
            viewLifecycleOwner,
            getObserver { channels: List<String> ->
                navigate(
                    EventDetailOldFragmentDirections.toChatChannelFragment(
                        channels.firstOrNull() ?: throw IllegalStateException(getString(R.string.generic_error_message)),
                    )
                )
            }
        )
    }

    override fun onSeeInterestedUsers(type: EventDetailInterestedPeopleType) {
        // The boolean argument is true only for the Prospects type.
        navigate(EventDetailOldFragmentDirections.toFollowersList(
            viewModel.eventId,
            type == EventDetailInterestedPeopleType.Prospects
        ))
    }

    override fun onSeeParticipants(){
        // Does nothing until an event is loaded; the owner of a started event gets the checklist,
        // and everyone else gets the participants list.
        viewModel.eventFlow.value?.let { event ->
            val action =
                if (shouldShowParticipantsChecklist()) {
                    EventDetailOldFragmentDirections.toChecklist(event.id)
                } else {
                    EventDetailOldFragmentDirections.toEventParticipantsFragment(event.id)
                }
            navigate(action)
        }
    }



    /**
     * Returns false when no event is loaded.
     */
    override fun shouldShowParticipantsChecklist(): Boolean{
        return viewModel.eventFlow.value?.let { event ->
            event.isOwner(viewModel.userId) && event.isStarted
        } ?: false
    }

    /**
     * Opens the detail screen of another event by id.
     */
    override fun onViewEvent(id: String) {
        navigate(HomeNavGraphDirections.toEventDetailFragment(id))
    }

    override fun onFollowEvent(){
        // The header toggle flips at once to the opposite of the current following flag, before
        // the view model call. The branch below reads the same unchanged flag: a followed event is
        // unfollowed, otherwise an add-favorite analytics event is logged and the event is
        // followed.
        viewModel.eventFlow.value?.let { binding.followButton.isChecked = !it.attributes.following }
        viewModel.eventFlow.value?.let {
            when {
                it.attributes.following -> viewModel.unfollowEvent()
                else -> {
                    AnalyticsService.logAddFavorite(it)
                    viewModel.followEvent()
                }
            }
        }
    }

    /**
     * These getters let the adapter read current state; before the event or user is loaded they
     * return false or null.
     */
    override fun getEventFollowStatus(): Boolean = viewModel.eventFlow.value?.attributes?.following ?: false
    override fun getActionState(): EventActionState? = viewModel.eventFlow.value?.actionState
    override fun getUserId(): String? = viewModel.user.value?.id
    override fun onViewPhoto(url: String) = navigate(HomeNavGraphDirections.toPhoto(url))
    /**
     * A joined crew is exited and any other crew is joined, both by crew id.
     */
    override fun onJoinCrew(crew: EventV4CrewDetails) {
        when {
            crew.joined -> viewModel.exitCrew(crew.crew.id)
            else -> viewModel.joinCrew(crew.crew.id)
        }
    }
    override fun onViewCrew(crew: CrewResponseBase) {
        navigate(EventDetailOldFragmentDirections.toCrew(crew.id))
    }
}
