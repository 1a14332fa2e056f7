package com.obvonor.ui

const val WEBVIEW_RESULT_TRANSACTION_TOKEN_KEY = "WEBVIEW_RESULT_TRANSACTION_TOKEN"
/**
 * The string value differs from the constant's name, so readers must match the string.
 */
const val WEBVIEW_RESULT_TRANSACTION_STATUS_KEY = "WEBVIEW_RESULT_STATUS_TOKEN"
const val WEBVIEW_REQUEST_CODE_KEY = "WEBVIEW_REQUEST_CODE"

private const val FILECHOOSER_RESULT_CODE = 12

private const val CAMERA_PERMISSION         = 33
private const val TAG = "WebViewClient"
