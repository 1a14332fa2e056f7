/*
 * Lists the KYC verification states, each paired with the lowercase string it exposes as value for
 * EnumValueString.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class MangopayKycStatus(override val value: String): EnumValueString {
    Pending("pending"),

    Accepted("accepted"),

    Rejected("rejected"),

    None("none");

}
