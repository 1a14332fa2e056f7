package com.obvonor.model.navigation

import androidx.navigation.NavOptions

import com.obvonor.R

/**
 * Forward navigation slides the new screen in from the right and the old one out to the left;
 * Back reverses both.
 */
val defaultNavOptions: NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.slide_in_right)
    .setExitAnim(R.anim.slide_out_left)
    .setPopEnterAnim(R.anim.slide_in_left)
    .setPopExitAnim(R.anim.slide_out_right)
    .build()

/**
 * A screen opened over the current one: no slide, so it reads as a modal.
 */
val modalNavOptions: NavOptions = NavOptions.Builder().build()

object NavigationCompanion {
    fun defaultNavOptionsPop(
        popUpToId: Int,
        inclusive: Boolean
    ): NavOptions {
        // Forward navigation slides the old screen out to the left, and Back reverses it. No enter
        // animation is set, so the incoming screen appears without one. The back stack is popped
        // up to popUpToId, and also pops popUpToId itself when inclusive is true.
        return NavOptions.Builder()
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .setPopUpTo(popUpToId, inclusive)
            .build()
    }
}
