/*
 * Renders the event organizer block by pairing each non-null event from the parent's
 * EventDetailViewModel with the current user. The organizer view opens the organizer's profile,
 * and the follow button is shown, only when the viewer is not the organizer. Follow and unfollow
 * go through the layoutFollowButton extension, and a successful request asks the view model to
 * reload the event. The refreshed event then flows back through the same chain and redraws the
 * block with the organizer's new following state.
 */
package com.obvonor.ui.home.home.event.sections.organizer_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.obvonor.HomeNavGraphDirections
import com.obvonor.databinding.EventOrganizerViewBlockBinding
import com.obvonor.model.Event
import com.obvonor.model.User
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.home.event.EventDetailViewModel
import com.obvonor.ui.home.home.event.FollowUserInterface
import org.koin.android.viewmodel.ext.android.getViewModel
import androidx.lifecycle.LifecycleOwner
import com.obvonor.model.EventOrganizer
import com.obvonor.widgets.FollowButton

open class EventOrganizerFragment : ObvonorFragment() {
    protected var _dataBinding: EventOrganizerViewBlockBinding? = null

    /**
     * Scoped to the parent fragment so it shares state with the event detail screen;
     * requireParentFragment throws if this fragment is not nested.
     */
    protected val viewModel by lazy { requireParentFragment().getViewModel<EventDetailViewModel>() }

    override val logThisFragmentScreenView: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _dataBinding = EventOrganizerViewBlockBinding.inflate(inflater, container, false)

        // The mediator drops null results, such as failures, and switchMap re-pairs each event
        // with the user stream, so a new emission from either source redraws the block.
        viewModel.event.map { it.successValue }.let { event ->
            // Only forward non-null events
            MediatorLiveData<Event>().apply { addSource(event) { if (it != null) value = it } }
                .map { it!! }.let {
                    it.switchMap { event ->
                        viewModel.user.map { Pair(it, event) }
                    }
                }.observe(viewLifecycleOwner) {
                    // This throws if the user LiveData emits null.
                    val user: User = it.first!!
                    val event: Event = it.second
                    _dataBinding?.organizerView?.layout(event.organizer)
                    if (user.id != event.organizer.id) {
                        _dataBinding?.organizerView?.setOnClickListener {
                            navigate(HomeNavGraphDirections.toComehomerProfile(event.organizer.id))
                        }
                    }
                    _dataBinding?.followOrganizer?.let { follow ->
                        follow.visibility = if (user.id == event.organizer.id) GONE else VISIBLE
                        follow.layoutFollowButton(
                            event.organizer,
                            viewModel,
                            viewLifecycleOwner,
                            ObvonorObserver(onSuccess = { viewModel.updateEvent(event.id, false) })
                        )
                    }
                }
        }

        return _dataBinding!!.root
    }
}

/**
 * Draws the current following state, then on each click flips the drawn state at once and sends a
 * follow or unfollow request chosen from the organizer's state as it was laid out.
 * organizer.following is never changed here, so the true state arrives only when a newly loaded
 * organizer is laid out again.
 */
fun FollowButton.layoutFollowButton(
    organizer: EventOrganizer,
    viewModel: FollowUserInterface,
    lyfeCycle: LifecycleOwner,
    reloadObserver: ObvonorObserver<Any>
) {
    init(organizer.following)
    setOnClickListener {
        init(!organizer.following)

        // For example, with following false the button switches to followed and followOrganizer is
        // called.
        if (!organizer.following) {
            viewModel
                .followOrganizer(organizer.id)
                .observe(lyfeCycle, reloadObserver)
        } else {
            viewModel
                .unfollowOrganizer(organizer.id)
                .observe(lyfeCycle, reloadObserver)
        }
    }
}
