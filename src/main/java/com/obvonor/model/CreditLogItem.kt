/*
 * Holds one credit log entry, with a generated JSON adapter and currency supplied for HasCurrency.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class CreditLogItem(
    val type: String,
    val description: String,
    val amount: Float,
    val date: Date,
    val expires_at: Date?,
    override val currency: String
) : HasCurrency
