/*
 * Collects the user's name, surname and birthdate as one step of authentication, prefilling the
 * name fields from the user held by the shared authentication view model. The binding is created
 * in onCreateView and must exist before onViewCreated or isLoading touch it. When the form is
 * valid, the send button opens an age confirmation sheet. Only confirming that sheet saves the
 * values through the shared view model and hands the returned user to the activity's router.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obvonor.databinding.FragmentNameBinding
import com.obvonor.model.User
import com.obvonor.repos.user.CampaignType
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.ObvonorFragment
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "NameFragment"

class NameFragment : ObvonorFragment() {

    private lateinit var dataBinding: FragmentNameBinding

    /**
     * Shared with the host activity, so the other authentication screens see the same user and
     * save state.
     */
    internal val viewModel by sharedViewModel<AuthenticationViewModel>()

    /**
     * Scoped to this fragment; holds only the form fields and their validity.
     */
    internal val nameViewModel by viewModels<NameViewModel>()

    private val userRepository by inject<UserRepository>()

    /**
     * Return fragment layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentNameBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            dataBinding = it
        }.root

    /**
     * Link name and surname to edit texts
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has an effect only when a campaign is pending; a null pending campaign is left alone.
        userRepository.pendingCampaing?.type = CampaignType.acquisition
        showAuthActionBar(3)

        dataBinding.model = nameViewModel
        dataBinding.lifecycleOwner = dataBinding.lifecycleOwner

        setupInputs(dataBinding)

        dataBinding.sendName.setOnClickListener {
            // Comparing with true treats a null validity value the same as an invalid form, so
            // nothing happens.
            if(nameViewModel.isFormValid.value == true) {
                // Saves name, surname and birthdate once the user confirms the age
                val onConfirm = {
                    viewModel.setNameAndSurname(
                        nameViewModel.nameLiveData.value!!,
                        nameViewModel.surnameLiveData.value!!,
                        nameViewModel.birthdateDateLiveDate.value!!
                    ).observe(
                        viewLifecycleOwner,
                        getObserver { user: User ->
                            (requireActivity() as AuthenticationActivity).userRouter(user)
                        }
                    )
                }
                // The birthdate is shown for confirmation, and the save in onConfirm runs only if
                // the user confirms.
                val ageConfirmationBottomsheet = AgeConfirmationBottomsheet(
                    nameViewModel.birthdateDateLiveDate.value!!,
                    onConfirm
                )
                ageConfirmationBottomsheet.show(childFragmentManager, "ageConfirmation")
            }
        }
    }

    private fun setupInputs(binding: FragmentNameBinding) {
        // A null user or missing names become empty strings, so the fields are cleared rather than
        // left stale.
        viewModel.user.observe(viewLifecycleOwner) {user ->
            nameViewModel.nameLiveData.postValue(user?.name ?: "")
            nameViewModel.surnameLiveData.postValue(user?.surname ?: "")
        }
    }

    /**
     * Disables the send button while loading, which stops a second submission while a save is in
     * progress.
     */
    override val isLoading: (Boolean) -> Unit = { loading ->
        dataBinding.sendName.isEnabled = !loading
        dataBinding.setLoading(loading)
    }
}
