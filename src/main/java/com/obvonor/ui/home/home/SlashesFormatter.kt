/*
 * The key listener and onTextChanged flag a deletion in keyDel before afterTextChanged runs, and
 * afterTextChanged reads and clears it; selfChanged marks the edit this watcher makes itself.
 */
package com.obvonor.ui.home.home

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

// Inserts a slash after the 2nd and 5th character and removes it again on delete
class SlashesFormatter(private val text: EditText) : TextWatcher {
    var keyDel = 0
    /**
     * setText re-enters afterTextChanged at once; this flag makes that nested pass only reset
     * itself instead of adding another slash.
     */
    var selfChanged = false
    override fun afterTextChanged(s: Editable?) {
        if (!selfChanged) {
            val length = text.text.toString().length
            if (keyDel == 0) {
                if (length == 2 || length == 5) {
                    selfChanged = true;
                    text.setText(text.text.toString() + "/")
                    text.setSelection(text.text.toString().length)

                }
            } else {
                // Example: deleting from "12/" leaves "12", length 2, which is cut to "1", so the
                // digit before the slash goes too.
                if (length == 2 || length == 5) {
                    val textToSet =  text.text.toString().substring(0, length -1)
                    text.setText(textToSet)
                    text.setSelection(text.text.toString().length)
                }
                keyDel = 0
            }
        } else {
            selfChanged = false
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Fewer characters after the change than before means a deletion, which also catches
        // deletions that arrive without a DEL key event.
        if (before > count) {
            keyDel = 1
        }
    }

    init {
        text.setOnKeyListener(object : View.OnKeyListener {

            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    keyDel = 1
                }
                // Returning false leaves the key for the EditText to handle as usual.
                return false
            }
        })
    }
}
