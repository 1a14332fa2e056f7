/*
 * Inserts a colon after the first two characters typed into an EditText, so typing 0930 reads
 * 09:30, and treats deletions separately. A key listener and onTextChanged both raise keyDel when
 * text shrinks, and afterTextChanged reads it and clears it. selfChanged marks the edit the
 * watcher makes itself, so the nested callback that setText fires is skipped.
 */
package com.obvonor.ui.home.home.event.reschedule

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText

class HourFormatter (private val text: EditText): TextWatcher{
    var keyDel = 0
    var selfChanged = false

    init {
        text.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) { keyDel = 1 }
            false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { if (before > count) { keyDel = 1 } }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        if (!selfChanged) {
            val textLength = text.text.toString().length
            if (keyDel == 0) {
                if (textLength == 2) {
                    selfChanged = true
                    text.setText(text.text.toString() + ":")
                    text.setSelection(text.text.toString().length)
                }
            } else {
                // Deleting back to two characters also drops the second one, so backspacing 12:
                // gives 1, not 12. The nested callback from this setText sees length 1 and leaves
                // the text alone.
                if (textLength == 2) {
                    val str = text.text.toString().substring(0, textLength - 1)
                    text.setText(str)
                    text.setSelection(text.text.toString().length)
                }
                keyDel = 0
            }
        } else {
            selfChanged = false
        }
    }
}
