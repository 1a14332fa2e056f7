/*
 * Gives each floating button tint a main color and a counter color, with the two colors swapped
 * between White and Red.
 */
package com.obvonor.widgets

import com.obvonor.R

enum class FloatingButtonTint {
    White, Red;

    val primaryColor get() = when (this) {
        White -> R.color.white
        Red -> R.color.primary
    }

    val counterColor get() = when (this) {
        White -> R.color.primary
        Red -> R.color.white
    }
}
