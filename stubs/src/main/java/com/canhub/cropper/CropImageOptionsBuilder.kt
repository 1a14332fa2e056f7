// Stand-in for the CanHub cropper's options { } builder, which the served cropper no longer has.
package com.canhub.cropper

import android.net.Uri

fun options(uri: Uri? = null, builder: CropImageOptionsBuilder.() -> Unit = {}): CropImageContractOptions =
    CropImageContractOptions(uri, CropImageOptionsBuilder().apply(builder).options)

class CropImageOptionsBuilder {
    val options = CropImageOptions()

    fun setImageSource(includeGallery: Boolean, includeCamera: Boolean) {
        options.imageSourceIncludeGallery = includeGallery
        options.imageSourceIncludeCamera = includeCamera
    }

    fun setCropShape(cropShape: CropImageView.CropShape) {
        options.cropShape = cropShape
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        options.aspectRatioX = aspectRatioX
        options.aspectRatioY = aspectRatioY
        options.fixAspectRatio = true
    }

    fun setAllowRotation(allowRotation: Boolean) {
        options.allowRotation = allowRotation
    }

    fun setAllowFlipping(allowFlipping: Boolean) {
        options.allowFlipping = allowFlipping
    }

    fun setMaxZoom(maxZoom: Int) {
        options.maxZoom = maxZoom
    }
}
