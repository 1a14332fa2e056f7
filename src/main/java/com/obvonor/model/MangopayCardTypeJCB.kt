package com.obvonor.model

import com.obvonor.R

/**
 * Sixteen digits starting 35, or fifteen starting 2131 or 1800.
 */
class MangopayCardTypeJCB : MangopayCardType("JCB",  Regex("^(2131|1800|35[0-9]{3})[0-9]{11}$"),
        "#### #### #### ####", "###", "123", R.drawable.ic_card_provider_generic) {
}
