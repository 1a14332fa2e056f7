/*
 * Shows one notification's detail screen. A Koin view model is built from two fragment arguments:
 * a parcelable under "notification_details" and an id string under "notification_details_id". Its
 * notificationLiveData then fills the title, text and header image, and adds one child video
 * fragment for each video attachment. An app bar offset listener fades the toolbar background, the
 * title and both header buttons in step with the collapse. Child fragments are tracked in
 * fragmentList, so each new emission and each teardown removes the previous ones before adding new
 * ones or leaving.
 */
package com.obvonor.ui.home.home.notifications.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.FragmentNotificationDetailsBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.home.notifications.details.attachments.NotificationDetailsVideoFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.addFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.removeFragment
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.abs

class NotificationDetailsFragment : ObvonorFragment() {

    private lateinit var binding: FragmentNotificationDetailsBinding
    /**
     * The view model is created lazily on first access, so the arguments are read at that moment;
     * either value may be null if the key is absent.
     */
    val viewModel: NotificationDetailsViewModel by viewModel { parametersOf(
        arguments?.getParcelable("notification_details"),
        arguments?.getString("notification_details_id")
    ) }
    /**
     * Holds the child fragments added for the current notification, in the order they were added;
     * every removal pass empties it so later passes never remove the same fragment twice.
     */
    val fragmentList = mutableListOf<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            // Fade the toolbar in as the app bar collapses
            appBar.addOnOffsetChangedListener(OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val percentage =
                    abs(verticalOffset.toDouble()) / appBarLayout.totalScrollRange

                // With no attached context the background tint is skipped, but the buttons and
                // title below still fade.
                context?.let {
                    val backgroundColor = it.getColor(R.color.google_text)
                    // The fraction scales the alpha byte; 0.5 gives (255 * 0.5).toInt() = 127.
                    toolbarTop.setBackgroundColor(
                        ColorUtils.setAlphaComponent(
                            backgroundColor, (0xFF * percentage).toInt()
                        )
                    )
                }

                more.fadingPercentage = percentage.toFloat()
                backButton.fadingPercentage = percentage.toFloat()

                // The title is invisible when expanded and fully opaque only at full collapse.
                titleView.alpha = percentage.toFloat()

            })

            backButton.setImageResource(
                R.mipmap.elements_icon_chevron,
                R.mipmap.elements_icon_chevron
            )

            backButton.setOnClickListener {
                activity?.onBackPressed()
            }

            // Uses the view lifecycle so updates stop once the view is destroyed, and every
            // emission rebuilds the whole screen content.
            viewModel.notificationLiveData.observe(viewLifecycleOwner) {
                titleView.text = it.title?.text
                notificationDescription.text = it.text
                Glide.with(root).load(it.image).optionalCenterCrop()
                    .into(imageView)
                // Old video fragments are removed only while attached to an activity; otherwise
                // the list is kept and new entries are appended to it.
                if(activity != null) {
                    for(fragment in fragmentList){
                        this@NotificationDetailsFragment.removeFragment(fragment)
                    }
                    fragmentList.clear()
                }
                // Only attachments whose type equals "video" get a fragment, and a null attachment
                // list adds none; fragments are added to content_layout in attachment order.
                it.attachments?.filter { it.type == "video" }?.forEach { attachment ->
                    val videoFragment =  NotificationDetailsVideoFragment()
                    fragmentList.add(videoFragment)
                    // Each fragment receives only its attachment's url, under the key
                    // "notification_details_video_url".
                    videoFragment.arguments = bundleOf(
                        "notification_details_video_url" to attachment.url
                    )
                    this@NotificationDetailsFragment.addFragment(R.id.content_layout, videoFragment)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Children are removed before the view goes away, which leaves the list empty for the pass
        // in onDestroy.
        if(activity != null) {
            for(fragment in fragmentList){
                removeFragment(fragment)
            }
            fragmentList.clear()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This repeats the cleanup for any fragment still listed when the fragment itself is
        // destroyed.
        if(activity != null) {
            for(fragment in fragmentList){
                removeFragment(fragment)
            }
            fragmentList.clear()
        }
        super.onDestroy()
    }
}
