/*
 * Displays a web page from the navigation arguments in a WebView, under a toolbar showing the
 * given title, and closes itself once the page reports a finished edit. The WebView client sends
 * mailto: and tel: links to other apps and watches every resource request for a success query. On
 * a match it posts an empty fragment result under EDIT_EVENT_REQUEST_CODE, passes any message
 * parameter to HomeActivity.checkAlert, and pops the back stack on the main thread. The binding
 * exists only from onCreateView onward, so the other lifecycle callbacks depend on that order.
 */
package com.obvonor.ui.home.home.event

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.obvonor.databinding.FragmentWebViewBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import java.io.ByteArrayInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

const val EDIT_EVENT_REQUEST_CODE = "EDIT_EVENT_REQUEST_CODE"
private const val TAG = "EditEventFragment"

class EditEventFragment : ObvonorFragment() {

    private lateinit var binding: FragmentWebViewBinding
    private val args: EditEventFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        binding.title.text = args.title

        // The settings and the client are applied before loadUrl, so the first page already runs
        // with JavaScript and DOM storage enabled.
        with(binding.webview.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            allowContentAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportZoom(true)
        }
        binding.webview.webViewClient = webViewClient
        binding.webview.loadUrl(args.uri)
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }


    private val webViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // For example, "tel:123" becomes an ACTION_VIEW intent. Returning true, even when no
            // app handled the intent, stops the WebView from loading the link itself.
            if (request.url.toString().startsWith("mailto:")  || request.url.toString().startsWith("tel:")) {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                } catch (e: ActivityNotFoundException) {
                    Log.w(TAG, "No app to handle link", e)
                }
                return true
            }

            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {

            // The web form signals a completed edit with "success=true": report it and close the screen
            val isSuccessQuery = request.url.query?.contains("success=true") == true

            if (isSuccessQuery) {
                try {
                    // A query of "success=true&message=Saved" posts the result and then passes
                    // "Saved" to checkAlert. With no message parameter, only the result and the
                    // pop happen.
                    setFragmentResult(EDIT_EVENT_REQUEST_CODE, bundleOf())
                    val message = request.url.getQueryParameter("message")
                    message?.let {
                        (requireActivity() as? HomeActivity)?.checkAlert(it)
                    }
                    // WebView calls shouldInterceptRequest off the UI thread, so the back-stack
                    // pop is posted to the main dispatcher.
                    lifecycleScope.launch(Dispatchers.Main) {
                        navController.popBackStack()
                    }

                }
                catch (e: IllegalStateException){
                    // Once the fragment is detached, a later matching request makes
                    // setFragmentResult or requireActivity throw IllegalStateException, which is
                    // logged here instead of propagating.
                    Log.w(TAG, "Duplicated success query")
                }
                // The empty HTML body is returned on both paths, so the WebView shows that body
                // instead of loading the success URL.
                return WebResourceResponse("text/html", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }
            return super.shouldInterceptRequest(view, request)
        }
    }


}
