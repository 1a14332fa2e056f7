package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayCard
import com.obvonor.model.MangopayPaymentMethod
import com.obvonor.model.MangopayPaymentMethodType
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts the view model's buildPaymentMethods as a bound four-argument function reference
internal class BuildPaymentMethodsReference(
    model: MangopayCheckoutViewModel
) : AdaptedFunctionReference(
    4,
    model,
    MangopayCheckoutViewModel::class.java,
    "buildPaymentMethods",
    "buildPaymentMethods(Ljava/util/List;Ljava/util/List;Z)Ljava/util/List;",
    4
),
    Function4<List<MangopayCard>, List<MangopayPaymentMethodType>, Boolean, Continuation<List<MangopayPaymentMethod>>, Any?> {

    /**
     * The continuation is never used: buildPaymentMethods runs directly and its list becomes
     * the result, so this call never suspends.
     */
    override operator fun invoke(cards: List<MangopayCard>, availableMethods: List<MangopayPaymentMethodType>, isGooglePayAvailable: Boolean, continuation: Continuation<List<MangopayPaymentMethod>>): Any? {
        // The receiver is the view model bound in the constructor.
        return (receiver as MangopayCheckoutViewModel).buildPaymentMethods(cards, availableMethods, isGooglePayAvailable)
    }
}
