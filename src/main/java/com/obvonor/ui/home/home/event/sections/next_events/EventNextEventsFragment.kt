/*
 * Shows a "next events" block made of a header whose text and background come from
 * listInfosLiveData, a "show all" button driven by tipTargetLiveData, and a list of at most three
 * upcoming events. The three LiveData fields are read only once, in init() during onViewCreated,
 * so the owner must assign them before the view is created; any field still null is never
 * observed. The binding is nulled in onDestroyView, which is why the observers reach the views
 * through safe calls.
 */
package com.obvonor.ui.home.home.event.sections.next_events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.lifecycle.LiveData

import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.EventDetailNextEventsFragmentBinding
import com.obvonor.model.Experience
import com.obvonor.model.TipTargetData
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.home.event.detail.UpcomingEventAdapter

class EventNextEventsFragment : ObvonorFragment() {
    /**
     * The Boolean picks the background (true gives crew_color, false gives onboarding_background)
     * and the String is the header text; a null value hides the whole block.
     */
    var listInfosLiveData: LiveData<Pair<Boolean, String>?>? = null
    var eventList: LiveData<List<Experience>>? = null
    var tipTargetLiveData: LiveData<TipTargetData?>? = null

    private var _dataBinding: EventDetailNextEventsFragmentBinding? = null

    private val adapter: UpcomingEventAdapter by lazy { UpcomingEventAdapter(this) }

    override val logThisFragmentScreenView: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _dataBinding = EventDetailNextEventsFragmentBinding.inflate(inflater, container, false)

        return _dataBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        if (_dataBinding == null) {
            return
        }
        // Both this observer and the eventList observer set the root's visibility, so whichever
        // emits last decides whether the block is shown.
        listInfosLiveData?.observe(viewLifecycleOwner) {
            it?.let {
                _dataBinding?.root?.visibility = VISIBLE
                if (it.first) {
                    _dataBinding?.root?.setBackgroundColor(requireContext().getColor(R.color.crew_color))
                    _dataBinding?.nextEventsText?.text = it.second
                } else {
                    _dataBinding!!.root.setBackgroundColor(
                        requireContext().getColor(R.color.onboarding_background)
                    )
                    _dataBinding?.nextEventsText?.text = it.second
                }
            } ?: _dataBinding?.root?.let {
                it.visibility = GONE
            }
        }

        tipTargetLiveData?.observe(viewLifecycleOwner) { data ->
            _dataBinding?.showAll?.let {
                it.visibility = if (data == null) GONE else VISIBLE
            }
            // The listener is replaced on every emission; if the latest data is null, a click does
            // nothing, and the button is also hidden.
            _dataBinding?.showAll?.setOnClickListener {
                data?.let {
                    navigate(
                        HomeNavGraphDirections.toSubHome(
                            data.title,
                            data.image,
                            data.message,
                            data.queryFilters
                        )
                    )
                }
            }
        }

        eventList?.observe(viewLifecycleOwner) {
            // An empty list hides the block; a list of five events shows only the first three.
            _dataBinding?.root?.visibility = if (it.isEmpty()) GONE else VISIBLE
            _dataBinding?.recyclerView?.adapter = adapter
            adapter.items = it.take(3).toMutableList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the destroyed view be released; observers tied to
        // viewLifecycleOwner stop here too.
        _dataBinding = null
    }
}
