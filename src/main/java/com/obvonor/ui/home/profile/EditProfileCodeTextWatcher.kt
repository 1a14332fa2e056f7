/*
 * Watches one code-entry field. After each edit it moves focus to the next field when the text is
 * one character long, or back to the previous field when the text is empty. It then clears the
 * binding's error and passes the text to the callback.
 */
package com.obvonor.ui.home.profile

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.obvonor.databinding.EditProfileStep3MailBinding

class EditProfileCodeTextWatcher(
    val prevChar: EditText? = null,
    val nextChar: EditText? = null,
    val dataBinding: EditProfileStep3MailBinding? = null,
    val afterTextChangedCallback: (String) -> Unit
) :
    TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val string = s.toString()
        // Text of two or more characters moves no focus.
        if (string.length == 1)
            nextChar?.requestFocus()
        else if (string.isEmpty())
            prevChar?.requestFocus()

        dataBinding?.error = null
        afterTextChangedCallback(string)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
