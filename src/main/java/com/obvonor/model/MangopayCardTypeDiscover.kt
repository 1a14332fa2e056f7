package com.obvonor.model

import com.obvonor.R

/**
 * Sixteen digits starting 6011 or 65.
 */
class MangopayCardTypeDiscover : MangopayCardType("Discover",  Regex("^6(011|5[0-9]{2})[0-9]{12}$"),
        "#### #### #### ####", "###", "123", R.drawable.ic_card_provider_generic) {
}
