package com.obvonor.ui.home.profile

import android.app.Dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * An extension on any bottom sheet fragment. It takes the dialog built in onCreateDialog.
 */
fun BottomSheetDialogFragment.setWhiteNavigationBar(dialog: Dialog) {
}
