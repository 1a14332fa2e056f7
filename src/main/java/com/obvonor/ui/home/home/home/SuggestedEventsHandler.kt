/*
 * Decides from the given filters whether to load suggested events for the location filter or to
 * clear them by emitting null.
 */
package com.obvonor.ui.home.home.home

import com.obvonor.model.Filter
import com.obvonor.model.LocationFilter
import com.obvonor.model.QuickActionsContainer

/**
 * Handles the suggested events logic based on filters.
 */
class SuggestedEventsHandler(
    private val model: HomeViewModel
) {

    suspend fun handle(filters: List<Filter>) {
        val locationFilter = filters.find { it.id == LocationFilter.ID } as? LocationFilter
        val hasOtherFilters = filters.any { filter ->
            val hasNoCustomersQuickAction = (filter as? QuickActionsContainer)
                ?.selected?.any { it.id == "nocustomers" } == true

            // A filter counts as other unless it is the location, line or languages filter, or a
            // quick-actions container with nocustomers selected; location plus line alone loads
            // suggestions.
            !hasNoCustomersQuickAction && filter.id !in setOf("line", "languages", LocationFilter.ID)
        }

        if (locationFilter != null && !hasOtherFilters) {
            model.loadSuggestedEvents(locationFilter)
        } else {
            model._suggestedEvents.emit(null)
        }
    }
}
