// Stand-in for LightCompressor's VideoCompressor: "compresses" by copying each video into the shared-storage folder, reporting progress and success.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.SaveLocation
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future

object VideoCompressor {
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    private var running: Future<*>? = null

    fun start(
        context: Context,
        uris: List<Uri>,
        sharedStorageConfiguration: SharedStorageConfiguration,
        configureWith: Configuration,
        listener: CompressionListener
    ) {
        val app = context.applicationContext ?: context
        // The configureWith settings are never read here. LightCompressor applies them when it
        // re-encodes the video.
        running = executor.submit {
            uris.forEachIndexed { index, uri ->
                main.post { listener.onStart(index) }
                try {
                    val name = sharedStorageConfiguration.saveName.let { if (uris.size > 1) "${it}_$index" else it }
                    val out = File(folder(app, sharedStorageConfiguration.saveAt), "$name.mp4")
                    copy(app, uri, out) { percent -> main.post { listener.onProgress(index, percent) } }
                    main.post { listener.onSuccess(index, out.length(), out.absolutePath) }
                } catch (e: InterruptedException) {
                    main.post { listener.onCancelled(index) }
                    return@submit
                } catch (e: Exception) {
                    main.post { listener.onFailure(index, e.message ?: e.toString()) }
                }
            }
        }
    }

    fun cancel() {
        running?.cancel(true)
    }

    private fun folder(context: Context, location: SaveLocation): File {
        val type = when (location) {
            SaveLocation.pictures -> Environment.DIRECTORY_PICTURES
            SaveLocation.downloads -> Environment.DIRECTORY_DOWNLOADS
            SaveLocation.movies -> Environment.DIRECTORY_MOVIES
        }
        // Output goes to the app's own external files folder, or to its internal files folder when
        // that is missing. LightCompressor's SharedStorageConfiguration saves to the public shared
        // folder instead.
        return (context.getExternalFilesDir(type) ?: File(context.filesDir, type)).apply { mkdirs() }
    }

    private fun copy(context: Context, uri: Uri, out: File, progress: (Float) -> Unit) {
        val total = runCatching { context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }
            .getOrNull() ?: -1L
        val input = context.contentResolver.openInputStream(uri) ?: error("Cannot open $uri")
        input.use { source ->
            out.outputStream().use { sink ->
                val buffer = ByteArray(64 * 1024)
                var copied = 0L
                while (true) {
                    if (Thread.interrupted()) throw InterruptedException()
                    val read = source.read(buffer)
                    if (read < 0) break
                    sink.write(buffer, 0, read)
                    copied += read
                    if (total > 0) progress(copied * 100f / total)
                }
            }
        }
        progress(100f)
    }
}
