/*
 * Shows a bottom sheet where the user types a birth date, with SlashesFormatter reformatting the
 * field as they type. The continue button hands the raw text to onAgeSelected and then closes the
 * sheet. The callback comes only from the constructor, so it exists only on the instance the
 * caller built. For that reason onCreate closes any instance the system recreates.
 */
package com.obvonor.ui.home.profile

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.BorromsheetAgePickerBinding
import com.obvonor.ui.home.home.SlashesFormatter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AgeBottomSheet(val onAgeSelected: (date: String) -> Unit = {}) : BottomSheetDialogFragment() {
    // Set in onCreateView; reading it earlier throws, which is why every use sits in onViewCreated
    // or later.
    private lateinit var binding : BorromsheetAgePickerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the sheet's container transparent
        val view :View = view?.parent as View
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = BorromsheetAgePickerBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.birthdate.addTextChangedListener(SlashesFormatter(binding.birthdate))
        binding.continuebtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View){
                // The text is passed as typed, with no parsing or range check here; with the
                // default callback nothing happens apart from closing.
                onAgeSelected(binding.birthdate.text.toString())
                dismiss()
            }
        })
    }
}
