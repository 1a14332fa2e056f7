package com.obvonor.ui

import androidx.lifecycle.ViewModel

/**
 * The view model of the picture-source sheet (camera or files); the sheet keeps no state in it.
 */
class PicSourceBottomsheetViewModel : ViewModel()
