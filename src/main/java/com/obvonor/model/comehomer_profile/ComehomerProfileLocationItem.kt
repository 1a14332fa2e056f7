/*
 * Carries a single title string, which Moshi reads and writes as JSON.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileLocationItem(val title: String)
