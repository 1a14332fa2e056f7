/*
 * Opens the payout method bottom sheet inside the fragment's child fragment manager.
 */
package com.obvonor.ui.home.profile

import com.obvonor.ui.home.profile.credits.SelectPayoutMethodMethodBottomsheet

internal class OpenBottomSheetAction(
  private val fragment: ProfileFragment
) : () -> Unit {

  override fun invoke() =
    SelectPayoutMethodMethodBottomsheet().show(fragment.childFragmentManager)
}
