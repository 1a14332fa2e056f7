/*
 * Attaches live validators to EditText fields that report to a callback once for the current text
 * and then on every text change through a TextWatcher. The password checks use the PwdRegex
 * patterns, and casePassed turns their flags into a count.
 */
package com.obvonor.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Reports three flags: length of at least 8, a symbolRegex match, and lower, upper and digit all
 * present, plus how many passed (0 to 3). For example, text meeting the length and
 * mixed-case-digit rules but with no symbol match gives a count of 2.
 */
fun EditText.addPasswordValidator(func: (isPasswordLengthOK: Boolean, hasPasswordSymbol: Boolean, hasUpperLowerNumber: Boolean, casesPassed: Int) -> Unit) {
    val isPasswordLengthOK = text.length >= 8
    val hasPasswordSymbol = PwdRegex.symbolRegex.containsMatchIn(text)
    val hasUpperLowerNumber = PwdRegex.lowerRegex.containsMatchIn(text) && PwdRegex.upperRegex.containsMatchIn(text) && PwdRegex.numericRegex.containsMatchIn(text)
    // The initial report passes the number of passed cases for the current text
    func(isPasswordLengthOK, hasPasswordSymbol, hasUpperLowerNumber, casePassed(isPasswordLengthOK, hasPasswordSymbol, hasUpperLowerNumber))
    // The watcher is never removed, so calling this twice on one field makes every change report
    // twice.
    addTextChangedListener(object: TextWatcher {
        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // A null sequence counts as empty text, so the length check fails.
            val s = sequence ?: ""
            val isPasswordLengthOK = s.length >= 8
            val hasPasswordSymbol = PwdRegex.symbolRegex.containsMatchIn(s)
            val hasUpperLowerNumber = PwdRegex.lowerRegex.containsMatchIn(s) && PwdRegex.upperRegex.containsMatchIn(s) && PwdRegex.numericRegex.containsMatchIn(s)
            func(isPasswordLengthOK, hasPasswordSymbol, hasUpperLowerNumber, casePassed(isPasswordLengthOK, hasPasswordSymbol, hasUpperLowerNumber))
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

    })
}

val emailRegex = Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")
fun EditText.addMailValidator(func: (isValidMail: Boolean) -> Unit) {
    // A null text gives a null comparison, which counts as invalid.
    func(text?.matches(emailRegex) == true)
    addTextChangedListener(object: TextWatcher {
        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            func(sequence?.matches(emailRegex) == true)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

    })
}

/**
 * Counts the true arguments and returns 0 when none are passed.
 */
fun casePassed(vararg cases: Boolean) = cases.count { it }
