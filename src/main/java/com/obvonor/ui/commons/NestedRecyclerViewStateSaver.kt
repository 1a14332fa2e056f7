/*
 * Mixin with default methods that keeps the layout-manager scroll state of nested RecyclerViews,
 * each identified by an index, in one Bundle per implementing object. attachStateListener saves a
 * list's state whenever it is detached from the window, and restoreScrollState gives that state
 * back. The shared map has weak keys, so an implementer's bundle can be dropped once nothing else
 * references that object.
 */
package com.obvonor.ui.commons

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

interface NestedRecyclerViewStateSaver {

    /**
     * Key prefix; index 3 produces the key "recycler_state3".
     */
    val stateKey: String
        get() = "recycler_state"

    fun attachStateListener(recyclerView: RecyclerView, index: Int) {
        recyclerView.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {
                /* ignore */
            }

            override fun onViewDetachedFromWindow(v: View) {
                saveScrollState(index, recyclerView)
            }
        })
    }

    fun restoreScrollState(recyclerView: RecyclerView, index: Int) {
        recyclerView.layoutManager?.onRestoreInstanceState(
            recyclerViewStatesBundles[this]
                ?.getParcelable(stateKey + index)
        )
    }

    fun saveScrollState(index: Int, recyclerView: RecyclerView) {
        // The first save creates the bundle, and later saves reuse it, replacing only this index's
        // entry.
        val allStatesBundle = recyclerViewStatesBundles[this] ?: Bundle()

        allStatesBundle.putParcelable(
            stateKey + index,
            recyclerView.layoutManager?.onSaveInstanceState()
        )

        recyclerViewStatesBundles[this] = allStatesBundle
    }

    companion object {
        private val recyclerViewStatesBundles: MutableMap<NestedRecyclerViewStateSaver, Bundle> = WeakHashMap()
    }
}
