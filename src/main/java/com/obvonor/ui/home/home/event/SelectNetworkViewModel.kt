/*
 * Publishes the repository's network list as LiveData, lets a search term refresh that list and
 * lets further entries be fetched, and holds a mutable set of selected contact ids. The set starts
 * from the user's saved notification list. Whatever ids are in the set when saveNotificationList
 * runs are what get sent to the user repository.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.model.BaseComehomer
import com.obvonor.model.Comehomer
import com.obvonor.model.Profile
import com.obvonor.model.User
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.DEFAULT_TIMEOUT
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class SelectNetworkViewModel(
    private val comehomerRepository: ComehomerRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    val network: LiveData<List<BaseComehomer>> = comehomerRepository.network.asLiveData()
    /**
     * The set is read once, when the view model is built. If the user, the preferences or the list
     * is null, it starts empty.
     */
    val selectedContacts = (userRepository.user_?.preferences?.notification_list?.map { it.id }?.toHashSet() ?: hashSetOf())

    fun updateNetwork(term: String = ""){
        viewModelScope.launch{
            comehomerRepository.updateNetwork(term)
        }
    }

    /**
     * Each call returns a new LiveData that emits Loading and then the repository's result once it
     * is observed.
     */
    fun getMoreNetwork() = liveData<Result<Int>>(EmptyCoroutineContext, DEFAULT_TIMEOUT) {
        emit(Loading)
        emit(comehomerRepository.getMoreNetwork())
    }

    fun saveNotificationList() = liveData<Result<Profile>>(EmptyCoroutineContext, DEFAULT_TIMEOUT) {
        emit(Loading)
        emit(userRepository.setNotificationList(selectedContacts.toList()))
    }
}
