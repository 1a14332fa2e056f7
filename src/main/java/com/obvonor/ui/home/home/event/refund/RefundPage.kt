/*
 * Shows one refund step inside a parent fragment. It reads the step list from the
 * RefundEventViewModel owned by that parent, so all pages share the same state. newInstance stores
 * the page position under "INDEX", and onViewCreated uses it to show steps[index] on each
 * non-empty emission. The continue button calls viewModel.onNext(), and isLoading toggles that
 * button's loading indicator.
 */
package com.obvonor.ui.home.home.event.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.obvonor.databinding.BottomsheetRefundItemBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.widgets.loadingbutton.LoadingButton
import kotlinx.coroutines.flow.filter
import org.koin.android.viewmodel.ext.android.getViewModel

class RefundPage : ObvonorFragment() {
  private lateinit var binding: BottomsheetRefundItemBinding
  /**
   * Resolved lazily with the parent as owner; the first access must happen while attached to a
   * parent, or requireParentFragment throws.
   */
  private val viewModel: RefundEventViewModel by lazy {
    requireParentFragment().getViewModel<RefundEventViewModel>()
  }

  /**
   * Reads the value written by newInstance; building the page another way leaves no arguments, and
   * requireArguments then throws.
   */
  private val index: Int by lazy { requireArguments().getInt("INDEX") }

  override val isLoading: (Boolean) -> Unit = {
    with(LoadingButton) {
      binding.continuebtn.setLoading(it)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BottomsheetRefundItemBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupLoadingWithBaseViewModel(viewModel)

    // Empty lists are skipped so no step is read before the list is filled; index must still be
    // below the emitted list's size.
    viewModel.steps
      .filter { it.isNotEmpty() }
      .collectWhenStarted { steps ->
        val step = steps[index]
        binding.title.setText(step.title)
        // Step text is parsed as legacy-mode HTML, so markup in it is rendered rather than shown
        // literally.
        binding.text.setText(HtmlCompat.fromHtml(step.text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        binding.continuebtn.setText(step.buttonText)
      }
    binding.continuebtn.setOnClickListener {
      viewModel.onNext()
    }
  }

  companion object {
    fun newInstance(index: Int): Fragment = RefundPage().apply {
      arguments = bundleOf("INDEX" to index)
    }
  }
}
