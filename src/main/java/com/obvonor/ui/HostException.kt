/*
 * Exception whose only content is the message string it is given.
 */
package com.obvonor.ui

class HostException(cause: String) : Exception(cause)
