/*
 * MasterCard: 51 to 55 followed by at least five digits, three-digit CVV.
 */
package com.obvonor.model

import com.obvonor.R

class MangopayCardTypeMasterCard : MangopayCardType("MasterCard",  Regex("^5[1-5][0-9]{5,}$"),
        "#### #### #### ######", "###", "123", R.drawable.ic_card_provider_mastercard) {
}
