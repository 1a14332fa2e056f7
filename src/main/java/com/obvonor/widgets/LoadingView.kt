/*
 * Shows a Lottie loading animation that loops forever inside a frame sized from the XML
 * layout_width and layout_height, or from 150 by 100 passed through dpToPx when built from code.
 * The attribute constructors call readDimensions before init, so init sees the sizes read from
 * XML.
 */
package com.obvonor.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.obvonor.R
import com.obvonor.ui.dpToPx

private val DEFAULT_WIDTH = 150.dpToPx
private val DEFAULT_HEIGHT = 100.dpToPx

class LoadingView : FrameLayout {

    /**
     * These stay null for the Context-only constructor, so init falls back to the defaults.
     */
    private var desiredWidth: Int? = null
    private var desiredHeight: Int? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readDimensions(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readDimensions(attrs)
        init()
    }

    fun init() {
        // The frame and its animation child get the same width and height.
        layoutParams = LayoutParams(desiredWidth ?: DEFAULT_WIDTH, desiredHeight ?: DEFAULT_HEIGHT)

        val anim = LottieAnimationView(context)
        anim.layoutParams = LayoutParams(desiredWidth ?: DEFAULT_WIDTH, desiredHeight ?: DEFAULT_HEIGHT)
        // Playback starts at once and repeats without end.
        anim.repeatCount = LottieDrawable.INFINITE
        anim.setAnimation(R.raw.loader)
        anim.playAnimation()
        addView(anim)
    }

    private fun readDimensions(attrs: AttributeSet) {
        val widthValue: String? = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_width")
        // The raw values -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT; match_parent
        // is kept, while wrap_content is replaced by the default size.
        if (widthValue == "-1") {
            desiredWidth = LayoutParams.MATCH_PARENT
        } else if (widthValue == "-2") {
            desiredWidth = DEFAULT_WIDTH
        } else {
            // Any other value, such as 48dp, is resolved to whole pixels, with the default used
            // when none can be read.
            context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_width)).apply {
                desiredWidth = getDimensionPixelSize(0, DEFAULT_WIDTH)
                recycle()
            }
        }

        val heightValue: String? = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_height")
        if (heightValue == "-1") {
            desiredHeight = LayoutParams.MATCH_PARENT
        } else if (heightValue == "-2") {
            desiredHeight = DEFAULT_HEIGHT
        } else {
            context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height)).apply {
                desiredHeight = getDimensionPixelSize(0, DEFAULT_HEIGHT)
                recycle()
            }
        }
    }
}
