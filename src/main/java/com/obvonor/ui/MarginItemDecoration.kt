/*
 * Gives every RecyclerView item the same fixed pixel offsets; the float constructors truncate
 * their values to whole pixels.
 */
package com.obvonor.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * This class allows to add a margin to the items of a RecyclerView
 */
class MarginItemDecoration(
    private val leading: Int = 0,
    private val trailing: Int = 0,
    private val top: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Uniform margin on all four sides, for example 12.9f becomes 12 via toInt.
     */
    constructor(margin: Float) : this(
        margin.toInt(),
        margin.toInt(),
        margin.toInt(),
        margin.toInt()
    )

    /**
     * Horizontal fills leading and trailing, and vertical fills top and bottom.
     */
    constructor(vertical: Float = 0f, horizontal: Float = 0f) : this(
        horizontal.toInt(),
        horizontal.toInt(),
        vertical.toInt(),
        vertical.toInt()
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = top
        // Leading always maps to the left side, whatever the layout direction.
        outRect.left = leading
        outRect.right = trailing
        outRect.bottom = bottom
    }
}
