package com.obvonor.ui.mangopay

import com.obvonor.network.Result

internal class WaitPaymentConfirmationCall constructor(
    private val model: MangopayCheckoutViewModel,
    private val transactionId: String) : suspend () -> Result<Any> {
    override suspend operator fun invoke(): Result<Any> {
        // Waits on the repository for confirmation of the given transactionId.
        return model.mangoRepository.waitPaymentConfirmation(transactionId)
    }
}
