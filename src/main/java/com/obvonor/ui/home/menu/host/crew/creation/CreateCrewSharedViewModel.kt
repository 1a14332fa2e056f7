/*
 * Holds the state of a crew creation form: the image, age range, place, category and the name and
 * description validators each feed LiveData that combine into one validity flag. Categories are
 * fetched once and cached, and loading, page and error signals go to the UI through a shared flow.
 * On submit, clickDone encodes the image, builds a request from the current values and calls the
 * create endpoint. Every setter uses postValue, so a value set here becomes readable through
 * .value only after the main thread delivers it.
 */
package com.obvonor.ui.home.menu.host.crew.creation

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.obvonor.R
import com.obvonor.model.CreateCrewRequest
import com.obvonor.model.CrewCategory
import com.obvonor.model.CrewResponse
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.repos.user.UserApi
import com.obvonor.ui.IBitmap
import com.obvonor.ui.IParcelFileDescriptor
import com.obvonor.utils.NameValidator
import com.obvonor.utils.TextValidator
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.obvonor.utils.combineLatest

open class CreateCrewSharedViewModel(
    internal val userApi: UserApi,
    private val createCrewCallHandling: ICommonApiErrorHandling<CrewResponse> = CommonApiErrorHandling(),
    private val getCrewCategoriesCallHandling: ICommonApiErrorHandling<List<CrewCategory>> = CommonApiErrorHandling(),
    private val imageCompressAndStringUseCase: ImageCompressAndStringUseCase = ImageCompressAndStringUseCase(),
    private val getThumbnailFromDescriptorUseCase: RetrieveThumbnailFromDescriptorUseCase = RetrieveThumbnailFromDescriptorUseCase(),
    private val locale: String = Locale.getDefault().language,
) : ViewModel() {
    open var titleInt = R.string.host_window_label_crew_empty_cta
    var saveInt = R.string.signin_window_dialogs_apple_signin_not_available_message

    var _placeItem = MutableLiveData<GoogleResponseItem>()
    var place = MutableLiveData<String>()


    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is dropped.
     */
    val sharedFlowToUi = MutableSharedFlow<UIAction>()
    val responseToUi: SharedFlow<UIAction> = sharedFlowToUi
    /**
     * Starts as an empty list, so the first retrieveData call always goes to the server.
     */
    internal var _cachedCategories = MutableLiveData<List<CrewCategory>>(mutableListOf())
    var cachedCategories: LiveData<List<CrewCategory>> = _cachedCategories

    val nameValidator = NameValidator()
    val descriptionValidator = TextValidator()

    var _imageLiveData = MutableLiveData<IBitmap>()
    /**
     * Converts each posted IBitmap into a Bitmap by calling retrieveImage.
     */
    var imageLiveData: LiveData<Bitmap> = _imageLiveData.map {
        it.retrieveImage()
    }

    var _categoryLivedata = MutableLiveData<CrewCategory>()
    var categoryLivedata: LiveData<CrewCategory> = _categoryLivedata

    var _rangeLiveData = MutableLiveData<List<Float>>()

    /**
     * Each stage pairs the running result with one more source and ANDs in a check. The flag is
     * true only when both validators pass and an image, an age range and a category are set, and
     * the place has a non-null placeId.
     */
    open var isFormValid: LiveData<Boolean> = nameValidator.valid.combineLatest(descriptionValidator.valid).map {
        it.first && it.second
    }.combineLatest(_imageLiveData).map {
        it.first && it.second != null
    }.combineLatest(_rangeLiveData).map {
        it.first && it.second != null
    }.combineLatest(_categoryLivedata).map {
        it.first && it.second != null
    }.combineLatest(_placeItem).map {
        it.first && it.second?.placeId != null
    }


    var _requestIsLoading = MutableLiveData<Boolean>(false)
    var requestIsLoading: LiveData<Boolean> = _requestIsLoading

    /**
     * Default age range of 25 to 35. It is posted, so it is readable only after the main thread
     * handles it.
     */
    init {
        setAge(listOf(25f, 35f))
    }

    fun imageFromCamera(bitmap: IBitmap) {
        _imageLiveData.postValue(bitmap)
    }

    fun imageFromGallery(parcel: IParcelFileDescriptor) {
        viewModelScope.launch {
            val bitmap = getThumbnailFromDescriptorUseCase.execute(parcel = parcel)
            // A null thumbnail leaves the current image unchanged.
            if (bitmap != null) {
                _imageLiveData.postValue(
                    bitmap
                )
                parcel.close()
            }
        }
    }

    fun setAge(values: List<Float>) {
        _rangeLiveData.postValue(values)
    }

    /**
     * Expects a range to have been delivered already; the value is unwrapped with !!.
     */
    fun getAge(): List<Float> {
        return _rangeLiveData.value!!
    }

    /**
     * Passing null clears both the place item and its label, which makes the form invalid.
     */
    fun setPlace(googleResponseItem: GoogleResponseItem?) {
        _placeItem.postValue(googleResponseItem)
        place.postValue(googleResponseItem?.description)
    }

    /**
     * Keeps only the first category, so an empty list throws NoSuchElementException.
     */
    fun chooseInterest(list: List<CrewCategory>) {
        _categoryLivedata.postValue(list.first())
    }

    fun retrieveData() {
        viewModelScope.launch {
            val currentList = _cachedCategories.value
            // A non-empty cache shows the page right away without a network call.
            if (currentList.isNullOrEmpty().not()) {
                sharedFlowToUi.emit(UIAction.ShowPage)
                return@launch
            }

            sharedFlowToUi.emit(UIAction.ShowLoadingScreen)
            val result = getCrewCategoriesCallHandling.executeApiCall(apiName = "GetCrewCategories") {
                userApi.getCrewCategories()
            }
            if (result.isSuccess) {
                val serverList = result.getOrThrow()
                // Stores a copy of the server list, then lets subclasses react through
                // checkForExistingSelectedCategory.
                _cachedCategories.postValue(serverList.toMutableList())
                checkForExistingSelectedCategory(serverList)
                sharedFlowToUi.emit(UIAction.ShowPage)
            }
            if (result.isFailure) {
                sharedFlowToUi.emit(UIAction.ShowErrorScreen)
            }
        }
    }

    open fun clickDone() {
        // Only an explicit false stops the submit; a flag that has not yet been computed (null)
        // lets it through.
        if (isFormValid.value == false) {
            return
        }

        viewModelScope.launch {
            //this process will take a little bit, indicate it
            _requestIsLoading.postValue(true)

            // Encodes the image at full quality, then prefixes it as a JPEG data URI.
            val image = imageCompressAndStringUseCase.execute(_imageLiveData.value!!, qualityPercent = 100)
            val fullstring = "data:image/jpeg;base64,${image}"

            // The age bounds come from indices 0 and 1 of the range list, so [25f, 35f] gives
            // ageMin 25 and ageMax 35. If building fails, no call is made.
            val updateErrorOrSuccess = CreateCrewRequest.buildIfPossible(
                listOf(
                    _categoryLivedata.value!!.id
                ),
                nameValidator.validatorValue.value,
                ageMin = _rangeLiveData.value?.get(0)?.toInt(),
                ageMax = _rangeLiveData.value?.get(1)?.toInt(),
                place = _placeItem.value?.placeId,
                image = fullstring,
                description = descriptionValidator.validatorValue.value,
                language = locale
            )

            if (updateErrorOrSuccess.isSuccess) {
                val request = updateErrorOrSuccess.getOrThrow()
                val response = createCrewCallHandling.executeApiCall("CreateCrew") {
                    userApi.createCrew(request)
                }

                // A failed create sends no UI event; the loading flag is still reset below.
                if (response.isSuccess) {
                    sharedFlowToUi.emit(UIAction.Dismiss)
                }
            }
            _requestIsLoading.postValue(false)
        }
    }

    /**
     * Hook that runs after categories load; it does nothing in this class.
     */
    open fun checkForExistingSelectedCategory(list: List<CrewCategory>) {
        //eventually if some categories have been selected previously, retrieve backendCategories
        //and check
    }

    /**
     * One-shot events that the UI collects from responseToUi.
     */
    sealed class UIAction {
        object ShowLoadingScreen : UIAction()
        object ShowErrorScreen : UIAction()
        object ShowPage : UIAction()
        data class AddImage(val bitmap: IBitmap) : UIAction()
        object Dismiss : UIAction()
    }

}
