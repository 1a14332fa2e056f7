/*
 * Holds the state of the payout method screen: the chosen payout account option, the chosen
 * country, the user's saved payout data, the KYC status and a one-shot signal after a save. The
 * option and the country live in private MutableStateFlows that are exposed read-only and changed
 * only through the setters, each of which emits inside viewModelScope. Saved payout data coming
 * from the repository's profile flow replaces the current option whenever its account type is one
 * of the listed types. save posts the data through doCallWithLoading and, on DataSuccess, emits
 * onSaved before asking the repository to refresh the profile.
 */
package com.obvonor.ui.home.profile.credits

import com.obvonor.R
import com.obvonor.model.PayoutAccountType
import androidx.lifecycle.viewModelScope
import com.obvonor.model.Country
import com.obvonor.model.MangopayKycStatus
import com.obvonor.model.PayoutData
import com.obvonor.model.countryByCode
import com.obvonor.network.DataSuccess
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.utils.services.RemoteConfigService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

private const val TAG = "CreditsTransferViewModel"

/**
 * Sets the fixed order of the choices shown in the picker; the list is built on first access,
 * reused afterwards, and has no Revolut entry.
 */
val payoutOptions by lazy {
  listOf(
      PayoutAccountOption(PayoutAccountType.iban, R.string.payout_method_type_eur),
      PayoutAccountOption(PayoutAccountType.uk_gbp, R.string.payout_method_type_gbp),
      PayoutAccountOption(PayoutAccountType.us_usd, R.string.payout_method_type_usd)
  )
}

class PayoutMethodViewModel(
    private val userRepository: UserRepository,
    remoteConfig: RemoteConfigService,
    initialPayoutMethod: PayoutAccountOption,
): BaseViewModel() {
    val isMangopayEnabled = remoteConfig.getMangopayEnabled()
    private val _selectedPayoutOption = MutableStateFlow(initialPayoutMethod)
    val selectedPayoutOption = _selectedPayoutOption as StateFlow<PayoutAccountOption>

    val payoutData = userRepository.profile.filterNotNull().map { it.payout }
    private val _selectedCountry = MutableStateFlow<Country?>(null)
    val selectedCountry = _selectedCountry as StateFlow<Country?>

    /**
     * Starts collecting at once and holds None until the repository emits a non-null user.
     */
    val kycStatus = userRepository.user.filterNotNull().map { it.mangopayKycStatus }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MangopayKycStatus.None)

    private val _onSaved = MutableSharedFlow<Unit>()
    /**
     * shareIn keeps the default replay of 0, so only collectors that are active when a save
     * succeeds receive the signal.
     */
    val onSaved = _onSaved.shareIn(viewModelScope, SharingStarted.Lazily)

    init {
        // Preselect the saved account type; a Revolut account keeps the current option
        payoutData.onEach {
            // Revolut is skipped because payoutOptions has no entry for it and first would find no
            // match; a null account type also leaves the current option as it is.
            if (it?.account_type != null && it.account_type != PayoutAccountType.revolut) {
                _selectedPayoutOption.emit(payoutOptions.first { option -> option.type == it.account_type })
            }
        }.launchIn(viewModelScope)
    }

    fun setSelectedPayoutAccountOption(type: PayoutAccountOption) = viewModelScope.launch {
        _selectedPayoutOption.emit(type)
    }

    fun setSelectedCountry(country: Country?) = viewModelScope.launch {
        _selectedCountry.emit(country)
    }

    /**
     * The looked-up Country goes through setSelectedCountry, which also accepts null.
     */
    fun setSelectedCountryByCode(code: String) = viewModelScope.launch {
        setSelectedCountry(code.countryByCode())
    }

    fun refreshUser() = viewModelScope.launch {
        userRepository.refreshMe()
    }

    fun save(payoutData: PayoutData) = viewModelScope.launch {
        when(doCallWithLoading { userRepository.postPayoutData(payoutData) }) {
            is DataSuccess -> {
                // onSaved is emitted before refreshProfile, so listeners can react without waiting
                // for the profile reload; any non-success result falls through to the else branch
                // and nothing more happens here.
                _onSaved.emit(Unit)
                userRepository.refreshProfile()
            }
            else -> Unit
        }
    }
}
