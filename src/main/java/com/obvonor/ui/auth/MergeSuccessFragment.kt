/*
 * Shows the merge outcome: the binding follows the view lifecycle, its user comes from the view
 * model shared with the host activity, and the home button opens the home activity and finishes
 * the host.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvonor.databinding.FragmentMergeSuccessBinding
import com.obvonor.ui.toHomeActivity
import org.koin.android.viewmodel.ext.android.sharedViewModel

class MergeSuccessFragment : Fragment() {

    /**
     * Activity-scoped, so it holds the user set by the earlier screens of this flow.
     */
    private val viewModel: AuthenticationViewModel by sharedViewModel()
    private lateinit var dataBinding: FragmentMergeSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentMergeSuccessBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showAuthActionBar(5)

        viewModel.user.observe(viewLifecycleOwner) { user ->
            dataBinding.user = user
        }

        dataBinding.toHome.setOnClickListener {
            // Null once the fragment is detached, in which case the click does nothing.
            activity?.let {
                it.startActivity(it.toHomeActivity())
                it.finish()
            }
        }
    }
}
