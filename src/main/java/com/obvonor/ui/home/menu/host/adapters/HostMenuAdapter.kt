/*
 * Shows a fixed list of HostMenuBlock entries, each as a HostPanelRow built in code. Each subtype
 * sets the label, counter and alert in its own way, and a tap on any row passes its block to
 * onItemClick. The list is fixed at construction, so the row count never changes.
 */
package com.obvonor.ui.home.menu.host.adapters

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.ui.home.menu.host.HostMenuBlock
import com.obvonor.widgets.HostPanelRow

class HostMenuAdapter(
    private val menuHostBlockList: List<HostMenuBlock>,
    private val onItemClick: (HostMenuBlock) -> Unit
) : RecyclerView.Adapter<HostMenuAdapter.HostMenuViewHolder>(){

    override fun getItemCount() = menuHostBlockList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HostMenuViewHolder {
        val view = HostPanelRow(parent.context)
        return HostMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: HostMenuViewHolder, position: Int) {
        // getOrNull returns null instead of throwing for a position outside the list; that case is
        // logged below.
        val item = menuHostBlockList.getOrNull(position)
        if (item is HostMenuBlock.WithCounter) {
            holder.view.changeLabel(item.stringResId)
            holder.view.changeCountValue(item.counter)
            // The badge shows only for a nonzero counter: 0 hides it and 3 shows it.
            holder.view.showCount(item.counter != 0)
            // Every branch sets both the count and the alert state, because rows are recycled and
            // a previous row's badge or alert would otherwise stay visible.
            holder.view.showAlert(false)
            holder.view.setOnClickListener {
                onItemClick(item)
            }
        } else if (item is HostMenuBlock.WithoutCounter) {
            holder.view.changeLabel(item.stringResId)
            holder.view.showCount(false)
            holder.view.showAlert(false)
            holder.view.setOnClickListener {
                onItemClick(item)
            }
        } else if (item is HostMenuBlock.WithAlert) {
            holder.view.changeLabel(item.label)
            // The alert is shown in the colour carried by the block.
            holder.view.showAlert(true, item.alertColor)
            holder.view.showCount(false)
            holder.view.setOnClickListener {
                onItemClick(item)
            }
        } else if (item is HostMenuBlock.Dynamic) {
            holder.view.changeLabel(item.label)
            holder.view.showAlert(false)
            holder.view.showCount(false)
            holder.view.setOnClickListener {
                onItemClick(item)
            }
        }else if (item==null){
            Log.e("HostMenu recycler","No item found at position "+position)
        }
    }

    data class HostMenuViewHolder(val view: HostPanelRow) : RecyclerView.ViewHolder(view)
}
