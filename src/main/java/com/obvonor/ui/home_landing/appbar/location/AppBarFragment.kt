/*
 * Builds the home app bar: a location row or a search card, an optional back arrow, and
 * notification and chat buttons with count badges. Location, radius and counters come from shared
 * view models as LiveData, observed on viewLifecycleOwner. The hosting code sets showBackArrow,
 * isSearchLayout, hasBottomLine and hasRightItems, whose setters update views only while a binding
 * exists, and onCreateView reapplies the stored values through layoutView. Text typed in the
 * search bar is passed to the text callback.
 */
package com.obvonor.ui.home_landing.appbar.location

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController

import com.obvonor.R
import com.obvonor.databinding.HomeBarLayoutBinding
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.model.navigation.modalNavOptions
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.home.notifications.NotificationViewModel
import com.obvonor.widgets.toPx
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "ShowCaseFragment"

class AppBarFragment : ObvonorFragment(), LifecycleObserver {

    /**
     * Non-null only from onCreateView until onDestroyView; everything below reaches views through
     * safe calls so a setter run outside that window only stores its value.
     */
    var _binding: HomeBarLayoutBinding? = null
    override val logThisFragmentScreenView: Boolean = false

    companion object {
        fun newInstance(): AppBarFragment {
            return AppBarFragment()
        }
    }

    /**
     * This throws if accessed before onCreateView or after onDestroyView.
     */
    val binding
        get() = _binding!!

    /**
     * Can be set before the view exists; layoutBackButton then does nothing and layoutView applies
     * the stored value later.
     */
    var showBackArrow = false
        set(value) {
            field = value
            layoutBackButton()
        }

    /**
     * Receives the whole search text after every edit, including an empty string when the close
     * button clears the field.
     */
    var text: ((String) -> Unit)? = null
    private val viewModel: AppbarViewModel by sharedViewModel()
    private val notificationsViewModel: NotificationViewModel by sharedViewModel()

    /**
     * Created on first access inside layoutBadges, so a context is attached; being lazy, the same
     * drawables outlive a destroyed view and are reattached to the new anchors.
     */
    val notificationBadge by lazy { createBadge() }
    val chatMessagesBadge by lazy { createBadge() }

    private fun createBadge(): BadgeDrawable {
        val badge = BadgeDrawable.create(requireContext())
        badge.number = 0
        badge.isVisible = false
        badge.horizontalOffset = 12.toPx
        badge.verticalOffset = 12.toPx
        // Without a context the badge keeps the library default background instead of the primary
        // colour.
        badge.backgroundColor = context?.getColor(R.color.primary) ?: return badge
        return badge
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to container here because the fragment system adds the returned root
        // itself.
        this._binding = HomeBarLayoutBinding.inflate(inflater, container, false)
        val root: View = binding.root
        layoutView()
        return root
    }

    /**
     * The back arrow and the two spacers are mutually exclusive, so turning the arrow on removes
     * the spacers and the reverse.
     */
    private fun layoutBackButton() {
        _binding?.toolbarBack?.visibility = if (showBackArrow) View.VISIBLE else View.GONE
        _binding?.toolbarBack?.alpha =  if (showBackArrow) 1f else 0f
        _binding?.locationSpacer?.visibility = if (!showBackArrow) View.VISIBLE else View.GONE
        _binding?.spacer?.visibility = if (!showBackArrow) View.VISIBLE else View.GONE
    }

