/*
 * Failure subtype passing its status code and ErrorMessage straight to Failure.
 */
package com.obvonor.network

class NotFound(overrideStatusCode: Int, error: ErrorMessage) : Failure(overrideStatusCode, error)
