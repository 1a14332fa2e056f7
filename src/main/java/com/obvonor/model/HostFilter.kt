/*
 * A filter that is tied to one host id. It is never hidden, has no labels, and does nothing when
 * asked to save, restore or read from a URI.
 */
package com.obvonor.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only hostId goes into the parcel and into equality checks, because it is the sole constructor
 * property.
 */
@Parcelize
data class HostFilter(val hostId: String) : Filter(FilterType.host),
    Parcelable {

    override val subtype: ViewType
        get() = ViewType.None
    override val id: String
        get() = ID
    override val order_id: Int
        get() = 0
    override val labels: Label = Label("", "", "", "")
    override val hidden: Boolean
        get() = false
    override val buttonLabel: String
        get() = labels.default
    override fun hasValue(): Boolean = true
    override fun setupFromUri(uri: Uri) {

    }

    override fun saveValue() {

    }

    override fun restoreValue() {

    }

    companion object {
        /**
         * Every instance reports this same id, whatever its hostId is.
         */
        val ID = "organizerid"
    }
}
