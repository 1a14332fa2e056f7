/*
 * Shows a count on a badge in fixed theme colors and hides the badge when the count is zero or
 * less.
 */
package com.obvonor.widgets.extensions.objects

import android.content.Context
import com.obvonor.R
import com.google.android.material.badge.BadgeDrawable

fun BadgeDrawable.layoutBadge(context: Context, counter: Int) {
    number = counter
    backgroundColor = context.getColor(R.color.primary)
    badgeTextColor = context.getColor(R.color.onboarding_background)
    isVisible = counter > 0
}
