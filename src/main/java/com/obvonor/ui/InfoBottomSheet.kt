package com.obvonor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.obvonor.R
import com.obvonor.databinding.BottomsheetInfoBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * These keys must match between the constructor's bundle and the reads in onViewCreated.
 */
private const val KEY_TITLE = "title"
private const val KEY_MESSAGE = "message"
private const val KEY_BUTTON = "button"
private const val KEY_POSITIVE_BUTTON = "positive button"
/**
 * Fragment result key sent when the positive button is tapped. The bundle is empty, so listeners
 * learn only that it was pressed.
 */
const val INFO_BOTTOMSHEET_REQUEST_CODE = "INFO_BOTTOMSHEET_REQUEST_CODE"

/**
 * The no-argument constructor lets the framework recreate the fragment. All content therefore
 * lives in arguments, not fields.
 */
class InfoBottomSheet() : TransparentBackgroundBottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetInfoBinding

    /**
     * Constructor
     *
     * @param title Title surrounding the entire message. If it's null, it will be hidden from the view
     * @param message Message to display to the user
     * @param button Text for the button that will close the content of the bottom sheet. If it's null, a default
     * label is shown
     * @param positiveButton Text for the positive button. If it's null, the button will be hidden from the view
     *
     */
    constructor(
        title: String?,
        message: CharSequence,
        button: String? = null,
        positiveButton: String? = null
    ) : this() {
        // Values in arguments survive recreation. Null entries are stored and read back as null,
        // which drives the hide and default rules below.
        arguments = bundleOf(
            KEY_TITLE to title,
            KEY_MESSAGE to message,
            KEY_BUTTON to button,
            KEY_POSITIVE_BUTTON to positiveButton
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            // Forces the sheet fully expanded after layout, reapplied on every layout pass. The !!
            // throws if the dialog or its design_bottom_sheet view is absent.
            viewTreeObserver.addOnGlobalLayoutListener {
                BottomSheetBehavior.from(dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }

        with(binding) {
            val title: String? = arguments?.getString(KEY_TITLE)
            // Read back as a CharSequence rather than a String, so styled text passed to the
            // constructor keeps its spans.
            val message: CharSequence? = arguments?.getCharSequence(KEY_MESSAGE)
            val button: String? = arguments?.getString(KEY_BUTTON)
            val positiveButton: String? = arguments?.getString(KEY_POSITIVE_BUTTON)

            this.title.text = title
            // A null title hides the view instead of showing an empty line.
            this.title.visibility = if (title == null) View.GONE else View.VISIBLE
            this.message.text = message

            // A null label falls back to the common "understood" string resource.
            neutralButton.text = button ?: getString(R.string.common_labels_understood)
            neutralButton.setOnClickListener {
                dismiss()
            }
            // The click listener is attached only when a label was given. Visibility is set
            // afterwards for both cases.
            positiveButton?.let {
                this.positiveButton.text = positiveButton
                this.positiveButton.setOnClickListener {
                    setFragmentResult(INFO_BOTTOMSHEET_REQUEST_CODE, bundleOf())
                    dismiss()
                }
            }
            this.positiveButton.visibility = if (positiveButton == null) View.GONE else View.VISIBLE
        }
    }
}
