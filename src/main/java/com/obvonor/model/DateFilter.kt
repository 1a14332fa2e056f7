/*
 * Holds a filter's id, order, labels, optional subtype and hidden flag, plus a from/to date
 * selection that lives only in memory as transient properties. hasValue and buttonLabel read that
 * selection. saveValue copies it into a private snapshot, and restoreValue writes the snapshot
 * back, so a caller can save, edit, then restore to undo. reset clears the live pair but leaves
 * the snapshot in place.
 */
package com.obvonor.model

import android.net.Uri
import android.os.Parcelable
import android.util.Log

import com.obvonor.MyApplication
import com.obvonor.R
import com.squareup.moshi.JsonClass

import java.time.LocalDate
import java.time.format.TextStyle

import java.text.DateFormatSymbols
import java.util.Locale

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DateFilter (

    override val id: String,
    override val order_id: Int,
    override val labels: Label,
    override val subtype: ViewType?,

    @Transient var selectedFrom: LocalDate? = null,
    @Transient var selectedTo: LocalDate? = null,
    @Transient private var selectedFromOld: LocalDate? = null,
    @Transient private var selectedToOld: LocalDate? = null,

    override val hidden: Boolean = false,

    ) : Filter(FilterType.date), Parcelable {

    init {
        Log.i("FILTER" , "DateFilter")
    }


    /**
     * True when at least one end is set, including a to-date without a from-date.
     */
    override fun hasValue(): Boolean {
        return selectedFrom != null || selectedTo != null
    }

    /**
     * There are three cases: a from-date alone gives a single-day label, both ends give a range,
     * and anything else (nothing, or a to-date only) gives labels.default. Months are indexed by
     * monthValue - 1 because monthValue runs from 1 to 12. In an English locale, day 5 of month 3
     * falling on a Tuesday becomes "tue 5 march" before it goes into the resource string.
     */
    override val buttonLabel: String get() {
        if (selectedFrom != null && selectedTo == null) {
            val shortMonthsSymbol = DateFormatSymbols(Locale.getDefault())
            val months = shortMonthsSymbol.months
            val day = selectedFrom!!.dayOfWeek.getDisplayName(
                TextStyle.SHORT,
                Locale.getDefault()
            ) + " " + selectedFrom!!.dayOfMonth + " " + months[selectedFrom!!.monthValue - 1]
            return MyApplication.getString(R.string.home_window_labels_filter_date_single, (day.lowercase(Locale.getDefault())))
        }
        if (selectedFrom != null && selectedTo != null) {
            val shortMonthsSymbol = DateFormatSymbols(Locale.getDefault())
            val shortMonths = shortMonthsSymbol.shortMonths
            return (selectedFrom!!.dayOfMonth.toString()
                    + " " + shortMonths[selectedFrom!!.monthValue - 1] + " - "
                    + selectedTo!!.dayOfMonth + " " + shortMonths[selectedTo!!.monthValue - 1]).lowercase(Locale.getDefault())
        }
        return labels.default
    }


    override fun saveValue() {
        selectedFromOld = selectedFrom
        selectedToOld = selectedTo
    }

    override fun restoreValue() {
        selectedFrom = selectedFromOld
        selectedTo = selectedToOld
    }

    fun reset() {
        selectedFrom = null
        selectedTo = null
    }

    override fun setupFromUri(uri: Uri) {}



}
