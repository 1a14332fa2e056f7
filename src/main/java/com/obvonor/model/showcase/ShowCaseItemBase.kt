/*
 * Describes a showcase item with a required id and model type; every other field may be null.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseItemBase(
    val id: String,
    val title: String? = null,
    val image: String? = null,
    val badge: ShowCaseBadge? = null,
    val target: String? = null,
    val subtitle: String? = null,
    val type: ModelType,
) {
    /**
     * Each constant's rawValue equals its name.
     */
    enum class ModelType(
        val rawValue: String,
    ) {
        explore("explore"),
        suggestion("suggestion"),
    }
}
