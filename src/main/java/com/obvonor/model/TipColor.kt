/*
 * The three tip styles, each keeping its lowercase JSON string in value.
 */
package com.obvonor.model

enum class TipColor(val value: String) {
    green("green"),
    yellow("yellow"),
    blue("blue")
}
