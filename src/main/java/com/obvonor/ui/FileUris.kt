package com.obvonor.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import java.io.ByteArrayOutputStream
import org.koin.java.KoinJavaComponent

private val contentResolver get() = KoinJavaComponent.get<Context>(Context::class.java).contentResolver

/**
 * The MIME type of the picked file, or null when the resolver doesn't know it.
 */
fun Uri.readFileType(): String? = contentResolver.getType(this)

/**
 * The size of the picked file in kilobytes, or null when it can't be read.
 */
fun Uri.readFileSize(): Long? {
    val bytes = contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
    } ?: runCatching { contentResolver.openInputStream(this)?.use { it.readBytes().size.toLong() } }.getOrNull()
    return bytes?.let { it / 1024 }
}

/**
 * The file's bytes as a base64 data URI of its type, or null when it can't be read.
 */
fun Uri.convertFileToBase64(): String? {
    val bytes = runCatching { contentResolver.openInputStream(this)?.use { it.readBytes() } }.getOrNull() ?: return null
    return Base64.encodeToString(bytes, Base64.NO_WRAP).wrapBase64WithType(readFileType() ?: "application/octet-stream")
}

/**
 * Decodes the picture, scales it so that its longer side is at most maxSize pixels, and hands
 * onResized the JPEG as a base64 data URI, or null when the picture can't be decoded.
 */
fun Uri.resizeImage(maxSize: Int, onResized: (String?) -> Unit) {
    val bitmap = runCatching { contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
    if (bitmap == null) {
        onResized(null)
        return
    }
    val scale = minOf(1f, maxSize.toFloat() / maxOf(bitmap.width, bitmap.height))
    val scaled = if (scale < 1f)
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    else bitmap
    val out = ByteArrayOutputStream()
    scaled.compress(Bitmap.CompressFormat.JPEG, 85, out)
    onResized(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP).wrapBase64WithType("image/jpeg"))
}
