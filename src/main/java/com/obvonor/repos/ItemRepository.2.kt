package com.obvonor.repos

import com.obvonor.model.CrewFilter
import com.obvonor.model.DateFilter
import com.obvonor.model.Filter
import com.obvonor.model.HostFilter
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.LocationFilter
import com.obvonor.model.QuickAction
import com.obvonor.model.QuickActionsContainer
import com.obvonor.model.When
import com.obvonor.model.toListSingle
import java.time.format.DateTimeFormatter

@Suppress("NestedBlockDepth")
fun convertFiltersToQueryParams(filters: List<Filter>): Map<String, String> {
    // A When filter becomes its date filter when that has a value, and otherwise a single-choice
    // list, so the when below needs no When branch.
    val updatedFilters = filters.map {
        if (it is When) {
            if (it.dateFilter != null && it.dateFilter.hasValue())
                it.dateFilter
            else
                it.toListSingle()
        } else it
    }

    // Filters sharing a key overwrite earlier ones; the last filter in the list wins.
    val resultMap = mutableMapOf<String, String>()
    updatedFilters.forEach { filter ->
        when (filter) {
            is ListSingle -> {
                val selectedFilter = filter.selected
                if (selectedFilter != null) {
                    resultMap[filter.id] = selectedFilter.id
                }
            }
            is ListMulti -> {
                if (filter.selected.isNotEmpty()) {
                    // Ids are joined by commas, e.g. ids a, b, c give "a,b,c"; the isNotEmpty
                    // check keeps reduce from throwing on an empty list.
                    val selections = filter.selected.map { it.id }.reduce { acc, s -> "$acc,$s" }
                    resultMap[filter.id] = selections
                }
            }
            is DateFilter -> {
                // Start is midnight UTC and end the last second of its day, so one day chosen for
                // both covers that whole day.
                if (filter.selectedFrom != null) {
                    resultMap["start"] =
                        "${filter.selectedFrom?.format(DateTimeFormatter.ISO_LOCAL_DATE)}T00:00:00Z"
                }
                if (filter.selectedTo != null) {
                    resultMap["end"] =
                        "${filter.selectedTo?.format(DateTimeFormatter.ISO_LOCAL_DATE)}T23:59:59Z"
                }
            }
            is QuickAction -> {
                if (filter.selected) {
                    resultMap[filter.id] = "true"
                }
            }
            is QuickActionsContainer -> {
                if (filter.selected.isNotEmpty()) {
                    filter.toQuickActionList().forEach {
                        resultMap[it.id] = "true"
                    }
                }
            }
            is HostFilter -> {
                val selectedFilter = filter.hostId
                // Host and crew ids are always written, unlike list filters, which are skipped
                // when nothing is selected.
                resultMap[filter.id] = selectedFilter
            }
            is CrewFilter -> {
                resultMap[filter.id] = filter.crewId
            }
            is LocationFilter -> {
                filter.addToQueryParamMap(resultMap)
            }
        }
    }
    return resultMap
}

private fun LocationFilter.addToQueryParamMap(
    resultMap: MutableMap<String, String>
) {
    resultMap["latitude"] = location.location.latitude.toString()
    resultMap["longitude"] = location.location.longitude.toString()
    // "km" is appended to radius's text form.
    resultMap["radius"] = radius.toString() + "km"
}
