/*
 * Holds three assignable no-argument callbacks, each a no-op until set.
 */
package com.obvonor.ui.home.profile

import androidx.lifecycle.ViewModel

class EditProfileBottomsheetViewModel : ViewModel() {

    var step1Success: () -> Unit = {}
    var step2Success: () -> Unit = {}
    var step2Expire: () -> Unit = {}
}
