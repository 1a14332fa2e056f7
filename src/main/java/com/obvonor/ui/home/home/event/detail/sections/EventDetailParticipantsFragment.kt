/*
 * Shows a preview of an event's participants as a section inside a parent fragment, sharing that
 * parent's view model. `onCreateView` inflates the binding and calls `setupData`, which hides the
 * section at first. It then observes the loaded event combined with the current user. Each
 * emission decides from ownership, purchase and end state whether the section is shown. When it is
 * shown, the section lists the preview participants or an empty message. The binding lives only
 * between `onCreateView` and `onDestroyView`.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.EventPreviewPartecipantsFragmentBinding
import com.obvonor.model.Event
import com.obvonor.model.RegisteredParticipant
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.home.event.EventDetailOldFragmentDirections
import com.obvonor.ui.home.home.event.EventDetailViewModel
import com.obvonor.ui.home.home.event.EventParticipantAdapter

import org.koin.android.viewmodel.ext.android.getViewModel

open class EventDetailParticipantsFragment : ObvonorFragment() {

    /**
     * The view model is resolved from the parent fragment, so this fragment shares the parent's
     * instance. `requireParentFragment` throws if there is no parent at first access.
     */
    internal val viewModel: EventDetailViewModel by lazy {
        requireParentFragment().getViewModel<EventDetailViewModel>()
    }

    /**
     * The adapter belongs to the fragment, not the view, so it outlives view recreation.
     * `onDestroyView` detaches it from the old RecyclerView.
     */
    val adapter: EventParticipantAdapter by lazy {
        EventParticipantAdapter()
    }
    /**
     * This is null outside the view's lifetime, so callers use safe calls.
     */
    internal var _dataBinding: EventPreviewPartecipantsFragmentBinding? = null

    override val logThisFragmentScreenView: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToRoot` is false because the fragment manager attaches the returned view itself.
        _dataBinding = EventPreviewPartecipantsFragmentBinding.inflate(inflater, container, false)

        setupData()

        return _dataBinding!!.root
    }

    open fun setupData() {

        // The section stays hidden until an emission decides whether to show it.
        _dataBinding?.root?.visibility = View.GONE
        // `successValue` is null for any non-success state of the event result.
        val event: LiveData<Event?> = viewModel.event.map { it.successValue }
        // Forwards only the non-null events
        val nonNullEvent = MediatorLiveData<Event?>().apply {
            // Null values are ignored, so the last loaded event stays current instead of being
            // cleared.
            addSource(event) {
                if (it != null) value = it
            }
        }
        // `it!!` relies on the mediator setting only non-null values. `switchMap` rebuilds the
        // user mapping for each new event, so the observer fires whenever either the event or the
        // user changes.
        nonNullEvent.map { it!! }.switchMap { loadedEvent ->
            viewModel.user.map { user -> Pair(user, loadedEvent) }
        }.observe(viewLifecycleOwner) { pair ->
            val (user, event) = pair

            // The listener is rebuilt on each emission, so the index refers to the latest event's
            // preview list. Only registered participants open a profile.
            adapter.listener = object : EventParticipantAdapter.EventParticipantListener {
                override fun didSelectRowAtIndex(index: Int) {
                    val participant = event.participants.preview[index]
                    if (participant is RegisteredParticipant) {
                        navigate(HomeNavGraphDirections.toComehomerProfile(participant.user.id))
                    }
                }
            }

            _dataBinding?.let { binding ->
                binding.recyclerView.adapter = adapter
                val isOwner = event.isOwner(user!!.id)

                // Owners always see the section. Everyone else sees it only for an ended event
                // they bought. For example, a non-owner with an ended but unbought event hits
                // `!false || !true`, which is true, so the section is hidden.
                if (!isOwner && (!event.isEnded || !event.attributes.bought)) {
                    binding.root.visibility = View.GONE
                    adapter.all = emptyList()
                } else {
                    _dataBinding?.root?.visibility = View.VISIBLE
                    // When the counter is zero, only the empty-host text shows and the list and
                    // "all" link are hidden.
                    binding.partecipantsText.visibility = if (event.participants.counter == 0) View.VISIBLE else View.GONE

                    if (event.participants.counter == 0) {
                        binding.allPartecipants.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                        binding.partecipantsText.text = getString(R.string.event_window_labels_participants_empty_host)
                    } else {
                        // Only the preview list is shown here. Tapping the section opens the full
                        // participants screen for this event ID.
                        adapter.all = event.participants.preview
                        binding.allPartecipants.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.root.setOnClickListener {
                            navigate(EventDetailOldFragmentDirections.toEventParticipantsFragment(event.id))
                        }
                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the fragment-scoped adapter from staying attached to a
        // destroyed RecyclerView.
        _dataBinding?.recyclerView?.adapter = null
        _dataBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _dataBinding = null
    }
}
