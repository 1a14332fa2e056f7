/*
 * Prefills the crew-creation form with an existing crew's values and submits changes as an edit of
 * that crew rather than a new one. The init block seeds the age range, name, description and city
 * from the crew, then calls retrieveData from the parent. checkForExistingSelectedCategory
 * preselects the crew's stored interest within a category list. isFormValid gates clickDone, which
 * reads the same LiveData fields, builds a RequestBodyCrewUpdate, calls userApi.editCrew and emits
 * Dismiss on success.
 */
package com.obvonor.ui.home.menu.host.crew.creation

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.obvonor.R
import com.obvonor.model.CrewCategory
import com.obvonor.model.CrewDescriptions
import com.obvonor.model.CrewResponse
import com.obvonor.model.RequestBodyCrewUpdate
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.user.UserApi
import java.util.Locale
import kotlinx.coroutines.launch
import com.obvonor.utils.combineLatest

class EditCrewSharedViewModel(
    var crew :CrewResponse,
    userApi: UserApi,
    val createCrewCallHandling: ICommonApiErrorHandling<CrewResponse> = CommonApiErrorHandling(),
    val getCrewCategoriesCallHandling: ICommonApiErrorHandling<List<CrewCategory>> = CommonApiErrorHandling(),
    val imageCompressAndStringUseCase: ImageCompressAndStringUseCase = ImageCompressAndStringUseCase(),
    val getThumbnailFromDescriptorUseCase: RetrieveThumbnailFromDescriptorUseCase = RetrieveThumbnailFromDescriptorUseCase(),
    val locale: String = Locale.getDefault().language
) : CreateCrewSharedViewModel(
    userApi,
    createCrewCallHandling,
    getCrewCategoriesCallHandling,
    imageCompressAndStringUseCase,
    getThumbnailFromDescriptorUseCase,
    locale,
) {
    @StringRes
    override var titleInt: Int = R.string.crew_details_edit_title

    /**
     * Each combineLatest stage pairs the previous boolean with the next source, so the form is
     * valid only when both validators pass, a range and a category are set, and place is
     * non-blank.
     */
    override var isFormValid: LiveData<Boolean> = nameValidator.valid.combineLatest(descriptionValidator.valid).map { it.first && it.second }
        .combineLatest(_rangeLiveData).map { it.first && it.second != null }
        .combineLatest(_categoryLivedata).map { it.first && it.second != null }
        .combineLatest(place).map { it.first && it.second != null && !it.second.isNullOrBlank() }

    init {
        // The range is stored as two floats; clickDone reads indices 0 and 1 back as ints, so 18
        // and 30 become 18f and 30f and return as 18 and 30.
        setAge(listOf(crew.age_min.toFloat(), crew.age_max.toFloat()))

        // postValue delivers on the main thread later, so these fields are not readable through
        // value straight after init.
        nameValidator.validatorValue.postValue(crew.title)
        descriptionValidator.validatorValue.postValue(crew.description)
        place.postValue(crew.location.city)

        retrieveData()
    }

    override fun checkForExistingSelectedCategory(list: List<CrewCategory>) {
        // Only the first stored interest is matched against the loaded list; an empty interests
        // list or no match leaves the category unselected.
        val interest = crew.interests.firstOrNull() ?: return

        val existingInterest = list.firstOrNull {
            it.id == interest
        }

        existingInterest?.let {
            chooseInterest(listOf(it))
        }
    }

    override fun clickDone() {
        // Only an explicit false stops submission; a still-null validity value lets it proceed.
        if (isFormValid.value == false) return
        viewModelScope.launch {
            _requestIsLoading.postValue(true)

            val title = nameValidator.validatorValue.value
            val description = descriptionValidator.validatorValue.value

            val crewDescription = CrewDescriptions.buildFrom(locale, description.orEmpty())
            val thumbnailBitmapAsString =
                _imageLiveData.value?.let { "data:image/jpeg;base64," + imageCompressAndStringUseCase.execute(it, 100) }
            val rangeValue = _rangeLiveData.value
            val ageMin = rangeValue?.get(0)?.toInt()
            val ageMax = rangeValue?.get(1)?.toInt()

            val category = _categoryLivedata.value
            val interest = listOf(category!!.id)
            // The location id comes from the selected place item, not from the city text, and is
            // null if no item was picked.
            val locationId = _placeItem?.value?.placeId

            // Construct the request body
            val requestBody = RequestBodyCrewUpdate(title, crewDescription, thumbnailBitmapAsString, ageMin, ageMax, interest, locationId)
            val result = createCrewCallHandling.executeApiCall("CreateCrew") {
                userApi.editCrew(crew.id, requestBody)
            }
            if (result.isSuccess) {
                sharedFlowToUi.emit(UIAction.Dismiss)
            }
            result.exceptionOrNull()?.let { Log.i("Error", it.localizedMessage) }
            // Runs after both success and failure, so the loading state is always cleared.
            _requestIsLoading.postValue(false)
        }
    }
}
