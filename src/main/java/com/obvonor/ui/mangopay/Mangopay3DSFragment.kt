/*
 * Shows a 3D Secure authentication page in a WebView and waits for it to navigate to the redirect
 * address that ends the check. The URL to open comes from the navigation arguments. The WebView
 * client checks each navigation: a redirect carrying a transactionId posts that id as a fragment
 * result and pops this screen. A redirect without the id is reported to Crashlytics and then loads
 * normally, so the screen stays open.
 */
package com.obvonor.ui.mangopay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.obvonor.databinding.FragmentWebViewBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Render 3DS authentication page, listen for url response when 3DS authentication ends.
 */
class Mangopay3DSFragment : ObvonorFragment() {

    /**
     * Set in onCreateView, so every other member that touches it must run after the view exists.
     */
    private lateinit var binding: FragmentWebViewBinding
    private val args by navArgs<Mangopay3DSFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        // Tied to the view lifecycle, so the callback is removed with the view; because it is
        // always enabled, a back press with no WebView history is consumed and the screen stays.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webview.canGoBack()) {
                        binding.webview.goBack()
                    }
                }
            }
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        if (activity is HomeActivity) {
            activity.fullScreenOff()
        }
        binding.toolbar.visibility = View.GONE

        setWebviewSettings(binding.webview)

        // The client is attached before loadUrl, so redirects from the very first page are already
        // checked.
        binding.webview.webViewClient = webViewClient
        binding.webview.loadUrl(args.url)
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            // This is a substring match, so any URL containing the redirect address is caught; for
            // example, such a URL ending in ?transactionId=42 posts "42" under the data key.
            if (url.contains(MANGOPAY_3DS_REDIRECT_URL)) {
                val transactionId = request.url.getQueryParameter("transactionId")
                return if (transactionId != null) {
                    val result = Bundle()
                    result.putString(KEY_MANGOPAY_3DS_RESULT_DATA_KEY, transactionId)
                    setFragmentResult(KEY_MANGOPAY_3DS_RESULT_REQUEST_KEY, result)
                    findNavController().popBackStack()
                    // Returning true keeps the WebView from loading the redirect page itself.
                    true
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Exception("3ds does not contain transactionId: ${request.url}"))
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwarded so the WebView pauses and resumes its work along with the fragment.
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    companion object {

        fun setWebviewSettings(webView: WebView) {
            webView.settings.apply {
                // JavaScript and DOM storage are on for the authentication page. File and content
                // access are on, while file URLs may not reach other files or origins.
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                allowFileAccess = true
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                javaScriptCanOpenWindowsAutomatically = true
                setSupportZoom(true)
            }
        }
    }
}

/**
 * Request key the result bundle is posted under; a listener registered with it reads the
 * transaction id under the data key below.
 */
const val KEY_MANGOPAY_3DS_RESULT_REQUEST_KEY = "3dsResult"
const val KEY_MANGOPAY_3DS_RESULT_DATA_KEY = "3dsResultData"
