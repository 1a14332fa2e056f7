/*
 * Compresses an IBitmap at the given quality and turns the resulting bytes into a string with the
 * bitmap's own encodeToString, doing all of it off the caller's thread.
 */
package com.obvonor.ui.home.menu.host.crew.creation

import com.obvonor.ui.IBitmap

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageCompressAndStringUseCase (
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
){
    suspend fun execute(bitmap: IBitmap, qualityPercent: Int): String {
        // The work runs on the injected dispatcher, which is Default unless the caller passes
        // another.
        return withContext(dispatcher) {
            // compress hands back the stream it wrote into
            bitmap.compress(qualityPercent, ByteArrayOutputStream())
                .toByteArray().let { bitmap.encodeToString(it) }
        }
    }
}
