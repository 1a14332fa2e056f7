/*
 * Exposes the organized events of one EventType as a paged flow, with HostEventsDataSource doing
 * the loading. The flow is cached in viewModelScope, so loaded pages survive recollection while
 * the ViewModel lives.
 */
package com.obvonor.ui.home.profile.events_organized

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvonor.model.Experience
import com.obvonor.repos.user.EventType
import com.obvonor.repos.user.UserApi
import kotlinx.coroutines.flow.Flow

class EventsOrganizedViewModel(
    private val userApi: UserApi,
    val type: EventType,
) : ViewModel() {
    private var dataSource = HostEventsDataSource(userApi, type)

    /**
     * Pages hold 20 items. The next page is requested once scrolling comes within 14 items of the
     * loaded end.
     */
    val items: Flow<PagingData<Experience>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 14,
            initialLoadSize = 20
        ),
        pagingSourceFactory = { HostEventsDataSource(userApi, type).also { dataSource = it } }
    ).flow.cachedIn(viewModelScope)
}
