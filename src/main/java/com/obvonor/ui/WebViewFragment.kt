package com.obvonor.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obvonor.databinding.FragmentWebViewBinding

const val WEBVIEW_RESULT_TRANSACTION_TOKEN_KEY = "WEBVIEW_RESULT_TRANSACTION_TOKEN"
/**
 * The string value differs from the constant's name, so readers must match the string.
 */
const val WEBVIEW_RESULT_TRANSACTION_STATUS_KEY = "WEBVIEW_RESULT_STATUS_TOKEN"
const val WEBVIEW_REQUEST_CODE_KEY = "WEBVIEW_REQUEST_CODE"

private const val FILECHOOSER_RESULT_CODE = 12

private const val CAMERA_PERMISSION         = 33
private const val TAG = "WebViewClient"

/**
 * Shows a web page inside the app, with a toolbar titled by the "webViewTitleKey" argument; the page
 * is the "webViewUriKey" argument. Subclasses may give their own page and title and look at each
 * request the page makes.
 */
open class WebViewFragment : ObvonorFragment() {
    private lateinit var binding: FragmentWebViewBinding

    open val uri: String
        get() = requireArguments().getString("webViewUriKey").orEmpty()

    open val title: String?
        get() = arguments?.getString("webViewTitleKey")

    /**
     * A non-null response replaces what the page would have loaded for this request.
     */
    open fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = title
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                this@WebViewFragment.shouldInterceptRequest(request)
        }
        binding.webview.loadUrl(uri)
    }
}
