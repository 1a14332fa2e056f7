/*
 * Shows a survey question's answers in a RecyclerView and reports taps to the caller without
 * changing any selection itself. Callers replace the whole items list, and the setter diffs the
 * old list against the new one so that only changed rows are notified. A selection change
 * therefore reaches the screen only when the caller sets a new list with updated isSelected flags.
 * Every row uses one layout, picked from the question type or forced to pills. Each view holder
 * colors its row from the item and wires its click or check callback to onSelected.
 */
package com.obvonor.ui.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obvonor.R
import com.obvonor.databinding.ItemSurveyAnswerCheckboxBinding
import com.obvonor.databinding.ItemSurveyAnswerPillBinding
import com.obvonor.databinding.ItemSurveyAnswersBorderBinding
import com.obvonor.model.SurveyQuestion
import com.obvonor.model.SurveyQuestionType

/**
 * View type codes produced by getItemViewType and matched in onCreateViewHolder; they only need to
 * be distinct.
 */
private const val VIEW_TYPE_BORDER_SELECT = 0
private const val VIEW_TYPE_CHECKBOX = 1
private const val VIEW_TYPE_PILL = 2

/**
 * onSelected receives the item exactly as it was bound, not a toggled copy, so the caller decides
 * what the new selection is.
 */
class SurveyAnswersAdapter(
    private val question: SurveyQuestion,
    private val onSelected: (SurveyAnswerItem) -> Unit,
    private val forcePillItems: Boolean = false
) : RecyclerView.Adapter<SurveyAnswersAdapter.BaseSurveyAnswerViewHolder>() {

    /**
     * The diff runs against the previous field before the assignment, and updates are dispatched
     * after it, so getItemCount and onBindViewHolder already see the new list. For example, going
     * from [a, b] to [a, b'], where only b' is selected, produces a single change notification at
     * position 1.
     */
    var items: List<SurveyAnswerItem> = listOf()
        set(value) {
            val result = DiffUtil.calculateDiff(AnswerDiffCallback(field, value))
            field = value
            result.dispatchUpdatesTo(this)
        }

    /**
     * Any code other than the three constants fails through error() with an IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSurveyAnswerViewHolder {
        return when (viewType) {
            VIEW_TYPE_BORDER_SELECT -> SurveyAnswerBorderSelectViewHolder.from(parent, onSelected)
            VIEW_TYPE_CHECKBOX -> SurveyAnswerCheckboxViewHolder.from(parent, onSelected)
            VIEW_TYPE_PILL -> SurveyAnswerPillViewHolder.from(parent, onSelected)
            else -> error("wrong view type")
        }
    }

    override fun onBindViewHolder(holder: BaseSurveyAnswerViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    /**
     * Every position gets the same type. The when has no else branch, so it must cover every
     * SurveyQuestionType value.
     */
    override fun getItemViewType(position: Int): Int = if (forcePillItems) VIEW_TYPE_PILL
    else when (question.type) {
        SurveyQuestionType.Single -> VIEW_TYPE_BORDER_SELECT
        SurveyQuestionType.Multiple -> VIEW_TYPE_CHECKBOX
    }

    class SurveyAnswerBorderSelectViewHolder(
        private val binding: ItemSurveyAnswersBorderBinding,
        private val onSelected: (SurveyAnswerItem) -> Unit
    ) : BaseSurveyAnswerViewHolder(binding.root) {

        /**
         * Selected rows get a grey3_background fill with a primary stroke, and unselected rows get
         * onboarding_background with grey15. The label is parsed as legacy-mode HTML. The click
         * listener is reset on each bind so that it captures the current item.
         */
        override fun bind(answer: SurveyAnswerItem) {
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (answer.isSelected) R.color.grey3_background else R.color.onboarding_background
                )
            )

            binding.card.strokeColor = ContextCompat.getColor(
                binding.root.context,
                if (answer.isSelected) R.color.primary else R.color.grey15
            )

            binding.label.text =
                HtmlCompat.fromHtml(answer.label, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.root.setOnClickListener { onSelected(answer) }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                onSelected: (SurveyAnswerItem) -> Unit
            ): SurveyAnswerBorderSelectViewHolder =
                SurveyAnswerBorderSelectViewHolder(
                    ItemSurveyAnswersBorderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onSelected
                )
        }
    }

    class SurveyAnswerCheckboxViewHolder(
        private val binding: ItemSurveyAnswerCheckboxBinding,
        private val onSelected: (SurveyAnswerItem) -> Unit
    ) : BaseSurveyAnswerViewHolder(binding.root) {

        override fun bind(answer: SurveyAnswerItem) {
            binding.label.text =
                HtmlCompat.fromHtml(answer.label, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Clearing the listener first stops the isChecked assignment below from firing a
            // listener left from an earlier bind of this recycled holder.
            binding.check.setOnCheckedChangeListener(null)
            binding.check.isChecked = answer.isSelected
            // Only report real changes, not the state applied while binding
            binding.check.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked != answer.isSelected) {
                    onSelected(answer)
                }
            }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                onSelected: (SurveyAnswerItem) -> Unit
            ): SurveyAnswerCheckboxViewHolder = SurveyAnswerCheckboxViewHolder(
                ItemSurveyAnswerCheckboxBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false),
                onSelected
            )
        }
    }

    class SurveyAnswerPillViewHolder(
        private val binding: ItemSurveyAnswerPillBinding,
        private val onSelected: (SurveyAnswerItem) -> Unit
    ) : BaseSurveyAnswerViewHolder(binding.root) {

        /**
         * Unlike the other holders, the pill label is set as plain text and is not parsed as HTML.
         * Selected pills are tinted primary with white text, and unselected pills use
         * language_toogle_background with text_bold.
         */
        override fun bind(answer: SurveyAnswerItem) {
            binding.root.text = answer.label
            binding.root.backgroundTintList = ContextCompat.getColorStateList(
                binding.root.context,
                if (answer.isSelected) R.color.primary else R.color.language_toogle_background
            )
            binding.root.setTextColor(
                ContextCompat.getColorStateList(
                    binding.root.context,
                    if (answer.isSelected) R.color.white else R.color.text_bold
                )
            )
            binding.root.setOnClickListener { onSelected(answer) }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                onSelected: (SurveyAnswerItem) -> Unit
            ): SurveyAnswerPillViewHolder = SurveyAnswerPillViewHolder(
                ItemSurveyAnswerPillBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false),
                onSelected
            )
        }
    }

    /**
     * Common base for the three row holders, so onBindViewHolder can call bind without knowing the
     * row style.
     */
    sealed class BaseSurveyAnswerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(answer: SurveyAnswerItem)
    }

    /**
     * Rows are matched by id, so a row whose id survives is updated in place rather than removed
     * and reinserted. Contents use data class equality over id, label and isSelected, so flipping
     * isSelected alone marks that row as changed.
     */
    private class AnswerDiffCallback(
        private val oldList: List<SurveyAnswerItem>,
        private val newList: List<SurveyAnswerItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
