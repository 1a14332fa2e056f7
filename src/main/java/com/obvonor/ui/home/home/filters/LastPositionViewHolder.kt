/*
 * Binds one recent-position row: it shows the position's title and subtitle, and on tap it passes
 * that position to the callback the adapter supplied.
 */
package com.obvonor.ui.home.home.filters

import androidx.recyclerview.widget.RecyclerView

import com.obvonor.databinding.LayoutLastPositionBinding
import com.obvonor.model.UserPosition

class LastPositionViewHolder(
    private val binding : LayoutLastPositionBinding,
    private val onLocationSelected: (UserPosition) -> Unit
): RecyclerView.ViewHolder(binding.root) {
    fun bindItem(userPosition: UserPosition) {
        with(binding) {
            title.text = userPosition.title
            subtitle.text = userPosition.subtitle
            // The listener is set on every bind, so a recycled row reports its current position.
            root.setOnClickListener {
                onLocationSelected(userPosition)
            }
        }
    }
}
