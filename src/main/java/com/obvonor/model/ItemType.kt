package com.obvonor.model

/**
 * value holds the wire string, which differs from the constant name for the hyphenated types.
 */
enum class ItemType(val value: String) {
    eventCard("event-card"),
    pressRelease("press-release"),
    tip("tip"),
    loading("loading"),
    last("last");
}
