package com.obvonor.ui.home.profile.credits

import com.obvonor.R
import com.obvonor.model.PayoutAccountType

private const val TAG = "CreditsTransferViewModel"

/**
 * Built once on first read, then the same list is shared by every sheet that shows it.
 */
val payoutOptions by lazy {
  listOf(
      PayoutAccountOption(PayoutAccountType.iban, R.string.payout_method_type_eur),
      PayoutAccountOption(PayoutAccountType.uk_gbp, R.string.payout_method_type_gbp),
      PayoutAccountOption(PayoutAccountType.us_usd, R.string.payout_method_type_usd)
  )
}
