/*
 * Contract for fragments that accept an image delivered as a file-descriptor representation.
 */
package com.obvonor.ui.home

import com.obvonor.ui.ParcelFileDescriptorRepresentation

interface ImageReceiverFragment {

   fun onImageReceived(parcelFileDescriptor: ParcelFileDescriptorRepresentation)
}
