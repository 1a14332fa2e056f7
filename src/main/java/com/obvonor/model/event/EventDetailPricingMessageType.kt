/*
 * Lists pricing message kinds, each carrying the string value it maps to.
 */
package com.obvonor.model.event

import com.obvonor.network.EnumValueString

enum class EventDetailPricingMessageType(override val value: String) : EnumValueString {

    DepositAndSettlement("deposit-settlement"),

    Installments("installments")

}
