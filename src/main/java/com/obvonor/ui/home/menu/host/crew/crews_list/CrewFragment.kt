/*
 * Shows a paged list of crews and switches between list, loading, empty and error panels. While
 * the view exists, paged items from the view model go into the adapter, and the adapter's refresh
 * load state picks which panel is shown. Between onStart and onStop, a second collector handles
 * one-off actions from the view model: switching panels, opening a crew's home screen by id, or
 * showing the pending-crew sheet. Toolbar, empty-state and retry buttons all share one click
 * handler. The binding is valid only between onCreateView and onDestroyView.
 */
package com.obvonor.ui.home.menu.host.crew.crews_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.obvonor.R
import com.obvonor.databinding.FragmentCrewBinding
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.menu.host.crew.CrewBottomSheet
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

open class CrewFragment : ObvonorFragment(), View.OnClickListener {

    internal var _binding: FragmentCrewBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    internal val binding get() = checkNotNull(_binding)

    open var isHost: Boolean = false
    /**
     * isHost is read only once, when the view model is first accessed, so changing it later does
     * not reach the existing view model. NONE skips locking, and the view model is only touched
     * from fragment callbacks.
     */
    private val viewModel: CrewFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CrewFragmentViewModel> {
            parametersOf(isHost)
        }
    }

    /**
     * Open so a subclass can supply its own adapter. The same instance feeds both the item
     * collector and the load-state collector.
     */
    internal open val adapter = CrewListPagingAdapter()

    // Shows the pending-crew sheet once a crew has been created successfully
    private val createCrewForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Uses the activity's fragment manager, the same one the ShowPendingBottomSheet action
            // uses.
            CrewBottomSheet().show(requireActivity().supportFragmentManager, "CrewBottomSheet")
        }
    }

    /**
     * Holds the action collector started in onStart so onStop can cancel it. Each onStart replaces
     * it with a new job.
     */
    private var _job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCrewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeToolbar.toolbarTitle.text = getString(R.string.host_window_label_crew)

        binding.includeToolbar.toolbarBack.setOnClickListener(this)
        binding.recyclerCrew.adapter = adapter

        // The view type is ignored, and every item click is forwarded to the view model.
        adapter.listener = { model, viewType ->
            viewModel.crewClicked(model)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives.
            viewModel.items.collectLatest {
                adapter.submitData(it)
            }
        }

        collectWhenStarted(adapter.loadStateFlow) { loadState ->
            val refreshState = loadState.source.refresh

            // Branch order matters. An error wins even when items are already shown. Loading with
            // 0 items shows the spinner, but Loading with 5 items falls through to else and keeps
            // the list visible.
            when {
                refreshState is LoadState.Error -> setupErrorScreen()

                refreshState == LoadState.Loading && adapter.itemCount < 1 -> {
                    setupLoadingScreen()
                }

                refreshState is LoadState.NotLoading && adapter.itemCount < 1 -> {
                    setupNoCrewScreen()
                }

                else -> setupCrewListScreen()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so later binding reads fail instead of
        // touching dead views.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // The base toolBarVisibility call just after this hides the button again. Only a subclass
        // override makes it reachable.
        binding.includeToolbar.toolbarNewCrew.setOnClickListener(this)
        toolBarVisibility()

        // Error and empty panels are reset on every start until a load state or action shows them
        // again.
        binding.includeError.root.visibility = View.GONE
        binding.includeNoCrew.root.visibility = View.GONE

        _job = viewLifecycleOwner.lifecycleScope.launch {
            // Plain collect handles actions one at a time, in order.
            viewModel.responseToUi.collect { action ->
                when (action) {
                    is CrewFragmentViewModel.UIAction.AddElementsToList -> setupCrewListScreen()
                    is CrewFragmentViewModel.UIAction.ShowErrorScreen -> setupErrorScreen()
                    is CrewFragmentViewModel.UIAction.ShowLoading -> setupLoadingScreen()
                    is CrewFragmentViewModel.UIAction.ShowNoCrewScreen -> setupNoCrewScreen()
                    is CrewFragmentViewModel.UIAction.NavigateToCrew -> {
                        val navController = findNavController()
                        // The destination receives the crew id under the key "crewId".
                        val bundle = bundleOf("crewId" to action.crewResponse.id)

                        navController.navigate(
                            R.id.crewHomeFragment, bundle, defaultNavOptions
                        )
                    }
                    is CrewFragmentViewModel.UIAction.ShowPendingBottomSheet -> {
                        CrewBottomSheet().show(
                            requireActivity().supportFragmentManager,
                            "CrewBottomSheet",
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no id, so nothing happens.
        when (v?.id) {
            binding.includeNoCrew.btnCreateCrew.id,
            binding.includeToolbar.toolbarNewCrew.id -> {
                createCrewForResult.launch(
                    Intent(requireContext(), CreateCrewActivity::class.java)
                )
            }

            // Refreshing emits new load states, which reselect the panel through the collector in
            // onViewCreated.
            binding.includeError.btnRetry.id -> adapter.refresh()

            binding.includeToolbar.toolbarBack.id -> navController.popBackStack()
        }
    }

    internal fun setupCrewListScreen() {
        binding.recyclerCrew.visibility = View.VISIBLE
        binding.includeLoading.root.visibility = View.GONE
        binding.includeError.root.visibility = View.GONE
        binding.includeNoCrew.root.visibility = View.GONE

        toolBarVisibility()
    }

    /**
     * Base behavior hides the back, new-crew and create buttons. It is open so a subclass can show
     * them; every panel setup except loading and error calls it.
     */
    open fun toolBarVisibility() {
        binding.includeToolbar.toolbarBack.visibility = View.GONE
        binding.includeToolbar.toolbarNewCrew.visibility = View.GONE
        binding.includeNoCrew.btnCreateCrew.visibility = View.GONE
    }

    internal fun setupNoCrewScreen() {
        binding.recyclerCrew.visibility = View.GONE
        binding.includeLoading.root.visibility = View.GONE
        binding.includeError.root.visibility = View.GONE
        binding.includeNoCrew.root.visibility = View.VISIBLE

        toolBarVisibility()
        // The create button gets its listener only once the empty panel has been shown.
        binding.includeNoCrew.btnCreateCrew.setOnClickListener(this)
    }

    /**
     * Unlike the list and empty setups, this leaves the recycler's visibility and the back button
     * unchanged.
     */
    internal fun setupLoadingScreen() {
        binding.includeLoading.root.visibility = View.VISIBLE
        binding.includeError.root.visibility = View.GONE
        binding.includeNoCrew.root.visibility = View.GONE

        binding.includeToolbar.toolbarNewCrew.visibility = View.GONE
    }

    internal fun setupErrorScreen() {
        binding.includeLoading.root.visibility = View.GONE
        binding.includeError.root.visibility = View.VISIBLE
        binding.includeNoCrew.root.visibility = View.GONE

        binding.includeToolbar.toolbarNewCrew.visibility = View.GONE
        // The retry listener is attached only once the error panel has been shown. The recycler's
        // visibility is left unchanged.
        binding.includeError.btnRetry.setOnClickListener(this)
    }

    override fun onStop() {
        // Cancels the action collector so actions are not handled while the fragment is stopped.
        _job?.cancel()
        super.onStop()
    }
}
