/*
 * Fills the event detail screen from one loaded `Event`. Each call stores the event on the
 * fragment, then binds these parts in a fixed order: header, follow controls, participants, ticket
 * counters, prices, location, reviews, upcoming events and the bottom action button. All state is
 * read from the fragment: its data binding, view model, current user, adapters and navigation
 * controller. The results go straight into views, and the click listeners capture the event passed
 * to that call. Later blocks deliberately override earlier ones. The location-hiding rules run
 * after the offline and online branches, and the bottom-button branches can hide the refund link
 * made visible just before them. Follow actions, purchases and the one-time location refresh all
 * call `viewModel.updateEvent` with the event id.
 */
package com.obvonor.ui.home.home.event

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.model.EventOffline
import com.obvonor.model.EventOnline
import com.obvonor.model.tipParams
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.getColorCompat
import com.obvonor.ui.getStringFormatted
import com.obvonor.ui.home.profile.comehomer.bind
import com.obvonor.ui.setTextColorRes
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Implements `(Event) -> Unit` so it can be passed wherever an event consumer function is
 * expected. `refreshTried` is a mutable boolean holder owned by whoever creates this callback.
 * Because the same holder persists across invocations, the automatic reload for a missing location
 * happens at most once per holder, not once per call.
 */
internal class EventLoadedCallback(
    private val fragment: EventDetailFragment,
    private val refreshTried: Ref.BooleanRef
) : (Event) -> Unit {
    /**
     * Binds everything top to bottom for the given event. The order of the blocks matters because
     * several of them set visibility on views that a later block may hide or show again.
     */
    override fun invoke(event: Event) {
        // Stored first, so fragment code reached later from helpers or listeners sees the same
        // event this callback is drawing.
        fragment.mEvent = event

        // The reload check applies only to buyers whose location date has already passed while the
        // location is still unavailable. If `dates` or `dates.location` is null, the whole check
        // is skipped.
        if (event.attributes.bought) {
            event.dates?.location?.let {
                if (it.before(Date())) {
                    if (!event.location.isAvailable()) {
                        // The event is reloaded only once when the location is still missing
                        if (!refreshTried.element) {
                            // Signal refresh attempt.
                            refreshTried.element = true
                            // Every `updateEvent` call in this callback passes `false` as the
                            // second argument, here and in the follow and purchase observers
                            // below.
                            fragment.viewModel.updateEvent(event.id, false)
                        } else {
                            // The second and later misses only log a warning, so a location that
                            // never arrives cannot trigger repeated reloads.
                            Log.w(TAG, "Location not available before location date")
                        }
                    }
                }
            }
        }

        fragment.dataBinding.event = event
        // Titles longer than 25 characters keep their first 22 characters plus three dots, so the
        // bar text never exceeds 25 characters. For example, a 30-character title becomes 22
        // characters followed by "...", while a 25-character title is shown unchanged.
        fragment.dataBinding.dateBar.text = if (event.title.length > 25) {
            event.title.substring(0, 22) + "..."
        } else {
            event.title
        }

        // Only the first cover is used. The fragment's `coverSize` is appended to it as a `type`
        // parameter after an ampersand, and the image is center-cropped into the background view.
        Glide.with(fragment.dataBinding.root)
            .load("${event.covers[0]}&type=${fragment.coverSize}")
            .centerCrop()
            .into(fragment.dataBinding.background)

        // `tipParams` gives a nullable pair: a string resource for the tip text and a color
        // resource for the tip color. When it returns null, the tip text, color and visibility are
        // left as they were.
        tipParams(event.attributes)?.let {
            fragment.dataBinding.attributesTip.text = fragment.getString(it.first)
            fragment.dataBinding.tipColor = fragment.requireContext().getColorCompat(it.second)
            fragment.dataBinding.attributesTip.visibility = View.VISIBLE
        }

        // Shared by both organizer-follow paths below. On success it asks the view model to update
        // this event, the same reaction the purchase observer has.
        val observer = ObvonorObserver<Any?>(onSuccess = {
            fragment.viewModel.updateEvent(event.id, false)
        })

        // Language chips appear only for online events with at least one language. The
        // null-or-empty check is what makes the `!!` on `languages` below hold.
        if (event.isOnline && !event.languages.isNullOrEmpty()) {
            // A flexbox manager in row direction places the language chips side by side instead of
            // one per line.
            fragment.dataBinding.rvLanguage.layoutManager = FlexboxLayoutManager(fragment.requireContext()).apply {
                flexDirection = FlexDirection.ROW
            }
            fragment.dataBinding.rvLanguage.adapter = fragment.languageAdapter
            fragment.languageAdapter.setItems(event.languages!!)
        } else {
            // Offline events and online events without languages hide the language list entirely.
            fragment.dataBinding.rvLanguage.visibility = View.GONE
        }
        // Organizer profile links are wired only for viewers who are not the organizer themselves.
        // For the organizer, no listener is set on these views here.
        if (fragment.user.id != event.organizer.id) {
            fragment.dataBinding.also { dataBinding ->
                dataBinding.toOrganizer.setOnClickListener(fragment.toOrganizerProfile)
                dataBinding.toOrganizerAfter.setOnClickListener(fragment.toOrganizerProfile)
            }
        }

        // Event follow controls are shown only to viewers other than the organizer, and only while
        // the event is available.
        if (event.organizer.id != fragment.user.id && event.isAvalable) {
            fragment.dataBinding.apply {
                showBlock(followEvent, followEventBar)
                // One listener is shared by `followEvent`, `followEventBar` and
                // `followEventBarPadding`. Guests are sent to sign-up instead of reaching the view
                // model. Logged-in users trigger `followEvent`, after which the hearts are redrawn
                // from the captured event's `following` attribute.
                val clickEvent = View.OnClickListener {
                    if (fragment.viewModel.isLoggedIn()) {
                        fragment.viewModel.followEvent(event.id)
                        if (event.attributes.following) {
                            fragment.heartsFilled(fragment.dataBinding)
                        } else {
                            fragment.heartsEmpty(fragment.dataBinding)
                        }
                    } else {
                        fragment.navController.navigate(R.id.action_eventDetail_to_signupFragment)
                    }
                }
                // The initial heart state comes from the event's `following` attribute before any
                // tap.
                if (event.attributes.following) {
                    fragment.heartsFilled(fragment.dataBinding)
                } else {
                    fragment.heartsEmpty(fragment.dataBinding)
                }
                followEvent.setOnClickListener(clickEvent)
                followEventBar.setOnClickListener(clickEvent)
                followEventBarPadding.setOnClickListener(clickEvent)
            }
        } else {
            fragment.dataBinding.apply {
                hideBlock(followEvent, followEventBar)
            }
        }
        // Organizer follow controls are shown to every viewer except the organizer.
        if (fragment.user.id != event.organizer.id) {
            fragment.dataBinding.apply {
                showBlock(followOrganizer, followOrganizerAfter)
                // When the viewer does not follow the organizer, `fragment.followOrganizer` is
                // applied; when they do, `fragment.unfollowOrganizer` is applied. The tap handler
                // below reuses exactly this mapping after flipping the flag.
                if (!event.organizer.following) {
                    fragment.followOrganizer(fragment.dataBinding)
                } else {
                    fragment.unfollowOrganizer(fragment.dataBinding)
                }
                // A tap sends the follow request, observed with the shared observer, and flips the
                // local `following` flag at once, so the button switches without waiting for the
                // response. Example: `following` is false, the tap makes it true, and
                // `unfollowOrganizer` is then applied. Guests are sent to sign-up and nothing
                // changes.
                val clickFollow = View.OnClickListener {
                    if (fragment.viewModel.isLoggedIn()) {
                        fragment.viewModel.followOrganizer(event.organizer.id)
                            .observe(fragment.viewLifecycleOwner, observer)
                        event.organizer.following = !(event.organizer.following)
                        if (!event.organizer.following) {
                            fragment.followOrganizer(fragment.dataBinding)
                        } else {
                            fragment.unfollowOrganizer(fragment.dataBinding)
                        }
                    } else {
                        fragment.navController.navigate(R.id.action_eventDetail_to_signupFragment)
                    }
                }
                followOrganizer.setOnClickListener(clickFollow)
                followOrganizerAfter.setOnClickListener(clickFollow)
            }
        } else {
            fragment.dataBinding.apply {
                hideBlock(followOrganizer, followOrganizerAfter)
            }
        }

        // The participants list gets its vertical layout manager and adapter on every call,
        // whether or not participants end up visible.
        fragment.dataBinding.partecipantsRv.layoutManager = LinearLayoutManager(fragment.requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        fragment.dataBinding.partecipantsRv.adapter = fragment.participantAdapter
        // Participants are shown to the organizer and to buyers of an ended event
        val isParti =
            when {
                event.organizer.id == fragment.user.id -> {
                    true
                }
                event.isEnded && event.attributes.bought -> {
                    true
                }
                else -> {
                    false
                }
            }
        // For viewers allowed to see participants, the separate participants text is hidden. An
        // empty participant list then hides the whole participant block, rather than showing an
        // empty list.
        if (isParti) {
            fragment.dataBinding.partecipantsText.visibility = View.GONE
            if (event.participants.isEmpty()) {
                fragment.dataBinding.also { dataBinding ->
                    hideBlock(
                        dataBinding.partecipantsRv,
                        dataBinding.participantsClick,
                        dataBinding.partecipantsLabel,
                        dataBinding.partecipantsBackground,
                        dataBinding.allPartecipants
                    )
                }
            } else {
                // The adapter receives the full participant list, and the link to all participants
                // is shown.
                fragment.participantAdapter.setAll(event.participants)
                showBlock(
                    fragment.dataBinding.allPartecipants
                )
                // The organizer and buyers reach the participants screen through different
                // navigation actions, both carrying the event id.
                fragment.dataBinding.participantsClick.setOnClickListener {
                    val action = if (event.organizer.id == fragment.user.id) {
                        EventDetailFragmentDirections.actionHostedEventFragmentToParticipantsFragment(event.id)
                    } else {
                        EventDetailFragmentDirections.actionEventDetailToParticipantsFragment(event.id)
                    }
                    fragment.navController.navigate(action)
                }
            }
        } else {
            // Other viewers get an emptied adapter, so a list left over from an earlier call with
            // another event is cleared.
            fragment.participantAdapter.setAll(emptyList())
            hideBlock(
                fragment.dataBinding.allPartecipants
            )
        }

        // `formatEventDate` runs only when both `dates` and `dates.start` exist. Otherwise the
        // date text is set to null.
        val momentDate = event.dates?.start?.let { formatEventDate(it) }

        fragment.dataBinding.date.text = momentDate
        // Only `EventOffline` shows its zone in the zone label, via the smart cast on `location`.
        // Every other event gets the online label.
        fragment.dataBinding.zone.text = if (event is EventOffline) {
            fragment.getString(R.string.event_window_labels_zone, event.location.zone)
        } else {
            fragment.getString(R.string.event_window_labels_online)
        }
        // The first category id is looked up in the view model's categories map. A missing entry
        // sets the category text to null.
        fragment.dataBinding.category.text = fragment.viewModel.categories[event.categories[0]]?.label

        // The organizer avatar is loaded twice, into `avatar` and `avatarAfter`, each with the
        // same placeholder and circle crop.
        Glide.with(fragment.dataBinding.root)
            .load(event.organizer.avatar)
            .placeholder(R.mipmap.user_placeholder)
            .circleCrop()
            .into(fragment.dataBinding.avatar)

        Glide.with(fragment.dataBinding.root)
            .load(event.organizer.avatar)
            .placeholder(R.mipmap.user_placeholder)
            .circleCrop()
            .into(fragment.dataBinding.avatarAfter)

        // A null `queues` means one shared ticket pool. The per-gender counters are hidden, a
        // single counter is shown, and the layout is rebuilt around it.
        if (event.tickets.queues == null) {
            hideBlock(
                fragment.dataBinding.availableWoman,
                fragment.dataBinding.availableWomanCount,
                fragment.dataBinding.availableMan,
                fragment.dataBinding.availableManCount
            )
            showBlock(fragment.dataBinding.available, fragment.dataBinding.availableCount)

            // The constraint set is cloned from the container's current state, so only the
            // connections changed below differ when `applyTo` writes them back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(fragment.dataBinding.eventDetailContainer)

            // The bottom separator hangs below the single counter, which is the view shown in this
            // case.
            constraintSet.connect(
                fragment.dataBinding.dashSeparatorBottom.id,
                ConstraintSet.TOP,
                fragment.dataBinding.availableCount.id,
                ConstraintSet.BOTTOM
            )
            // `textView12` is pinned to the parent's start edge with zero margin before it joins
            // the chain.
            constraintSet.connect(
                fragment.dataBinding.textView12.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            // `textView12` and the single available view form a spread chain across the parent
            // width, sharing free space evenly around them.
            constraintSet.createHorizontalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                intArrayOf(fragment.dataBinding.textView12.id, fragment.dataBinding.available.id),
                null,
                ConstraintSet.CHAIN_SPREAD
            )

            constraintSet.applyTo(fragment.dataBinding.eventDetailContainer)

            // `queueParams` receives the target counter view, the available and total counts, and
            // the event's `running_out` attribute.
            fragment.queueParams(
                fragment.dataBinding.availableCount,
                event.tickets.available,
                event.tickets.total,
                event.attributes.running_out
            )
        } else {
            // With queues present, the female and male counters are shown and filled separately. A
            // missing side falls back to 0 available out of 0 total.
            showBlock(
                fragment.dataBinding.availableWoman,
                fragment.dataBinding.availableWomanCount,
                fragment.dataBinding.availableMan,
                fragment.dataBinding.availableManCount
            )
            hideBlock(fragment.dataBinding.available, fragment.dataBinding.availableCount)

            // The length comparison below reads the counters' text after these two calls have run,
            // so they must stay ahead of it.
            fragment.queueParams(
                fragment.dataBinding.availableWomanCount,
                event.tickets.queues?.female?.available ?: 0,
                event.tickets.queues?.female?.total ?: 0,
                event.attributes.running_out
            )
            fragment.queueParams(
                fragment.dataBinding.availableManCount,
                event.tickets.queues?.male?.available ?: 0,
                event.tickets.queues?.male?.total ?: 0,
                event.attributes.running_out
            )
            // The separator is anchored below the longer of the two counters
            val l = if (fragment.dataBinding.availableManCount.text.length >
                fragment.dataBinding.availableWomanCount.text.length
            ) {
                fragment.dataBinding.availableManCount
            } else {
                // The comparison is strict, so a tie picks the women's counter. For example, two
                // texts of 8 characters each select `availableWomanCount`.
                fragment.dataBinding.availableWomanCount
            }

            val constraintSet = ConstraintSet()
            constraintSet.clone(fragment.dataBinding.eventDetailContainer)
            constraintSet.connect(
                fragment.dataBinding.dashSeparatorBottom.id,
                ConstraintSet.TOP,
                l.id,
                ConstraintSet.BOTTOM
            )
            // Three views are chained with `SPREAD_INSIDE`. The first and last sit against the
            // parent edges, and the middle one takes the space between them.
            constraintSet.createHorizontalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                intArrayOf(
                    fragment.dataBinding.textView12.id,
                    fragment.dataBinding.availableMan.id,
                    fragment.dataBinding.availableWoman.id
                ),
                null,
                ConstraintSet.CHAIN_SPREAD_INSIDE
            )
            constraintSet.applyTo(fragment.dataBinding.eventDetailContainer)
        }

        // Sharing requires login and sends only the event title as plain text through
        // `ACTION_SEND`. Guests are sent to sign-up.
        fragment.dataBinding.shareButton.setOnClickListener {
            if (fragment.viewModel.isLoggedIn()) {
                fragment.startActivity(
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, event.title)
                        type = "text/plain"
                    }
                )
            } else {
                fragment.navController.navigate(R.id.action_eventDetail_to_signupFragment)
            }
        }

        // The description is parsed as HTML in legacy mode, so markup in it is rendered rather
        // than displayed as raw tags.
        fragment.dataBinding.description.text = HtmlCompat.fromHtml(
            event.description,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Perks are shown only for offline events with a non-empty perk list. Each known perk view
        // is hidden when its key is missing from the list. The other branch hides every perk view,
        // including the `ghostPerk` placeholder.
        if (event.isOffline && event.perks.isNotEmpty()) {
            // The perks are copied into a `HashSet` sized to the list, so the four membership
            // checks below are constant time and duplicates collapse.
            val s = HashSet<String>(event.perks.size).apply {
                addAll(event.perks)
            }

            if (!s.contains("food")) {
                // Only the food check touches `paddingview`. A missing food perk makes it visible
                // in place of the food icon.
                fragment.dataBinding.food.visibility = View.GONE
                fragment.dataBinding.paddingview.visibility = View.VISIBLE
            }
            if (!s.contains("beverage")) {
                fragment.dataBinding.drinks.visibility = View.GONE
            }
            if (!s.contains("music")) {
                fragment.dataBinding.music.visibility = View.GONE
            }
            if (!s.contains("smile")) {
                fragment.dataBinding.smile.visibility = View.GONE
            }
        } else {
            hideBlock(
                fragment.dataBinding.perks,
                fragment.dataBinding.paddingview,
                fragment.dataBinding.food,
                fragment.dataBinding.drinks,
                fragment.dataBinding.music,
                fragment.dataBinding.smile,
                fragment.dataBinding.ghostPerk
            )
        }

        Log.d(TAG, "Date: ${event.dates}")
        // With no latebid date there is a single price, prices.latebid, and the deadline shown is
        // dates.tickets. Without a ticket date the deadline text is not set here.
        if (event.dates?.latebid == null) {
            fragment.dataBinding.baseCost.text = fragment.user.formatValuePre(event.prices.latebid)
            fragment.dataBinding.altCost.visibility = View.GONE
            val ticketsDate = event.dates?.tickets
            if (ticketsDate != null) {
                // The date prints as weekday name, day number and month name in the device locale,
                // and the time as 24-hour `HH:mm`. For example, a quarter past nine in the evening
                // gives 21:15.
                val dateTicketsString =
                    SimpleDateFormat(
                        "EEEE d MMMM",
                        Locale.getDefault()
                    ).format(ticketsDate)
                val timeTicketsString =
                    SimpleDateFormat(
                        "HH:mm",
                        Locale.getDefault()
                    ).format(ticketsDate)
                fragment.dataBinding.until.text =
                    fragment.getStringFormatted(
                        R.string.event_window_labels_price_buyable_until,
                        dateTicketsString,
                        timeTicketsString
                    )
            }
        } else {
            // While the latebid date is still ahead, the early price is current: `earlybid`
            // becomes the green main price, and `latebid` is struck through in grey as the later
            // price. Once that date passes, `latebid` becomes the main price and `earlybid` is
            // struck through. Both branches need `prices.earlybid` to be non-null.
            if (event.dates?.latebid!!.after(Date())) {
                val dateTicketsString =
                    SimpleDateFormat(
                        "EEEE d MMMM",
                        Locale.getDefault()
                    ).format(event.dates?.latebid!!)
                val timeTicketsString =
                    SimpleDateFormat(
                        "HH:mm",
                        Locale.getDefault()
                    ).format(event.dates?.latebid!!)
                fragment.dataBinding.baseCost.text =
                    fragment.user.formatValuePre(event.prices.earlybid!!)
                fragment.dataBinding.baseCost.setTextColorRes(R.color.green)
                fragment.dataBinding.altCost.visibility = View.VISIBLE
                fragment.dataBinding.altCost.text =
                    fragment.user.formatValuePre(event.prices.latebid)
                fragment.dataBinding.altCost.setTextColorRes(R.color.grey35)
                // OR-ing keeps whatever paint flags the view already had and adds strike-through
                // on top.
                fragment.dataBinding.altCost.paintFlags =
                    fragment.dataBinding.altCost.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                fragment.dataBinding.until.text =
                    fragment.getString(
                        R.string.event_window_labels_price_earlybid_expiration,
                        dateTicketsString,
                        timeTicketsString
                    )
            } else {
                val dateTicketsString =
                    SimpleDateFormat(
                        "EEEE d MMMM",
                        Locale.getDefault()
                    ).format(event.dates?.latebid!!)
                val timeTicketsString =
                    SimpleDateFormat(
                        "HH:mm",
                        Locale.getDefault()
                    ).format(event.dates?.latebid!!)
                fragment.dataBinding.altCost.text =
                    fragment.user.formatValuePre(event.prices.latebid)
                fragment.dataBinding.altCost.setTextColorRes(R.color.text_bold)
                // In this branch `baseCost` is forced visible, while `altCost` keeps whatever
                // visibility it already had.
                fragment.dataBinding.baseCost.visibility = View.VISIBLE
                fragment.dataBinding.baseCost.text =
                    fragment.user.formatValuePre(event.prices.earlybid!!)
                fragment.dataBinding.baseCost.setTextColorRes(R.color.grey35)
                fragment.dataBinding.baseCost.paintFlags =
                    fragment.dataBinding.baseCost.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                fragment.dataBinding.until.text =
                    fragment.getString(
                        R.string.event_window_labels_price_earlybid_expired,
                        dateTicketsString,
                        timeTicketsString
                    )
            }
        }
        // This runs after the price branches and overrides them. The deadline text is hidden when
        // there are no dates, no ticket date, or the ticket date has passed. Short-circuit
        // evaluation means the `!!` is reached only when a ticket date exists.
        if (event.dates == null || event.dates?.tickets == null || event.dates?.tickets!!.before(Date())) {
            hideBlock(fragment.dataBinding.until)
        }

        // Opens the organizer's reviews with the organizer id under "userId". Guests are sent to
        // sign-up instead. The rating block and the read-all link share this listener.
        val reviewsClickListener = View.OnClickListener {
            if (fragment.viewModel.isLoggedIn()) {
                fragment.navController.navigate(
                    R.id.action_eventDetail_to_userReviewsFragment,
                    bundleOf("userId" to event.organizer.id)
                )
            } else {
                fragment.navController.navigate(R.id.action_eventDetail_to_signupFragment)
            }
        }

        fragment.dataBinding.ratings.also {
            // An average of exactly 0 hides the rating block. Any other average is bound through
            // `bind` with the reviews listener, and the block's root gets the same listener.
            if (event.organizer.rating.average == 0f) {
                it.root.visibility = View.GONE
            } else {
                it.bind(event.organizer.rating, reviewsClickListener)
                it.root.setOnClickListener(reviewsClickListener)
            }
        }

        fragment.dataBinding.reviewList.layoutManager = LinearLayoutManager(fragment.requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        fragment.dataBinding.reviewList.adapter = fragment.reviewAdapter

        // Ended events with reviews show the event's own average to one decimal and hide read-all.
        // For example, 4.25 prints as 4.3, with the locale's decimal separator. Ended events
        // without reviews hide the whole review section, including its title and list.
        if (event.isEnded) {
            if (event.rating.reviews.isNotEmpty()) {
                fragment.dataBinding.also { dataBinding ->
                    showBlock(dataBinding.average, dataBinding.averageBall)
                    hideBlock(dataBinding.readAll)

                    dataBinding.lastReviews.text = fragment.getString(R.string.event_window_labels_feedbacks_title)
                    dataBinding.average.text =
                        String.format(
                            Locale.getDefault(),
                            "%.1f",
                            event.rating.average
                        )

                    // `toMutableList` gives the adapter its own copy of the review list.
                    fragment.reviewAdapter.setItems(event.rating.reviews.toMutableList())
                }
            } else {
                hideBlock(
                    fragment.dataBinding.average,
                    fragment.dataBinding.averageBall,
                    fragment.dataBinding.readAll,
                    fragment.dataBinding.lastReviews,
                    fragment.dataBinding.reviewList
                )
            }
        } else {
            hideBlock(
                fragment.dataBinding.average,
                fragment.dataBinding.averageBall
            )

            showBlock(
                fragment.dataBinding.readAll
            )
            fragment.dataBinding.readAll.setOnClickListener(reviewsClickListener)
            fragment.dataBinding.lastReviews.text = fragment.getText(R.string.review_list_window_labels_last)

            // The list is cleared first, so reviews from an earlier call don't stay on screen
            // while the organizer's reviews load. The loaded callback replaces them only when the
            // response has at least one review.
            fragment.reviewAdapter.setItems(ArrayList())

            // Before the event ends, the organizer's latest reviews are shown
            fragment.viewModel.getReviews(event.organizer.id).observe(
                fragment.viewLifecycleOwner,
                ObvonorObserver(
                    onLoaded = {
                        if (it.reviews.isNotEmpty()) {
                            fragment.reviewAdapter.setItems(it.reviews.toMutableList())
                        }
                    }
                )
            )
        }
        // The organizer's upcoming events are requested on every call. The current event is
        // filtered out of the result; an empty remainder or an error hides the upcoming section.
        fragment.viewModel.getUpcomingEvents(event.organizer.id).observe(
            fragment.viewLifecycleOwner,
            ObvonorObserver(
                onLoaded = {
                    val upcoming = it.filter { e -> e.id != event.id }
                    if (upcoming.isEmpty()) {
                        hideBlock(fragment.dataBinding.upcomingEvents)
                    } else {
                        showBlock(fragment.dataBinding.upcomingEvents)
                        // The adapter is attached only when there is something to show, and then
                        // receives the filtered list.
                        fragment.dataBinding.listUpcoming.adapter = fragment.eventAdapter
                        fragment.eventAdapter.setItems(upcoming)
                    }
                },
                onError = {
                    hideBlock(fragment.dataBinding.upcomingEvents)
                }
            )
        )

        if (event is EventOffline) {
            Log.d(TAG, "${event.location}")
            // For offline events, the online provider and password views are hidden and the
            // address and map are shown. What the address line reveals depends on the viewer, as
            // set below.
            hideBlock(
                fragment.dataBinding.providerLogo,
                fragment.dataBinding.providerGuide,
                fragment.dataBinding.pwdContainer,
                fragment.dataBinding.pwdLabel,
                fragment.dataBinding.pwdCopy,
                fragment.dataBinding.pwdLayout
            )
            showBlock(
                fragment.dataBinding.address,
                fragment.dataBinding.map,
                fragment.dataBinding.mapOverlay
            )
            fragment.dataBinding.addressLabel.text = fragment.getString(R.string.event_window_labels_location_title)
            fragment.dataBinding.addressZone.text =
                fragment.getString(R.string.event_window_labels_zone, event.location.zone)
            // There are three cases. A non-buyer who is not the organizer sees the unjoined
            // placeholder. The organizer always sees the real address, and a buyer sees it only
            // once the location date has passed. Everyone else sees the joined placeholder. A null
            // location date counts as not yet passed.
            fragment.dataBinding.address.text =
                if (!event.attributes.bought && fragment.user.id != event.organizer.id) {
                    fragment.getString(R.string.event_window_labels_location_offline_unjoined_placeholder)
                } else if (event.dates?.location?.before(Date()) == true ||
                    fragment.user.id == event.organizer.id
                ) {
                    fragment.getString(R.string.event_window_labels_location_value, event.location.address)
                } else {
                    fragment.getString(R.string.event_window_labels_location_offline_joined_placeholder)
                }
            // The intercom follows the same reveal rule as the address, and also needs a non-null
            // intercom value.
            if ((event.dates?.location?.before(Date()) == true ||
                    fragment.user.id == event.organizer.id) &&
                event.location.intercom != null
            ) {
                fragment.dataBinding.addressIntercom.visibility = View.VISIBLE
                fragment.dataBinding.addressIntercom.text = event.location.intercom
            } else {
                fragment.dataBinding.addressIntercom.visibility = View.GONE
            }
            // `mapUrl` receives the coordinates, the full screen width in pixels from the system
            // resources, and a style name chosen by the fragment's dark-mode check. The map image
            // is then center-cropped into the map view.
            Glide.with(fragment.dataBinding.root)
                .load(mapUrl(
                    event.location.coordinates.latitude,
                    event.location.coordinates.longitude,
                    Resources.getSystem().displayMetrics.widthPixels,
                    if (fragment.isDarkMode()) "dark-v10" else "light-v10"
                ))
                .centerCrop()
                .into(fragment.dataBinding.map)
            // For offline events, the time container is anchored below the map.
            ConstraintSet().also {
                it.clone(fragment.dataBinding.eventDetailContainer)
                it.connect(R.id.time_container, ConstraintSet.TOP, R.id.map, ConstraintSet.BOTTOM)
                it.applyTo(fragment.dataBinding.eventDetailContainer)
            }
        } else if (event is EventOnline) {
            Log.d(TAG, "${event.location}")
            // For online events, the address, intercom and map are hidden, and the provider logo
            // and guide are shown. The labels name the provider instead of a place.
            hideBlock(
                fragment.dataBinding.address,
                fragment.dataBinding.addressIntercom,
                fragment.dataBinding.map,
                fragment.dataBinding.mapOverlay
            )
            showBlock(
                fragment.dataBinding.providerLogo,
                fragment.dataBinding.providerGuide
            )
            fragment.dataBinding.addressLabel.text = fragment.getString(R.string.event_window_labels_location_online_title)
            fragment.dataBinding.addressZone.text =
                fragment.getString(R.string.event_window_labels_location_online_subtitle, event.location.provider.name)
            fragment.dataBinding.providerGuide.text =
                fragment.getStringFormatted(
                    R.string.event_window_labels_location_online_joined_available_placeholder,
                    event.location.provider.name
                )
            // The provider guide dialog receives the provider name as its only argument.
            fragment.dataBinding.providerGuide.setOnClickListener {
                fragment.navController.navigate(
                    R.id.action_hostJoinedEventFragment_to_providerGuideDialogFragment,
                    bundleOf("providerName" to event.location.provider.name)
                )
            }
            // The provider logo is fitted inside its view rather than cropped.
            Glide
                .with(fragment.dataBinding.root)
                .load(event.location.provider.logo)
                .fitCenter()
                .into(fragment.dataBinding.providerLogo)
            // Password views appear only when a password exists and the viewer is the organizer or
            // a buyer. Before the location date passes, only a label is shown, the password view
            // is hidden, and taps do nothing. Afterwards the password itself is shown, and tapping
            // asks for confirmation before copying it.
            if (event.location.password != null &&
                (fragment.user.id == event.organizer.id || event.attributes.bought)
            ) {
                showBlock(
                    fragment.dataBinding.pwdLayout,
                    fragment.dataBinding.pwdCopy,
                    fragment.dataBinding.pwdContainer,
                    fragment.dataBinding.pwdLabel,
                    fragment.dataBinding.pwd
                )
                if (event.dates?.location?.before(Date()) == true) {
                    fragment.dataBinding.pwdLabel.text = fragment.getString(R.string.event_window_labels_location_online_hint)
                    fragment.dataBinding.pwd.text = event.location.password
                    fragment.dataBinding.pwdContainer.setOnClickListener {
                        // Copying goes through a confirmation dialog. The clipboard service is
                        // cast with `as?`, so if it is not a `ClipboardManager`, nothing is
                        // copied.
                        AlertDialog.Builder(fragment.requireContext(), R.style.AppTheme_AlertDialog)
                            .setMessage(R.string.event_window_labels_location_online_alert_title)
                            .setNeutralButton(R.string.event_window_labels_location_online_alert_cancel_button) { dialog, _ -> dialog.dismiss() }
                            .setPositiveButton(R.string.event_window_labels_location_online_alert_copy_button) { dialog, _ ->
                                (
                                    fragment
                                        .requireContext()
                                        .getSystemService(
                                            Context.CLIPBOARD_SERVICE
                                        ) as? ClipboardManager
                                    )?.run {
                                    // The clip carries the plain-text password under the label
                                    // "copy".
                                    setPrimaryClip(ClipData.newPlainText("copy", event.location.password))
                                    dialog.dismiss()
                                }
                            }
                            .create()
                            .show()
                    }
                } else {
                    fragment.dataBinding.pwdLabel.text = "La password verrà pubblicata a ridosso dell'evento"
                    fragment.dataBinding.pwdContainer.setOnClickListener(null)
                    fragment.dataBinding.pwd.visibility = View.GONE
                }
                // When the password box is shown, the time container is anchored below it; the
                // other branch anchors it below the provider guide instead.
                ConstraintSet().also {
                    it.clone(fragment.dataBinding.eventDetailContainer)
                    it.connect(R.id.time_container, ConstraintSet.TOP, R.id.pwd_container, ConstraintSet.BOTTOM)
                    it.applyTo(fragment.dataBinding.eventDetailContainer)
                }
            } else {
                hideBlock(
                    fragment.dataBinding.pwdLayout,
                    fragment.dataBinding.pwdCopy,
                    fragment.dataBinding.pwdContainer,
                    fragment.dataBinding.pwdLabel
                )
                ConstraintSet().also {
                    it.clone(fragment.dataBinding.eventDetailContainer)
                    it.connect(R.id.time_container, ConstraintSet.TOP, R.id.provider_guide, ConstraintSet.BOTTOM)
                    it.applyTo(fragment.dataBinding.eventDetailContainer)
                }
            }
        }

        // Contact details are shown only to buyers, and only when details exist. Tapping them
        // repeats the same text in a dialog with a close button.
        if (event.attributes.bought && event.location.details != null) {
            fragment.dataBinding.contactDetails.visibility = View.VISIBLE
            fragment.dataBinding.contactDetails.text = event.location.details
            fragment.dataBinding.contactDetails.setOnClickListener {
                AlertDialog.Builder(fragment.requireContext(), R.style.AppTheme_AlertDialog)
                    .setMessage(event.location.details)
                    .setNeutralButton(R.string.all_notifications_read_close) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            }
        } else {
            fragment.dataBinding.contactDetails.visibility = View.GONE
        }

        // Location details are hidden for ended or cancelled events and for cancelled, not refunded invitations
        if ((event.isEnded && fragment.user.id != event.organizer.id) ||
            event.isCancelled
        ) {
            // This block runs after both location branches, so it hides the address, map,
            // provider, password and time views no matter what those branches showed.
            hideBlock(
                fragment.dataBinding.address,
                fragment.dataBinding.addressIntercom,
                fragment.dataBinding.contactDetails,
                fragment.dataBinding.providerGuide,
                fragment.dataBinding.providerLogo,
                fragment.dataBinding.pwdContainer,
                fragment.dataBinding.map,
                fragment.dataBinding.mapOverlay,
                fragment.dataBinding.timeContainer
            )
        } else {
            // For a buyer not already covered above, the same views are hidden when their own
            // participant entry carries an invitation marked `cancelled_not_refunded`. If no
            // matching participant is found, nothing is hidden.
            if (event.attributes.bought) {
                val participant = event.participants.find { it.user.id == fragment.user.id }
                if (participant?.invitation?.cancelled_not_refunded == true) {
                    hideBlock(
                        fragment.dataBinding.address,
                        fragment.dataBinding.addressIntercom,
                        fragment.dataBinding.contactDetails,
                        fragment.dataBinding.providerGuide,
                        fragment.dataBinding.providerLogo,
                        fragment.dataBinding.pwdContainer,
                        fragment.dataBinding.map,
                        fragment.dataBinding.mapOverlay,
                        fragment.dataBinding.timeContainer
                    )
                }
            }
        }
        // The time range reads both `dates.start` and `dates.end` in 24-hour format, for example
        // "21:00 - 23:30".
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The refund hint is wrapped in underline markup so it reads as a link, and it is made
        // visible here. Some bottom-button branches below hide it again.
        fragment.dataBinding.bottomLink.text =
            HtmlCompat.fromHtml(
                "<u>${event.refund.hint}</u>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        fragment.dataBinding.bottomLink.visibility = View.VISIBLE
        fragment.dataBinding.time.text =
            "${timeFormat.format(event.dates!!.start)} - ${timeFormat.format(event.dates!!.end)}"
        // Logged-in users open the refund screen with the event id. Guests are sent to sign-up.
        fragment.dataBinding.bottomLink.setOnClickListener {
            when {
                fragment.viewModel.isLoggedIn() -> {
                    fragment.navController.navigate(
                        R.id.action_eventDetail_to_refundFragment,
                        bundleOf("eventId" to event.id)
                    )
                }
                else -> {
                    fragment.navController.navigate(R.id.action_eventDetail_to_signupFragment)
                }
            }
        }

        // The bottom button takes the first matching case. The organizer of an available event
        // manages it, and the organizer of an unavailable event duplicates it. Other viewers of an
        // unavailable event follow the host, or share if they already follow. A buyer joins the
        // online room or navigates to the offline venue, and everyone else buys.
        if (fragment.user.id == event.organizer.id && event.isAvalable) {
            fragment.dataBinding.bottomButton.text = fragment.getString(R.string.event_window_buttons_manage)
            fragment.dataBinding.bottomButton.setOnClickListener {
                fragment.navController.navigate(
                    R.id.action_detailHostedEventFragment_to_hostedEventFragment,
                    bundleOf("eventId" to event.id, "hosted" to true)
                )
            }
        } else if (fragment.user.id == event.organizer.id && !event.isAvalable) {
            // For the organizer of an unavailable event, the refund link is hidden and the button
            // opens the duplicate dialog with the event id and a hosted flag.
            fragment.dataBinding.bottomLink.visibility = View.GONE
            fragment.dataBinding.bottomButton.text = fragment.getString(R.string.event_window_buttons_duplicate)
            fragment.dataBinding.bottomButton.setOnClickListener {
                fragment.navController.navigate(
                    R.id.action_hostedEventFragment_to_duplicateAlertDialogFragment,
                    bundleOf("eventId" to event.id, "hosted" to true)
                )
            }
        } else if (!event.isAvalable) {
            if (!event.organizer.following) {
                fragment.dataBinding.bottomLink.visibility = View.GONE
                fragment.dataBinding.bottomLink.text = fragment.getString(R.string.event_window_buttons_follow_this_host)
                fragment.dataBinding.bottomButton.text = fragment.getString(R.string.event_window_buttons_follow)
                fragment.dataBinding.bottomButton.setOnClickListener {
                    if (fragment.viewModel.isLoggedIn()) {
                        // This reuses the shared observer, so a successful follow asks the view
                        // model to update the event. Unlike the header follow button, the local
                        // `following` flag is not flipped here.
                        fragment.viewModel.followOrganizer(event.organizer.id).observe(
                            fragment.viewLifecycleOwner,
                            observer
                        )
                    } else {
                        fragment.navController.navigate(R.id.action_eventDetail_to_signupFragment)
                    }
                }
            } else {
                fragment.dataBinding.bottomLink.visibility = View.GONE
                fragment.dataBinding.bottomButton.text = fragment.getString(R.string.event_window_buttons_share_short)
                fragment.dataBinding.bottomButton.setOnClickListener {
                    if (fragment.viewModel.isLoggedIn()) {
                        fragment.startActivity(
                            Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, event.title)
                                type = "text/plain"
                            }
                        )
                    } else {
                        fragment.navController.navigate(R.id.action_eventDetail_to_signupFragment)
                    }
                }
            }
        } else if (event.attributes.bought) {
            // A bought event that is neither `EventOnline` nor `EventOffline` keeps whatever
            // button text and listener it already had.
            if (event is EventOnline) {
                fragment.dataBinding.bottomButton.text = fragment.getString(R.string.event_window_buttons_join_the_room)
                fragment.dataBinding.bottomButton.setOnClickListener {
                    when {
                        fragment.viewModel.isLoggedIn() -> {
                            // The room opens by handing `location.url` to an `ACTION_VIEW` intent,
                            // so whichever app handles that URI takes over.
                            fragment.requireContext().startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(event.location.url)
                                )
                            )
                        }
                        else -> {
                            fragment.navController.navigate(R.id.action_eventDetail_to_signupFragment)
                        }
                    }
                }
            } else if (event is EventOffline) {
                fragment.dataBinding.bottomButton.text = fragment.getString(R.string.event_window_buttons_navigate)
                fragment.dataBinding.bottomButton.setOnClickListener {
                    // This navigation action carries the event id and, unlike the other
                    // bottom-button actions, is taken without a login check.
                    fragment.navController.navigate(
                        R.id.action_eventDetail_to_navigate,
                        bundleOf("eventId" to event.id)
                    )
                }
            }
        } else {
            fragment.dataBinding.bottomButton.text = fragment.getString(R.string.event_window_buttons_buy)

            // A purchase failure shows a long snackbar that names the event. Success asks the view
            // model to update the event, the same reaction the follow observer has.
            val buyObserver = ObvonorObserver<Any?>(
                onError = {
                    Snackbar.make(
                        fragment.dataBinding.root,
                        fragment.getString(R.string.checkout_purchase_error, event.title),
                        Snackbar.LENGTH_LONG
                    ).show()
                },
                onSuccess = {
                    fragment.viewModel.updateEvent(event.id, false)
                }
            )

            // Guests are sent to sign-up. Logged-in users start the purchase, and its result is
            // observed for the lifetime of the fragment's view.
            fragment.dataBinding.bottomButton.setOnClickListener {
                if (fragment.viewModel.isLoggedIn()) {
                    fragment.viewModel.buyEvent(event.id).observe(fragment.viewLifecycleOwner, buyObserver)
                } else {
                    fragment.navController.navigate(R.id.action_eventDetail_to_signupFragment)
                }
            }
        }
    }

    /**
     * `TAG` is used by every log call in this class.
     */
    private companion object {
        const val TAG = "EventDetailFragment"
    }
}
