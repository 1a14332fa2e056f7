/*
 * Provides step 1's two navigation actions as argument-free directions keyed by nav graph action
 * ids; only the companion's factories can be used.
 */
package com.obvonor.ui.suggested

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.R

class SuggestedStep1Directions private constructor() {
  companion object {
    fun step1ToStep2(): NavDirections =
        ActionOnlyNavDirections(R.id.step1_to_step2)

    fun step1ToStep3(): NavDirections =
        ActionOnlyNavDirections(R.id.step1_to_step3)
  }
}
