/*
 * Receives a picked image, either a gallery Uri or a camera Bitmap.
 */
package com.obvonor.ui.home.menu.host.crew.creation

import android.graphics.Bitmap
import android.net.Uri

interface ImageReceiver {
    fun imageFromGallery(uri: Uri)
    fun imageFromCamera(it: Bitmap)
}