    private fun layoutView() {
        layoutBackButton()

        // Tapping the location row and tapping the search line both open the proximity screen with
        // modal options.
        binding.location.root.setOnClickListener {
            findNavController()
                .navigate(R.id.proximityFragment, null, modalNavOptions)
        }

        binding.searchEvents.setOnClickListener {
            findNavController()
                .navigate(R.id.proximityFragment, null, modalNavOptions)
        }

        binding.toolbarBack.setOnClickListener {
            activity?.onBackPressed()
        }

        setupLocation()
        layoutBadges()
        // Reapplies the three flags, since their setters may have run while _binding was still
        // null.
        _binding?.locationContainer?.visibility = if (!isSearchLayout) View.VISIBLE else View.GONE
        _binding?.searchCardView?.visibility = if (isSearchLayout) View.VISIBLE else View.GONE
        _binding?.searchEvents?.visibility = if (hasBottomLine) View.VISIBLE else View.GONE
        _binding?.rightBarButtons?.visibility = if (hasRightItems) View.VISIBLE else View.GONE
        _binding?.rightBarButtons?.alpha = if (hasRightItems) 1f else 0f
        _binding?.searchBar?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                text?.invoke(p0.toString())
                // The clear button is only shown while there is text to clear
                _binding?.close?.visibility = if (p0.toString().isEmpty().not()) View.VISIBLE else View.GONE
            }
        })
        // Setting an empty string fires afterTextChanged, which hides this button and sends an
        // empty string to text.
        _binding?.close?.setOnClickListener {
            _binding?.searchBar?.setText("")
        }
    }

    override fun onDestroyView() {
        this._binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the binding again in case onDestroyView did not run first.
        this._binding = null
        super.onDestroy()
    }

    private fun setupLocation() {
        viewModel.location.observe(viewLifecycleOwner, {
            // A null location shows the input hint as the title and hides the radius label.
            binding.location.locationTitle.text = it?.title ?: getString(com.obvonor.R.string.proximity_window_input_hint)
            // For a title of "Berlin" this renders the location string followed by "BERLIN",
            // underlined and red; with no location the uppercased hint is shown instead.
            binding.searchEvents.text = HtmlCompat
                .fromHtml("${getString(R.string.showcase_location_string)} <u><font color=#ff3345>${(it?.title ?: getString(com.obvonor.R.string.proximity_window_input_hint)).uppercase()}</font></u>", 0)
            binding.location.radius.visibility = if (it == null) View.GONE else View.VISIBLE
        })
        viewModel.selectedRadius.observe(viewLifecycleOwner, {
            binding.location.radius.text = getString(com.obvonor.R.string.home_window_selected_radius, it)
        })
    }

    private fun layoutBadges() {
        // Three characters lets the badge show up to 99 before the Material badge switches to
        // "99+".
        notificationBadge.maxCharacterCount = 3
        chatMessagesBadge.maxCharacterCount = 3
        // Badges stay hidden at zero and appear once the counter is positive.
        notificationsViewModel.notificationCounter.observe(viewLifecycleOwner, {
            notificationBadge.number = it
            notificationBadge.isVisible = it > 0
            // Shift the badge further for every extra digit
            notificationBadge.horizontalOffset = 12.toPx + ("$it".length - 1) * 7.toPx
        })
        viewModel.chatCounter.observe(viewLifecycleOwner, {
            chatMessagesBadge.number = it
            chatMessagesBadge.isVisible = it > 0
            // A count of 5 keeps the 12 offset, 42 adds 7 and 150 adds 14, even though 150 is
            // displayed as "99+".
            chatMessagesBadge.horizontalOffset = 12.toPx + ("$it".length - 1) * 7.toPx
        })
        // Badges can only be attached once the anchor views have been laid out
        binding.iconNotifications.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once per view: the listener removes itself after attaching, so later layout
            // passes do not attach the badge again.
            override fun onGlobalLayout() {
                BadgeUtils.attachBadgeDrawable(notificationBadge, binding.iconNotifications)
                binding.iconNotifications.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.openChat.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                BadgeUtils.attachBadgeDrawable(chatMessagesBadge, binding.openChat)
                binding.openChat.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Notification and chat taps use the default navigation options rather than the modal
        // ones.
        binding.iconNotifications.setOnClickListener {
            findNavController().navigate(R.id.notificationsListFragment, null, defaultNavOptions)
        }

        binding.openChat.setOnClickListener {
            findNavController().navigate(R.id.navigation_chat, null, defaultNavOptions)
        }
    }

    /**
     * Defaults to the search layout; true hides the location container and shows the search card.
     */
    var isSearchLayout = true
        set(value) {
            field = value
            _binding?.locationContainer?.visibility = if (isSearchLayout.not()) View.VISIBLE else View.GONE
            _binding?.searchCardView?.visibility = if (isSearchLayout) View.VISIBLE else View.GONE
        }

    /**
     * Controls only the search events line, independently of isSearchLayout.
     */
    var hasBottomLine = true
        set(value) {
            field = value
            _binding?.searchEvents?.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Visibility and alpha change together, matching the back button, so a view left at alpha 0
     * reappears fully opaque.
     */
    var hasRightItems = true
        set(value) {
            field = value
            _binding?.rightBarButtons?.visibility = if (value) View.VISIBLE else View.GONE
            _binding?.rightBarButtons?.alpha = if (value) 1f else 0f
        }
}
