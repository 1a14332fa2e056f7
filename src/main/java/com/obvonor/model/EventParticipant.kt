/*
 * Pairs a Comehomer user with an Invitation; neither may be null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventParticipant(val user: Comehomer, val invitation: Invitation)
