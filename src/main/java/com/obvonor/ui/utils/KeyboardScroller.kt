/*
 * Scrolls a ScrollView to a chosen view's bottom edge after any global layout pass that happens
 * while the input method is accepting text. The listener stays attached from register until
 * unregister, and every qualifying layout pass posts another delayed scroll.
 */
package com.obvonor.ui.utils

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView

class KeyboardScroller(
    private val activity: Activity,
    private val scrollView: ScrollView,
    private val viewToScrollTo: View,
) : ViewTreeObserver.OnGlobalLayoutListener {

    fun register() {
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun unregister() {
        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        if (activity.isKeyboardOpen()) {
            // The 200 ms delay lets the resized layout settle before scrolling to the target's
            // bottom offset.
            scrollView.postDelayed(
                {
                    scrollView.smoothScrollTo(0, viewToScrollTo.bottom)
                },
                200,
            )
        }
    }
}

/**
 * Returns false when the input method service cannot be obtained.
 */
private fun Activity.isKeyboardOpen(): Boolean {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    return inputMethodManager?.isAcceptingText ?: false
}
