/*
 * Re-applies URI parameters to the current selection, then appends the first quick-actions
 * container among the given filters, cut down to the values named in the parameters.
 */
package com.obvonor.ui.home.home.home

import android.net.Uri
import com.obvonor.model.Filter
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.QuickActionsContainer
import com.obvonor.model.When

/**
 * Handles URI-related filter selection logic.
 */
class UriFilterSelectionHandler(
    private val model: HomeViewModel,
    private val parameters: Map<String, String>,
    private val uri: Uri
) {

    suspend fun handle(filters: List<Filter>) {
        val matched = filters.filter { parameters.containsKey(it.id) }
        val quickActions = filters.filterIsInstance<QuickActionsContainer>().firstOrNull()

        // Only selected filters whose id matches a parameter are rebuilt, and setupFromUri runs on
        // copies rather than on the previous selection's objects; When also copies its dateFilter.
        val updated = model.selectedFilters.value.map { current ->
            if (matched.none { it.id == current.id }) return@map current
            when (current) {
                is ListMulti -> current.copy().apply { setupFromUri(uri) }
                is ListSingle -> current.copy().apply { setupFromUri(uri) }
                is When -> current.copy(dateFilter = current.dateFilter?.copy()).apply { setupFromUri(uri) }

                else -> current
            }
        }
        // For example, values a and b with only b in the parameters yield a container holding just
        // b, and no container adds nothing.
        val quickActionFilters = quickActions?.let { qa ->
            listOf(qa.copy(values = qa.values.filter { parameters.containsKey(it.id) }.toMutableList()))
        } ?: emptyList()

        model.selectedFilters.emit(updated + quickActionFilters)
    }
}
