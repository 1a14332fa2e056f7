/*
 * Declares the personal, address and account fields shared by payout variants; only
 * payout_method_id is mutable.
 */
package com.obvonor.model

sealed class PayoutData {
    abstract val name: String?
    abstract val surname: String?
    abstract val address: String?
    abstract val city: String?
    abstract val country: String?
    abstract val postalCode: String?
    abstract val account_type: PayoutAccountType?
    abstract var payout_method_id: String?
}
