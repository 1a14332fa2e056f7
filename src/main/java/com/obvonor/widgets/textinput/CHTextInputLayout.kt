package com.obvonor.widgets.textinput

/**
 * File-private log tag, visible only to code inside this file.
 */
private const val TAG = "ChTextInputLayout"
