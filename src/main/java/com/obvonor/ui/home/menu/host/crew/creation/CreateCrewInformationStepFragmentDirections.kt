/*
 * Supplies the argument-free navigation action from this step to the location screen.
 */
package com.obvonor.ui.home.menu.host.crew.creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obvonor.R

class CreateCrewInformationStepFragmentDirections private constructor() {
    companion object {
        fun toLocationFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_locationFragment)
    }
}
