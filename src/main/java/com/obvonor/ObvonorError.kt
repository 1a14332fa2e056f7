/*
 * Sealed exceptions for HTTP and request-building failures; each passes its message to Exception.
 */
package com.obvonor

sealed class ObvonorError(msg: String?) : Exception(msg) {

    data class Http(
        val code: String?,
        val _message: String?
    ) : ObvonorError(_message)

    data class BuildRequest(val _message: String?) : ObvonorError(_message)
}
