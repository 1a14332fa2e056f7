/*
 * One profile statistic, made of a kind and an integer value, with an adapter generated by Moshi.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileStat(
    val type: ComehomerProfileStatType,
    val value: Int,
)
