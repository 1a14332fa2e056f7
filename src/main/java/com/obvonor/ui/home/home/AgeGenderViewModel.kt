package com.obvonor.ui.home.home

import androidx.lifecycle.ViewModel

/**
 * [ViewModel] holding the navigation callbacks and state shared by the age and gender screens.
 */
class AgeGenderViewModel : ViewModel() {
    /**
     * Each callback is a no-op until a screen assigns it, so calling one early does nothing.
     */
    var navigateToEvent: () -> Unit = {}
    var fragment1next: () -> Unit = {}
    var fragment2next: () -> Unit = {}
    var fragment3next: () -> Unit = {}
    var hasAge = false
}
