/*
 * Holds the card number, expiry and CVV as editable state flows, derives the card type and
 * per-field validity from them, and exposes error flows and a canAdd flag for the form.
 * registerCard runs a three-step chain: start a registration, send the card data to the URL it
 * returns, then link the resulting registration data to the account. Each step runs only when the
 * previous one returned DataSuccess. registrationComplete emits the new card id once the refreshed
 * card list contains it, and loading is cleared after the chain returns.
 */
package com.obvonor.ui.mangopay.add_card

import androidx.lifecycle.viewModelScope
import com.obvonor.model.MangopayCardType
import com.obvonor.model.MangopayCardTypeAmex
import com.obvonor.model.MangopayCardTypeUnknown
import com.obvonor.model.StartRegistrationResponse
import com.obvonor.model.typeFromNumber
import com.obvonor.network.DataSuccess
import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.extensions.removeAllNonDigits
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MangopayAddCardViewModel(private val mangoRepository: MangopayRepository) : BaseViewModel() {

    val cardNumber = MutableStateFlow("")
    val cardExpirationDate = MutableStateFlow("")
    val cardCvv = MutableStateFlow("")

    /**
     * The type is re-derived on every number change and shared eagerly with Unknown as the start
     * value, so it can be read before anything collects it.
     */
    val cardType = cardNumber
        .map { MangopayCardTypeUnknown().typeFromNumber(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MangopayCardTypeUnknown())

    /**
     * Unknown and Amex are always rejected; other types must match their regex after non-digits
     * are stripped, so "4111 1111 1111 1111" is checked as its 16 digits.
     */
    private val _isCardNumberValid = cardNumber.combine(cardType) { cardNumber, cardType ->
        when (cardType) {
            is MangopayCardTypeUnknown -> false
            is MangopayCardTypeAmex -> false
            else -> cardNumber.removeAllNonDigits().matches(cardType.regex)
        }
    }
    /**
     * Only the digit count is checked, so "12/34" passes as four digits and the month's range is
     * never tested.
     */
    private val _isExpirationDateValid = cardExpirationDate.map {
        it.removeAllNonDigits().count() == 4
    }
    /**
     * The CVV's length must equal the length of the type's cvvMask, and unlike the number it is
     * not stripped of non-digits.
     */
    private val _isCvvValid = cardCvv.combine(cardType) { cvv, cardType ->
        when (cardType) {
            is MangopayCardTypeUnknown -> false
            else -> cvv.count() == cardType.cvvMask.count()
        }
    }

    /**
     * With no replay, a card id emitted while nothing collects is dropped.
     */
    private val _registrationComplete = MutableSharedFlow<String>()
    val registrationComplete: SharedFlow<String> = _registrationComplete

    /**
     * Shared without replay, so a late subscriber sees nothing until the next change.
     */
    val isCardNumberError =
        _isCardNumberValid.map { !it }.shareIn(viewModelScope, SharingStarted.Eagerly)
    val isExpirationDateError =
        _isExpirationDateValid.map { !it }.shareIn(viewModelScope, SharingStarted.Eagerly)
    val isCvvError = _isCvvValid.map { !it }.shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Number and CVV validity already reject Unknown, so the explicit type check repeats that
     * rule.
     */
    val canAdd = combine(
        _isCardNumberValid,
        _isExpirationDateValid,
        _isCvvValid,
        cardType
    ) { isCardNumberValid, isExpirationDateValid, isCvvValid, cardType ->
        cardType !is MangopayCardTypeUnknown && isExpirationDateValid && isCvvValid && isCardNumberValid
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * A failure in either network step leaves the chain silently, and the only success signal is
     * registrationComplete.
     */
    fun registerCard() = viewModelScope.launch {
        _loading.emit(true)
        val startRegistrationResponse = doCall { mangoRepository.startNewCardRegistration() }
        when(startRegistrationResponse){
            is DataSuccess -> registerCardOnMango(startRegistrationResponse.data)
            else -> {}
        }
        _loading.emit(false)
    }

    private suspend fun registerCardOnMango(data: StartRegistrationResponse) {
        val response = doCall {
            mangoRepository.registerCardOnMango(
                url = data.cardRegistrationUrl,
                preRegisterData = data.preregistrationData,
                accessKey = data.accessKey,
                expirationDate = cardExpirationDate.value.removeAllNonDigits(),
                number = cardNumber.value.removeAllNonDigits(),
                cvx = cardCvv.value
            )
        }
        when(response){
            is DataSuccess -> {
                // Success with empty registration data skips linking, so registrationComplete
                // never emits.
                if(response.data.isNotEmpty()){
                    registerCardToMe(
                        cardId = data.cardRegistrationId,
                        registrationData = response.data
                    )
                }
            }
            else -> {}
        }
    }

    private suspend fun registerCardToMe(cardId: String, registrationData: String){
        // Unlike the two earlier calls, this one is not wrapped in doCall.
        when (val response = mangoRepository.registerCardToMe(cardRegistrationId = cardId, registrationData = registrationData)) {
            is DataSuccess -> {
                // Wait until the refreshed card list contains the newly registered card
                mangoRepository.getCards(true).first { it?.cards?.find { card-> card.id == response.data.cardId } != null }
                _registrationComplete.emit(response.data.cardId)
            }
            else -> {}
        }
    }

}
