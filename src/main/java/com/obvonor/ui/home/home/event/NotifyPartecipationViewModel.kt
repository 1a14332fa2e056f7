/*
 * Gives the notify-participation screen the current user, a list string that the screen can set,
 * and a request that notifies an event and reports its progress as LiveData.
 */
package com.obvonor.ui.home.home.event

import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.obvonor.model.User
import com.obvonor.model.UserKpis
import com.obvonor.network.Loading
import com.obvonor.network.NonNullMediatorLiveData
import com.obvonor.network.Result
import com.obvonor.network.notNull
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.DEFAULT_TIMEOUT
import kotlin.coroutines.EmptyCoroutineContext

class NotifyPartecipationViewModel(
  private val eventRepository: EventRepository,
  userRepository: UserRepository
) : ViewModel() {
  /**
   * filterNotNull drops null users, so observers only receive a value once a user exists.
   */
  val user: NonNullMediatorLiveData<User> = userRepository.user.filterNotNull().asLiveData().notNull()

  /**
   * Starts as null until setList is called.
   */
  val list = MutableLiveData<String>(null)

  fun setList(newList: String?) {
    // postValue can be called from any thread. The value is applied later on the main thread, so a
    // read right after this call may still return the old value.
    list.postValue(newList)
  }

  fun notifyPartecipation(eventId: String, list: String): LiveData<Result<UserKpis>> {
    // Each call returns a new LiveData whose block starts when it is observed. It emits Loading,
    // then the repository result. If it stays without observers for DEFAULT_TIMEOUT, the block is
    // cancelled.
    return liveData(EmptyCoroutineContext, DEFAULT_TIMEOUT) {
      emit(Loading)
      emit(eventRepository.notifyEvent(eventId, list))
    }
  }
}
