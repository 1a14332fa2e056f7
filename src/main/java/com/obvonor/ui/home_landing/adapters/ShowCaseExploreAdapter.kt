/*
 * Lists the entries of a ShowCaseExploreGroup, each with a Glide-loaded image, a title and a
 * subtitle, and reports a tap on an entry to listener as its target route. Rows are read from
 * item.items when they are bound.
 */
package com.obvonor.ui.home_landing.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.databinding.LayoutShowcaseExploreItemBinding
import com.obvonor.model.showcase.ShowCaseExploreGroup
import com.obvonor.ui.MyViewHolder

class ShowCaseExploreAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var item: ShowCaseExploreGroup? = null
    var listener: ShowCaseInterface? = null

    override fun getItemCount(): Int {
        return item?.items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = MyViewHolder(
            LayoutShowcaseExploreItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        // The underline is set once per created view because paint flags stay in place when the
        // holder is recycled.
        with(holder.binding) {
            underlinedCta.paintFlags = underlinedCta.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder<*>) {
            // Returns without binding if the holder's binding is null.
            val binding = holder.binding as LayoutShowcaseExploreItemBinding? ?: return
            item?.items?.get(position)?.let { item ->
                Glide.with(binding.root)
                    .load(item.image)
                    .centerCrop()
                    .into(binding.itemImageView)

                binding.itemTitleTextView.text = item.title
                binding.itemDescriptionTextView.text = item.subtitle
                // A new listener is installed on each bind so that it matches the row's current
                // item. A null target or listener makes the tap a no-op.
                binding.root.setOnClickListener {
                    item.target?.let {
                        listener?.didSelectRoute(it)
                    }
                }
            }
        }

    }
}
