/*
 * Formats an EditText as it changes by appending a hyphen when typing brings the text to 4 or 9
 * characters. Deletions are caught by a DEL key press or by onTextChanged seeing fewer characters,
 * and either one makes afterTextChanged trim a character instead.
 */
package com.obvonor.ui.home.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText

class HypensFormatter(private val text: EditText) : TextWatcher {
    /**
     * Set to 1 by a delete, then cleared once afterTextChanged has handled that edit.
     */
    var keyDel = 0
    var selfChanged = false
init{
    text.setOnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            this.keyDel = 1
        }
        false
    }
}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (before > count) {
            keyDel = 1
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Avoid infinite recursion
        if (!selfChanged) {
            val currentLen = text.text.toString().length
            if (keyDel == 0) {
                if (currentLen == 4 || currentLen == 9) {
                    // Makes the nested afterTextChanged call fired by setText skip its work and
                    // clear the flag.
                    selfChanged = true
                    text.setText("${text.text}-")
                    text.setSelection(text.text.toString().length)
                }
            } else {
                if (currentLen == 4 || currentLen == 9) {
                    // Example: deleting the hyphen of 1234- leaves 1234 at length 4, which is cut
                    // to 123. The digit before the hyphen goes as well.
                    val newString = text.text.toString().substring(0, currentLen - 1)
                    text.setText(newString)
                    text.setSelection(text.text.toString().length)
                }
                keyDel = 0
            }
        } else {
            selfChanged = false
        }
    }

}
