package com.obvonor.ui

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

data class BitmapRepresentation(private val bitmap: Bitmap) : IBitmap {

    /**
     * Returns the same stream it was given, now holding the JPEG bytes.
     */
    override fun compress(qualityPercent: Int, outputStream: ByteArrayOutputStream) = outputStream.apply {
        bitmap.compress(Bitmap.CompressFormat.JPEG, qualityPercent, outputStream)
    }

    override fun encodeToString(byteArray: ByteArray): String = Base64.encodeToString(
        byteArray,
        Base64.NO_WRAP
    )

    override fun retrieveImage() = bitmap
}
