/*
 * Amex: 34 or 37 plus at least five digits, four-digit CVV.
 */
package com.obvonor.model

import com.obvonor.R

class MangopayCardTypeAmex : MangopayCardType("Amex",  Regex("^3[47][0-9]{5,}$"), "#### #### ####"
    + " ######", "####", "1234", R.drawable.ic_card_provider_amex) {
}
