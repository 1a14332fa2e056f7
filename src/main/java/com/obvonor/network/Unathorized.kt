/*
 * Failure subtype; both constructor arguments go straight to Failure unchanged.
 */
package com.obvonor.network

class Unathorized(overrideStatusCode: Int, error: ErrorMessage) : Failure(overrideStatusCode, error)
