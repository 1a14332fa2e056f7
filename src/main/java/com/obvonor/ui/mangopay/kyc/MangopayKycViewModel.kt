/*
 * Collects the KYC document pages the user picks and uploads them. onNewFile checks each file's
 * type and size off the main thread, then encodes it to base64: PDFs directly, images after
 * resizing. emitFile appends the string to base64s and the Uri to _pages together, so index i in
 * both lists refers to the same document. canSave follows the page count. save sends base64s
 * through the repository, and onDocumentDeleted removes the same index from both lists.
 */
package com.obvonor.ui.mangopay.kyc

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.network.Success
import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.convertFileToBase64
import com.obvonor.ui.readFileSize
import com.obvonor.ui.readFileType
import com.obvonor.ui.resizeImage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

private const val MIN_FILE_SIZE = 32

/**
 * Applies only to PDFs. The error message passes the literal 7, so changing this constant does not
 * change what the user sees.
 */
private const val MAX_FILE_SIZE = 7000

/**
 * With zero pages, or with more pages than this, canSave stays false.
 */
const val MANGOPAY_KYC_MAX_DOCUMENTS = 3

class MangopayKycViewModel(
    private val mangoRepository: MangopayRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val _pages = MutableStateFlow<List<Uri>>(emptyList())
    val pages: StateFlow<List<Uri>> = _pages.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    private val _saveComplete = MutableSharedFlow<Unit>()
    val saveComplete: SharedFlow<Unit> = _saveComplete

    val canSave: StateFlow<Boolean> = _pages
        .map { it.size in 1..MANGOPAY_KYC_MAX_DOCUMENTS }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Kept parallel to _pages. It is a plain list rather than a flow, so save sends whatever
     * entries exist at the moment it runs.
     */
    private val base64s = mutableListOf<String>()

    fun save() = viewModelScope.launch {
        doWithLoading {
            val response =
                doCall { mangoRepository.sendKycDocuments(base64s) }
            // On Success, saveComplete is emitted before the user is refreshed. A default
            // MutableSharedFlow has no replay, so if nobody is collecting at that moment, the
            // event is dropped.
            if (response is Success) {
                _saveComplete.emit(Unit)
                userRepository.refreshMe()
            }
        }
    }

    fun onDocumentDeleted(docNumber: Int) = viewModelScope.launch {
        val pages = _pages.value
        // For example, pages [a, b, c] with docNumber 1 become [a, c], and removeAt(1) drops b's
        // string. docNumber must be a valid index, or removeAt throws.
        val newPages = pages.filterIndexed { index, _ -> index != docNumber }
        _pages.emit(newPages)
        base64s.removeAt(docNumber)
    }

    fun onNewFile(uri: Uri) = doOnIoThread {
        // Each early return below resets _loading itself; accepted files leave the reset to
        // emitFile.
        _loading.emit(true)
        val type = uri.readFileType()
        val size = uri.readFileSize()

        // Checks run in order: an unreadable type or size first, then too small for any file, then
        // too large for PDFs only.
        if (type == null || size == null) {
            onError(Exception(MyApplication.getString(R.string.mango_kyc_file_error)))
            _loading.emit(false)
            return@doOnIoThread
        } else if (size < MIN_FILE_SIZE) {
            onError(
                Exception(
                    MyApplication.getString(R.string.mango_kyc_file_too_small, MIN_FILE_SIZE)
                )
            )
            _loading.emit(false)
            return@doOnIoThread
        }

        // contains matches any type string that holds "pdf", such as "application/pdf".
        if (type.contains("pdf") && size > MAX_FILE_SIZE) {
            onError(
                Exception(
                    MyApplication.getString(R.string.mango_kyc_pdf_too_big, 7)
                )
            )
            _loading.emit(false)
            return@doOnIoThread
        }

        if (type.contains("pdf")) {
            emitFile(uri, uri.convertFileToBase64())
        } else {
            // images are resized to 1000 before being encoded
            uri.resizeImage(
                1000,
                { base64 -> emitFile(uri, base64) }
            )
        }
    }

    private fun emitFile(uri: Uri, base64: String?) = viewModelScope.launch {
        if (base64 != null) {
            base64s.add(base64)
            // A new list is built and emitted because StateFlow notifies collectors only when the
            // value changes by equality.
            val current = _pages.value.toList()
            val new = current + listOf(uri)
            _pages.emit(new)
        } else {
            // A null string means encoding failed. Neither list is changed, so they stay aligned.
            onError(Exception(MyApplication.getString(R.string.generic_error_message)))
        }
        _loading.emit(false)
    }
}
