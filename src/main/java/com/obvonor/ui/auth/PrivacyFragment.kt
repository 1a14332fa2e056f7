/*
 * Asks two yes/no consent questions, profiling and marketing, and submits the answers.
 * onCreateView builds the binding, and onViewCreated wires the check boxes, labels and accept
 * button. The two listener lambdas share the profilingSelected and marketingSelected flags to
 * decide when accept turns on. Submission goes through the shared view model, and on success the
 * returned user is handed to the host activity.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.FragmentPrivacyBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "PrivacyFragment"

class PrivacyFragment : ObvonorFragment() {

    /**
     * Set in onCreateView, so it is only read from onViewCreated onward or in callbacks registered
     * there; earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: FragmentPrivacyBinding

    /**
     * Koin's sharedViewModel resolves the instance scoped to the host activity, so other fragments
     * of that activity share its state.
     */
    private val viewModel: AuthenticationViewModel by sharedViewModel()

    /**
     * Each flag turns true at its question's first checked-state change and never resets, so it
     * records that the question was touched, not its current answer.
     */
    private var profilingSelected = false
    private var marketingSelected = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.lifecycleOwner = viewLifecycleOwner
        dataBinding = binding
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAuthActionBar(5)

        dataBinding.apply {

            // Yes/No boxes of each question are mutually exclusive
            profilingCheckNo.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Unchecking the partner box fires that box's listener too, so the question
                    // listener can run twice per tap; repeated runs only set the same flag again.
                    profilingCheckYes.setChecked(false)
                }
                profilingListener.invoke()
            }
            profilingCheckYes.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    profilingCheckNo.setChecked(false)
                }
                profilingListener.invoke()
            }
            profilingLabelNo.setOnClickListener {
                // Toggling the box from its label runs the check listener above, so a label tap
                // counts as an answer.
                profilingCheckNo.toggle()
            }
            profilingLabelYes.setOnClickListener {
                profilingCheckYes.toggle()
            }

            marketingCheckNo.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    marketingCheckYes.setChecked(false)
                }
                marketingListener.invoke()
            }
            marketingCheckYes.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    marketingCheckNo.setChecked(false)
                }
                marketingListener.invoke()
            }
            marketingLabelNo.setOnClickListener {
                marketingCheckNo.toggle()
            }
            marketingLabelYes.setOnClickListener {
                marketingCheckYes.toggle()
            }

            accept.setOnClickListener {
                // Only the Yes boxes are read, so a checked No and an untouched question both send
                // false; profiling Yes with marketing No sends (true, false).
                val profiling = profilingCheckYes.isChecked
                val marketing = marketingCheckYes.isChecked
                val setPrivacy = viewModel.setPrivacyPolicies(profiling, marketing)
                // The observer is bound to the view lifecycle and toggles accept off while the
                // request loads.
                setPrivacy.observe(viewLifecycleOwner, ObvonorObserver(TAG,
                    isLoading = { loading ->
                        accept.isEnabled = !loading
                        dataBinding.loading = loading
                    },
                    onDataSuccess = { user ->
                        (requireActivity() as AuthenticationActivity).userRouter(user)
                    }
                ))
            }
        }
    }

    // Accept becomes available once both questions have been answered
    private val profilingListener: () -> Unit = {
        profilingSelected = true
        if (marketingSelected) {
            // Nothing in these listeners disables accept; only the loading callback does.
            dataBinding.accept.isEnabled = true
        }
    }

    private val marketingListener: () -> Unit = {
        marketingSelected = true
        if (profilingSelected) {
            // Example: ticking profiling first leaves accept unchanged; ticking marketing later
            // finds profilingSelected true and enables it.
            dataBinding.accept.isEnabled = true
        }
    }
}
