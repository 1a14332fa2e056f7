/*
 * A TextView that draws its text underlined. Each of its three standard view constructors ORs the
 * underline flag into the existing paint flags, keeping flags already set, so the effect applies
 * whether the view is built in code or inflated from XML.
 */
package com.obvonor.utils

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UnderlinedTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
