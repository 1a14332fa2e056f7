/*
 * Shows one crew's join block inside an event screen. init reads the crew parcel from the
 * arguments and seeds the parent-scoped view model with the crew id and joined flag. It then
 * styles the block from isGreenLayout and collects the view model's joined flow to swap the join
 * button for an arrow. A local broadcast receiver, alive from onCreate to onDestroy, passes join
 * changes made elsewhere into the same view model. setArguments must run before the view is
 * created, or init returns early and the block is left unconfigured.
 */
package com.obvonor.ui.home.home.event.sections.join_crew

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obvonor.R
import com.obvonor.databinding.EventCrewJoinViewBlockBinding
import com.obvonor.model.CrewResponseBase
import com.obvonor.model.EventV4CrewDetails
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.getColorCompat
import com.obvonor.ui.getDrawableCompat
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel

const val EVENT_DETAIL_CREW_FRAGMENT_KEY_CREW = "crew"

open class EventJoinCrewFragment : ObvonorFragment() {

    override val logThisFragmentScreenView: Boolean = false


    val binding: EventCrewJoinViewBlockBinding
        get() {
            // Throws if read before onCreateView assigns the binding.
            return _dataBinding!!
        }

    private var _dataBinding: EventCrewJoinViewBlockBinding? = null

    /**
     * This is read only inside init, so changing it after the view exists does not restyle the
     * block; subclasses override the default.
     */
    open var isGreenLayout = false

        set(isGreenLayout) {
            field = isGreenLayout
        }
        get() {
            return field
        }


    lateinit var eventLiveData: LiveData<CrewResponseBase>

    // Shared with the parent fragment so all crew sections see the same state
    internal val viewModel: JoinCrewViewModelV2 by lazy {
        val owner: Fragment = requireParentFragment()
        owner.getViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _dataBinding = EventCrewJoinViewBlockBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var localBroadcastManager: LocalBroadcastManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The receiver lives from onCreate to onDestroy, so it can fire while no view exists; it
        // only touches the view model, never the binding.
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager?.registerReceiver(receiver, IntentFilter("crewJoinedIntent"))
    }

    override fun onDestroy() {
        localBroadcastManager?.unregisterReceiver(receiver)
        localBroadcastManager = null
        super.onDestroy()
    }

    /**
     * A missing crewId becomes an empty string, and a missing crewJoined extra counts as false.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                val crewId = it.getStringExtra("crewId")
                val crewJoined = it.getBooleanExtra("crewJoined", false)
                viewModel.updateValue(crewId ?: "", crewJoined)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    fun setArguments(crew: EventV4CrewDetails) {
        arguments = Bundle().apply {
            putParcelable(EVENT_DETAIL_CREW_FRAGMENT_KEY_CREW, crew)
        }
    }

    fun init() {

        // Without a crew parcel nothing is styled and no click listener or collector is attached.
        val crew = arguments?.getParcelable<EventV4CrewDetails>(EVENT_DETAIL_CREW_FRAGMENT_KEY_CREW) ?: return
        // This runs on every view creation, so a recreated view passes the argument's joined value
        // to the view model again.
        viewModel.init(crew.crew.id, crew.joined)

        binding.followOrganizer.text = context?.getString(R.string.crew_join_label)
        binding.followOrganizer.background = context?.getDrawableCompat(R.drawable.background_follow_button)
        binding.followOrganizer.setTextColor(requireContext().getColorCompat(R.color.primary))
        // The green layout also shows the header and description labels; otherwise both are GONE.
        binding.root.setBackgroundColor(requireContext().getColor(if (isGreenLayout) R.color.crew_color else R.color.onboarding_background))
        binding.headerLabel.visibility = if (isGreenLayout) View.VISIBLE else View.GONE
        binding.descriptionLabel.visibility = if (isGreenLayout) View.VISIBLE else View.GONE

        binding.organizerView.layout(crew.crew, isGreenLayout)
        binding.descriptionLabel.text = crew.crew.description
        binding.followOrganizer.setOnClickListener {
            viewModel.join()
        }
        // A tap anywhere outside the join button opens the crew home screen with this crew's id.
        binding.root.setOnClickListener {
            navController.navigate(
                R.id.crewHomeFragment, bundleOf(
                    "crewId" to crew.crew.id
                )
            )
        }
        // Collection is tied to the view lifecycle, so it stops when the view stops and never
        // writes to a destroyed binding. For example, joined=false shows the join button and hides
        // the arrow, and true does the reverse.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.joined.collect { joined ->
                    binding.followOrganizer.visibility = if (!joined) View.VISIBLE else View.GONE
                    binding.cellArrow.visibility = if (!joined) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
