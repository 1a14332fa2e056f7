/*
 * Drives the Mangopay checkout screen. On creation it eagerly loads checkout info, saved cards and
 * billing data. It combines these with Google Pay availability and remote config into a method
 * list, a default or user-chosen selection and a canPay flag. pay() either hands a Google Pay
 * request to the collector or sends the selection through PayCall. Both routes end in
 * continuePayment, which emits a 3-D Secure redirect URL, waits for a transaction's confirmation,
 * or reports a generic error. Paying also needs WebView browser info stored through
 * saveBrowserInfo, and _paymentLoading is shared by every one of these paths.
 */
package com.obvonor.ui.mangopay

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.model.MangopayCard
import com.obvonor.model.countryByCode
import com.obvonor.model.MangopayExternalPaymentMethod
import com.obvonor.model.MangopayGetCheckoutInfoResponse
import com.obvonor.model.MangopayPaymentMethod
import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.model.PayResponse
import com.obvonor.model.isEnabled
import com.obvonor.network.DataSuccess
import com.obvonor.network.ErrorMessage
import com.obvonor.network.Failure
import com.obvonor.network.Success
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.mangopayWebviewBrowserInfo
import com.obvonor.repos.mangopayWebviewBrowserInfoVersion
import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.utils.services.AnalyticsService
import com.obvonor.utils.services.RemoteConfigService
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

const val MANGOPAY_3DS_REDIRECT_URL = "https://app.example/secure_payment_end"
/**
 * This is written beside the browser info in saveBrowserInfo. readStoredBrowserInfo discards a
 * stored value whose recorded version is lower, so raising this makes every previously stored
 * value read back as null until saveBrowserInfo runs again.
 */
private const val BROWSER_INFO_VERSION = 3

/**
 * Members marked internal are visible across the module, which lets the Call classes handed this
 * instance reach the repository, remote config, token and loading state.
 */
