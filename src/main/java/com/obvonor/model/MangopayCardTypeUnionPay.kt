/*
 * UnionPay: 620 to 625, then 13 to 16 digits, 16 to 19 digits in total.
 */
package com.obvonor.model

import com.obvonor.R

class MangopayCardTypeUnionPay : MangopayCardType("UnionPay",  Regex("^62[0-5]\\d{13,16}$"),
        "#### #### #### ####", "###", "123", R.drawable.ic_card_provider_union_pay) {
}
