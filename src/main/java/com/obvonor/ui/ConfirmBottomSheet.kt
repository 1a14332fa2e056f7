/*
 * Confirmation bottom sheet that carries its title, message and button label in the fragment
 * arguments under three keys, and keeps the confirm callback only in a field. The secondary
 * constructor fills both, and onViewCreated reads the arguments back into the layout.
 */
package com.obvonor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.obvonor.R
import com.obvonor.databinding.BottomsheetInfoBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment

private const val KEY_TITLE = "title"
private const val KEY_TEXT = "text"
private const val KEY_BUTTON = "button"

/**
 * Asks the user to confirm: the confirm button (buttonText, or "continue") dismisses the sheet and
 * runs onConfirm; the close button only dismisses it.
 */
class ConfirmBottomSheet() : TransparentBackgroundBottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetInfoBinding
    private var onConfirm: (() -> Unit)? = null

    /**
     * Only the three strings go into the arguments bundle, which the system restores. A sheet
     * recreated through the empty constructor therefore has a null onConfirm, and its confirm
     * button then only dismisses.
     */
    constructor(title: String, text: String, buttonText: String? = null, onConfirm: (() -> Unit)? = null) : this() {
        arguments = bundleOf(KEY_TITLE to title, KEY_TEXT to text, KEY_BUTTON to buttonText)
        this.onConfirm = onConfirm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString(KEY_TITLE)
        binding.title.text = title
        // An empty or missing title hides the title view, so no blank line is left.
        binding.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.message.text = arguments?.getString(KEY_TEXT)
        binding.neutralButton.text = getString(R.string.common_labels_close)
        binding.neutralButton.setOnClickListener { dismiss() }
        binding.positiveButton.visibility = View.VISIBLE
        binding.positiveButton.text = arguments?.getString(KEY_BUTTON) ?: getString(R.string.common_labels_continue)
        binding.positiveButton.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }
}

/**
 * Shows a ConfirmBottomSheet over the hosting activity.
 */
fun Fragment.confirmBottomSheet(title: String, text: String, buttonText: String? = null, onConfirm: (() -> Unit)? = null) {
    // The tag is the literal string "javaClass", so every sheet shown this way shares one tag.
    ConfirmBottomSheet(title, text, buttonText, onConfirm)
        .show(requireActivity().supportFragmentManager, "javaClass")
}
