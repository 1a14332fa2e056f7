/*
 * Finds a card type from digits by trying each supported type's regex in list order and falling
 * back to Unknown; types compare equal by name alone.
 */
package com.obvonor.model

import androidx.annotation.DrawableRes
import com.obvonor.ui.extensions.removeAllNonDigits

/**
 * Order matters because the first regex that matches wins.
 */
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
    // Non-digits are removed first, so an alias like 4111 1111 is matched as 41111111, which is
    // Visa.
    supportedTypes.forEach{ when (it.regex.matches(alias.removeAllNonDigits())) {
        true -> return it
        else -> {}
    }}
    return MangopayCardTypeUnknown()
}

/**
 * Only cardNumber is used; the receiver plays no part in the result.
 */
fun MangopayCardType.typeFromNumber(cardNumber: String): MangopayCardType {
    supportedTypes.forEach{ when (it.regex.matches(cardNumber.removeAllNonDigits())) {
        true -> return it
        else -> {}
    }}
    return MangopayCardTypeUnknown()
}

sealed class MangopayCardType(val name: String, val regex: Regex, val numberMask: String,
        val cvvMask: String, val cvvHint: String, @DrawableRes val icon: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MangopayCardType)
            return false
        if (this.name != other.name)
            return false
        return true
    }

    override fun hashCode(): Int {
        return this.name.hashCode()
    }
}
