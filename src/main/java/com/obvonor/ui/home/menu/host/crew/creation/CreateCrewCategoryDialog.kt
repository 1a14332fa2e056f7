/*
 * Shows crew categories in a full-height bottom sheet, using a view model shared with the hosting
 * screen. onStart sizes the sheet, observes the cached category list, starts collecting UI
 * actions, then asks the view model to retrieve data. Picking a row sends that one category to the
 * view model as a single-element list and closes the sheet. The collection job starts in onStart
 * and is cancelled in onStop, so it runs only while the dialog is started.
 */
package com.obvonor.ui.home.menu.host.crew.creation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.obvonor.databinding.FragmentCrewCategoriesBinding
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel.UIAction.ShowErrorScreen
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel.UIAction.ShowLoadingScreen
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel.UIAction.ShowPage
import com.obvonor.ui.home.menu.host.crew.creation.categories.CrewCategoriesListAdapter
import com.obvonor.widgets.toPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel

class CreateCrewCategoryDialog : BottomSheetDialogFragment() {

    private lateinit var adapter: CrewCategoriesListAdapter
    private lateinit var binding: FragmentCrewCategoriesBinding
    private val viewModel: CreateCrewSharedViewModel by sharedViewModel()

    var job: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCrewCategoriesBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opening expanded and skipping the collapsed state means dragging down hides the sheet
        // instead of leaving it at a peek height.
        BottomSheetBehavior.from((view.parent as View)).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from((view.parent as View)).skipCollapsed = true

        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onStart() {
        super.onStart()

        // SET your height here
        val bottomSheet = requireView().parent as? ViewGroup ?: return
        bottomSheet.layoutParams.also {
            // This cast needs the sheet's parent to be a CoordinatorLayout, and MATCH_PARENT with
            // the top margin fills the screen except for a gap of 20 converted through toPx.
            val layoutParams = it as CoordinatorLayout.LayoutParams
            layoutParams.topMargin = 20.toPx
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
        }

        viewModel.cachedCategories.observe(viewLifecycleOwner, { list ->
            adapter = CrewCategoriesListAdapter().apply {
                selectedItem = viewModel.categoryLivedata.value
                listener = { view, item, pos ->
                    viewModel.chooseInterest(listOf(item))
                    dismiss()
                }
                addItems(list)
            }
            binding.recyclerView.adapter = adapter
        })

        job = lifecycleScope.launch {
            viewModel.responseToUi.collect { action ->
                when (action) {
                    ShowLoadingScreen -> {
                    }
                    ShowErrorScreen -> {
                    }
                    ShowPage -> {
                    }
                    else -> {
                    }
                }
            }
        }

        // Runs on every start, after the observer and the collector are attached.
        viewModel.retrieveData()
    }

    override fun onStop() {
        // lifecycleScope lasts until the fragment is destroyed, so without this cancel each
        // onStart would add another collector.
        job?.cancel()
        super.onStop()
    }

}
