/*
 * Serves one user's reviews page by page, optionally narrowed to one rating value, along with
 * overall rating stats. setFilter changes the filter flow, and flatMapLatest then builds a new
 * Pager and data source for that rating. cachedIn keeps loaded pages across collectors. Each data
 * source gets initStats as a callback and passes it the reviews it loads, but only the first
 * non-null average is kept.
 */
package com.obvonor.ui.home.profile.reviews_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.obvonor.model.UserReviews
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ReviewsListViewModel(
    comehomerId: String,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _filter = MutableStateFlow<Int?>(null)

    val filter = _filter
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _stats = MutableStateFlow<Pair<Float, Map<Int, Int>>?>(null)

    val stats = _stats
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Every filter change drops the previous Pager's flow. Pages hold 30 items, and the next page
     * loads when 5 items are left.
     */
    val reviewsPaged = _filter.flatMapLatest { rating ->
        Pager(
            PagingConfig(pageSize = 30, prefetchDistance = 5, enablePlaceholders = false,
                initialLoadSize = 30),
        ) {
            ReviewsPagingDataSource(userRepository, comehomerId, rating, ::initStats)
        }.flow
    }.cachedIn(viewModelScope).stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Stats are taken only once, from the first loaded reviews
    private fun initStats(reviews: UserReviews) = viewModelScope.launch {
        // Data sources built after a filter change still call back, but they return here and leave
        // the stats unchanged.
        if (_stats.value != null) {
            return@launch
        }
        // A null average sets nothing, so a later load can still fill in the stats.
        reviews.average?.let {
            _stats.emit(it to reviews.distribution)
        }
    }

    // Selecting the active filter again clears it
    fun setFilter(rating: Int?) = viewModelScope.launch {
        // With filter 4, setFilter(4) emits null and setFilter(5) emits 5. setFilter(null) always
        // ends with the filter at null.
        if (rating == _filter.value) {
            _filter.emit(null)
        } else {
            _filter.emit(rating)
        }
    }

}
