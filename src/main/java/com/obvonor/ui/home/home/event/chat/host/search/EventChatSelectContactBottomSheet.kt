/*
 * Shows an event's registered participants in a full-height bottom sheet and opens a chat with
 * whichever one the user taps. The view model is built from the "event_id" argument. Its
 * participants LiveData fills the adapter and installs the row listener. A tap asks the view model
 * for a channel id, navigates to the chat channel screen with it and then dismisses the sheet.
 */
package com.obvonor.ui.home.home.event.chat.host.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.BottomsheetSelectChatContactBinding
import com.obvonor.databinding.LayoutComehomerSelectBinding
import com.obvonor.model.BaseComehomer
import com.obvonor.model.RegisteredParticipant
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.ui.MyViewHolder
import com.obvonor.ui.home.home.event.EventParticipantAdapter
import com.obvonor.utils.FullScreenBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EventChatSelectContactBottomSheet : FullScreenBottomSheetDialogFragment() {


    /**
     * The "event_id" string from the fragment arguments is passed to the view model;
     * requireArguments throws if the fragment was created without an arguments bundle.
     */
    internal val viewModel: EventChatSelectContactViewModel by viewModel { parametersOf(requireArguments().getString("event_id"))}

    /**
     * Set from the observer's loading callback and cleared on success; it is read only when
     * deciding whether the empty state is shown.
     */
    private var mIsLoading: Boolean = true

    private lateinit var binding: BottomsheetSelectChatContactBinding

    private val adapter: ContactsAdapter by lazy { ContactsAdapter() }


    /**
     * Rows are bound through the three-argument bindView so each click knows its position; the
     * two-argument override stays empty because onBindViewHolder never calls it.
     */
    private inner class ContactsAdapter : MyPaginatingRvAdapter<BaseComehomer, LayoutComehomerSelectBinding>() {

        var listener: EventParticipantAdapter.EventParticipantListener? = null

        override fun onBindViewHolder(holder: MyViewHolder<LayoutComehomerSelectBinding>, position: Int) {
            bindView(items[position], holder.binding, position)

            val divider = holder.itemView.findViewById<View>(R.id.divider)
            // The first row has no divider, so the list starts without a separator; position 0
            // gives GONE, 1 and later give VISIBLE.
            divider.visibility = if (position != 0) View.VISIBLE else View.GONE
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutComehomerSelectBinding {
            return LayoutComehomerSelectBinding.inflate(layoutInflater, parent, attachToParent)
        }

        override fun bindView(item: BaseComehomer, viewBinding: LayoutComehomerSelectBinding) {
        }

        fun bindView(item: BaseComehomer, viewBinding: LayoutComehomerSelectBinding, position: Int) {

            Glide.with(viewBinding.root)
                .load(item.avatar)
                .placeholder(R.mipmap.user_placeholder)
                .circleCrop()
                .into(viewBinding.avatar)

            viewBinding.check.text = item.display_name
            // Clearing the button drawable hides the check mark, so the row shows only the name
            // text.
            viewBinding.check.buttonDrawable = null
            // Both the check view and the whole row report the same bound position; the listener
            // is null until data arrives, so earlier taps do nothing.
            viewBinding.check.setOnClickListener {
                listener?.didSelectRowAtIndex(position)
            }
            viewBinding.root.setOnClickListener {
                listener?.didSelectRowAtIndex(position)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetSelectChatContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // In the show listener, the sheet's internal container is looked up, stretched to full
        // height and expanded.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The !! throws if the dialog has no design_bottom_sheet view.
            bottomSheetInternal!!.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheetInternal.layoutParams = this
            }
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            // Expanding makes the sheet open at full height instead of a collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // INVISIBLE hides the search field but keeps its space in the layout.
        binding.termInput.visibility = View.INVISIBLE

        binding.back.setOnClickListener {
            dismiss()
        }

        binding.networkRv.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.networkRv.adapter = adapter


        viewModel.participants.observe(viewLifecycleOwner, ObvonorObserver(
            tag = "EventChatSelectContactBottomSheet",
            isLoading = {
                mIsLoading = it
            },
            onDataSuccess = { participants ->
                mIsLoading = false

                val contacts = participants.filterIsInstance<RegisteredParticipant>().map { it.user }
                adapter.items = contacts.toMutableList()

                adapter.listener = object: EventParticipantAdapter.EventParticipantListener {
                    // The index points into the contacts list of the same emission; each success
                    // replaces both adapter items and listener, so they stay in step.
                    override fun didSelectRowAtIndex(index: Int) {

                        viewLifecycleOwner.lifecycleScope.launch {
                            // A null channel id ends the coroutine without navigating, and the
                            // sheet stays open.
                            val channelId = viewModel.requestChat(contacts[index].id) ?: return@launch
                            findNavController().navigate(R.id.chatChannelFragment, bundleOf("channel_id" to channelId), defaultNavOptions)
                            // Dismissal comes after navigation and also goes through if the
                            // fragment state has already been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                }

                binding.emtpyState.visibility = if (contacts.isNotEmpty() || mIsLoading) { View.GONE } else { View.VISIBLE }

            },
        ))

    }
}
