package com.obvonor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter for the RecyclerView that simplifies the initialization to and usage of the ViewHolder
 */
abstract class MyPaginatingRvAdapter<T, B : ViewBinding> : RecyclerView.Adapter<MyViewHolder<B>>() {

    /**
     * Items shown by this RecyclerView. Setting it replaces the current items
     */
    var items: MutableList<T> = mutableListOf()
        set(value) {
            // The given list is kept as is, not copied. appendItems later mutates this same
            // instance, and assignment rebinds every row.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Appends new items to the rv
     *
     * @param newItems List of new items to be appended
     */
    fun appendItems(newItems: List<T>) {
        // Captured before addAll, so it is the position of the first new item. With 10 items plus
        // 5 new, the notified range starts at 10 with count 5. An empty list notifies a count of
        // 0.
        val oldIndex = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(oldIndex, newItems.size)
    }

    /**
     * Initializes the inflater pass to constructor from the context of the parent
     *
     * @param parent The parent whose context will be used to initialize the inflater
     * @param attachToParent Boolean value indicating if the inflater for the view has to be attached to the parent
     * @param layoutInflater The new inflater to be used by this ViewHolder. If not provided, it will use the Android
     * system's default inflater
     *
     * @return Inflated layout that will be shown to the user
     *
     */
    abstract fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean = false,
        layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
    ): B

    /**
     * Initializes the view and the item to be used to bind data
     *
     * @param item Item with the data to be shown to the user
     * @param viewBinding ViewBinding to be used to show the data
     */
    abstract fun bindView(item: T, viewBinding: B)

    override fun onBindViewHolder(holder: MyViewHolder<B>, position: Int) {
        // RecyclerView only binds positions below getItemCount, so the index is within items.
        val item: T = items[position]
        bindView(item, holder.binding)
    }

    /**
     * viewType is ignored: every row uses the same binding, inflated with the defaults and not
     * attached to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder<B> = MyViewHolder(
        inflater(parent)
    )

    override fun getItemCount(): Int = items.size
}
