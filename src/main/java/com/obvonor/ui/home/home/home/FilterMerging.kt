package com.obvonor.ui.home.home.home

import com.obvonor.model.Filter

// Replaces each filter with the selected filter of the same id, if there is one.
internal fun mergeFilters(
    filters: List<Filter>,
    selected: List<Filter>
): List<Filter> = filters.map { current ->
    selected.firstOrNull { it.id == current.id } ?: current
}
