/*
 * Drives a billing-details form backed by the payment repository. Stored billing data is fetched
 * eagerly when the model is created and, when not null, copied into the editable field flows,
 * which the user then changes directly or through onCountrySelected. The fields feed validity
 * checks that combine into canSave. save() sends the current field values and, on Success,
 * refetches and signals saveComplete.
 */
package com.obvonor.ui.mangopay.billing_data

import androidx.lifecycle.viewModelScope
import com.obvonor.model.Country
import com.obvonor.model.countryByCode
import com.obvonor.model.isValid
import com.obvonor.network.Success
import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MangopayBillingDataViewModel(
    private val mangoRepository: MangopayRepository
) : BaseViewModel() {
    /**
     * Marks "no country chosen": isValidAddress compares against it, and a missing or unmatched
     * stored country code falls back to it.
     */
    private val emptyCountry = Country("", "")

    val name = MutableStateFlow("")
    val surname = MutableStateFlow("")
    val address = MutableStateFlow("")
    val city = MutableStateFlow("")
    val zipCode = MutableStateFlow("")
    val termsAcceptance = MutableStateFlow(false)

    private val _country = MutableStateFlow(emptyCountry)
    val country: StateFlow<Country> = _country

    /**
     * Eagerly started and null until the first result; each non-null emission overwrites the
     * fields, so a later emission would replace the user's edits.
     */
    val billingData = mangoRepository.getBillingData(forceUpdate = true)
        .onEach { billingData ->
            if (billingData != null) {
                name.emit(billingData.firstName.orEmpty())
                surname.emit(billingData.lastName.orEmpty())
                address.emit(billingData.address?.line1.orEmpty())
                city.emit(billingData.address?.city.orEmpty())
                zipCode.emit(billingData.address?.postalCode.orEmpty())
                _country.emit(billingData.address?.country.countryByCode() ?: emptyCountry)
            }

            // Runs on every emission, including null, so the checkbox follows the stored data's
            // validity.
            termsAcceptance.emit(billingData.isValid())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * No replay, so a signal emitted while nothing collects is dropped.
     */
    private val _saveComplete = MutableSharedFlow<Unit>()
    val saveComplete: SharedFlow<Unit> = _saveComplete

    private val isValidContact = combine(name, surname) { name, surname ->
        name.isNotEmpty() && surname.isNotEmpty()
    }

    /**
     * For example, filled address, city and zip code with no country picked still give false.
     */
    private val isValidAddress = combine(address, city, zipCode, country) { address, city, zipCode, country ->
        address.isNotEmpty() && city.isNotEmpty() && zipCode.isNotEmpty() && country != emptyCountry
    }

    // Saving is allowed when the form is complete and terms are accepted, or when stored billing data is already valid
    val canSave = combine(isValidContact, isValidAddress, termsAcceptance, billingData.map { it.isValid() }) { validContact, validAddress, termsAccepted, validBillingData ->
        (validContact && validAddress && termsAccepted) || validBillingData
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Reads each field's value when the call runs, not when save() is invoked.
     */
    fun save() = viewModelScope.launch {
        val result = doCallWithLoading {
            mangoRepository.saveBillingData(
                name = name.value,
                surname = surname.value,
                address = address.value,
                city = city.value,
                zipCode = zipCode.value,
                country = country.value.id)
        }

        if (result is Success) {
            // Refetched so that every screen sharing the repository's billing data sees the saved one.
            mangoRepository.getBillingData(forceUpdate = true)
            _saveComplete.emit(Unit)
        }
    }

    /**
     * Replaces any country copied from stored data.
     */
    fun onCountrySelected(country: Country) = viewModelScope.launch {
        _country.emit(country)
    }
}
