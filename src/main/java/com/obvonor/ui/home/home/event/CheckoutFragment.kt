/*
 * Shows the page at the url argument in a WebView and watches every resource request the page
 * makes. When a request's query contains "success=true", it navigates to the event detail screen
 * with justBought set and gives that request an empty HTML response. onCreateView must run first,
 * because it creates the binding that onViewCreated, onPause and onResume use. onPause and
 * onResume pass the fragment's lifecycle on to the WebView.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentWebViewBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import java.io.ByteArrayInputStream

class CheckoutFragment : ObvonorFragment() {

    /**
     * Set in onCreateView each time the view is created, before anything else in this fragment
     * reads it.
     */
    private lateinit var fragmentActivity: FragmentActivity
    private lateinit var binding: FragmentWebViewBinding

    private val args: CheckoutFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentActivity = requireActivity()
        binding = FragmentWebViewBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().apply {
            // The cast throws ClassCastException unless the host is HomeActivity, and it is what
            // makes setSupportActionBar callable on the activity.
            this as HomeActivity
            setSupportActionBar(binding.toolbar)
        }

        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        binding.title.setText(getString(R.string.checkout_free_with_credits_panel_window_title))

        val webSettings = binding.webview.settings
        // Scripts and DOM storage are turned on so the loaded page can run its own JavaScript and
        // keep web storage.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.allowContentAccess = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportZoom(true)
        // The client is attached before loadUrl, so the very first request already goes through
        // shouldInterceptRequest.
        binding.webview.webViewClient = webViewClient
        binding.webview.loadUrl(args.url)
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {

            // WebView calls this on a background thread, so the navigation below is posted to the
            // UI thread.
            val query = request.url.query

            // This is a plain substring test on the raw query, so a query such as
            // id=5&success=true matches, and so does any other query that contains that text.
            return if (query != null && query.contains("success=true")) {

                // If the fragment is detached, activity is null and the navigation is skipped, but
                // the empty response is still returned.
                activity?.runOnUiThread {
                    try {
                        navigate(
                            CheckoutFragmentDirections.checkoutFragmentToEventDetailFragment(
                                eventId = args.eventId,
                                justBought = true
                            )
                        )
                    } catch (ex: IllegalStateException) {

                        // A failed navigation is only logged, so the WebView goes on without a
                        // crash.
                        Log.d(
                            "CheckoutFragment",
                            "User has navigated back before payment completion"
                        )
                    }
                }
                // The empty body replaces the matched request's content, so the page behind that
                // URL is never loaded.
                val inputStream = ByteArrayInputStream(byteArrayOf())
                WebResourceResponse("text/html", "utf-8", inputStream)
            } else {
                // Any request that does not match is left to the default handling.
                super.shouldInterceptRequest(view, request)
            }
        }
    }
}

private const val TAG = "CheckoutFragment"
