/*
 * Edit text that reports context menu text actions after the platform has handled them. On paste,
 * the whole resulting text is passed to textCopied and the field is then emptied, so pasted
 * content is handed off rather than kept.
 */
package com.obvonor.widgets.textinput

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MonitoringEditText(context: Context, attrs: AttributeSet?) :AppCompatEditText(context, attrs) {
    var textCopied: ((String) -> Unit)? = null

    constructor(context: Context) : this(context,null)

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.cut -> onTextCut()
            android.R.id.copy -> onTextCopy()
            android.R.id.paste -> onTextPaste()
            else -> {}
        }
        return consumed
    }

    private fun onTextCopy() {

    }

    private fun onTextCut() {

    }

    private fun onTextPaste() {
        val text = getText()
        if (text != null) {
            textCopied?.invoke(text.toString())
            setText(null)
        }
    }
}
