package com.obvonor.ui.home_landing.search

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.obvonor.R
import com.obvonor.ui.baseMaterialContainerTransform
import com.obvonor.ui.home_landing.appbar.location.AppBarFragment
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFadeThrough

fun ShowCaseSearchFragment.layoutAppBar() {

    binding.locationBarFragment.getFragment<AppBarFragment>().showBackArrow = true
    binding.locationBarFragment.getFragment<AppBarFragment>().isSearchLayout = true
    binding.locationBarFragment.getFragment<AppBarFragment>().hasBottomLine = false
    binding.locationBarFragment.getFragment<AppBarFragment>().hasRightItems = false

    // The listener is attached between postponing and restarting, so it is in place before the
    // enter transition runs.
    postponeEnterTransition()

    addSharedElementListener()

    startPostponedEnterTransition()
}

fun ShowCaseSearchFragment.addSharedElementListener() {
    // Throws unless the enter transition is already a MaterialContainerTransform.
    val transition = sharedElementEnterTransition as MaterialContainerTransform

    transition.addListener(object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            super.onTransitionEnd(transition)
            val appBar = binding.locationBarFragment.getFragment<AppBarFragment>()
            val binding = appBar.binding
            // The search bar is widened only after the animation ends, so the shared element
            // morphs at its original width.
            binding.searchBar.updateLayoutParams<FrameLayout.LayoutParams> {
                width = FrameLayout.LayoutParams.MATCH_PARENT
            }
            // Focus is requested before showSoftInput, which needs a focused view. With no
            // attached activity, the keyboard is skipped.
            binding.searchBar.requestFocus()
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    binding.searchBar,
                    InputMethodManager.SHOW_IMPLICIT
            )
        }
    })
}

fun ShowCaseSearchFragment.layoutTransitions() {

    sharedElementEnterTransition = baseMaterialContainerTransform
    sharedElementReturnTransition = baseMaterialContainerTransform

    // Enter, exit and reenter use one duration and interpolator, so both sides of a fade-through
    // stay in step.
    enterTransition = MaterialFadeThrough().apply {
        duration = resources.getInteger(R.integer.fastAnimTime).toLong()

        interpolator = AccelerateDecelerateInterpolator()
    }

    exitTransition = MaterialFadeThrough().apply {
        duration = resources.getInteger(R.integer.fastAnimTime).toLong()

        interpolator = AccelerateDecelerateInterpolator()
    }

    reenterTransition = MaterialFadeThrough().apply {
        duration = resources.getInteger(R.integer.fastAnimTime).toLong()

        interpolator = AccelerateDecelerateInterpolator()
    }
}
