/*
 * Shows a TextInputLayout error from a string resource id, or clears it when the id is null.
 */
package com.obvonor.widgets.extensions

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setResError(resError: Int?) {
    if (resError != null) {
        error = context.resources.getString(resError)
    } else {
        error = null
    }
}

/**
 * Data binding calls this for the errorRes attribute.
 */
@BindingAdapter("app:errorRes")
fun setErrorMessage(view: TextInputLayout, resError: Int?) {
    view.setResError(resError)
}
