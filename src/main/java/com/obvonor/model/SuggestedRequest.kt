package com.obvonor.model

import com.squareup.moshi.JsonClass

/**
 * Body of POST /v2/users/suggested: contacts are sent only when from_contacts is true.
 */
@JsonClass(generateAdapter = true)
data class SuggestedRequest(val from_contacts: Boolean, val contacts: Contacts?)

@JsonClass(generateAdapter = true)
data class Contacts(val emails: List<String>, val numbers: List<String>)
