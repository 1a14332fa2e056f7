/*
 * Enumerates three picker modes: File, Camera and None.
 */
package com.obvonor.ui.profile.gallery

enum class OpenMangopayKycFragmentWithPicker {
    File, Camera, None
}
