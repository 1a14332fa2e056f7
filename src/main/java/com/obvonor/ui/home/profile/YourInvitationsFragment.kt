/*
 * Shows the profile's invitation code and the list of users it has referred. onCreateView inflates
 * the binding, and onViewCreated wires the toolbar back button, a vertical list backed by
 * ReferralAdapter, and two observers on the shared ProfileViewModel that are tied to the view
 * lifecycle. The referrals observer switches between an empty placeholder and the list. The
 * profile observer fills the invite text and binds the copy and share buttons to the current code.
 * Each row shows a name, a status colour and an avatar, and tapping it opens that user's profile.
 */
package com.obvonor.ui.home.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentYourInvitationsBinding
import com.obvonor.databinding.LayoutReferralBinding
import com.obvonor.model.UserReferrals
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.clipAlert
import com.obvonor.ui.getColorCompat
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import com.obvonor.ui.home.setNavBarVisible
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "YourInvitationsFragment"

class YourInvitationsFragment : ObvonorFragment() {
    /**
     * sharedViewModel scopes ProfileViewModel to the host activity, so this screen reads the
     * profile and referrals that other screens in the same activity already hold.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentYourInvitationsBinding
    /**
     * Created once per fragment instance, so the same adapter is attached again whenever the view
     * is recreated.
     */
    internal val referralAdapter: ReferralAdapter by lazy { ReferralAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentYourInvitationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavBarVisible(false)

        with(binding) {
            // Throws ClassCastException if another activity hosts this fragment.
            val activity = requireActivity() as HomeActivity
            activity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                navController.popBackStack()
            }

            referralsRv.apply {
                layoutManager = LinearLayoutManager(requireContext()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                adapter = referralAdapter
            }

            // Observing with viewLifecycleOwner stops updates when the view is destroyed and
            // avoids duplicate observers after returning from the back stack.
            viewModel.getReferrals().observe(viewLifecycleOwner, getObserver { items ->
                if (items.isEmpty()) {
                    showBlock(emptyContainer)
                    hideBlock(referralsRv)
                } else {
                    hideBlock(emptyContainer)
                    showBlock(referralsRv)
                    referralAdapter.setItems(items)
                }
            })

            // Reached from a link too, before any screen has loaded the profile.
            viewModel.loadIfNull()
            viewModel.profile.observe(viewLifecycleOwner) { user ->
                val currency = user.currencySymbol
                // The currency symbol fills the string's placeholder, for example a symbol such as
                // "€" taken from the profile.
                inviteText.text = getString(R.string.referred_window_labels_placeholder, currency)

                val code = user.code

                // let is called without a safe call, so this block runs on every profile emission
                // and replaces both click listeners with ones that use that emission's code.
                code.let {
                    binding.code.text = it
                    binding.copyCode.setOnClickListener {
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Invitation Code", code)
                        clipboard.setPrimaryClip(clip)
                        clipAlert(getString(R.string.referral_share_window_labels_code_copied))
                    }
                    binding.shareButton.setOnClickListener {
                        requireContext().shareInvitationCode(code!!)
                    }
                }
            }

        }
    }

    internal inner class ReferralAdapter : MyRvAdapter<UserReferrals, LayoutReferralBinding>() {
        override fun bindView(item: UserReferrals, viewBinding: LayoutReferralBinding) {
            with(viewBinding) {
                val context = root.context
                name.text = item.user.fullname
                // Only the exact status "pending" gets the rating colour and pending label; every
                // other value is shown as activated.
                if (item.status == "pending") {
                    point.setColorFilter(context.getColorCompat(R.color.rating))
                    status.text =
                        context.getString(R.string.referred_window_labels_status_pending)
                } else {
                    point.setColorFilter(context.getColorCompat(R.color.green))
                    status.text =
                        context.getString(R.string.referred_window_labels_status_activated)
                }

                // The listener is set in bindView, so a recycled row navigates with the id of the
                // item it currently shows.
                root.setOnClickListener {
                    navigate(
                        HomeNavGraphDirections.toComehomerProfile(item.user.id)
                    )
                }

                // Glide.with(root) ties the request to the row view; the placeholder shows while
                // the image loads, and the result is cropped to a circle.
                Glide.with(root).load(item.user.avatar)
                    .placeholder(R.mipmap.user_placeholder)
                    .circleCrop()
                    .into(avatar)
            }
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutReferralBinding {
            // Rows are inflated detached because RecyclerView attaches them itself.
            return LayoutReferralBinding.inflate(layoutInflater, parent, false)
        }
    }
}
