/*
 * Drives the pre-checkout screen for one event: it loads the event, keeps the list of invited
 * friends and asks `canJoin` for a price quote whenever the coupon or the friend list changes.
 * Each quote fills private mutable flows for tickets, service, discount and credits, which are
 * combined into `subtotal` and `total` for the UI. `join()` then picks one path: profile
 * verification, a free auto-join (sometimes after an alert), a survey page, or a Stripe or
 * Mangopay checkout. Each path is sent as a `PreCheckoutNavigationEvent` on `navigationEvent`.
 */
package com.obvonor.ui.home.home.event.pre_checkout

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.obvonor.model.Coupon
import com.obvonor.model.Event
import com.obvonor.model.Gender
import com.obvonor.model.InvitedFriend
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.repos.EventRepository
import com.obvonor.repos.accessToken
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.utils.services.AnalyticsService
import com.obvonor.utils.services.RemoteConfigService
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class PreCheckoutViewModel(
    remoteConfigService: RemoteConfigService,
    private val eventRepository: EventRepository,
    private val userRepository: UserRepository,
    private val pref: SharedPreferences,
    private val includeLoggedUser: Boolean,
    private val eventId: String,
    friendInvited: InvitedFriend? = null,
) : BaseViewModel() {

    /**
     * A `Failure` is pushed to `_error` and becomes null. `Eagerly` starts collecting at
     * construction, so `event.value` can already be filled when `join` logs analytics.
     */
    val event = eventRepository.getItem(eventId, true)
        .map { result ->
            when (result) {
                is Failure -> {
                    _error.emit(result)
                    null
                }
                is DataSuccess -> { result.data }
                else -> null
            }}
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Starts with the optional friend passed in, or an empty list.
     */
    private val _friendsInvited = MutableStateFlow(
        friendInvited?.let{ listOf(it) } ?: listOf()
    )
    val friendsInvited = _friendsInvited as StateFlow<List<InvitedFriend>>
    val isBuyForFriendsGloballyEnabled = remoteConfigService.getBuyForFriendsEnabled()
    /**
     * True only while another seat fits beside the logged-in user (the `- 1`) and the remote flag
     * is on. For example, with a maximum of 4 tickets and 2 friends, 4 - 2 - 1 = 1, so it is true;
     * with 3 friends it is 0, so false. It stays false until the event is non-null.
     */
    val addFriendEnabled = event.filterNotNull().combine(_friendsInvited) { event, friends ->
        return@combine event.maxPurchasableTickets - friends.size - 1 > 0 && isBuyForFriendsGloballyEnabled
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    private val _currency = MutableStateFlow<String?>(null)
    /** Amounts are shown in the currency of the price, so each emits again once that arrives. */
    private fun Flow<Float>.inCurrency() = combine(_currency) { amount, _ -> amount }
    private val _ticketsCost = MutableStateFlow(0f)
    val ticketsCost = _ticketsCost.inCurrency()
    private val _serviceCost = MutableStateFlow(0f)
    val serviceCost = _serviceCost.inCurrency()
    private val _discountAmount = MutableStateFlow(0f)
    val discountAmount = _discountAmount.stateIn(viewModelScope, SharingStarted.Lazily, 0f)
    /**
     * The discount is stored negative, so adding it subtracts. Tickets 50, service 5 and discount
     * -10 give 45.
     */
    private val _subtotal = combine(_ticketsCost, _serviceCost, _discountAmount) { ticketsCost, serviceCost, discount ->
        ticketsCost + serviceCost + discount
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        0f
    )
    val subtotal = _subtotal.inCurrency()
    private val _credits = MutableStateFlow(0f)
    val credits = _credits.stateIn(viewModelScope, SharingStarted.Lazily, 0f)
    /**
     * Credits are negative as well, so a subtotal of 45 with credits of -20 gives a total of 25.
     */
    val total = subtotal.combine(_credits) { subtotal, credits -> subtotal + credits }.stateIn(viewModelScope, SharingStarted.Lazily, 0f)
    private val _navigationEvent = MutableSharedFlow<PreCheckoutNavigationEvent>()
    val navigationEvent = _navigationEvent.shareIn(viewModelScope, SharingStarted.Lazily)
    private val _hasSurvey = MutableStateFlow(false)
    val hasSurvey = _hasSurvey.stateIn(viewModelScope, SharingStarted.Lazily, false)
    private val _hasVariableTicketPrice = MutableStateFlow(false)
    val hasVariableTicketPrice = _hasVariableTicketPrice.stateIn(viewModelScope, SharingStarted.Lazily, false)
    /**
     * Sent with `canJoin`, `join` and `autoJoin`, and appended to the survey URL.
     */
    var coupon: String? = null
    val currency: String? get() = _currency.value
    var coupons: List<Coupon> = emptyList()

    init {
        refreshPrice()
    }

    /**
     * Sends the invited friends as counts of male and female guests. Any result other than
     * `DataSuccess` leaves every amount, flag and coupon list as it was.
     */
    private fun refreshPrice() = viewModelScope.launch {
        val result = doCallWithLoading {  eventRepository.canJoin(
            eventId,
            coupon,
            friendsInvited.value.count{it.gender == Gender.Male},
            friendsInvited.value.count{it.gender == Gender.Female}
        )
       }
        if (result !is DataSuccess) return@launch
        _hasSurvey.emit(result.data.surveyQuestions.isNotEmpty())
        _hasVariableTicketPrice.emit(result.data.costs.ticketsStartingFrom != null)
        coupons = result.data.coupons
        _currency.value = result.data.currency
        _ticketsCost.emit(result.data.costs.ticketsStartingFrom ?: result.data.costs.tickets)
        _serviceCost.emit(result.data.costs.service)
        // Negated so that `_subtotal` subtracts the discount.
        _discountAmount.emit(result.data.discount*-1)
        // Bonus and voucher credits are summed and negated. For example, 5 + 15 becomes -20, which
        // `total` subtracts.
        _credits.emit((result.data.credits.bonus + result.data.credits.voucher)*-1)
    }

    fun onCouponSelected(newCoupon: String) {
        coupon = newCoupon
        refreshPrice()
    }

    /**
     * Handles the status reported back by the survey page. "joined" refreshes the user and then
     * opens the event detail. "can-join" needs a token to open the Mangopay checkout. Any other
     * status, null included, goes to `onError`.
     */
    fun onSurveySubmitted(transactionStatus: String?, transactionToken: String?) = viewModelScope.launch {
        doWithLoading {
            delay(500)
            if(transactionStatus == "joined") {
                userRepository.refreshMe()
                _navigationEvent.emit(GoToEventDetail)
            }
            else if(transactionStatus == "can-join")
                if (transactionToken != null){
                    _navigationEvent.emit(GoToMangopayCheckout(transactionToken))
                } else {
                    onError(Exception("missing transactionStatus"))
                }
            else {
                onError(Exception("unsupported transactionStatus: $transactionStatus"))
            }
        }
    }

    fun onInvitedFriendDeleted(friend: InvitedFriend) = viewModelScope.launch {
        // Removes the first friend equal to the argument, then asks for a new quote.
        _friendsInvited.emit(friendsInvited.value - friend)
        refreshPrice()
    }

    fun onInvitedFriendAdded(friend: InvitedFriend) = viewModelScope.launch {
        _friendsInvited.emit(_friendsInvited.value + friend)
        refreshPrice()
    }

    /**
     * Checks run in order. Profile verification comes first, but only for a loaded user who is not
     * validated; a null user skips it. Next comes the free path, taken when there is no survey and
     * the total is at most 0. Then the survey, and last the paid join.
     */
    fun join() = viewModelScope.launch {
        val user = userRepository.user_
        if (user != null && !user.hasProfileValidated()) {
            _navigationEvent.emit(GoToProfileVerification)
        } else {
            if (!_hasSurvey.value && total.value <= 0) {
                // free event case
                if (abs(_credits.value) + abs(_discountAmount.value) > 0){
                    // Shown only when credits or a discount brought the price down; the alert gets
                    // the credits as a positive number. Its callback starts `autoJoin`.
                    _navigationEvent.emit(ShowFreeJoinAlert(abs(_credits.value)) { viewModelScope.launch { autoJoin() } })
                    return@launch
                }
                autoJoin()
                return@launch
            }
            if (goToSurveyIfNeeded()) return@launch
            val result = doCallWithLoading { eventRepository.join(eventId, coupon, _friendsInvited.value) }
            // Logs the party size (friends + 1) and the subtotal before credits. This runs before
            // the result is checked, so it also runs when the join call fails.
            event.value?.let{
                AnalyticsService.logBuyingStarted(it, friendsInvited.value.size + 1, coupon, _subtotal.value)
            }
            if (result !is DataSuccess) return@launch
            val mangopayTransactionToken = result.data.mangopayTransactionToken
            val stripeCheckoutURL = result.data.stripeCheckoutURL
            // A Stripe URL wins when both values are present. If neither is present, nothing is
            // emitted.
            if(mangopayTransactionToken != null || stripeCheckoutURL != null){
                if(stripeCheckoutURL != null) {
                    // Adds the access token, the device language and the platform to the checkout
                    // URL.
                    val suffix = "&auth=" + pref.accessToken + "&language=" + java.util.Locale.getDefault().language + "&platform=android"
                    _navigationEvent.emit(GoToStripeCheckout(stripeCheckoutURL + suffix, eventId))
                }
                else if (mangopayTransactionToken != null) {
                    _navigationEvent.emit(GoToMangopayCheckout(mangopayTransactionToken))
                }
            }
        }
    }

    /**
     * On success, stores the returned user and opens the event detail; on failure, nothing is
     * emitted.
     */
    private fun autoJoin() = viewModelScope.launch {
        val result = doCallWithLoading {  eventRepository.autoJoin(eventId, coupon, _friendsInvited.value) }
        if (result is DataSuccess){
            userRepository.updateUser(result.data.user)
            _navigationEvent.emit(GoToEventDetail)
        }
    }

    /**
     * Returns true once it has emitted `LaunchSurvey`, so `join` stops there. The base URL comes
     * from the Koin property `frontendUrl`, and the coupon is added only when one is set.
     */
    private suspend fun goToSurveyIfNeeded(): Boolean {
        if (!_hasSurvey.value) return false
        val frontendUrl: String? = KoinJavaComponent.getKoin().getProperty("frontendUrl")
        var surveyUrl = "${frontendUrl}/app/travels/$eventId/join/survey?auth=${pref.accessToken}&language=${Locale.getDefault().language}&platform=android"
        if (coupon != null) surveyUrl += "&coupon=${coupon}"
        _navigationEvent.emit(LaunchSurvey(surveyUrl))
        return true
    }


    /**
     * Everything the screen is told to do arrives as one of these, through `navigationEvent`.
     */
    sealed class PreCheckoutNavigationEvent
    class LaunchSurvey(val url: String) : PreCheckoutNavigationEvent()
    class GoToMangopayCheckout(val transactionToken: String) : PreCheckoutNavigationEvent()
    class GoToStripeCheckout(val checkoutUrl: String, val eventId: String) : PreCheckoutNavigationEvent()
    object GoToEventDetail : PreCheckoutNavigationEvent()
    class ShowFreeJoinAlert(val credits: Float, val callback: () -> Unit) : PreCheckoutNavigationEvent()
    object GoToProfileVerification : PreCheckoutNavigationEvent()
}
