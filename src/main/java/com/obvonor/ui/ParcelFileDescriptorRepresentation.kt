package com.obvonor.ui

import android.graphics.BitmapFactory
import android.os.ParcelFileDescriptor

/**
 * A picked or cropped image as an open descriptor; the receiver reads its thumbnail and closes it.
 */
class ParcelFileDescriptorRepresentation(private val parcelFileDescriptor: ParcelFileDescriptor) : IParcelFileDescriptor {

    override fun close() = parcelFileDescriptor.close()

    override fun getFileDescriptor(): IFileDescriptor = object : IFileDescriptor {
        override fun getImageThumbnail(): IBitmap =
            BitmapRepresentation(BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor))
    }
}
