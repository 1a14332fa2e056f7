/*
 * Mutable holder for one purchase in progress; every field starts null.
 */
package com.obvonor.utils.services

import com.obvonor.model.Event

internal class CheckOutData {
    var event: Event? = null
    var tickets: Int? = null
    var coupon: String? = null
    var subtotal: Float? = null
}
