/*
 * A location request that carries only the input text to autocomplete.
 */
package com.obvonor.ui.auth.location

data class Autocomplete(val input: String) : LocationRequest()
