package com.obvonor.model

import com.obvonor.R

/**
 * Fourteen digits starting 300 to 305, 36 or 38.
 */
class MangopayCardTypeDinersClub : MangopayCardType("DinersClub",  Regex("^3(0[0-5]|[68][0-9])[0-9]{11}$"),
        "#### ###### ####", "###", "123", R.drawable.ic_card_provider_generic) {
}
