/*
 * Shows a vertical, paginated list of people met, backed by a view model shared with the activity.
 * onViewCreated wires the toolbar, list, scroll pagination and observers, then calls refresh, and
 * every peopleMet emission replaces the adapter's items. Following someone from a row goes through
 * the view model and updates that row. Changes made on another screen arrive through this back
 * stack entry's saved state handle.
 */
package com.obvonor.ui.home.profile.peoplemet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.PeopleMetFragmentBinding
import com.obvonor.model.BaseComehomer
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.PaginatingScrollListener
import com.obvonor.ui.home.HomeActivity
import org.koin.android.viewmodel.ext.android.sharedViewModel

class PeopleMetFragment : ObvonorFragment() {
  private lateinit var binding: PeopleMetFragmentBinding
  /**
   * sharedViewModel scopes this to the activity, so its state outlives this fragment's view.
   */
  internal val viewModel: PeopleMetViewModel by sharedViewModel()
  /**
   * Built lazily on first access, so one adapter serves this fragment instance even if its view is
   * recreated.
   */
  internal val adapter: PeopleMetAdapter by lazy {
    PeopleMetAdapter(this, user = viewModel.user).apply {
      follow = { comehomer ->
        viewModel.followOrganizer(comehomer.id).observe(viewLifecycleOwner, ObvonorObserver(
          onDataSuccess = { followResponse ->
            refreshUser(comehomer.id, true, followResponse.match)
            if (followResponse.match) {
              // The row is refreshed first on every success; the sheet appears only when
              // followResponse.match is true.
              infoBottomSheet(
                requireContext().getString(R.string.relationships_panels_another_match_title),
                requireContext().getString(
                  R.string.relationships_panels_another_match_message,
                  viewModel.user.name!!
                )
              )
            }
          }
        ))
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager adds the returned root to container
    // itself.
    binding =
      PeopleMetFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observed with viewLifecycleOwner, so delivery stops when this view is destroyed.
    navController.currentBackStackEntry?.savedStateHandle
      ?.getLiveData<BaseComehomer>("COMEHOMER_CHANGED_EVENT_KEY")
      ?.observe(viewLifecycleOwner) { comehomer ->
        // A comehomer changed elsewhere is reflected in the list as followed
        adapter.refreshUser(comehomer.id, true, comehomer.attributes?.match!!)
      }
    (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
    binding.toolbar.setNavigationOnClickListener {
      navController.popBackStack()
    }
    binding.rvPeopleMet.apply {
      layoutManager = LinearLayoutManager(requireContext()).apply {
        orientation = LinearLayoutManager.VERTICAL
      }
      adapter = this@PeopleMetFragment.adapter
      // Clearing first leaves exactly one paginating listener on the list.
      clearOnScrollListeners()
      addOnScrollListener(object : PaginatingScrollListener() {
        override fun loadMore() {
          // Page 0 is refresh's: a list that shows only its header (the page is still on its way)
          // has nothing yet to load after.
          if (this@PeopleMetFragment.adapter.peopleMetItems.isEmpty()) return
          Log.d("PeopleMetFragment", "End reached, should load more")
          // totalItemCount is passed as the position to continue from, and any error marks the
          // listener's last page.
          viewModel.getPeopleMet(totalItemCount)
            .observe(viewLifecycleOwner, ObvonorObserver(
              isLoading = {
                setLoading(it)
              }, onError = {
                setLastPage(true)
              }, onSuccess = {
                this@PeopleMetFragment.adapter.notifyItemRangeInserted(totalItemCount, 1)
              }))
        }
      })
    }
    // Each emission replaces the adapter's whole item list.
    viewModel.peopleMet.observe(viewLifecycleOwner) { peopleMet ->
      adapter.peopleMetItems = peopleMet
    }
    // Called last, once the list and its observers are in place.
    viewModel.refresh()
  }
}

private const val TAG = "PeopleMetFragment"
