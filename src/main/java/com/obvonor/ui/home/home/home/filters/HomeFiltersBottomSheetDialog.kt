/*
 * Shows the home filters in a full-screen bottom sheet where the user edits copies of the filters
 * held by the parent fragment's HomeViewModel. Each emission of viewModel.filters rebuilds the
 * list adapter around fresh copies, so edits stay local until Apply hands them back to the view
 * model. A date picker's result comes back through the child fragment manager and updates the When
 * filter in place.
 */
package com.obvonor.ui.home.home.home.filters

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.BottomsheetHomeFiltersBinding
import com.obvonor.model.DateFilter
import com.obvonor.model.Filter
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.QuickActionsContainer
import com.obvonor.model.When
import com.obvonor.ui.addVerticalItemDecoration
import com.obvonor.ui.home.home.home.HomeViewModel
import com.obvonor.utils.FullScreenBottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel

class HomeFiltersBottomSheetDialog : FullScreenBottomSheetDialogFragment() {
  /**
   * Resolved lazily from the parent fragment, so this sheet shares the host's HomeViewModel; it
   * must be shown as a child fragment.
   */
  private val viewModel by lazy { requireParentFragment().getViewModel<HomeViewModel>() }

  lateinit var binding: BottomsheetHomeFiltersBinding
  /**
   * Replaced on each filters emission; the result listener and Apply read whichever adapter is
   * current.
   */
  lateinit var adapter: FiltersListAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered on childFragmentManager, the same manager handed to the adapter, which receives
    // date-select results.
    childFragmentManager.setFragmentResultListener("HOME_FILTER_DATE_SELECT_REQUEST_CODE", this) { _, bundle ->
      // The typed getSerializable overload exists only from API 33 on
      val filterResult = if (Build.VERSION.SDK_INT >= 33) {
        bundle.getSerializable("HOME_FILTER_DATE_SELECT_RESULT_KEY", DateFilter::class.java)
      } else {
        bundle.getSerializable("HOME_FILTER_DATE_SELECT_RESULT_KEY") as? DateFilter
      }
      filterResult?.let {
        // Only the first When filter receives the picked date.
        val whenFilter = adapter.filters.filterIsInstance<When>().firstOrNull()
        whenFilter?.apply {
          dateFilter = it
          // A date with a value clears the preset selection so both are not set at once.
          if (it.hasValue()) selected = null
          adapter.notifyItemChanged(adapter.filters.indexOf(this))
        }
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = BottomsheetHomeFiltersBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.close.setOnClickListener { dismiss() }
    binding.footer.reset.setOnClickListener {
      // Reset clears state in the view model and discards the local copies.
      viewModel.onRemoveMainFilter()
      viewModel.onClearFilters()
      dismiss()
    }
    binding.footer.applyButton.setOnClickListener {
      viewModel.onFiltersChanged(adapter.filters)
      dismiss()
    }

    lifecycleScope.launch {
      viewModel.filters.collect { list ->
        adapter = FiltersListAdapter(makeFilterCopies(list), childFragmentManager)
        binding.filters.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.VERTICAL }
        binding.filters.adapter = adapter
      }
    }

    // Added once, outside collect, so repeated emissions do not stack decorations.
    binding.filters.addVerticalItemDecoration()
  }

  /**
   * data class copy() is shallow, so nested selections are copied too; other filter types are
   * returned shared.
   */
  private fun makeFilterCopies(filters: List<Filter>): List<Filter> =
    filters.map { filter ->
      when (filter) {
        is ListSingle -> filter.copy()
        is ListMulti -> filter.copy(selected = filter.selected.map { it.copy() }.toMutableList())
        is QuickActionsContainer -> filter.copy(selected = filter.selected.map { it.copy() }.toMutableList())
        is When -> filter.copy(dateFilter = filter.dateFilter?.copy())
        else -> filter
      }
    }
}
