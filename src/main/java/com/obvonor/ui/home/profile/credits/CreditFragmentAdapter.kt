/*
 * Binds each credit log entry to one row: the base adapter calls inflater to create the row
 * binding and bindView to fill it with the entry's type, amount, description, date and optional
 * expiry. Both dates go through one shared formatter.
 */
package com.obvonor.ui.home.profile.credits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.LayoutCreditItemBinding
import com.obvonor.model.CreditLogItem
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.setMoneyValuePre
import java.text.SimpleDateFormat

class CreditFragmentAdapter : MyRvAdapter<CreditLogItem, LayoutCreditItemBinding>() {

    /**
     * A single formatter is reused for every row. It prints the day, the full month name and a
     * four-digit year in the device's default locale.
     */
    private val df = SimpleDateFormat("dd MMMM yyyy")

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutCreditItemBinding {
        // Passes false whatever attachToParent says, so the RecyclerView attaches the row itself.
        return LayoutCreditItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindView(item: CreditLogItem, viewBinding: LayoutCreditItemBinding) {
        viewBinding.type.text = item.type
        viewBinding.amount.setMoneyValuePre(item, item.amount, true)
        // The expiry line is hidden with GONE when expires_at is null, so a recycled row never
        // keeps the previous entry's expiry text.
        item.expires_at.let {
            if (it != null) {
                viewBinding.expiration.visibility = View.VISIBLE
                viewBinding.expiration.text = viewBinding.root.context.getString(
                    R.string.credits_window_labels_expiration,
                    df.format(it)
                )
            } else {
                viewBinding.expiration.visibility = View.GONE
            }
        }
        viewBinding.description.text = item.description
        viewBinding.date.text = df.format(item.date)
    }
}
