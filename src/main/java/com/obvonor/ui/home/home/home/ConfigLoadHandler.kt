/*
 * Publishes every filter from the config result, and seeds the selection from the URI and config
 * preselections only while no filter is selected.
 */
package com.obvonor.ui.home.home.home

import android.net.Uri
import com.obvonor.model.Config
import com.obvonor.network.Result

/**
 * Handles the config load events by updating filters.
 */
class ConfigLoadHandler(
    private val model: HomeViewModel,
    private val initializationUri: Uri
) {
    suspend fun handle(result: Result<Config>) {
        model.allFilters.emit(model.getAllFiltersFromConfig(result))
        // A non-empty selection is left as it is, so a config reload keeps the current choices.
        if (model.selectedFilters.value.isEmpty()) {
            model.initFiltersWithUri(uri = initializationUri)
            model.selectedFilters.emit(model.getPreselectedFiltersFromConfig(result))
        }
    }
}
