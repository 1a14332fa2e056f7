/*
 * Deprecated in-progress result state with no payload, one shared instance.
 */
package com.obvonor.network

@Deprecated("")
object Loading : Result<Nothing>()
