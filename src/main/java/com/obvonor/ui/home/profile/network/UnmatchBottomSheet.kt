package com.obvonor.ui.home.profile.network

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obvonor.R
import com.obvonor.databinding.BottomsheetUnmatchBinding
import com.obvonor.model.Comehomer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Both constructor arguments are held only in fields and are not written to the arguments Bundle,
 * so a sheet the system recreates closes itself.
 */
class UnmatchBottomSheet() : BottomSheetDialogFragment() {

    private lateinit var comehomer: Comehomer
    private lateinit var confirm: () -> Unit

    constructor(comehomer: Comehomer, confirm: () -> Unit) : this() {
        this.comehomer = comehomer
        this.confirm = confirm
    }

    private lateinit var binding: BottomsheetUnmatchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its comehomer and callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Clears the parent container's background so the sheet layout's own shape shows through.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetUnmatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the comehomer's display_name into the unfollow message.
        binding.text.text = getString(R.string.relationships_panels_first_unfollow_message, comehomer.display_name)

        binding.confirmButton.setOnClickListener {
            // The callback runs before the sheet is dismissed.
            confirm.invoke()
            dismiss()
        }
    }

}
