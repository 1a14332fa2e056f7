package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayGetCheckoutInfoResponse
import com.obvonor.network.Result

internal class GetCheckoutInfoCall(
    private val model: MangopayCheckoutViewModel
) : suspend () -> Result<MangopayGetCheckoutInfoResponse> {
    /**
     * Fetches checkout info for the view model's current transactionToken again on every call.
     */
    override suspend operator fun invoke(): Result<MangopayGetCheckoutInfoResponse> {
        return model.mangoRepository.getCheckoutInfo(model.transactionToken)
    }
}
