/*
 * Bottom sheet that lists the entries passed in its navigation arguments. onCreateView inflates
 * the layout and stores the binding, and onViewCreated then sets up the list with a vertical
 * layout manager, spacing below each row and a TravelInclusionsAdapter given a list copy of the
 * argument array. The binding is lateinit, so nothing may read it before onCreateView has run.
 */
package com.obvonor.ui.home.event_detail.inclusions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.BottomsheetTravelWhatsNotIncludedBinding
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment

class TravelWhatsNotIncludedBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {
	private val args: TravelWhatsNotIncludedBottomSheetArgs by navArgs()
	private lateinit var binding: BottomsheetTravelWhatsNotIncludedBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = BottomsheetTravelWhatsNotIncludedBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			entries.let {

				it.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
				// getDimension returns pixels as a Float, and toInt drops the fraction: for
				// example, 12.75 becomes 12.
				it.addItemDecoration(
					MarginItemDecoration(
						bottom = root.context.resources.getDimension(R.dimen.margin_small).toInt()
					)
				)

				it.adapter = TravelInclusionsAdapter().also { adapter ->
					adapter.setItems(args.entries.toList())
				}
			}
		}
	}
}
