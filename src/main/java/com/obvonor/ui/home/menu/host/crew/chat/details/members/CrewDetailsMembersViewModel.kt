/*
 * Serves a paged, searchable list of one crew's members and decides, for each member, whether the
 * signed-in user may act on them. Each change to the search text is debounced, then builds a new
 * Pager whose data source is tied to the crew id, the admin and banned filters and that text. Menu
 * checks compare the viewer's role in the crew with the member's role.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.members

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.CrewResponse
import com.obvonor.model.crew.CrewRole
import com.obvonor.model.role
import com.obvonor.repos.user.UserApi
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.extensions.getRole

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

import kotlinx.coroutines.flow.debounce

class CrewDetailsMembersViewModel(
    userApi: UserApi,
    private val userRepository: UserRepository,
    val crewResponse: CrewResponse,
    adminsOnly: Boolean,
    val bannedOnly: Boolean,
) : ViewModel() {

    /**
     * Starts empty, so the first load runs with no search text, and only after the debounce delay
     * has passed.
     */
    val searchQuery = MutableStateFlow("")

    /**
     * Stays null until the first page arrives. flatMapLatest drops the previous query's pager when
     * a newer query comes through, and cachedIn keeps loaded pages for the view model's lifetime.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val items: StateFlow<PagingData<CrewMemberResponse>?> =
        searchQuery
            .debounce(1000L)
            .flatMapLatest { query ->
                Pager(
                    config = PagingConfig(
                        pageSize = 20,
                        prefetchDistance = 5,
                        initialLoadSize = 20,
                        enablePlaceholders = false,
                    ),
                    pagingSourceFactory = {
                        CrewDetailsMembersDataSource(
                            userApi,
                            crewResponse.id,
                            adminsOnly,
                            bannedOnly,
                            query,
                        )
                    }
                ).flow
            }
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Throws if the repository holds no user.
     */
    fun getUserId() = userRepository.user_!!.id

    fun shouldShowMenu(member: CrewMemberResponse) : Boolean {
        val userId = getUserId()
        return shoudShowUserActions(member, userId)
    }

    private fun shoudShowUserActions(it: CrewMemberResponse, userId: String) =
        crewResponse.getRole(userId)
            .run {
                // True only when the viewer is not a plain Member, the member is not the viewer,
                // and the member's role compares above the viewer's under CrewRole's ordering.
                this != CrewRole.Member &&
                        userId != it.id &&
                        it.role.compareTo(this) > 0
            }
}
