/*
 * Error result pairing an HTTP status code with its parsed ErrorMessage.
 */
package com.obvonor.network

open class Failure(val statusCode: Int, val error: ErrorMessage) : com.obvonor.network.Result<Nothing>() {
    override fun toString(): String {
        return "Code: $statusCode, error: $error"
    }
}
