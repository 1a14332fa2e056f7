/*
 * Glide transformation that zooms into the centre of an image by cropping to the middle
 * 1/zoomValue of its width and height. It ignores outWidth and outHeight and does not rescale the
 * crop. The disk cache key combines a fixed string with the zoom value, so each zoom level is
 * cached separately.
 */
package com.obvonor.ui.commons

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class GlideCenterZoomTransformation(private val zoomValue: Float) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("com.obvonor.centerZoomTransform".toByteArray(Charset.forName("UTF-8")))
        messageDigest.update(zoomValue.toString().toByteArray(Charset.forName("UTF-8")))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // With zoomValue 2 and a 1000×800 bitmap, the crop is 500×400 and starts at (250, 200),
        // which centres it.
        val scaledWidth = toTransform.width / zoomValue
        val scaledHeight = toTransform.height / zoomValue

        return Bitmap.createBitmap(
            toTransform,
            ((toTransform.width - scaledWidth) / 2).toInt(),
            ((toTransform.height - scaledHeight) / 2).toInt(),
            scaledWidth.toInt(),
            scaledHeight.toInt()
        )
    }
}
