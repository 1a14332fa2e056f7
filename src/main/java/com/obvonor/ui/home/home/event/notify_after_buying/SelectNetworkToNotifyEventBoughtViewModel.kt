/*
 * Lets the user pick contacts from their network, streamed from ComehomerRepository, and saves the
 * chosen ids through UserRepository. The ids live in selectedContacts, which is read only when the
 * save runs.
 */
package com.obvonor.ui.home.home.event.notify_after_buying

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.model.BaseComehomer
import com.obvonor.model.Profile
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.DEFAULT_TIMEOUT
import kotlinx.coroutines.launch

class SelectNetworkToNotifyEventBoughtViewModel(
  private val comehomerRepository: ComehomerRepository,
  private val userRepository: UserRepository,
) : ViewModel() {
  val network: LiveData<List<BaseComehomer>> = comehomerRepository.network.asLiveData()

  // Pre-selected with the ids already in the user's notification list
  val selectedContacts: HashSet<String> = userRepository.user.value
          ?.preferences
          ?.notification_list
          ?.map { it.id }
          ?.toHashSet()
          ?: hashSetOf()

  /**
   * The launch belongs to viewModelScope, so it is cancelled when the ViewModel is cleared.
   */
  fun updateNetwork(term: String = "") {
    viewModelScope.launch { comehomerRepository.updateNetwork(term) }
  }

  /**
   * Each call builds a new LiveData that emits Loading and then the repository result. Its block
   * stops if it stays unobserved longer than DEFAULT_TIMEOUT.
   */
  fun getMoreNetwork(): LiveData<Result<Int>> = liveData(timeoutInMs = DEFAULT_TIMEOUT) {
    emit(Loading)
    emit(comehomerRepository.getMoreNetwork())
  }

  /**
   * The set is copied to a list when the block runs, so later edits are not sent.
   */
  fun saveNotificationList(): LiveData<Result<Profile>> = liveData(timeoutInMs = DEFAULT_TIMEOUT) {
    emit(Loading)
    emit(userRepository.setNotificationList(selectedContacts.toList()))
  }
}
