/*
 * Shows a two-choice bottom sheet and runs the matching caller-supplied callback; each click
 * dismisses the sheet before calling it. The opener sets the callbacks as plain fields after
 * construction. A sheet the system recreates therefore starts with the empty defaults. Callers can
 * open it through either the extension or the top-level overload.
 */
package com.obvonor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvonor.databinding.BottomsheetImageBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Asks where a picture comes from: the camera (first choice) or the files (second choice), and
 * hands the choice to the screen that opened it.
 */
class PicSourceBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so it can't be read before the view exists.
     */
    private lateinit var binding: BottomsheetImageBinding

    @Suppress("unused")
    private val viewModel: PicSourceBottomsheetViewModel by viewModel()

    /**
     * No-op default, so a click before the opener assigns a callback does nothing.
     */
    var onCameraSelected: () -> Unit = {}
    var onGallerySelected: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.choice1.setOnClickListener {
            dismiss()
            onCameraSelected()
        }
        binding.choice2.setOnClickListener {
            dismiss()
            onGallerySelected()
        }
    }
}

/**
 * Assigns both callbacks, then shows the sheet in this fragment's childFragmentManager under a
 * fixed tag.
 */
fun Fragment.openPicSourceBottomSheet(onCameraSelected: () -> Unit, onGallerySelected: () -> Unit) {
    PicSourceBottomSheet().also {
        it.onCameraSelected = onCameraSelected
        it.onGallerySelected = onGallerySelected
    }.show(childFragmentManager, "PicSourceBottomSheet")
}

/**
 * JvmName keeps this overload apart from the extension, whose JVM signature (Fragment, Function0,
 * Function0) is the same.
 */
@JvmName("openPicSourceBottomSheetFor")
fun openPicSourceBottomSheet(fragment: Fragment, cameraInput: () -> Unit, fileInput: () -> Unit) =
    fragment.openPicSourceBottomSheet(onCameraSelected = cameraInput, onGallerySelected = fileInput)
