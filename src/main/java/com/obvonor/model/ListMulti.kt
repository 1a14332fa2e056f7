/*
 * A filter that lets several of its fixed values be selected at once. The selection can be loaded
 * from a URI's query parameters, which also takes a snapshot of it. saveValue and restoreValue
 * swap the selection with that snapshot. The button label is derived from how many values are
 * selected. Parcelling writes and reads every field, including the snapshot, by hand in one fixed
 * order.
 */
package com.obvonor.model

import android.net.Uri
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A filter that allows selecting multiple values.
 *
 * * Selected values: [selected]
 * * deselected values: [values] - [selected]
 */
@JsonClass(generateAdapter = true)
data class ListMulti (
        override val id: String,
        override val order_id: Int,
        override val labels: Label,
        override val subtype: ViewType?,
        val values: List<FilterValue>,
        /** The selected values. */
        var selected: MutableList<FilterValue> = mutableListOf(),
        /** Selection stored by [saveValue] and brought back by [restoreValue]. */
        @Transient
        private var selectedOld: MutableList<FilterValue> = mutableListOf(),
        override val hidden: Boolean = false
): Filter(FilterType.listMulti), Parcelable {

    /**
     * For example, three selected values with multiple_choice "{{count}} lines" give "3 lines";
     * without multiple_choice the result is "3 " followed by the default label.
     */
    override val buttonLabel: String get() =
            when {
                selected.isEmpty()              -> labels.default
                selected.size == 1              -> selected[0].label
                labels.multiple_choice != null  -> labels.multiple_choice.replace("{{count}}", selected.size.toString())
                else                            -> selected.size.toString() + " " + labels.default
            }

    override fun hasValue(): Boolean = selected.isNotEmpty()

    /**
     * Keeps the same list object, not a copy. restoreValue can therefore only undo a later
     * reassignment of selected, such as the one setupFromUri makes.
     */
    override fun saveValue() { selectedOld = selected }

    override fun restoreValue() { selected = selectedOld }

    override fun setupFromUri(uri: Uri) {
        // values given as "line" are accepted as well
        val selectedIds: MutableList<String> = uri.getQueryParameters(id).toMutableList()
        // getQueryParameters returns every value of a repeated key. For example, "?x=a&line=b"
        // with id "x" collects both "a" and "b".
        selectedIds += uri.getQueryParameters("line")

        // The result keeps the order of values, not of the URI. Ids that are unknown are dropped,
        // and a repeated id still selects its value only once.
        selected = values.filter { selectedIds.contains(it.id) }.toMutableList()

        // Snapshots the loaded selection so that restoreValue returns to the state the URI gave.
        saveValue()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(order_id)
        labels.writeToParcel(parcel, flags)
        // A 0/1 flag comes before the enum name so that a null subtype can be told apart on read.
        if (subtype == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(subtype.name)
        }
        // Each list is prefixed by its size, which createFromParcel uses as the repeat count.
        parcel.writeInt(values.size)
        values.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(selected.size)
        selected.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(selectedOld.size)
        selectedOld.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (hidden) 1 else 0)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR: Parcelable.Creator<ListMulti> {
        override fun createFromParcel(parcel: Parcel): ListMulti {
            val id = parcel.readString()!!
            val orderId = parcel.readInt()
            val labels = Label.CREATOR.createFromParcel(parcel)

            // The subtype is restored by its enum name; a name that ViewType does not have makes
            // valueOf throw IllegalArgumentException.
            val subtype = if (parcel.readInt() == 0) null else ViewType.valueOf(parcel.readString()!!)

            var amount: Int = parcel.readInt()
            val values: ArrayList<FilterValue> = arrayListOf()
            repeat(amount) { values.add(parcelableCreator<FilterValue>().createFromParcel(parcel)) }

            amount = parcel.readInt()
            val selected: ArrayList<FilterValue> = arrayListOf()
            repeat(amount) { selected.add(parcelableCreator<FilterValue>().createFromParcel(parcel)) }

            amount = parcel.readInt()
            val selectedOld: ArrayList<FilterValue> = arrayListOf()
            repeat(amount) { selectedOld.add(parcelableCreator<FilterValue>().createFromParcel(parcel)) }

            val hidden: Boolean = parcel.readInt() != 0
            // The snapshot read from the parcel is passed in, so a restored filter can still
            // return to its earlier selection.
            return ListMulti(id, orderId, labels, subtype, values, selected, selectedOld, hidden)
        }

        override fun newArray(size: Int): Array<ListMulti?> = arrayOfNulls(size)
    }
}
