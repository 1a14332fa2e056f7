/*
 * Shows the merge confirmation screen for the mail passed in the navigation arguments, and on a
 * tap asks the shared AuthenticationViewModel to request a code for that mail. The returned
 * observable is watched through ObvonorObserver. While the request loads, the button is disabled.
 * On success, the fragment navigates to the send-code screen with the same mail and the scenario
 * "merge".
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentConfirmMergeBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.baseMaterialContainerTransform
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "ConfirmMergeFragment"

class ConfirmMergeFragment: ObvonorFragment() {
    private val args: ConfirmMergeFragmentArgs by navArgs()
    lateinit var dataBinding: FragmentConfirmMergeBinding
    private val viewModel: AuthenticationViewModel by sharedViewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = baseMaterialContainerTransform.apply {
        }
        sharedElementReturnTransition = baseMaterialContainerTransform.apply {
            // Leaves the view with id textView out of the return animation.
            excludeTarget(R.id.textView, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container, because the fragment framework attaches the
        // returned root itself; setting the lifecycle owner lets the binding observe LiveData used
        // in its expressions.
        dataBinding = FragmentConfirmMergeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAuthActionBar()
        dataBinding.run {
            email.setText(args.mail)
            textViewMerge.text = getString(R.string.merge_window_labels_description)

            askCode.setOnClickListener {
                Log.d(TAG, "Requesting code for ${args.mail}")
                // Each tap starts a fresh request and registers a new observer tied to
                // viewLifecycleOwner, so it stops when the view is destroyed; disabling askCode
                // while loading keeps repeated taps from starting overlapping requests.
                viewModel.requestCode(args.mail).observe(
                    viewLifecycleOwner,
                    ObvonorObserver(
                        TAG,
                        isLoading = {
                            dataBinding.loading = it
                            askCode.isEnabled = !it
                        },
                        onDataSuccess = {
                            Log.d(
                                TAG,
                                "New code requested for ${args.mail}, expires on ${it.expiring_date})"
                            )
                            val action =
                                ConfirmMergeFragmentDirections.actionConfirmMergeFragmentToSendCodeFragment(
                                    args.mail,
                                    "merge"
                                )
                            navigate(action)
                        }
                    )
                )
            }

        }
    }
}
