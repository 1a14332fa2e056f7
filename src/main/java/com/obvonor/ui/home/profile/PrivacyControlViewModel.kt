/*
 * Holds the user's two privacy choices as state flows seeded from the stored user preferences,
 * lets the UI replace them, and on save sends both to UserRepository. The UI reads the public
 * flows, calls the change handlers on selection and then calls save. A Unit is emitted on onSaved
 * only when the repository call returns Success. Constructing the view model requires a loaded
 * user with non-null preferences, since both reads use !!.
 */
package com.obvonor.ui.home.profile

import androidx.lifecycle.viewModelScope

import com.obvonor.model.EventsPrivacyOption
import com.obvonor.model.UserSuggestionPrivacyOption
import com.obvonor.network.Success
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PrivacyControlViewModel constructor(
  private val userRepository: UserRepository
) : BaseViewModel() {

  companion object {
    /**
     * Every enum constant is exposed, in declaration order, so the screen can list all choices.
     */
    val userSuggestionOptions = UserSuggestionPrivacyOption.values()
    val eventsPrivacyOptions = EventsPrivacyOption.values()
  }

  private val _userSuggestionPreference = MutableStateFlow(userRepository.user_!!.preferences!!.suggestion)
  /**
   * Sharing starts with the first collector, and until then this flow's value is the null passed
   * here.
   */
  val userSuggestionPreference = _userSuggestionPreference.stateIn(viewModelScope, SharingStarted.Lazily, null)

  private val _eventsPrivacy = MutableStateFlow(userRepository.user_!!.preferences!!.eventsPrivacy)
  val eventsPrivacy = _eventsPrivacy.stateIn(viewModelScope, SharingStarted.Lazily, EventsPrivacyOption.None)

  private val _onSaved = MutableSharedFlow<Unit>()
  /**
   * With no replay, a save signal emitted while nothing collects is not delivered later.
   */
  val onSaved = _onSaved.shareIn(viewModelScope, SharingStarted.Lazily)

  fun onUserSuggestionPreferenceChanged(preference: UserSuggestionPrivacyOption) = viewModelScope.launch {
    _userSuggestionPreference.emit(preference)
  }

  fun onEventPrivacyChanged(preference: EventsPrivacyOption) = viewModelScope.launch {
    _eventsPrivacy.emit(preference)
  }

  fun save() = doOnIoThread {
    // Reads the current values of the two public flows, not the private ones.
    val result = doCallWithLoading { userRepository.savePrivacyOptions(userSuggestionPreference.value!!, eventsPrivacy.value) }

    // Only a successful save notifies observers
    if (result is Success<*>) {
      _onSaved.emit(Unit)
    }
  }
}
