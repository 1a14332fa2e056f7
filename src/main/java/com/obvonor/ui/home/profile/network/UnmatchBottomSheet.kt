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
 * Both constructor arguments are held only in fields and are not written to the arguments Bundle.
 */
class UnmatchBottomSheet(
    private val comehomer: Comehomer,
    private val confirm: () -> Unit
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetUnmatchBinding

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
