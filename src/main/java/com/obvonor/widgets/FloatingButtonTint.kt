package com.obvonor.widgets

import com.obvonor.R

/**
 * Each tint's counter colour is the other tint's primary colour.
 */
enum class FloatingButtonTint {
    White, Red;

    fun getPrimaryColor() = when (this) {
        White -> R.color.white
        Red -> R.color.primary
    }

    fun getCounterColor() = when (this) {
        White -> R.color.primary
        Red -> R.color.white
    }
}
