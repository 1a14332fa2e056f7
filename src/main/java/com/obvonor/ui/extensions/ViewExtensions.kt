package com.obvonor.ui.extensions

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.core.widget.NestedScrollView

fun View.visible(isVisible: Boolean) {
    visibility = when(isVisible) {
        true -> View.VISIBLE
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        false -> View.GONE
    }
}

/**
 * This will scroll the root (this in this case) to make child visible; so the child must be a child or
 * deep child of the root.
 */
fun NestedScrollView.scrollToView(view: View) {
    // Get deepChild Offset
    val childOffset = Point()
    // Starts from the view's parent and adds each ancestor's left and top until this scroll view
    // is reached.
    getDeepChildOffset(view.parent, view, childOffset)
    // Scroll to Child.
    smoothScrollTo(0, childOffset.y)
}

/**
 * Used by scrollToView method to scroll a parent scrollview to focus on a specific child.
 * Used recursively to find deep child offset.
 * The receiver is the main scroll view where the scroll happens.
 */
fun ViewGroup.getDeepChildOffset(parent: ViewParent, child: View, accumulatedOffset: Point) {
    // The cast fails if the walk climbs past the root without meeting this view, so child must lie
    // inside it.
    val parentGroup = parent as ViewGroup
    accumulatedOffset.x += child.left
    accumulatedOffset.y += child.top
    // The child's offset inside this view is added before stopping; this view's own position is
    // not.
    if (parentGroup == this) {
        return
    }
    getDeepChildOffset(parentGroup.parent, parentGroup, accumulatedOffset)
}
