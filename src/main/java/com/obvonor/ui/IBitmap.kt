/*
 * Wraps bitmap access: compression at a quality into a stream, byte-to-string encoding, and
 * getting the Bitmap.
 */
package com.obvonor.ui

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

interface IBitmap {
    fun compress(qualityPercent: Int, outputStream: ByteArrayOutputStream): ByteArrayOutputStream
    fun encodeToString(byteArray: ByteArray): String
    fun retrieveImage(): Bitmap
}
