package com.obvonor.model

import com.obvonor.R

/**
 * Twelve to nineteen digits with a Maestro prefix (5018, 5020, 5038, 5893, 6304, 6759, 6761 to 6763).
 */
class MangopayCardTypeMaestro : MangopayCardType("Maestro",  Regex("^(5018|5020|5038|5893|6304|6759|676[1-3])[0-9]{8,15}$"),
        "#### #### #### #######", "###", "123", R.drawable.ic_card_provider_generic) {
}
