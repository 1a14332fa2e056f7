/*
 * Lets the user drag gallery photos to reorder them while empty slots stay fixed at the end.
 * onMove swaps entries in a private copy of the adapter's items and only animates the view change.
 * When the drag ends, onSelectedChanged passes the copy to onOrderChanged once and clears it, so
 * the adapter's own list is never changed here.
 */
package com.obvonor.ui.profile.gallery

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.model.ProfileGalleryItem
import java.util.Collections

internal class ProfileEditGalleryTouchHelper(
  private val adapter: ProfileEditGalleryAdapter,
  private val onOrderChanged: (List<ProfileGalleryItem?>) -> Unit
) : ItemTouchHelper.Callback() {

  private val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
      ItemTouchHelper.START or ItemTouchHelper.END

  private var updatedList: MutableList<ProfileGalleryItem?>? = null

  override fun getMovementFlags(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder
  ): Int {
    // Views tagged "PLACEHOLDER" get no drag flags, so empty slots cannot be picked up, and swipe
    // flags are always 0.
    val isPlaceholder = viewHolder.itemView.tag == "PLACEHOLDER"
    return makeMovementFlags(if (isPlaceholder) 0 else dragFlags, 0)
  }

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    val fromPosition = viewHolder.absoluteAdapterPosition
    val toPosition = target.absoluteAdapterPosition

    // Photos cannot be moved onto the empty slots at the end of the gallery
    val firstNullIndex = adapter.items.indexOfFirst { it == null }
    // For example, with 3 photos and 3 nulls firstNullIndex is 3, so dropping on position 3 or
    // later is refused.
    if (firstNullIndex != -1 && toPosition >= firstNullIndex) return false

    // The copy is made on the first move of a drag, so later moves in the same drag build on it.
    if (updatedList == null) updatedList = adapter.items.toMutableList()

    updatedList?.let { photos ->
      if (fromPosition < toPosition) {
        // Adjacent swaps shift items along: moving 0 to 2 swaps (0,1) then (1,2), which is the
        // same as removing the item and inserting it at 2.
        for (i in fromPosition until toPosition) {
          Collections.swap(photos, i, i + 1)
        }
      } else {
        for (i in fromPosition downTo toPosition + 1) {
          Collections.swap(photos, i, i - 1)
        }
      }
    }

    adapter.notifyItemMoved(fromPosition, toPosition)
    return false
  }

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
    if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
      updatedList?.let { list ->
        onOrderChanged(list)
        updatedList = null
      }
    }
  }
}
