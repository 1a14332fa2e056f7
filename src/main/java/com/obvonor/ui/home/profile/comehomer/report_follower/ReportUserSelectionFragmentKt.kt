@file:JvmName("ReportUserSelectionFragmentKt")

package com.obvonor.ui.home.profile.comehomer.report_follower

import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.obvonor.ui.ObvonorFragment

private const val TAG = "EditProfileFragment"

/**
 * Returns null when detached from an activity; throws if that view has no NavController.
 */
fun ObvonorFragment.getFragmentNavController(id: Int): NavController? {
    return activity?.let { Navigation.findNavController(it, id) }
}
