/*
 * Lets subclasses take an image from the camera or the gallery, crop it to an oval at a 1:1 ratio
 * and receive it as a read-only file descriptor. launchImageCaptureAndCrop starts the flow. The
 * registered result callback opens the file and passes it to onImageReady inside a lifecycle
 * coroutine.
 */
package com.obvonor.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import kotlinx.coroutines.launch

/*
 * Should contain common functionality used across Activitys
 */
abstract class BaseActivity : AppCompatActivity() {
  /**
   * Registered during construction because result launchers must be registered before the activity
   * starts. An unsuccessful result or a missing uri ends without calling onImageReady.
   */
  private val cropImage =
      registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
          // use the returned uri
          val uriContent = result.uriContent ?: return@registerForActivityResult
          contentResolver.openFileDescriptor(uriContent, "r")?.let {
            lifecycleScope.launch { onImageReady(ParcelFileDescriptorRepresentation(it)) }
          }
        }
      }

  fun launchImageCaptureAndCrop(isCamera: Boolean) {
    cropImage.launch(
        options {
          // Only one source is offered: the camera when isCamera is true, the gallery otherwise.
          setImageSource(includeGallery = !isCamera, includeCamera = isCamera)
          setCropShape(CropImageView.CropShape.OVAL)
          setAspectRatio(1, 1)
          setAllowRotation(false)
          setAllowFlipping(false)
          setMaxZoom(2)
        }
    )
  }

  /**
   * Does nothing by default; subclasses override it to use the descriptor.
   */
  open fun onImageReady(parcelFileDescriptor: ParcelFileDescriptorRepresentation) = Unit
}
