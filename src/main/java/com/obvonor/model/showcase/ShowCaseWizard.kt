/*
 * Holds the title, call-to-action, image, subtitle and target strings of a wizard.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseWizard(
    val title: String,
    val cta: String,
    val image: String,
    val subtitle: String,
    val target: String
)
