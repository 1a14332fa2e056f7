package com.obvonor.ui

import android.animation.TypeEvaluator

/**
 * Interpolates a float property linearly between its start and end values.
 */
class SimpleFloatEvaluator : TypeEvaluator<Float> {
    override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float =
        startValue + (endValue - startValue) * fraction
}
