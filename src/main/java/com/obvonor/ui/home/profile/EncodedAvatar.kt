/*
 * Turns the descriptor's image thumbnail into a base64 JPEG data URI string, rebuilt on every
 * property read.
 */
package com.obvonor.ui.home.profile

import android.util.Base64
import com.obvonor.ui.ParcelFileDescriptorRepresentation
import java.io.ByteArrayOutputStream

internal val ParcelFileDescriptorRepresentation.encodedAvatar: String
  get() {
    val bytes =
      ByteArrayOutputStream().use { stream ->
        getFileDescriptor().getImageThumbnail().compress(80, stream)
        stream.toByteArray()
      }
    // NO_WRAP keeps the base64 text free of line breaks inside the URI.
    return "data:image/jpeg;base64,${Base64.encodeToString(bytes, Base64.NO_WRAP)}"
  }
