/*
 * Shows the reviews part of an event page, driven by the event LiveData of the page's shared
 * EventDetailViewModel. Each time the event is emitted, an ended event shows its own reviews with
 * their average score. An event that has not ended shows up to five reviews of its organizer,
 * fetched through getReviews, along with a link to the full list. Review reports arrive through
 * the ReportListener callback and open a feedback ticket. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.EventDetailReviewsFragmentBinding
import com.obvonor.model.Event
import com.obvonor.model.OrganizerReview
import com.obvonor.model.TicketType
import com.obvonor.network.Failure
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.formatAsRatingScore
import com.obvonor.ui.home.home.event.EventDetailOldFragmentDirections
import com.obvonor.ui.home.home.event.EventDetailViewModel
import com.obvonor.ui.home.home.event.EventReviewListAdapter
import com.obvonor.ui.home.home.event.ReportListener
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock

import org.koin.android.viewmodel.ext.android.getViewModel

class EventDetailReviewsFragment : ObvonorFragment(), ReportListener {

    override val logThisFragmentScreenView = false

    /**
     * Koin resolves the view model in the parent fragment's scope, so this section shares its
     * EventDetailViewModel instance with the page; requireParentFragment throws if this fragment
     * is not nested.
     */
    internal val viewModel by lazy {
        requireParentFragment().getViewModel<EventDetailViewModel>()
    }

    /** The event is its page's: the page tells a failure to load it, and leaves, once for all its sections. */
    override val onError: (Failure) -> Unit = { (requireParentFragment() as ObvonorFragment).onError(it) }

    /**
     * Created once per fragment instance and kept across view recreation; passing this as
     * ReportListener routes report taps to reportReview.
     */
    private val reviewAdapter: EventReviewListAdapter by lazy {
        EventReviewListAdapter(this)
    }
    /**
     * Null before onCreateView and after onDestroyView; the observer uses a safe call so it does
     * nothing once the binding is gone.
     */
    internal var _dataBinding: EventDetailReviewsFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _dataBinding = EventDetailReviewsFragmentBinding.inflate(inflater, container, false)
        // The binding must be assigned before setupData, since the observer writes into it.
        setupData()
        return _dataBinding!!.root
    }

    private fun setupData() {
        // Every emission reruns the whole block, so the layout manager, adapter, texts and
        // visibility are set again from the latest event.
        viewModel.event.observe(
                viewLifecycleOwner,
                getObserver { currEvent: Event ->
                    _dataBinding?.apply {
                        reviewList.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.VERTICAL }
                        reviewList.adapter = reviewAdapter
                        // Three cases: ended with reviews, ended without reviews, and not ended,
                        // which uses the organizer's reviews instead of the event's.
                        if (currEvent.isEnded) {
                            if (currEvent.rating.reviews.isNotEmpty()) {
                                showBlock(average, averageBall, reviewList)
                                hideBlock(readAll)
                                lastReviews.text = getString(R.string.event_window_labels_feedbacks_title)
                                // The average is nullable, in which case the text is set to null
                                // and shows empty.
                                average.text = currEvent.rating.average?.formatAsRatingScore()
                                reviewAdapter.items = currEvent.rating.reviews.toMutableList()
                            } else {
                                // The title label is hidden here too, so nothing of the section is
                                // visible.
                                hideBlock(average, averageBall, readAll, lastReviews, reviewList)
                            }
                        } else {
                            hideBlock(average, averageBall)
                            showBlock(readAll)
                            // The listener captures this emission's event, so it always opens the
                            // latest organizer's list.
                            readAll.setOnClickListener {
                                navigate(HomeNavGraphDirections.toReviewsList(currEvent.organizer.id))
                            }
                            lastReviews.text = getText(R.string.review_list_window_labels_last)
                            // Emptied first so items from an earlier emission don't stay visible
                            // while the request is pending.
                            reviewAdapter.items = mutableListOf()
                            // Only onDataSuccess is given, so this block reacts only to successful
                            // results.
                            viewModel.getReviews(currEvent.organizer.id).observe(viewLifecycleOwner, ObvonorObserver(onDataSuccess = {
                                if (it.reviews.isNotEmpty()) {
                                    // At most five are shown; for example, 12 reviews show the
                                    // first 5, and 3 reviews show all 3.
                                    reviewAdapter.items = it.reviews.take(5).toMutableList()
                                } else {
                                    hideBlock(readAll, lastReviews, reviewList)
                                }
                            }))
                        }
                    }
                }
        )
    }

    override fun reportReview(item: OrganizerReview) {
        // Builds plain text for the ticket: event title and id, then user name and id, then the
        // review text, separated by blank lines.
        val reviewInfo = "Event: ${item.event.title} (${item.event.id})\n\n" +
                " User: ${item.user.display_name} ( ${item.user.id}) \n\n " +
                item.text
        navigate(EventDetailOldFragmentDirections.toCrm(TicketType.Feedback, getString(R.string.event_window_labels_flag_review), reviewInfo))
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the RecyclerView being torn down.
        _dataBinding?.reviewList?.adapter = null
        super.onDestroyView()
        // Cleared after super; from here the observer's safe call on _dataBinding does nothing.
        _dataBinding = null
    }
}
