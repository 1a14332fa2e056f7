/*
 * Shows QuickAction items as toggle tiles on top of MyRvAdapter, which calls inflater to create
 * each row binding and bindView to fill it. Binding moves the MotionLayout to the state that
 * matches item.selected and takes a background and a check tint from getBackgroundRes. A tap flips
 * selected on the shared item object itself and animates. Only once that animation completes is
 * the item passed to onQuickActionClicked, so callers see the new selected value.
 */
package com.obvonor.ui.home.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.obvonor.R
import com.obvonor.databinding.LayoutQuickActionBinding
import com.obvonor.model.QuickAction
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.TransitionCompletedListener
import com.obvonor.ui.getColorCompat
import com.obvonor.ui.getDrawableCompat

private const val TAG = "QuickActionsListAdapter"
class QuickActionsListAdapter(
    val context: Context,
    val onQuickActionClicked: (QuickAction)->Unit
): MyRvAdapter<QuickAction, LayoutQuickActionBinding>() {


    /**
     * Redraws the row whose item has this id; an id not in the list changes nothing.
     */
    private fun refreshItem(quickActionItemId: String) {
        val position = this.items.indexOfFirst { it.id == quickActionItemId }
        if (position != -1)
            notifyItemChanged(position)
    }
    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutQuickActionBinding {
        return LayoutQuickActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindView(item: QuickAction, viewBinding: LayoutQuickActionBinding) {
        val bg = getBackgroundRes(item.id)
        viewBinding.root.setOnClickListener {
            // the click is reported once the toggle animation has completed
            viewBinding.motionLayout.setTransitionListener(TransitionCompletedListener { _ ->
                onQuickActionClicked.invoke(item)
            })

            // The flag lives on the item, so a later rebind of this row restores the same state.
            item.selected = !item.selected
            if (item.selected)
                viewBinding.motionLayout.transitionToEnd()
            else
                viewBinding.motionLayout.transitionToStart()

        }
        // Clearing the listener first stops one left from an earlier click on this recycled view
        // from reporting a click when the bind-time transition ends.
        if (item.selected) {
            viewBinding.motionLayout.setTransitionListener(null)
            viewBinding.motionLayout.transitionToEnd()
        }
        else {
            viewBinding.motionLayout.setTransitionListener(null)
            viewBinding.motionLayout.transitionToStart()
        }
        viewBinding.quickAction = item
        viewBinding.background = context.getDrawableCompat(bg.first)
        viewBinding.white =
            bg.first == R.drawable.background_quick_1 || bg.first == R.drawable.background_quick_absolut
        // SRC_IN replaces the check's color with the paired color while keeping its shape.
        viewBinding.check.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                context.getColorCompat(bg.second),
                BlendModeCompat.SRC_IN
            )
        )
    }

    /**
     * Returns the background drawable and the check color as a pair. For other ids, hashCode 7
     * gives 7 % 3 + 1 = 2, so quick_2 with secondary. A negative hash such as -4 gives -1 + 1 = 0,
     * which falls to the else branch with quick_3.
     */
    private fun getBackgroundRes(id: String): Pair<Int, Int> {
        // known actions have fixed colors, the others are picked from their id hash
        val position: Int = when (id){
            "togetherinreallife" -> return Pair(R.drawable.background_quick_absolut, R.color.absolut)
            "inage" -> return Pair(R.drawable.background_quick_2, R.color.secondary)
            "followed" -> return Pair(R.drawable.background_quick_3, R.color.tertiary)
            "nosoldout" -> return Pair(R.drawable.background_quick_1, R.color.primary)
            else -> id.hashCode() % 3 + 1
        }

        return when (position){
            1 -> Pair(R.drawable.background_quick_1,R.color.primary)
            2 -> Pair(R.drawable.background_quick_2,R.color.secondary)
            else -> Pair(R.drawable.background_quick_3,R.color.tertiary)
        }
    }
}
