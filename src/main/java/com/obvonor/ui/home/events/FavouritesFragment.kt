/*
 * Shows the user's favourite events as a vertical list, or an empty-state block with a button back
 * to the home screen when there are none. Creating the view asks the view model to refresh
 * favourites, and each emission of its favourites LiveData toggles the two blocks and rebinds the
 * list. Scrolling near the end asks the view model for more favourites. A success count above zero
 * appends that many items from the end of the favourites list to the adapter, while a zero count
 * or an error stops further paging.
 */
package com.obvonor.ui.home.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.FragmentFavouritesBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.PaginatingScrollListener
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel

class FavouritesFragment : ObvonorFragment() {

    /**
     * Koin scopes this view model to the host activity, so its favourites state is shared with
     * other fragments of that activity.
     */
    private val viewModel: EventsViewModel by sharedViewModel()

    private lateinit var binding: FragmentFavouritesBinding

    /**
     * One adapter per fragment instance, reused on every emission; its items are replaced each
     * time.
     */
    private val adapter: FavouriteAdapter by lazy { FavouriteAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavouritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            viewModel.updateFavourites()
        }

        binding.toEvents.setOnClickListener {
            (requireActivity() as HomeActivity).run {
                navigateToHome()
            }
        }

        viewModel.favourites.observe(viewLifecycleOwner) { items ->
            if (items.isEmpty()) {
                binding.emptyContainer.showBlock()
                binding.rvItems.hideBlock()

            } else {
                binding.emptyContainer.hideBlock()
                binding.rvItems.showBlock()

                val lm = LinearLayoutManager(requireContext())
                lm.orientation = RecyclerView.VERTICAL
                binding.rvItems.layoutManager = lm

                binding.rvItems.adapter = adapter
                adapter.items = items.toMutableList()

                // Each non-empty emission adds a listener, so old ones are removed first;
                // otherwise several listeners would each call loadMore.
                binding.rvItems.clearOnScrollListeners()
                binding.rvItems.addOnScrollListener(object : PaginatingScrollListener() {
                    override fun loadMore() {
                        viewModel.getMoreFavorites().observe(
                            viewLifecycleOwner, ObvonorObserver(
                                isLoading = { isLoading = it },
                                onError = { isLastPage = true },
                                onDataSuccess = { count ->
                                    if (count == 0) {
                                        // An empty page ends paging, so loadMore is not requested
                                        // again.
                                        isLastPage = true
                                    } else {
                                        // With a count of 3, the last three entries of the current
                                        // favourites value are appended. The non-null assertion
                                        // throws if that value is null.
                                        adapter.appendItems(viewModel.favourites.value!!.takeLast(count))
                                    }
                                })
                        )
                    }
                })
            }
        }
    }

}
