/*
 * Exception carrying only the message string passed at construction.
 */
package com.obvonor.ui

class MyNavigationException(cause: String) : Exception(cause)
