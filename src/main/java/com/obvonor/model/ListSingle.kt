/*
 * Holds a single-choice list filter whose current choice is selected. saveValue copies it into
 * oldValue and restoreValue copies it back, so a pending change can be undone; @Transient keeps
 * that snapshot out of JSON.
 */
package com.obvonor.model

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ListSingle(
    override val id: String,
    override val order_id: Int,
    override val labels: Label,
    override val subtype: ViewType?,
    val values: List<FilterValue>,
    var selected: FilterValue? = null,
    @Transient
    private var oldValue: FilterValue? = null,
    override val hidden: Boolean = false) : Filter(FilterType.listSingle), Parcelable {

    override fun setupFromUri(uri: Uri) {
        // NOOP
    }

    /**
     * This falls back to labels.default while nothing is selected.
     */
    override val buttonLabel: String? get() {
        return selected?.label ?: labels.default
    }

    override fun hasValue(): Boolean {
        return selected != null
    }

    override fun saveValue() {
        this.oldValue = selected
    }

    override fun restoreValue() {
        this.selected = oldValue
    }
}
