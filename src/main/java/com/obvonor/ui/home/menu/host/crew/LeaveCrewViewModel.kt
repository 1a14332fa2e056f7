/*
 * Runs the leave-crew network request and reports its progress and outcome to the sheet through
 * three LiveData. leaveCrew launches in viewModelScope and sets loading. It then runs
 * userApi.deleteCrewMember through the error handler under the "DeleteCrewMember" tag.
 */
package com.obvonor.ui.home.menu.host.crew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.user.UserApi
import kotlinx.coroutines.launch

class LeaveCrewViewModel(
    private val userApi: UserApi,
    private val deleteCrewMemberCallHandling: ICommonApiErrorHandling<Unit> = CommonApiErrorHandling(),
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> = _isSuccess

    private val _isFailure = MutableLiveData<String>()
    val isFailure: LiveData<String> = _isFailure

    /**
     * Posts loading false on either outcome before success or failure, so the sheet unlocks first.
     * On failure the posted value is the exception's localizedMessage, which can be null.
     */
    fun leaveCrew(crewId: String) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            deleteCrewMemberCallHandling.executeApiCall("DeleteCrewMember") {
                userApi.deleteCrewMember(crewId)
            }.let {
                if (it.isSuccess) {
                    _isLoading.postValue(false)
                    _isSuccess.postValue(true)
                }
                it.exceptionOrNull()?.let { err ->
                    _isLoading.postValue(false)
                    _isFailure.postValue(err.localizedMessage)
                }
            }
        }
    }

}
