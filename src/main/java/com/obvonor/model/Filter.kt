/*
 * Common base for a closed set of filter variants, each tagged with a FilterType and
 * Java-serializable, exposing labels, ids and ordering, and hooks to save, restore and load its
 * value from a Uri.
 */
package com.obvonor.model

import android.net.Uri
import java.io.Serializable

sealed class Filter(val type: FilterType) : Serializable {
    abstract val labels: Label
    abstract val id: String
    abstract val buttonLabel: String?
    abstract val hidden: Boolean
    abstract val order_id: Int
    abstract val subtype: ViewType?
    abstract fun hasValue(): Boolean
    abstract fun saveValue()
    abstract fun restoreValue()
    abstract fun setupFromUri(uri: Uri)
}
