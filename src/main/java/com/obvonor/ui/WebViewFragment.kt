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
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.obvonor.databinding.FragmentWebViewBinding
import java.io.ByteArrayInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
     * A non-null response replaces what the page would have loaded for this request. By default, a
     * page that ends on an address whose query carries `success=true` (a save in the web organiser)
     * shows its `message` and closes, as EditEventFragment does; one whose query carries a
     * `transactionStatus` (a travel's join survey: "joined", or "can-join" with its
     * `transactionToken`) hands that outcome back to the screen that opened it, under
     * [WEBVIEW_REQUEST_CODE_KEY], and closes.
     */
    open fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.takeIf { it.isHierarchical } ?: return null
        if (url.query?.contains("success=true") == true) {
            lifecycleScope.launch(Dispatchers.Main) {
                url.getQueryParameter("message")?.let { checkAlert(it) }
                navController.popBackStack()
            }
            return WebResourceResponse("text/html", "utf-8", ByteArrayInputStream(ByteArray(0)))
        }
        val status = url.getQueryParameter("transactionStatus") ?: return null
        val outcome = bundleOf(
            WEBVIEW_RESULT_TRANSACTION_STATUS_KEY to status,
            WEBVIEW_RESULT_TRANSACTION_TOKEN_KEY to url.getQueryParameter("transactionToken")
        )
        // WebView asks off the main thread, so the result and the navigation are posted to Main.
        lifecycleScope.launch(Dispatchers.Main) {
            setFragmentResult(WEBVIEW_REQUEST_CODE_KEY, outcome)
            navController.popBackStack()
        }
        return WebResourceResponse("text/html", "utf-8", ByteArrayInputStream(ByteArray(0)))
    }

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
