package com.obvonor.ui.auth.location

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue

private const val DST_WIDTH = 9

/**
 * Works only on BitmapDrawable; other drawables fail the cast. Height defaults to width, e.g. 16
 * by 16, scaled without filtering.
 */
private fun Drawable.resize(context: Context, dstWidth: Int = 16, dstHeight: Int = dstWidth): Drawable = Bitmap
        .createScaledBitmap((this as BitmapDrawable).bitmap, dstWidth, dstHeight, false).let {
            BitmapDrawable(context.resources, it)
        }

/**
 * Result is truncated, e.g. 9 dp at density 1.5 gives 13 px.
 */
private fun Context.dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
