package com.obvonor.utils

import com.obvonor.R

/**
 * Base of the app's bottom sheets: BaseBottomSheetDialogFragment's collectors, loading/error hooks
 * and screen logging, shown on a sheet whose own background is transparent so each layout draws
 * its rounded card.
 */
abstract class TransparentBackgroundBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme
}
