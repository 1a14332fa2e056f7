/*
 * Single-choice filter that can hold a preset from values and a date range in dateFilter. Either
 * one counts for hasValue, but a range with a value decides the button label. saveValue and
 * restoreValue snapshot and roll back both together, so pending edits can be discarded.
 * setupFromUri fills the range from the start and end query parameters.
 */
package com.obvonor.model

import android.net.Uri
import android.os.Parcelable
import android.util.Log
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class When(
    override val id: String,
    override val order_id: Int,
    override val labels: Label,
    override val subtype: ViewType?,
    val values: List<FilterValue>,
    var selected: FilterValue? = null,
    @Transient private var selectedOld: FilterValue? = null,
    var dateFilter: DateFilter ? = null,
    override val hidden: Boolean = false
) : Filter(FilterType.listSingle), Parcelable {
    init {
        Log.i("FILTER","WHEN")
    }

    override val buttonLabel: String? get() {
        // A range with a value supplies the label. Otherwise the chosen preset's label is used, or
        // the default label when nothing is chosen.
        return if (dateFilter != null && dateFilter!!.hasValue()) dateFilter!!.buttonLabel!!
        else selected?.label ?: labels.default
    }
    override fun hasValue():Boolean{
        return selected != null || (dateFilter != null && dateFilter!!.hasValue())
    }

    override fun saveValue() {
        selectedOld = selected
        dateFilter?.saveValue()
    }

    override fun restoreValue() {
        selected = selectedOld
        dateFilter?.restoreValue()
    }
    override fun setupFromUri(uri : Uri)
    {
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        uri.getQueryParameter("start")?.let {
            dateFilter?.selectedFrom = LocalDate.parse(it, dtf)
        }
        uri.getQueryParameter("end")?.let {
            dateFilter?.selectedTo = LocalDate.parse(it, dtf)
        }

        // A date range from the URI replaces any preset choice
        if(dateFilter?.selectedFrom!=null || dateFilter?.selectedTo!=null){
            selected = null
            // Saving here makes the URI-derived state the baseline that restoreValue later returns
            // to.
            saveValue()
        }

    }
}
