// Stand-in for LightCompressor's SharedStorageConfiguration: where the output goes and its name.
package com.abedelazizshe.lightcompressorlibrary.config

data class SharedStorageConfiguration(
    val saveAt: SaveLocation = SaveLocation.movies,
    val saveName: String
)

enum class SaveLocation { pictures, downloads, movies }
