/*
 * Visa: a 4 followed by six or more digits, three-digit CVV.
 */
package com.obvonor.model

import com.obvonor.R

class MangopayCardTypeVisa : MangopayCardType("Visa",  Regex("^4[0-9]{6,}$"),
        "#### #### #### ####", "###", "123", R.drawable.ic_card_provider_visa) {
}
