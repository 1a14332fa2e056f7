/*
 * Extends MaterialButton with a loading state that ignores presses and draws a spinning circle
 * over the button. The binding adapter sets that state, which hides the text and icons by making
 * them fully transparent. While the state is on, each draw paints the spinner and then requests
 * another draw, which keeps the animation running. The spinner drawable is built on the first
 * loading draw and then reused.
 */
package com.obvonor.widgets.loadingbutton

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.databinding.BindingAdapter
import com.obvonor.R
import com.obvonor.ui.dpToPx
import com.obvonor.widgets.toPx
import com.google.android.material.button.MaterialButton

open class LoadingButton : MaterialButton {

    /**
     * Read on each touch and each draw.
     */
    private var isLoading = false

    private var loaderDrawable: CircularAnimatedDrawable? = null
    private var loaderColor: Int = resources.getColor(R.color.white, null)
    private val loaderPadding: Int = 10.toPx
    private val loaderStrokeWidth: Int = 1.5f.dpToPx


    /**
     * A null context throws here.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the down event is swallowed, which is enough to stop a click from starting.
        return if (event.action == MotionEvent.ACTION_DOWN && isLoading) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isLoading) {
            drawIndeterminateProgress(canvas)
            // Asking for another frame after every loading draw keeps the spinner moving until
            // loading is turned off.
            invalidate()
        }
    }

    private fun drawIndeterminateProgress(canvas: Canvas) {
        val mAnimatedDrawable = loaderDrawable
        if (mAnimatedDrawable != null) {
            mAnimatedDrawable.draw(canvas)
        } else {
            // The bounds form a square of the button's height, centered across its width and inset
            // by the padding: with width 300 and height 100 the square spans x 100 to 200 before
            // padding.
            val d = (width - height) / 2
            val animatedDrawable = CircularAnimatedDrawable(loaderColor, loaderStrokeWidth)
            animatedDrawable.setBounds(
                d + loaderPadding,
                loaderPadding,
                width - d - loaderPadding,
                height - loaderPadding
            )
            // The callback lets the drawable ask this view to redraw as it animates.
            animatedDrawable.callback = this
            animatedDrawable.start()
            loaderDrawable = animatedDrawable
        }
    }


    @Deprecated("use binding adapter")
    fun setLoading(loading: Boolean) {
        isLoading = loading
        if (loading) {
            // Setting alpha to zero hides the label but keeps the button's size.
            val alphaTextColor = textColors.withAlpha(0)
            setTextColor(alphaTextColor)
            // Make icons invisible
            compoundDrawables
                .filterNotNull()
                .forEach { it.alpha = 0 }
        } else {
            val alphaTextColor = textColors.withAlpha(0xFF)
            setTextColor(alphaTextColor)
            // Make icons visible again
            compoundDrawables
                .filterNotNull()
                .forEach { it.alpha = 0xFF }
        }
    }

    companion object {
        /**
         * A null value leaves the current loading state unchanged.
         */
        @BindingAdapter("loadingButton_loading")
        @JvmStatic
        fun setLoading(view: LoadingButton, isLoading: Boolean?) {
            if (isLoading != null) {
                view.setLoading(isLoading)
            }
        }
    }
}
