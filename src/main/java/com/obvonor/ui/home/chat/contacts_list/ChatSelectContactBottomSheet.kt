/*
 * Shows a full-screen sheet of paged contacts and hands the chosen chat back to the caller. Paged
 * data from the view model goes into the adapter, and the adapter's refresh load state decides
 * whether the loading indicator, empty state or list is visible. Tapping a contact calls the view
 * model's startChatWithContact. When chatChannelUrlLoaded emits a string, the sheet sets it as a
 * fragment result and dismisses itself.
 */
package com.obvonor.ui.home.chat.contacts_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.BottomsheetSelectChatContactBinding
import com.obvonor.ui.hideKeyboard
import com.obvonor.ui.showSnackbar
import com.obvonor.utils.FullScreenBottomSheetDialogFragment
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Request key the caller must listen on to receive the selected result.
 */
const val KEY_CHAT_CONTACT_SELECTED_REQUEST_KEY = "contactSelected"
/**
 * Bundle key that holds the string emitted by chatChannelUrlLoaded.
 */
const val KEY_CHAT_CONTACT_SELECTED_DATA_KEY = "contactID"

/**
 * Open a modal to select a contact to chat with
 */
class ChatSelectContactBottomSheet : FullScreenBottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: BottomsheetSelectChatContactBinding
    internal val viewModel: ChatContactsViewModel by viewModel()
    /**
     * Lazy, so one adapter serves the fragment and keeps its paged data when the view is rebuilt.
     * A tap forwards the tapped item to the view model.
     */
    internal val adapter: ChatContactsPagedAdapter by lazy {
        ChatContactsPagedAdapter { viewModel.startChatWithContact(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSelectChatContactBinding.inflate(inflater, container, false).apply {
            // Binds data-binding observers to the view's lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pagedViewModel = viewModel

        // Feed the paged contacts to the adapter.
        collectWhenStarted(viewModel.contactsPaged.filterNotNull()) { pagingData ->
            adapter.submitData(pagingData)
        }

        // Only the refresh state drives visibility, and other states fall through to the empty
        // branch.
        collectWhenStarted(adapter.loadStateFlow) { loadType ->
            when (loadType.refresh) {
                is LoadState.Loading -> {
                    binding.apply {
                        loading.visibility = View.VISIBLE
                        emtpyState.visibility = View.GONE
                        // Each new refresh starts the list back at the top.
                        networkRv.scrollToPosition(0)
                    }
                }

                is LoadState.NotLoading -> {
                    binding.apply {
                        loading.visibility = View.GONE
                        // The empty state needs no items and an append that has reached its end,
                        // so zero items while more pages remain still shows the list.
                        if (adapter.itemCount == 0 && loadType.append.endOfPaginationReached) {
                            emtpyState.visibility = View.VISIBLE
                            networkRv.visibility = View.GONE
                        } else {
                            emtpyState.visibility = View.GONE
                            networkRv.visibility = View.VISIBLE
                        }
                    }
                }

                is LoadState.Error -> {
                    binding.apply {
                        loading.visibility = View.GONE
                        networkRv.visibility = View.GONE
                        emtpyState.visibility = View.GONE
                    }
                    // The retry action calls adapter.refresh(), which sends refresh back to
                    // Loading and restores the views.
                    requireActivity().showSnackbar(
                        getString(R.string.generic_error_message),
                        getString(R.string.retry),
                        { adapter.refresh() }
                    )
                }
                else -> {}
            }
        }

        collectWhenStarted(viewModel.chatChannelUrlLoaded) {
            // The result is set before dismiss so the caller's listener receives it.
            setFragmentResult(
                KEY_CHAT_CONTACT_SELECTED_REQUEST_KEY,
                Bundle().apply { putString(KEY_CHAT_CONTACT_SELECTED_DATA_KEY, it) }
            )
            hideKeyboard()
            dismiss()
        }

        binding.back.setOnClickListener { dismiss() }

        binding.networkRv.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // Qualified, because inside apply a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@ChatSelectContactBottomSheet.adapter
        }
    }
}
