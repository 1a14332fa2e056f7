package com.obvonor.ui.profile.gallery

import com.obvonor.model.ProfileGalleryItem

private const val PROFILE_GALLERY_MAX_PHOTOS = 6

/**
 * Pads to 6 slots with nulls: 2 photos give 4 nulls. More than 6 photos makes the size negative
 * and throws.
 */
fun generateNullItemsForProfileGallery(items: List<ProfileGalleryItem>): List<ProfileGalleryItem?> =
    items + List<ProfileGalleryItem?>(PROFILE_GALLERY_MAX_PHOTOS - items.size) { null }
