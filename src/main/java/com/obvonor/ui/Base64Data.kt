package com.obvonor.ui

/** Turns Base64 text into a data URI of the given MIME type, e.g. "data:image/png;base64,…". */
fun String.wrapBase64WithType(mimeType: String): String = "data:$mimeType;base64,$this"
