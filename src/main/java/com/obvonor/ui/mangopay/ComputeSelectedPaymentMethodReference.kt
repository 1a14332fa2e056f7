/*
 * Lets the view model's computeSelectedPaymentMethod be passed where a four-argument suspend
 * function value is expected, with the view model kept as the bound receiver.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayPaymentMethod
import com.obvonor.model.MangopayPaymentMethodType
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound suspend reference to the view model's computeSelectedPaymentMethod.
internal class ComputeSelectedPaymentMethodReference(
    receiver: Any?,
) : AdaptedFunctionReference(
    5, receiver, MangopayCheckoutViewModel::class.java, "computeSelectedPaymentMethod", "computeSelectedPaymentMethod(Lcom/obvonor/model/MangopayPaymentMethod;Ljava/util/List;Ljava/lang/String;Lcom/obvonor/model/MangopayPaymentMethodType;)Lcom/obvonor/model/MangopayPaymentMethod;", 4
), suspend (MangopayPaymentMethod?, List<MangopayPaymentMethod>?, String?, MangopayPaymentMethodType?) -> MangopayPaymentMethod? {
    /**
     * The parameter order matches the JVM descriptor given to the superclass: selected method,
     * available methods, preferred card id, last used type; keep both in step when the view
     * model's signature changes.
     */
    override suspend operator fun invoke(userSelectedMethod: MangopayPaymentMethod?, availableMethods: List<MangopayPaymentMethod>?, preferredCardId: String?, lastUsedPaymentMethod: MangopayPaymentMethodType?): MangopayPaymentMethod? {
        // If the receiver is not a MangopayCheckoutViewModel, the cast throws ClassCastException
        // when the reference is invoked.
        return (this.receiver as MangopayCheckoutViewModel).computeSelectedPaymentMethod(userSelectedMethod, availableMethods, preferredCardId, lastUsedPaymentMethod)
    }
}
