package com.obvonor.model

import com.obvonor.ui.extensions.removeAllNonDigits

private val supportedTypes = listOf(
    MangopayCardTypeAmex(),
    MangopayCardTypeVisa(),
    MangopayCardTypeMasterCard(),
    MangopayCardTypeMaestro()
)

private val unsupportedTypes = listOf(
    MangopayCardTypeDinersClub(),
    MangopayCardTypeJCB(),
    MangopayCardTypeDiscover(),
    MangopayCardTypeUnionPay()
)

// Only supported card types are matched; anything else is reported as unknown.
fun MangopayCard.getType(): MangopayCardType {
    // First match wins, in list order; non-digits are stripped from alias before matching.
    supportedTypes.forEach{ when (it.regex.matches(alias.removeAllNonDigits())) {
        true -> return it
        else -> {}
    }}
    // A new instance is returned each time, but equality by name still matches it.
    return MangopayCardTypeUnknown()
}

/**
 * The receiver is ignored; only cardNumber decides the result.
 */
fun MangopayCardType.typeFromNumber(cardNumber: String): MangopayCardType {
    supportedTypes.forEach{ when (it.regex.matches(cardNumber.removeAllNonDigits())) {
        true -> return it
        else -> {}
    }}
    return MangopayCardTypeUnknown()
}
