/*
 * Maps each badge tint to Android color resource ids for different backgrounds. It also holds
 * older helpers that shift a resolved color through HSL.
 */
package com.obvonor.model.showcase

import androidx.core.graphics.ColorUtils

import com.obvonor.R

/**
 * rawValue holds the same text as each constant's name.
 */
enum class ShowCaseBadgeTint(val rawValue: String) {
    yellow("yellow"),
    green("green"),
    red("red"),
    blue("blue");

    /**
     * Each getter is an exhaustive when over the four constants, so adding a constant forces a new
     * branch in every getter.
     */
    val colorResLight: Int
        get() {
            return when (this) {
                yellow -> R.color.secondary_light
                green -> R.color.tertiary_light_bg
                red -> R.color.primary_light
                blue -> R.color.user_background_blue
            }
        }

    val colorRes: Int
        get() {
            return when (this) {
                yellow -> R.color.secondary
                green -> R.color.tertiary
                red -> R.color.primary
                blue -> R.color.light_blue
            }
        }

    val colorResLightEventDetail: Int
        get() {
            return when (this) {
                yellow -> R.color.event_detail_badge_light_yellow
                green -> R.color.event_detail_badge_light_green
                red -> R.color.event_detail_badge_light_red
                blue -> R.color.event_detail_badge_light_blue
            }
        }

    @Deprecated("use colorRes")
    val color: Int
        get() {
            return when (this) {
                yellow -> R.color.user_background_yellow
                green -> R.color.user_background_green
                red -> R.color.user_background_red
                blue -> R.color.user_background_blue
            }
        }
}

/**
 * Works on a resolved color value, not a resource id. It lowers lightness by 0.1 and saturation by
 * 0.18, so lightness 0.6 and saturation 0.5 become 0.5 and 0.32.
 */
@Deprecated("use colorRes")
val Int.darkVariant: Int get() {
    val hsl = floatArrayOf(0f, 0f, 0f)
    ColorUtils.colorToHSL(this, hsl)
    hsl[2] -= 0.1f
    hsl[1] -= 0.18f
    return ColorUtils.HSLToColor(hsl)
}

/**
 * Same steps as darkVariant but smaller: lightness drops by 0.03 and saturation by 0.05.
 */
@Deprecated("use colorRes")
val Int.mediumVariant: Int get() {
    val hsl = floatArrayOf(0f, 0f, 0f)
    ColorUtils.colorToHSL(this, hsl)
    hsl[2] -= 0.03f
    hsl[1] -= 0.05f
    return ColorUtils.HSLToColor(hsl)
}
