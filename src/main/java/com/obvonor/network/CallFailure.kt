package com.obvonor.network

/**
 * This Failure passes its status code and ErrorMessage through to Failure unchanged.
 */
class CallFailure(statusCode: Int, error: ErrorMessage) :
        Failure(statusCode, error)
