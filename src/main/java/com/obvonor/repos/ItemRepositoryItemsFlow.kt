/*
 * Builds a cold flow that merges visible and hidden filters, records a non-fatal report when the
 * location filters are unusable, then emits Loading followed by the wrapped API result.
 */
package com.obvonor.repos

import com.obvonor.model.Item
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ItemRepository.getItems(
    filters: Map<String, String>,
    hiddenFilters: Map<String, String>?,
    offset: String,
    page: Int
): Flow<Result<List<Item>>> = flow<Result<List<Item>>> {
    // Hidden filters are written after the visible ones, so a shared key takes the hidden value; a
    // null hiddenFilters leaves the copy unchanged.
    val allFilters = filters.toMutableMap().also { map ->
        hiddenFilters?.forEach { map[it.key] = it.value }
    }

    // Latitude and longitude must parse as doubles, for example "12.5"; radius only has to be
    // present, so any text passes.
    val hasRequiredLocation = allFilters["latitude"]?.toDoubleOrNull() != null &&
        allFilters["longitude"]?.toDoubleOrNull() != null &&
        allFilters["radius"] != null

    // Report requests that lack a usable location filter
    if (!hasRequiredLocation) {
        // Recording does not stop the request; the flow still continues to the API call.
        FirebaseCrashlytics.getInstance().recordException(
            Exception("old getItems missing location filter: ${allFilters["latitude"]} ${allFilters["longitude"]} ${allFilters["radius"]}")
        )
    }

    emit(Loading)

    // Only the call runs on the IO dispatcher; emit stays in the collector's context, which flow
    // requires.
    emit(withContext(Dispatchers.IO) {
        wrapApiCall {
            api.getItems(allFilters, offset, page)
        }
    })
}
