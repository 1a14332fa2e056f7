package com.obvonor.ui.home.home.notifications

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.model.NotificationBody
import com.obvonor.model.UserNotification
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.wasNotificationPermissionPrompted
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.DEFAULT_TIMEOUT
import kotlinx.coroutines.launch

class NotificationViewModel(
    val userRepository: UserRepository,
    private val prefs: SharedPreferences
) : ViewModel() {
    private val _notificationCounter = MutableLiveData<Int>()
    var notificationCounter: LiveData<Int> = _notificationCounter

    val notifications = userRepository.notifications.asLiveData()
    val notificationsLoading: MutableLiveData<Boolean> = userRepository.notificationLoading

    suspend fun getNotificationsCount() {
        val result = userRepository.unreadNotifications()
        if (result is DataSuccess) {
            // A failed result leaves the last count in place.
            _notificationCounter.postValue(result.data)
        }
    }

    /**
     * A null notification means "mark all as read". The local read flags flip before the server
     * call, so the list updates at once.
     */
    fun setNotificationReaded(notification: UserNotification?) {
        notification?.read = true
        if (notification == null) {
            notifications.value?.forEach { notification -> notification.read = true }
        }
        viewModelScope.launch {
            val result = userRepository.ackNotification(
                NotificationBody(
                    "notification",
                    notification?.id
                )
            )
            if (result is DataSuccess) {
                // The acknowledgement returns the new unread count, which replaces the badge
                // value.
                _notificationCounter.postValue(result.data)
            }
            if (notification == null) {
                userRepository.setNotificationsArReaded()
            }
        }
    }

    /**
     * Asks the repository to refresh the notifications
     */
    suspend fun getNotifications() {
        userRepository.updateNotifications()
    }
    /**
     * Each call builds a new LiveData and starts a new fetch. It emits Loading first, then the
     * result. The block is cancelled if nothing observes it for 5 seconds.
     */
    fun getMoreNotifications(): LiveData<Result<Int>> = liveData<Result<Int>>(timeoutInMs = DEFAULT_TIMEOUT) {
        emit(Loading)
        emit(userRepository.getMoreNotifications())
    }

    /**
     * Stored in preferences, so the value outlives the view model.
     */
    var wasNotificationPermissionPrompted: Boolean
        get() = prefs.wasNotificationPermissionPrompted
        set(value) {
            prefs.wasNotificationPermissionPrompted = value
        }
}
