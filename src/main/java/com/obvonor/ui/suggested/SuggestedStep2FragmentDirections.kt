/*
 * Gives step 2 its only navigation action to step 3, with no arguments.
 */
package com.obvonor.ui.suggested

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.R

class SuggestedStep2FragmentDirections private constructor() {
    companion object {
        fun step2ToStep3(): NavDirections = ActionOnlyNavDirections(R.id.step2_to_step3)
    }
}
