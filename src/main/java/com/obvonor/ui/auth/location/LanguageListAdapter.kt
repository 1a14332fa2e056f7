/*
 * Shows a list of languages, each paired with an active flag, as rows whose tint, text colour and
 * flag icon reflect that flag. Tapping a row passes its language to onSelected. Assigning items
 * diffs the old and new lists with the inner callback and sends only the resulting row updates to
 * the view.
 */
package com.obvonor.ui.auth.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.obvonor.R
import com.obvonor.databinding.LayoutLanguageBinding
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.auth.Language
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue

private const val DST_WIDTH = 9

private fun Drawable.resize(context: Context, dstWidth: Int = 16, dstHeight: Int = dstWidth): Drawable = Bitmap
        .createScaledBitmap((this as BitmapDrawable).bitmap, dstWidth, dstHeight, false).let {
            BitmapDrawable(context.resources, it)
        }

private fun Context.dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

class LanguageListAdapter(private val onSelected: (Language) -> Unit = { }) : MyRvAdapter<Pair<Language, Boolean>, LayoutLanguageBinding>() {

    override var items: List<Pair<Language, Boolean>> = emptyList()
        set(value) {
            // The diff must be computed while the field still holds the old list. Dispatching only
            // after the assignment means any rebind reads the new data. For example, going from
            // (en,true),(fr,false) to (en,false),(fr,true) yields two change events and no moves.
            val result = DiffUtil.calculateDiff(LanguageDiffUtils(items, value))
            field = value
            result.dispatchUpdatesTo(this)
        }

    override fun bindView(
        item: Pair<Language, Boolean>,
        viewBinding: LayoutLanguageBinding
    ) {
        val (language, active) = item
        viewBinding.apply {
            root.text = language.name
            // Active rows get the primary tint and white text, and inactive rows get the toggle
            // background and bold text colour, so both branches always set both values.
            root.backgroundTintList = ContextCompat.getColorStateList(root.context, if (active) R.color.primary else R.color.language_toogle_background)
            root.setCompoundDrawablesWithIntrinsicBounds(language.flagResId, 0, 0, 0)
            root.setTextColor(ContextCompat.getColorStateList(root.context, if (active) R.color.white else R.color.text_bold))
            // The listener is reassigned on every bind because views are recycled, so it always
            // reports the language of the item currently bound.
            root.setOnClickListener { onSelected(item.first) }
        }
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutLanguageBinding {
        return LayoutLanguageBinding.inflate(layoutInflater, parent, false)
    }

    private inner class LanguageDiffUtils(
        private val oldList: List<Pair<Language, Boolean>>,
        private val newList: List<Pair<Language, Boolean>>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are treated as the same item when their language codes match, regardless of
            // list position.
            return oldList[oldItemPosition].first.code == newList[newItemPosition].first.code
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only the active flag counts as content, so a matched row is redrawn only when that
            // flag changes.
            return oldList[oldItemPosition].second == newList[newItemPosition].second
        }
    }
}
