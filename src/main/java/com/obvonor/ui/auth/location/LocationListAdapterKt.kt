package com.obvonor.ui.auth.location

private const val TAG = "LocationListAdapter"

/**
 * Only TYPE_HEADER picks a different holder. The -1 and 0 values just need to stay distinct.
 */
internal const val TYPE_ITEM = 0
internal const val TYPE_HEADER = 1
internal const val TYPE_GEOCODE = -1
