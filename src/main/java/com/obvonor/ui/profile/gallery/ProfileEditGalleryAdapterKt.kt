@file:JvmName("ProfileEditGalleryAdapterKt")

package com.obvonor.ui.profile.gallery

import androidx.recyclerview.widget.ItemTouchHelper

import com.obvonor.model.ProfileGalleryItem

private const val PHOTO_TAG = "PHOTO"

private const val PLACEHOLDER_TAG = "PLACEHOLDER"

/**
 * Wraps this adapter in an ItemTouchHelper; onReordered receives the reordered list.
 */
fun ProfileEditGalleryAdapter.getItemTouchHelper(onReordered: (List<ProfileGalleryItem?>) -> Unit): ItemTouchHelper = ItemTouchHelper(
    ProfileEditGalleryTouchHelper(this, onReordered)
)
