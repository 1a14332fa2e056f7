/*
 * Holds the profile gallery being edited, starting from the photos passed in and updated through
 * _photos by upload, delete and reorder actions. photos pads that list with nulls to six slots for
 * display, and areInstructionVisible is derived from the same list plus a preference. save sends
 * the new id order only when the list differs from initialPhotos, then emits on saveComplete.
 */
package com.obvonor.ui.profile.gallery

import com.obvonor.model.ProfileGalleryItem
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.network.DataSuccess
import com.obvonor.network.Success
import com.obvonor.repos.profileEditGalleryInstructionsShown
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.resizeImage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

private const val PROFILE_GALLERY_MAX_PHOTOS = 6

/**
 * Pads to six entries, so 2 photos become 2 photos followed by 4 nulls; the input must hold at
 * most six items, because a negative size makes the List constructor throw.
 */
fun generateNullItemsForProfileGallery(items: List<ProfileGalleryItem>): List<ProfileGalleryItem?> =
    items + List<ProfileGalleryItem?>(PROFILE_GALLERY_MAX_PHOTOS - items.size) { null }

class ProfileEditGalleryViewModel(
    private val initialPhotos: List<ProfileGalleryItem>,
    private val userRepository: UserRepository,
    private val prefs: SharedPreferences
) : BaseViewModel() {
    private val _photos = MutableStateFlow(initialPhotos)
    val photos: StateFlow<List<ProfileGalleryItem?>> = _photos
        .map { photos -> generateNullItemsForProfileGallery(photos) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Instructions show only while the gallery is empty and the preference is unset; before the
     * first emission the value depends on the preference alone.
     */
    val areInstructionVisible: StateFlow<Boolean> = _photos
        .map { photos -> photos.isEmpty() && prefs.profileEditGalleryInstructionsShown.not() }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            !prefs.profileEditGalleryInstructionsShown
        )

    private val _saveComplete = MutableSharedFlow<Unit>()
    val saveComplete: SharedFlow<Unit> = _saveComplete.shareIn(viewModelScope, SharingStarted.Lazily)

    fun uploadImage(uri: Uri): Job = doOnIoThread {
        _loading.emit(true)

        // The result comes back through a callback, so loading is switched off inside the launched
        // coroutine rather than when doOnIoThread finishes.
        uri.resizeImage(maxSize = 1000, onResized = { base64 ->
            viewModelScope.launch {
                if (base64 == null) {
                    onError(Exception(MyApplication.getString(R.string.generic_error_message)))
                } else {
                    val result = doCall {
                        userRepository.addProfileGalleryPhoto(base64)
                    }

                    if (result is DataSuccess) {
                        // The new photo is appended after the existing ones, and the flag keeps
                        // the instructions hidden from then on.
                        _photos.emit(_photos.value + result.successValue!!)
                        prefs.profileEditGalleryInstructionsShown = true
                    } else {
                        onError(Exception(MyApplication.getString(R.string.generic_error_message)))
                    }
                }

                _loading.emit(false)
            }
        })
    }

    fun deleteImage(item: ProfileGalleryItem): Job = doOnIoThread {
        val result = doCallWithLoading {
            userRepository.deleteProfileGalleryPhoto(item.id)
        }

        if (result is Success) {
            // Removal uses item equality and happens only after the server confirms the delete.
            _photos.emit(_photos.value - item)
        }
    }

    fun onOrderChanged(items: List<ProfileGalleryItem?>): Job = viewModelScope.launch {
        // The touch helper sends the padded list, so the null slots are dropped before storing it.
        _photos.emit(items.filterNotNull())
    }

    fun save(): Job = doOnIoThread {
        // List equality compares elements in order, so dragging photos back to their original
        // order skips the network call.
        if (initialPhotos == _photos.value) {
            _saveComplete.emit(Unit)
        } else {
            val result = doCallWithLoading {
                userRepository.saveProfileGalleryOrder(_photos.value.map { it.id })
            }

            if (result is Success) {
                _saveComplete.emit(Unit)
            }
        }
    }

    private fun fetchPhotos(): Job = doOnIoThread {
        val result = doCallWithLoading {
            userRepository.getProfileGallery()
        }

        if (result is DataSuccess) {
            _photos.emit(result.successValue!!)
        }
    }
}
