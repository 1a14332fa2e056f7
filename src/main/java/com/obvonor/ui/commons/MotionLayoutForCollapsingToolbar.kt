/*
 * MotionLayout whose transition progress follows the collapse of an enclosing AppBarLayout. When
 * attached, it climbs its parent chain to the nearest AppBarLayout and registers itself as that
 * layout's offset listener.
 */
package com.obvonor.ui.commons

import android.content.Context
import android.util.AttributeSet
import android.view.ViewParent
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class MotionLayoutForCollapsingToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The offset runs from 0 when expanded to -totalScrollRange when collapsed, so progress
        // goes from 0 to 1; an offset of -150 with a range of 300 gives 0.5.
        progress = -verticalOffset.toFloat() / appBarLayout?.totalScrollRange!!.toFloat()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var layout: ViewParent = parent
        while (layout !is AppBarLayout) {
            layout = layout.parent
        }
        layout.addOnOffsetChangedListener(this)
    }
}
