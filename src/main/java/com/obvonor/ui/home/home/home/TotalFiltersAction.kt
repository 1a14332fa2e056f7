/*
 * Joins the given filters, the main filter when present, and a location filter built from position
 * and exclusivityCount, in that order.
 */
package com.obvonor.ui.home.home.home

import com.obvonor.model.Filter
import com.obvonor.model.LocationFilter
import com.obvonor.model.UserPosition

class TotalFiltersAction {
    operator fun invoke(
        filters: List<Filter>,
        mainFilter: Filter?,
        position: UserPosition,
        exclusivityCount: Int,
    ) = filters + listOfNotNull(
        mainFilter
    ) + listOf(LocationFilter(
        position, exclusivityCount
    ))

}
