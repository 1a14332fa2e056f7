/*
 * Fallback type whose regex matches any string made only of digits.
 */
package com.obvonor.model

import com.obvonor.R

class MangopayCardTypeUnknown : MangopayCardType("Unknown",  Regex("^[0-9]+"),
        "#### #### #### ####", "###", "123", R.drawable.ic_card_provider_generic) {
}
