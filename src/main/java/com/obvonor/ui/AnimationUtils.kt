/*
 * Defines named float properties that read and write a view's alpha, scale, size, text color,
 * image tint and elevation for the additive animations library. It also adds shortcuts for fading
 * views, a shared container transform for fragments, a progress setter that checks the Android
 * version, and dp/px conversions. Each property's set applies a value straight to the view. Its
 * get reports the current value that an animation starts from.
 */
package com.obvonor.ui

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import at.wirecube.additiveanimations.helper.FloatProperty
import com.obvonor.R
import com.google.android.material.transition.MaterialContainerTransform

/**
 * Default duration, in milliseconds, for the fade helpers below.
 */
const val DURATION = 450L
val alphaAnimationProperty = object : FloatProperty<View>("alpha") {
    override fun get(view: View) = view.alpha

    override fun set(view: View, value: Float) {
        view.alpha = value
    }
}

/**
 * Reads only scaleX but writes both axes, so a view whose X and Y scales differ starts animating
 * from its X scale.
 */
val scaleAnimationProperty = object : FloatProperty<View>("scale") {
    override fun get(view: View) = view.scaleX

    override fun set(view: View, value: Float) {
        view.scaleX = value
        view.scaleY = value
    }
}

/**
 * Starts from the last measured height, while set writes layout params; a view not yet measured
 * reports 0.
 */
val heightAnimationProperty = object : FloatProperty<View>("height") {
    override fun get(view: View) = view.measuredHeight.toFloat()

    override fun set(view: View, value: Float) {
        val layoutParams = view.layoutParams
        layoutParams.height = value.toInt()
        // Reassigning layoutParams makes the view request a new layout, so the new height takes
        // effect.
        view.layoutParams = layoutParams
    }
}

val widthAnimationProperty = object : FloatProperty<View>("width") {
    override fun get(view: View) = view.measuredWidth.toFloat()

    override fun set(view: View, value: Float) {
        val layoutParams = view.layoutParams
        layoutParams.width = value.toInt()
        // Reassigning layoutParams triggers a new layout, as with height.
        view.layoutParams = layoutParams
    }
}

/**
 * Works only on a TextView; any other view throws ClassCastException in both get and set.
 */
val textColorAnimationProperty = object : FloatProperty<View>("textColor") {
    override fun get(view: View) = (view as TextView).textColors.defaultColor.toFloat()

    override fun set(view: View, value: Float) {
        (view as TextView).setTextColor(value.toInt())
    }
}

val imageTintAnimationProperty = object : FloatProperty<View>("imageTint") {
    override fun get(view: View): Float {
        val imageView = view as ImageView
        val colorState = imageView.imageTintList
        // With no tint list set, the animation starts from 0.
        return colorState?.defaultColor?.toFloat() ?: 0f
    }

    override fun set(view: View, value: Float) {
        val imageView = view as ImageView
        // SRC_ATOP paints the tint only over the drawable's opaque pixels, so the image keeps its
        // shape.
        imageView.imageTintMode = PorterDuff.Mode.SRC_ATOP
        imageView.imageTintList = ColorStateList.valueOf(value.toInt())
    }
}

val elevationAnimationProperty = object : FloatProperty<View>("elevation") {
    override fun get(view: View) = view.elevation

    override fun set(view: View, value: Float) {
        view.elevation = value
    }
}

/**
 * Animates alpha from its current value to 1 without touching visibility, so a GONE or INVISIBLE
 * view stays hidden.
 */
fun View.fadeIn(duration: Long = DURATION) {
    animate().alpha(1f).setDuration(duration).setInterpolator(AccelerateInterpolator()).start()
}

fun View.fadeOut(duration: Long = DURATION) {
    animate().alpha(0f).setDuration(duration).setInterpolator(AccelerateInterpolator()).start()
}

/**
 * Starts one independent animator per view, all with the same duration.
 */
fun Iterable<View>.fadeIn(duration: Long = DURATION) {
    forEach { view -> view.animate().alpha(1f).setDuration(duration).setInterpolator(AccelerateInterpolator()).start() }
}

fun Iterable<View>.fadeOut(duration: Long = DURATION) {
    forEach { view -> view.animate().alpha(0f).setDuration(duration).setInterpolator(AccelerateInterpolator()).start() }
}

/**
 * Builds a new transform on each access; reading resources needs the fragment attached to a
 * context, otherwise getResources throws IllegalStateException.
 */
val Fragment.baseMaterialContainerTransform: MaterialContainerTransform
    get() = MaterialContainerTransform().apply {
        scrimColor = Color.TRANSPARENT
        duration = resources.getInteger(R.integer.mediumAnimTime).toLong()
        fadeMode = MaterialContainerTransform.FADE_MODE_OUT
    }

// Starting with Android N it is possible to specify whether or not the ProgressBar should render with animation
fun ProgressBar.setProgressCompat(progress: Int, animate: Boolean = true) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        setProgress(progress, animate)
    else
        setProgress(progress)
}

/**
 * Uses the system display density and truncates: at density 2.75, 10.dpToPx is 27.5, which gives
 * 27.
 */
val Int.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Float.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
/**
 * Also truncates, so 27.pxToDp at density 2.75 gives 9, not 10; a round trip can lose a unit.
 */
val Int.pxToDp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