class MangopayCheckoutViewModel(
    internal val mangoRepository: MangopayRepository,
    private val configRepository: ConfigRepository,
    private val googlePayClient: GooglePayClient,
    private val prefs: SharedPreferences,
    internal val remoteConfigService: RemoteConfigService,
    internal val transactionToken: String
) : BaseViewModel() {
    /**
     * pay() sets it to true, and failure paths and listenForResult clear it. The Google Pay launch
     * and the 3-D Secure redirect leave it true for their follow-up step.
     */
    internal val _paymentLoading = MutableStateFlow(false)
    val paymentLoading: StateFlow<Boolean> = _paymentLoading

    /**
     * Carries the 3-D Secure redirect URL from continuePayment. It has no replay, so a URL emitted
     * while nothing collects is not delivered.
     */
    private val _show3DS = MutableSharedFlow<String>()
    val show3DS: SharedFlow<String> = _show3DS

    /**
     * Pairs the Google Pay request with the client so the collector can launch it. The outcome is
     * expected back through onGooglePayAuthorized or onGooglePayFailed.
     */
    private val _launchGooglePayPayment = MutableSharedFlow<Pair<PaymentDataRequest, GooglePayClient>>()
    /**
     * Shared lazily with no replay, so upstream collection starts with the first subscriber and a
     * request emitted before that is lost.
     */
    val launchGooglePayPayment = _launchGooglePayPayment.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Null until the client answers, then true only when the client reports availability and
     * remote config enables Google Pay. availablePaymentMethods waits for the non-null value, so
     * the method list stays empty until then.
     */
    private val isGooglePayAvailable =
        googlePayClient.isGooglePayAvailable()
            .map { it && MangopayPaymentMethodType.GooglePay.isEnabled(remoteConfigService) }
            .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = null)

    /**
     * Signals a confirmed payment with a fresh object, emitted only after the config refresh in
     * listenForResult.
     */
    private val _paymentComplete = MutableSharedFlow<Any>()
    val paymentComplete: SharedFlow<Any> = _paymentComplete

    /**
     * Fetched once, eagerly at creation, with _paymentLoading toggled around the call. It stays
     * null when the result is not DataSuccess, which keeps availablePaymentMethods empty and
     * canPay false.
     */
    val checkoutInfo = flow<MangopayGetCheckoutInfoResponse?> {
        emit(
            (doCallWithLoading(_paymentLoading, GetCheckoutInfoCall(this@MangopayCheckoutViewModel))
                as? DataSuccess)?.successValue
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    /**
     * Seeded from preferences; it is null when nothing is stored or the stored version is
     * outdated, and canPay stays false while it is null.
     */
    private val _browserInfo = MutableStateFlow<String?>(readStoredBrowserInfo())
    val browserInfo = _browserInfo.stateIn(viewModelScope, SharingStarted.Lazily, readStoredBrowserInfo())

    /**
     * Null until the repository emits. Every flow that combines it filters out null, so nothing
     * that depends on cards is computed before the first load.
     */
    private val cards = mangoRepository.getCards(true)
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    val billingData = mangoRepository.getBillingData(true)
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    /**
     * Null data before the load counts as invalid. For example, a record with every field filled
     * but a blank postal code gives false.
     */
    val isBillingDataValid = billingData.map { data ->
        if (data == null) false
        else {
            with(data) {
                // Every address field must be non-blank and the country must be a known ISO code.
                !firstName.isNullOrBlank() &&
                    !lastName.isNullOrBlank() &&
                    !address?.line1.isNullOrBlank() &&
                    !address?.city.isNullOrBlank() &&
                    !address?.postalCode.isNullOrBlank() &&
                    address?.country.countryByCode() != null
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    /**
     * A flow of all the available payment methods
     */
    val availablePaymentMethods = combine(
        cards.filterNotNull(),
        checkoutInfo.filterNotNull(),
        isGooglePayAvailable.filterNotNull()
    ) { cards, checkoutInfo, isGooglePayAvailable ->
        buildPaymentMethods(cards.cards, checkoutInfo.availablePaymentMethods, isGooglePayAvailable)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = emptyList())

    /**
     * Holds the explicit user choice. Null means selectedPaymentMethod falls back to the last used
     * method.
     */
    private val _selectedPaymentMethod = MutableStateFlow<MangopayPaymentMethod?>(null)
    /**
     * Started lazily, but canPay collects it eagerly, so it is active from creation and pay() can
     * read its value. It emits only once both cards and checkout info have loaded.
     */
    val selectedPaymentMethod = combine(
        _selectedPaymentMethod,
        availablePaymentMethods,
        cards.filterNotNull(),
        checkoutInfo.filterNotNull()
    ) { userSelectedMethod, availablePaymentMethods, cards, checkoutInfo ->
        computeSelectedPaymentMethod(
            userSelectedMethod,
            availablePaymentMethods,
            cards.preferredCardId,
            checkoutInfo.lastUsedPaymentMethod
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, initialValue = null)

    /**
     * Combines unfiltered flows, so it recomputes on every change and starts from false. Browser
     * info is required for every method type.
     */
    val canPay = combine(
        checkoutInfo,
        selectedPaymentMethod,
        isBillingDataValid,
        browserInfo
    ) { checkoutInfo, paymentMethod, billingDataValid, browserInfo ->
        when {
            // Covers the load phase: no checkout info yet, or no method chosen and none recovered
            // from the last use.
            paymentMethod == null || checkoutInfo == null -> false
            // card payments also need valid billing data
            paymentMethod.paymentMethodType == MangopayPaymentMethodType.Card ->
                billingDataValid && browserInfo != null
            else -> browserInfo != null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    /**
     * Returns the launched Job. A user choice persists through later changes to the method list,
     * since computeSelectedPaymentMethod returns it unconditionally.
     */
    fun selectPaymentMethod(method: MangopayPaymentMethod) = viewModelScope.launch {
        _selectedPaymentMethod.emit(method)
    }

    /**
     * Looks the id up only in the current cards snapshot. If the refreshed list has not yet
     * arrived with the new card, nothing is selected.
     */
    fun onNewCard(cardId: String) = viewModelScope.launch {
        cards.value?.cards?.find { card -> card.id == cardId }?.let {
            selectPaymentMethod(it)
        }
    }

    /**
     * Each payment starts by setting loading and logging the start. The branch then depends on the
     * selected method's type, read as a snapshot.
     */
    fun pay() = doOnIoThread {
        _paymentLoading.emit(true)
        AnalyticsService.logCheckoutStarted()
        val paymentMethod = this@MangopayCheckoutViewModel.selectedPaymentMethod.value
        // Assumes checkout info has loaded, which canPay already requires before it turns true.
        val checkoutInfo = this@MangopayCheckoutViewModel.checkoutInfo.value!!.checkoutInfo
        when (paymentMethod?.paymentMethodType) {
            MangopayPaymentMethodType.GooglePay -> {
                // The Google Pay path stops here; the server call happens in onGooglePayAuthorized
                // once payment data comes back.
                _launchGooglePayPayment.emit(
                    googlePayClient.getPaymentDataRequest(
                        checkoutInfo.total,
                        checkoutInfo.currency
                    ) to googlePayClient
                )
            }
            else -> {
                // Every other type, and also a missing selection, goes through PayCall.
                val payResult = doCall(PayCall(this@MangopayCheckoutViewModel, paymentMethod))
                // Any result other than DataSuccess only clears loading here, and the payment ends
                // without a redirect or polling.
                if (payResult is DataSuccess) {
                    continuePayment(payResult.data)
                } else {
                    _paymentLoading.emit(false)
                }
            }
        }
    }

    /**
     * Checks the redirect URL first, so a response carrying both a redirect and a transaction id
     * shows 3-D Secure and does not poll. Only a response with neither reaches the generic error,
     * and that is the only branch that clears loading here.
     */
    private suspend fun continuePayment(response: PayResponse) {
        when {
            response.secureModeRedirectURL != null -> _show3DS.emit(response.secureModeRedirectURL)
            response.transactionId != null -> listenForResult(response.transactionId)
            else -> {
                _paymentLoading.emit(false)
                _error.emit(
                    Failure(
                        -1,
                        ErrorMessage(
                            "",
                            MyApplication.getString(R.string.generic_error_message)
                        )
                    )
                )
            }
        }
    }

    /**
     * Receives the payment data for the request emitted by pay(). It needs loaded checkout info
     * and stored browser info, both of which canPay already requires. A successful response feeds
     * the same continuePayment path as card payments.
     */
    fun onGooglePayAuthorized(paymentData: PaymentData) = doOnIoThread {
        val eventId = checkoutInfo.value!!.event.id
        val webviewBrowserInfo = browserInfo.value!!
        (doCall(GooglePayCall(this@MangopayCheckoutViewModel, eventId, paymentData, webviewBrowserInfo))
            as? DataSuccess)?.let {
            continuePayment(it.successValue!!)
        } ?: run {
            // A failed Google Pay call only clears loading.
            _paymentLoading.emit(false)
        }
    }

    /**
     * A canceled status stays silent, while a null status or any other failure is logged and
     * reported as an error. Loading is not changed here.
     */
    fun onGooglePayFailed(status: Status? = null) = viewModelScope.launch {
        if (status == null || !status.isCanceled) {
            AnalyticsService.logGooglePayFailed()
            _error.emit(
                Failure(
                    -1,
                    ErrorMessage(
                        "",
                        MyApplication.getString(R.string.google_pay_failed_error_msg)
                    )
                )
            )
        }
    }

    /**
     * Waits for the transaction's confirmation. On Success the config is refreshed before
     * completion is signaled, so paymentComplete fires only after the refresh call returns.
     * Loading is cleared whatever the result.
     */
    fun listenForResult(transactionId: String) = doOnIoThread {
        val result = doCall(WaitPaymentConfirmationCall(this@MangopayCheckoutViewModel, transactionId))
        if (result is Success) {
            configRepository.refreshConfig()
            _paymentComplete.emit(Any())
        }
        _paymentLoading.emit(false)
    }

    /**
     * Writes the value and the current version together so readStoredBrowserInfo accepts it on
     * later launches. It then emits the value so canPay can turn true.
     */
    fun saveBrowserInfo(browserInfo: String) = viewModelScope.launch {
        prefs.mangopayWebviewBrowserInfo = browserInfo
        prefs.mangopayWebviewBrowserInfoVersion = BROWSER_INFO_VERSION
        _browserInfo.emit(browserInfo)
    }

    /**
     * A synchronous snapshot that is false before checkout info loads, when checkout info lists no
     * methods, or when remote config disables cards.
     */
    fun areCardsEnabled(): Boolean {
        val checkoutInfo = checkoutInfo.value ?: return false
        val paymentMethods = checkoutInfo.availablePaymentMethods ?: return false
        return paymentMethods.contains(MangopayPaymentMethodType.Card) && MangopayPaymentMethodType.Card.isEnabled(remoteConfigService)
    }

    /**
     * The explicit user choice wins, even if it is no longer listed; otherwise the last used type
     * is chosen if it is still available. For Card, the preferred card id must match a saved card:
     * last used Card with preferred id c2 and saved cards c1 and c3 gives null. Any other type
     * returns the first listed method of that type.
     */
    private fun computeSelectedPaymentMethod(
        userSelectedMethod: MangopayPaymentMethod?,
        availableMethods: List<MangopayPaymentMethod>,
        preferredCardId: String?,
        lastUsedPaymentMethod: MangopayPaymentMethodType?
    ): MangopayPaymentMethod? {
        return when {
            userSelectedMethod != null -> userSelectedMethod
            lastUsedPaymentMethod == null -> null
            !availableMethods.map { it.paymentMethodType }
                .contains(lastUsedPaymentMethod) -> null
            lastUsedPaymentMethod == MangopayPaymentMethodType.Card -> availableMethods.filterIsInstance<MangopayCard>()
                .find { it.id == preferredCardId }
            else -> availableMethods.find { it.paymentMethodType == lastUsedPaymentMethod }
        }
    }

    /**
     * Saved cards come first, then the other offered methods in the order checkout info lists
     * them. For example, offered [GooglePay, Card] with two saved cards and Google Pay available
     * gives [card1, card2, GooglePay]. With Google Pay unavailable, the result is only the two
     * cards.
     */
    private fun buildPaymentMethods(
        cards: List<MangopayCard>,
        availableMethods: List<MangopayPaymentMethodType>,
        isGooglePayAvailable: Boolean
    ): List<MangopayPaymentMethod> {
        val paymentMethods = mutableListOf<MangopayPaymentMethod>()
        if (availableMethods.contains(MangopayPaymentMethodType.Card) && MangopayPaymentMethodType.Card.isEnabled(
                remoteConfigService
            )
        ) {
            paymentMethods.addAll(cards)
        }
        availableMethods.forEach { method ->
            when (method) {
                // Cards were already added above as individual saved cards, so the type itself
                // adds nothing.
                MangopayPaymentMethodType.Card -> Unit
                // isGooglePayAvailable already includes the remote config check, so that check is
                // not repeated here.
                MangopayPaymentMethodType.GooglePay ->
                    if (isGooglePayAvailable) paymentMethods.add(
                        MangopayExternalPaymentMethod(
                            paymentMethodType = MangopayPaymentMethodType.GooglePay
                        )
                    )
                else -> if (method.isEnabled(remoteConfigService))
                    paymentMethods.add(MangopayExternalPaymentMethod(paymentMethodType = method))
            }
        }
        return paymentMethods
    }

    // browser info stored by an older format version is ignored
    private fun readStoredBrowserInfo(): String? =
        if (prefs.mangopayWebviewBrowserInfoVersion < BROWSER_INFO_VERSION) null
        else prefs.mangopayWebviewBrowserInfo
}
