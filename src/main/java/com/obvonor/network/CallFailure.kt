/*
 * Failure subtype that BaseService.wrap returns for most 4xx statuses, carrying the status and the
 * error.
 */
package com.obvonor.network

class CallFailure(code: Int, error: ErrorMessage) :
        Failure(code, error)
