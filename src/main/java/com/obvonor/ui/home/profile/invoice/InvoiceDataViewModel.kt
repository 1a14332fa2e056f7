/*
 * Backs a billing form. On creation it refreshes the user profile and publishes its billing data.
 * Typed text drives address autocomplete through the geolocation service, and picking a suggestion
 * resolves it to a full address that replaces the saved billing data. Saving posts a new
 * BillingData and reports Loading and then the repository result. Every geolocation call shares
 * one random session token per view model.
 */
package com.obvonor.ui.home.profile.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.model.BillingData
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.geolocation.AutocompleteItem
import com.obvonor.repos.geolocation.GeocodeAddressItem
import com.obvonor.repos.geolocation.GeolocationService
import com.obvonor.repos.user.UserRepository
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvoiceDataViewModel(
    private val geolocationService: GeolocationService,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * The token is created on the first geolocation call and reused for every autocomplete and
     * place lookup afterwards.
     */
    private val sessionToken by lazy { UUID.randomUUID().toString() }

    val billingData = MutableLiveData<BillingData?>()

    init {
        viewModelScope.launch {
            // When no profile comes back, the safe call makes the posted billing data null.
            val profile = userRepository.refreshProfile().successValue
            billingData.postValue(profile?.billing)
        }
    }

    val selectedAddress = MutableLiveData<GeocodeAddressItem?>()

    val suggestedAddresses = MutableLiveData<Result<List<AutocompleteItem>>>(Loading)

    fun findAddress(input: String) {
        // do not autocomplete if input is blank or same as the selected or saved address
        if (input.isBlank() || input == selectedAddress.value?.formatted_address || input == billingData.value?.address) {
            return
        }

        // This uses setValue rather than postValue, so findAddress must be called on the main
        // thread.
        suggestedAddresses.value = Loading

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { geolocationService.autocompleteAddress(input, sessionToken) }
            suggestedAddresses.value = if (result is DataSuccess) {
                // Predictions with a blank description are dropped: three predictions with one
                // blank one give a list of two.
                DataSuccess(result.data.predictions.filterNot { i -> i.description.isBlank() })
            } else {
                result as Failure
            }
        }
    }

    /**
     * The Job is returned so a caller can wait for or cancel the lookup. On a result other than
     * success, neither LiveData changes.
     */
    fun reverseGeocodeAddress(place: AutocompleteItem): Job = viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { geolocationService.reversePlaceId(place.place_id, sessionToken) }
        if (result is DataSuccess) {
            selectedAddress.value = result.data.results[0]
            // Clearing billingData leaves selectedAddress as the address in effect. findAddress
            // then skips input equal to its formatted_address.
            billingData.value = null
        }
    }

    /**
     * Each call makes a new LiveData that posts once when observed. The builder cancels the block
     * if there are no active observers for 5 seconds.
     */
    fun saveBillingData(
        name: String,
        surname: String,
        address: String,
        post_code: String,
        city: String,
        province: String,
        country: String,
        fiscal_code: String,
    ): LiveData<Result<Unit>> = liveData(timeoutInMs = TimeUnit.SECONDS.toMillis(5)) {
        // Loading is emitted before the request so observers see progress immediately.
        emit(Loading)
        emit(
            userRepository.postBillingData(
                BillingData(
                    name,
                    surname,
                    address,
                    post_code,
                    city,
                    province,
                    country,
                    fiscal_code,
                ),
            )
        )
    }
}
