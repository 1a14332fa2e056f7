/*
 * Navigates to the terms screen whenever neededTos emits a non-empty list; null or empty emissions
 * are ignored.
 */
package com.obvonor.ui.home

import com.obvonor.HomeNavGraphDirections
import kotlinx.coroutines.flow.collectLatest

suspend fun HomeActivity.collectNeededTos() = tosViewModel.neededTos.collectLatest {
    if (!it.isNullOrEmpty()) {
        navigate(HomeNavGraphDirections.toTos())
    }
}
