/*
 * Shows an event's organizers as a horizontal list of snapping cards, with the event and the
 * signed-in user taken from the parent fragment's EventDetailViewModel. The event LiveData is
 * unwrapped and filtered to events with several organizers. It is then paired with the user
 * through switchMap. Each emitted pair gives the RecyclerView a fresh layout manager and hands the
 * adapter the event, user id, lifecycle owner and a navigation listener before its items are
 * replaced.
 */
package com.obvonor.ui.home.home.event.sections.cohost.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.HomeNavGraphDirections
import com.obvonor.databinding.EventOrganizersReviewsViewBlockBinding
import com.obvonor.model.Event
import com.obvonor.model.EventOrganizer
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.home.event.EventDetailViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

class CohostRatingListFragment: ObvonorFragment() {
    override val logThisFragmentScreenView = false
    private var _dataBinding : EventOrganizersReviewsViewBlockBinding? = null
    /**
     * The view model is looked up on the parent fragment so this list shares the enclosing
     * screen's event state; requireParentFragment throws if this fragment is not nested in
     * another.
     */
    private val viewModel: EventDetailViewModel by lazy { requireParentFragment().getViewModel<EventDetailViewModel>() }

    private val adapter: ReviewOrganizersAdapter by lazy { ReviewOrganizersAdapter(viewModel) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _dataBinding = EventOrganizersReviewsViewBlockBinding.inflate(inflater,container, false)
        // When a drag or fling ends, the snap helper settles the nearest card in the centre.
        LinearSnapHelper().attachToRecyclerView(_dataBinding!!.recyclerView)
        val event = viewModel.event.map { it.successValue }
        // Only pass on events that have more than one organizer
        val preEvent = MediatorLiveData<Event>().apply {
            addSource(event) {
                // An event that fails this check leaves the mediator's previous value in place, so
                // the list keeps showing the last event that passed.
                if (it?.organizers == null || (it.organizers.orEmpty().size <= 1)) return@addSource
                value = it
            }
        }

        // Every new event drops the previous user subscription, so a pair is emitted when either
        // the event or the user changes; user!! throws if the user LiveData emits null.
        val cohostRation = preEvent.map { it!! }.switchMap {
            viewModel.user.map { user ->
                user!! to it
            }

        }
        cohostRation.observe(viewLifecycleOwner) { (user,event) ->
            val organizers = event.organizers!!
            _dataBinding?.recyclerView?.apply {
                // Each item takes 82% of the list width so the next one peeks in
                layoutManager = object : LinearLayoutManager(context,RecyclerView.HORIZONTAL,false) {
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                        // This runs whenever the RecyclerView checks a child's params, so the
                        // width follows the list's current width: a 1000 px wide list gives 820 px
                        // cards.
                        lp.width = (width * 0.82).toInt();
                        return true
                    }
                }
                // The adapter fields are set before the items at the end of this block, because
                // bindView reads the lateinit event and lifecycleOwner.
                adapter = this@CohostRatingListFragment.adapter
                this@CohostRatingListFragment.adapter.event = event
                this@CohostRatingListFragment.adapter.userId = user.id
                this@CohostRatingListFragment.adapter.lifecycleOwner = viewLifecycleOwner
                this@CohostRatingListFragment.adapter.userId = user.id
                this@CohostRatingListFragment.adapter.listener = object: ReviewOrganizersAdapter.Listener {
                    override fun didSelectReviewsForItem(item: EventOrganizer) {
                        // Taps on the user's own card are ignored, matching the adapter, which
                        // also makes that card unclickable.
                        if (item.id != user.id) {
                            navigate(HomeNavGraphDirections.toReviewsList(item.id))
                        }
                    }

                    override fun didSelectItem(item: EventOrganizer) {
                        if (item.id != user.id) {
                            navigate(HomeNavGraphDirections.toComehomerProfile(item.id))
                        }
                    }

                }
            }
            // The organizers are copied into a new mutable list that becomes the adapter's items.
            adapter.items = organizers.toMutableList()
        }
        return _dataBinding!!.root
    }
}
