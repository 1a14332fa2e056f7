/*
 * Asks appBarViewModel to log the user when called.
 */
package com.obvonor.ui.home

import com.obvonor.model.User

suspend fun HomeActivity.logUserOnStart(user : User){
    appBarViewModel.logUser()
}
