/*
 * An image button that dims to 60% opacity when disabled and returns to full opacity when enabled,
 * with an "enabled" binding adapter that ignores null.
 */
package com.obvonor.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

open class DisablableImageButton: AppCompatImageButton {
    companion object {
        @BindingAdapter("enabled")
        @JvmStatic
        fun changeEnabled(view: DisablableImageButton, value: Boolean?) {
            value?.let {
                view.isEnabled = it
            }
        }
    }

    /**
     * A null context throws at the !!.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun setEnabled(enabled: Boolean) {
        // The alpha is set before the base call on every call, even when the enabled state does
        // not change.
        this.alpha = if(enabled) {
            1.0f
        } else {
            0.6f
        }
        super.setEnabled(enabled)
    }


}
