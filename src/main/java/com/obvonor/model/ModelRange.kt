/*
 * Two range modes, flexible and strict, each carrying its name as a string value.
 */
package com.obvonor.model

enum class ModelRange(val value: String) {
    flexible("flexible"),
    strict("strict")
}
