/*
 * Stretches the sheet's container to full height and opens it expanded without a collapsed stop
 * each time the fragment starts. If the view's parent is not a ViewGroup, nothing is changed.
 */
package com.obvonor.utils

import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class FullScreenBottomSheetDialogFragment : TransparentBackgroundBottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        (requireView().parent as? ViewGroup)?.let { parent ->
            parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }
}
