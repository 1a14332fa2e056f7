package com.obvonor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter for the RecyclerView that simplifies the initialization to and usage of the ViewHolder
 */
abstract class MyRvAdapter<T, B : ViewBinding> : RecyclerView.Adapter<MyViewHolder<B>>() {

    /**
     * open lets subclasses override the property. Assignment replaces the whole list and rebinds
     * every row; there is no append because List is read-only here.
     */
    open var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The call form the adapters' callers use; it assigns items.
     */
    @JvmName("setItemsList")
    fun setItems(items: List<T>) {
        this.items = items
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
        // Positions come from getItemCount, so the index is within items.
        val item: T = items[position]
        bindView(item, holder.binding)
    }

    /**
     * viewType is ignored: every row uses the same binding, inflated with the defaults and not
     * attached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder<B> = MyViewHolder(
        inflater(parent)
    )

    override fun getItemCount(): Int = items.size
}
