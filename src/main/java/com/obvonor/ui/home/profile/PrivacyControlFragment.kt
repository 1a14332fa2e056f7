/*
 * Shows a screen where the user picks who may get them as a suggestion and who may see their
 * events, then saves. Both lists use one adapter class, fed by fixed option lists from the view
 * model. A tap only reports the option to the view model, and the checkmark moves when the view
 * model's flow sends back the current choice. Tapping save calls the view model, and when onSaved
 * emits the screen pops itself off the back stack.
 */
package com.obvonor.ui.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.FragmentPrivacyControlBinding
import com.obvonor.databinding.LayoutPrivacyControlOptionBinding
import com.obvonor.model.EventsPrivacyOption
import com.obvonor.model.UserSuggestionPrivacyOption
import com.obvonor.network.EnumValueString
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.home.HomeActivity
import com.obvonor.widgets.loadingbutton.LoadingButton.Companion.setLoading
import org.koin.android.viewmodel.ext.android.viewModel

class PrivacyControlFragment : ObvonorFragment() {

    private val viewModel: PrivacyControlViewModel by viewModel()
    /**
     * The adapters are built as fields, before any view exists; labelGetter calls getString only
     * inside bindView, when the fragment is attached.
     */
    private val userSuggestionsAdapter = PrivacyControlOptionAdapter(
        options = PrivacyControlViewModel.userSuggestionOptions.toList(),
        labelGetter = {
            when (it) {
                // The when is used as a value with no else branch, so it must cover every option;
                // a new option will not compile until it gets a label here.
                UserSuggestionPrivacyOption.Everyone -> getString(R.string.user_privacy_control_all_checkbox)
                UserSuggestionPrivacyOption.Contacts -> getString(R.string.user_privacy_control_contact_list_checkbox)
                UserSuggestionPrivacyOption.PeopleMet -> getString(R.string.user_privacy_control_met_people_checkbox)
            }
        },
        onClicked = { viewModel.onUserSuggestionPreferenceChanged(it) },
    )
    private val eventsPrivacyAdapter = PrivacyControlOptionAdapter(
        options = PrivacyControlViewModel.eventsPrivacyOptions.toList(),
        labelGetter = {
            when (it) {
                EventsPrivacyOption.Everyone -> getString(R.string.user_events_privacy_control_everyone)
                EventsPrivacyOption.None -> getString(R.string.user_events_privacy_control_none)
                EventsPrivacyOption.Followers -> getString(R.string.common_label_followers)
                EventsPrivacyOption.Matches -> getString(R.string.common_label_matches)
            }
        },
        onClicked = { viewModel.onEventPrivacyChanged(it) }
    )

    /**
     * Assigned in onCreateView; any earlier access, including through isLoading, throws.
     */
    private lateinit var binding: FragmentPrivacyControlBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyControlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        setupErrorWithBaseViewModel(viewModel)
        setupLoadingWithBaseViewModel(viewModel)

        collectWhenStarted(flow = viewModel.onSaved) { findNavController().popBackStack() }
        // Selection is driven from the view model's flow rather than from the click itself, so the
        // shown choice always matches the view model's state.
        collectWhenStarted(viewModel.userSuggestionPreference) {
            userSuggestionsAdapter.selected = it
        }
        collectWhenStarted(viewModel.eventsPrivacy) {
            eventsPrivacyAdapter.selected = it
        }
        binding.save.setOnClickListener { viewModel.save() }

        binding.userSuggestionsList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.eventPrivacyList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.userSuggestionsList.adapter = userSuggestionsAdapter
        binding.eventPrivacyList.adapter = eventsPrivacyAdapter
    }


    /**
     * Puts the save button into its loading state; it reads binding, so it must only run after
     * onCreateView.
     */
    override val isLoading: (Boolean) -> Unit = {
        binding.save.setLoading(it)
    }

    private class PrivacyControlOptionAdapter<T : EnumValueString>(
        options: List<T>,
        private val labelGetter: (T) -> String,
        private val onClicked: (T) -> Unit,
    ) : MyRvAdapter<T, LayoutPrivacyControlOptionBinding>() {
        /**
         * The item list is set once here and stays fixed for the adapter's lifetime.
         */
        init {
            items = options
        }

        /**
         * Null means no row is checked. The setter calls notifyDataSetChanged, which rebinds every
         * row so that the previously checked row is cleared too.
         */
        var selected: T? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun bindView(item: T, viewBinding: LayoutPrivacyControlOptionBinding) {
            // Compared with ==, so if selected is Contacts, only the Contacts row gets the checked
            // drawable and every other row gets the unchecked one.
            val drawableRes =
                if (selected == item) R.drawable.ic_suggested_checked else R.drawable.ic_suggested_unchecked
            viewBinding.check.setImageDrawable(
                ContextCompat.getDrawable(
                    viewBinding.root.context,
                    drawableRes
                )
            )
            viewBinding.text.setText(labelGetter(item))
            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows.
            viewBinding.root.setOnClickListener { onClicked(item) }
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutPrivacyControlOptionBinding =
            LayoutPrivacyControlOptionBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
