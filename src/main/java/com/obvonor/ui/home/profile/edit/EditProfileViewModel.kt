/*
 * Holds the editable state of the profile edit screen and turns it into one user patch. Name,
 * surname and bio start from the profile cached in the user repository, while birthdate, phone,
 * email and city are derived from its flows and only read here. Language toggles and a picked
 * location wait in private state flows until save() gathers them with the inherited
 * event-preference answers, sends the patch and signals onComplete on success.
 */
package com.obvonor.ui.home.profile.edit

import androidx.lifecycle.viewModelScope
import com.obvonor.model.PatchUser
import com.obvonor.model.PreferencesPatch
import com.obvonor.network.Success
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.geolocation.AutocompleteItem
import com.obvonor.repos.geolocation.GeocodeItem
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.auth.Language
import com.obvonor.ui.auth.getLanguages
import com.obvonor.ui.event_preferences.EventPreferencesViewModel
import com.obvonor.utils.emptyIfNull
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EditProfileViewModel(
    configRepository: ConfigRepository,
    private val userRepository: UserRepository
) : EventPreferencesViewModel(configRepository, userRepository) {

    /**
     * Read once from the cached profile at construction, so it stays null if the profile has not
     * loaded yet, and later profile updates do not reach it.
     */
    val name = MutableStateFlow(userRepository.profile.value?.name)
    val surname = MutableStateFlow(userRepository.profile.value?.surname)
    val bio = MutableStateFlow(userRepository.profile.value?.description)
    /**
     * Formats in the default locale's date style; it holds an empty string until the first
     * non-null profile arrives, and null when the profile has no birthdate.
     */
    val birthdate = userRepository.profile
        .filterNotNull()
        .map { it.birthdate?.let { SimpleDateFormat.getDateInstance().format(it) } }
        .stateIn(viewModelScope, SharingStarted.Lazily, "")
    val phoneNumber = userRepository.profile
        .filterNotNull()
        .map { it.phone }
        .stateIn(viewModelScope, SharingStarted.Lazily, "")
    val email = userRepository.profile
        .filterNotNull()
        .map { it.email }
        .stateIn(viewModelScope, SharingStarted.Lazily, "")

    private val _selectedLanguages = MutableStateFlow(userRepository.profile.value?.languages.emptyIfNull().toSet())
    /**
     * Pairs every known language with whether its code is in the selected set.
     */
    val languages = _selectedLanguages.map { selectedLanguage ->
        getLanguages().map { Pair(it, selectedLanguage.contains(it.code)) }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val _userLocation = MutableStateFlow<GoogleResponseItem?>(null)

    /**
     * Either source can emit, so the shown city is whichever came last: the saved user city or the
     * city of a location passed to onLocationUpdated.
     */
    val locationDescription = merge(
        userRepository.user.filterNotNull().map { it.location?.city }.filterNotNull(),
        _userLocation.filterNotNull().map { it.city })
        .stateIn(viewModelScope, SharingStarted.Lazily, "")

    private val _onComplete = MutableSharedFlow<Unit>()
    val onComplete = _onComplete.shareIn(viewModelScope, SharingStarted.Lazily)

    fun onLocationUpdated(location: GoogleResponseItem) = viewModelScope.launch {
        _userLocation.emit(location)
    }

    fun onLanguageSelected(language: Language) = viewModelScope.launch {
        // Works on a copy so that a new set is emitted; changing the current set in place would
        // leave the state flow holding an equal value, and it would not notify collectors.
        val mutableList = _selectedLanguages.value.toMutableSet()
        if (mutableList.contains(language.code)) {
            mutableList.remove(language.code)
        } else {
            mutableList.add(language.code)
        }
        _selectedLanguages.emit(mutableList)
    }

    fun save() = viewModelScope.launch {
        // At most one of these is non-null, depending on whether the picked item is a geocoded or
        // an autocomplete result; both are null when nothing was picked.
        val location = (_userLocation.value as? GeocodeItem)?.userLocation
        val locationId = (_userLocation.value as? AutocompleteItem)?.place_id
        val sizes = getSizesAnswers().map { it.id }
        val categories = getCategoriesAnswers().map { it.id }
        val lines = getLinesAnswers().map { it.id }
        val preferences =
            PreferencesPatch(eventSubjects = categories, eventSizes = sizes, eventLines = lines)
        val patchUser = PatchUser(name.value, surname.value, location, locationId, _selectedLanguages.value.toList(), preferences, description = bio.value)
        val response = doCallWithLoading {
            userRepository.patchUser(patchUser)
        }
        // Any response other than Success emits nothing here.
        if (response is Success) {
            _onComplete.emit(Unit)
        }
    }
}
