/*
 * Lists the kinds of receipt line, each paired through EnumValueString with a fixed string that
 * differs from its constant name, such as Discount and "discount".
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

/**
 * Class representing a type of payment receipt item
 */
enum class PaymentReceiptItemType(override val value: String) : EnumValueString {
    PassTotalPrice("pass-total-price"),
    PassNominalPrice("pass-nominal-price"),
    PassOptionPrice("pass-option-price"),
    CostOfService("cos"),
    Discount("discount"),
    Total("total"),
    Subtotal("subtotal"),
    Credits("credits"),
    Separator("separator"),
}
