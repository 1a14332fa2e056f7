/*
 * Shows a list of strings in a bottom sheet and reports the tapped one through the Fragment Result
 * API. The options travel in the arguments bundle, so the no-argument constructor the framework
 * uses can rebuild the sheet. onViewCreated reads them back into an Adapter. Its click callback
 * posts the chosen string under OPTION_PICKER_RESULT_KEY for request OPTION_PICKER_REQUEST_CODE
 * and then closes the sheet. Callers receive the choice by registering a fragment result listener
 * on that request key.
 */
package com.obvonor.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.BottomsheetOptionPickerBinding
import com.obvonor.databinding.LayoutOptionPickerItemBinding
import com.obvonor.ui.MyRvAdapter

const val OPTION_PICKER_REQUEST_CODE = "OPTION_PICKER_REQUEST_CODE"
const val OPTION_PICKER_RESULT_KEY = "OPTION_PICKER_RESULT_KEY"
private const val OPTIONS_LIST_KEY = "OPTIONS_LIST_KEY"

class OptionPickerBottomSheet() : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetOptionPickerBinding

    /**
     * The options are stored in arguments rather than a field, so they survive when the system
     * recreates the sheet through the empty constructor.
     */
    constructor(options: List<String>) : this() {
        arguments = bundleOf().apply { putStringArrayList(OPTIONS_LIST_KEY, ArrayList(options)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetOptionPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val adapter = Adapter {
            setFragmentResult(OPTION_PICKER_REQUEST_CODE, bundleOf(OPTION_PICKER_RESULT_KEY to it))
            dismiss()
        }
        // The !! relies on the list constructor having put this key into the arguments.
        adapter.setItems(requireArguments().getStringArrayList(OPTIONS_LIST_KEY)!!)

        binding.list.adapter = adapter
    }

    private class Adapter(val onOptionClicked: (String) -> Unit) : MyRvAdapter<String, LayoutOptionPickerItemBinding>() {
        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutOptionPickerItemBinding {
            return LayoutOptionPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun bindView(item: String, viewBinding: LayoutOptionPickerItemBinding) {
            viewBinding.label.text = item
            viewBinding.root.setOnClickListener { onOptionClicked(item) }
        }
    }

    companion object {
        fun show(options: List<String>, fragmentManager: FragmentManager) {
            OptionPickerBottomSheet(options).show(fragmentManager)
        }
    }
}
