/*
 * Sets up the home filters from a URI's query parameters: the first key naming a host, crew or
 * hidden custom filter becomes the main filter and its label, then the remaining parameters are
 * applied to every list that model.allFilters emits.
 */
package com.obvonor.ui.home.home.home

import android.net.Uri
import com.obvonor.model.CrewFilter
import com.obvonor.model.HostFilter
import com.obvonor.model.queryParams
import kotlinx.coroutines.flow.collectLatest

class InitFiltersWithUriAction(private val uri: Uri, private val model: HomeViewModel) {

    suspend operator fun invoke() {
        val params = uri.queryParams ?: mutableMapOf()
        val custom_filter_keys = model.configRepository.quickActions.value.values
        // Only the first matching key is taken; any later matching keys stay in params.
        val param = params.keys.firstOrNull {
            (it == HostFilter.ID) || (it == CrewFilter.ID) || (custom_filter_keys.any { f -> f.id == it && f.hidden })
        }
        // When no key matches, filter is null and MainFilterLabelAction returns without emitting
        // anything.
        val filter = when {
            (param == HostFilter.ID) -> HostFilter(
                params[param]!!
            )
            (param == CrewFilter.ID) -> CrewFilter(
                params[param]!!
            )
            else -> {
                custom_filter_keys.find { it.id == param && it.hidden }?.copy(
                    hidden = true
                )
            }
        }
        params.remove(param)
        MainFilterLabelAction(filter, model)()
        // collectLatest cancels the handling of the previous list when a new one arrives.
        model.allFilters.collectLatest { filters ->
            UriFilterSelectionHandler(model, params, uri).handle(filters)
        }
    }

}
