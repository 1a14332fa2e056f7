/*
 * Shows a full-screen bottom sheet in which the user searches a paged list of BaseComehomer
 * entries, ticks some of them and confirms to save a notification list. Typed text goes to
 * viewModel.updateNetwork, and the view model's network LiveData then replaces the adapter's
 * items. Scrolling near the end asks getMoreNetwork for the next page. Each checkbox adds or
 * removes an entry id in the view model's selectedContacts. Confirm calls saveNotificationList and
 * closes the sheet once that succeeds. The binding is set in onCreateView, so every use in
 * onViewCreated depends on that order.
 */
package com.obvonor.ui.home.home.event.notify_after_buying

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.BottomsheetSelectNetworkToNotifyEventBoughtBinding
import com.obvonor.databinding.LayoutComehomerSelectBinding
import com.obvonor.model.BaseComehomer
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.ui.PaginatingScrollListener
import com.obvonor.ui.TimerTextWatcher
import com.obvonor.utils.FullScreenBottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel

class SelectNetworkToNotifyEventBoughtBottomSheet : FullScreenBottomSheetDialogFragment() {

    private val viewModel: SelectNetworkToNotifyEventBoughtViewModel by viewModel()

    private lateinit var binding: BottomsheetSelectNetworkToNotifyEventBoughtBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BottomsheetSelectNetworkToNotifyEventBoughtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the first search with whatever text the input already holds, so the list fills
        // before the user types anything.
        viewModel.updateNetwork(binding.termInput.text.toString())

        binding.networkRv.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.networkRv.adapter = adapter

        binding.networkRv.clearOnScrollListeners()
        binding.networkRv.addOnScrollListener(object : PaginatingScrollListener() {
            override fun loadMore() {
                // The observer fields isLoading, isLastPage and totalItemCount belong to the
                // PaginatingScrollListener, so each page request updates that listener's own
                // paging state.
                viewModel.getMoreNetwork().observe(
                    viewLifecycleOwner,
                    ObvonorObserver(
                        isLoading = {
                            isLoading = it
                        },
                        onError = {
                            isLastPage
                        }, onDataSuccess = {
                            if (it == 0) {
                                // A page with zero new items means there is nothing more to fetch,
                                // so further scrolling stops asking for pages.
                                isLastPage = true
                            } else {
                                // The range starts at the count seen before the page arrived. For
                                // example, with 20 items shown and 10 loaded, it covers positions
                                // 20 to 29.
                                adapter.notifyItemRangeChanged(totalItemCount, it)
                            }
                        })
                )
            }
        })

        binding.confirm.setOnClickListener {
            viewModel.selectedContacts
            // The sheet closes only on success. On any other result it stays open with the current
            // selection.
            viewModel.saveNotificationList().observe(
                viewLifecycleOwner,
                ObvonorObserver(onSuccess = {
                    dismiss()
                })
            )
        }

        binding.termInput.addTextChangedListener(

            TimerTextWatcher(

                scope = lifecycleScope,
                onTextChanged = {
                    viewModel.updateNetwork(it.toString())
                })
        )

        viewModel.network.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list with a fresh mutable copy, so a new search
            // drops the earlier pages.
            adapter.items = it.toMutableList()
        }
    }

    /**
     * The adapter is lazy, so it is built on first use in onViewCreated. By then the view model it
     * reads from is reachable.
     */
    private val adapter by lazy { NetworkAdapter() }

    inner class NetworkAdapter : MyPaginatingRvAdapter<BaseComehomer, LayoutComehomerSelectBinding>() {

        /**
         * The adapter reads the selection once, when it is created, and every checkbox change
         * edits that collection by entry id.
         */
        private val selectedContacts = viewModel.selectedContacts

        override fun bindView(item: BaseComehomer, viewBinding: LayoutComehomerSelectBinding) {

            Glide.with(viewBinding.root)
                .load(item.avatar)
                .placeholder(R.mipmap.user_placeholder)
                .circleCrop()
                .into(viewBinding.avatar)

            viewBinding.check.text = item.display_name
            // Detach the old listener so restoring the checked state of a recycled view doesn't alter the selection
            viewBinding.check.setOnCheckedChangeListener(null)
            // The checked state comes from the stored ids rather than the recycled view. This
            // keeps ticks right after scrolling or a new search.
            viewBinding.check.isChecked = selectedContacts.contains(item.id)

            viewBinding.check.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) {
                    selectedContacts.add(item.id)
                } else {
                    selectedContacts.remove(item.id)
                }
            }
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater,
        ): LayoutComehomerSelectBinding {
            return LayoutComehomerSelectBinding.inflate(layoutInflater, parent, attachToParent)
        }
    }
}
