/*
 * A full-height bottom sheet lets the user search contacts and pick one, working through a
 * ChatViewModel shared with the host screen. The search field drives updateContacts through a
 * timer-based text watcher. Scrolling near the end pages in more rows through getMoreContacts.
 * Every emission of getContacts replaces the adapter's list. Tapping a row hands that contact to
 * onContactSelected and closes the sheet.
 */
package com.obvonor.ui.home.chat

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.BottomsheetSelectChatContactBinding
import com.obvonor.databinding.LayoutComehomerSelectBinding
import com.obvonor.model.Comehomer
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.ui.PaginatingScrollListener
import com.obvonor.ui.TimerTextWatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class ChatSelectContactBottomSheet: BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetSelectChatContactBinding

    val viewModel by sharedViewModel<ChatViewModel>()

    /**
     * Paging progress sets this flag, and the contacts observer clears it. That observer clears it
     * just before its empty-state check, so the check depends only on the list size.
     */
    var mIsLoading = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetSelectChatContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // When the dialog shows, the library's sheet container is stretched to match its parent
        // and forced expanded, so the sheet opens at full height rather than peeking.
        dialog.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as? BottomSheetDialog
            val bottomSheet = d?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the first load with the current text of the search field.
        viewModel.updateContacts(binding.termInput.text.toString())

        binding.back.setOnClickListener {
            dismiss()
        }

        binding.networkRv.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }

        binding.networkRv.adapter = adapter

        // Removes any earlier scroll listeners so that only the paging listener below is attached.
        binding.networkRv.clearOnScrollListeners()

        binding.networkRv.addOnScrollListener(object : PaginatingScrollListener() {
            override fun loadMore() {
                // onFinish gets the count of new items. A count of 0 marks the last page.
                // Otherwise it notifies that range starting at the listener's totalItemCount: with
                // 20 rows and 10 new ones, positions 20 to 29 are notified. An error also stops
                // further paging.
                viewModel.getMoreContacts().observe(viewLifecycleOwner, ObvonorObserver<Int>(
                    onProgress = { setLoading(it); mIsLoading = it },
                    onError = {setLastPage(true)},
                    onFinish = {if (it == 0) setLastPage(true) else adapter.notifyItemRangeChanged(totalItemCount, it)}
                ))
            }
        })

        binding.termInput.addTextChangedListener(
            TimerTextWatcher(1000, lifecycleScope, {
                viewModel.updateContacts(it.toString())
            })
        )

        viewModel.getContacts().observe(viewLifecycleOwner, Observer{
            mIsLoading = false
            adapter.setItems(it)
            binding.emtpyState.visibility = if (it.size <= 0 && !mIsLoading) View.VISIBLE else View.GONE
        })

    }

    /**
     * Lazy, so the same adapter is kept across calls to onViewCreated. It is an inner class so it
     * can reach viewModel and dismiss.
     */
    private val adapter by lazy { ContactsAdapter() }

    inner class ContactsAdapter : MyPaginatingRvAdapter<Comehomer, LayoutComehomerSelectBinding>() {

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ) = LayoutComehomerSelectBinding.inflate(layoutInflater, parent, attachToParent)

        override fun bindView(item: Comehomer, viewBinding: LayoutComehomerSelectBinding) {
            viewBinding.apply {
                Glide.with(root)
                    .load(item.avatar)
                    .placeholder(R.mipmap.user_placeholder)
                    .circleCrop().into(avatar)
                name.text = item.display_name
                // The check mark stays hidden because a tap selects the contact and closes the
                // sheet at once.
                check.visibility = View.GONE
                root.setOnClickListener {
                    viewModel.onContactSelected(item)
                    dismiss()
                }
            }

        }

    }

}
