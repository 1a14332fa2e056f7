/*
 * A FrameLayout that shows the Mangopay KYC state and lets the user start or repeat the KYC flow.
 * The status arrives through the kyc_status data-binding adapter, which switches child
 * visibilities and messages for each status. The host fragment must call setUpListeners separately
 * to wire the guidelines link and the two upload buttons. The layout is inflated lazily, on the
 * first access to binding from either path.
 */
package com.obvonor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.net.toUri
import androidx.databinding.BindingAdapter
import com.obvonor.R
import com.obvonor.databinding.ViewKycBinding
import com.obvonor.model.MangopayKycStatus
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.home.HomeFragmentDirections
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import com.obvonor.ui.mangopayKycGuidelinesUrl
import com.obvonor.ui.openPicSourceBottomSheet

class KycView : FrameLayout {

    /**
     * Inflated without attaching and then added by hand. Because lazy caches the result, addView
     * runs only on first access.
     */
    private val binding: ViewKycBinding by lazy {
        ViewKycBinding.inflate(LayoutInflater.from(context), this, false).also {
            addView(it.root)
        }
    }

    fun setUpListeners(fragment: ObvonorFragment) {
        binding.KycGuidelinesLink.let {
            it.setOnClickListener {
                val activity = fragment.requireActivity()
                // Outside HomeActivity, clicking the link does nothing.
                if (activity is HomeActivity) {
                    activity.router(mangopayKycGuidelinesUrl().toUri())
                }
            }
        }

        // Shared by the first-time and repeat buttons. The bottom sheet's first callback opens the
        // KYC screen with the camera picker, and the second opens it with the file picker.
        val kycButtonListener = {
            fragment.openPicSourceBottomSheet(
                {
                    fragment.navigate(
                        HomeFragmentDirections.toKyc(OpenMangopayKycFragmentWithPicker.Camera)
                    )
                }, {
                    fragment.navigate(
                        HomeFragmentDirections.toKyc(OpenMangopayKycFragmentWithPicker.File)
                    )
                })
        }
        binding.kycButton.let {
            it.setOnClickListener {
                kycButtonListener()
            }
        }
        binding.kycButtonRepeat.let {
            it.setOnClickListener {
                kycButtonListener()
            }
        }
    }

    /**
     * The default null attrs lets Kotlin code build the view from a context alone, while XML
     * inflation passes both arguments.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun onStatusUpdated(status: MangopayKycStatus?) {
        when (status) {
            // Only the container is hidden here. Its children keep whatever state an earlier
            // status gave them.
            MangopayKycStatus.Accepted -> {
                binding.kycContainer.visibility = GONE
            }
            // Rejected shows the refused badge and the repeat button in place of the first upload
            // button.
            MangopayKycStatus.Rejected -> {
                binding.kycContainer.visibility = VISIBLE
                binding.kycMessage1.visibility = GONE
                binding.kycMessage2.text = context.getString(R.string.mango_kyc_status_info_label)
                binding.kycButton.visibility = GONE
                binding.kycButtonRepeat.visibility = VISIBLE
                binding.kycPending.visibility = GONE
                binding.kycRefused.visibility = VISIBLE
            }
            MangopayKycStatus.Pending -> {
                binding.kycContainer.visibility = VISIBLE
                binding.kycMessage1.visibility = GONE
                binding.kycMessage2.text = context.getString(R.string.mango_kyc_status_info_label)
                binding.kycPending.visibility = VISIBLE
                binding.kycRefused.visibility = GONE
                binding.kycButton.visibility = GONE
                binding.kycButtonRepeat.visibility = GONE
            }
            else -> {
                // Null and any status not matched above land here and show the not-sent
                // explanation with the initial upload button.
                binding.kycContainer.visibility = VISIBLE
                binding.kycMessage1.visibility = VISIBLE
                binding.kycMessage1.text = context.getString(R.string.mango_kyc_not_sent_reason_label)
                binding.kycMessage2.text = context.getString(R.string.mango_kyc_not_sent_info_label)
                binding.kycPending.visibility = GONE
                binding.kycRefused.visibility = GONE
                binding.kycButton.visibility = VISIBLE
                binding.kycButtonRepeat.visibility = GONE
            }
        }

    }

    companion object {
        @JvmStatic
        @BindingAdapter("kyc_status")
        fun setStatus(view: KycView, status: MangopayKycStatus?) {
            view.onStatusUpdated(status)
        }
    }

}
