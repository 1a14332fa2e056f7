/*
 * Publishes a filter as the model's main filter, then its label: a host's display name, a crew's
 * title, or the filter's button label.
 */
package com.obvonor.ui.home.home.home

import com.obvonor.model.CrewFilter
import com.obvonor.model.Filter
import com.obvonor.model.HostFilter

class MainFilterLabelAction(
    private val filter: Filter?,
    private val model: HomeViewModel
) {

    suspend operator fun invoke() {
        // A null filter leaves mainFilter and mainFilterLabel untouched.
        val filter = filter ?: return
        model.mainFilter.emit(filter)
        model.mainFilterLabel.emit(
            when (filter) {
                is HostFilter -> model.userRepository.getOtherUser(filter.hostId).successValue?.display_name
                is CrewFilter -> model.userRepository.getCrew(filter.crewId).successValue?.title
                else -> filter.buttonLabel
            }
        )
    }
}
