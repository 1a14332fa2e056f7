/*
 * Shows a bottom sheet listing network contacts from SelectNetworkViewModel, with a search field,
 * scroll paging and a tick box per row. Each row's tick box reads and writes the view model's
 * selectedContacts set. Confirming asks the view model to save the list, and on success this sheet
 * is replaced by NotifyPartecipationBottomSheet. The first load uses the search field's current
 * text, and later searches replace the list through the network LiveData.
 */
package com.obvonor.ui.home.home.event

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.BottomsheetSelectNetworkBinding
import com.obvonor.databinding.LayoutComehomerSelectBinding
import com.obvonor.model.Comehomer
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.ui.PaginatingScrollListener
import com.obvonor.ui.TimerTextWatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.HashSet

class SelectNetworkBottomSheet : BottomSheetDialogFragment() {

    private val viewModel by viewModel<SelectNetworkViewModel>()
    private lateinit var binding: BottomsheetSelectNetworkBinding
    /**
     * Built lazily on first use in onViewCreated, where it picks up the view model's selection
     * set.
     */
    private val adapter by lazy { NetworkAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSelectNetworkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Makes the container around the inflated view transparent, so only the layout's own
        // background shows.
        super.onActivityCreated(savedInstanceState)

        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This listener fires on every layout pass, so the sheet is forced back to expanded after
        // each relayout, not just once.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val parentView = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            val bottomSheetBehavior = BottomSheetBehavior.from(parentView!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Loads the first results before the user types, using whatever text the field holds.
        viewModel.updateNetwork(binding.termInput.text.toString())

        binding.networkRv.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter = this@SelectNetworkBottomSheet.adapter
        }

        // Leaves this paging listener as the only one on the list.
        binding.networkRv.clearOnScrollListeners()
        binding.networkRv.addOnScrollListener(object : PaginatingScrollListener() {

            override fun loadMore() {
                // On success the size is the count of newly loaded items. Zero marks the last
                // page, which stops further paging. Otherwise that many rows from totalItemCount
                // are refreshed, so with 20 shown and 10 loaded, rows 20 to 29 are refreshed.
                viewModel.getMoreNetwork().observe(viewLifecycleOwner, ObvonorObserver(
                    showLoading = { setLoading(it) },
                    onFailure = { failure -> isLastPage() },
                    onSuccess = { size ->
                        if (size == 0) setLastPage(true)
                        else adapter.notifyItemRangeChanged(totalItemCount, size)
                    }
                ))
            }

        })

        binding.confirm.setOnClickListener {
            viewModel.saveNotificationList().observe(viewLifecycleOwner, ObvonorObserver(
                onSuccess = {
                    dismiss()
                    NotifyPartecipationBottomSheet().show(
                        requireActivity().supportFragmentManager,
                        "NotifyPartecipationBottomSheet"
                    )
                }
            ))
        }

        // Each text change goes through TimerTextWatcher with a 1000 duration on the fragment's
        // lifecycleScope before it starts a new search.
        binding.termInput.addTextChangedListener(
            TimerTextWatcher(duration = 1000, scope = lifecycleScope) {
                viewModel.updateNetwork(it.toString())
            }
        )

        // Each emission replaces the adapter's whole item list.
        viewModel.network.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

    }

    private inner class NetworkAdapter : MyPaginatingRvAdapter<Comehomer, LayoutComehomerSelectBinding>() {

        /**
         * Holds the view model's own set, not a copy, so ticks made here are what the confirm step
         * saves.
         */
        private val selectedContacts: HashSet<String> = viewModel.selectedContacts

        override fun bindView(item: Comehomer, viewBinding: LayoutComehomerSelectBinding) {
            Glide.with(viewBinding.root).load(item.avatar)
                .placeholder(R.mipmap.user_placeholder).circleCrop()
                .into(viewBinding.avatar)

            viewBinding.name.text = item.display_name

            // Rows are recycled, so the tick state is set from the set on every bind.
            viewBinding.check.isChecked = selectedContacts.contains(item.id)

            viewBinding.clicker.setOnClickListener {
                // The tick box is toggled first, and its new state decides whether the id is added
                // or removed.
                viewBinding.check.toggle()
                if (viewBinding.check.isChecked) {
                    selectedContacts.add(item.id)
                } else {
                    selectedContacts.remove(item.id)
                }
            }
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutComehomerSelectBinding {
            return LayoutComehomerSelectBinding.inflate(layoutInflater, parent, attachToParent)
        }

    }

}
