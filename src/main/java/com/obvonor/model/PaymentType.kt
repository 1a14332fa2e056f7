/*
 * Enumerates the two payment kinds, split and unique, each with a matching string.
 */
package com.obvonor.model

enum class PaymentType(val value: String) {
    split("split"),
    unique("unique");
}
