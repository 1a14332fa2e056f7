/*
 * Failure subtype forwarding status code and ErrorMessage unchanged to Failure's constructor.
 */
package com.obvonor.network

class ServerError(overrideStatusCode: Int, error: ErrorMessage) : Failure(overrideStatusCode, error)
