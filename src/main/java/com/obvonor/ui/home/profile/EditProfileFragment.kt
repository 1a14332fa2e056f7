/*
 * Shows a form for editing a user profile and sends the edits as a partial update. The user
 * emitted by the shared ProfileViewModel fills the form. A location picked on another screen
 * arrives through the shared LocationViewModel, and a birth date comes from a bottom sheet.
 * Pending edits live in birthDate and userLocation, so they survive the view being rebuilt. On
 * submit a PatchUser is built and observed, and the pending edits are cleared in the callback
 * passed to getObserver.
 */
package com.obvonor.ui.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.obvonor.databinding.FragmentEditProfileBinding
import com.obvonor.model.PatchUser
import com.obvonor.repos.geolocation.AutocompleteItem
import com.obvonor.repos.geolocation.GeocodeItem
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.getLanguages
import com.obvonor.ui.auth.location.LanguageListAdapter
import com.obvonor.ui.auth.location.LocationViewModel
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.setNavBarVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import org.koin.android.viewmodel.ext.android.sharedViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

private const val TAG = "EditProfileFragment"

class EditProfileFragment : ObvonorFragment() {
    private lateinit var binding: FragmentEditProfileBinding
    private val viewModel: ProfileViewModel by sharedViewModel()
    private val locationViewModel: LocationViewModel by sharedViewModel()
    /**
     * One pattern both parses the bottom sheet's string and formats the stored date, e.g.
     * "05/03/1990".
     */
    internal val dateFormat = SimpleDateFormat("dd/MM/yyyy")

    /**
     * Null means no date has been picked; a picked date takes precedence over the user's stored
     * one.
     */
    internal var birthDate: Date? = null
    /**
     * Whether this is a GeocodeItem or an AutocompleteItem decides which PatchUser field is
     * filled.
     */
    internal var userLocation: GoogleResponseItem? = null

    private val isLoadingAction = { loading: Boolean ->
        binding.loading = loading
    }

    /**
     * Lazy because requireContext needs the fragment to be attached.
     */
    internal val allLanguages by lazy { getLanguages(requireContext()) }

    override fun isLoading(): (Boolean) -> Unit = isLoadingAction

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setNavBarVisible(false)
        binding = FragmentEditProfileBinding.inflate(inflater, container, false).apply {
            // Lets data-binding expressions observe LiveData for as long as the view lives.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireActivity() as HomeActivity) {
            setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener { this@EditProfileFragment.getNavController().popBackStack() }
        }

        // The picked location comes back through locationViewModel.userLocation, not a fragment
        // result.
        binding.cityTextfield.editText?.setOnClickListener { navigate(EditProfileFragmentDirections.toLocationFragment()) }
        binding.dateTextfield.editText?.setOnClickListener {
            // On a parse failure birthDate becomes null and the field keeps its old text.
            AgeBottomSheet { newDate ->
                birthDate = try {
                    dateFormat.parse(newDate)
                } catch (e: ParseException) {
                    null
                }

                if (birthDate != null) {
                    binding.dateTextfield.editText?.setText(newDate)
                }
            }.show(requireActivity().supportFragmentManager, "AgeBottomSheet")
        }

        // Bound to the view lifecycle, so it is re-subscribed each time the view is recreated,
        // e.g. after returning from the location screen.
        locationViewModel.userLocation.observe(viewLifecycleOwner, Observer {
            userLocation = it
            binding.selectedLocation = it.city
        })

        viewModel.user.observe(viewLifecycleOwner, Observer { user ->
            user?.let {
                binding.user = user

                // The pending date wins, so a re-emitted user does not overwrite a date picked
                // before leaving for the location screen.
                val date = birthDate ?: user.birthdate
                val birth = date?.let { dateFormat.format(it) } ?: ""
                binding.dateTextfield.editText?.setText(birth)

                // This same set instance goes to the adapter and is read again on submit.
                val selectedLanguages = user.languages?.toHashSet() ?: hashSetOf()

                binding.toogles.apply {
                    layoutManager = FlexboxLayoutManager(requireContext()).apply {
                        flexDirection = FlexDirection.ROW
                    }

                    adapter = LanguageListAdapter(allLanguages, selectedLanguages)
                }

                // The listener is replaced on each user emission, so comparisons always use the
                // latest user.
                binding.editProfile.setOnClickListener {
                    binding.phoneTextfield.editText?.text?.toString()?.let { it != user.phone }

                    // takeIf turns unchanged text into null, e.g. a name equal to user.name is
                    // sent as null. Only one location field can be non-null, depending on the item
                    // type. Languages are always sent in full.
                    val patchUser = PatchUser(
                        binding.nameTextfield.editText?.text?.toString()
                            ?.takeIf { it != user.name },
                        binding.surnameTextfield.editText?.text?.toString()
                            ?.takeIf { it != user.surname },
                        (userLocation as? GeocodeItem)?.userLocation, (userLocation as? AutocompleteItem)?.place_id,
                        selectedLanguages.toList(),
                        null,
                        birthDate,
                        null,
                        binding.descriptionTextfield.editText?.text?.toString()
                            ?.takeIf { it != user.description },
                        null
                    )

                    // Once the callback runs, pending location and date are reset so a later
                    // submit does not resend them.
                    viewModel.patchUser(patchUser)
                        .observe(viewLifecycleOwner, getObserver {
                            binding.selectedLocation = null
                            userLocation = null
                            birthDate = null
                        })
                }
            }
        })
    }
}
