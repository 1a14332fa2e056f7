/*
 * Wraps a Material text input layout so that a stored error message is displayed only once its
 * edit text loses focus, while a focused field shows an empty error instead. setError just records
 * the message. The focus listener installed during inflation, plus one initial call, pushes the
 * message to the parent through setErrorAfterFocus. Hints are uppercased, colours come from
 * text_L3, and the edit text background is re-applied after each error update or drawable state
 * change.
 */
package com.obvonor.widgets.textinput

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.obvonor.R
import com.obvonor.widgets.toPx
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

private const val TAG = "ChTextInputLayout"

class ChTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs), View.OnFocusChangeListener {

    private var errorString: CharSequence? = null

    constructor(context: Context) : this(context, null)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Applies the initial error state before the focus listener exists; the hasFocus argument
        // is ignored and the real focus is read from the edit text.
        this.onFocusChange(editText, false)
       isErrorEnabled = true
        setHintTextColor(ContextCompat.getColorStateList(context, R.color.text_L3))
        setErrorTextColor(ContextCompat.getColorStateList(context, R.color.text_L3))

        // Requires an edit text child by the time inflation finishes, otherwise these calls throw.
        editText!!.onFocusChangeListener = this
        editText!!.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editText?.clearFocus()
            }
            // Returning false lets the default IME action handling run after focus is cleared.
            false
        }

        // The first FrameLayout child gets a top margin of 20 converted by toPx; parameters are
        // reassigned only when the margin differs, which requests a new layout.
        val tf = this.children.mapNotNull { it as? FrameLayout }.firstOrNull()
        if (tf != null) {
            with (tf) {
                val l = layoutParams as? LinearLayout.LayoutParams
                if (l != null && l.topMargin != 20.toPx) {
                    l.topMargin = 20.toPx
                    this.layoutParams = l
                }
            }
        }
    }

    override fun setHint(hint: CharSequence?) {
        super.setHint(hint?.toString()?.uppercase(Locale.ROOT))
    }

    override fun setError(error: CharSequence?) {
        errorString = error
    }

    private fun setErrorAfterFocus() {
        // A missing edit text counts as focused here, because null != false is true.
        if (editText?.hasFocus() != false) {
            super.setError("")
        } else {
            errorString?.let { value ->
                super.setError(getSpannableErrorString(value.toString()))
            } ?: super.setError(null)
        }
        resetEditTextBackground()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        resetEditTextBackground()
    }

    private fun resetEditTextBackground() {
        // Re-applies the edit text background drawable
        editText?.apply {
            if (background != null) {
                setBackground(ContextCompat.getDrawable(this@ChTextInputLayout.context, R.drawable.background_edit_text))
            }
        }
    }

    private fun getSpannableErrorString(text: String): SpannableString {
        return SpannableString(text).also {
            it.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.text_L3
                    )
                ), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        setErrorAfterFocus()
    }
}
