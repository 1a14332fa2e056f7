/*
 * Builds the home showcase screen: a list with an optional survey header row stacked above the
 * showcase items in one ConcatAdapter. The first non-null user creates the items adapter and the
 * ConcatAdapter, and every later user emission shows or hides the survey row. Item emissions are
 * sorted by seq into that adapter. The RecyclerView gets the ConcatAdapter only when a non-empty
 * item list arrives. Taps on the search bar navigate to search with shared-element transitions,
 * and follow toggles update the card first and then reach the view model.
 */
package com.obvonor.ui.home_landing

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.LayoutShowcaseSurveyItemBinding
import com.obvonor.databinding.ShowCaseFragmentBinding
import com.obvonor.model.EventCard
import com.obvonor.model.EventCardItem
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home_landing.adapters.ShowCaseAdapter
import com.obvonor.ui.home_landing.adapters.ShowCaseInterface
import com.obvonor.ui.home_landing.appbar.location.AppBarFragment
import com.obvonor.ui.survey.SurveyBottomSheet
import com.obvonor.utils.services.AnalyticsService
import com.google.android.material.transition.MaterialFadeThrough
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

private const val TAG = "ShowCaseFragment"

class ShowCaseFragment : ObvonorFragment(), ShowCaseInterface {

    companion object {

        fun newInstance() = ShowCaseFragment()
    }

    val viewModel: ShowCaseViewModel by viewModel()
    private var _binding: ShowCaseFragmentBinding? = null
    var observer: DefaultLifecycleObserver? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding get() = _binding!!
    private var itemsAdapter: ShowCaseAdapter? = null
    /**
     * Opens the survey in childFragmentManager, the same manager whose result listener is
     * registered in onCreate.
     */
    private var surveyAdapter: SurveyHeaderAdapter = SurveyHeaderAdapter {
        val fragment = SurveyBottomSheet()
        fragment.show(childFragmentManager)
    }

    private var adapter: ConcatAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A "survey_submitted" result from a child fragment reloads the user, so the survey header
        // can be re-evaluated from the refreshed preferences.
        childFragmentManager.setFragmentResultListener("survey_submitted", this) { _, _ ->
            viewModel.refreshUser()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ShowCaseFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.locationBarFragment.getFragment() as AppBarFragment).showBackArrow = false
        (binding.locationBarFragment.getFragment() as AppBarFragment).isSearchLayout = true
        (binding.locationBarFragment.getFragment() as AppBarFragment).hasBottomLine = true

