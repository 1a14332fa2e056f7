/*
 * Shows a paginated list of notifications from a view model shared with the host activity. Tapping
 * an item marks it read, then either opens a details screen or routes its target link through
 * HomeActivity. onCreateView inflates the binding, and onViewCreated then starts the first load,
 * wires pull-to-refresh, the toolbar and the menu sheet, and observes the loading and list
 * LiveData. Each list emission rebinds the lazily created adapter and replaces the scroll
 * listeners with one paginating listener, which stops on an empty page or an error.
 */
package com.obvonor.ui.home.home.notifications

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.FragmentNotificationsListBinding
import com.obvonor.model.tipTargetData
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.PaginatingScrollListener
import com.obvonor.ui.home.HomeActivity
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel

class NotificationsListFragment : ObvonorFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so its state outlives this
     * fragment's view and is visible to other fragments of the same activity.
     */
    private val viewModel by sharedViewModel<NotificationViewModel>()

    private lateinit var binding: FragmentNotificationsListBinding

    /**
     * Lazy, so one adapter instance is reused across every notifications emission and keeps its
     * click handler.
     */
    private val adapter by lazy {
        NotificationListAdapter { notification ->
            viewModel.setNotificationReaded(notification)

            when {
                // Navigate to notification details screen
                notification.target.isNullOrEmpty()
                        || notification.target == "null" -> {
                    findNavController().navigate(
                        R.id.notificationDetails,
                        bundleOf("notification_details" to notification),
                        defaultNavOptions
                    )
                }
                // Route by path when the host is missing or the app's own, else by the full link
                else -> Uri.parse(notification.target).run {
                    host to path
                }.let { (host, path) ->
                    if (path != null) {
                        (activity as? HomeActivity)?.router(
                            if (host == null || host == "app-site.example") path else notification.target!!,
                            false,
                            notification.tipTargetData
                        )
                    }
                }
            }
        }
    }

    /**
     * The binding is assigned here and must exist before onViewCreated touches any view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNotificationsListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first fetch runs in the fragment's lifecycleScope and is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            viewModel.getNotifications()
        }

        binding.swipeRefresh.apply {
            setOnRefreshListener {
                // Refresh reuses the initial fetch. The spinner is cleared by the
                // notificationsLoading observer below.
                isRefreshing = true
                lifecycleScope.launch {
                    viewModel.getNotifications()
                }
            }
            setColorSchemeResources(R.color.primary,
                R.color.light_blue,
                R.color.green,
                R.color.yellow)
        }

        // Set toolbar as action bar
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        // Navigate to prev screen
        binding.toolbar.setNavigationOnClickListener { popBackStack() }

        // Show notification panel menu
        binding.menu.setOnClickListener {
            NotificationPanelBottomSheet()
                .show(parentFragmentManager, "NotificationPanelBottomSheet")
        }

        binding.rvNotifications.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.VERTICAL }
        }

        // Comparing with false also ignores null emissions.
        viewModel.notificationsLoading.observe(viewLifecycleOwner) {
            // Stop swipeRefresh progress once loading has finished
            if (it == false && binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
        }

        viewModel.notifications.observe(viewLifecycleOwner) {
            // Initialize list
            binding.rvNotifications.adapter = adapter
            adapter.setItems(it)

            // Attach scroll listener to get notifications paginated
            binding.rvNotifications.run {
                // Without clearing, every list emission would stack another listener, and each one
                // would call loadMore.
                clearOnScrollListeners()
                addOnScrollListener(object : PaginatingScrollListener() {

                    override fun loadMore() {
                        // Each loadMore observes a fresh LiveData from getMoreNotifications with
                        // its own observer.
                        viewModel.getMoreNotifications().observe(
                            viewLifecycleOwner,
                            ObvonorObserver(isLoading = { loading = it },
                                onError = { isLastPage = true },
                                onDataSuccess = {
                                    if (it == 0) {
                                        // A page of zero items stops further loading.
                                        isLastPage = true
                                    } else {
                                        // Starts inserting at the current item count. With
                                        // totalItemCount at 20 and a page of 10, positions 20 to
                                        // 29 are announced.
                                        this@NotificationsListFragment.adapter.notifyItemRangeInserted(totalItemCount, it)
                                    }
                                }
                            )
                        )
                    }

                })
            }
        }

    }

}
