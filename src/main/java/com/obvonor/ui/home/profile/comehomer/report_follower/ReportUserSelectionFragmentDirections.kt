/*
 * Builds the navigation actions that leave the report selection screen, each carrying only an
 * action id and no arguments.
 */
package com.obvonor.ui.home.profile.comehomer.report_follower

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.R

/**
 * The private constructor means callers use only the companion factories.
 */
class ReportUserSelectionFragmentDirections private constructor() {
  companion object {
    fun actionReportUserSelectionFragmentToReportUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reportUserSelectionFragment_to_reportUserFragment)

    fun actionReportUserSelectionFragmentToBlockUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reportUserSelectionFragment_to_blockUserFragment)
  }
}
