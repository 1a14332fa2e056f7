/*
 * Lets the user pick a country from a bottom-sheet list and passes it directly to the onSelected
 * lambda given at construction. onViewCreated attaches a vertical RecyclerView to a NationAdapter
 * filled from getAllCountries. Tapping a row calls onSelected and then dismisses the sheet.
 */
package com.obvonor.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.BottomsheetSimpleListPickerBinding
import com.obvonor.databinding.LayoutBottomsheetChoiceBinding
import com.obvonor.model.Country
import com.obvonor.model.getAllCountries
import com.obvonor.ui.MyRvAdapter

/**
 * The no-op default gives the class the no-argument constructor the framework uses on recreation,
 * and such an instance reports no choice.
 */
class SelectCountryBottomsheet(val onSelected: (Country) -> Unit = {}) : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetSimpleListPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    // Built together with the fragment rather than the view, so each onViewCreated reattaches the
    // same adapter.
    private val optionsAdapter = NationAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetSimpleListPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.rvOptions) {
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
            adapter = optionsAdapter
        }

        optionsAdapter.items = getAllCountries()
    }

    // It is inner so that rows can call the enclosing sheet's onSelected and dismiss.
    private inner class NationAdapter : MyRvAdapter<Country, LayoutBottomsheetChoiceBinding>() {
        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutBottomsheetChoiceBinding = LayoutBottomsheetChoiceBinding.inflate(layoutInflater, parent, attachToParent)

        override fun bindView(item: Country, viewBinding: LayoutBottomsheetChoiceBinding) {
            with(viewBinding) {
                root.text = item.label
                root.setOnClickListener {
                    onSelected(item)
                    dismiss()
                }
            }
        }
    }
}
