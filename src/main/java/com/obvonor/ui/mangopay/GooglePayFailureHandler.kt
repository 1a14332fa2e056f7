package com.obvonor.ui.mangopay

import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.network.ErrorMessage
import com.obvonor.network.Failure
import com.google.android.gms.common.api.Status
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

internal class GooglePayFailureHandler(
    private val status: Status?,
    private val model: MangopayCheckoutViewModel
): suspend (CoroutineScope) -> Unit {
    /**
     * A non-null status is recorded to Crashlytics and emitted with its own code and message. The
     * null branch emits code -1, an empty error key and a localized cancellation text.
     */
    override suspend operator fun invoke(viewModelScope: CoroutineScope){
        if (status != null) {
            FirebaseCrashlytics.getInstance().recordException(Exception("google pay payment failed: $status"))

            model._error.emit(
                Failure(
                    status.getStatusCode(),
                    ErrorMessage(status.getStatusCode().toString(), status.getStatusMessage())
                )
            )
        } else {
            // No status means the user dismissed the Google Pay sheet
            model._error.emit(
                Failure(
                    -1,
                    ErrorMessage(
                        "",
                        MyApplication.getString(R.string.mango_payment_methods_googlepay_payment_canceled)
                    )
                )
            )
        }

        // Runs on both branches, after the error has been emitted, so loading stops only once the
        // failure is published.
        model._paymentLoading.emit(false)
    }
}
