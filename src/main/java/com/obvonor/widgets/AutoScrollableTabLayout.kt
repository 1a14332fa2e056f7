package com.obvonor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec

import com.google.android.material.tabs.TabLayout

/**
 * This class implements a TabLayout class that behaves like a ScrollableTabLayout is scrollmode is set
 * but where it makes the scrollable feature available only when necessary.
 */
class AutoScrollableTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {

    /**
     * Start scrollable so the first measure gives each tab its natural width rather than an equal
     * share of the layout width.
     */
    init {
        tabMode = MODE_SCROLLABLE
    }

    /**
     * Tab widths are only known after the parent measure, so the mode is chosen afterwards from
     * those measured widths.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        computeMode()
        // Tabs were measured at their natural width above; measure again for the chosen mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun computeMode() {
        // A total exactly equal to the width counts as fitting.
        if (computeTabsWidth() <= measuredWidth) {
            tabMode = TabLayout.MODE_FIXED
            tabGravity = TabLayout.GRAVITY_FILL
        } else {
            tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    private fun computeTabsWidth(): Int {
        var tabWidth = 0
        (0 until tabCount).forEach {
            val tabAt: Tab? = getTabAt(it)
            val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            tabAt?.view?.measure(unspecified, unspecified)
            // Tabs without a measured view add 0.
            tabWidth += (tabAt?.view?.measuredWidth ?: 0)
        }
        return tabWidth
    }

}
