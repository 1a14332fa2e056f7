// Stand-in for MaskedEditText: an EditText that formats what is typed by its mask ('#' takes a digit, any other character is written as is).
package com.vicmikhailau.maskededittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class MaskedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var mask: String? = null
    private var formatting = false

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) {
            val formatted = format(s.toString())
            if (formatting || formatted == s.toString()) return
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText)
        a.getString(R.styleable.MaskedEditText_mask)?.let { mask = it }
        a.recycle()
        addTextChangedListener(watcher)
        text?.let { watcher.afterTextChanged(it) }
    }

    fun setMask(mask: String) {
        this.mask = mask
        text?.let { watcher.afterTextChanged(it) }
    }

    private fun format(input: String): String {
        val mask = mask ?: return input
        val digits = input.filter { it.isDigit() }
        val out = StringBuilder()
        var next = 0
        for (symbol in mask) {
            if (next >= digits.length) break
            if (symbol == '#') out.append(digits[next++]) else out.append(symbol)
        }
        return out.toString()
    }
}
