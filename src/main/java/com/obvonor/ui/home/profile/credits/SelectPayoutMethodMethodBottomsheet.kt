/*
 * Shows payoutOptions as a vertical list in a bottom sheet and returns the tapped option to
 * whichever fragment listens for SELECT_PAYOUT_METHOD_REQUEST_CODE. The view binding is created in
 * onCreateView and used only from onViewCreated onward. There the RecyclerView gets its layout
 * manager and adapter, and the adapter receives the options. A tap puts the option into a Bundle
 * under SELECT_PAYOUT_METHOD_RESULT_KEY, posts it as a fragment result and dismisses the sheet.
 */
package com.obvonor.ui.home.profile.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.BottomsheetSimpleListPickerBinding
import com.obvonor.databinding.LayoutBottomsheetChoiceBinding
import com.obvonor.ui.MyRvAdapter
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment

const val SELECT_PAYOUT_METHOD_REQUEST_CODE = "SELECT_PAYOUT_METHOD_REQUEST_CODE"
const val SELECT_PAYOUT_METHOD_RESULT_KEY = "SELECT_PAYOUT_METHOD_RESULT_KEY"

class SelectPayoutMethodMethodBottomsheet : TransparentBackgroundBottomSheetDialogFragment() {

  private lateinit var binding: BottomsheetSimpleListPickerBinding

  private val optionsAdapter = PayoutMethodAdapter()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BottomsheetSimpleListPickerBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.rvOptions.apply {
      layoutManager = LinearLayoutManager(context).apply {
        orientation = RecyclerView.VERTICAL
      }
      adapter = optionsAdapter
    }

    optionsAdapter.items = payoutOptions
  }

  /**
   * Declared inner so its click listener can call the sheet's setFragmentResult and dismiss.
   */
  private inner class PayoutMethodAdapter :
    MyRvAdapter<PayoutAccountOption, LayoutBottomsheetChoiceBinding>() {
    override fun inflater(
      parent: ViewGroup,
      attachToParent: Boolean,
      layoutInflater: LayoutInflater
    ): LayoutBottomsheetChoiceBinding {
      return LayoutBottomsheetChoiceBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun bindView(item: PayoutAccountOption, viewBinding: LayoutBottomsheetChoiceBinding) {
      viewBinding.root.apply {
        // item.label holds a string resource id, such as R.string.payout_method_type_eur, and is
        // resolved through the row's context.
        text = context.getText(item.label)
        // Hand the chosen option back to the caller and close the sheet
        setOnClickListener {
          setFragmentResult(
            SELECT_PAYOUT_METHOD_REQUEST_CODE,
            bundleOf(SELECT_PAYOUT_METHOD_RESULT_KEY to item)
          )
          dismiss()
        }
      }
    }
  }


}
