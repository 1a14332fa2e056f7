/*
 * Opens the sheet fully expanded each time the fragment starts, and skipCollapsed makes a downward
 * drag hide it instead of stopping at collapsed height.
 */
package com.obvonor.utils

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class AutoExpandBottomSheetDialogFragment : TransparentBackgroundBottomSheetDialogFragment() {
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }
}