        setupErrorWithBaseViewModel(baseViewModel = viewModel)
        setupLoadingWithBaseViewModel(baseViewModel = viewModel)
        collectWhenStarted(viewModel.user.filterNotNull()) {
            // Built once, on the first user, so later user emissions keep the same adapters and
            // the list keeps its contents.
            if (itemsAdapter == null) {
                itemsAdapter =
                    ShowCaseAdapter(
                        { item, position ->
                            if (item is EventCardItem) {
                                position?.let {
                                    // Analytics are logged only for a known position; the adapter
                                    // can report a negative or null position when the item is not
                                    // found.
                                    if (it >= 0) {
                                        AnalyticsService.logSuggestedItemClicked(
                                            item,
                                            it,
                                            "suggested-items-home-1"
                                        )
                                    }
                                }
                                (requireActivity() as HomeActivity).toEventDetailGenderAgeCheck(
                                    item.descriptor.eventId
                                )
                            }
                        },
                        ::onFollowOrUnfollowEvent,
                        this
                    )
                adapter = ConcatAdapter(surveyAdapter, itemsAdapter!!)
            }
            // The header adapter holds one placeholder item when a survey is pending and none
            // otherwise. For example, hasPendingSurvey true gives listOf(true) and one header row,
            // while null or false removes the row.
            surveyAdapter.setItems(if (it.preferences?.hasPendingSurvey == true) listOf(true) else listOf())
        }
        collectWhenStarted(viewModel.items) {
            itemsAdapter?.items = it.sortedBy { it.seq }.toMutableList()
            // Attaching waits for the first non-empty item list, so the screen does not show just
            // the survey header before any items arrive.
            if (it.isNotEmpty() && binding.recyclerView.adapter == null) {
                binding.recyclerView.adapter = this.adapter
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        val transitionViews = mutableListOf<View>()
        transitionViews.add(binding.appBarHome)

        // Both transitions are cleared on every resume, so the fade set for the search navigation
        // applies only to that one navigation.
        exitTransition = null
        reenterTransition = null
        (binding.locationBarFragment.getFragment() as AppBarFragment).apply {

            // Inside apply, binding resolves to the AppBarFragment's binding, the receiver. Making
            // the field non-focusable means a tap fires the click listener instead of focusing it
            // for typing.
            binding.searchBar.isFocusable = false
            binding.searchBar.setOnClickListener {
                this.binding.let {
                    transitionViews.addAll(
                        listOf(
                            it.root,
                            it.searchCardView,
                            it.searchBar,
                            it.rightBarButtons
                        )
                    )
                }
                val prevItems = transitionViews.map { it to it.transitionName }
                this@ShowCaseFragment.exitTransition = MaterialFadeThrough().apply {
                    duration = resources.getInteger(R.integer.fastAnimTime).toLong()
                }
                // Each view is paired with its transitionName as a shared element, so the search
                // destination can animate the app bar views into place.
                findNavController().navigate(
                    R.id.showcase_search, null, null,
                    FragmentNavigatorExtras(*transitionViews.map { it to it.transitionName }.toTypedArray())
                )
            }
        }
    }

    /**
     * The card is notified before the network call, so it shows the new state at once. The event's
     * following flag already holds the requested state: false means unfollow and true means
     * follow.
     */
    private fun onFollowOrUnfollowEvent(event: EventCard) =
        lifecycleScope.launch {
            itemsAdapter?.notifyEventChanged(event)
            if (!event.following)
                viewModel.unfollowEvent(eventId = event.eventId)
            else
                viewModel.followEvent(eventId = event.eventId)
        }

    /**
     * Shows either the list or the loading indicator, never both.
     */
    override val isLoading: (Boolean) -> Unit = {
        binding.recyclerView.isVisible = !(it)
        binding.loading.isVisible = it
    }

    override fun onDestroyView() {
        // The adapters live in fields and outlive the view, so detaching here drops the
        // RecyclerView's registration on the ConcatAdapter before the binding is released.
        _binding?.recyclerView?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun didSelectRoute(route: String) {
        val uri = Uri.parse(route)
        val host = uri.host
        val path = uri.path

        // links to the app's own hosts are routed by the part after the host
        if (path != null && (host == "app.example" || host == "dev.app.example")) {
            // Keeps everything after the host, including any query. A route with path "/events/42"
            // on one of the two hosts checked above becomes "/events/42" for the router.
            val deepLink = uri.toString().substringAfter(host!!)
            (activity as? HomeActivity)?.router(deepLink)
        } else {
            // any other route is passed to the router as is
            (activity as? HomeActivity)?.router(route)
        }
    }

    override fun didSelectFollow(id: String, status: Boolean) {
        viewModel.didSelectFollow(id, status)
    }

    /**
     * The header's item value is never read; only the number of items decides whether the row
     * exists.
     */
    inner class SurveyHeaderAdapter(private val onGoToSurvey: () -> Unit) :
        MyRvAdapter<Any, LayoutShowcaseSurveyItemBinding>() {

        init {
            // Starts with no rows, so no header shows until a user with a pending survey arrives.
            setItems(listOf())
        }

        override fun bindView(item: Any, viewBinding: LayoutShowcaseSurveyItemBinding) {
            viewBinding.root.setOnClickListener {
                onGoToSurvey()
            }
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutShowcaseSurveyItemBinding {

            // The view is inflated without attaching, because RecyclerView adds row views to the
            // parent itself.
            return LayoutShowcaseSurveyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
}
