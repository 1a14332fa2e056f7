/*
 * No-op callback, usable where an empty action is expected.
 */
package com.obvonor.ui.home

object ShowAlertAction : () -> Unit {
   override fun invoke() = Unit
}
