/*
 * Moves focus between neighbouring single-character code fields and reports each field's text
 * after every edit.
 */
package com.obvonor.ui.auth.send_code

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class CodeTextWatcher(
    val prevChar: EditText? = null,
    val nextChar: EditText? = null,
    val afterTextChangedCallback: ((String) -> Unit)? = null
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        s.toString().let {
            // Typing one character jumps to nextChar, and clearing the field returns to prevChar;
            // longer text, such as a paste, keeps focus, but every case still reaches the
            // callback.
            if (it.length == 1) {
                nextChar?.requestFocus()
            } else if (it.isEmpty()) {
                prevChar?.requestFocus()
            }
            afterTextChangedCallback?.invoke(it)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
