/*
 * Gets a thumbnail IBitmap from the file descriptor wrapped by an IParcelFileDescriptor, running
 * inside withContext on the injected dispatcher, which is Default unless another is passed.
 */
package com.obvonor.ui.home.menu.host.crew.creation

import com.obvonor.ui.IBitmap
import com.obvonor.ui.IParcelFileDescriptor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrieveThumbnailFromDescriptorUseCase(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
){
    suspend fun execute(parcel: IParcelFileDescriptor): IBitmap {
        return withContext(dispatcher){
            parcel.getFileDescriptor().getImageThumbnail()
        }
    }

}
