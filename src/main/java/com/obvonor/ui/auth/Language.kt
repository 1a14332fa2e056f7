/*
 * Holds a language's display name, code and flag drawable resource id.
 */
package com.obvonor.ui.auth

data class Language( val name: String, val code: String, val flagResId: Int)
