package com.obvonor.network

/**
 * A network error, denoting the network could not be reached.
 */
data class NetworkError(val exception: Exception, val errorMessage: String) : Failure(-1, ErrorMessage("NETWORK_UNREACHABLE", errorMessage))
