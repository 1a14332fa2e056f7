package com.obvonor.model

/**
 * Constant names equal their strings, so name and getValue() return the same text.
 */
enum class ParticipantType(private val value: String) {
    registered("registered"),
    anonymous("anonymous");

    fun getValue(): String {
        return this.value
    }
}
