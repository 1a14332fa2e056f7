/*
 * Formats amounts with a currency symbol chosen from a three-letter code, using the device's
 * default locale.
 */
package com.obvonor.model

import java.util.Locale

interface HasCurrency {
    val currency: String?
    val currencySymbol: String
        get() = when (currency) {
            "USD" -> "$"
            "GBP" -> "£"
            "EUR" -> "€"
            else -> "$"
        }


    fun formatValuePre(value: Float, isCents: Boolean = false): String {
        // With isCents, 1234 becomes 12.34, shown as "$ 12.34" here or as "12.34 $" by
        // formatValuePost; the decimal separator follows the default locale.
        val newValue = if(isCents) value / 100 else value
        return "${currencySymbol} ${"%.2f".format(Locale.getDefault(), newValue)}"
    }

    fun formatValuePost(value: Float, isCents: Boolean = false): String {
        val newValue = if(isCents) value / 100 else value
        return "${"%.2f".format(Locale.getDefault(), newValue)} $currencySymbol"
    }

    fun formatValuePost(value: Int, isCents: Boolean = false): String {
        return formatValuePost(value.toFloat(), isCents)
    }
}
