/*
 * Serializable with kotlinx.serialization: an id, an Int quantity and a Float price.
 */
package com.obvonor.model

import kotlinx.serialization.Serializable

@Serializable
data class FbProduct(
    val id: String,
    val quantity: Int,
    val price: Float
)
