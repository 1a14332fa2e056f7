/*
 * Success result with no payload, shared as one instance.
 */
package com.obvonor.network

object EmptySuccess : Success<Nothing>()
