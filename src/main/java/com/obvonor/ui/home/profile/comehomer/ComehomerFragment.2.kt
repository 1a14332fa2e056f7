package com.obvonor.ui.home.profile.comehomer

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.LayoutRatingsBinding
import com.obvonor.model.OrganizerRating
import com.obvonor.ui.home.home.event.StatsListAdapter
import java.util.Locale

private const val TAG = "ComehomerFragment"

fun LayoutRatingsBinding.bind(rating: OrganizerRating, onclick: View.OnClickListener? = null) {
    // Shows one decimal in the device locale, e.g. 3.86 gives "3.9", or "3,9" where a comma is the
    // decimal mark.
    avgLabel.text = root.context.getString(
            R.string.common_labels_rating_average,
            String.format(Locale.getDefault(), "%.1f", rating.average)
    )
    // Only distribution entries 1 to 5 are shown, highest first.
    count5.text = rating.distribution[5].toString()
    count4.text = rating.distribution[4].toString()
    count3.text = rating.distribution[3].toString()
    count2.text = rating.distribution[2].toString()
    count1.text = rating.distribution[1].toString()
    statsList.apply {
        layoutManager = LinearLayoutManager(root.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = StatsListAdapter(rating.stats)
    }
    // When onclick is null, any listener already set on click stays in place.
    if (onclick != null) {
        click.setOnClickListener(onclick)
    }
}
