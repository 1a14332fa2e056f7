/*
 * Shows a fixed list of profile blocks in a RecyclerView, one row per block, choosing a layout
 * from each block's sealed subtype. getItemViewType turns a block into an AdapterType ordinal,
 * onCreateViewHolder turns that ordinal back into the enum to pick a layout and holder, and
 * onBindViewHolder passes the block at the same position to that holder's bind. Each holder casts
 * the block to the subtype its view type implies, so the type mapping and the casts must change
 * together. Clickable holders hand the bound block to the shared onItemClick callback.
 */
package com.obvonor.ui.home.profile

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.obvonor.databinding.DividerBinding
import com.obvonor.databinding.ProfileLeftImageBlockBinding
import com.obvonor.databinding.ProfileRightImageBlockBinding
import com.obvonor.databinding.RowGroupSectionLabelBinding
import com.obvonor.widgets.HostPanelRow

/**
 * Type, creation and binding all read profileBlockList by position, so they must all see the same
 * list contents.
 */
class ProfileAdapter(
    private val profileBlockList: List<ProfileBlock>,
    private val onItemClick: (ProfileBlock) -> Unit
) : RecyclerView.Adapter<ProfileAdapter.ProfileBlockViewHolder>() {

    override fun getItemCount(): Int = profileBlockList.size

    /**
     * getOrNull keeps an out-of-range position from throwing. For example, with three blocks,
     * position 5 logs an error and returns Nothing.ordinal, which is 0.
     */
    override fun getItemViewType(position: Int): Int = when (val element = profileBlockList.getOrNull(position)) {
        is ProfileBlock.GroupLabel -> AdapterType.GroupLabel
        is ProfileBlock.Image -> when (element.imagePosition) {
            ProfileBlock.Image.ImagePosition.Left -> AdapterType.ImageLeft
            ProfileBlock.Image.ImagePosition.Right -> AdapterType.ImageRight
        }

        is ProfileBlock.GroupSection.WithoutCounter -> AdapterType.Section
        is ProfileBlock.GroupSection.WithCounter -> AdapterType.SectionCounter
        is ProfileBlock.GroupSection.Dynamic -> AdapterType.SectionDynamic
        ProfileBlock.Divider -> AdapterType.Divider
        null -> {
            Log.e("Profile recycler", "No element found at position $position")
            AdapterType.Nothing
        }
    }.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ProfileBlockViewHolder = when (AdapterType.values().getOrNull(viewType)) {
        AdapterType.ImageLeft -> ProfileBlockViewHolder.ImageLeftHolder(
            ProfileLeftImageBlockBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onItemClick
        )

        AdapterType.ImageRight -> ProfileBlockViewHolder.ImageRightHolder(
            ProfileRightImageBlockBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onItemClick
        )

        AdapterType.GroupLabel -> ProfileBlockViewHolder.GroupSectionHolder(
            RowGroupSectionLabelBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        // The three section kinds share HostPanelRow but keep separate view types, so a row that
        // had showCount(true) is only reused for another counter row.
        AdapterType.Section -> ProfileBlockViewHolder.SectionHolder(
            HostPanelRow(parent.context), onItemClick
        )

        AdapterType.SectionDynamic -> ProfileBlockViewHolder.DynamicSectionHolder(
            HostPanelRow(parent.context), onItemClick
        )

        AdapterType.SectionCounter -> ProfileBlockViewHolder.SectionCounterHolder(
            HostPanelRow(parent.context), onItemClick
        )

        // Nothing reuses the divider layout, so a position with no block shows as an empty divider
        // row.
        AdapterType.Nothing,
        AdapterType.Divider -> ProfileBlockViewHolder.DividerHolder(
            DividerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        // Unknown view types fall back to an empty divider row
        null -> ProfileBlockViewHolder.DividerHolder(
            DividerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ProfileBlockViewHolder, position: Int) {
        // Indexes directly, unlike getItemViewType, so an out-of-range position throws
        // IndexOutOfBoundsException here.
        holder.bind(profileBlockList[position])
    }

    /**
     * Entry order sets the ordinals used as view type ints: Nothing is 0 and Divider is 7.
     */
    private enum class AdapterType {
        Nothing, ImageLeft, ImageRight, GroupLabel, Section, SectionCounter, SectionDynamic, Divider
    }

    sealed class ProfileBlockViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(profileBlock: ProfileBlock)

        /**
         * Title and subtitle are pairs of a string resource id and an optional format argument. A
         * pair (id, 3) becomes getString(id, 3), and (id, null) becomes getString(id).
         */
        protected fun renderBlockImage(
            block: ProfileBlock.Image,
            bgImage: ImageView,
            mainImage: ImageView,
            title: TextView,
            subtitle: TextView,
            root: View,
        ) {
            bgImage.setImageResource(block.backgroundResId)
            mainImage.setImageResource(block.imageResId)
            title.text = if (block.titleResId.second != null) {
                root.resources.getString(block.titleResId.first, block.titleResId.second)
            } else {
                root.resources.getString(block.titleResId.first)
            }
            subtitle.text = if (block.subTitleResId.second != null) {
                root.resources.getString(block.subTitleResId.first, block.subTitleResId.second)
            } else {
                root.resources.getString(block.subTitleResId.first)
            }
        }

        data class ImageLeftHolder(
            val view: ProfileLeftImageBlockBinding,
            val onItemClick: (ProfileBlock) -> Unit,
        ) : ProfileBlockViewHolder(view.root) {
            /**
             * The cast throws ClassCastException for a non-Image block; it holds only because
             * ImageLeft types come from Image blocks with a Left position.
             */
            override fun bind(profileBlock: ProfileBlock) {
                renderBlockImage(
                    profileBlock as ProfileBlock.Image,
                    view.imageBackground,
                    view.imageLeft,
                    view.title,
                    view.subtitle,
                    view.root
                )
                // The listener is reset on every bind because holders are recycled; each click
                // then reports the block bound most recently, not an earlier one.
                view.root.setOnClickListener { onItemClick(profileBlock) }
            }
        }

        data class ImageRightHolder(
            val view: ProfileRightImageBlockBinding,
            val onItemClick: (ProfileBlock) -> Unit,
        ) : ProfileBlockViewHolder(view.root) {
            override fun bind(profileBlock: ProfileBlock) {
                renderBlockImage(
                    profileBlock as ProfileBlock.Image,
                    view.imageBackground,
                    view.imageRight,
                    view.title,
                    view.subtitle,
                    view.root
                )
                view.root.setOnClickListener { onItemClick(profileBlock) }
            }
        }

        data class GroupSectionHolder(
            val view: RowGroupSectionLabelBinding,
        ) : ProfileBlockViewHolder(view.root) {
            override fun bind(profileBlock: ProfileBlock) {
                // This cast statement smart-casts profileBlock for the next line and throws if the
                // view type and block disagree.
                profileBlock as ProfileBlock.GroupLabel
                view.label.setText(view.root.resources.getString(profileBlock.labelResId))
            }
        }

        data class DynamicSectionHolder(
            val view: HostPanelRow,
            val onItemClick: (ProfileBlock) -> Unit,
        ) : ProfileBlockViewHolder(view) {
            override fun bind(profileBlock: ProfileBlock) {
                profileBlock as ProfileBlock.GroupSection.Dynamic
                // Dynamic sections pass their label value as is, while the other section holders
                // pass sectionNameResId.
                view.changeLabel(profileBlock.label)
                view.setOnClickListener { onItemClick(profileBlock) }
            }
        }

        data class SectionHolder(
            val view: HostPanelRow,
            val onItemClick: (ProfileBlock) -> Unit,
        ) : ProfileBlockViewHolder(view) {
            override fun bind(profileBlock: ProfileBlock) {
                profileBlock as ProfileBlock.GroupSection.WithoutCounter

                view.changeLabel(profileBlock.sectionNameResId)
                view.setOnClickListener { onItemClick(profileBlock) }
            }
        }

        data class SectionCounterHolder(
            val view: HostPanelRow,
            val onItemClick: (ProfileBlock) -> Unit,
        ) : ProfileBlockViewHolder(view) {
            override fun bind(profileBlock: ProfileBlock) {
                profileBlock as ProfileBlock.GroupSection.WithCounter

                view.changeLabel(profileBlock.sectionNameResId)
                // Only this holder turns the count on. Separate view types keep this row from
                // being reused by SectionHolder, which never calls showCount.
                view.showCount(true)
                view.changeCountValue(profileBlock.counterValue)
                view.setOnClickListener { onItemClick(profileBlock) }
            }
        }

        data class DividerHolder(
            val view: ViewBinding,
        ) : ProfileBlockViewHolder(view.root) {
            /**
             * Binding ignores the block, so this holder serves both Divider blocks and the Nothing
             * fallback.
             */
            override fun bind(profileBlock: ProfileBlock) = Unit
        }
    }
}
