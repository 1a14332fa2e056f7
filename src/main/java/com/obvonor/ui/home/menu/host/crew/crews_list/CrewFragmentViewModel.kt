/*
 * Supplies the crew list screen with a paged stream of crews and a channel of one-off UI actions.
 * A Pager builds a new CrewsListDataSource from isHost and userApi whenever paging needs a fresh
 * source. cachedIn keeps the loaded pages for as long as viewModelScope lives, so collectors share
 * one cache. Row taps arrive through crewClicked, which turns the crew's status into an action
 * that the UI reads from responseToUi.
 */
package com.obvonor.ui.home.menu.host.crew.crews_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvonor.model.CrewResponse
import com.obvonor.repos.user.UserApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class CrewFragmentViewModel(private val userApi: UserApi, val isHost: Boolean) : ViewModel() {
    private var status: CrewPageStatus = CrewPageStatus.NotLoaded
    /**
     * With the default settings nothing is replayed, so an action emitted while no collector is
     * subscribed is lost.
     */
    internal val sharedFlowToUi = MutableSharedFlow<UIAction>()
    val responseToUi: SharedFlow<UIAction> = sharedFlowToUi

    /**
     * The first load asks for 10 items and each later page for 10, and the next page is requested
     * once the user is 4 items from the end of the loaded list.
     */
    val items: Flow<PagingData<CrewResponse>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 4,
            initialLoadSize = 10
        ),
        pagingSourceFactory = {
            CrewsListDataSource(isHost, userApi)
        }
    ).flow.cachedIn(viewModelScope)

    fun crewClicked(crewResponse: CrewResponse) {
        viewModelScope.launch {
            // A REJECTED or null status falls through to the empty branch, so the tap emits
            // nothing.
            when (crewResponse.retrieveStatus()) {
                CrewResponse.Status.PENDING -> {
                    sharedFlowToUi.emit(UIAction.ShowPendingBottomSheet)
                }
                CrewResponse.Status.ACTIVE -> {
                    sharedFlowToUi.emit(UIAction.NavigateToCrew(crewResponse))
                }
                else -> {}
            }
        }
    }

    sealed class UIAction {
        object ShowLoading : UIAction()
        object ShowErrorScreen : UIAction()
        object ShowNoCrewScreen : UIAction()
        data class AddElementsToList(val list: List<CrewResponse>) : UIAction()
        data class NavigateToCrew(val crewResponse: CrewResponse) : UIAction()
        object ShowPendingBottomSheet : UIAction()
        object ShowError : UIAction()
    }

    sealed class CrewPageStatus {
        object NotLoaded : CrewPageStatus()
        object NoCrewExist : CrewPageStatus()
    }
}
