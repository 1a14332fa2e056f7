/*
 * Supplies one notification to a details screen: a notification passed in is published as it is,
 * otherwise it is fetched from the user repository by id. Observers read it through the read-only
 * LiveData once the coroutine posts it.
 */
package com.obvonor.ui.home.home.notifications.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obvonor.model.UserNotification
import com.obvonor.repos.user.UserRepository

import kotlinx.coroutines.launch

class NotificationDetailsViewModel(
    val userRepository: UserRepository,
    var notification: UserNotification?,
    var id: String?
) : ViewModel() {
    private val _notificationLiveData: MutableLiveData<UserNotification> = MutableLiveData()
    var notificationLiveData: LiveData<UserNotification> = _notificationLiveData

    init {
        viewModelScope.launch {
            if (notification != null) {
                _notificationLiveData.postValue(notification!!)
            } else {
                // Needs id to be non-null whenever notification is null; a failed fetch posts
                // nothing, so observers receive no value.
                val result = userRepository.getNotification(id!!)
                if (result.successValue != null) {
                    _notificationLiveData.postValue(result.successValue)
                }
            }
        }
    }
}
