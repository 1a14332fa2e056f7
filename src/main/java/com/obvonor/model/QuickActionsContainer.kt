/*
 * Holds a filter whose choices are a fixed list of values and whose state is the subset picked
 * from a URI's query keys. The picked values set the button label and are turned into QuickAction
 * objects. Parceling is written out by hand, so writeToParcel and CREATOR must handle the same
 * fields in the same order: values count and items, order_id, a subtype flag followed by its name,
 * selected count and items, then hidden.
 */
package com.obvonor.model

import android.net.Uri
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.obvonor.MyApplication
import com.obvonor.R

data class QuickActionsContainer(
    val values: List<FilterValue>,
    override val order_id: Int = 0,
    override val subtype: ViewType?,
    var selected: MutableList<FilterValue> = mutableListOf(),
    override val hidden: Boolean = false
): Filter(FilterType.quickAction), Parcelable {
    override val id: String = ID
    override val labels: Label

    init {
        labels = Label(
            MyApplication.getString(R.string.filter_quick_actions_title),
            "",
            MyApplication.getString(R.string.filter_quick_actions_selection),
            "")
    }

    override fun hasValue(): Boolean {
        return selected.isNotEmpty()
    }

    /**
     * With 0 picked the default label shows, with 1 the value's own label shows, and with more the
     * %d in multiple_choice is replaced by the count, so 3 picks give "3" in its place; if
     * multiple_choice is null the text is the count, a space, then the default label.
     */
    override val buttonLabel: String get() {
        return when (selected.size) {
            0 -> labels.default
            1 -> selected[0].label
            else -> labels.multiple_choice?.replace("%d", selected.size.toString()) ?: "${selected.size} ${labels.default}"
        }
    }

    override fun setupFromUri(uri: Uri) {
        val params = uri.queryParams ?: mutableMapOf()
        // A value is picked only when its id is a query key, whatever the key's value; if
        // queryParams is null the map is empty and nothing is picked.
        selected = values.filter{ params.containsKey(it.id)}.toMutableList()
    }

    override fun saveValue() { }

    override fun restoreValue() { }

    fun toQuickActionList(): List<QuickAction> {
        // Only the id carries over; the other QuickAction arguments are fixed for every item.
        return selected.map { QuickAction(it.id, 0, Label("", "", ""), ViewType.None, false, true) }
    }

    companion object {
        val ID = "quickactions"

        @JvmField
        val CREATOR: Parcelable.Creator<QuickActionsContainer> = object : Parcelable.Creator<QuickActionsContainer> {
            override fun createFromParcel(parcel: Parcel): QuickActionsContainer {
                val values_qty = parcel.readInt()
                val values = mutableListOf<FilterValue>()
                for (i in 0 until values_qty) {
                    // Each item must be read with the same layout FilterValue.writeToParcel used
                    // when writing.
                    values.add(parcelableCreator<FilterValue>().createFromParcel(parcel))
                }

                val order_id = parcel.readInt()

                var subtype: ViewType? = null
                // A flag of 1 means a subtype name follows; ViewType.valueOf throws if that name
                // is not a known constant.
                if (parcel.readInt() != 0) {
                    subtype = ViewType.valueOf(parcel.readString()!!)
                }

                val selected_qty = parcel.readInt()
                val selected = mutableListOf<FilterValue>()
                for (i in 0 until selected_qty) {
                    selected.add(parcelableCreator<FilterValue>().createFromParcel(parcel))
                }

                // hidden was written as 1 or 0, so any nonzero value reads as true.
                val hidden = parcel.readInt() != 0

                return QuickActionsContainer(values, order_id, subtype, selected, hidden)
            }

            override fun newArray(size: Int) = arrayOfNulls<QuickActionsContainer>(size)

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(parcel, flags)
        }

        parcel.writeInt(order_id)

        if (subtype == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(subtype.name)
        }

        parcel.writeInt(selected.size)
        for (value in selected) {
            value.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if(hidden) 1 else 0)
    }
}
