/*
 * Abstraction that yields an image thumbnail as an IBitmap.
 */
package com.obvonor.ui

interface IFileDescriptor {
    fun getImageThumbnail(): IBitmap
}
