/*
 * Types implementing this expose a read-only message string.
 */
package com.obvonor.model

interface WithMessage {
    val message: String
}
