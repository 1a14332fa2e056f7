package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayGetCheckoutInfoResponse
import com.obvonor.model.MangopayPaymentMethod

// Payment is possible only once every input is available and the boolean flag is set
internal class MangopayCheckoutViewModelCanPay1 : Function4<MangopayGetCheckoutInfoResponse?, MangopayPaymentMethod?, Boolean, String?, Boolean> {

    override operator fun invoke(
        info: MangopayGetCheckoutInfoResponse?,
        method: MangopayPaymentMethod?,
        userTermsAccepted: Boolean,
        browserInfo: String?
    ): Boolean {
        // All four checks must hold, so any null input or unaccepted terms gives false. None has
        // side effects, so their order does not matter.
        return method != null &&
                userTermsAccepted &&
                browserInfo != null &&
                info != null
    }
}
