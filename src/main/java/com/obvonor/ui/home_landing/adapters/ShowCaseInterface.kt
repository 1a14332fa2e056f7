/*
 * Callbacks that the showcase adapters use to report user actions.
 */
package com.obvonor.ui.home_landing.adapters

interface ShowCaseInterface {
    fun didSelectFollow(id: String, status: Boolean)
    fun didSelectRoute(route: String)
}
