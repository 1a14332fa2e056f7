/*
 * Holds whether the user has joined one crew as LiveData and sends the join request through a
 * shared error-handling wrapper. join shows the crew as joined before the call finishes and puts
 * back the earlier state if the call fails. Loading progress and failure messages are exposed
 * separately, through joinIsLoading and the crewJoinError flow. updateValue lets outside code keep
 * the flag in step for the same crewId.
 */
package com.obvonor.ui.home.home.event.sections.join_crew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvonor.model.CrewResponse
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.user.UserApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Deprecated("use JoinCrewViewModelV2")
class JoinCrewViewModel(
    var crewId: String,
    var initialState: Boolean,
    private val userApi: UserApi
) : ViewModel() {

    /**
     * Starts at initialState, so observers get a value as soon as they subscribe.
     */
    private var _joinedLiveData = MutableLiveData<Boolean>(initialState)
    var joinedLiveData: LiveData<Boolean> = _joinedLiveData

    private val getCrewCallHandling: ICommonApiErrorHandling<CrewResponse> =
        CommonApiErrorHandling()
    val crewJoinError = MutableSharedFlow<String?>()

    private var _joinIsLoading: MutableLiveData<Boolean> = MutableLiveData()
    val joinIsLoading: LiveData<Boolean> = _joinIsLoading

    fun join() {
        // already joined
        if (_joinedLiveData.value == true) {
            return
        }

        viewModelScope.launch {
            // Read before the optimistic post so a failure can restore it; because of the early
            // return above this is normally false.
            val previousState = (joinedLiveData as? MutableLiveData)?.value ?: false
            (joinedLiveData as? MutableLiveData)?.postValue(true)
            _joinIsLoading.postValue(true)
            // The handler returns a result object instead of throwing, so both outcomes are
            // checked below.
            val result = getCrewCallHandling.executeApiCall("PutCrewMember") { userApi.joinCrew(crewId = crewId) }
            // Cleared before branching, so loading ends on success and on failure alike.
            _joinIsLoading.postValue(false)
            if (result.exceptionOrNull() != null) {
                (joinedLiveData as? MutableLiveData)?.postValue(previousState)
                result.onFailure {
                    // With no subscriber, this default shared flow drops the message.
                    crewJoinError.emit(it.localizedMessage)
                }
            }
            if (result.isSuccess) {
                val crewResponse = result.getOrThrow()
                (joinedLiveData as? MutableLiveData)?.postValue(true)
            }
        }
    }

    fun updateValue(crewId: String, state: Boolean) {
        // Updates for other crews are ignored.
        if (crewId != this.crewId) return
        // Posts only a real change; nothing is posted while the value is still null.
        if (_joinedLiveData.value != null && _joinedLiveData.value != state) {
            _joinedLiveData.postValue(state)
        }
    }


}
